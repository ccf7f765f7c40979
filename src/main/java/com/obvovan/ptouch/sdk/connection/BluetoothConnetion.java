/*
 * Opens an RFCOMM Bluetooth socket to a paired printer and moves raw bytes over it, running each
 * transfer on a worker thread under a timeout. open() runs four steps in order: getPrinterDevice
 * picks the device from the bonded set, prepareConnection creates the socket, startConnection
 * connects it, and getStream obtains both streams and marks the link as up. send and receive each
 * build a SendThread or ReceiveThread and hand it to countTimer, and each thread records its
 * outcome in its mDoing, mSucceed and mCountReset flags and in the shared receivedSize. The
 * device, socket, streams and setting are static, so all instances share one connection.
 */
package com.obvovan.ptouch.sdk.connection;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.obvovan.ptouch.sdk.MessageHandler;
import com.obvovan.ptouch.sdk.Printer;
import com.obvovan.ptouch.sdk.PrinterInfo;
import com.obvovan.ptouch.sdk.PrinterStatus;
import com.obvovan.ptouch.sdk.TimeoutSetting;
import com.obvovan.ptouch.sdk.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.UUID;

/**
 * Bluetooth Connection.
 * 
 */
@TargetApi(5)
public class BluetoothConnetion extends BaseConnect {

    /**
     * Static, so each constructor call replaces the setting seen by every instance, and
     * getPrinterDevice may write the chosen device's address back into it.
     */
    static BluetoothConnectionSetting    mSetting;
    /**
     * Service record UUID passed to createRfcommSocketToServiceRecord in prepareConnection.
     */
    private static final UUID            MY_UUID            = UUID
                                                                    .fromString("00001101-0000-1000-8000-00805f9b34fb");
    private static BluetoothDevice       mPrinterDevice;
    /**
     * Created by prepareConnection, connected by startConnection, and closed and set to null by
     * closeConnection.
     */
    private static BluetoothSocket       mBluetoothSocket;
    private static OutputStream          mOutStream;
    private static InputStream           mInStream;
    /**
     * Each send or receive call replaces the thread held here with a new one.
     */
    private static SendThread            sendTh;
    private static ReceiveThread         receiveTh;

    /**
     * Constructor.
     * 
     * @param connectionSetting
     *            the connection Setting ({@link BluetoothConnectionSetting
     *            BluetoothConnectionSetting})
     * @param printerStatus
     *            the Printer Status ({@link PrinterStatus PrinterStatus})
     * @param timeoutSetting
     *            the timeout Setting ({@link TimeoutSetting TimeoutSetting})
     */
    public BluetoothConnetion(BluetoothConnectionSetting connectionSetting, PrinterStatus printerStatus,
            TimeoutSetting timeoutSetting) {
        super(printerStatus, timeoutSetting);
        mSetting = connectionSetting;
        // Zeroed so getReceivedSize reports 0 until a receive has run.
        receivedSize = 0;
    }

    @Override
    public boolean open() {
        boolean success = false;
        // An open connection is reused as it is, and none of the steps below run again.
        if (mIsConnected) {
            success = true;
        } else if (getPrinterDevice()) {
            // Printer.mCancel is checked between steps, and when it is true open returns false and
            // skips the remaining steps.
            if (Printer.mCancel) {
                return false;
            }
            if (prepareConnection()) {
                if (Printer.mCancel) {
                    return false;
                }
                if (startConnection()) {
                    // mIsConnected becomes true only when all four steps succeed; on any failure
                    // it stays false and mStatus.errorCode holds the code set by the failing step.
                    success = getStream();
                    if (success) {
                        mIsConnected = true;
                    }
                }
            }
        }
        return success;
    }

    /**
     * Open communication to bluetooth device(no MAC address)
     * 
     * @param printerDevice
     *            Bluetooth device
     * @return Result of open. Normally finished, return true
     */
    public boolean openNoMacAddress(BluetoothDevice printerDevice) {
        boolean success = false;
        if (mIsConnected) {
            success = true;
        } else {
            // Uses the given device directly, so the bonded-device lookup and its address match
            // are skipped, and there is no cancel check before the socket is created.
            mPrinterDevice = printerDevice;

            if (prepareConnection()) {
                if (Printer.mCancel) {
                    return false;
                }
                if (startConnection()) {
                    success = getStream();
                    if (success) {
                        mIsConnected = true;
                    }
                }
            }
        }
        return success;
    }

    @Override
    public boolean close() {
        // With mIsMulti set and the link up, close keeps the connection open and reports success;
        // timeout() clears mIsMulti, so a later close really closes.
        if (mIsMulti && mIsConnected) {
            return true;
        }
        return closeConnection();
    }

