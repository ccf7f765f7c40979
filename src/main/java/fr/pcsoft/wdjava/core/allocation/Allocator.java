/*
 * Creates a new, empty WL variable from a numeric type code, using the code constants below; the
 * same codes drive parameter conversion in WDParametre. allocateWithValue builds on allocate, then
 * fills the variable from a string.
 */
package fr.pcsoft.wdjava.core.allocation;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Variable neuve d'un type WL donné par son code (les codes des paramètres et des éléments de
 * tableau).
 */
public final class Allocator
{
	public static final int BOOLEEN = 1;
	public static final int ENTIER = 8;
	public static final int ENTIER8 = 9;
	public static final int MONETAIRE = 10;
	public static final int REEL = 12;
	public static final int CHAINE = 16;
	public static final int DATE = 24;
	public static final int DATEHEURE = 26;

	private Allocator()
	{
	}

	/**
	 * Each call returns a new instance, so two callers never share a variable. For example,
	 * allocate(12) gives a new WDReel, while allocate(2) reaches the default branch and throws a
	 * WDException naming code 2.
	 */
	public static WDObjet allocate(int nTypeWL)
	{
		switch (nTypeWL)
		{
			case BOOLEEN :
				return new WDBooleen();
			case ENTIER :
				return new WDEntier();
			case ENTIER8 :
				return new WDEntier8();
			case MONETAIRE :
				return new WDMonetaire();
			case REEL :
				return new WDReel();
			case CHAINE :
				return new WDChaineU();
			case DATE :
				return new WDDate();
			case DATEHEURE :
				return new WDDateHeure();
			default :
				throw new WDException("Type WL " + nTypeWL + " non alloué.");
		}
	}

	/**
	 * The string goes through the new variable's setValeur, so conversion and its failures depend
	 * on that type; an unknown code throws before any value is set.
	 */
	public static WDObjet allocateWithValue(int nTypeWL, String valeur)
	{
		WDObjet v = allocate(nTypeWL);
		v.setValeur(valeur);
		return v;
	}
}
