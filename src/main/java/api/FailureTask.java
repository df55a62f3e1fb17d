package api;

import androidx.biometric.u_2;

public final class FailureTask implements Runnable {
    final u_2 callback;
    final Throwable error;

    public FailureTask(u_2 callback, Throwable error, int kind) {
        this.callback = callback;
        this.error = error;
    }

    @Override
    public void run() {
        callback.x(error.getMessage());
    }
}