    @Override
    public void timeout() {
        // Only the streams are closed here. The socket and mIsConnected are left as they are, so a
        // following close() skips the streams and closes only the socket.
        if (mEnabledOutStream) {
            try {
                if (mOutStream != null) {
                    mOutStream.close();
                }
            } catch (IOException e) {
                // A close failure is only logged, and the enabled flag is cleared either way.
                Log.e(Printer.TAG, e.getMessage());
            }
            mEnabledOutStream = false;
        }
        if (mEnabledInStream) {
            try {
                if (mInStream != null) {
                    mInStream.close();
                }
            } catch (IOException e) {
                Log.e(Printer.TAG, e.getMessage());
            }
            mEnabledInStream = false;
        }
        mIsMulti = false;
    }

    @Override
    public boolean send(byte[] sendBuff, int sendSize, int timeout) {
        if (!mIsConnected) {
            return false;
        }
        // A new thread is made for each call, and the result is whatever countTimer returns for
        // it.
        sendTh = new SendThread(sendSize, sendBuff);
        return countTimer(timeout, sendTh);
    }

    /**
     * Does nothing for this connection and reports success.
     * 
     * @return always true
     */
    @Override
    public boolean sendReceive(String command, byte[] response, int receiveSize, int timeout) {
        return true;
    }

    /**
     * Does nothing for this connection.
     * 
     * @return always an empty string
     */
    @Override
    public String sendReceive(String command, int timeout) {
        return "";
    }

    @Override
    public boolean receive(byte[] readBuffer, int readByte, int timeout, boolean isWait) {
        if (!mIsConnected) {
            return false;
        }
        // isWait decides whether the thread waits for the full readByte count or stops at the
        // first data.
        receiveTh = new ReceiveThread(readByte, readBuffer, isWait);
        return countTimer(timeout, receiveTh);
    }

    @Override
    public int getReceivedSize() {
        // Written by the last ReceiveThread and zeroed at the start of each receive, so it counts
        // only the bytes of the latest call.
        return receivedSize;
    }

