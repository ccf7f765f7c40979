/*
 * Postal address value (type Adresse), filled either from an Android geocoder result or property
 * by property. Each part is read as a new string wrapper and written from the value's string. The
 * position is a single owned WDGeoPosition that is handed out directly and updated in place on
 * writes and copies.
 */
package fr.pcsoft.wdjava.geo;

import android.location.Address;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * Adresse postale (type Adresse) avec sa position quand elle est connue.
 */
public class WDAdresse extends WDObjet
{
	private String m_strRue = "";

	private String m_strCodePostal = "";

	private String m_strVille = "";

	private String m_strPays = "";

	private String m_strEtiquette = "";

	/**
	 * Address type number, 0 by default; set only through PROP_TYPE or a copy, never by the
	 * Address constructor.
	 */
	private int m_nType = 0;

	/**
	 * Final, so every reference returned by getPosition or PROP_POSITION stays tied to this
	 * address; writes copy into it instead of replacing it.
	 */
	private final WDGeoPosition m_position = new WDGeoPosition();

	public WDAdresse()
	{
	}

	/**
	 * Une adresse trouvée par le géocodeur d'Android.
	 */
	public WDAdresse(Address adresse)
	{
		// Null parts from the geocoder become empty strings, so a constructed address holds no
		// null part.
		m_strRue = adresse.getThoroughfare() != null ? adresse.getThoroughfare() : "";
		if (adresse.getSubThoroughfare() != null)
		{
			// The house number goes in front of the street and the result is trimmed: with number
			// "12" and no street, the street is "12", not "12 ".
			m_strRue = (adresse.getSubThoroughfare() + " " + m_strRue).trim();
		}
		m_strCodePostal = adresse.getPostalCode() != null ? adresse.getPostalCode() : "";
		m_strVille = adresse.getLocality() != null ? adresse.getLocality() : "";
		m_strPays = adresse.getCountryName() != null ? adresse.getCountryName() : "";
		m_strEtiquette = adresse.getFeatureName() != null ? adresse.getFeatureName() : "";
		// The position is set only when both coordinates are present, so an address without them
		// keeps an invalid position.
		if (adresse.hasLatitude() && adresse.hasLongitude())
		{
			m_position.setLatitude(adresse.getLatitude());
			m_position.setLongitude(adresse.getLongitude());
		}
	}

	public WDGeoPosition getPosition()
	{
		return m_position;
	}

	@Override
	public String getNomType()
	{
		return "Adresse";
	}

	@Override
	public WDObjet getProp(EWDPropriete prop)
	{
		switch (prop)
		{
			case PROP_RUE :
				return new WDChaineU(m_strRue);
			case PROP_CODEPOSTAL :
				return new WDChaineU(m_strCodePostal);
			case PROP_VILLE :
				return new WDChaineU(m_strVille);
			case PROP_PAYS :
				return new WDChaineU(m_strPays);
			case PROP_ETIQUETTE :
				return new WDChaineU(m_strEtiquette);
			case PROP_TYPE :
				return new WDEntier(m_nType);
			case PROP_POSITION :
				return m_position;
			default :
				return super.getProp(prop);
		}
	}

	@Override
	public void setProp(EWDPropriete prop, WDObjet valeur)
	{
		switch (prop)
		{
			case PROP_RUE :
				m_strRue = valeur.getString();
				break;
			case PROP_CODEPOSTAL :
				m_strCodePostal = valeur.getString();
				break;
			case PROP_VILLE :
				m_strVille = valeur.getString();
				break;
			case PROP_PAYS :
				m_strPays = valeur.getString();
				break;
			case PROP_ETIQUETTE :
				m_strEtiquette = valeur.getString();
				break;
			case PROP_TYPE :
				m_nType = valeur.getInt();
				break;
			case PROP_POSITION :
				m_position.setValeur(valeur);
				break;
			default :
				super.setProp(prop, valeur);
		}
	}

	/**
	 * Affecter une adresse en copie les parties et la position.
	 */
	@Override
	public void setValeur(WDObjet valeur)
	{
		WDAdresse source = valeur.checkType(WDAdresse.class);
		if (source == null)
		{
			throw erreurNonSupporte("= " + valeur.getNomType());
		}
		// Assigning an address to itself skips the copy; a value that is not an address was
		// already rejected above with an error naming its type.
		if (source != this)
		{
			m_strRue = source.m_strRue;
			m_strCodePostal = source.m_strCodePostal;
			m_strVille = source.m_strVille;
			m_strPays = source.m_strPays;
			m_strEtiquette = source.m_strEtiquette;
			m_nType = source.m_nType;
			m_position.setValeur(source.m_position);
		}
	}
}
