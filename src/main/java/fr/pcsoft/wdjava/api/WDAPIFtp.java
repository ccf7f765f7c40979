/*
 * Gives WL code FTP access through Apache Commons Net clients kept in a numbered table.
 * ftpConnecte connects, logs in and stores the client under a new id. The other functions look the
 * client up by that id, run their network command through OutilsAPI.horsThreadPrincipal and record
 * failures with OutilsAPI.setErreur. ftpDeconnecte removes the entry, so an id is unusable once
 * disconnected.
 */
package fr.pcsoft.wdjava.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

import fr.pcsoft.wdjava.core.ProcedureReference;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.datetime.CoreCodec;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.file.FileLocator;

/**
 * Client FTP (Apache Commons Net) : connexions numérotées, transferts binaires en mode passif.
 * Les échanges réseau se font hors du thread principal, qui attend leur fin.
 */
public class WDAPIFtp
{
	/** Délai de connexion et de réponse du serveur, en millisecondes. */
	private static final int DELAI = 30000;

	/** ftpListeFichier : liste aussi les répertoires. */
	private static final int FTP_REPERTOIRE = 2;

	/**
	 * Every read or write of this map is made under its own lock.
	 */
	private static final Map<Integer, FTPClient> connexions = new HashMap<Integer, FTPClient>();

	/**
	 * Ids start at 1 and are never reused.
	 */
	private static int dernierId = 0;

	/**
	 * @return l'identifiant de la connexion, -1 en cas d'échec (voir erreurInfo)
	 */
	public static WDObjet ftpConnecte(String hote, String utilisateur, String motDePasse, int port)
	{
		final String serveur = hote.replaceFirst("(?i)^ftp://", "").replaceAll("/+$", "");
		// Zero or a negative port selects the standard FTP port, 21.
		final int portServeur = port > 0 ? port : FTP.DEFAULT_PORT;
		final FTPClient client = new FTPClient();
		client.setControlEncoding("UTF-8");
		client.setConnectTimeout(DELAI);
		client.setDefaultTimeout(DELAI);
		try
		{
			boolean bConnecte = OutilsAPI.horsThreadPrincipal(() -> {
				client.connect(serveur, portServeur);
				// A negative greeting or a refused login disconnects and records the server's last
				// reply, and the result is -1.
				if (!FTPReply.isPositiveCompletion(client.getReplyCode()) || !client.login(utilisateur, motDePasse))
				{
					OutilsAPI.setErreur("Connexion FTP à " + serveur + ":" + portServeur + " refusée : " + client.getReplyString());
					client.disconnect();
					return false;
				}
				// Passive mode and binary type are set only after a successful login; binary
				// transfers keep file bytes unchanged.
				client.enterLocalPassiveMode();
				client.setFileType(FTP.BINARY_FILE_TYPE);
				return true;
			});
			if (!bConnecte)
			{
				return new WDEntier(-1);
			}
		}
		catch (Exception e)
		{
			// Exceptions from connect, such as a timeout after DELAI, end up here with no entry
			// added.
			OutilsAPI.setErreur("Connexion FTP à " + serveur + ":" + portServeur + " impossible : " + e.getMessage());
			return new WDEntier(-1);
		}
		// The client is registered only after a successful login.
		synchronized (connexions)
		{
			connexions.put(++dernierId, client);
			return new WDEntier(dernierId);
		}
	}

	public static void ftpDeconnecte(int id)
	{
		final FTPClient client;
		synchronized (connexions)
		{
			// The entry is removed before logout, so the id is gone even if logout fails.
			client = connexions.remove(id);
		}
		if (client == null)
		{
			OutilsAPI.setErreur("La connexion FTP " + id + " n'existe pas.");
			return;
		}
		try
		{
			OutilsAPI.horsThreadPrincipal(() -> {
				try
				{
					client.logout();
				}
				finally
				{
					// Disconnect runs even when logout throws, so the socket is closed either way.
					client.disconnect();
				}
				return null;
			});
		}
		catch (Exception e)
		{
			OutilsAPI.setErreur(e.getMessage());
		}
	}

	/**
	 * Change le répertoire distant en cours.
	 */
	public static WDObjet ftpRepEnCours(int id, final String repertoire)
	{
		final FTPClient client = client(id);
		// With an unknown id, the client is null and executer returns false; client() has already
		// recorded the error.
		return executer(client, () -> client.changeWorkingDirectory(repertoire));
	}

	/**
	 * Envoie le fichier local dans le répertoire distant (le répertoire en cours s'il est vide),
	 * sous son nom.
	 */
	public static WDObjet ftpEnvoie(int id, String fichierLocal, String repertoireDistant)
	{
		final FTPClient client = client(id);
		final File source = FileLocator.getFile(fichierLocal);
		// An empty remote directory means the current one; the file keeps its local name.
		final String destination = repertoireDistant.isEmpty() ? source.getName() : FileLocator.completePath(repertoireDistant) + source.getName();
		return executer(client, () -> {
			// try-with-resources closes the local stream whatever storeFile does. A missing local
			// file throws, and executer turns that into false.
			try (InputStream in = new FileInputStream(source))
			{
				return client.storeFile(destination, in);
			}
		});
	}

