/*
 * Implements the WL file functions on the local file system: existence tests, path building,
 * deletion with wildcard patterns, listing, whole-text load and save, copy, and line-by-line
 * access through numbered ids. Paths go through FileLocator, and most failures record a message
 * with OutilsAPI.setErreur and then return false, -1, "" or EOT. fOuvre, fLitLigne, fEcritLigne
 * and fFerme share the fichiersOuverts table: fOuvre stores a reader or writer under a fresh id,
 * the read and write calls look it up, and fFerme removes and closes it.
 */
package fr.pcsoft.wdjava.api;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.datetime.CoreCodec;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.file.FileLocator;
import fr.pcsoft.wdjava.file.FileOperations;
import fr.pcsoft.wdjava.file.WDFileException;

/**
 * Fonctions WL sur les fichiers externes. Les textes sont en UTF-8, les lignes écrites finissent
 * par CR LF. Un chemin relatif part du répertoire en cours (fRepEnCours).
 */
public class WDAPIFichier
{
	/** fOuvre : lecture seule. */
	private static final int FO_LECTURE = 1;

	/** fOuvre : le fichier est créé s'il n'existe pas. */
	private static final int FO_CREATION_SI_INEXISTANT = 0x100;

	/** fOuvre : l'écriture se fait à la fin du fichier. */
	private static final int FO_AJOUT = 0x800;

	/** fRepSupprime : supprime aussi le contenu. */
	private static final int FR_RECURSIF = 1;

	/** fListeFichier : liste aussi les répertoires. */
	private static final int FR_REPERTOIRE = 2;

	/**
	 * Open readers and writers by id. Every access locks this map, and an entry stays until fFerme
	 * removes it, so a stream that is never closed stays open.
	 */
	private static final Map<Integer, Closeable> fichiersOuverts = new HashMap<Integer, Closeable>();

	/**
	 * Last id handed out. Ids start at 1 and are never reused, so after fFerme(1) the next fOuvre
	 * still returns a new number.
	 */
	private static int dernierId = 0;

	public static WDObjet fFichierExiste(String chemin)
	{
		return new WDBooleen(FileLocator.getFile(chemin).isFile());
	}

	public static WDObjet fRepertoireExiste(String chemin)
	{
		return new WDBooleen(FileLocator.getFile(chemin).isDirectory());
	}

	public static WDObjet fRepEnCours()
	{
		return new WDChaineU(FileLocator.getCurrentDirectory().getPath());
	}

	public static WDObjet fConstruitChemin(String repertoire, String nom, String extension)
	{
		String chemin = FileLocator.completePath(repertoire) + nom;
		// An empty extension adds nothing, and a missing dot is added, so "txt" and ".txt" both
		// give a name ending in ".txt".
		if (!extension.isEmpty())
		{
			chemin += extension.startsWith(".") ? extension : "." + extension;
		}
		return new WDChaineU(chemin);
	}

	public static WDObjet fConstruitChemin(String repertoire, String nom)
	{
		return fConstruitChemin(repertoire, nom, "");
	}

	public static WDObjet fRepCree(String chemin)
	{
		try
		{
			FileLocator.createDirectory(chemin);
			return new WDBooleen(true);
		}
		catch (WDFileException e)
		{
			// The WDFileException message becomes the error text and the result is false.
			return echec(e.getMessage());
		}
	}

	/**
	 * @param options FR_RECURSIF pour supprimer un répertoire qui n'est pas vide
	 */
	public static WDObjet fRepSupprime(String chemin, int options)
	{
		File rep = FileLocator.getFile(chemin);
		if (!rep.isDirectory())
		{
			return echec("Le répertoire " + rep.getPath() + " n'existe pas.");
		}
		// list() gives null on an I/O error; that case is handled like an empty directory and goes
		// on to deletion.
		String[] contenu = rep.list();
		// Without FR_RECURSIF, a non-empty directory is refused before anything is deleted.
		if ((options & FR_RECURSIF) == 0 && contenu != null && contenu.length > 0)
		{
			return echec("Le répertoire " + rep.getPath() + " n'est pas vide.");
		}
		return supprimer(rep) ? new WDBooleen(true) : echec("Le répertoire " + rep.getPath() + " n'a pas pu être supprimé.");
	}

	private static boolean supprimer(File f)
	{
		// Contents are deleted first because File.delete fails on a non-empty directory. Failures
		// on children are not reported on their own; they only show as the parent's delete
		// returning false.
		File[] contenu = f.isDirectory() ? f.listFiles() : null;
		if (contenu != null)
		{
			for (File c : contenu)
			{
				supprimer(c);
			}
		}
		return f.delete();
	}

