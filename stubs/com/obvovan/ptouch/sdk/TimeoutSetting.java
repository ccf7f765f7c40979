// Stands in for the printer SDK (com.obvovan.ptouch.sdk), which is not served here: the waits of
// the Bluetooth connection.
package com.obvovan.ptouch.sdk;

public class TimeoutSetting {
    /** Wait after closing the socket, in milliseconds. */
    public int closeWaitMSec = 500;
    /** Wait between connecting and opening the streams, in milliseconds. */
    public int connectionWaitMSec = 500;
    /** Longest pause while a send makes no progress, in milliseconds. */
    public int sendTimeoutMSec = 10000;
}
