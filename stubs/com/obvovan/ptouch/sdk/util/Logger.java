// Stands in for the printer SDK (com.obvovan.ptouch.sdk), which is not served here: its debug log.
package com.obvovan.ptouch.sdk.util;

import android.util.Log;

public class Logger {
    public static void f_d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
