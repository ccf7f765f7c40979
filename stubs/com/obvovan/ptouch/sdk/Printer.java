// Stands in for the printer SDK (com.obvovan.ptouch.sdk), which is not served here. A page is sent
// to the printer as a one-page PDF of that page (PDFBox), over the present Bluetooth code
// (connection.BluetoothConnetion: RFCOMM socket to the paired printer). The status says what
// happened: an error when no printer is paired, the connection fails or the page cannot be read.
package com.obvovan.ptouch.sdk;

import android.bluetooth.BluetoothAdapter;

import com.obvovan.ptouch.sdk.connection.BluetoothConnectionSetting;
import com.obvovan.ptouch.sdk.connection.BluetoothConnetion;
import com.obvovan.ptouch.sdk.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

public class Printer {
    public static String TAG = "Printer";
    /** Set to stop a connection that is being opened. */
    public static boolean mCancel = false;

    private PrinterInfo mPrinterInfo = new PrinterInfo();
    private final TimeoutSetting mTimeout = new TimeoutSetting();
    private PrinterStatus mStatus = new PrinterStatus();
    private BluetoothConnetion mConnection;
    private boolean mOpen;

    public void setBluetooth(BluetoothAdapter adapter) {
        BluetoothConnectionSetting.mBluetoothAdapter = adapter;
    }

    public PrinterInfo getPrinterInfo() {
        return mPrinterInfo;
    }

    public boolean setPrinterInfo(PrinterInfo printerInfo) {
        mPrinterInfo = printerInfo;
        return true;
    }

    public int getPDFPages(String path) {
        return getPDFFilePages(path);
    }

    /** The page count of the PDF, 0 when it cannot be read. */
    public int getPDFFilePages(String path) {
        try (PDDocument document = Loader.loadPDF(new File(path))) {
            return document.getNumberOfPages();
        } catch (IOException e) {
            Logger.f_d(TAG, "getPDFFilePages " + path + ": " + e.getMessage());
            return 0;
        }
    }

    /** Opens the Bluetooth connection to the printer of PrinterInfo.macAddress. */
    public boolean startCommunication() {
        mCancel = false;
        mStatus = new PrinterStatus();
        if (BluetoothConnectionSetting.mBluetoothAdapter == null) {
            mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_BROTHER_PRINTER_NOT_FOUND;
            return false;
        }
        BluetoothConnectionSetting setting = new BluetoothConnectionSetting();
        setting.macAddress = mPrinterInfo.macAddress == null ? "" : mPrinterInfo.macAddress;
        mConnection = new BluetoothConnetion(setting, mStatus, mTimeout);
        try {
            mOpen = mConnection.open();
        } catch (SecurityException e) {
            // Without the Bluetooth permission the paired printers cannot be seen.
            Logger.f_d(TAG, "startCommunication: " + e.getMessage());
            mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_BROTHER_PRINTER_NOT_FOUND;
            mOpen = false;
        }
        return mOpen;
    }

    public PrinterStatus printPDF(String path, int page) {
        return printPdfFile(path, page);
    }

    /** Sends page (from 1) of the PDF, numberOfCopies times. */
    public PrinterStatus printPdfFile(String path, int page) {
        PrinterStatus result = new PrinterStatus();
        if (!mOpen && !startCommunication()) {
            result.errorCode = mStatus.errorCode;
            return result;
        }
        byte[] data;
        try {
            data = pageBytes(path, page);
        } catch (IOException e) {
            Logger.f_d(TAG, "printPdfFile " + path + " page " + page + ": " + e.getMessage());
            result.errorCode = PrinterInfo.ErrorCode.ERROR_INTERNAL_ERROR;
            return result;
        }
        for (int copy = 0; copy < mPrinterInfo.numberOfCopies; copy++) {
            if (!mConnection.send(data, data.length, mTimeout.sendTimeoutMSec)) {
                result.errorCode = mStatus.errorCode != PrinterInfo.ErrorCode.ERROR_NONE
                        ? mStatus.errorCode : PrinterInfo.ErrorCode.ERROR_COMMUNICATION_ERROR;
                return result;
            }
        }
        return result;
    }

    public boolean endCommunication() {
        boolean closed = true;
        // A socket is left to close once the paired printer was found, even if connecting failed.
        if (mConnection != null && (mOpen
                || mStatus.errorCode == PrinterInfo.ErrorCode.ERROR_CONNECT_SOCKET_FAILED
                || mStatus.errorCode == PrinterInfo.ErrorCode.ERROR_GET_OUTPUT_STREAM_FAILED
                || mStatus.errorCode == PrinterInfo.ErrorCode.ERROR_GET_INPUT_STREAM_FAILED)) {
            closed = mConnection.close();
        }
        mConnection = null;
        mOpen = false;
        return closed;
    }

    private static byte[] pageBytes(String path, int page) throws IOException {
        try (PDDocument source = Loader.loadPDF(new File(path)); PDDocument single = new PDDocument()) {
            if (page < 1 || page > source.getNumberOfPages()) {
                throw new IOException("no page " + page + " of " + source.getNumberOfPages());
            }
            single.importPage(source.getPage(page - 1));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            single.save(out);
            return out.toByteArray();
        }
    }
}
