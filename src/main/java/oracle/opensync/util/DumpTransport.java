package oracle.opensync.util;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Dump transport decorator which copies the data exchanged through
 * the underlying transport into files (typically for debugging).
 *
 *
 */
public class DumpTransport extends LinkedTransport
{
    /**
     * Path for the file where the output data will be dumped to.
     */
    private String outFile;
    
    /**
     * Path for the file where the input data will be dumped to.
     */
    private String inFile;
    
    /**
     * Construct dump transport.
     * @param transport transport to save its data
     */
    public DumpTransport(Transport transport)
    {
        // Null file names make each stream pick its own name from toString().
        this(transport, null, null);
    }
    
    /**
     * Construct dump transport.
     * @param transport transport to save data to
     * @param outFile file name to save output into
     * @param inFile file name to save input into 
     */
    public DumpTransport(Transport transport, String outFile, String inFile)
    {
        super(transport);
        this.outFile = outFile;
        this.inFile = inFile;
    }
	
	/**
	 * Open input stream and return wrapped as <code>DumpInputStream</code>.
	 * @see LinkedTransport#openInputStream()
	 */
	public InputStream openInputStream() throws Exception
	{
	    // Each call opens a new dump file; with a fixed name a later call writes to the same path
	    // again.
	    return new DumpInputStream(in.openInputStream(), inFile);
	}
	
	
	/**
	 * Open output stream and return wrapped as <code>DumpOutputStream</code>.
	 * @see LinkedTransport#openOutputStream()
	 */
	public OutputStream openOutputStream() throws Exception
	{
	    // The dump wraps the stream of the linked transport in.
	    return new DumpOutputStream(in.openOutputStream(), outFile);
	}
	
}
