package com.ixvino.gravityomutujju;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The README's start: launches MainActivity as the launcher would and prints the rows it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartMain {

    /** Launches MainActivity and idles the main looper until rows or a toast show, or 5 s pass. */
    static MainActivity launch() throws InterruptedException {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        for (int i = 0; i < 250 && activity.list.isEmpty() && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void start() throws InterruptedException {
        ViewGroup rows = launch().findViewById(R.id.videos);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.video_title);
            TextView duration = rows.getChildAt(i).findViewById(R.id.duration);
            System.out.println(title.getText() + "  " + duration.getText());
        }
        if (ShadowToast.getLatestToast() != null) System.out.println(ShadowToast.getTextOfLatestToast());
    }
}
