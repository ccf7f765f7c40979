package oracle.opensync.ose;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import oracle.opensync.util.ByteBuffer;
import oracle.opensync.util.ConvAtInputStream;
import oracle.opensync.util.ConvAtOutputStream;
import oracle.opensync.util.LinkedTransport;
import oracle.opensync.util.PaddingOutputStream;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.PushbackInput;
import oracle.opensync.util.SecureBinary;
import oracle.opensync.util.Transport;

/**
 * Class AESTransport
 * Encrypting transport layered over another transport
 *
 *
 */
class AESTransport extends LinkedTransport implements OSEExceptionConstants
{
	private static final String	ENC = "UTF8";				// encoding for device name/id
	private static final int VER = 2;			// ODS/MAC version
	private static final byte[] IV =		// initialization vector
		{ 74, 105, 110, 103, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
	private static final byte[] SIG = { 69, 78, 67, 0 };
	private SecureBinary key;	// key
	private ByteBuffer msg;		// device info for ODS/MAC
	private long encId;			// identifier for enc header

	/**
	 * Constructor
	 *
	 * @param   t Transport
	 * @param   m OracleMAC
	 */
	AESTransport(Transport t, OracleMAC m)
	{
		super(t);
		key = m.getKey();
		msg = m.getMsg();
		// Taken from the clock per instance. openInputStream requires the decrypted reply to begin
		// with encId + 1, so a reply not answering this instance's request is rejected.
		encId = System.currentTimeMillis();
	}

	/**
	 * Compare byte arrays
	 *
	 * @param   a Byte Array 1
	 * @param   b Byte Array 2
	 *
	 * @return   <TT>true</TT> if arrays have same content, <TT>false</TT> otherwise
	 */
	boolean arrayEq(byte[] a, byte[] b)
	{
		boolean	rc = false;

		if (a.length == b.length)
		{
			for (int i = 0; i < a.length; i++)
				if (a[i] != b[i])
					return rc;
			rc = true;
		}
		return rc;
	}

	/**
	 * Open InputStream
	 *
	 * @return   InputStream
	 *
	 * @throws   Exception
	 */
	@Override
	public InputStream openInputStream() throws Exception
	{
		byte[] sig;
		DataInputStream in2;
		InputStream r = in.openInputStream();
		InputStream result;
		PlatformFactory f = PlatformFactory.getInstance();

		sig = new byte[SIG.length];
		in2 = new DataInputStream(r);
		// Throws EOFException if the stream ends before SIG.length bytes arrive.
		in2.readFully(sig);
		// A matching signature means the rest is encrypted. Otherwise only the listed plaintext
		// headers are accepted, and the inspected bytes are pushed back so the reader sees the
		// stream from its first byte.
		if (arrayEq(sig, SIG))
		{
			ConvAtInputStream cais = new ConvAtInputStream(in2, key, IV);

			in2 = new DataInputStream(cais);
			long i = in2.readLong();

			if (i != encId + 1)
				throw new OSEException(ENCRYPTION_ID_MISMATCH, new Long(encId),
						new Long(i));
			result = in2;
		}
		else
		{
			// accept only the known unencrypted headers
			if (sig[0] == 0x78 || (sig[0] == 0x07 && sig[1] == 0x00 && sig[2] == 0x59) || sig[2] == 0x45)
			{
				// insert back bytes
				InputStream pin = f.getPushbackInputStream(in2, sig.length);

				((PushbackInput)pin).unread(sig);
				result = pin;
			}
			else
			{
				throw new OSEException(UNRECOGNIZED_DATA);
			}
		}
		return result;
	}

	/**
	 * Open OutputStream
	 *
	 * @return   OutputStream
	 *
	 * @throws   Exception
	 */
	@Override
	public OutputStream openOutputStream() throws Exception
	{
		OutputStream r = in.openOutputStream();
		DataOutputStream out2 = new DataOutputStream(r);

		out2.write(SIG);
		out2.writeInt(VER);
		OpcodeWriter.writeString(out2, ENC);
		OpcodeWriter.writeString(out2, msg.array(), 0, msg.size());
		// The header goes out in plaintext. out2 must be flushed before the cipher stream wraps
		// the same r, or the plaintext bytes could land after the encrypted ones.
		out2.flush();
		PaddingOutputStream pos = new PaddingOutputStream(new ConvAtOutputStream(r, key, IV));

		out2 = new DataOutputStream(pos);
		// encId and SIG are the first encrypted bytes. Caller data written to pos follows them.
		out2.writeLong(encId);
		out2.write(SIG);
		out2.flush();
		return pos;
	}
}
