// Stands in for the label printer, a Bluetooth device. It is paired with Robolectric's Bluetooth
// adapter and keeps every byte that reaches it over RFCOMM, so that a run can check them. An
// RFCOMM socket to any other address fails to connect. Needs the shadow:
//   @Config(shadows = StandInPrinter.Device.class)
package printer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedOutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

public class StandInPrinter {
    private static final Map<String, StandInPrinter> printers = new HashMap<>();

    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    /** Pairs a printer of that name and address and turns Bluetooth on. */
    public static StandInPrinter pair(String name, String address) {
        // Granted so that the Bluetooth calls that need these permissions go through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Both the enabled flag and the adapter state are set to on.
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setState(BluetoothAdapter.STATE_ON);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        // Keeps the devices already paired. Pairing the same device twice leaves one entry.
        Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
        bonded.add(device);
        shadowOf(adapter).setBondedDevices(bonded);
        StandInPrinter printer = new StandInPrinter();
        printers.put(address, printer);
        return printer;
    }

    /** Every byte received so far, in order. */
    public synchronized byte[] received() {
        return received.toByteArray();
    }

    /**
     * Every write, flush and close is overridden, so no pipe is ever connected. Because flush and
     * close do nothing, the bytes stay readable after the sender closes the stream.
     */
    private class Sink extends PipedOutputStream {
        @Override
        public void write(int b) {
            synchronized (StandInPrinter.this) {
                received.write(b);
            }
        }

        @Override
        public void write(byte[] b, int off, int len) {
            synchronized (StandInPrinter.this) {
                received.write(b, off, len);
            }
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    }

    /** Gives each RFCOMM socket its own stream: to a stand-in printer, or none at all. */
    @Implements(BluetoothDevice.class)
    public static class Device extends ShadowBluetoothDevice {
        @RealObject
        private BluetoothDevice device;

        @Implementation
        @Override
        protected BluetoothSocket createRfcommSocketToServiceRecord(UUID uuid) throws IOException {
            // A socket built without its real constructor. Its behaviour comes from the shadow set
            // up below.
            BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
            ShadowBluetoothSocket shadow = Shadow.extract(socket);
            // Looked up by the real device's address, as given to pair.
            StandInPrinter printer = printers.get(device.getAddress());
            if (printer == null) {
                // Robolectric's socket fails to connect only once closed.
                shadow.setConnectException(new IOException("no device at " + device.getAddress()));
                socket.close();
            } else {
                // A new Sink for each socket, all appending to the same printer's buffer.
                shadow.setOutputStream(printer.new Sink());
            }
            return socket;
        }

        @Resetter
        public static void reset() {
            ShadowBluetoothDevice.reset();
            printers.clear();
        }
    }
}
