package fr.pcsoft.wdjava.core.types.database;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Source de données (résultat de requête). Le remplissage et la lecture des lignes viennent des
 * fonctions HF.
 */
public class WDSourceDonnees extends WDObjet
{
	private String m_strNomSource;

	public WDSourceDonnees()
	{
		m_strNomSource = "";
	}

	public WDSourceDonnees(String nomSource)
	{
		m_strNomSource = nomSource != null ? nomSource : "";
	}

	@Override
	public String getNomType()
	{
		return "Source de données";
	}

	@Override
	public String getNom()
	{
		return m_strNomSource;
	}

	public String getNomSource()
	{
		return m_strNomSource;
	}

	public void setNomSource(String nomSource)
	{
		m_strNomSource = nomSource != null ? nomSource : "";
	}
}
