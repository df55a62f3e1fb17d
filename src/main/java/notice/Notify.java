/*
 * Posts notifications on the playback channel under the fixed id 1, so each show replaces the
 * previous one.
 */
package notice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.fongmi.android.tv.App;

/** Posts the playback notification. */
public final class Notify {
    public static final String CHANNEL = "playback";

    public static void show(Notification notification) {
        NotificationManager manager = App.get().getSystemService(NotificationManager.class);
        // The channel must exist before notify on Android 8 and later; creating it again does not
        // reset the importance the user chose.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW));
        manager.notify(1, notification);
    }
}
