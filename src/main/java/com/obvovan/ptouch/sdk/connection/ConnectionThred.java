package com.obvovan.ptouch.sdk.connection;

/**
 * Flags shared between a worker and the timeout watcher; plain fields, not volatile.
 */
public class ConnectionThred extends Thread {
    public boolean         mDoing;              // Are you processing?
    public boolean         mSucceed;            //processing was successful?
    public boolean         mCountReset;         //counter reset?
}
