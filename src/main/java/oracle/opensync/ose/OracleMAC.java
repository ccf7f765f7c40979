/*
 * Builds an authentication message for a user and keeps the random value it used. The constructor
 * takes the user's name, password, optional new password, device id and base64 public key. It
 * writes into out a '$', a base64 field mixing random bytes, the login, the device id and an app
 * string with the current time, then a ':'. After that comes a base64 field holding the
 * RSA-encrypted context. The context mixes a second random value with the password, a fixed
 * sequence string and the new password. That second random value is what getKey returns, and
 * getMsg returns the assembled bytes.
 */
package oracle.opensync.ose;

import oracle.opensync.util.ByteBuffer;
import oracle.opensync.util.ByteBufferOutputStream;
import oracle.opensync.util.CryptoRandom;
import oracle.opensync.util.Debug;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.SecureBinary;
import oracle.opensync.util.Utils;

/**
 * Creates Oracle MAC for a user payload.
 */
class OracleMAC
{
private static final String APP = "mSync";
private static final String SEQ = "s0001000000000";
private static final String NO_PWD_MAC = "*:*";
/**
 * Prefix written by mix when its sig flag is set.
 */
private static final byte[] SIG = {'o','r','c','l'};
private ByteBufferOutputStream out;
private SecureBinary key;


OracleMAC (Engine engine) throws Exception
{
    out = new ByteBufferOutputStream();

    Meta.UserDesc ud = engine.m.u;

    Debug.check(ud.pwd != null);
    Debug.check(ud.net.devId != null);

    char[] pwd;
    char[] paw;
    char[] ids;
    byte[] key;

    pwd = ud.pwd.getChars();
    paw = ud.newPwd != null ? ud.newPwd.getChars() : null;
    ids = ud.net.devId.getChars();
    Debug.check(ud.net.pubKey != null);
    // The public key is stored as base64 and decoded to raw bytes for encryptRSA.
    key = Utils.decodeBase64(ud.net.pubKey);

    makeOracleMAC (ud.name, pwd, paw, ids, key);

    Utils.clear(pwd);
    if (paw != null)
        Utils.clear(paw);
    Utils.clear(ids);
    Utils.clear(key);
}


private static byte[] getRandom()
{
    PlatformFactory factory = PlatformFactory.getInstance();
    CryptoRandom random = factory.getCryptoRandom(null);
    // Each call yields 16 fresh bytes; makeBasicMac and makeOracleMAC draw separate values.
    byte[] buf = new byte[16];

    random.getBytes(buf);

    return buf;
}


private void makeBasicMac (String login, char[] dev) throws Exception
{
    byte[] log = Utils.unicodeToAscii(login);
    byte[] ids = Utils.getBytes(dev);
    String mod = APP + System.currentTimeMillis();
    byte[] mdl = mod.getBytes();

    out.write('$');

    byte[] rnd = getRandom();

    ByteBuffer buf = mix(new byte[][] { rnd, log, ids, mdl }, false);
    byte[] hash = Utils.encodeBase64AsBytes(buf.array(), 0, buf.size());
    out.write(hash);

    out.write(':');

    Utils.clear(hash);
}


private static ByteBuffer makeContext(char[] pwd, char[] paw, byte[] rnd)
    throws Exception
{
    // A missing or empty new password is sent as a single '*'.
    if (paw == null || paw.length == 0)
        paw = new char[] { '*' };

    byte[] pwb = Utils.getBytes(pwd);
    byte[] paw8 = Utils.getBytes(paw);

    ByteBuffer buf = mix(new byte[][] { rnd, pwb, SEQ.getBytes(), paw8 }, true);

    Utils.clear(pwb);
    Utils.clear(paw8);

    return buf;
}


private void makeOracleMAC (String login, char[] pwd, char[] paw,
                            char[] ids, byte[] key) throws Exception
{
    Debug.check(pwd != null && pwd.length != 0);

    makeBasicMac(login, ids);

    byte[] rnd = getRandom();
    ByteBuffer buf = makeContext(pwd, paw, rnd);
    ByteBuffer enc = Utils.encryptRSA(key, buf.array(), 0, buf.size());
    // getKey returns this value, the same random bytes that went into the encrypted context.
    this.key = new SecureBinary(rnd);

    Utils.clear(rnd);
    Utils.clear(buf);

    byte[] hash = Utils.encodeBase64AsBytes(enc.array(), 0, enc.size());
    out.write(hash);
    Utils.clear(hash);
    Utils.clear(enc);
}


/**
 * Takes exactly four chunks and writes the optional signature, one length value per chunk, then
 * the chunks' bytes interleaved round-robin: lengths 2, 1, 0, 3 give a0 b0 d0 a1 d1 d2.
 */
private static ByteBuffer mix (byte[][] chunks, boolean sig)
{
    Debug.check(chunks.length == 4);

    ByteBuffer buf = new ByteBuffer(64);
    ByteBufferOutputStream out = new ByteBufferOutputStream(buf);
    int[] offsets = new int[4];
    boolean cont;
    int i;

    if (sig)
        out.write(SIG);

    for (i=0 ; i<chunks.length ; i++) {
        out.write(chunks[i].length);
    }

    do {
        cont = false;
        for (i=0 ; i<chunks.length ; i++) {
            if (offsets[i] < chunks[i].length) {
                out.write(chunks[i][offsets[i]++]);
                cont = true;
            }
        }
    } while (cont);

    int a;
    int len = buf.size();
    byte[] array = buf.array();
    byte[] conf = { 'o', 'c', 't', 'x' };

    // Only whole 4-byte groups after the signature are XORed with conf, and Utils.copy runs
    // between conf and each group before the next one. With sig and 10 bytes, only bytes 4 to 7
    // change and the last two stay as written.
    for (a=sig ? 4 : 0 ; a < len - 3 ; a+=4) {
        array[a]   ^= conf[0];
        array[a+1] ^= conf[1];
        array[a+2] ^= conf[2];
        array[a+3] ^= conf[3];
        Utils.copy(conf, 0, array, a, 4);
    }

    return buf;
}


SecureBinary getKey()
{
    return key;
}


ByteBuffer getMsg()
{
    return out.buffer();
}

}
