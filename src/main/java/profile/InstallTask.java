package profile;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/** Marks that the app's profile was installed; ART installs the profile itself. */
public final class InstallTask implements Runnable {
    public static final String MARKER = "profile.installed";
    final Context context;

    public InstallTask(Context context, int kind) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            new File(context.getFilesDir(), MARKER).createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
