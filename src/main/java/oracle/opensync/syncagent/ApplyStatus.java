/*
 * Holds the start time, end time and exception of one apply: beforeApply resets them, afterApply
 * records the end and the exception, and copy takes a matching snapshot under the lock.
 */
package oracle.opensync.syncagent;

class ApplyStatus{
	long startTime, endTime;
	Exception ex;
	
	synchronized void afterApply(Exception ex){
		endTime = System.currentTimeMillis();
		this.ex = ex;
	}
	
	synchronized void beforeApply(){
		startTime = System.currentTimeMillis();
		endTime = 0;
		ex = null;
	}
	
	void clear(){
		startTime = endTime = 0;		
		ex = null;		
	}
	
	synchronized ApplyStatus copy(){
		ApplyStatus status = new ApplyStatus();
		status.startTime = startTime;
		status.endTime = endTime;
		status.ex = ex;
		return status;
	}
}
