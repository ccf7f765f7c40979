package oracle.opensync.syncagent;

import oracle.opensync.util.MessageBundle;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.PropertiesManager;

/**
 * Provides control interface to the background service (agent).
 * <p>
 * Methods that need a running agent throw a <code>BGException</code> when the agent
 * is not running.
 */
public final class BGSession implements BGExceptionConstants, BGMessageConstants {
    /** 
     * Properties manager entry which disables the agent when set <code>true</code>.
     * It is set by the <code>enableAgent</code> method.
     */
    public static final String DISABLE_PROP = "BGSYNC.DISABLE";
    
    private Platform p;
    
    /**
     * Constructs a new <code>BGSession</code> object and initializes it.
     * 
     * @throws BGException if the initialization fails.
     */
    public BGSession() throws BGException {
        // The cached properties are dropped first so a session sees values written by other
        // components, such as the disable flag.
        PropertiesManager.clearCache();
        p = Platform.getInstance();
    }
    
    /**
     * Wraps any failure as a BGException with code -12507, but passes an existing BGException
     * through so its own code is kept.
     */
    private BGException bgError(Exception ex) {
        if (ex instanceof BGException) {
            return (BGException)ex;
        }
        return new BGException(INTERNAL_ERROR, ex);
    }
    
    /**
     * Error reported when an operation needs a running agent, naming the stopped status (code 0)
     * as the current state.
     */
    private BGException errStopped() {
        return new BGException(OPERATION_NOT_ALLOWED, BGAgentStatus.statusName(0));
    }
    
    /**
     * Adds a message handler to receive all log messages from the agent.
     * 
     * @param h message handler to be added.
     * @throws BGException in case of error.
     * @see #removeMessageHandler
     */
    public void addMessageHandler(BGMessageHandler h) throws BGException {
        try {
            // The agent instance is looked up again on every call instead of being cached, so the
            // session follows agent restarts.
            BGAgent a = p.getAgentInstance();
            // A terminated agent still counts as stopped here, because its handler list would no
            // longer receive messages.
            if (a == null || a.isTerminated()) {
                throw errStopped();
            }
            a.addLogHandler(h);
        } catch (Exception ex) {
            throw bgError(ex);
        }
    }
    
    /**
     * Returns a boolean value signaling whether the agent is enabled. Another component may
     * disable the agent using <code>enableAgent</code>. On the RIM platform this always
     * returns <code>false</code>.
     * 
     * @return <code>true</code> if the agent is enabled.
     * @throws BGException in case of error.
     * @see #enableAgent
     */
    public boolean agentEnabled() throws BGException {
        // This check comes before the property read, so on RIM the stored flag is ignored
        // entirely.
        if (PlatformFactory.getPlatformName().equals("RIM")) {
            return false;
        }
        try {
            return !PropertiesManager.getInstance().getBoolean(DISABLE_PROP);
        } catch (Exception ex) {
            throw bgError(ex);
        }
    }
    
    /**
     * Terminates the session. This does nothing; the agent is not stopped by this method.
     */
    public void close() {}
    
    /**
     * Enables or disables the agent. If the agent is disabled, it's stopped by this call.
     * 
     * @param enable <code>true</code> to enable the agent, <code>false</code> to disable. 
     * @throws BGException in case of error.
     * @see #agentEnabled
     */
    public void enableAgent(boolean enable) throws BGException {
        try {
            // Stopping happens before the flag is saved; if shutdown throws, the disable flag is
            // never written.
            if (!enable) {
                stop();
            }
            PropertiesManager pm = PropertiesManager.getInstance();
            // The property stores the inverse of the argument, so true means disabled, and it is
            // persisted at once.
            pm.setBoolean(DISABLE_PROP, !enable);
            pm.save();
        } catch (Exception ex) {
            throw bgError(ex);
        }
    }
    
    /**
     * Returns the current agent status.
     * 
     * @return current agent status
     * @throws BGException in case of error.
     * @see BGAgentStatus
     */
    public BGAgentStatus getAgentStatus() throws BGException {
        try {
            BGAgentStatus status;
            BGAgent a = p.getAgentInstance();
            // With no agent a stopped status is built locally, using the platform process data and
            // -1 for both numeric fields.
            if (a == null) {
                String str = MessageBundle.getMainBundle().getString(UNKNOWN);
                status = new BGAgentStatus(0, p.getAppName(), p.getProcessId(),
                    str, str, -1, -1); 
            } else {
                status = a.getStatus();
            }
            return status;
        } catch (Exception ex) {
            throw bgError(ex);
        }
    }
    
    /**
     * Returns the current agent status code.
     * 
     * @return current agent status code
     * @throws BGException in case of error.
     * @see BGAgentStatus
     * @see #getAgentStatus
     */
    public int getAgentStatusCode() throws BGException {
        try {
            BGAgent a = p.getAgentInstance();
            // A missing agent is reported as 0, the stopped code.
            return (a == null) ? 0 : a.getStatusCode();
        } catch (Exception ex) {
            throw bgError(ex);
        }
    }
    
