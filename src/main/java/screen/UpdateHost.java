package screen;

import android.app.Activity;

public class UpdateHost extends Activity {
}
