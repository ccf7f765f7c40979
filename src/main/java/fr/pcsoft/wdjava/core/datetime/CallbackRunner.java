/*
 * Runnable that, when run, calls dispatch on the ServiceHost it was given at construction.
 */
package fr.pcsoft.wdjava.core.datetime;

class CallbackRunner implements Runnable {
    final ServiceHost host;

    CallbackRunner(ServiceHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.dispatch();
    }
}
