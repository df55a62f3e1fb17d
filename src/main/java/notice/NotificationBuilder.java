/*
 * Notification.Builder tied to the playback channel, with the platform play icon preset as its
 * small icon.
 */
package notice;

import android.app.Notification;
import android.content.Context;

public final class NotificationBuilder extends Notification.Builder {
    public NotificationBuilder(Context context) {
        super(context, Notify.CHANNEL);
        setSmallIcon(android.R.drawable.ic_media_play);
    }
}
