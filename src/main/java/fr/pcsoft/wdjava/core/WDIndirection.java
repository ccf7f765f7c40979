package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.api.WDAPIHF;

/**
 * Indirection WL {nom, type} : retrouve un élément par son nom à l'exécution.
 */
public class WDIndirection
{
	/**
	 * Rubrique "fichier.rubrique" du fichier de données.
	 */
	public static Object get2(String nom, int nType)
	{
		// The name is split at the first dot: "CLIENT.Nom" gives file "CLIENT" and item "Nom". A
		// name without a dot makes substring throw.
		int nPoint = nom.indexOf('.');
		return WDAPIHF.getFichierSansCasseNiAccent(nom.substring(0, nPoint)).getRubriqueSansCasseNiAccent(nom.substring(nPoint + 1));
	}
}
