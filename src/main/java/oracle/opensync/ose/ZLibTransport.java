package oracle.opensync.ose;

import java.io.DataInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import oracle.opensync.util.LinkedTransport;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.PushbackInput;
import oracle.opensync.util.Transport;
import oracle.opensync.util.Utils;

/**
 * A class for compressing and decompressing data for a linked transport
 */
class ZLibTransport extends LinkedTransport implements OSEExceptionConstants
{
	private final static byte[] SIG = {'Z', 'L'};
	private static final int WinBits = 15;
	private static final byte[] HDR = {
		'Z', 'L', 'I', 'B', WinBits, 0, 0, 0
	};

	/**
	 * Regular constructor
	 *
	 * @param nxt Transport to compress and decompress data for
	 */
	ZLibTransport(Transport nxt)
	{
		super(nxt);
	}

	/**
	 * Open and return an input stream for reading data.  If the data
	 * starts with the ZLib signature it is decompressed, otherwise it is
	 * returned as is.
	 *
	 * @throws Exception If there is an error reading the data
	 */
	public InputStream openInputStream() throws Exception
	{
		InputStream is = in.openInputStream();
		PlatformFactory pf = PlatformFactory.getInstance();
		// The two-byte signature is read first. Input that does not start with it is pushed back
		// and passed through unchanged. Input shorter than two bytes ends readFully with an
		// exception.
		byte[] tmp = new byte[SIG.length];
		DataInputStream dis = new DataInputStream(is);
		dis.readFully(tmp);
		if (Utils.equals(tmp, SIG)) {
			// Only the signature is consumed, so the decompressor starts at the rest of the 8-byte
			// header.
			return pf.getZLibInputStream(is);
		} else {
			InputStream pis = pf.getPushbackInputStream(is, tmp.length);
			((PushbackInput) pis).unread(tmp);
			return pis;
		}
	}

	/**
	 * Open and return an output stream for writing compressed data,
	 * preceded by the ZLib header.
	 *
	 * @throws Exception
	 */
	public OutputStream openOutputStream() throws Exception
	{
		OutputStream os = in.openOutputStream();
		// Header bytes are written raw before the compressor is attached, so the reader can find
		// the signature without inflating.
		os.write(HDR);
		os.flush();
		return PlatformFactory.getInstance().getZLibOutputStream(os);
	}
}
