/*
 * Checks that 1120 bytes written through ConvAtOutputStream come back unchanged when read through
 * ConvAtInputStream with the same key and salt.
 */
package oracle.opensync.util;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;

import org.junit.Test;

public class ConvAtStreamTest {

    @Test
    public void bytesWrittenEncryptedComeBackUnchangedWithTheSameKey() throws Exception {
        SecureBinary key = new SecureBinary("0123456789abcdef".getBytes("UTF-8"));
        byte[] salt = { 74, 105, 110, 103 };
        // Each byte is set from its index (i × 31 + 7), so a lost, doubled or shifted byte shows
        // in the final comparison.
        byte[] data = new byte[16 * 70];
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 31 + 7);

        ByteArrayOutputStream wire = new ByteArrayOutputStream();
        ConvAtOutputStream out = new ConvAtOutputStream(wire, key, salt);
        // An array write, a one-byte write and another array write in turn exercise both write
        // paths across splits at 5 and 6.
        out.write(data, 0, 5);
        out.write(data[5]);
        out.write(data, 6, data.length - 6);
        out.close();

        DataInputStream in = new DataInputStream(
            new ConvAtInputStream(new ByteArrayInputStream(wire.toByteArray()), key, salt));
        byte[] back = new byte[data.length];
        // Reads split at 7, where no write split was, so the input stream must carry data across
        // its own boundaries.
        in.readFully(back, 0, 7);
        in.readFully(back, 7, back.length - 7);
        assertArrayEquals(data, back);
    }
}
