// Stands in for the printer SDK (com.obvovan.ptouch.sdk), which is not served here: the steps of
// a connection are reported to the log.
package com.obvovan.ptouch.sdk;

import com.obvovan.ptouch.sdk.util.Logger;

public class MessageHandler {
    public static void sendMessage(PrinterInfo.Msg msg) {
        Logger.f_d(Printer.TAG, msg.name());
    }
}
