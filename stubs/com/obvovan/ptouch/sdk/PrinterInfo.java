// Stands in for the printer SDK (com.obvovan.ptouch.sdk), which is not served here: the printer
// settings the app fills in before printing.
package com.obvovan.ptouch.sdk;

public class PrinterInfo {

    public enum Port { BLUETOOTH }

    public enum PaperSize { A4 }

    public enum PrintMode { ORIGINAL }

    public enum PjFeedMode { PJ_FEED_MODE_ENDOFPAGERETRACT }

    public enum PjRollCase { PJ_ROLLCASE_ON }

    public enum Model { PJ_663, PJ_762, PJ_763 }

    public enum Orientation { PORTRAIT, LANDSCAPE }

    public enum ErrorCode {
        ERROR_NONE,
        ERROR_BROTHER_PRINTER_NOT_FOUND,
        ERROR_CREATE_SOCKET_FAILED,
        ERROR_CONNECT_SOCKET_FAILED,
        ERROR_GET_OUTPUT_STREAM_FAILED,
        ERROR_GET_INPUT_STREAM_FAILED,
        ERROR_CLOSE_SOCKET_FAILED,
        ERROR_COMMUNICATION_ERROR,
        ERROR_INTERNAL_ERROR
    }

    public enum Msg {
        MESSAGE_START_COMMUNICATION,
        MESSAGE_END_CONNECTED,
        MESSAGE_START_SOCKET_CLOSE,
        MESSAGE_END_SOCKET_CLOSE
    }

    public Port port = Port.BLUETOOTH;
    public PaperSize paperSize = PaperSize.A4;
    public PrintMode printMode = PrintMode.ORIGINAL;
    public PjFeedMode pjFeedMode = PjFeedMode.PJ_FEED_MODE_ENDOFPAGERETRACT;
    public PjRollCase rollPrinterCase = PjRollCase.PJ_ROLLCASE_ON;
    /** Empty: the first paired device is used. */
    public String macAddress = "";
    public Model printerModel = Model.PJ_763;
    public Orientation orientation = Orientation.PORTRAIT;
    public int numberOfCopies = 1;
}
