package screen;

import android.app.Activity;

/** The screen that offers an update. */
public class UpdateHost extends Activity {
}
