package oracle.opensync.syncagent;

import oracle.opensync.util.Debug;
import oracle.opensync.util.Event;
import oracle.opensync.util.FileLogHandler;
import oracle.opensync.util.Files;
import oracle.opensync.util.LogHandler;
import oracle.opensync.util.LogWriter;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.PropertiesManager;
import oracle.opensync.util.TaskScheduler;

/**
 * Runs commands on its own worker thread; public calls only set a pending state and post a
 * command, and the thread completes the move to the final state.
 */
public class BGAgent implements Runnable, BGMessageConstants, BGExceptionConstants{

	/**
	 * Command codes passed from the public methods to the worker thread; NONE means no command is
	 * waiting.
	 */
	private static final int START = 0, STOP = 1, PAUSE = 2, RESUME = 3, NONE = -1;
	private static final String LOG_DIR = "bglog";	
	
	Platform p;
	BGUI ui;
	LogWriter lw;
	private BGException ex, fatalEx;
	TaskScheduler ts;
	NetworkManager netMgr;
	PowerManager pwrMgr;
	BGEngine eng;
	/**
	 * evc signals a posted command; evr, evp and evs are set once running, paused and stopped are
	 * reached.
	 */
	private Event evc, evr, evp, evs;
	private int state, cmd;
	private FileLogHandler fh;
	private boolean isShutdown;
	
	/**
	 * The worker thread is started last, after every member it uses has been set up.
	 */
	public BGAgent() throws Exception{	
		state = BGAgentStatus.STOPPED;
		cmd = NONE;
		evc = new Event();
		evr = new Event();
		evp = new Event();
		evs = new Event();
		p = Platform.getInstance();
		FormApp uiContext = p.getFormApp();
		ui = new BGUI(uiContext);
		uiContext.setUI(ui);
		lw = new LogWriter("syncagent");
		lw.setTraceOn(PropertiesManager.getInstance().getBoolean("BGSYNC.TRACE"));
		ts = new TaskScheduler();
		ts.init(lw);
		netMgr = p.getNetworkManager();
		pwrMgr = p.getPowerManager();
		eng = new BGEngine(this);		
		netMgr.init(this);
		pwrMgr.init(this);
		ui.init(this);		
		(new Thread(this)).start();
	}
	
	private final synchronized void chkDefunct() throws BGException{
		if (fatalEx != null) 
			throw fatalEx;
	}
	
	/**
	 * A command error is ignored when waiting for STOPPED, since such an error leads to a
	 * shutdown; a fatal error always throws.
	 */
	private final synchronized void chkError(int status) throws BGException{
		if (ex != null && status != BGAgentStatus.STOPPED)
			throw ex;		
		if (fatalEx != null)
			throw fatalEx;							
	}

	/**
	 * The engine is stopped outside the lock so status calls are not blocked while sync tasks end.
	 */
	private void doPause() throws Exception{
		eng.stopSyncTasks();
		eng.clear();
		synchronized(this){
			Debug.check(state == BGAgentStatus.PAUSE_PENDING);
			setState(BGAgentStatus.PAUSED);
			evp.set();		
			lw.write(0, AGENT_PAUSED);
		}
	}
	
	private void doResume() throws Exception{
		eng.init();
		synchronized(this){
			Debug.check(state == BGAgentStatus.RESUME_PENDING);
			setState(BGAgentStatus.RUNNING);
			evr.set();
			lw.write(0, AGENT_RESUMED);
		}		
	}
	
	/**
	 * The scheduler is drained before the state changes so no task runs after STOPPED is reported.
	 */
	private void doShutdown() throws Exception{
		eng.stopSyncTasks();
		eng.clear();
		ts.shutdown();
		ts.awaitTermination();
		synchronized(this){
			// An error path may arrive here from any state, so the pending-state check is skipped
			// when ex is set.
			Debug.check(ex != null || state == BGAgentStatus.STOP_PENDING);
			setState(BGAgentStatus.STOPPED);
			ui.close();
			lw.write(0, AGENT_STOPPED);
			fh.close();
			p.stopAgent();
			isShutdown = true;
		}		
	}
	