    /**
     * Close.
     * 
     * @return boolean
     */
    private boolean closeConnection() {
        boolean bRet = true;
        Logger.f_d(Printer.TAG, "closeConnection start");

        // This message and MESSAGE_END_SOCKET_CLOSE bracket the whole close, including the wait at
        // the end.
        MessageHandler.sendMessage(PrinterInfo.Msg.MESSAGE_START_SOCKET_CLOSE);

        try {
            // The input stream, output stream and socket are closed in that order, each in its own
            // try, so one failure does not stop the others. If a close throws, that reference and
            // its enabled flag stay as they were.
            if (mEnabledInStream) {
                Logger.f_d(Printer.TAG, "mInStream close");
                mInStream.close();
                mInStream = null;
                mEnabledInStream = false;
            }
        } catch (IOException e) {
            // Only the first error is kept, so an earlier code, such as one from a failed send, is
            // not replaced by a close failure.
            if (mStatus.errorCode == PrinterInfo.ErrorCode.ERROR_NONE) {
                mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_CLOSE_SOCKET_FAILED;
            }
            Log.e(Printer.TAG, "InputStream is caught in close method.");
            bRet = false;
        }

        try {
            if (mEnabledOutStream) {
                Logger.f_d(Printer.TAG, "mOutStream close");
                mOutStream.close();
                mEnabledOutStream = false;
                mOutStream = null;
            }
        } catch (IOException e) {
            if (mStatus.errorCode == PrinterInfo.ErrorCode.ERROR_NONE) {
                mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_CLOSE_SOCKET_FAILED;
            }
            Log.e(Printer.TAG, "OutputStream is caught in close method.");
            bRet = false;
        }

        try {
            if (mBluetoothSocket != null) {
                Logger.f_d(Printer.TAG, "mBluetoothSocket close");
                mBluetoothSocket.close();
                mBluetoothSocket = null;
            }
        } catch (IOException e) {
            if (mStatus.errorCode == PrinterInfo.ErrorCode.ERROR_NONE) {
                mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_CLOSE_SOCKET_FAILED;
            }
            Log.e(Printer.TAG, "IOException is caught in close method.");
            bRet = false;
        }

        // Marked disconnected even when a close failed, so the next open runs every step again.
        mIsConnected = false;

        try {
            // Waits closeWaitMSec after a clean run, but a fixed 5000 ms whenever any error code
            // is set, including one set before the close.
            if (mStatus.errorCode == PrinterInfo.ErrorCode.ERROR_NONE) {
                Thread.sleep(mTimeout.closeWaitMSec);
            }else {
                Thread.sleep(5000);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        MessageHandler.sendMessage(PrinterInfo.Msg.MESSAGE_END_SOCKET_CLOSE);
        return bRet;
    }

    /**
     * PrinterDeviceを特定する。
     * 
     * @return boolean
     */
    private boolean getPrinterDevice() {
        boolean result = true;

        // ペアリング済みデバイスを取得する。
        Set<BluetoothDevice> pairedDevices = BluetoothConnectionSetting.mBluetoothAdapter.getBondedDevices();

        // ペアリングされたデバイスがある場合
        if (pairedDevices.size() > 0) {
            // BD ADRが設定されている場合は、一致する製品を取得する。
            if (!mSetting.macAddress.equalsIgnoreCase("")) {
                boolean bFoundPrinter = false;
                for (BluetoothDevice pairedDevice : pairedDevices) {
                    if (pairedDevice.getAddress().equals(mSetting.macAddress)) {
                        mPrinterDevice = pairedDevice;
                        result = true;
                        bFoundPrinter = true;
                        break;
                    }
                }
                // printer not found ...
                if (!bFoundPrinter) {
                    // This not-found code replaces any earlier error code, unlike in the empty-set
                    // case below.
                    mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_BROTHER_PRINTER_NOT_FOUND;
                    result = false;
                }

            }
            // BD ADRが設定されていない場合は、先頭のBTを記憶して返す。
            else {
                // The loop runs at most once. It takes the first device the set's iterator yields
                // and stores its address in the shared setting, so later opens look for that same
                // device.
                for (BluetoothDevice pairedDevice : pairedDevices) {
                    mPrinterDevice = pairedDevice;
                    mSetting.macAddress = mPrinterDevice.getAddress();
                    result = true;
                    break;
                }
            }
        } else {
            // When there are no bonded devices the lookup fails and any earlier error code is
            // kept.
            if (mStatus.errorCode == PrinterInfo.ErrorCode.ERROR_NONE) {
                mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_BROTHER_PRINTER_NOT_FOUND;
            }
            return false;
        }

        return result;
    }

    /**
     * Prepare Connection.
     * 
     * @return boolean
     */
    public boolean prepareConnection() {
        boolean bSuccess = false;
        // Stream references and flags are reset first, so a failed socket creation leaves no stale
        // streams marked usable.
        mOutStream = null;
        mInStream = null;
        mEnabledOutStream = false;
        mEnabledInStream = false;

        // RFCommSocketを作る
        try {
            // Requires mPrinterDevice to be set already, by getPrinterDevice or openNoMacAddress.
            mBluetoothSocket = mPrinterDevice.createRfcommSocketToServiceRecord(MY_UUID);
            bSuccess = true;
        } catch (IOException e) {
            mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_CREATE_SOCKET_FAILED;
            Log.e(Printer.TAG, "IOException is caught in createRfcommSocketToServiceRecord method.");
            return bSuccess;
        }
        // Device探索を中断する
        BluetoothConnectionSetting.mBluetoothAdapter.cancelDiscovery();

        return true;
    }

    /**
     * Start Connection.
     * 
     * @return boolean
     */
    private boolean startConnection() {
        boolean bSuccess = false;

        // Sent before connect, which blocks until the link is made or fails.
        MessageHandler.sendMessage(PrinterInfo.Msg.MESSAGE_START_COMMUNICATION);

        // 接続を確立する。
        try {
            mBluetoothSocket.connect();
            bSuccess = true;
        } catch (IOException ioe) {
            // Replaces any earlier error code.
            mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_CONNECT_SOCKET_FAILED;
            Log.e(Printer.TAG, "IOException is caught in connect method.");
            Log.e(Printer.TAG, ioe.getMessage());
            bSuccess = false;
        }

        return bSuccess;
    }

    /**
     * Get Stream.
     * 
     * @return boolean
     */
    private boolean getStream() {
        boolean bSuccess = false;

        try {
            // Waits connectionWaitMSec before asking for the streams. An interruption only ends
            // the wait early, and setup continues.
            Thread.sleep(mTimeout.connectionWaitMSec);
        } catch (InterruptedException e) {
            Log.e(Printer.TAG, "IOException is caught in getOutputStream method method.");
        }

        // 送信用ストリームを作る
        try {
            mOutStream = mBluetoothSocket.getOutputStream();
            mEnabledOutStream = true;
        } catch (IOException e) {
            mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_GET_OUTPUT_STREAM_FAILED;
            Log.e(Printer.TAG, "IOException is caught in getOutputStream method method.");
            return bSuccess;
        }

        // 受信ストリーム作る。
        try {
            // If this fails, the output stream from the step above stays open with
            // mEnabledOutStream true, and closeConnection will close it.
            mInStream = mBluetoothSocket.getInputStream();
            mEnabledInStream = true;
        } catch (IOException e) {
            mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_GET_INPUT_STREAM_FAILED;
            Log.e(Printer.TAG, "IOException is caught in getInputStream method method.");
            return bSuccess;
        }

        // Sent only after both streams were obtained.
        MessageHandler.sendMessage(PrinterInfo.Msg.MESSAGE_END_CONNECTED);

        bSuccess = true;
        mIsConnected = true;
        return bSuccess;
    }

    /**
     *
     * Thred for send
     *
     */
    private class SendThread extends ConnectionThred {

        private int    sendSize = 0;
        private byte[] sendBuffer;
        public SendThread(int size, byte[] sendBuff) {
            sendSize = size;
            sendBuffer = sendBuff;
            // The flags start as running and successful, before run has begun.
            mDoing = true;
            mSucceed = true;
            mCountReset = false;
        }
        public void run() {
            // With no output stream, the thread ends at once with an internal error and writes
            // nothing.
            if(mOutStream == null){
                mSucceed = false;
                mDoing = false;
                mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_INTERNAL_ERROR;
                return;
            }

            mDoing = true;
            mSucceed = true;
            try {
                // Write in chunks of at most 1000 bytes
                int pos = 0;
                int iWriteByteMax = 1000;
                int iWriteByte = sendSize;
                // Example: sendSize 2500 writes 1000 bytes at 0, 1000 at 1000, then the final 500
                // at 2000. With sendSize 1000 the loop is skipped and one 1000-byte write is made.
                // Each chunk sets mCountReset and is flushed.
                while (iWriteByteMax < iWriteByte) {
                    mCountReset = true;
                    mOutStream.write(sendBuffer, pos, iWriteByteMax);
                    mOutStream.flush();
                    iWriteByte -= iWriteByteMax;
                    pos += iWriteByteMax;
                }
                mCountReset = true;
                mOutStream.write(sendBuffer, pos, iWriteByte);
                mOutStream.flush();
            } catch (IOException e) {
                Log.e(Printer.TAG, "IOException is caught in SendThread. e = " + e.getMessage());
                // Keeps an earlier error code and sets a communication error only when none was
                // set.
                if (mStatus.errorCode == PrinterInfo.ErrorCode.ERROR_NONE){
                    mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_COMMUNICATION_ERROR;
                }
                mSucceed = false;
            }
            System.gc();
            // mDoing is cleared last, after mSucceed has its final value.
            mDoing = false;
        }
    }

    /**
     *
     * Thred for receive
     *
     */
    private class ReceiveThread extends ConnectionThred {
        int         readByte   = 0;
        byte[]      readBuffer;
        boolean     mIsWait;

        public ReceiveThread(int size, byte[] readBuff, boolean isWait) {
            readByte = size;
            readBuffer = readBuff;
            mDoing = true;
            mCountReset = false;
            mIsWait = isWait;
        }

        public void run() {
            // The buffer must hold at least readByte bytes. A null or short buffer, or a missing
            // input stream, fails as an internal error without reading.
            if (readBuffer == null || readBuffer.length < readByte || mInStream == null) {
                mSucceed = false;
                mDoing = false;
                mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_INTERNAL_ERROR;
                return;
            }

            mDoing = true;
            mSucceed = true;
            // Zeroed per call, and this is the shared field that getReceivedSize returns.
            receivedSize = 0;
            try {
                // When waiting, read until readByte bytes arrive; otherwise until any data arrives
                do {
                    // Example with isWait true and readByte 10: reads of 4 and then 6 bytes bring
                    // receivedSize to 10, and this check breaks out on the next pass. With isWait
                    // false, the loop ends after the first read that returns data, even if fewer
                    // than readByte bytes came.
                    if ((receivedSize >= readByte) && mIsWait) {
                        break;
                    }
                    mCountReset = true;
                    // Each read asks only for the bytes still missing, at offset receivedSize, so
                    // the buffer fills in order and never past readByte. A read that returns zero
                    // or less adds nothing.
                    int iReadByte = mInStream.read(readBuffer, receivedSize, readByte - receivedSize);
                    if (iReadByte > 0) {
                        receivedSize += iReadByte;
                    }
                } while (mIsWait || (receivedSize == 0));
            } catch (IOException ioe) {
                Log.e(Printer.TAG, "IOException is caught in ReceiveThread. e = " + ioe.getMessage());
                if (mStatus.errorCode == PrinterInfo.ErrorCode.ERROR_NONE){
                    mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_COMMUNICATION_ERROR;
                }
                mSucceed = false;
            }
            // Cleared whether the read succeeded or failed.
            mDoing = false;
        }
    }
}
