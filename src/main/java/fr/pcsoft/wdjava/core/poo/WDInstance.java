package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Variable qui tient un objet (position, adresse, marqueur, couleur...). Un objet qui est lui-même
 * un WDObjet répond aux opérations et propriétés à la place de la variable.
 */
public class WDInstance extends WDObjet
{
	private Object m_objet;

	public WDInstance(Object objet)
	{
		m_objet = objet;
	}

	public Object getObjet()
	{
		return m_objet;
	}

	@Override
	public String getNomType()
	{
		// "Null" when nothing is held.
		return m_objet != null ? m_objet.getClass().getSimpleName() : "Null";
	}

	@Override
	public WDObjet getValeur()
	{
		// A held WDObjet answers for the value; any other object leaves this variable as the
		// value.
		return m_objet instanceof WDObjet ? (WDObjet) m_objet : this;
	}

	@Override
	public boolean isNull()
	{
		// Empty means null, whatever the base class says.
		return m_objet == null || super.isNull();
	}

	@Override
	public String getString()
	{
		if (m_objet instanceof WDObjet)
		{
			return ((WDObjet) m_objet).getString();
		}
		return m_objet != null ? m_objet.toString() : "";
	}

	@Override
	public <T> T checkType(Class<T> classe)
	{
		// The held object is tested first: an instance holding a table answers checkType for the
		// table's class.
		if (classe.isInstance(m_objet))
		{
			return classe.cast(m_objet);
		}
		return super.checkType(classe);
	}

	@Override
	public WDObjet getProp(EWDPropriete prop)
	{
		return m_objet instanceof WDObjet ? ((WDObjet) m_objet).getProp(prop) : super.getProp(prop);
	}

	@Override
	public void setProp(EWDPropriete prop, WDObjet valeur)
	{
		if (m_objet instanceof WDObjet)
		{
			((WDObjet) m_objet).setProp(prop, valeur);
		}
		else
		{
			super.setProp(prop, valeur);
		}
	}

	/**
	 * Affecter une autre instance (ou un objet de la même classe) fait référencer son objet.
	 */
	@Override
	public void setValeur(WDObjet valeur)
	{
		if (valeur instanceof WDInstance)
		{
			// Both instances then refer to the same object; it is not copied.
			m_objet = ((WDInstance) valeur).m_objet;
		}
		else if (m_objet == null || m_objet.getClass().isInstance(valeur))
		{
			m_objet = valeur;
		}
		else
		{
			super.setValeur(valeur);
		}
	}
}
