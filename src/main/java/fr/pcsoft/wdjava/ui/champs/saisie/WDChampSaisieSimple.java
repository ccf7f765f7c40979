/*
 * Single-line edit field: text centred vertically, no multi-line input flag.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

public class WDChampSaisieSimple extends WDChampSaisie
{
	@Override
	protected boolean isMultiLigne()
	{
		return false;
	}
}
