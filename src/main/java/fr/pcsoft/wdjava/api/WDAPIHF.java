/*
 * Implements the HF data functions of WL over the app's SQLite database: connections are described
 * and registered in the WDHF_Contexte singleton, data files are HfTable objects, and query results
 * go into a WDSourceDonnees. Most functions begin with razErreur and, when a SQLException or
 * IOException is caught, store the message and a detail in a per-thread slot through echec and
 * return false; hErreurInfo reads that slot back. A value that is neither a data file nor a data
 * source where one is needed throws a WDException instead, from fichier or executerSQL.
 */
package fr.pcsoft.wdjava.api;

import java.io.IOException;

import android.database.Cursor;
import android.database.SQLException;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.HfTable;
import fr.pcsoft.wdjava.database.hf.WDCleComposee;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

/**
 * Fonctions HF sur la base SQLite de l'application : un fichier de données est une table, une
 * rubrique une colonne. Une fonction en échec renvoie Faux et hErreurInfo dit pourquoi ; chaque
 * fonction efface l'erreur précédente du thread.
 */
public class WDAPIHF
{
	// message, puis détail (la requête en cause)
	private static final ThreadLocal<String[]> s_derniereErreur = ThreadLocal.withInitial(() -> new String[] {"", ""});

	/**
	 * Replaces the slot with a fresh empty pair, so hErreurInfo after a successful call gives an
	 * empty text.
	 */
	private static void razErreur()
	{
		s_derniereErreur.set(new String[] {"", ""});
	}

	/**
	 * Falls back to toString when the exception has no message, so the stored text is never null;
	 * the detail is the SQL, condition or path involved, or empty, and the false result lets
	 * callers write return echec(...).
	 */
	private static WDObjet echec(Exception e, String detail)
	{
		s_derniereErreur.set(new String[] {e.getMessage() != null ? e.getMessage() : e.toString(), detail});
		return new WDBooleen(false);
	}

	/**
	 * Unlike SQL failures, a value of the wrong type throws WDException rather than returning
	 * false.
	 */
	private static HfTable fichier(WDObjet valeur)
	{
		HfTable fichier = valeur.checkType(HfTable.class);
		if (fichier == null)
		{
			throw new WDException("Une valeur de type " + valeur.getNomType() + " n'est pas un fichier de données.");
		}
		return fichier;
	}

	// ------------------------------------------------------------------ fichiers et rubriques

	public static WDObjet getFichierSansCasseNiAccent(String nom)
	{
		// Resolves a data file by name through the WDHF_Contexte singleton.
		return WDHF_Contexte.getInstance().getFichier(nom);
	}

