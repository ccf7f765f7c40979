package fr.pcsoft.wdjava.ui.utils;

import java.text.Normalizer;
import java.util.Locale;

/**
 * WL names (windows, controls) compare without case nor accents: "Contrôle" is "CONTROLE".
 */
public class NomWL
{
	public static String sansAccent(final String strNom)
	{
		// NFD splits "ô" into "o" plus a combining mark, and \p{M} removes the mark.
		return Normalizer.normalize(strNom, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
	}

	public static boolean egaux(final String strNom1, final String strNom2)
	{
		// Locale.ROOT keeps lower-casing the same on every device, including Turkish ones where
		// "I" would otherwise not become "i".
		return sansAccent(strNom1).toLowerCase(Locale.ROOT).equals(sansAccent(strNom2).toLowerCase(Locale.ROOT));
	}
}
