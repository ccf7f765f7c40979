package fr.pcsoft.wdjava.ui.champs.table.colonne;

/**
 * A column of texts that wrap over several lines.
 */
public class WDColonneTexteMultiLigne extends WDColonne
{
	@Override
	protected boolean isMultiLigne()
	{
		// The cells wrap, and their typing field accepts line breaks.
		return true;
	}
}
