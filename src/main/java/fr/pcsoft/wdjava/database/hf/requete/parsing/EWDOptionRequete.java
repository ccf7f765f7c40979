package fr.pcsoft.wdjava.database.hf.requete.parsing;

/**
 * Options d'une rubrique de requête : TRI ("0" croissant, "1" décroissant) et INDEX_RUB (rang
 * de la rubrique dans la liste du SELECT).
 */
public enum EWDOptionRequete
{
	/**
	 * Only "1" gives DESC in OrderBy; any other value, or none, gives ASC.
	 */
	TRI,
	INDEX_RUB
}
