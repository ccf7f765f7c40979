package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.Allocator;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

import java.util.Arrays;
import java.util.List;

/**
 * Paramètres des procédures WL : la procédure voit chaque argument avec le type qu'elle déclare.
 */
public class WDParametre
{
	/**
	 * Membership is by exact class, so a subclass of one of these is not copied.
	 */
	private static final List<Class<?>> VALEURS_SIMPLES = Arrays.<Class<?>>asList(WDBooleen.class, WDEntier.class, WDEntier8.class,
			WDMonetaire.class, WDReel.class, WDChaineU.class, WDChaine.class, WDDate.class, WDHeure.class, WDDateHeure.class,
			WDDuree.class);

	/**
	 * Un argument du type déclaré est passé tel quel (par référence), un autre est converti dans une
	 * nouvelle variable du type déclaré.
	 * 
	 * @param indice rang du paramètre, à partir de 1
	 * @param local vrai pour toujours travailler sur une copie
	 * @param type code de type WL : 1 booléen, 8 entier, 9 entier sur 8 octets, 10 monétaire, 12 réel,
	 *        16 chaîne, 24 date, 26 date-heure
	 */
	public static WDObjet traiterParametre(final WDObjet valeur, final int indice, final boolean local, final int type)
	{
		final WDObjet parametre = nouvelleVariable(type);
		if (parametre == null)
		{
			WDErreurManager.declencherErreur("Paramètre " + indice + " : type " + type + " inconnu.");
		}
		// A missing argument gets a fresh variable of the declared type with its default value.
		if (valeur == null)
		{
			return parametre;
		}
		// The class must match exactly. Then the caller's own object is returned, and writes made
		// by the procedure are seen by the caller. With local set, a copy is always made.
		if (!local && valeur.getClass() == parametre.getClass())
		{
			return valeur;
		}
		try
		{
			// The conversion is done by the declared type. A WDException it raises becomes a WL
			// error that names the parameter's rank.
			parametre.setValeur(valeur);
		}
		catch (WDException e)
		{
			WDErreurManager.declencherErreur("Paramètre " + indice + " : " + e.getMessage());
		}
		return parametre;
	}

	/**
	 * Paramètre objet (structure, instance de classe, position géographique...) : l'argument doit
	 * tenir un objet de cette classe.
	 */
	public static WDObjet traiterParametreClasse(final WDObjet valeur, final int indice, final boolean local, final Class<?> classe,
			final int type)
	{
		if (valeur == null || valeur.checkType(classe) == null)
		{
			WDErreurManager.declencherErreur("Le paramètre " + indice + " n'est pas de type " + classe.getSimpleName() + ".");
		}
		return valeur;
	}

	/**
	 * Paramètre tableau : l'argument doit être un tableau.
	 */
	public static WDObjet traiterParametreTableau(final WDObjet valeur, final int indice, final boolean local, final int[] dimensions,
			final int typeElement, final IWDAllocateur allocateur)
	{
		if (valeur == null || valeur.checkType(WDTableauSimple.class) == null)
		{
			WDErreurManager.declencherErreur("Le paramètre " + indice + " n'est pas un tableau.");
		}
		return valeur;
	}

	/**
	 * Arguments d'une procédure exécutée plus tard ou dans un autre thread : les valeurs simples sont
	 * copiées, la procédure les voit telles qu'elles étaient à l'appel.
	 */
	public static void traiterParametreTraitementNonBloquant(final WDObjet[] parametres)
	{
		// The array is changed in place. Null entries stay null.
		for (int i = 0; i < parametres.length; i++)
		{
			if (parametres[i] == null)
			{
				continue;
			}
			// getValeur unwraps the argument, so the copy holds the value and not the wrapper.
			final WDObjet valeur = parametres[i].getValeur();
			// Arrays and objects are not in this list and stay shared with the caller.
			if (VALEURS_SIMPLES.contains(valeur.getClass()))
			{
				try
				{
					// Each simple type needs a public no-argument constructor. If it is missing,
					// IllegalStateException is thrown instead of a WL error.
					final WDObjet copie = valeur.getClass().getConstructor().newInstance();
					copie.setValeur(valeur);
					parametres[i] = copie;
				}
				catch (ReflectiveOperationException e)
				{
					throw new IllegalStateException(e);
				}
			}
		}
	}

	private static WDObjet nouvelleVariable(final int type)
	{
		switch (type)
		{
			case Allocator.BOOLEEN:
				return new WDBooleen();
			case Allocator.ENTIER:
				return new WDEntier();
			case Allocator.ENTIER8:
				return new WDEntier8();
			case Allocator.MONETAIRE:
				return new WDMonetaire();
			case Allocator.REEL:
				return new WDReel();
			case Allocator.CHAINE:
				return new WDChaineU();
			case Allocator.DATE:
				return new WDDate();
			case Allocator.DATEHEURE:
				return new WDDateHeure();
			default:
				return null;
		}
	}
}
