package oracle.opensync.util;

import java.io.EOFException;
import java.io.InputStream;
import java.io.OutputStream;

/**
  A FileTransport buffers the content of an underlying transport in local files.
*/
public class FileTransport extends LinkedTransport implements UtilExceptionConstants {

    /**
     * Marker message on the EOFException that writeFile throws after a full pass, so the resume
     * handler can tell a finished upload from a real failure.
     */
    static final String RESUME_WRITE_BREAK = "RESUME_WRITE_BREAK";
    private static final int CHUNK = 4 * 1024;

    /**
      Chunk buffer for file processing.
    */
    private byte[] buf;

    /**
      The flag if cancel was invoked.
    */
    private volatile boolean isCanceled;

    /**
      Current offset.
    */
    private long off;

    /**
      Incoming file.
    */
    private String inFile;

    /**
      Outgoing file.
    */
    private String outFile;

    /**
      Construct from underlying transport.
      Use default location for temporary files.
      @param in the underlying transport
    */
    public FileTransport(Transport in) throws Exception {
        this(in, null, null);
    }

    /**
      Construct from underlying transport and file locations.
      @param in the underlying transport
      @param outFile outgoing file
      @param inFile incoming file
    */
    public FileTransport(Transport in, String outFile, String inFile) throws Exception {
        super(in);
        this.outFile = outFile;
        this.inFile = inFile;
        Files f = PlatformFactory.getInstance().getFiles();
        if (this.outFile == null) {
            this.outFile = f.makePath(f.getOpenSyncHome(), toString() + ".out");
        }
        if (this.inFile == null) {
            this.inFile = f.makePath(f.getOpenSyncHome(), toString() + ".in");
        }
    }

    /**
      Throw if operation was canceled.
    */
    private void chkCancel() throws UtilException {
        if (isCanceled) {
            throw new UtilException(IO_CANCELED);
        }
    }

    /**
      The method reads incoming data from the transport into local file.
    */
    private void readFile() throws Exception {
        // The incoming file is rewritten from offset 0 on each beginRead; off then counts bytes
        // stored, which resumeRead receives as the restart point.
        off = 0;
        if (in.supportsResume()) {
            while (true) {
                try {
                    in.beginRead();
                    readFileImp();
                    chkCancel();
                    break;
                } catch (Exception e) {
                    chkCancel();
                    // Cancellation (-10101) is never retried; any other failure is retried as long
                    // as the transport accepts resumeRead at the current offset.
                    if (e instanceof UtilException && 
                        ((UtilException)e).getErrorCode() == IO_CANCELED ||
                        !in.resumeRead(off)
                    ) {
                        throw e;
                    }
                }
            }
        } else {
            in.beginRead();
            readFileImp();
        }
        in.endRead();
    }

    /**
      The actual file transfer from the transport to the local file.
    */
    private void readFileImp() throws Exception {
        InputStream fin = null;
        OutputStream fout = null;
        try {
            chkCancel();
            fin = in.openInputStream();
            Files f = PlatformFactory.getInstance().getFiles();
            // Append only when resuming with bytes already stored, so a restart continues the file
            // instead of truncating it.
            fout = f.getOutputStream(inFile, off != 0);
            if (buf == null) {
                buf = new byte[CHUNK];
            }
            while (true) {
                chkCancel();
                int n = fin.read(buf);
                if (n == -1) {
                    break;
                }
                fout.write(buf, 0, n);
                // off grows only after a chunk is written to the file, so it never counts bytes
                // that were read but not stored.
                off += n;
            }
            fout.flush();
            // Streams are closed and nulled in the normal path so close errors propagate; the
            // finally block only closes what is still open after a failure.
            fin.close();
            fin = null;
            fout.close();
            fout = null;
        } finally {
            if (fin != null) {
                fin.close();
            }
            if (fout != null) {
                fout.close();
            }
        }
    }

    /**
      Skip n bytes from in 
      @param in the input stream
      @param n the number of bytes to skip
    */
    private void skipFully(InputStream in, long n) throws Exception {
        while (n != 0) {
            chkCancel();
            long a = in.skip(n);
            // A skip of 0 just repeats the loop; only -1 ends it with EOFException.
            if (a == -1) {
                throw new EOFException();
            }
            n -= a;
        }
    }