	/**
	 * Supprime un fichier, ou les fichiers d'un répertoire qui vérifient un motif ("/rep/*.zip").
	 */
	public static WDObjet fSupprime(String chemin)
	{
		List<File> fichiers = fichiersDuMotif(chemin, false);
		// No match is an error only for a plain path. A pattern that matches nothing succeeds and
		// deletes nothing.
		if (fichiers.isEmpty() && !aJoker(chemin))
		{
			return echec("Le fichier " + FileLocator.getFile(chemin).getPath() + " n'existe pas.");
		}
		for (File f : fichiers)
		{
			// Deletion stops at the first file that cannot be deleted, and files deleted before it
			// stay deleted.
			if (!f.delete())
			{
				return echec("Le fichier " + f.getPath() + " n'a pas pu être supprimé.");
			}
		}
		return new WDBooleen(true);
	}

	/**
	 * Les chemins complets des fichiers qui vérifient le motif, séparés par CR LF.
	 * 
	 * @param options FR_REPERTOIRE pour lister aussi les répertoires
	 */
	public static WDObjet fListeFichier(String motif, WDObjet options)
	{
		StringBuilder sb = new StringBuilder();
		// Only the FR_REPERTOIRE bit of options is tested.
		for (File f : fichiersDuMotif(motif, (options.getInt() & FR_REPERTOIRE) != 0))
		{
			// The separator goes between entries, never after the last one; no match gives an
			// empty string.
			if (sb.length() > 0)
			{
				sb.append("\r\n");
			}
			sb.append(f.getPath());
		}
		return new WDChaineU(sb.toString());
	}

	private static boolean aJoker(String chemin)
	{
		return chemin.indexOf('*') >= 0 || chemin.indexOf('?') >= 0;
	}

	private static List<File> fichiersDuMotif(String chemin, boolean bRepertoires)
	{
		List<File> resultat = new ArrayList<File>();
		File f = FileLocator.getFile(chemin);
		// Only the last name component is tested for * or ?. A plain path yields itself if it is a
		// file, or a directory when asked; otherwise the list is empty.
		if (!aJoker(f.getName()))
		{
			if (f.isFile() || (bRepertoires && f.isDirectory()))
			{
				resultat.add(f);
			}
			return resultat;
		}
		// The wildcard name becomes a case-insensitive regex, so "*.ZIP" also matches "a.zip".
		Pattern motif = Pattern.compile(CoreCodec.wildcardToRegex(f.getName(), true), Pattern.CASE_INSENSITIVE);
		// Only the parent directory is scanned, not its subdirectories; with no parent, or an
		// unreadable one, the list is empty.
		File[] contenu = f.getParentFile() != null ? f.getParentFile().listFiles() : null;
		if (contenu != null)
		{
			// Sorting File objects orders them by path, so results come in a stable order.
			Arrays.sort(contenu);
			for (File c : contenu)
			{
				if ((c.isFile() || (bRepertoires && c.isDirectory())) && motif.matcher(c.getName()).matches())
				{
					resultat.add(c);
				}
			}
		}
		return resultat;
	}

