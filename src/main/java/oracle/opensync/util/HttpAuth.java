package oracle.opensync.util;

import java.io.OutputStream;

/**
  An HttpAuth facilitates implementation of HTTP Basic and Digest 
  Authentication.
*/
public class HttpAuth implements UtilExceptionConstants {

    /**
      Character set for credentials encoding on the wire.
    */
    private static final String CHAR_ENC = "UTF-8";

    /**
      The crypto digest (initialized on demand).
    */
    private CryptoDigest cd;

    /**
      The crypto random (initialized on demand).
    */
    private CryptoRandom cr;

    /**
      The Request-URI for Digest MAC (RFC 2617).
    */
    private String digestUri;

    /**
      A boolean flag describing the challenge scheme:
      true=Basic, false=Digest.
    */
    private boolean isBasic;

    /**
      The proxy flag.
    */
    private boolean isProxy;

    /**
      The nonce count (incremented for each authentication request).
    */
    private int nc;

    /**
      The Digest server challenge nonce.
    */
    private String nonce;

    /**
      The Digest server challenge opaque.
    */
    private String opaque;

    /**
      The user password credential.
    */
    private SecureString pwd;

    /**
      The Digest protection quality of protection.
    */
    private String qop;

    /**
      The authentication realm.
    */
    private String realm;

    /**
      The URL for creating authorization headers.
    */
    private String url;

    /**
      The user name credential.
    */
    private String user;

    /**
      The HTTP method for Digest MAC (RFC 2617).
    */
    private String meth = "GET";

    /**
      Make Basic authentication WWW-Authenticate challenge response.
      @return Basic credentials
    */
    private String makeBasic() throws Exception {
        // Basic credentials are base64 of user:password in UTF-8; the password bytes and buffer
        // are zeroed once encoded.
        ByteBufferOutputStream out = new ByteBufferOutputStream();
        writeString(out, user);
        writeColon(out);
        byte[] b = pwd.getBytesUTF8();
        out.write(b);
        out.flush();
        String cred = Utils.encodeBase64Str(out.buffer());
        Utils.clear(b);
        Utils.clear(out.buffer());
        return "Basic " + cred;
    }

    /**
      Make fixed length client-nonce.
      @return nonce
    */
    private String makeClientNonce() {
        if (cr == null) {
            cr = PlatformFactory.getInstance().getCryptoRandom(null);
        }
        // 16 random bytes give a 32-character lowercase hex client nonce.
        byte[] b = new byte[16];
        cr.getBytes(b);
        return Utils.encodeHexStr(b).toLowerCase();
    }

    /**
      Make Digest authentication WWW-Authenticate challenge response.
      @return response
    */
    private String makeDigest() throws Exception {
        Debug.check(digestUri != null && realm != null && nonce != null);
        StringBuffer sb = new StringBuffer(256);
        sb.append("Digest username=\"").append(user)
            .append("\",realm=\"").append(realm)
            .append("\",nonce=\"").append(nonce)
            .append("\",uri=\"").append(digestUri).append('"');
        // nc is raised before use, so the first request after a new challenge sends count 1;
        // nc2str hex-encodes the int's bytes.
        String nc_p = nc2str(++nc);
        String cnonce_p = makeClientNonce();
        if (qop != null) {
            sb.append(",qop=auth,algorithm=MD5,nc=").append(nc_p)
                .append(",cnonce=\"").append(cnonce_p).append('"');
        } else {
            sb.append(",algorithm=MD5");
        }
        sb.append(",response=\"");
        ByteBufferOutputStream out = new ByteBufferOutputStream();
        writeString(out, user);
        writeColon(out);
        writeString(out, realm);
        writeColon(out);
        byte[] b = pwd.getBytesUTF8();
        out.write(b);
        out.flush();
        if (cd == null) {
            cd = PlatformFactory.getInstance().getCryptoDigest("MD5");
        }
        // HA1 = MD5(user:realm:password); the password copies are cleared right after hashing.
        String ha1 = md5Hex(cd, out.buffer());
        Utils.clear(b);
        Utils.clear(out.buffer());
        out.reset();
        writeString(out, meth);
        writeColon(out);
        writeString(out, digestUri);
        out.flush();
        String ha2 = md5Hex(cd, out.buffer());
        out.reset();
        writeString(out, ha1);
        writeColon(out);
        writeString(out, nonce);
        writeColon(out);
        // With qop the response hashes HA1:nonce:nc:cnonce:qop:HA2; without qop only
        // HA1:nonce:HA2; the header states qop=auth only when the server offered qop.
        if (qop != null) {
            writeString(out, nc_p);
            writeColon(out);
            writeString(out, cnonce_p);
            writeColon(out);
            writeString(out, "auth");
            writeColon(out);
        }
        writeString(out, ha2);
        out.flush();
        String resp = md5Hex(cd, out.buffer());
        sb.append(resp).append('"');
        if (opaque != null) {
            sb.append(",opaque=\"").append(opaque).append('"');
        }
        return sb.toString();
    }

