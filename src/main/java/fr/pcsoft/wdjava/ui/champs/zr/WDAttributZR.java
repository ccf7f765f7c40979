package fr.pcsoft.wdjava.ui.champs.zr;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * An attribute of a looper: one value of each row, given in zoneRepeteeAjouteLigne in the order
 * the attributes are declared. It can drive a property of a control of the row (or of a break
 * header). As a WL value it is the value of the current row.
 */
public class WDAttributZR extends WDObjet
{
	private String m_strNom = "";

	private Champ m_champ = null;

	/**
	 * With no property given, the attribute drives the control's value.
	 */
	private EWDPropriete m_propriete = EWDPropriete.PROP_VALEUR;

	private WDZoneRepetee m_zoneRepetee = null;

	/**
	 * Position in the looper's attributes, set by ajouterAttributZR. It is -1 before that, and
	 * getValeur and setValeur need it.
	 */
	private int m_nIndice = -1;

	public void initialiserObjet()
	{
	}

	public void terminerInitialisation()
	{
	}

	public void setNom(final String strNom)
	{
		m_strNom = strNom;
	}

	@Override
	public String getNom()
	{
		return m_strNom;
	}

	public void setChampAssocie(final Champ champ)
	{
		m_champ = champ;
	}

	public Champ getChampAssocie()
	{
		return m_champ;
	}

	public void setProprieteAssocie(final EWDPropriete propriete)
	{
		m_propriete = propriete;
	}

	public EWDPropriete getProprieteAssocie()
	{
		return m_propriete;
	}

	void setPlace(final WDZoneRepetee zoneRepetee, final int nIndice)
	{
		m_zoneRepetee = zoneRepetee;
		m_nIndice = nIndice;
	}

	@Override
	public WDObjet getValeur()
	{
		// If the current row's views are held, the controls' pending changes are stored before the
		// read.
		return m_zoneRepetee.lireValeurCourante(m_nIndice);
	}

	@Override
	public void setValeur(final WDObjet valeur)
	{
		m_zoneRepetee.ecrireValeurCourante(m_nIndice, valeur);
	}
}
