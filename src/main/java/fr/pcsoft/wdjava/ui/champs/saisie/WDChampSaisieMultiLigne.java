/*
 * Multi-line edit field: top-anchored text, with Enter adding lines.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

public class WDChampSaisieMultiLigne extends WDChampSaisie
{
	@Override
	protected boolean isMultiLigne()
	{
		return true;
	}
}
