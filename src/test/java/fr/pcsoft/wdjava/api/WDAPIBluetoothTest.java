/*
 * Pairs a printer through StandInPrinter, installed as a Robolectric shadow. It then checks that
 * the Bluetooth functions list the printer, read its name back by index, and open a named socket
 * only to the paired address.
 */
package fr.pcsoft.wdjava.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import printer.StandInPrinter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = StandInPrinter.Device.class)
public class WDAPIBluetoothTest {

    @Test
    public void pairedPrinterIsListedAndReachable() {
        StandInPrinter.pair("PJ-763MFi", "00:11:22:33:44:55");
        assertTrue(WDAPIBluetooth.btEtat().opEgal(1));

        // With one paired device the list holds one tab-separated line: index, address, name.
        String[] line = WDAPIBluetooth.btListePeripherique(0, 64, 2).getString().split("\t");
        assertEquals("00:11:22:33:44:55", line[1]);
        assertEquals("PJ-763MFi", line[2]);
        assertEquals("PJ-763MFi", WDAPIBluetooth.btInfoPeripherique(Integer.parseInt(line[0]), 1).getString());

        assertTrue(WDAPISocketBT.socketConnecteBluetooth("cnx", "DirectPrintingServiceClass_UUID", "00:11:22:33:44:55", 1000).getBoolean());
        assertTrue(WDAPISocketBT.existe("cnx"));
        assertTrue(WDAPISocketBT.ferme("cnx"));
        // After closing, connecting to an address that was never paired fails and leaves no socket
        // named cnx.
        assertFalse(WDAPISocketBT.socketConnecteBluetooth("cnx", "DirectPrintingServiceClass_UUID", "66:77:88:99:AA:BB", 1000).getBoolean());
        assertFalse(WDAPISocketBT.existe("cnx"));
    }
}
