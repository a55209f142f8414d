/*
 * Lazily builds one shared holder for a Volley request queue, disk-caching image display options,
 * the Universal Image Loader singleton set up with a default configuration, and the default shared
 * preferences together with a single editor. The first call to getInstance does all of this setup
 * with the context it is given. Later calls ignore their context and return the same object. The
 * getters hand out these shared objects unchanged.
 */
package com.ixvino.gravityomutujju;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class InternetConnection {

    /**
     * Null until the first getInstance call, then holds the one instance for the rest of the
     * process.
     */
    private static InternetConnection connection;
    private RequestQueue requestQueue;
    private ImageLoaderConfiguration config;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    private SharedPreferences preferences;
    private SharedPreferences.Editor  preferenceEditor;

    /**
     * Private so that instances come only from getInstance.
     */
    private InternetConnection(){

    }

    public static InternetConnection getInstance(Context context){
        if (connection == null){
            connection = new InternetConnection();
            connection.requestQueue = Volley.newRequestQueue(context);
            connection.options = new DisplayImageOptions.Builder()
                    .cacheOnDisk(true)
                    .build();
            connection.config = new ImageLoaderConfiguration.Builder(context).build();
            connection.imageLoader = ImageLoader.getInstance();
            // init configures the library-wide ImageLoader, and it runs only once because it sits
            // inside the null check.
            connection.imageLoader.init(connection.config);
            connection.preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // One editor is shared by every caller, so edits put through it by one caller are
            // written out by whichever commit or apply runs next.
            connection.preferenceEditor = connection.preferences.edit();
        }
        return connection;
    }

    public RequestQueue getRequestQueue(){
        return requestQueue;
    }

    public DisplayImageOptions getOptions() {
        return options;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public SharedPreferences.Editor getPreferenceEditor() {
        return preferenceEditor;
    }
}
