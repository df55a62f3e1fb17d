/*
 * Holds one static, mutable VodConfig that is created when the class loads.
 */
package api;

public final class VodConfigHolder {
    public static VodConfig instance = new VodConfig();
}
