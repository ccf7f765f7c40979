package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;

/**
 * Classe WL. Les classes générées décrivent leurs membres par getMembreByName (nom en minuscules
 * sans accents) et getMembreByIndex, en chaînant sur la classe mère ; x.get("membre") s'en sert.
 */
public abstract class WDClasse extends WDObjet
{
	/**
	 * Description d'un membre, remplie par getMembreByIndex.
	 */
	public static class Membre
	{
		public WDObjet m_refMembre;
		public String m_strNomMembre;
		public boolean m_bStatique;
		public String m_strNomMembreWL;
		public boolean m_bSerialisable;
	}

	public WDClasse()
	{
	}

	@Override
	public String getNomType()
	{
		// The type name is the simple name of the Java class.
		return getClass().getSimpleName();
	}

	@Override
	public boolean isObjetAPCode()
	{
		return true;
	}

	protected WDObjet getMembreByName(String sNomMembre)
	{
		return null;
	}

	protected boolean getMembreByIndex(int nIndice, Membre membre)
	{
		return false;
	}

	protected WDPropriete getProprieteByName(String sNomPropriete)
	{
		return null;
	}

	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		return null;
	}

	protected void destructeur()
	{
	}

	public void initExecMethodeClasse(String nomMethode)
	{
		// Paired with finExecMethodeClasse, which pops the context pushed here.
		WDAppelContexte.empiler(nomMethode, this, null, null, 0);
	}

	public void finExecMethodeClasse()
	{
		WDAppelContexte.depiler();
	}

	public void initExecConstructeurClasse()
	{
		WDAppelContexte.empiler("Constructeur", this, null, null, 0);
	}

	public void finExecConstructeurClasse()
	{
		WDAppelContexte.depiler();
	}

	/**
	 * Membre ou propriété par son nom WL, sans tenir compte de la casse ni des accents.
	 */
	@Override
	public WDObjet get(String nom)
	{
		// The name is normalized once for both lookups; a member wins over a property of the same
		// name.
		String cle = sansCasseNiAccent(nom);
		WDObjet membre = getMembreByName(cle);
		if (membre == null)
		{
			membre = getProprieteByName(cle);
		}
		if (membre == null)
		{
			throw erreurNonSupporte("." + nom);
		}
		return membre;
	}

	/**
	 * Affecter un objet en copie les membres non statiques.
	 */
	@Override
	public void setValeur(WDObjet valeur)
	{
		// getValeur() unwraps, so an instance holding a class object copies from that object.
		WDObjet v = valeur.getValeur();
		if (!(v instanceof WDClasse))
		{
			throw erreurNonSupporte("= " + v.getNomType());
		}
		WDClasse source = (WDClasse) v;
		Membre m = new Membre();
		// The same Membre is refilled on each pass; the walk stops at the first index that returns
		// false.
		for (int i = 0; getMembreByIndex(i, m); i++)
		{
			// Static members are shared and are left out of the copy.
			if (!m.m_bStatique)
			{
				// Matched by WL name, so a source of another class gives only the members it also
				// has; the others keep their values.
				WDObjet s = source.getMembreByName(sansCasseNiAccent(m.m_strNomMembreWL));
				// Skips a member that is the very object being copied, so a value is never
				// assigned onto itself.
				if (s != null && s != m.m_refMembre)
				{
					m.m_refMembre.setValeur(s);
				}
			}
		}
	}
}
