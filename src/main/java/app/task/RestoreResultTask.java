/*
 * Runnable that defers a restore result: when it runs, it hands the stored int to
 * RestoreCallback.onRestore unchanged.
 */
package app.task;

import callback.RestoreCallback;

final class RestoreResultTask implements Runnable {
    final RestoreCallback callback;
    final int result;

    RestoreResultTask(RestoreCallback callback, int result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.onRestore(result);
    }
}