    /**
      Get clear text representation of the digest.
      @param dig the digest
      @param v the value to digest
      @return the hex representation
     */
    private static String md5Hex(CryptoDigest dig, ByteBuffer v) {
        return Utils.encodeHexStr(dig.digest(v)).toLowerCase();
    }

    /**
      Get nc (nonce count) string for Digest.
      @param nc nonce count
      @return hex representation of the nc value bytes
    */
    private static String nc2str(int nc) {
        // Hex of the int's bytes, lowercased to match the other digest values.
        return Utils.encodeHexStr(Utils.getBytes(nc)).toLowerCase();
    }

    /**
      Get digest/HTTP Request-URI (RFC 2617) from a URL.
      @param url the URL
      @return the digest/HTTP Request-URI
    */
    private static String url2digestURI(String url) {
        return Utils.getPathFromURL(url);
    }

    /**
      Write ":" to out.
      @param out output stream
    */
    private static void writeColon(OutputStream out) throws Exception {
        out.write(':');
    }

    /**
      Write s to out.
      @param out output stream
      @param s string
    */
    private static void writeString(OutputStream out, String s) throws Exception {
        // Strings enter the digest as UTF-8 bytes, so non-ASCII names hash the same on both sides.
        out.write(s.getBytes(CHAR_ENC));
    }

    /**
      Clear challenge data.
    */
    public void clearChallenge() {
        realm = null;
        qop = null;
        nonce = null;
        opaque = null;
        nc = 0;
        isBasic = false;
        isProxy = false;
    }

    /**
      Create Authorization or Proxy-Authorization value from Credentials and 
      challenge parsed from setChallenge.
      @return a valid Authorization or Proxy-Authorization response
    */
    public String createAuthorization() throws Exception {
        Debug.check(user != null && pwd != null && url != null && meth != null);
        // Dispatches on the last parsed challenge scheme; with no challenge isBasic is false, so
        // Digest is used.
        return isBasic ? makeBasic() : makeDigest();
    }

    /**
      True if actual challenge data exists.
      @return true if includes challenge data
    */
    public boolean hasChallenge() {
        return isInited() && realm != null;
    }

    /**
      True if it's a Digest authentication challenge.
      @return true if it's a Digest authentication challenge
    */
    public boolean isDigest() {
        return !isBasic;
    }

    /**
      True if URL and Authentication credentials are set.
      @return true if URL and Authentication credentials are set
    */
    public boolean isInited() {
        return user != null && pwd != null && url != null;
    }

    /**
      Parse a WWW-Authenticate or Proxy-Authenticate challenge and update 
      this HttpAuth challenge data.
      @param challenge the raw challenge data
      @throws UtilException if a missing realm or nonce
    */
    public void setChallenge(String challenge) throws Exception {
        setChallenge(challenge, false);
    }

