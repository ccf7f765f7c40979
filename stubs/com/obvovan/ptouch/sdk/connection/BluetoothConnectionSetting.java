// Stands in for the printer SDK (com.obvovan.ptouch.sdk), which is not served here: the adapter
// and the printer address that BluetoothConnetion connects with.
package com.obvovan.ptouch.sdk.connection;

import android.bluetooth.BluetoothAdapter;

public class BluetoothConnectionSetting {
    public static BluetoothAdapter mBluetoothAdapter;
    /** Empty: the first paired device is used. */
    public String macAddress = "";
}
