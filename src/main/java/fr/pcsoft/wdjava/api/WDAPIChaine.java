package fr.pcsoft.wdjava.api;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.ObjectCollection;

/**
 * Fonctions WL sur les chaînes.
 */
public class WDAPIChaine
{
	/** Valeur renvoyée par extraitChaine au-delà de la dernière sous-chaîne. */
	static final String EOT = "\u0004";

	/** Options de recherche (combinables). */
	private static final int MOT_COMPLET = 1;

	private static final int SANS_ACCENT = 2;

	private static final int SANS_CASSE = 4;

	public static WDObjet taille(Object texte)
	{
		return new WDEntier(OutilsAPI.texte(texte).length());
	}

	public static WDObjet gauche(Object texte, int n)
	{
		String s = OutilsAPI.texte(texte);
		return new WDChaineU(s.substring(0, Math.max(0, Math.min(n, s.length()))));
	}

	public static WDObjet droite(Object texte, int n)
	{
		String s = OutilsAPI.texte(texte);
		return new WDChaineU(s.substring(s.length() - Math.max(0, Math.min(n, s.length()))));
	}

	public static WDObjet majuscule(Object texte)
	{
		return new WDChaineU(OutilsAPI.texte(texte).toUpperCase(Locale.FRENCH));
	}

	/**
	 * Sans les espaces, tabulations et retours à la ligne qui l'entourent.
	 */
	public static WDObjet sansEspace(Object texte)
	{
		String s = OutilsAPI.texte(texte);
		int debut = 0;
		int fin = s.length();
		while (debut < fin && estEspace(s.charAt(debut)))
		{
			debut++;
		}
		while (fin > debut && estEspace(s.charAt(fin - 1)))
		{
			fin--;
		}
		return new WDChaineU(s.substring(debut, fin));
	}

	private static boolean estEspace(char c)
	{
		return c == ' ' || c == '\t' || c == '\r' || c == '\n';
	}

	/**
	 * Le répertoire terminé par un séparateur.
	 */
	public static WDObjet completeRep(String repertoire)
	{
		if (repertoire.isEmpty() || repertoire.endsWith("/") || repertoire.endsWith("\\"))
		{
			return new WDChaineU(repertoire);
		}
		return new WDChaineU(repertoire + "/");
	}

	/**
	 * Le texte complété à droite par le motif répété jusqu'à la longueur, ou tronqué.
	 */
	public static WDObjet complete(Object texte, int longueur, String motif)
	{
		String s = OutilsAPI.texte(texte);
		if (s.length() >= longueur)
		{
			return new WDChaineU(s.substring(0, longueur));
		}
		String remplissage = motif.isEmpty() ? " " : motif;
		StringBuilder sb = new StringBuilder(s);
		while (sb.length() < longueur)
		{
			sb.append(remplissage);
		}
		sb.setLength(longueur);
		return new WDChaineU(sb.toString());
	}

	public static WDObjet remplace(Object texte, Object recherche, Object remplacement)
	{
		String s = OutilsAPI.texte(texte);
		String r = OutilsAPI.texte(recherche);
		return new WDChaineU(r.isEmpty() ? s : s.replace(r, OutilsAPI.texte(remplacement)));
	}

	/**
	 * Le nombre en tête du texte (0 s'il n'y en a pas).
	 */
	public static WDObjet val(Object texte)
	{
		return OutilsAPI.nombre(OutilsAPI.nombreEnTete(OutilsAPI.texte(texte)));
	}

