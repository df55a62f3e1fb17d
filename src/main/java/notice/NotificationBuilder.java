package notice;

import android.app.Notification;
import android.content.Context;

import com.bumptech.glide.manager.j_2;

public final class NotificationBuilder extends Notification.Builder {
    public NotificationBuilder(Context context) {
        super(context, j_2.CHANNEL);
        setSmallIcon(android.R.drawable.ic_media_play);
    }
}
