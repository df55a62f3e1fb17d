// Stand-in for media3's PlayerView: only the image view that shows artwork.
package androidx.media3.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class PlayerView extends FrameLayout {
    public final ImageView image;

    public PlayerView(Context context) {
        super(context);
        addView(image = new ImageView(context));
    }

    public static void setImage(PlayerView view, Bitmap bitmap) {
        view.image.setImageBitmap(bitmap);
    }
}