	private void doStart() throws Exception{
		LogHandler lh = PlatformFactory.getInstance().getDebugLogHandler();
		if (lh != null)
			lw.addHandler(lh);		
		Files files = PlatformFactory.getInstance().getFiles();
		fh = new FileLogHandler(files.makePath(files.getOpenSyncHome(), LOG_DIR));
		lw.addHandler(fh);
		eng.init();
		synchronized(this){
			Debug.check(state == BGAgentStatus.START_PENDING); 
			setState(BGAgentStatus.RUNNING);
			evr.set();
			lw.write(0, AGENT_STARTED);
		}					
	}
	
	/**
	 * Resets evc under the lock, so a command posted after this call sets it again and is not
	 * lost.
	 */
	private synchronized int getCmd(){
		evc.reset();
		int res = cmd;
		cmd = NONE;
		return res;
	}
	
	/**
	 * Both waiting events are set so callers blocked in waitForStatus wake and see the error
	 * through chkError.
	 */
	private void handleCmdError(int errCode, Exception cause) throws Exception{
		synchronized(this){
			ex = new BGException(errCode, cause);
			ui.invokeShowError(ex);
		}
		evr.set();
		evp.set();
		lw.write(cause, errCode);
		if (errCode == STOP_FAILED)
			throw cause; // a failed stop is rethrown instead of shutting down again
		else
			doShutdown();
	}	
	
	/**
	 * Called only from synchronized methods; only one command may be pending at a time.
	 */
	private void invokeCmd(int cmd){
		Debug.check(this.cmd == NONE);
		this.cmd = cmd;
		ex = null;
		evr.reset();
		evp.reset();
		evc.set();		
	}

	private final void setState(int status){
		state = status;
		ui.invokeUpdateAgentStatus();
	}
	
	/** 
	 * Adds a message handler to the list of handlers to be notified when a log message is produced.  
     * @param handler log message handler to notify
     * @exception BGException agent defunct
	 */
	public void addLogHandler(BGMessageHandler handler) throws BGException{
		chkDefunct();
		lw.addHandler(handler);		
	}
	
	/**
	 * Retrieves the exception which caused a fatal error. Once the error condition occurs, 
	 * methods that check the agent state throw this exception.
	 * @return  Exception which caused agent to halt, or <b>null</b> if a fatal error has not occurred.
	 */
	public synchronized BGException getFatalError(){
		return fatalEx;
	}
	
	/** 
	 * Retrieves the status of the synchronization agent.  If a fatal error occurs this method
	 * will return a status with status code BGAgentStatus.DEFUNCT.  All other status attributes will
	 * be left blank. 
	 * @return SyncAgent status
	 */
	public synchronized BGAgentStatus getStatus(){
		BGAgentStatus status;
		if (fatalEx == null){
			String user = eng.getSyncUser();		
			BGNetworkStatus nstat = netMgr.getCurrentStatus();
			BGPowerStatus pstat = pwrMgr.getCurrentStatus();
			status = new BGAgentStatus(state, p.getAppName(), p.getProcessId(), user, 
					nstat.networkName, nstat.networkSpeed, pstat.batteryLevel);
		}
		else{ //fatalEx != null
			status = new BGAgentStatus(BGAgentStatus.DEFUNCT, null, 0, null, null, 0, 0);
		}
		return status;		
	}
	
	/** 
	 * Retrieves the status code of the synchronization agent.  This method can be used
	 * to check for fatal errors.  If a fatal error occurs this method will return 
	 * BGAgentStatus.DEFUNCT.  getFatalError() may then be called to obtain a
	 * reference to the exception. 
	 * @return SyncAgent status code
	 */	
	public synchronized int getStatusCode(){
		return state;
	}
	
