package fr.pcsoft.wdjava.thread;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Mises à jour d'interface postées depuis un thread et pas encore exécutées.
 */
public class UiUpdater
{
	/**
	 * Each single call is synchronized; iterating the set still needs a lock on it.
	 */
	static final Set<UiUpdateTask> pendingTasks = Collections.synchronizedSet(new HashSet<UiUpdateTask>());
}
