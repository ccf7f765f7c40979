// Stands in for the printer SDK (com.obvovan.ptouch.sdk), which is not served here: the outcome
// of a printer call.
package com.obvovan.ptouch.sdk;

public class PrinterStatus {
    public PrinterInfo.ErrorCode errorCode = PrinterInfo.ErrorCode.ERROR_NONE;
}
