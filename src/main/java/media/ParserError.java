/*
 * Checked parse exception; code outside the package builds it only through create.
 */
package media;

public final class ParserError extends Exception {
    ParserError(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserError create(String message, Throwable cause) {
        return new ParserError(message, cause);
    }
}
