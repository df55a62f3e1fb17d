/*
 * Runnable that reports a failure to a Callback, passing only the stored throwable's message to
 * error().
 */
package api;

public final class FailureTask implements Runnable {
    final Callback callback;
    final Throwable error;

    public FailureTask(Callback callback, Throwable error, int kind) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.error(error.getMessage());
    }
}