	/**
	 * Date de dernière modification, "AAAAMMJJ".
	 */
	public static WDObjet fDate(String chemin)
	{
		File f = FileLocator.getFile(chemin);
		if (!f.exists())
		{
			// The error is recorded, but the result is an empty string, not false.
			echec("Le fichier " + f.getPath() + " n'existe pas.");
			return new WDChaineU("");
		}
		// The pattern gives eight digits, year then month then day, in the default time zone;
		// Locale.ROOT keeps the digits ASCII.
		return new WDChaineU(new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date(f.lastModified())));
	}

	public static WDObjet fCopieFichier(String source, String destination)
	{
		try
		{
			FileOperations.copyFile(source, destination, 0, true, false);
			return new WDBooleen(true);
		}
		catch (WDFileException e)
		{
			return echec(e.getMessage());
		}
	}

	public static WDObjet fChargeTexte(String chemin)
	{
		try
		{
			// The whole file is read into memory and decoded as UTF-8. Invalid bytes become
			// replacement characters rather than an error.
			return new WDChaineU(new String(Files.readAllBytes(FileLocator.getFile(chemin).toPath()), StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			echec("Le fichier " + chemin + " n'a pas pu être lu : " + e.getMessage());
			return new WDChaineU("");
		}
	}

	public static WDObjet fSauveTexte(String chemin, Object texte)
	{
		try
		{
			// Files.write creates the file or truncates an existing one. A missing parent
			// directory throws IOException, so the result is false.
			Files.write(FileLocator.getFile(chemin).toPath(), OutilsAPI.texte(texte).getBytes(StandardCharsets.UTF_8));
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			return echec("Le fichier " + chemin + " n'a pas pu être écrit : " + e.getMessage());
		}
	}

	/**
	 * @return l'identifiant du fichier ouvert, -1 en cas d'échec
	 */
	public static WDObjet fOuvre(String chemin, int mode)
	{
		File f = FileLocator.getFile(chemin);
		try
		{
			Closeable ouvert;
			// Only the exact value FO_LECTURE opens a reader. Any other mode, including FO_LECTURE
			// combined with other flags, opens a writer.
			if (mode == FO_LECTURE)
			{
				ouvert = new BufferedReader(new InputStreamReader(new FileInputStream(f), StandardCharsets.UTF_8));
			}
			else
			{
				// A missing file is an error unless creation or append is asked. For example, mode
				// 0 on a missing file returns -1, while mode 0x100 creates the file.
				if (!f.exists() && (mode & (FO_CREATION_SI_INEXISTANT | FO_AJOUT)) == 0)
				{
					return new WDEntier(echecId("Le fichier " + f.getPath() + " n'existe pas."));
				}
				// Append mode writes after the existing bytes; without it, the file is truncated
				// on opening.
				ouvert = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(f, (mode & FO_AJOUT) != 0), StandardCharsets.UTF_8));
			}
			synchronized (fichiersOuverts)
			{
				// The id is taken and stored under the same lock, so two concurrent opens never
				// get the same id.
				fichiersOuverts.put(++dernierId, ouvert);
				return new WDEntier(dernierId);
			}
		}
		catch (IOException e)
		{
			return new WDEntier(echecId("Le fichier " + f.getPath() + " n'a pas pu être ouvert : " + e.getMessage()));
		}
	}

	/**
	 * La ligne suivante sans sa fin de ligne, EOT après la dernière.
	 */
	public static WDObjet fLitLigne(int id)
	{
		Closeable ouvert = ouvert(id);
		// An unknown id and an id opened for writing both land here. The error is recorded and EOT
		// is returned, so a read loop still ends.
		if (!(ouvert instanceof BufferedReader))
		{
			echec("Le fichier " + id + " n'est pas ouvert en lecture.");
			return new WDChaineU(WDAPIChaine.EOT);
		}
		try
		{
			// readLine strips LF, CR or CR LF, so lines written by fEcritLigne come back without
			// their CR LF.
			String ligne = ((BufferedReader) ouvert).readLine();
			return new WDChaineU(ligne == null ? WDAPIChaine.EOT : ligne);
		}
		catch (IOException e)
		{
			echec(e.getMessage());
			return new WDChaineU(WDAPIChaine.EOT);
		}
	}

	public static WDObjet fEcritLigne(int id, String ligne)
	{
		Closeable ouvert = ouvert(id);
		if (!(ouvert instanceof BufferedWriter))
		{
			return echec("Le fichier " + id + " n'est pas ouvert en écriture.");
		}
		// The line is only buffered; it reaches the file when the buffer fills or fFerme closes
		// the writer.
		try
		{
			((BufferedWriter) ouvert).write(ligne + "\r\n");
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			return echec(e.getMessage());
		}
	}

	public static WDObjet fFerme(int id)
	{
		Closeable ouvert;
		synchronized (fichiersOuverts)
		{
			// The entry is removed before closing, so the id is released even when close fails.
			ouvert = fichiersOuverts.remove(id);
		}
		if (ouvert == null)
		{
			return echec("Le fichier " + id + " n'est pas ouvert.");
		}
		try
		{
			ouvert.close();
			return new WDBooleen(true);
		}
		catch (IOException e)
		{
			return echec(e.getMessage());
		}
	}

	private static Closeable ouvert(int id)
	{
		synchronized (fichiersOuverts)
		{
			return fichiersOuverts.get(id);
		}
	}

	private static WDObjet echec(String message)
	{
		OutilsAPI.setErreur(message);
		return new WDBooleen(false);
	}

	private static int echecId(String message)
	{
		OutilsAPI.setErreur(message);
		return -1;
	}
}
