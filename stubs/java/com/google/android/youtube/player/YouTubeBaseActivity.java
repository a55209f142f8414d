// Stand-in for the YouTube player library's YouTubeBaseActivity (a player is not rebuilt here).
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