    /**
      The method writes out local file to the transport.
    */
    private void writeFile() throws Exception {
        Files f = PlatformFactory.getInstance().getFiles();
        // len is taken once before any attempt; each retry sends only the remaining len - off
        // bytes, e.g. len 10000 and off 4096 give a content length of 5904.
        long len = f.size(outFile);
        off = 0;
        if (in.supportsResume()) {
            while (true) {
                try {
                    // When the server already holds every byte, an empty write is still begun and
                    // ended to close the transfer.
                    boolean e = off >= len;
                    in.setContentLength(len - off);
                    in.beginWrite();
                    if (!e) {
                        writeFileImp();
                    }
                    chkCancel();
                    in.endWrite();
                    if (!e) {
                        // Even a full pass is thrown as RESUME_WRITE_BREAK so resumeWrite can
                        // confirm; -1 from it then means done, and a non-negative offset means
                        // send again from there.
                        throw new EOFException(RESUME_WRITE_BREAK);
                    }
                    break;
                } catch (Exception e) {
                    // Cancellation is rethrown before resumeWrite, so a canceled transfer never
                    // asks the server for an offset.
                    if (e instanceof UtilException && 
                        ((UtilException)e).getErrorCode() == IO_CANCELED
                    ) {
                        throw e;
                    }
                    chkCancel();
                    off = in.resumeWrite();
                    if (off == -1 && e instanceof EOFException &&
                        e.getMessage().equals(RESUME_WRITE_BREAK)
                    ) {
                        break;
                    }
                    if (off >= 0) {
                        continue;
                    }
                    // A negative offset from resumeWrite after any other error means the transfer
                    // cannot resume, so the error is rethrown.
                    throw e;
                }
            }
        } else {
            in.setContentLength(len);
            in.beginWrite();
            writeFileImp();
            in.endWrite();
        }
    }

    /**
      The method writes local file to the transport.
    */
    private void writeFileImp() throws Exception {
        OutputStream fout = null;
        InputStream fin = null;
        try {
            chkCancel();
            fout = in.openOutputStream();
            Files f = PlatformFactory.getInstance().getFiles();
            fin = f.getInputStream(outFile);
            if (off != 0) {
                skipFully(fin, off);
            }
            if (buf == null) {
                buf = new byte[CHUNK];
            }
            while (true) {
                chkCancel();
                int n = fin.read(buf);
                if (n == -1) {
                    break;
                }
                fout.write(buf, 0, n);
            }
            fout.flush();
            fin.close();
            fin = null;
            fout.close();
            fout = null;
        } finally {
            if (fin != null) {
                fin.close();
            }
            if (fout != null) {
                fout.close();
            }
        }
    }

    /**
      Start receiving content from the transport.
    */
    public void beginRead() throws Exception {
        // The whole incoming body is copied to inFile here, before the caller opens any input
        // stream on this transport.
        readFile();
    }

    /**
      Get ready to send content to the transport.
    */
    public void beginWrite() throws Exception {
        // nothing
    }

    /**
      Signal transfer cancellation.
    */
    public void cancel() throws Exception {
        // The flag is set before the inner cancel so the copy loops stop at their next chkCancel,
        // even if the inner call throws.
        isCanceled = true;
        in.cancel();
    }

    /**
      Finish reading content from the transport.
      Performs cleanup after transport's end-of-read.
    */
    public void endRead() throws Exception {
        try {
            Files f = PlatformFactory.getInstance().getFiles();
            // Delete failures are ignored so ending a read never throws over a leftover file.
            f.delete(inFile);
        } catch (Exception e) {
        }
    }

    /**
      Finish sending content to the transport.
      To actually send content to the transport.
    */
    public void endWrite() throws Exception {
        // Content written to outFile only reaches the transport here; the file is deleted after a
        // successful send and kept if writeFile throws.
        writeFile();
        try {
            Files f = PlatformFactory.getInstance().getFiles();
            f.delete(outFile);
        } catch (Exception e) {
        }
    }

    /**
      Get content length.
      @return size of content in bytes
    */
    public long getContentLength() throws Exception {
        Files f = PlatformFactory.getInstance().getFiles();
        // The incoming file exists only after beginRead has copied the body.
        if (!f.exists(inFile)) {
            throw new UtilException(TRANSPORT_CALL_SEQUENCE, "FileTransport.getContentLength()");
        }
        return f.size(inFile);
    }

    /**
      Get input stream from incoming file.
    */
    public InputStream openInputStream() throws Exception {
        PlatformFactory p = PlatformFactory.getInstance();
        Files f = p.getFiles();
        return p.getBufferedInputStream(f.getInputStream(inFile));
    }

    /**
      Get output stream to outgoing file.
    */
    public OutputStream openOutputStream() throws Exception {
        PlatformFactory p = PlatformFactory.getInstance();
        Files f = p.getFiles();
        // Opens outFile without append, so each call truncates what was written before.
        return p.getBufferedOutputStream(f.getOutputStream(outFile));
    }
}
