/*
 * Growable float array: add appends and doubles the backing array when it is full, and get reads
 * only indexes below the current size.
 */
package fr.pcsoft.wdjava.core.collection;

import java.util.Arrays;

/**
 * Liste de float qui grandit à la demande.
 */
public class FloatList
{
	private float[] valeurs;

	private int taille = 0;

	public FloatList(int capacite)
	{
		// Capacity is at least 1, because with 0 the doubling in add would give 0 * 2 = 0 and the
		// write would fail.
		valeurs = new float[Math.max(1, capacite)];
	}

	public void add(float valeur)
	{
		if (taille == valeurs.length)
		{
			valeurs = Arrays.copyOf(valeurs, taille * 2);
		}
		valeurs[taille++] = valeur;
	}

	public int size()
	{
		return taille;
	}

	public float get(int index)
	{
		if (index >= taille)
		{
			throw new IndexOutOfBoundsException(String.valueOf(index));
		}
		return valeurs[index];
	}
}
