package fr.pcsoft.wdjava.ui.color;

import java.util.HashMap;
import java.util.Map;

/**
 * Couleur WL : rouge dans l'octet de poids faible, puis vert, bleu et opacité.
 */
public class WDColor
{
	private static final WDColor NOIR = new WDColor(0, 0, 0, 255);
	// Couleurs prédéfinies, par valeur
	private static final Map<Integer, WDColor> s_predefinies = new HashMap<Integer, WDColor>();
	static
	{
		s_predefinies.put(NOIR.getValue(), NOIR);
	}

	private final int m_nValeur;

	public WDColor(int nValeur)
	{
		m_nValeur = nValeur;
	}

	public WDColor(int r, int g, int b, int a)
	{
		// Example: r 255, g 0, b 0, a 255 gives 0xFF0000FF, with red in the low byte.
		this((a << 24) | ((b & 0xFF) << 16) | ((g & 0xFF) << 8) | (r & 0xFF));
	}

	public int getValue()
	{
		return m_nValeur;
	}

	/**
	 * La couleur prédéfinie de cette valeur, null s'il n'y en a pas.
	 */
	public static WDColor lookup(int nValeur)
	{
		return s_predefinies.get(nValeur);
	}

	/**
	 * Couleur de tracé par défaut.
	 */
	public static WDColor getDefault()
	{
		return NOIR;
	}
}
