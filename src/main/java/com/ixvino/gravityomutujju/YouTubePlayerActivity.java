/*
 * Plays a single YouTube video through the YouTube Android Player API. onCreate initialises the
 * player view with an API key. On success it loads the video id that VideosAdapter passed in the
 * "video" extra, and on failure it shows a short toast.
 */
package com.ixvino.gravityomutujju;

import android.os.Bundle;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YouTubePlayerActivity extends YouTubeBaseActivity {

    YouTubePlayerView player;
    String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_tube_player);
        player = findViewById(R.id.player);
        // Initialisation runs asynchronously, and exactly one of the two listener callbacks
        // reports the outcome.
        player.initialize(YOUTUBE_API_KEY, new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
                // getExtras returns null when the activity is started without extras, so callers
                // must always supply the "video" extra.
                youTubePlayer.loadVideo(getIntent().getExtras().getString("video"));
                // The DEFAULT style keeps the player's full set of on-screen controls.
                youTubePlayer.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                Toast.makeText(YouTubePlayerActivity.this, "Could NOT Initialise Player", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
