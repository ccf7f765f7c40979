/*
 * BufferedReader that turns physical lines into logical ones, appending any line whose first
 * character is whitespace to the line before it. readLine reads one line ahead and keeps the first
 * line that is not a continuation in pendingLine, so the next call starts from that line instead
 * of the underlying reader. readNonEmptyLine sits on top of readLine, skipping empty logical lines
 * and counting each line it receives into lineCount.
 */
package fr.pcsoft.wdjava.core.datetime;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public class ContinuedLineReader extends BufferedReader {
    /**
     * Holds a line already taken from the underlying reader; it is set only when a call stops at a
     * line that is not a continuation, and cleared when the next call uses it.
     */
    private String pendingLine = null;
    private boolean continuationEnabled = true;
    private int lineCount = 0;

    public ContinuedLineReader(Reader in) {
        super(in);
    }

    public final int getLineCount() {
        return this.lineCount;
    }

    /**
     * Only lines read through this method are counted, including the empty ones it skips, so
     * direct readLine calls leave lineCount unchanged; null at end of input is returned as is.
     */
    protected String readNonEmptyLine() throws IOException {
        String line;
        do {
            line = readLine();
            if (line != null) {
                this.lineCount++;
            }
            if (line == null) {
                break;
            }
        } while (line.length() == 0);
        return line;
    }

    @Override
    public String readLine() throws IOException {
        String line;
        if (this.pendingLine == null) {
            line = super.readLine();
        } else {
            line = this.pendingLine;
        }
        if (line == null) {
            return null;
        }
        this.pendingLine = null;
        StringBuilder sb = new StringBuilder(line);
        while (true) {
            String continuation = super.readLine();
            if (continuation == null) {
                return sb.toString();
            }
            // Lines starting with whitespace continue the previous one
            if (continuation.length() > 0 && Character.isWhitespace(continuation.charAt(0))) {
                int skip = 1;
                // When continuationEnabled is false all leading whitespace is dropped; otherwise
                // only the first character is, so lines "a=1", "  b" and "c" read as "a=1 b" and
                // then "c".
                if (!this.continuationEnabled) {
                    while (skip < continuation.length() && Character.isWhitespace(continuation.charAt(skip))) {
                        skip++;
                    }
                }
                sb.append(continuation.substring(skip));
            } else {
                this.pendingLine = continuation;
                return sb.toString();
            }
        }
    }
}
