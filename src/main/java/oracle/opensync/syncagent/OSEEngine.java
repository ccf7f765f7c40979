package oracle.opensync.syncagent;

import oracle.opensync.ose.OSEException;
import oracle.opensync.ose.OSESession;
import oracle.opensync.osp.Database;
import oracle.opensync.util.StringList;

/**
 * Merge Services access to OSESession's methods
 *
 */
class OSEEngine extends OSESession {
    /**
     *Constructor
     *@throws OSEException OSEException if the session cannot be created
     */
	OSEEngine() throws OSEException {
		super();
	}

    /**
     * Obtains the list of BG databases
     * @return list of BG databases
     */
	public StringList getBGDBs() {
		return super.getBGDBs();
	}

    /**
     * Obtains list of BG publications of the given database
     * @param name the variant database name
     * @return list of BG publications
     * @throws OSEException OSEException if a server error occurs caused
     *  by either communication breakdown such as network timeout; or server
     *  exceptions such as invalid/unauthorized login
     */
	public StringList getBGPubs(final String name) throws OSEException {
		return super.getBGPubs(name);
	}

	/**
	 * Obtains variant database name
	 * @param name the variant database name
	 * @return variant database name
	 * @throws OSEException OSEException if a server error occurs caused by
	 *  either communication breakdown such as network timeout;
	 *  or server exceptions such as invalid/unauthorized login
	 */
	public String getDBName(final String name) throws OSEException {
		return super.getDBName(name);
	}

	/**
	 * Obtains database
	 * @param name the variant database name
	 * @return the database
	 * @throws Exception
	 */
	public Database getOspDB(final String name) throws Exception {
		return super.getOspDB(name);
	}

	/**
	 * Locks the Foreground session's mutex to ensure that
	 * the Background engine won't work.
	 * @throws InterruptedException
	 */
	public void lockFG() throws InterruptedException {
		getFGMutex().lock();
	}

	/**
	 * Unlocks the Foreground session's mutex to allow
	 * the Background engine can work again.
	 */
	public void unlockFG() {
		getFGMutex().unlock();
	}

}
