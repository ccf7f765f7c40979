package oracle.opensync.ose;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * 
 * Checks if OSE stream to be resumed (Resumable stream) should
 * not be read anymore 
 */
class ResumeInputStream extends InputStream
{
private boolean readComplete;
private InputStream source;

/**
 * Constructor
 * @param in the InputStream the OSE stream is read from
 * @param skip whether reading is already complete
 */
ResumeInputStream(InputStream in, boolean skip)
{
    this.source = in;
    readComplete = skip;
}

/**
 * @see java.io.InputStream.available()
 */
@Override
public int available() throws IOException
{
    // Nothing is available once reading is complete.
    return readComplete ? 0 : source.available();
}

/**
 * @see java.io.InputStream.close()
 */
@Override
public void close() throws IOException
{
    source.close();
}

/**
 * @see java.io.InputStream.read()
 */
@Override
public int read() throws IOException
{
    int ret = -1;
    // Once complete, reads report end of stream without touching the source; before that, a source
    // end throws EOFException instead of returning -1.
    if (!readComplete)
    {
        ret = source.read();
        if (ret == -1) throw new EOFException();
    }
    
    return ret;	
}

/**
 * @see java.io.InputStream.read(byte[])
 */
@Override
public int read(byte[] b) throws IOException
{	
    return read(b, 0, b.length);
}

/**
 * @see java.io.InputStream.read(byte[], int, int)
 */
@Override
public int read(byte[] b, int off, int len) throws IOException
{
    int ret = -1;
    if (!readComplete)
    {
        ret = source.read(b, off, len);
        if (ret == -1) throw new EOFException();
    }
    
    return ret;
}

/**
 * @see java.io.InputStream.skip(long)
 */
@Override
public long skip(long n) throws IOException
{
    long ret = 0L;
    if (!readComplete && n > 0L)
    {
        ret = source.skip(n);
        // If the source skips nothing, one byte is read so each call makes progress.
        if (ret <= 0L)
        {
            ret = read();
            if (ret == -1L) throw new EOFException();
            
            ret = 1L;
        }
    }
    
    return ret;
}

}
