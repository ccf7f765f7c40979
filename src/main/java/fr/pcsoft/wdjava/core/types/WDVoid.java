package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Absence de valeur, renvoyée par une procédure qui ne renvoie rien sur ce chemin. Lue, elle vaut
 * une chaîne vide.
 */
public class WDVoid extends WDObjet
{
	private final String m_strNomProcedure;

	public WDVoid(String nomProcedure)
	{
		m_strNomProcedure = nomProcedure;
	}

	@Override
	public String getNomType()
	{
		// The procedure name appears in the type name to show which call returned nothing.
		return "Void (" + m_strNomProcedure + ")";
	}

	@Override
	public String getString()
	{
		return "";
	}
}