	/**
	 * Une rubrique nommée hors de tout fichier : la clé d'une recherche, résolue sur le fichier
	 * de la recherche.
	 */
	public static WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		return new WDChaineU(nom);
	}

	// ------------------------------------------------------------------ connexions

	/**
	 * Décrit et ouvre une connexion ; la source est ici le chemin du fichier SQLite.
	 */
	public static WDObjet hDecritConnexion(WDObjet nom, String utilisateur, String motDePasse, String source, String base, String acces)
	{
		razErreur();
		WDHF_Connexion connexion = new WDHF_Connexion(nom.getString(), 0);
		// The parameters are set before ouvrir so the opening uses them.
		connexion.setConnectionText(source);
		connexion.setConnectionData(base);
		connexion.setConnectionValue(motDePasse);
		connexion.setConnectionOption(acces);
		try
		{
			connexion.ouvrir();
		}
		catch (SQLException e)
		{
			// The source path becomes the error detail, shown after the message by
			// hErreurInfo(int).
			return echec(e, source);
		}
		// The connection is registered only after ouvrir succeeded, so a failed description leaves
		// no entry under that name.
		WDHF_Contexte.getInstance().addConnection(connexion);
		return new WDBooleen(true);
	}

	/**
	 * Associe un fichier, ou tous ("*"), à une connexion décrite.
	 */
	public static WDObjet hChangeConnexion(WDObjet fichier, WDObjet nomConnexion)
	{
		razErreur();
		WDHF_Contexte contexte = WDHF_Contexte.getInstance();
		// The connection must already have been registered by hDecritConnexion under that name.
		WDHF_Connexion connexion = contexte.getConnexion(nomConnexion.getString());
		if (connexion == null)
		{
			// The missing connection is wrapped in a SQLException only to reuse echec; nothing is
			// thrown.
			return echec(new SQLException("La connexion " + nomConnexion.getString() + " n'a pas été décrite."), "");
		}
		// Three cases: a data-file object gets the connection directly; the text "*" makes it the
		// context's current connection, the one executerSQL uses when no connection name is given;
		// any other text is taken as a file name.
		HfTable unFichier = fichier.checkType(HfTable.class);
		if (unFichier != null)
		{
			unFichier.setConnexion(connexion);
		}
		else if (fichier.getString().equals("*"))
		{
			contexte.setConnexionCourante(connexion);
		}
		else
		{
			contexte.getFichier(fichier.getString()).setConnexion(connexion);
		}
		return new WDBooleen(true);
	}

	public static WDObjet hErreurInfo()
	{
		// Returns only the message part, without the detail.
		return new WDChaineU(s_derniereErreur.get()[0]);
	}

	/**
	 * Avec une information demandée (1070 pour le texte complet), le message suivi de la requête
	 * en cause.
	 */
	public static WDObjet hErreurInfo(int nInfo)
	{
		// nInfo is not consulted: every value gives the message, followed by a newline and the
		// detail when the detail is not empty, e.g. a table error on one line and the SELECT that
		// caused it on the next.
		String[] erreur = s_derniereErreur.get();
		return new WDChaineU(erreur[1].isEmpty() ? erreur[0] : erreur[0] + "\n" + erreur[1]);
	}

	// ------------------------------------------------------------------ requêtes SQL

	public static WDObjet hExecuteRequeteSQL(WDObjet source, String sql)
	{
		return executerSQL(source, null, sql);
	}

	/**
	 * Le mode (0 ou 4) ne change rien sur SQLite : la requête part telle qu'écrite.
	 */
	public static WDObjet hExecuteRequeteSQL(WDObjet source, WDObjet mode, String sql)
	{
		return executerSQL(source, null, sql);
	}

	public static WDObjet hExecuteRequeteSQL(WDObjet source, String connexion, int mode, String sql)
	{
		// Only this overload uses a named connection instead of the context's current one; the
		// mode is not read.
		return executerSQL(source, connexion, sql);
	}

	/**
	 * Runs one SQL statement on the named connection, or the current one when nomConnexion is
	 * null; statements recognised by isLecture run as a query whose cursor fills the data source,
	 * others go to execSQL and produce no rows.
	 */
	private static WDObjet executerSQL(WDObjet valeur, String nomConnexion, String sql)
	{
		razErreur();
		WDSourceDonnees source = valeur.checkType(WDSourceDonnees.class);
		if (source == null)
		{
			throw new WDException("Une valeur de type " + valeur.getNomType() + " ne peut pas recevoir le résultat d'une requête.");
		}
		// The source is emptied before anything can fail, so after a failed query it holds no rows
		// from an earlier one.
		source.vider();
		WDHF_Contexte contexte = WDHF_Contexte.getInstance();
		WDHF_Connexion connexion = nomConnexion != null ? contexte.getConnexion(nomConnexion) : contexte.getConnexionCourante();
		try
		{
			// A missing connection is thrown as SQLException so it ends in the same catch and
			// echec path as a database error, with the SQL as detail.
			if (connexion == null)
			{
				throw new SQLException("Aucune connexion pour exécuter la requête.");
			}
			if (isLecture(sql))
			{
				Cursor c = connexion.requete(sql);
				// The cursor is closed in finally so it is released even when remplir throws.
				try
				{
					source.remplir(c);
				}
				finally
				{
					c.close();
				}
			}
			else
			{
				// execSQL returns nothing, so for an INSERT, UPDATE or DELETE the data source
				// stays empty and the result is just true.
				connexion.getBase().execSQL(sql);
			}
			return new WDBooleen(true);
		}
		catch (SQLException e)
		{
			return echec(e, sql);
		}
	}

	/**
	 * Decides by the first keyword after trimming and removing leading opening parentheses,
	 * ignoring case: "  (select 1)" becomes "SELECT 1)" and counts as a read, while "insert into T
	 * ..." does not.
	 */
	private static boolean isLecture(String sql)
	{
		String debut = sql.trim().replaceFirst("^\\(+\\s*", "").toUpperCase();
		for (String motCle : new String[] {"SELECT", "WITH", "PRAGMA", "VALUES", "EXPLAIN"})
		{
			if (debut.startsWith(motCle))
			{
				return true;
			}
		}
		return false;
	}

	// ------------------------------------------------------------------ lectures

	/**
	 * Lit le premier enregistrement dont la clé vaut la valeur (une valeur de hConstruitValCle
	 * pour une clé composée). Sans enregistrement, hTrouve est faux et les rubriques gardent
	 * l'enregistrement précédent.
	 */
	public static WDObjet hLitRecherchePremier(WDObjet fichier, Object rubrique, Object valeur)
	{
		razErreur();
		HfTable unFichier = fichier(fichier);
		WDObjet v = WDObjet.versWDObjet(valeur);
		// A WDCleComposee supplies its components as the key values; any other value is converted
		// by WDHF_Connexion.versSQL into a single key value.
		Object[] valeurs = v instanceof WDCleComposee ? ((WDCleComposee) v).getComposantes() : new Object[] {WDHF_Connexion.versSQL(v)};
		try
		{
			// getCle turns rubrique into a key of this file, and litRecherche's boolean becomes
			// the result.
			return new WDBooleen(unFichier.litRecherche(unFichier.getCle(rubrique), valeurs));
		}
		catch (SQLException e)
		{
			return echec(e, "");
		}
	}

	public static WDObjet hLitRecherche(WDObjet fichier, Object rubrique, Object valeur)
	{
		return hLitRecherchePremier(fichier, rubrique, valeur);
	}

	/**
	 * hLitRecherche and hRecherche both read the first match exactly as hLitRecherchePremier does.
	 */
	public static WDObjet hRecherche(WDObjet fichier, Object rubrique, Object valeur)
	{
		return hLitRecherchePremier(fichier, rubrique, valeur);
	}

	public static WDObjet hConstruitValCle(WDObjet fichier, Object rubrique, String[] valeurs)
	{
		// The file and rubrique arguments are not read; the array is copied so later changes to
		// the caller's array do not alter the key.
		return new WDCleComposee(valeurs.clone());
	}

	public static WDObjet hLitPremier(WDObjet fichierOuSource)
	{
		razErreur();
		// A data source is tested first and read at position 0; anything else must be a data file.
		WDSourceDonnees source = fichierOuSource.checkType(WDSourceDonnees.class);
		if (source != null)
		{
			return new WDBooleen(source.lire(0));
		}
		try
		{
			return new WDBooleen(fichier(fichierOuSource).litPremier(null, true));
		}
		catch (SQLException e)
		{
			return echec(e, "");
		}
	}

	public static WDObjet hLitSuivant(WDObjet fichierOuSource)
	{
		razErreur();
		WDSourceDonnees source = fichierOuSource.checkType(WDSourceDonnees.class);
		if (source != null)
		{
			// Short-circuit: once the source is out of range no read is tried; otherwise it reads
			// the position after the current one, e.g. 3 when at 2.
			return new WDBooleen(!source.isEnDehors() && source.lire(source.getPosition() + 1));
		}
		try
		{
			return new WDBooleen(fichier(fichierOuSource).litSuivant());
		}
		catch (SQLException e)
		{
			return echec(e, "");
		}
	}

	public static WDObjet hTrouve(WDObjet fichier)
	{
		// No razErreur here: hTrouve and hEnDehors only read state left by earlier reads and leave
		// the error slot as it is.
		return new WDBooleen(fichier(fichier).isTrouve());
	}

	public static WDObjet hEnDehors(WDObjet fichierOuSource)
	{
		WDSourceDonnees source = fichierOuSource.checkType(WDSourceDonnees.class);
		return new WDBooleen(source != null ? source.isEnDehors() : fichier(fichierOuSource).isEnDehors());
	}

	public static WDObjet hNbEnr(WDObjet fichierOuSource)
	{
		razErreur();
		WDSourceDonnees source = fichierOuSource.checkType(WDSourceDonnees.class);
		if (source != null)
		{
			return new WDEntier8(source.getNbEnr());
		}
		try
		{
			return new WDEntier8(fichier(fichierOuSource).nbEnr());
		}
		catch (SQLException e)
		{
			// On a SQL failure the count is 0 and hErreurInfo gives the cause; echec's false
			// result is dropped because the function returns a number.
			echec(e, "");
			return new WDEntier8(0);
		}
	}

	/**
	 * Filtre les lectures suivantes (hLitPremier, POUR TOUT) ; condition HF, ET/OU.
	 */
	public static void hFiltre(WDObjet fichier, String condition)
	{
		razErreur();
		HfTable unFichier = fichier(fichier);
		try
		{
			// The HF condition is translated by the file before being stored as the filter; when
			// traduire throws, setFiltre is never called, so the previous filter stays and the
			// condition text becomes the error detail.
			unFichier.setFiltre(unFichier.traduire(condition));
		}
		catch (SQLException e)
		{
			echec(e, condition);
		}
	}

	/**
	 * Écrit le mémo binaire de l'enregistrement en cours dans un fichier.
	 */
	public static WDObjet hExtraitMemo(WDObjet fichier, Object rubrique, String chemin)
	{
		razErreur();
		HfTable unFichier = fichier(fichier);
		try
		{
			// Database and file-writing failures both end in echec, with the target path as
			// detail.
			return new WDBooleen(unFichier.extraitMemo(unFichier.getCle(rubrique), chemin));
		}
		catch (SQLException | IOException e)
		{
			return echec(e, chemin);
		}
	}

	// ------------------------------------------------------------------ écritures

	public static WDObjet hAjoute(WDObjet fichier)
	{
		razErreur();
		try
		{
			// hAjoute, hModifie and hSupprime return true when the HfTable call completes without
			// a SQLException.
			fichier(fichier).ajoute();
			return new WDBooleen(true);
		}
		catch (SQLException e)
		{
			return echec(e, "");
		}
	}

	public static WDObjet hModifie(WDObjet fichier)
	{
		razErreur();
		try
		{
			fichier(fichier).modifie();
			return new WDBooleen(true);
		}
		catch (SQLException e)
		{
			return echec(e, "");
		}
	}

	public static WDObjet hSupprime(WDObjet fichier)
	{
		razErreur();
		try
		{
			fichier(fichier).supprime();
			return new WDBooleen(true);
		}
		catch (SQLException e)
		{
			return echec(e, "");
		}
	}

	/**
	 * Vide les rubriques : leur lecture donne la valeur vide de leur type.
	 */
	public static void hRaz(WDObjet fichier)
	{
		razErreur();
		try
		{
			// hRaz returns nothing, so a failure shows only through hErreurInfo.
			fichier(fichier).raz();
		}
		catch (SQLException e)
		{
			echec(e, "");
		}
	}
}
