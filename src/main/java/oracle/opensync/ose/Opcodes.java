package oracle.opensync.ose;

/**
 * This interface lists constants representing Opcodes for comm protocol.
 */
interface Opcodes
{

/** I/O encoding */
public static final String ENC = "UTF-8";

/** size of the length and opcode prefix of a block */
public static final int S_PREFIX = 3;

public static final int S_BLOBCHUNK = 8192;

public static final int S_LEN = 2;

public static final int S_OP = 1;

/**
 * 2 length bytes plus the trailing NUL of a string.
 */
public static final int S_SLEN = 3;

public static final int S_RESERVED = 4;

/**
 * Largest value an unsigned 16-bit length field can hold.
 */
public static final int S_TOTAL = 0xffff;

/** block length marking an extended block */
public static final int S_EXT = 65529;

/** data field max inside a len-op block */
public static final int S_MAX = 65528;

/** purge action value that marks a subscription drop */
public static final int SUB_DROP = 0x54;

public static final int O_AUTH = 0x41;

public static final int O_BLOB = 0x62;

public static final int O_PRIO_HIGH = 0x48;

/**
 * Not read from the stream: OpcodeReader sets it when a length field is 0.
 */
public static final int O_TERM = 0xff;

public static final int O_DELETE = 0x44;

public static final int O_MEM = 0x4d;

public static final int O_EXT = 0x4f;

public static final int O_INSERT = 0x49;

public static final int O_NONEWPUB = 0x4e;

public static final int O_HEAD = 0x42;

public static final int O_SNAPDEF = 0x43;

public static final int O_PLUGIN = 0x4c;

public static final int O_PURGE = 0x50;

public static final int O_UPDATE = 0x55;

public static final int O_SVRMSG = 0x45;

public static final int O_BEGINTRANS = 'Z';

public static final int O_ACKTRANS = 'K';

public static final int O_ENDTRANS = 'z';

public static final int O_SELSYNC = 's';

public static final int O_SENDONLY = 'S';

/**
 * Same value as SUB_DROP; the two are read from different fields.
 */
public static final int O_SNAP = 0x54;

/**
 * int pubId + long trId + byte prio = 13.
 */
public static final int S_BEGINTRANS = 13;

public static final int S_ENDTRANS = 13;

public static final int S_ACKTRANS = 13;

/**
 * One int id.
 */
public static final int S_BEGINSNAP = 4;

}
