package fr.pcsoft.wdjava.database.hf;

/**
 * Gestion des ressources HF.
 */
public class WDHF_Manager
{
	/**
	 * Libère l'index qu'une recherche a utilisé. Sur SQLite une recherche ne retient qu'une liste
	 * de rowid, propre au fichier : il n'y a rien à libérer.
	 */
	public static void releaseIndex(int nIndex, int nOptions)
	{
	}
}
