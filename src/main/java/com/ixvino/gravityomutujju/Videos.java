/*
 * Plain data record for one video entry, held as package-private strings.
 */
package com.ixvino.gravityomutujju;

public class Videos {
    String id,video_title, video_id, duration, current_date_time, musican_name, lyrics;
}
