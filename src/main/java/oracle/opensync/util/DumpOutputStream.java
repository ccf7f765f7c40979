package oracle.opensync.util;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Simple <code>OutputStream</code> wrapper which dumps all 
 * output into a given file (typically for debugging purposes).
 * 
 *
 */
public class DumpOutputStream extends OutputStream
{
	/**
	 * Underlying output stream.
	 */
	OutputStream   out;
	
	/**
	 * Output stream for storing written data for debugging.
	 */
	OutputStream  fout;
	
	/**
	 * Create an output stream that duplicates its content to output stream.
     * Stream name will be generated automatically using the toString() 
     * method for easier identification.
	 * @param out the underlying output stream
	 * @throws Exception
	 */
	public DumpOutputStream(OutputStream out) throws Exception
	{
	    this(out, null);
	}
		
	/**
	 * Create an output stream that duplicates its content to output stream.
	 * If output stream name is null, this constructor will generate 
     * a unique name by using the toString() method.
	 * @param out the underlying output stream
	 * @param fileName the output stream name
	 * @throws Exception
	 */
	public DumpOutputStream(OutputStream out, String fileName) throws Exception
	{
		this.out = out;
        Files files = PlatformFactory.getInstance().getFiles();
        // With no file name the dump goes into the home directory under this object's toString()
        // name.
        if (fileName == null)
            fileName = files.makePath(files.getOpenSyncHome(), 
                                      this.toString());
		this.fout = files.getOutputStream(fileName);
	}
	
	/**
	 * Close given output stream.
	 * @see OutputStream#close()
	 */
	public void close() throws IOException
	{
		// Both streams are flushed before either is closed.
		flush();
		this.fout.close();
		this.out.close();
	}

	/**
	 * Flush underlying output stream.
	 * @see OutputStream#flush()
	 */
	public void flush() throws IOException
	{
		this.fout.flush();
		this.out.flush();
	}
	
	/**
	 * @see OutputStream#write(int)
	 */
	public void write(int b) throws IOException
	{
		this.fout.write(b);
		out.write(b);
	}
	
	/**
	 * @see OutputStream#write(byte[])
	 */
	public void write(byte b[]) throws IOException
	{
		this.write(b, 0, b.length);
	}
	
	/**
	 * Write given buffer to stream and save it in output stream.
	 * @see OutputStream#write(byte[], int, int)
	 */
	public void write(byte b[], int off, int len) throws IOException
	{
		// Each write goes to the dump first and then to the real stream, so a failure of the real
		// stream still leaves the data in the dump.
		this.fout.write(b, off, len);
		out.write(b, off, len);
	}
}
