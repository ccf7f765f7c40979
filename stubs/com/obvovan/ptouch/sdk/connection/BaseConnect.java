// Stands in for the printer SDK (com.obvovan.ptouch.sdk), which is not served here: the base of
// its connections (BluetoothConnetion), with the timer that ends a send or receive that stalls.
package com.obvovan.ptouch.sdk.connection;

import com.obvovan.ptouch.sdk.PrinterInfo;
import com.obvovan.ptouch.sdk.PrinterStatus;
import com.obvovan.ptouch.sdk.TimeoutSetting;

public abstract class BaseConnect {
    private static final int POLL_MSEC = 5;

    protected boolean mIsConnected;
    protected boolean mIsMulti;
    protected boolean mEnabledOutStream;
    protected boolean mEnabledInStream;
    protected PrinterStatus mStatus;
    protected TimeoutSetting mTimeout;
    protected int receivedSize;

    public BaseConnect(PrinterStatus printerStatus, TimeoutSetting timeoutSetting) {
        mStatus = printerStatus;
        mTimeout = timeoutSetting;
    }

    public abstract boolean open();

    public abstract boolean close();

    public abstract void timeout();

    public abstract boolean send(byte[] sendBuff, int sendSize, int timeout);

    public abstract boolean sendReceive(String command, byte[] response, int receiveSize, int timeout);

    public abstract String sendReceive(String command, int timeout);

    public abstract boolean receive(byte[] readBuffer, int readByte, int timeout, boolean isWait);

    public abstract int getReceivedSize();

    /**
     * Runs the worker and waits for it; the count restarts each time the worker sets mCountReset.
     * When timeout milliseconds pass without progress, timeout() closes the streams.
     */
    protected boolean countTimer(int timeout, ConnectionThred worker) {
        worker.start();
        long start = System.currentTimeMillis();
        while (worker.isAlive()) {
            if (worker.mCountReset) {
                worker.mCountReset = false;
                start = System.currentTimeMillis();
            }
            if (System.currentTimeMillis() - start > timeout) {
                timeout();
                if (mStatus.errorCode == PrinterInfo.ErrorCode.ERROR_NONE) {
                    mStatus.errorCode = PrinterInfo.ErrorCode.ERROR_COMMUNICATION_ERROR;
                }
                return false;
            }
            try {
                Thread.sleep(POLL_MSEC);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return worker.mSucceed;
    }
}
