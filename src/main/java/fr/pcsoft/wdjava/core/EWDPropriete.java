/*
 * Lists the WL properties that getProp and setProp switch on; each constant carries the WL name,
 * which WDObjet puts into its "operation impossible" errors.
 */
package fr.pcsoft.wdjava.core;

/**
 * Propriétés WL lues et écrites par getProp/setProp (x..Propriété).
 */
public enum EWDPropriete
{
	PROP_VALEUR("Valeur"),
	PROP_POSITION("Position"),
	PROP_NULL("Null"),
	PROP_VISIBLE("Visible"),
	PROP_LATITUDE("Latitude"),
	PROP_LONGITUDE("Longitude"),
	PROP_POSITIONVALIDE("PositionValide"),
	PROP_NOM("Nom"),
	PROP_COULEUR("Couleur"),
	PROP_ETIQUETTE("Etiquette"),
	PROP_JOUR("Jour"),
	PROP_COULEURFOND("CouleurFond"),
	PROP_DESCRIPTION("Description"),
	PROP_IMAGE("Image"),
	PROP_ACTIONCLIC("ActionClic"),
	PROP_CODEPOSTAL("CodePostal"),
	PROP_PAYS("Pays"),
	PROP_RUE("Rue"),
	PROP_TYPE("Type"),
	PROP_VILLE("Ville");

	private final String m_strNom;

	EWDPropriete(String strNom)
	{
		m_strNom = strNom;
	}

	public String getNom()
	{
		return m_strNom;
	}
}
