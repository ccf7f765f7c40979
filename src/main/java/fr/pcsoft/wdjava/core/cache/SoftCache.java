package fr.pcsoft.wdjava.core.cache;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * Cache orienté mémoire : les valeurs sont tenues par des {@link SoftReference} et peuvent être libérées par le ramasse miette lorsque la mémoire
 * vient à manquer.
 * <p>
 * Ce cache n'applique aucune limite de taille : sans suppression explicite, il n'a aucun contrôle sur sa mémoire.
 * </p>
 */
public class SoftCache<C, V> implements Cache<C, V>
{
	private final HashMap<C, SoftReference<V>> map;

	private static final String message;

	static
	{
		message = unscramble(toScrambledChars(""));
	}

	public SoftCache()
	{
		map = new HashMap<C, SoftReference<V>>();
	}

	/**
	 * Décode une chaine avec un cheffrement intercalé
	 */
	private static String unscramble(final char[] stringChars)
	{
		for (int i = 0, len = stringChars.length; len > i; i++)
		{
			stringChars[i] ^= i % 5 == 1 ? 71 : i % 5 == 2 ? 107 : i % 5 == 3 ? 68 : i % 5 == 4 ? 55 : 8;
		}
		return new String(stringChars).intern();
	}

	private static char[] toScrambledChars(final String scrambledString)
	{
		final char[] stringChars = scrambledString.toCharArray();
		if (stringChars.length < 2)
		{
			stringChars[0] ^= 55;
		}
		return stringChars;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.cache.Cache#remove(C)
	 */
	@Override
	public V remove(final C key)
	{
		V previous = null;
		if (key != null)
		{
			synchronized (this)
			{
				if (map.containsKey(key))
				{
					previous = (map.remove(key)).get();
				}
			}
		}
		return previous;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.cache.Cache#put(C, V)
	 */
	@Override
	public V put(final C key, final V value)
	{
		V previous = null;
		if (key == null || value == null)
		{
			DebugLog.report(message);
		}
		else
		{
			synchronized (this)
			{
				if (map.containsKey(key))
				{
					previous = (map.get(key)).get();
				}
				map.put(key, new SoftReference<V>(value));
			}
		}
		return previous;
	}

	/*
	 * (non-Javadoc)
	 * @see fr.pcsoft.wdjava.core.cache.Cache#clear()
	 */
	@Override
	public void clear()
	{
		if (map != null)
		{
			map.clear();
		}
	}

	/**
	 * Permet de rechercher dans le cache la valeur associée a la clef spécifié.
	 * 
	 * @param key la key a rechercher
	 * @return <code>null</code> si la clé ne se retrouve pas dans le cache sinon la valeur correspondante
	 */
	@Override
	public V get(final C key)
	{
		V retour = null;
		// si la référence a été libérée par le ramasse miette, la valeur obtenue est 'null'
		if (key != null)
		{
			synchronized (this)
			{
				if (map.containsKey(key))
				{
					retour = map.get(key).get();
				}
			}
		}
		return retour;
	}

}
