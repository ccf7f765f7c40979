package fr.pcsoft.wdjava.core;

public class BitFlags
{
	/**
	 * @param masque un ou plusieurs bits ; vrai s'ils sont tous présents
	 */
	public static boolean isFlagSet(int valeur, int masque)
	{
		// A zero mask always counts as set.
		return (valeur & masque) == masque;
	}

	/**
	 * @param bit numéro du bit (0 pour le bit de poids faible)
	 */
	public static boolean isBitSet(int valeur, int bit)
	{
		// The shift uses only the low 5 bits of bit, so 32 tests bit 0.
		return (valeur & (1 << bit)) != 0;
	}

	public static int setBit(int valeur, int bit, boolean actif)
	{
		return actif ? valeur | (1 << bit) : valeur & ~(1 << bit);
	}
}