	/**
	 * Récupère le fichier distant dans le fichier local (ou dans ce répertoire local, sous son nom).
	 */
	public static WDObjet ftpRecupere(int id, final String fichierDistant, String fichierLocal)
	{
		final FTPClient client = client(id);
		File cible = FileLocator.getFile(fichierLocal);
		// For an existing local directory, the last name component of the remote path is used
		// inside it; for example, "/pub/x.zip" into "dl" gives "dl/x.zip".
		final File destination = cible.isDirectory() ? new File(cible, new File(fichierDistant).getName()) : cible;
		WDObjet resultat = executer(client, () -> {
			try (OutputStream out = new FileOutputStream(destination))
			{
				return client.retrieveFile(fichierDistant, out);
			}
		});
		// On failure, this deletes the local file that FileOutputStream created before the
		// transfer. It is skipped for a null client, because executer then never opened the file.
		if (client != null && !resultat.getBoolean())
		{
			destination.delete();
		}
		return resultat;
	}

	/**
	 * Appelle la procédure pour chaque fichier du répertoire distant en cours qui vérifie le motif,
	 * avec (nom, taille, attributs, date "AAAAMMJJ", heure "HHMMSS") ; elle renvoie Faux pour
	 * arrêter le parcours.
	 * 
	 * @return le nombre de fichiers passés à la procédure
	 */
	public static WDObjet ftpListeFichier(int id, String motif, WDObjet procedure, int options)
	{
		final FTPClient client = client(id);
		ProcedureReference reference = new ProcedureReference(procedure.getString());
		// An empty pattern matches every name, and matching ignores case.
		Pattern filtre = Pattern.compile(CoreCodec.wildcardToRegex(motif.isEmpty() ? "*" : motif, true), Pattern.CASE_INSENSITIVE);
		List<FTPFile> fichiers = new ArrayList<FTPFile>();
		try
		{
			if (client == null)
			{
				return new WDEntier(0);
			}
			// Only the listing runs off the main thread. The procedure calls below run on the
			// calling thread, after the whole list has been filtered.
			for (FTPFile f : OutilsAPI.horsThreadPrincipal(() -> client.listFiles()))
			{
				// Null entries, which the library leaves for lines it cannot parse, are skipped.
				// Directories are kept only with FTP_REPERTOIRE.
				if (f != null && (f.isFile() || (f.isDirectory() && (options & FTP_REPERTOIRE) != 0)) && filtre.matcher(f.getName()).matches())
				{
					fichiers.add(f);
				}
			}
		}
		catch (Exception e)
		{
			OutilsAPI.setErreur("Liste FTP impossible : " + e.getMessage());
			return new WDEntier(0);
		}
		int nb = 0;
		for (FTPFile f : fichiers)
		{
			// A missing timestamp gives empty date and time strings.
			Calendar quand = f.getTimestamp();
			String date = quand != null ? new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(quand.getTime()) : "";
			String heure = quand != null ? new SimpleDateFormat("HHmmss", Locale.ROOT).format(quand.getTime()) : "";
			// The count goes up before the call, so the file on which the procedure returns false
			// is counted; stopping on the second file returns 2.
			nb++;
			WDObjet continuer = reference.executer(new WDChaineU(f.getName()), new WDEntier8(f.getSize()), new WDChaineU(f.isDirectory() ? "D" : ""),
					new WDChaineU(date), new WDChaineU(heure));
			// A procedure that returns nothing keeps the listing going.
			if (continuer != null && !continuer.getBoolean())
			{
				break;
			}
		}
		return new WDEntier(nb);
	}

	/**
	 * For an unknown id, this records the error and returns null; callers test for null
	 * themselves.
	 */
	private static FTPClient client(int id)
	{
		synchronized (connexions)
		{
			FTPClient client = connexions.get(id);
			if (client == null)
			{
				OutilsAPI.setErreur("La connexion FTP " + id + " n'existe pas.");
			}
			return client;
		}
	}

	/**
	 * Lets the command lambdas throw IOException, which executer then catches.
	 */
	private interface Commande
	{
		boolean executer() throws IOException;
	}

	/**
	 * Runs one boolean command off the main thread. A false result records the server's last
	 * reply, and an exception gives false with its message.
	 */
	private static WDObjet executer(FTPClient client, Commande commande)
	{
		if (client == null)
		{
			return new WDBooleen(false);
		}
		try
		{
			boolean bOk = OutilsAPI.horsThreadPrincipal(() -> commande.executer());
			if (!bOk)
			{
				OutilsAPI.setErreur("Commande FTP refusée : " + client.getReplyString());
			}
			return new WDBooleen(bOk);
		}
		catch (Exception e)
		{
			OutilsAPI.setErreur("Erreur FTP : " + e.getMessage());
			return new WDBooleen(false);
		}
	}
}
