package oracle.opensync.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Simple <code>InputStream</code> wrapper which dumps all 
 * input into given file (typically for debugging purposes).
 * 
 *
 */
public class DumpInputStream extends InputStream
{
	/**
	 * Underlying input stream.
	 */
	InputStream      in;
	
	/**
	 * Output stream for storing read data for debugging.
	 */
	OutputStream   fout;

	/**
	 * Create input stream that duplicates its content to output stream.
     * Stream name will be generated automatically using the toString() 
     * method for easier identification.
	 * @param in the underlying input stream
	 * @throws Exception
	 */
	public DumpInputStream(InputStream in) throws Exception
	{
		this(in, null);
	}
	
	/**
	 * Create an input stream that duplicates its content to output stream.
	 * If output stream name is null, this constructor will generate 
     * a unique name using the toString() method.
	 * @param in the underlying input stream
	 * @param fileName the output stream name
	 * @throws Exception
	 */
	public DumpInputStream(InputStream in, String fileName) throws Exception
	{
		this.in = in;
		Files files = PlatformFactory.getInstance().getFiles();
		// With no file name the dump goes into the home directory under this object's toString()
		// name.
		if (fileName == null)
            fileName = files.makePath(files.getOpenSyncHome(), 
                                      this.toString());
		// The dump file is opened at construction, before anything is read.
		this.fout = files.getOutputStream(fileName); 
	}
	
	
	/**
	 * @see InputStream#available()
	 */
	public int available() throws IOException
	{
	    return this.in.available();
	}

	/**
	 * @see InputStream#close()
	 */
	public void close() throws IOException
	{
		// The dump file is closed before the underlying stream.
		fout.flush();
		fout.close();
	    this.in.close();
	}
	
	/** 
	 * Read one byte and save in output stream.
	 * @see InputStream#read()
	 */
	public int read() throws IOException
	{
		int c = in.read();
		// Nothing is written at end of stream, where c is -1.
		if (c >= 0)
			fout.write(c);
		return c;
	}
	
	
	/**
	 * Read bytes and saves in output stream.
	 * @see InputStream#read(byte[])
	 */
	public int read(byte b[]) throws IOException
	{
		return read(b, 0, b.length);
	}

	/**
	 * Read bytes and saves in output stream.
	 * @see InputStream#read(byte[], int, int)
	 */
	public int read(byte b[], 
                    int  off, 
                    int  len) 
    throws IOException
	{
		int r = in.read(b, off, len);
		// Writes only the bytes actually read; nothing is written at end of stream.
		if (r > 0)
			fout.write(b, off, r);
		return r;
	}

	/**
	 * @see InputStream#skip(long)
	 */
	public long skip(long n) throws IOException
	{
		// Skipped bytes bypass the dump, so the dump file leaves them out.
		return this.in.skip(n);
	}

}
