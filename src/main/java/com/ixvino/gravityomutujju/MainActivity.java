/*
 * Downloads a JSON array from the URL in the videos_url string resource through the shared Volley
 * queue, turns each element into a Videos object appended to list, and shows the rows through
 * VideosAdapter in a RecyclerView. The adapter is bound to the still-empty list before the request
 * is queued, so rows appear only when the response listener refreshes it. A failed request shows a
 * short toast instead.
 */
package com.ixvino.gravityomutujju;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Launcher: lists the video rows fetched from videos_url.
 */
public class MainActivity extends Activity {

    /**
     * Shared by reference with the adapter, so appended rows show after a refresh; StartMain polls
     * it to tell when loading has ended.
     */
    ArrayList<Videos> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RecyclerView recyclerView = findViewById(R.id.videos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        final VideosAdapter adapter = new VideosAdapter(this, list);
        recyclerView.setAdapter(adapter);
        JsonArrayRequest request = new JsonArrayRequest(getString(R.string.videos_url), new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                for (int i = 0; i < response.length(); i++) {
                    JSONObject row = response.optJSONObject(i);
                    Videos videos = new Videos();
                    // optString turns an absent key into an empty string and keeps values as sent,
                    // so the test server's " id1 " still has its spaces here.
                    videos.id = row.optString("id");
                    videos.video_title = row.optString("video_title");
                    videos.video_id = row.optString("video_id");
                    videos.duration = row.optString("duration");
                    videos.current_date_time = row.optString("current_date_time");
                    videos.musican_name = row.optString("musican_name");
                    videos.lyrics = row.optString("lyrics");
                    list.add(videos);
                }
                // Volley calls this listener on the main thread, so the views can be rebuilt here
                // directly.
                adapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(MainActivity.this, "Could NOT Load Videos", Toast.LENGTH_SHORT).show();
            }
        });
        InternetConnection.getInstance(this).getRequestQueue().add(request);
    }
}
