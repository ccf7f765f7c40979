package fr.pcsoft.wdjava.core.cache;

/**
 * Cache de valeurs par clef.
 * 
 * @param <C> type de la clef
 * @param <V> type de la valeur
 */
public interface Cache<C, V>
{
	/**
	 * Thread-safety and eviction are left to each implementation.
	 */
	V get(C key);

	V put(C key, V value);

	V remove(C key);

	void clear();
}
