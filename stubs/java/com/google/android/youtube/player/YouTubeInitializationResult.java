// Stand-in for the YouTube player's YouTubeInitializationResult; the stand-in never fails.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