	/**
	 * Retrieves the sync status from the sync engine.
	 * @return sync status for each sync table
	 * @exception BGException agent defunct
	 */	
	public BGSyncStatus getSyncStatus() throws BGException{
		chkDefunct();
		return eng.getBGSyncStatus();
	}
	
	public synchronized boolean isTerminated(){
		return isShutdown;
	}
	
	/** 
	 * Pauses the synchronization agent.  Pausing stops the sync tasks and clears the data the sync engine 
	 * holds in memory; it is re-initialized when the agent is resumed.
	 * Pause on an already paused agent has no effect. Pause on a stopped agent will throw an exception.
	 * @exception BGException agent defunct
	 */
	public synchronized void pause() throws BGException{
		chkDefunct();
		switch(state){
		case BGAgentStatus.RUNNING:
			setState(BGAgentStatus.PAUSE_PENDING);
			invokeCmd(PAUSE);
			break;
		case BGAgentStatus.PAUSED:
		case BGAgentStatus.PAUSE_PENDING:
			break;
		default:
			throw new BGException(OPERATION_NOT_ALLOWED, BGAgentStatus.statusName(state)); 
		}
	}
	
	/**
	 * The notification must hold the c:, p:, r:, s:, o: and n: tags in that order; each value runs
	 * up to one character before the next tag. The s: and r: values are not used.
	 */
	public synchronized boolean processNotification(String notif) throws BGException{
		chkDefunct();
		String user;
		String data;
		int c, p, r, s, o, n;
		c = notif.indexOf("c:");
		p = notif.indexOf("p:");
		r = notif.indexOf("r:");
		s = notif.indexOf("s:");
		o = notif.indexOf("o:");
		n = notif.indexOf("n:");
		if (c < 0 || p < 0 || r < 0 || s < 0 || o < 0 || n < 0)
			throw new BGException(INVALID_SERVER_NOTIFICATION, notif);
		// The notification is ignored and false returned when it names a different sync user.
		user = notif.substring(c+2, p-1);
		if (!eng.getSyncUser().equals(user)){
			return false;
		}
		data = notif.substring(p+2, r-1);
		// A non-numeric op field throws NumberFormatException instead of a BGException.
		int op = Integer.parseInt(notif.substring(o+2, n-1));
		eng.processServerNotif(data, op);
		return true;
	}
	
	/** 
	 * Removes a message handler from the list of handlers to be notified when a 
	 * log message is produced.
     * @param handler log message handler to notify
     * @exception BGException agent defunct
     * @see #addLogHandler(BGMessageHandler)
	 */
	public void removeLogHandler(BGMessageHandler handler) throws BGException{
		chkDefunct();
		lw.removeHandler(handler);		
	}
	
	/** 
	 * Resumes the synchronization agent after the agent has been paused.
	 * The sync engine is re-initialized.
	 * @exception BGException agent defunct, agent stopped, or invalid pause
	 */
	public synchronized void resume() throws BGException{
		chkDefunct();
		switch(state){
		case BGAgentStatus.PAUSED:
			setState(BGAgentStatus.RESUME_PENDING);
			invokeCmd(RESUME);				
			break;
		case BGAgentStatus.START_PENDING:
		case BGAgentStatus.RUNNING:
		case BGAgentStatus.RESUME_PENDING:
			break;
		default:
			throw new BGException(OPERATION_NOT_ALLOWED, BGAgentStatus.statusName(state)); 
		}
	}
	
