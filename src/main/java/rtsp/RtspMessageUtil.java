package rtsp;

import android.net.Uri;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import collect.ListBuilder;
import collect.RegularList;
import common.SessionHeader;
import media.ParserError;
import mediautil.Assertions;
import util.Holder;

public final class RtspMessageUtil {
    public static final Pattern requestLinePattern = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final Pattern statusLinePattern = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final String crlf = "\r\n";
    static final Pattern SESSION = Pattern.compile("([\\w$.+-]+)(?:;\\s?timeout=(\\d+))?");
    static final Pattern AUTH = Pattern.compile("(Basic|Digest) realm=\"([^\"]*)\"(?:, nonce=\"([^\"]*)\")?(?:, opaque=\"([^\"]*)\")?.*");
    /** Method names by number; 0 is none. */
    static final List<String> METHODS = Arrays.asList("", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS",
            "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");

    public static String methodName(int method) {
        return METHODS.get(method);
    }

    public static int parseMethod(String name) {
        int method = METHODS.indexOf(name);
        Assertions.checkArgument(method > 0);
        return method;
    }

    public static Uri stripUserInfo(Uri uri) {
        return uri.buildUpon().encodedAuthority(uri.getEncodedAuthority().replaceFirst(".*@", "")).build();
    }

    /** The (user, password) of "rtsp://user:password@host", or null. */
    public static Holder parseUserInfo(Uri uri) {
        String info = uri.getUserInfo();
        if (info == null || !info.contains(":")) {
            return null;
        }
        String[] parts = info.split(":", 2);
        return new Holder(parts[0], parts[1]);
    }

    /** A Basic or Digest challenge; Digest needs a nonce. */
    public static AuthInfo parseAuthHeader(String header) throws ParserError {
        Matcher matcher = AUTH.matcher(header);
        if (!matcher.matches() || matcher.group(1).equals("Digest") && matcher.group(3) == null) {
            throw ParserError.create("Invalid WWW-Authenticate header " + header, null);
        }
        return new AuthInfo(matcher.group(1).equals("Basic") ? 1 : 2, matcher.group(2), matcher.group(3), matcher.group(4));
    }

    /** The methods a Public header lists; none without one. */
    public static RegularList parsePublicHeader(String header) {
        ListBuilder methods = new ListBuilder();
        if (header != null) {
            for (String name : header.split(",\\s?")) {
                methods.add(parseMethod(name));
            }
        }
        return methods.build();
    }

    /** "id[;timeout=seconds]"; the timeout is 60 s when not given. */
    public static SessionHeader parseSessionHeader(String header) throws ParserError {
        Matcher matcher = SESSION.matcher(header);
        if (!matcher.matches()) {
            throw ParserError.create("Invalid Session header " + header, null);
        }
        String timeout = matcher.group(2);
        return new SessionHeader(matcher.group(1), (timeout == null ? 60 : Long.parseLong(timeout)) * 1000);
    }
}
