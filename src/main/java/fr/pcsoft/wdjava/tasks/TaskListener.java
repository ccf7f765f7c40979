/*
 * Callbacks a task fires with its id on start, stop and release.
 */
package fr.pcsoft.wdjava.tasks;

public interface TaskListener
{
	void onStarted(int id);

	void onStopped(int id);

	void onCompleted(int id);
}
