package fr.pcsoft.wdjava.core;

/**
 * Reçoit un résultat calculé pour l'appelant.
 */
public interface Callback<T>
{
	void onResult(T result);
}
