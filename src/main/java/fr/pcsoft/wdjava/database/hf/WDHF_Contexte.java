package fr.pcsoft.wdjava.database.hf;

import java.text.Normalizer;
import java.util.HashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.erreur.WDException;

/**
 * Registre HF de l'application : les connexions décrites, la connexion de tous les fichiers
 * (hChangeConnexion "*"), et un objet fichier par table.
 */
public class WDHF_Contexte
{
	/**
	 * One shared registry for the whole process; every caller reaches the same maps through
	 * getInstance.
	 */
	private static final WDHF_Contexte s_instance = new WDHF_Contexte();

	private final Map<String, WDHF_Connexion> m_mapConnexions = new HashMap<String, WDHF_Connexion>();
	private final Map<String, HfTable> m_mapFichiers = new HashMap<String, HfTable>();
	private final Map<String, HfRecord> m_mapDescriptions = new HashMap<String, HfRecord>();
	private WDHF_Connexion m_connexionCourante;
	private String m_strEncodage = "";
	private boolean m_bCharge;

	public static WDHF_Contexte getInstance()
	{
		return s_instance;
	}

	/**
	 * Key used by all three maps: accents stripped after NFD decomposition, then lowercased, so
	 * "Côté", "COTE" and "cote" all give "cote".
	 */
	public static String normaliser(String nom)
	{
		return Normalizer.normalize(nom, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
	}

	// ------------------------------------------------------------------ connexions

	public synchronized void addConnection(WDHF_Connexion connexion)
	{
		WDHF_Connexion ancienne = m_mapConnexions.put(normaliser(connexion.getNom()), connexion);
		// Putting back the same object changes nothing. A different connection under the same name
		// closes the old one and takes its place in every file and as the current connection.
		if (ancienne != null && ancienne != connexion)
		{
			ancienne.fermer();
			for (HfTable fichier : m_mapFichiers.values())
			{
				fichier.remplacerConnexion(ancienne, connexion);
			}
			if (m_connexionCourante == ancienne)
			{
				m_connexionCourante = connexion;
			}
		}
	}

	public synchronized WDHF_Connexion getConnexion(String nom)
	{
		return m_mapConnexions.get(normaliser(nom));
	}

	public synchronized WDHF_Connexion getConnexionCourante()
	{
		return m_connexionCourante;
	}

	/**
	 * La connexion de tous les fichiers qui n'en ont pas reçu une en propre.
	 */
	public synchronized void setConnexionCourante(WDHF_Connexion connexion)
	{
		m_connexionCourante = connexion;
		for (HfTable fichier : m_mapFichiers.values())
		{
			// Every known file gets null, including files given their own connection earlier.
			// Files created later are not reached by this loop.
			fichier.setConnexion(null);
		}
	}

	public void setEncoding(String encodage)
	{
		m_strEncodage = encodage;
	}

	public void setLoaded(boolean bCharge)
	{
		m_bCharge = bCharge;
	}

	// ------------------------------------------------------------------ fichiers

	/**
	 * L'objet fichier de la table, créé au premier appel : le code le référence avant même que
	 * la base soit décrite.
	 */
	public synchronized HfTable getFichier(String nom)
	{
		String cle = normaliser(nom);
		HfTable fichier = m_mapFichiers.get(cle);
		if (fichier == null)
		{
			// Kept under the normalised key, but the name from the first call is the one the file
			// is built with.
			fichier = new HfTable(nom);
			m_mapFichiers.put(cle, fichier);
		}
		return fichier;
	}

	/**
	 * Le fichier si sa table existe sur sa connexion, sinon null.
	 */
	public HfTable findFile(String nom)
	{
		if (nom == null)
		{
			return null;
		}
		// This creates the registry entry even when null is returned. An empty column list is
		// taken to mean the table is absent.
		HfTable fichier = getFichier(nom);
		return fichier.getColumns().isEmpty() ? null : fichier;
	}

	/**
	 * Le fichier s'il a été décrit par une description chargée (addRecord), sinon null.
	 */
	public synchronized HfTable findFileDefinition(String nom)
	{
		return nom != null && m_mapDescriptions.containsKey(normaliser(nom)) ? getFichier(nom) : null;
	}

	/**
	 * Checks for an existing table first, then a loaded description. Throws only when bObligatoire
	 * is set; otherwise it may return null.
	 */
	public HfRecord getFile(String nom, boolean bObligatoire)
	{
		HfRecord fichier = findFile(nom);
		if (fichier == null)
		{
			fichier = findFileDefinition(nom);
		}
		if (fichier == null && bObligatoire)
		{
			throw new WDException("Le fichier " + nom + " est inconnu.");
		}
		return fichier;
	}

	public synchronized void addRecord(HfRecord description)
	{
		// A later description whose name normalises the same replaces the earlier one.
		m_mapDescriptions.put(normaliser(description.getName()), description);
	}
}
