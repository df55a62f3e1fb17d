package api;

/** Hears whether a load succeeded. */
public interface Callback {
    void success();

    void error(String message);
}