    /**
      Parse a WWW-Authenticate or Proxy-Authenticate challenge and update 
      this HttpAuth challenge data.
      @param challenge the raw challenge data
      @param isProxy false for WWW-Authenticate, true for Proxy-Authenticate
      @throws UtilException if a missing realm or nonce
    */
    public void setChallenge(String challenge, boolean isProxy) throws Exception {
        // Old challenge data is dropped first, so a null or empty challenge leaves no realm and
        // hasChallenge becomes false.
        clearChallenge();
        this.isProxy = isProxy;
        if (challenge == null) {
            return;
        }
        String[] pairs = PlatformFactory.getInstance()
            .splitString(challenge, " ,\t");
        if (pairs.length == 0) {
            return;
        }
        // Any scheme other than Basic, case-insensitively, is handled as Digest.
        isBasic = pairs[0].equalsIgnoreCase("Basic");
        /*
          Parse name, value pairs.
          Name ends with '=' and value may be quoted.
        */
        for (int i = 1; i < pairs.length; i++) {
            String s = pairs[i];
            int j = s.indexOf('=');
            if (j == -1) {
                continue;
            }
            String name = s.substring(0, j);
            String value = s.substring(j + 1);
            int vlen = value.length();
            // Quotes are stripped only when both ends are quotes; a value containing the split
            // delimiters would be cut into separate tokens.
            if (vlen > 1 && value.charAt(0) == '"' && 
                value.charAt(vlen - 1) == '"') {
                value = value.substring(1, vlen - 1);
            }
            if (name.equals("realm")) {
                realm = value;
                if (isBasic) {
                    // Basic needs only a realm, so parsing stops here and the nonce check below is
                    // skipped.
                    return;
                }
            } else if (name.equals("qop")) {
                qop = value;
            } else if (name.equals("nonce")) {
                nonce = value;
            } else if (name.equals("opaque")) {
                opaque = value;
            }
        }
        // A Digest challenge, or a Basic one without a realm, must carry realm and nonce or is
        // rejected.
        if (realm == null) {
            throw new UtilException(MISSING_HTTP_AUTH_PARAM, "realm");
        }
        if (nonce == null) {
            throw new UtilException(MISSING_HTTP_AUTH_PARAM, "nonce");
        }
    }

    /**
      Set authentication credentials.
      @param user the user name
      @param pwd a SecureString representing the password
    */
    public void setCredentials(String user, SecureString pwd) throws Exception {
        if (user == null) {
            throw new UtilException(INVALID_ARGUMENTS,
                "HttpAuth.setCredentials", "user=null");
        }
        if (pwd == null) {
            throw new UtilException(INVALID_ARGUMENTS,
                "HttpAuth.setCredentials", "pwd=null");
        }
        this.user = user;
        this.pwd = pwd;
    }

    /**
      Set Digest authentication.
      @param isDigest true if Digest, false if Basic
    */
    public void setDigest(boolean isDigest) {
        clearChallenge();
        this.isBasic = !isDigest;
    }

    /**
      Set connection method ("GET", "POST", "PUT" ...)
      @param meth the HTTP method (GET, POST, PUT)
    */
    public void setMethod(String meth) throws Exception {
        if (meth == null) {
            throw new UtilException(INVALID_ARGUMENTS,
                "HttpAuth.setMethod", "null");
        }
        this.meth = meth;
    }

    /**
      Set URL.
      Resets challenge data if URL changes.
      @param url the URL
    */
    public void setURL(String url) throws Exception {
        if (url == null) {
            throw new UtilException(INVALID_ARGUMENTS,
                "HttpAuth.setURL", "null");
        }
        // Challenge data is tied to a URL; a new URL clears it and recomputes the digest URI.
        if (this.url == null || !this.url.equals(url)) {
            clearChallenge();
            this.url = url;
            digestUri = url2digestURI(url);
        }
    }

    /**
      Get proxy flag.
      @return true if using proxy
    */
    public boolean usingProxy() {
        return isProxy;
    }
}
