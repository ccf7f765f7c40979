package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * Variable de type Couleur : la valeur entière d'une couleur WL (rouge dans l'octet de poids faible).
 */
public class WDCouleurWL extends WDEntier
{
	public WDCouleurWL()
	{
		super();
	}

	@Override
	public String getNomType()
	{
		// Type name that WL reports for such a variable.
		return "Couleur";
	}
}
