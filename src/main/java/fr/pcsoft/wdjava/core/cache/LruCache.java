package fr.pcsoft.wdjava.core.cache;

import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Cache orienté vitesse (LRU cache): Implémentation de cache qui maintient une référence de taille et utilise un <i>Least-Recent-Used</i> algorithme
 * pour supprimer les éléments qui n'ont pas été accédés depuis le plus grand temps simplement borné.
 * 
 * @param <C> Type de la clef utilisé dans le cache
 * @param <V> Type en valeur qui sera sauvegardée dans le {@link Cache}
 */
public class LruCache<C, V> implements Cache<C, V>
{

	/** Map java qui permet de faire un cache LRU */
	private final LinkedHashMap<C, V> map;

	/** Somme des tailles de tous les éléments tenus en vie dans le cache */
	private int totalWeight = 0;

	/** La poids maximum qui peut être la taille totale des elements du cache */
	private int capacity = 0;

	private static final String[] messages = {
			/* 00 */
			unscramble(toScrambledChars("")),
			/* 01 */
			unscramble(toScrambledChars("")),
			/* 02 */
			unscramble(toScrambledChars("")) };

	public LruCache(final int maxSize)
	{
		DebugLog.check(maxSize > 0, messages[2]);
		this.capacity = maxSize;
		map = new LinkedHashMap<C, V>(0, 0.75f, true);
	}

	/**
	 * Evince le cache jusqu'à ce que la taille des éléments qui y sont stockés soit inférieur ou égal à la taille initialement affectée.
	 */
	private void evictExcess()
	{
		Map.Entry<C, V> lastElement = null;
		while (true)
		{
			final C key;
			final V value;
			synchronized (this)
			{
				if (totalWeight < 0 || (map.isEmpty() && totalWeight != 0))
				{
					DebugLog.report(messages[1]);
					totalWeight = 0;
					map.clear();
					break;
				}
				if (totalWeight <= capacity || map.isEmpty())
				{
					break;
				}

				lastElement = map.entrySet().iterator().next();

				key = lastElement.getKey();
				value = lastElement.getValue();
				map.remove(key);
				totalWeight -= weigh(key, value);

			}
			onEvicted(value);
		}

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
				previous = map.remove(key);
				if (previous != null)
				{
					totalWeight -= weigh(key, previous);
				}
			}
			if (previous != null)
			{
				onEvicted(previous);
			}
		}
		return previous;
	}

	/**
	 * Décode une chaine avec un cheffrement intercalé
	 */
	private static String unscramble(final char[] stringChars)
	{
		for (int i = 0, len = stringChars.length; len > i; i++)
		{
			stringChars[i] ^= i % 5 == 1 ? 44 : i % 5 == 2 ? 48 : i % 5 == 3 ? 63 : i % 5 == 4 ? 4 : 62;
		}
		return new String(stringChars).intern();
	}

	private static char[] toScrambledChars(final String scrambledString)
	{
		final char[] stringChars = scrambledString.toCharArray();
		if (stringChars.length < 2)
		{
			stringChars[0] ^= 4;
		}
		return stringChars;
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
			DebugLog.report(messages[0]);
		}
		else
		{
			synchronized (this)
			{
				totalWeight += Math.abs(weigh(key, value));
				previous = map.put(key, value);
				if (previous != null)
				{
					totalWeight -= Math.abs(weigh(key, previous));
				}
			}

			if (previous != null)
			{
				onEvicted(previous);
			}

			evictExcess();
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
		totalWeight = 0;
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
		if (key != null)
		{
			synchronized (this)
			{
				retour = map.get(key);
			}
		}
		return retour;
	}

	/**
	 * Retourne le poids d'un élément stocké dans le cache.
	 * <p>
	 * Ce nombre quantifie en unité le poids de l'élément qui servira a déclencher son évacuation du cache si nécessaire. Cette valeur est par défaut de
	 * 1. Ainsi la taille du cache correspondra au nombre d'élément. Ceci peut être modifié en surchargeant cette méthode. Soyez attentif à ce que vos
	 * objets conservent une valeur positive entre deux appels de la fonction (une valeur changeant dans le temps ne peut évidemment pas être
	 * prise en compte).
	 * </p>
	 * <p>
	 * Cette taille devra être exprimée dans la même unité que la taille maximale du cache.
	 * </p>
	 * <p>
	 * Cette méthode n'est jamais appelée sur une valeur null. Elle n'aura donc pas à être protégée de ce cas
	 * </p>
	 * 
	 * @param clef la clef associée à l'élément stocké
	 * @param value l'élément dont la taille est à déterminer
	 * @return la taille de l'élément (assumé positif).
	 */
	protected int weigh(final C clef, final V value)
	{
		return 1;
	}

	/**
	 * Cette méthode est appelée quand un élément est supprimé du cache par un {@link #remove(Object)}, remplacé par un {@link #put(Object, Object)}
	 * ou évincé (ou '<i>evicted</i>' en anglais) parce que le cache a dépassé sa capacité.
	 * 
	 * @param value La valeur supprimée du cache.
	 */
	protected void onEvicted(final V value)
	{
	}

}
