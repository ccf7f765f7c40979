package oracle.opensync.util;

import java.io.IOException;

/** Line-by-line reader of a text file. */
public interface LineInput {
    /**
     * IOException lets a file-backed reader report read errors.
     */
    String readLine() throws IOException;
}
