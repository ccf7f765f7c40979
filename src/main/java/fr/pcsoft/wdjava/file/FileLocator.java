package fr.pcsoft.wdjava.file;

import java.io.File;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/**
 * Chemins de fichiers : un chemin relatif part du répertoire en cours de l'application (son
 * répertoire de fichiers privé).
 */
public class FileLocator
{
	/** Parties d'un chemin, à combiner. */
	public static final int DISQUE = 1;

	/**
	 * Bit values that can be combined: REPERTOIRE|FICHIER = 6 gives the directory and the name
	 * without the extension.
	 */
	public static final int REPERTOIRE = 2;

	public static final int FICHIER = 4;

	public static final int EXTENSION = 8;

	public static File getCurrentDirectory()
	{
		try
		{
			File f = WDAppManager.getApplicationDirectory();
			if (f != null)
			{
				return f;
			}
		}
		catch (RuntimeException e)
		{
			// pas d'application Android : le répertoire du processus
		}
		// Used when the application directory is null or its lookup throws.
		return new File(System.getProperty("user.dir"));
	}

	public static File getFile(String chemin)
	{
		// Backslashes become slashes first, so "data\a.txt" resolves under the current directory.
		File f = new File(chemin.replace('\\', '/'));
		return f.isAbsolute() ? f : new File(getCurrentDirectory(), f.getPath());
	}

	public static File toFile(String chemin)
	{
		return getFile(chemin);
	}

	public static File toPlatformFile(String chemin)
	{
		return getFile(chemin);
	}

	public static File locate(String chemin)
	{
		return getFile(chemin);
	}

	public static String resolvePath(String chemin)
	{
		return getFile(chemin).getPath();
	}

	/**
	 * Le chemin terminé par un séparateur.
	 */
	public static String completePath(String chemin)
	{
		if (chemin == null || chemin.isEmpty())
		{
			return "";
		}
		// Either separator counts as final. null or "" gives "", not "/".
		return chemin.endsWith("/") || chemin.endsWith("\\") ? chemin : chemin + "/";
	}

	public static String toDirectoryPath(String chemin)
	{
		return completePath(chemin);
	}

	/**
	 * Parties demandées du chemin (combinaison de REPERTOIRE, FICHIER, EXTENSION ; le disque est
	 * toujours vide ici) ; le répertoire garde son séparateur final, l'extension son point.
	 */
	public static String extractPath(String chemin, int parties)
	{
		// Example: "rep\sous/nom.tar.gz" gives "rep/sous/", "nom.tar" and ".gz". With no slash,
		// the directory is "". Separators in the result are always '/'.
		String s = chemin.replace('\\', '/');
		int barre = s.lastIndexOf('/');
		String repertoire = s.substring(0, barre + 1);
		String nomComplet = s.substring(barre + 1);
		int point = nomComplet.lastIndexOf('.');
		String nom = point >= 0 ? nomComplet.substring(0, point) : nomComplet;
		String extension = point >= 0 ? nomComplet.substring(point) : "";
		StringBuilder sb = new StringBuilder();
		if ((parties & REPERTOIRE) != 0)
		{
			sb.append(repertoire);
		}
		if ((parties & FICHIER) != 0)
		{
			sb.append(nom);
		}
		if ((parties & EXTENSION) != 0)
		{
			sb.append(extension);
		}
		return sb.toString();
	}

	public static String extractPart(String chemin, int parties)
	{
		return extractPath(chemin, parties);
	}

	public static String convertName(String chemin, int parties)
	{
		return extractPath(chemin, parties);
	}

	public static void createDirectory(String chemin) throws WDFileException
	{
		File f = getFile(chemin);
		// An existing directory is accepted. mkdirs failing, including when the path is a plain
		// file, throws.
		if (!f.isDirectory() && !f.mkdirs())
		{
			throw new WDFileException("Cannot create the directory " + f.getPath() + ".");
		}
	}

	/**
	 * Taille d'un fichier, ou des fichiers d'un répertoire.
	 * 
	 * @param bRecursif compter aussi les sous-répertoires
	 * @param bRepertoires compter aussi la taille des entrées de répertoire
	 */
	public static long getSize(String chemin, boolean bRecursif, boolean bRepertoires) throws WDFileException
	{
		File f = getFile(chemin);
		if (!f.exists())
		{
			throw new WDFileException("The file " + f.getPath() + " does not exist.");
		}
		return taille(f, bRecursif, bRepertoires, true);
	}

	private static long taille(File f, boolean bRecursif, boolean bRepertoires, boolean bRacine)
	{
		if (!f.isDirectory())
		{
			return f.length();
		}
		// With bRepertoires, the entry size of every directory visited is added.
		long total = bRepertoires ? f.length() : 0;
		File[] contenu = f.listFiles();
		// Direct files of the root are always counted; subdirectories are only entered when
		// recursive. An unreadable listing (null) contributes nothing.
		if (contenu != null && (bRacine || bRecursif))
		{
			for (File c : contenu)
			{
				if (!c.isDirectory() || bRecursif)
				{
					total += taille(c, bRecursif, bRepertoires, false);
				}
			}
		}
		return total;
	}
}
