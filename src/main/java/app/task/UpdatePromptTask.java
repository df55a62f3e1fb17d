/*
 * Runnable that shows an AlertDialog with name as its title and desc as its message, using the
 * UpdateHost as the dialog's Context, so it has to run on that host's UI thread.
 */
package app.task;

import android.app.AlertDialog;

import core.UpdateChecker;
import screen.UpdateHost;

final class UpdatePromptTask implements Runnable {
    final UpdateHost host;
    final String name;
    final String desc;

    UpdatePromptTask(UpdateChecker checker, UpdateHost host, String name, String desc, int kind) {
        this.host = host;
        this.name = name;
        this.desc = desc;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(host).setTitle(name).setMessage(desc).show();
    }
}
