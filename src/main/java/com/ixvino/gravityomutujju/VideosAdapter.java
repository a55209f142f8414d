/*
 * Binds a list of Videos to RecyclerView rows that show the title, the duration and a YouTube
 * thumbnail loaded through the shared InternetConnection image loader. Tapping a row opens
 * YouTubePlayerActivity with the trimmed video id, and tapping the share view sends the title and
 * a watch link through a chooser. Each click of either kind advances a counter kept in default
 * shared preferences. Every third click requests an interstitial ad, which is shown once it has
 * loaded.
 */
package com.ixvino.gravityomutujju;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideosHolder> {

    ArrayList<Videos> list;
    Context context;
    InternetConnection connection;
    public VideosAdapter(Context context, ArrayList<Videos> list){
        this.context = context;
        this.list = list;
        // The first getInstance call here also initialises the image loader that onBindViewHolder
        // uses.
        connection = InternetConnection.getInstance(context);
    }

    @NonNull
    @Override
    public VideosHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new VideosHolder(LayoutInflater.from(context).inflate(R.layout.row_videos, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideosHolder holder, int position) {
        final Videos videos = list.get(position);
            holder.video_title.setText(videos.video_title);
            holder.duration.setText(videos.duration);
            String imageUrl = "http://img.youtube.com/vi/"+videos.video_id.trim()+"/0.jpg";
            // The image loads asynchronously into the row's ImageView, and the options allow it to
            // be cached on disk.
            connection.getImageLoader().displayImage(imageUrl, holder.video_image, connection.getOptions());

    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * One listener serves both the whole row and its share view, and onClick tells them apart by
     * view id.
     */
    class VideosHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView video_image;
        TextView video_title, duration;
        View share;
        public VideosHolder(@NonNull View itemView) {
            super(itemView);
            video_image = itemView.findViewById(R.id.video_image);
            video_title = itemView.findViewById(R.id.video_title);
            duration = itemView.findViewById(R.id.duration);
            share = itemView.findViewById(R.id.share);

            itemView.setOnClickListener(this);
            share.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION while the item is being removed or before
            // layout, and indexing the list with it would fail.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Videos videos = list.get(getAdapterPosition());
            if (view.getId() == R.id.share){
                String shareMessage= videos.video_title+"\n";
                shareMessage = shareMessage + "https://www.youtube.com/watch?v="+videos.video_id.trim();
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                context.startActivity(Intent.createChooser(shareIntent, "Share Using"));
            }else {
                Intent intent = new Intent(context, YouTubePlayerActivity.class);
                intent.putExtra("video", videos.video_id.trim());
                context.startActivity(intent);
            }

            // Show an interstitial ad on every third click
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor editor = pref.edit();
            int counter = pref.getInt("counter_videos_clicked", 0);
            // Trace: the stored value goes 0 to 1 to 2, and the click that reads 2 requests an ad
            // and writes 0, so ads are requested on clicks 3, 6, 9 and so on.
            if (counter == 2){
                final InterstitialAd mInterstitialAd = new InterstitialAd(context);
                mInterstitialAd.setAdUnitId(context.getString(R.string.app_ads_interstial));
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mInterstitialAd.loadAd(adRequest);
                // show is called only from onAdLoaded so the ad appears only once it is ready; the
                // other overrides just defer to the base class, so a load failure simply means no
                // ad.
                mInterstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdLoaded() {
                        mInterstitialAd.show();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        super.onAdFailedToLoad(i);
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdLeftApplication() {
                        super.onAdLeftApplication();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }
                });
                // The counter is reset as soon as the ad is requested, whether or not it later
                // loads.
                counter = 0;
            }else {
                counter = counter + 1;
            }
            editor.putInt("counter_videos_clicked", counter);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the next click already reads the new count.
            editor.apply();
        }

    }

}
