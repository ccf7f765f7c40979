/*
 * Keeps connected TCP sockets by name in a shared map, and every access to it synchronizes on the
 * map. socketConnecte connects and adds the socket only on success. socketExiste and socketFerme
 * also consult the Bluetooth registry when the name is not a TCP socket. Failures are reported
 * through OutilsAPI.setErreur and a false result.
 */
package fr.pcsoft.wdjava.api;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;

/**
 * Sockets nommées : socketConnecte ouvre une connexion TCP ; socketExiste et socketFerme voient
 * aussi les sockets Bluetooth de WDAPISocketBT.
 */
public class WDAPISocket
{
	/** Délai d'établissement d'une connexion TCP, en millisecondes. */
	private static final int DELAI_CONNEXION = 10000;

	private static final Map<String, Socket> sockets = new HashMap<String, Socket>();

	public static WDObjet socketConnecte(String nom, final int port, final String adresse)
	{
		// Both registries are checked, so a name already held by a Bluetooth socket also refuses
		// the TCP connection.
		if (socketExiste(nom).getBoolean())
		{
			OutilsAPI.setErreur("La socket " + nom + " existe déjà.");
			return new WDBooleen(false);
		}
		try
		{
			// A failed or timed-out connect closes the unconnected socket before rethrowing, so
			// nothing is registered.
			Socket socket = OutilsAPI.horsThreadPrincipal(() -> {
				Socket s = new Socket();
				try
				{
					s.connect(new InetSocketAddress(adresse, port), DELAI_CONNEXION);
				}
				catch (IOException e)
				{
					s.close();
					throw e;
				}
				return s;
			});
			synchronized (sockets)
			{
				sockets.put(nom, socket);
			}
			return new WDBooleen(true);
		}
		catch (Exception e)
		{
			OutilsAPI.setErreur("Connexion à " + adresse + ":" + port + " impossible : " + e.getMessage());
			return new WDBooleen(false);
		}
	}

	public static WDObjet socketExiste(String nom)
	{
		synchronized (sockets)
		{
			if (sockets.containsKey(nom))
			{
				return new WDBooleen(true);
			}
		}
		return new WDBooleen(WDAPISocketBT.existe(nom));
	}

	public static void socketFerme(String nom)
	{
		Socket socket;
		synchronized (sockets)
		{
			// Removing under the lock frees the name at once, even if the close below fails.
			socket = sockets.remove(nom);
		}
		if (socket == null)
		{
			if (!WDAPISocketBT.ferme(nom))
			{
				OutilsAPI.setErreur("La socket " + nom + " n'existe pas.");
			}
			return;
		}
		try
		{
			socket.close();
		}
		catch (IOException e)
		{
			OutilsAPI.setErreur(e.getMessage());
		}
	}
}
