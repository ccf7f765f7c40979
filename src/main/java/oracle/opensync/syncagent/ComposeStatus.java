/*
 * Holds the priority, start and end time, and error of a compose run. beforeCompose sets endTime
 * to 0, so a nonzero startTime with endTime 0 means the run is in progress; BGUI reads the status
 * that way. copy returns a snapshot taken under the object's lock.
 */
package oracle.opensync.syncagent;

final class ComposeStatus {
    /**
     * Defaults to 1; clear restores that value.
     */
    int prio = 1; /* compose priority */ 
    long startTime;   
    long endTime;  
    Exception ex;
    
    synchronized void afterCompose(Exception ex) {
        endTime = System.currentTimeMillis();
        this.ex = ex;
    }

    /* resets the status at the start of a compose */
    synchronized void beforeCompose(int prio) {
        startTime = System.currentTimeMillis();
        endTime = 0;
        this.prio = prio;
        ex = null;
    }
    
    void clear() {
        prio = 1;
        startTime =0;
        endTime = 0;
        ex = null;
    }

    synchronized ComposeStatus copy() {
        ComposeStatus cst = new ComposeStatus();
        cst.prio = prio;
        cst.startTime = startTime;
        cst.endTime = endTime;
        cst.ex = ex;
        return cst;
    }
}
