package oracle.opensync.ose;

import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 
 * Checks if OSE stream to be resumed (Resumable stream) should
 * not be written anymore
 */
class ResumeOutputStream extends OutputStream
{
private long nOff, cLen;
private OutputStream sink;

/**
 * Constructor 
 * @param out OutputStream the data is passed on to
 * @param length how much data to send
 */
ResumeOutputStream(OutputStream out, long length)
{
    this.sink = out;
    cLen = length;
}

/**
 * @see java.io.OutputStream.close()
 */
@Override
public void close() throws IOException
{
    // flush on this stream does nothing, so the sink is flushed only here.
    sink.flush();
    sink.close();
}

/**
 * @see java.io.OutputStream.flush()
 */
@Override
public void flush() throws IOException
{
}

/**
 * @see java.io.OutputStream.write(int)
 */
@Override
public void write(int b) throws IOException
{
    // A write that ends exactly at cLen succeeds; the next one closes and throws.
    if (nOff == cLen)
    {
        close();
        throw new EOFException();
    }
    
    sink.write(b);
    ++ nOff;
}

/**
 * @see java.io.OutputStream.write(byte[])
 */
@Override
public void write(byte[] b) throws IOException
{
    write(b, 0, b.length);
}

/**
 * @see java.io.OutputStream.write(byte[], int, int)
 */
@Override
public void write(byte[] b, int off, int len) throws IOException
{
    boolean eof = false;
    // At most cLen bytes reach the sink; the write that would pass it sends what fits, closes the
    // sink and throws. With cLen 10 and 8 written, a 5-byte write passes 2 then throws.
    if (len > cLen - nOff)
    {
        eof = true;
        len = (int)(cLen - nOff);
    }
    
    sink.write(b, off, len);
    nOff += len;
    
    if (eof)
    {
        close();
        throw new EOFException();
    }
}

}
