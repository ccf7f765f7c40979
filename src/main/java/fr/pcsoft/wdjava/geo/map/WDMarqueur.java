package fr.pcsoft.wdjava.geo.map;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.ProcedureReference;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

/**
 * Marqueur d'un champ Carte : une position, un nom, une description, une image et la procédure
 * appelée quand on le touche.
 */
public class WDMarqueur extends WDObjet
{
	private String m_strNom = "";

	private String m_strDescription = "";

	private String m_strImage = "";

	private String m_strActionClic = "";

	/**
	 * Null whenever the click action name is empty.
	 */
	private ProcedureReference m_actionClic = null;

	private final WDGeoPosition m_position = new WDGeoPosition();

	// identifiant du marqueur sur la carte où il a été ajouté en dernier, 0 avant
	private int m_nIdentifiant = 0;

	public WDMarqueur()
	{
	}

	@Override
	public String getNomType()
	{
		return "Marqueur";
	}

	@Override
	public String getNom()
	{
		return m_strNom;
	}

	public String getDescription()
	{
		return m_strDescription;
	}

	public WDGeoPosition getPosition()
	{
		return m_position;
	}

	public ProcedureReference getActionClic()
	{
		return m_actionClic;
	}

	public int getIdentifiant()
	{
		return m_nIdentifiant;
	}

	public void setIdentifiant(int nIdentifiant)
	{
		m_nIdentifiant = nIdentifiant;
	}

	@Override
	public WDObjet getProp(EWDPropriete prop)
	{
		switch (prop)
		{
			case PROP_DESCRIPTION :
				return new WDChaineU(m_strDescription);
			case PROP_IMAGE :
				return new WDChaineU(m_strImage);
			case PROP_ACTIONCLIC :
				return new WDChaineU(m_strActionClic);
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
			case PROP_NOM :
				m_strNom = valeur.getString();
				break;
			case PROP_DESCRIPTION :
				m_strDescription = valeur.getString();
				break;
			case PROP_IMAGE :
				m_strImage = valeur.getString();
				break;
			case PROP_ACTIONCLIC :
				// Setting the name again replaces the reference; an empty name removes the click
				// action.
				m_strActionClic = valeur.getString();
				// The name is resolved here, while the code that gives it is on the stack: a
				// "FENETRE.procédure" name is looked up in that code's package.
				m_actionClic = m_strActionClic.isEmpty() ? null : new ProcedureReference(m_strActionClic);
				break;
			case PROP_POSITION :
				m_position.setValeur(valeur);
				break;
			default :
				super.setProp(prop, valeur);
		}
	}

	/**
	 * Affecter un marqueur en copie toutes les propriétés.
	 */
	@Override
	public void setValeur(WDObjet valeur)
	{
		WDMarqueur source = valeur.checkType(WDMarqueur.class);
		if (source == null)
		{
			throw erreurNonSupporte("= " + valeur.getNomType());
		}
		if (source != this)
		{
			m_strNom = source.m_strNom;
			m_strDescription = source.m_strDescription;
			m_strImage = source.m_strImage;
			m_strActionClic = source.m_strActionClic;
			// The procedure reference is shared, not resolved again, so the copy keeps the package
			// of the code that first set the name.
			m_actionClic = source.m_actionClic;
			m_position.setValeur(source.m_position);
			// The map identifier is copied too, so a copy refers to the same marker on the map
			// until setIdentifiant changes it.
			m_nIdentifiant = source.m_nIdentifiant;
		}
	}

	/**
	 * The copy has its own position object with the same coordinates; editing it leaves this
	 * marker unchanged.
	 */
	public WDMarqueur copie()
	{
		WDMarqueur copie = new WDMarqueur();
		copie.setValeur(this);
		return copie;
	}
}