	/**
	 * Le modèle où "%1".."%n" sont remplacés par les valeurs.
	 */
	public static WDObjet chaineConstruit(Object modele, Object... valeurs)
	{
		String m = OutilsAPI.texte(modele);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < m.length(); i++)
		{
			char c = m.charAt(i);
			if (c == '%' && i + 1 < m.length() && Character.isDigit(m.charAt(i + 1)))
			{
				int fin = i + 1;
				while (fin < m.length() && Character.isDigit(m.charAt(fin)))
				{
					fin++;
				}
				int rang = Integer.parseInt(m.substring(i + 1, fin)) - 1;
				if (rang >= 0 && rang < valeurs.length)
				{
					sb.append(OutilsAPI.texte(valeurs[rang]));
				}
				i = fin - 1;
				continue;
			}
			sb.append(c);
		}
		return new WDChaineU(sb.toString());
	}

	/**
	 * La n-ième sous-chaîne (à partir de 1) délimitée par le séparateur (ou l'un des séparateurs
	 * d'un tableau), EOT au-delà de la dernière.
	 * 
	 * @param sens 0 depuis le début, 1 depuis la fin
	 */
	public static WDObjet extraitChaine(Object texte, int n, Object separateur, int sens)
	{
		String s = OutilsAPI.texte(texte);
		List<String> separateurs = listeTextes(separateur);
		List<String> morceaux = new ArrayList<String>();
		int debut = 0;
		int i = 0;
		while (i <= s.length())
		{
			String trouve = null;
			for (String sep : separateurs)
			{
				if (!sep.isEmpty() && s.startsWith(sep, i))
				{
					trouve = sep;
					break;
				}
			}
			if (trouve != null)
			{
				morceaux.add(s.substring(debut, i));
				i += trouve.length();
				debut = i;
			}
			else
			{
				i++;
			}
		}
		morceaux.add(s.substring(debut));
		if (n < 1 || n > morceaux.size())
		{
			return new WDChaineU(EOT);
		}
		return new WDChaineU(morceaux.get(sens == 1 ? morceaux.size() - n : n - 1));
	}

	public static WDObjet extraitChaine(Object texte, int n, Object separateur)
	{
		return extraitChaine(texte, n, separateur, 0);
	}

	/**
	 * Vrai si le texte contient la recherche (ou l'une des chaînes d'une liste).
	 */
	public static WDObjet contient(Object texte, Object recherche, int options)
	{
		String s = OutilsAPI.texte(texte);
		for (String r : listeTextes(recherche))
		{
			if (chercher(s, r, 0, options) >= 0)
			{
				return new WDBooleen(true);
			}
		}
		return new WDBooleen(false);
	}

	/**
	 * Nombre d'occurrences, sans chevauchement, de la recherche (ou de l'une des chaînes d'une
	 * liste).
	 */
	public static WDObjet chaineOccurrence(Object texte, Object recherche, int options)
	{
		String s = OutilsAPI.texte(texte);
		List<String> recherches = listeTextes(recherche);
		int nb = 0;
		int i = 0;
		while (i < s.length())
		{
			int premier = -1;
			int longueur = 0;
			for (String r : recherches)
			{
				int p = r.isEmpty() ? -1 : chercher(s, r, i, options);
				if (p >= 0 && (premier < 0 || p < premier))
				{
					premier = p;
					longueur = r.length();
				}
			}
			if (premier < 0)
			{
				break;
			}
			nb++;
			i = premier + longueur;
		}
		return new WDEntier(nb);
	}

	public static WDObjet chaineOccurrence(Object texte, Object recherche)
	{
		return chaineOccurrence(texte, recherche, 0);
	}

	private static int chercher(String s, String r, int depuis, int options)
	{
		if ((options & SANS_ACCENT) != 0)
		{
			s = sansAccent(s);
			r = sansAccent(r);
		}
		if ((options & SANS_CASSE) != 0)
		{
			s = s.toLowerCase(Locale.ROOT);
			r = r.toLowerCase(Locale.ROOT);
		}
		int p = s.indexOf(r, depuis);
		while (p >= 0 && (options & MOT_COMPLET) != 0 && !motComplet(s, p, r.length()))
		{
			p = s.indexOf(r, p + 1);
		}
		return p;
	}

	private static boolean motComplet(String s, int debut, int longueur)
	{
		boolean avant = debut == 0 || !Character.isLetterOrDigit(s.charAt(debut - 1));
		boolean apres = debut + longueur >= s.length() || !Character.isLetterOrDigit(s.charAt(debut + longueur));
		return avant && apres;
	}

	// la forme décomposée a la même longueur une fois les marques retirées, position pour position
	private static String sansAccent(String s)
	{
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			String c = Normalizer.normalize(s.substring(i, i + 1), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
			sb.append(c.length() == 1 ? c : s.substring(i, i + 1));
		}
		return sb.toString();
	}

	/**
	 * Les textes d'une valeur : ceux de ses éléments pour une liste ou un tableau.
	 */
	private static List<String> listeTextes(Object o)
	{
		List<String> textes = new ArrayList<String>();
		WDObjet v = OutilsAPI.valeur(o);
		if (v instanceof ObjectCollection)
		{
			ObjectCollection c = (ObjectCollection) v;
			for (int i = 0; i < c.getCount(); i++)
			{
				textes.add(c.getElement(i).getString());
			}
		}
		else
		{
			textes.add(v.getString());
		}
		return textes;
	}
}
