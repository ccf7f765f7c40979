package fr.pcsoft.wdjava.core.datetime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Cache à plusieurs valeurs par clé.
 */
public class WDObjectCache<K, V>
{
	private final Map<K, List<V>> valeurs = new HashMap<K, List<V>>();

	public synchronized void addValue(K cle, V valeur)
	{
		List<V> liste = valeurs.get(cle);
		if (liste == null)
		{
			liste = new ArrayList<V>();
			valeurs.put(cle, liste);
		}
		liste.add(valeur);
	}

	/**
	 * Les valeurs de la clé, null si elle n'en a pas.
	 */
	public synchronized List<V> getValues(K cle)
	{
		List<V> liste = valeurs.get(cle);
		// Copies out and in, so callers never share the stored list; an unknown key gives null,
		// not an empty list.
		return liste == null ? null : new ArrayList<V>(liste);
	}

	public synchronized void setValues(K cle, List<V> liste)
	{
		valeurs.put(cle, new ArrayList<V>(liste));
	}

	public synchronized void remove(K cle)
	{
		valeurs.remove(cle);
	}
}
