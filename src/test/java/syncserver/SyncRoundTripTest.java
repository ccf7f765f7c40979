/*
 * Runs the OSE sync client against a SyncServer started with port 0 and asked for its port,
 * serving fixed table data and recording uploads in a temporary file. A first sync must fill the
 * client's SQLite database, a row inserted locally must reach the uploads file on the second sync,
 * and a third sync must leave that file unchanged.
 */
package syncserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import oracle.opensync.ose.OSESession;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.android.AndroidPlatformFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SyncRoundTripTest {

    /**
     * Holds the vendor found in start so stop can put it back for later tests in the same JVM.
     */
    private String vendor;
    private SyncServer server;
    private Path uploads;

    @Before
    public void start() throws Exception {
        // The client takes its Android path only on Android's VM vendor.
        vendor = System.getProperty("java.vm.vendor");
        System.setProperty("java.vm.vendor", "The Android Project");
        uploads = Files.createTempFile("uploads", ".txt");
        server = SyncServer.start(0, Paths.get("stubs/syncserver/data.txt"), uploads);
    }

    @After
    public void stop() throws Exception {
        server.stop();
        Files.deleteIfExists(uploads);
        System.setProperty("java.vm.vendor", vendor);
    }

    @Test
    public void tablesComeDownAndALocalRowGoesUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ((AndroidPlatformFactory) PlatformFactory.getInstance()).setContext(app);
        File home = app.getDir("oracle.sync", Context.MODE_PRIVATE);
        Files.write(new File(home, "ose.ini").toPath(), "BGSYNC.DISABLE=YES\n".getBytes("UTF-8"));

        OSESession session = new OSESession("LIVREUR1");
        session.setPassword("pass1".toCharArray());
        session.setURL("127.0.0.1:" + server.port());
        session.setUseFiles(true);
        session.sync();

        // The database path holds the session's user, so renaming LIVREUR1 above moves it.
        File dbFile = new File(home, "sqlite_db/LIVREUR1/bevcam.db");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        try {
            assertEquals("3", scalar(db, "SELECT count(*) FROM MOB_UTOURNEE"));
            assertEquals("1002|10002|101", scalar(db,
                "SELECT ID || '|' || CLIENT_PF || '|' || UTOU_ID FROM MOB_ULIVRAISON WHERE ORDRE_TOURNEE = 2"));
            assertEquals("24001", scalar(db, "SELECT NOFAC FROM MOB_PFACENT f JOIN MOB_PFACLIG l"
                + " ON l.PFAC_ID = f.ID WHERE l.ARTICLE = 101"));
            // A length check on the LOGO value: 132 bytes must arrive for NUM 2.
            assertEquals("132", scalar(db, "SELECT length(LOGO) FROM MOB_PARAM_LOGO WHERE NUM = 2"));
            // The uploads table starts empty, so the one row sent later can only be the one
            // inserted below.
            assertEquals("0", scalar(db, "SELECT count(*) FROM MOB_IREGLMT"));

            db.execSQL("INSERT INTO MOB_IREGLMT (NOREG, USERM, STE, ULIV_ID, CLIENT, MODEPAIE, MONTANT)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?)", new Object[] { 1, "LIVREUR1", 1, 1001, 10001, "ESP", 50 });
        } finally {
            db.close();
        }
        session.sync();
        String sent = new String(Files.readAllBytes(uploads), "UTF-8");
        // Numeric columns come back as 1.0, 1001.0 and 50.0 though inserted as integers; text
        // columns stay as given.
        assertEquals("MOB_IREGLMT | I | NOREG=1.0 | USERM=LIVREUR1 | STE=1.0 | ULIV_ID=1001.0 | CLIENT=10001.0"
            + " | MODEPAIE=ESP | MONTANT=50.0\n", sent);

        // Acknowledged by the server, the row is not sent again.
        session.sync();
        assertEquals(sent, new String(Files.readAllBytes(uploads), "UTF-8"));
    }

    /**
     * Gives the first column of the first row as text; a query with no rows fails the test with
     * the SQL as its message.
     */
    private static String scalar(SQLiteDatabase db, String sql) {
        try (Cursor c = db.rawQuery(sql, null)) {
            assertTrue(sql, c.moveToFirst());
            return c.getString(0);
        }
    }
}
