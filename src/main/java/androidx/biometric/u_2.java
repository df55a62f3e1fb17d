package androidx.biometric;

/** Hears whether a load succeeded. */
public interface u_2 {
    void w();

    void x(String message);
}
