/*
 * Runnable that tells a Callback its load succeeded by calling success() when run.
 */
package api;

public final class SuccessTask implements Runnable {
    final Callback callback;

    public SuccessTask(Callback callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.success();
    }
}
