/*
 * Geographic position (type géoPosition), built empty, from an Android Location or from two
 * doubles. Each coordinate has its own flag, set by its setter. The position counts as valid only
 * when both flags are set, so a real 0,0 can be told apart from an unset position. Assignment
 * copies the coordinates, the flags and the movement mark.
 */
package fr.pcsoft.wdjava.geo;

import android.location.Location;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Position géographique (type géoPosition). Elle est valide dès qu'elle a une latitude et une
 * longitude, qu'elles viennent du GPS ou du code.
 */
public class WDGeoPosition extends WDObjet
{
	private double m_dLatitude = 0;

	private double m_dLongitude = 0;

	private boolean m_bLatitude = false;

	private boolean m_bLongitude = false;

	/**
	 * Movement mark, set only through _wd_setAccroissement and carried along by setValeur.
	 */
	private boolean m_bAccroissement = false;

	public WDGeoPosition()
	{
	}

	/**
	 * Goes through the two-double constructor, so a position built from a Location is always
	 * valid.
	 */
	public WDGeoPosition(Location location)
	{
		this(location.getLatitude(), location.getLongitude());
	}

	public WDGeoPosition(double dLatitude, double dLongitude)
	{
		setLatitude(dLatitude);
		setLongitude(dLongitude);
	}

	/**
	 * Marque une position reçue d'un suivi de déplacement (appelé par GeoLocationService).
	 */
	public void _wd_setAccroissement(boolean bAccroissement)
	{
		m_bAccroissement = bAccroissement;
	}

	public double getLatitude()
	{
		return m_dLatitude;
	}

	public double getLongitude()
	{
		return m_dLongitude;
	}

	public void setLatitude(double dLatitude)
	{
		m_dLatitude = dLatitude;
		m_bLatitude = true;
	}

	public void setLongitude(double dLongitude)
	{
		m_dLongitude = dLongitude;
		m_bLongitude = true;
	}

	public boolean isValide()
	{
		return m_bLatitude && m_bLongitude;
	}

	@Override
	public String getNomType()
	{
		return "géoPosition";
	}

	@Override
	public WDObjet getProp(EWDPropriete prop)
	{
		switch (prop)
		{
			case PROP_LATITUDE :
				// An unset coordinate reads as 0, and only PROP_POSITIONVALIDE tells whether it
				// was really set.
				return new WDReel(m_dLatitude);
			case PROP_LONGITUDE :
				return new WDReel(m_dLongitude);
			case PROP_POSITIONVALIDE :
				return new WDBooleen(isValide());
			default :
				return super.getProp(prop);
		}
	}

	@Override
	public void setProp(EWDPropriete prop, WDObjet valeur)
	{
		switch (prop)
		{
			case PROP_LATITUDE :
				// Setting one coordinate leaves the position invalid until the other one is set
				// too.
				setLatitude(valeur.getDouble());
				break;
			case PROP_LONGITUDE :
				setLongitude(valeur.getDouble());
				break;
			default :
				super.setProp(prop, valeur);
		}
	}

	/**
	 * Affecter une position en copie les coordonnées.
	 */
	@Override
	public void setValeur(WDObjet valeur)
	{
		WDGeoPosition source = valeur.checkType(WDGeoPosition.class);
		if (source == null)
		{
			throw erreurNonSupporte("= " + valeur.getNomType());
		}
		if (source != this)
		{
			m_dLatitude = source.m_dLatitude;
			m_dLongitude = source.m_dLongitude;
			m_bLatitude = source.m_bLatitude;
			m_bLongitude = source.m_bLongitude;
			m_bAccroissement = source.m_bAccroissement;
		}
	}
}
