/*
 * header chooses its answer by scheme: 1 gives Basic, and any other value falls through to Digest.
 * The Digest response hashes the credentials together with the realm, the server nonce, the method
 * and the uri.
 */
package rtsp;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;

import mediautil.Util;
import util.Holder;

/** A server's WWW-Authenticate challenge; scheme 1 is Basic, 2 Digest. */
public final class AuthInfo {
    public final int scheme;
    public final String realm;
    public final String nonce;
    public final String opaque;

    AuthInfo(int scheme, String realm, String nonce, String opaque) {
        this.scheme = scheme;
        this.realm = realm;
        this.nonce = nonce;
        this.opaque = opaque;
    }

    /** The Authorization header of the user's (name, password) for the request. */
    public String header(Holder user, RtspRequest request) {
        String name = (String) user.first;
        String password = (String) user.second;
        if (scheme == 1) {
            // Name "u" and password "p" encode "u:p" as "Basic dTpw".
            return "Basic " + Base64.getEncoder().encodeToString((name + ":" + password).getBytes());
        }
        // No qop is used, so the response is MD5(HA1:nonce:HA2) and no cnonce or nonce count is
        // sent.
        String ha1 = md5(name + ":" + realm + ":" + password);
        String ha2 = md5(RtspMessageUtil.methodName(request.method) + ":" + request.uri);
        // opaque is echoed back only when the challenge carried one.
        return Util.format("Digest username=\"%s\", realm=\"%s\", nonce=\"%s\", uri=\"%s\", response=\"%s\"", name, realm,
                nonce, request.uri, md5(ha1 + ":" + nonce + ":" + ha2)) + (opaque == null ? "" : ", opaque=\"" + opaque + "\"");
    }

    static String md5(String text) {
        try {
            // %032x keeps leading zeros, so the hex digest is always 32 characters long.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes())));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
