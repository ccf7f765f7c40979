package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.context.ExecutionContext;
import fr.pcsoft.wdjava.database.hf.HFThreadData;

public interface ManagedThread {
	final public static int STATE_NEW = 0;
	final public static int STATE_DEAD = -1;
	final public static int STATE_RUNNING = 1;

	ManagedThread getParent();
	void setTag(HFThreadData newTag);

	boolean isStopped(int timeout);

	/** Retourne les données du thread **/
	<T extends HFThreadData> T getData();

	/**
	 * Référence vers le ThreadRegistry associé au thread.
	 **/
	ThreadRegistry getRegistry();
	ExecutionContext getContext();
	void release();
}
