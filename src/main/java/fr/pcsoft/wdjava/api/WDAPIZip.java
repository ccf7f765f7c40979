package fr.pcsoft.wdjava.api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.file.FileLocator;

/**
 * Archives ZIP nommées : zipCree ouvre l'archive, zipAjouteFichier y écrit, zipFerme la termine.
 * Les fonctions renvoient 0 en cas de succès, un code d'erreur sinon.
 */
public class WDAPIZip
{
	private static final int ERREUR_ARCHIVE = 1;

	private static final int ERREUR_FICHIER = 2;

	/**
	 * Open archives by name. Every access takes this map's monitor. A stream belongs here from
	 * zipCree until zipFerme removes it.
	 */
	private static final Map<String, ZipOutputStream> archives = new HashMap<String, ZipOutputStream>();

	public static WDObjet zipCree(String nom, String chemin)
	{
		File f = FileLocator.getFile(chemin);
		try
		{
			// If the file cannot be opened, the exception comes before the put, so nothing is
			// registered under the name.
			ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(f));
			ZipOutputStream precedente;
			synchronized (archives)
			{
				precedente = archives.put(nom, zip);
			}
			// Creating again under a name already in use replaces the entry and finishes the
			// previous archive. The close runs outside the map lock.
			if (precedente != null)
			{
				precedente.close();
			}
			return new WDEntier(0);
		}
		catch (IOException e)
		{
			OutilsAPI.setErreur("L'archive " + f.getPath() + " n'a pas pu être créée : " + e.getMessage());
			return new WDEntier(ERREUR_ARCHIVE);
		}
	}

	/**
	 * Ajoute le fichier à la racine de l'archive, sous son nom.
	 * 
	 * @param options réservé (0)
	 */
	public static WDObjet zipAjouteFichier(String nom, String fichier, WDObjet options)
	{
		ZipOutputStream zip;
		synchronized (archives)
		{
			zip = archives.get(nom);
		}
		if (zip == null)
		{
			OutilsAPI.setErreur("L'archive " + nom + " n'est pas ouverte.");
			return new WDEntier(ERREUR_ARCHIVE);
		}
		File f = FileLocator.getFile(fichier);
		try
		{
			// opened before the entry is put: a missing file leaves no empty entry in the archive
			try (InputStream in = Files.newInputStream(f.toPath()))
			{
				// Locking the stream keeps the put, copy and close steps of two concurrent
				// additions from interleaving in the same archive.
				synchronized (zip)
				{
					zip.putNextEntry(new ZipEntry(f.getName()));
					in.transferTo(zip);
					zip.closeEntry();
				}
			}
			return new WDEntier(0);
		}
		catch (IOException e)
		{
			OutilsAPI.setErreur("Le fichier " + f.getPath() + " n'a pas pu être ajouté à l'archive " + nom + " : " + e.getMessage());
			return new WDEntier(ERREUR_FICHIER);
		}
	}

	/**
	 * An unknown name is ignored without setting an error.
	 */
	public static void zipFerme(String nom)
	{
		ZipOutputStream zip;
		synchronized (archives)
		{
			// The name is removed before closing, so even after a failed close it is no longer
			// open to zipAjouteFichier.
			zip = archives.remove(nom);
		}
		if (zip == null)
		{
			return;
		}
		try
		{
			zip.close();
		}
		catch (IOException e)
		{
			OutilsAPI.setErreur("L'archive " + nom + " n'a pas pu être terminée : " + e.getMessage());
		}
	}
}