	@Override
	public void run(){
		int cmd;
		try{
			while (true){
				evc.await();
				cmd = getCmd();
				// Each command either finishes and loops, or fails and ends the thread once
				// handleCmdError is done.
				switch(cmd){
				case START:
					try{
						doStart();
					}catch(Exception x){
						handleCmdError(START_FAILED, x);
						return;
					}
					break;
				case STOP:
					try{
						doShutdown();
					}catch(Exception x){
						handleCmdError(STOP_FAILED, x);
						return;
					}
					// A successful stop ends the thread, and evs is set in the finally block.
					return;
				case PAUSE:
					try{
						doPause();
					}catch(Exception x){
						handleCmdError(PAUSE_FAILED, x);
						return;
					}
					break;						
				case RESUME:
					try{
						doResume();
					}catch(Exception x){
						handleCmdError(RESUME_FAILED, x);
						return;
					}
					break;
				default:
					Debug.raiseError("Invalid command code set in BGAgent: " + cmd);
				}
			}
		}catch(Throwable x){//fatal error
			synchronized(this){
				fatalEx = new BGException(AGENT_DEFUNCT, x);
				ui.invokeShowError(fatalEx);
				ui.close();
				setState(BGAgentStatus.DEFUNCT);
			}
		}finally{
			// Always set, so a wait for STOPPED returns on every exit path, including a fatal one.
			evs.set(); //send stopped notification
		}
	}
		
	/**
	 * Shows the main form of the sync agent UI.
	 * @exception BGException agent defunct 
	 */
	public void showUI() throws BGException{		
		chkDefunct();
		ui.showMainForm();
	}
	
	/** 
	 * Shuts down the synchronization agent.  After shutdown the agent can be re-started.
	 * Shutdown on a stopped agent has no effect.
	 * @exception BGException agent defunct
	 */
	public synchronized void shutdown() throws BGException{
		chkDefunct();
		switch(state){
		case BGAgentStatus.RUNNING:
		case BGAgentStatus.PAUSED:
			setState(BGAgentStatus.STOP_PENDING);
			invokeCmd(STOP);
			break;
		case BGAgentStatus.STOPPED:
		case BGAgentStatus.STOP_PENDING:
			break;
		default:
			throw new BGException(OPERATION_NOT_ALLOWED, BGAgentStatus.statusName(state)); 
		}
	}
		
	/** 
	 * Starts the synchronization agent.  Start on a paused agent resumes it.
	 * Start on an already running agent has no effect.
	 * @exception BGException agent defunct or agent in a state that cannot be started
	 */
	public synchronized void start() throws BGException{
		chkDefunct();
		switch(state){
		case BGAgentStatus.STOPPED:
			setState(BGAgentStatus.START_PENDING);
			invokeCmd(START);				
			break;
		// Start on a paused agent is handled as a resume.
		case BGAgentStatus.PAUSED:
			setState(BGAgentStatus.RESUME_PENDING);
			invokeCmd(RESUME);				
			break;
		case BGAgentStatus.START_PENDING:
		case BGAgentStatus.RUNNING:
		case BGAgentStatus.RESUME_PENDING:
			break;
		default:
			throw new BGException(OPERATION_NOT_ALLOWED, BGAgentStatus.statusName(state)); 
		}
	}

	/** 
	 * Waits for the agent to reach the given status code (STOPPED, RUNNING or PAUSED).  Can be used by the caller 
	 * to wait for asynchronous status transitions such as the shutdown of the agent. 
	 * If the status is not reached within the timeout period then this method returns <b>false</b>.
	 * @param statusCode agent status code to wait for
	 * @param timeout maximum time to wait in milliseconds
	 * @exception InterruptedException
	 * @exception BGException agent error
	 */
	public boolean waitForStatus(int statusCode, long timeout) throws BGException, InterruptedException{
		chkError(statusCode);
		boolean res;
		switch(statusCode){
		case BGAgentStatus.STOPPED:
			res = evs.await(timeout);
			break;
		case BGAgentStatus.PAUSED:
			res = evp.await(timeout);
			break;
		case BGAgentStatus.RUNNING:
			res = evr.await(timeout);
			break;
		default:
			throw new BGException(INVALID_WAIT_STATUS, BGAgentStatus.statusName(state));
		}
		chkError(statusCode);
		return res;
	}
	
}
