package callback;

public interface RestoreCallback {
    /** 1 when a backup was restored, 0 when it held no config. */
    void onRestore(int result);
}
