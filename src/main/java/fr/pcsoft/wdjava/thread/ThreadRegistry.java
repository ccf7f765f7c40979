/*
 * Tracks threads for an owner; ThreadManager adds window-owned threads and removes them.
 */
package fr.pcsoft.wdjava.thread;

public interface ThreadRegistry {

	void enregistrerThread(ManagedThread thd);
	void stopperThread(int delai);
	void supprimerThread(ManagedThread thd);

}