    /**
     * Returns the fatal exception responsible for agent failure, or <code>null</code>
     * if the agent is not running.
     * 
     * @return fatal error
     * @throws BGException in case of error.
     */
    public BGException getFatalError() throws BGException {
        try {
            BGAgent a = p.getAgentInstance();
            // Unlike most calls here, no agent yields null instead of an exception.
            return (a != null) ? a.getFatalError() : null;
        } catch (Exception ex) {
            throw bgError(ex);
        }
    }
    
    /**
     * @return the status of the current or last synchronization.
     * @throws BGException in case of error.
     * @see BGSyncStatus
     */
    public BGSyncStatus getSyncStatus() throws BGException {
        try {
            BGAgent a = p.getAgentInstance();
            // Only a null agent is rejected; a terminated agent still returns its last sync
            // status.
            if (a == null) {
                throw errStopped();
            }
            return a.getSyncStatus();
        } catch (Exception ex) {
            throw bgError(ex);
        }
    }
            
    /**
     * Pauses the agent.
     * 
     * @throws BGException in case of error.
     */
    public void pause() throws BGException {
        try {
            BGAgent a = p.getAgentInstance();
            if (a == null) {
                throw errStopped();
            }
            a.pause();
        } catch (Exception ex) {
            throw bgError(ex);
        }
    }
    
    /**
     * Removes a message handler from receiving messages from the agent.
     * 
     * @param h message handler to be removed.
     * @throws BGException in case of error.
     * @see #addMessageHandler
     */
    public void removeMessageHandler(BGMessageHandler h) throws BGException {
        try {
            BGAgent a = p.getAgentInstance();
            if (a == null || a.isTerminated()) {
                throw errStopped();
            }
            a.removeLogHandler(h);
        } catch (Exception ex) {
            throw bgError(ex);
        }
    }
    
    /**
     * Resumes the agent.
     * 
     * @throws BGException in case of error.
     */
    public void resume() throws BGException {
        try {
            // The cache is cleared so the resumed agent and later reads see freshly stored
            // properties.
            PropertiesManager.clearCache();
            BGAgent a = p.getAgentInstance();
            if (a == null) {
                throw errStopped();
            }
            a.resume();
        } catch (Exception ex) {
            throw bgError(ex);
        }
    }
      
            
    /**
     * Shows the agent UI.
     * 
     * @throws BGException in case of error.
     */
    public void showUI() throws BGException {
        try {
            BGAgent a = p.getAgentInstance();
            if (a == null) {
                throw errStopped();
            }
            a.showUI();
        } catch (Exception ex) {
            throw bgError(ex);
        }
    }
    
    /**
     * Starts the agent. If no agent is running, a new one is started provided the agent
     * is enabled.
     * 
     * @throws BGException in case of error.
     * @see #stop
     */
    public void start() throws BGException {
        try {
            // Clearing the cache lets agentEnabled below see a disable flag saved by another
            // process.
            PropertiesManager.clearCache();
            
            BGAgent a = p.getAgentInstance();
            // A terminated agent is replaced by a new one instead of being restarted, and only
            // when it is enabled.
            if ((a == null) || a.isTerminated()) {
                if (!agentEnabled()) {
                    // Refused start: the agent is disabled.
                    throw new BGException(AGENT_DISABLED);
                }
                p.startAgent();
            } else {
                a.start();
            }
        } catch (Exception ex) {
            throw bgError(ex);
        }
    }

    /**
     * Stops the agent.
     * 
     * @throws BGException in case of error.
     * @see #start
     */
    public void stop() throws BGException {
        try {
            BGAgent a = p.getAgentInstance();
            // Stopping an absent agent is a no-op, so stop is safe to call more than once.
            if (a != null) {
                a.shutdown();
            }
        } catch (Exception ex) {
            throw bgError(ex);
        }
    }
    
    /**
     * Waits for agent to reach specified status. Returns when agent transitions to specified status.
     * <p>
     * An attempt to wait for a status other than stopped while the agent is not running
     * results in an exception being thrown.
     * 
     * @param status status code against which to check the agent status
     * @throws InterruptedException if this thread was <code>interrupt</code>ed while waiting for state change.
     * @throws BGException in case of error.
     * @see BGAgentStatus
     */
    public void waitForStatus(int status) throws BGException, InterruptedException {
        // -1 means wait with no time limit.
        waitForStatus(status, -1);
    }
    
    /**
     * Waits for agent to reach specified status. Same as {@link #waitForStatus 
     * waitForStatus(status)} except that a maximum wait time is given.
     * 
     * @param status status code against which to check the agent status
     * @param maxWaitTime maximum time to wait in milliseconds or -1 for no expiration
     * @return <code>true</code> if the agent reached the status
     * @throws InterruptedException if this thread was <code>interrupt</code>ed while waiting for state change.
     * @throws BGException in case of error.
     * @see BGAgentStatus
     */
    public boolean waitForStatus(int status, long maxWaitTime) throws BGException, InterruptedException {
        try {
            BGAgent a = p.getAgentInstance();
            if (a == null) {
                // Waiting for stopped (0) with no agent succeeds at once; any other status cannot
                // be reached.
                if (status == 0) {
                    return true;
                }
                throw errStopped();
            }
            return a.waitForStatus(status, maxWaitTime);
        } catch (InterruptedException ex) {
            throw ex;
        } catch (Exception ex) {
            throw bgError(ex);
        }
    }
}
