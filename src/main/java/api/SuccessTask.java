package api;

import androidx.biometric.u_2;

public final class SuccessTask implements Runnable {
    final u_2 callback;

    public SuccessTask(u_2 callback, int kind) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.w();
    }
}
