package fr.pcsoft.wdjava.geo.location;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import fr.pcsoft.wdjava.core.CallbackAction;
import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.ApplicationException;
import fr.pcsoft.wdjava.core.datetime.ServiceHost;
import fr.pcsoft.wdjava.core.datetime.TimerHelper;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.geo.GeoException;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Cette classe permet d'effectuer les demandes de géolocalisation.<br>
 *
 */
public class GeoLocationService implements LocationListener
{
	private final static String[]	STRINGS	= new String[]{ toString(toCharArray("")), toString(toCharArray("")), toString(toCharArray("")),
																								toString(toCharArray("")), toString(toCharArray("")), toString(toCharArray("")),
																								toString(toCharArray("")), toString(toCharArray("")),
																								toString(toCharArray("")), toString(toCharArray("")),
																								toString(toCharArray("")), toString(toCharArray("")) };
	private String											providerName;

	LocationManager							locationManager;

	private WDCallback									positionCallback, statusCallback;

	LinkedList<ProximityAlertReceiver>	proximityReceivers;

	LocationListener							singleLocationListener;

	static
	{
		WDProjet.getInstance().ajouterEcouteurProjet(new ProjectListener());
	}

	static GeoLocationService	g_instance					= null;
	static int						nextAlertId	= 1;

	private GeoLocationService()
	{
		super();

		providerName = "";
		locationManager = null;
		positionCallback = null;
		statusCallback = null;
		proximityReceivers = null;
		singleLocationListener = null;
	}

	/**
	 * Permets d'obtenir le gestionnaire de localisation du téléphone.
	 * 
	 * @return le gestionnaire de géolocalisation.
	 * @throws GeoException
	 */
	private LocationManager getLocationManager(boolean _checkProvider)
			throws GeoException
	{
		if (locationManager == null)
			locationManager = (LocationManager) WDAppManager.getAppContext().getSystemService(
					STRINGS[0]);

		if (_checkProvider)
		{
			String p = getProviderName();
			if (!locationManager.isProviderEnabled(p))
				throw new GeoException(
						MessageResources
								.formatGroupMessage(STRINGS[1], p));
		}
		return locationManager;
	}

	/**
	 * Permet de notifier les changements de status du provider.
	 * 
	 * @param _status
	 */
	private void notifyStatus(int _status)
	{
		if (statusCallback != null)
		{
			int nb = statusCallback.getParameterCount();
			WDObjet[] params = new WDObjet[nb];
			if (nb >= 1)
				params[0] = WDCallback.wrap(_status);
			statusCallback.execute(params);
		}
	}

	/**
	 * Permet d'obtenir l'instance du service de géolocalisation Android.
	 * 
	 * @return l'instance du service de géolocalisation.
	 */
	public static GeoLocationService getInstance()
	{
		if (!hasInstance())
			g_instance = new GeoLocationService();
		return g_instance;
	}

	/**
	 * Permet de savoir si l'instance de la classe existe.
	 * 
	 * @return <code>true</code> si l'instance de la classe existe, sinon
	 *         <code>false</code>.
	 */
	public final static boolean hasInstance()
	{
		return g_instance != null;
	}

	private final void verifyRequirements() throws GeoException
	{
		try
		{
			WDAppManager.checkRequirements(new String[]{STRINGS[10]});
		}
		catch (ApplicationException _e)
		{
			throw new GeoException(690010, _e.getMessage());
		}
	}

	
	private static String toString(char[] arr)
	{
		for (int i = 0, nb = arr.length; nb > i; i++)
		{
			char c = arr[i];
			char m;
			switch (i % 5)
				{
					case 0:
						m = '3';
						break;
					case 1:
						m = 'q';
						break;
					case 2:
						m = 'V';
						break;
					case 3:
						m = 'I';
						break;
					default:
						m = 'g';
				}
			arr[i] = (char) (c ^ m);
		}
		// On renvoie la chaine décryptée
		return new String(arr).intern();
	}

	private static char[] toCharArray(String _string)
	{
		char[] result = _string.toCharArray();
		if (result.length < 2)
			result[0] ^= 'g';
		return result;
	}

	
	/**
	 * Permet d'ajouter une alerte de proximité de la position courante.
	 * 
	 * @param _action
	 *           la méthode (action) à appeler lors du déclenchement de l'alerte.
	 * @param _latitude
	 *           la latitude de la position.
	 * @param _longitude
	 *           la longitude de la position.
	 * @param _radiusMeter
	 *           le rayon de la zone en mètres à partir de laquelle l'alerte sera
	 *           déclenchée.
	 * @param _timeoutms
	 *           le délai avant l'expiration de l'alerte.
	 * @return l'identifiant de l'alerte.
	 * @throws GeoException
	 */
	public synchronized int addProximityAlert(CallbackAction _action,
			double _latitude, double _longitude, double _radiusMeter, int _timeoutms)
			throws GeoException
	{
		if (_radiusMeter < 0)
			WDErreurManager
					.raiseError(MessageResources
							.getGroupMessage(STRINGS[11]));

		verifyRequirements();

		WDCallback action = WDCallback.create(_action,
				-1, true);

		Context appContext = WDAppManager.getAppContext();
		// Création d'un nouvel écouteur pour l'alerte de proximité
		ProximityAlertReceiver receiver = new ProximityAlertReceiver(this,
				appContext, action);

		LocationManager lm = getLocationManager(false);
		lm.addProximityAlert(_latitude, _longitude,
				(float) _radiusMeter,
				Math.max(-1, _timeoutms * 10), receiver.pendingIntent);

		appContext.registerReceiver(receiver, receiver.createIntentFilter());

		if (proximityReceivers == null)
			proximityReceivers = new LinkedList<ProximityAlertReceiver>();
		proximityReceivers.add(receiver);

		return receiver.getId();
	}

	/**
	 * Permet de supprimer une alerte de proximité.
	 * 
	 * @param _id
	 *           l'identifiant de l'alerte.
	 */
	public synchronized void removeProximityAlert(int _id)
	{
		// On recherche si on a la notification
		ProximityAlertReceiver pi = null;

		if (proximityReceivers != null)
		{
			for (ProximityAlertReceiver recv : proximityReceivers)
			{
				if (recv == null)
					continue;

				if (recv.getId() == _id)
				{
					pi = recv;
					break;
				}
			}

			if (pi != null)
			{
				try
				{
					pi.removeAlert(WDAppManager.getAppContext(),
							getLocationManager(false));
				}
				catch (GeoException t)
				{}
				finally
				{
					proximityReceivers.remove(pi);
				}
			}
		}
	}

	/**
	 * Permet d'arrêter les appels aux méthodes lors des mises à jour de positions.
	 * 
	 * @throws GeoException
	 *            en cas d'erreur lors de l'arrêt des updates.
	 */
	public synchronized void stopPositionUpdates() throws GeoException
	{
		positionCallback = null;
		// On arrête l'update si le callback d'update de status est aussi null
		if (statusCallback == null)
			getLocationManager(false).removeUpdates(this);
	}

	/**
	 * Permet d'arrêter les appels aux méthodes lors des mises à jour de statut du
	 * provider.
	 * 
	 * @throws GeoException
	 *            en cas d'erreur lors de l'arrêt des updates.
	 */
	public synchronized void stopStatusUpdates() throws GeoException
	{
		statusCallback = null;
		// On arrête l'update si le callback d'update de position est aussi null
		if (positionCallback == null)
			getLocationManager(false).removeUpdates(this);
	}

	/**
	 * Arrête toutes les mises à jour et supprime toutes les alertes de proximité.
	 * 
	 * @throws GeoException
	 *            en cas d'erreur lors de l'arrêt des updates.
	 */
	public synchronized void release() throws GeoException
	{
		stopStatusUpdates();
		stopPositionUpdates();
		if (singleLocationListener != null)
			getLocationManager(false).removeUpdates(singleLocationListener);

		if (proximityReceivers != null)
		{
			Context appContext = WDAppManager.getAppContext();
			LocationManager lm = getLocationManager(false);
			Iterator<ProximityAlertReceiver> it = proximityReceivers.iterator();
			while (it.hasNext())
			{
				ProximityAlertReceiver receiver = it.next();
				it.remove();
				receiver.removeAlert(appContext, lm);
			}
		}

		providerName = "";
		locationManager = null;
	}

	/**
	 * Permet de savoir si le provider supporte la notion d'altitude.
	 * 
	 * @return <code>true</code> si l'altitude est supportée, sinon
	 *         <code>false</code>.
	 */
	public boolean isAltitudeSupported() throws GeoException
	{
		LocationProvider prov = getProvider2();
		return prov == null ? false : prov.supportsAltitude();
	}

	/**
	 * Permet de savoir si le provider supporte la notion d'accroissement (le
	 * bearing).
	 * 
	 * @return <code>true</code> si le bearing est supporté, sinon
	 *         <code>false</code>.
	 */
	public boolean isBearingSupported() throws GeoException
	{
		LocationProvider prov = getProvider2();
		return prov == null ? false : prov.supportsBearing();
	}

	public boolean isSpeedSupported() throws GeoException
	{
		LocationProvider prov = getProvider2();
		return prov == null ? false : prov.supportsSpeed();
	}

	/**
	 * Démarre le service de géolocalisation d'Android et appel le callback lors du
	 * changement de status du provider (dispo/non dispo).
	 * 
	 * @throws GeoException
	 *            en cas d'erreur lors de l'obtention des informations.
	 */
	public synchronized void startStatusUpdates(CallbackAction action)
			throws GeoException
	{
		statusCallback = WDCallback.create(action, -1,
				true);
		TimerHelper.prepare();

		verifyRequirements();

		// Les updates de position ont déjà enregistré ce listener avec leur délai et leur distance
		if (positionCallback == null)
			getLocationManager(false).requestLocationUpdates(this.getProviderName(),
					60000, 100, this);
	}

	/**
	 * Démarre le service de géolocalisation d'Android et appelle la callback
	 * lors du changement de postion.
	 * 
	 * @param action
	 *           la méthode (action) à appeler quand un update de position a été
	 *           reçu.
	 * @param _nbLoop
	 *           le délai écoulé entre les mises à jour de la position.
	 * @param _increasemeter
	 *           l'incrément de la position minimal pour determiner un update de
	 *           la position.
	 * @throws GeoException
	 *            en cas d'erreur lors de l'obtention des informations.
	 */
	public synchronized void startPositionUpdates(CallbackAction action,
			int _nbLoop, double _increasemeter) throws GeoException
	{
		if (_nbLoop <= 0)
			WDErreurManager
					.raiseError(MessageResources
							.getGroupMessage(STRINGS[6]));
		if (_increasemeter <= 0)
			WDErreurManager
					.raiseError(MessageResources
							.getGroupMessage(STRINGS[7]));

		verifyRequirements();
		positionCallback = WDCallback.create(action, -1,
				true);
		TimerHelper.prepare();
		getLocationManager(false).requestLocationUpdates(this.getProviderName(),
				_nbLoop * 10, (float) _increasemeter, this);
	}

	/**
	 * Permet d'attendre qu'une nouvelle position soit disponible.
	 * 
	 * @param _timeOut
	 *           le délai d'attente avant l'arrêt des demandes.
	 * @param _criteria
	 * @return la location obtenue.
	 * @throws GeoException
	 *            en cas d'erreur lors de la récupération de la position.
	 */
	public synchronized Location getLocation(int _timeOut,
			String _criteria) throws GeoException
	{
		if (_timeOut <= 0)
			WDErreurManager
					.raiseError(MessageResources
							.getGroupMessage(STRINGS[9]));

		verifyRequirements();
		// On récupere le gestionnaire
		LocationManager lm = getLocationManager(true);
		TimerHelper.prepare();

		// Attente d'une nouvelle position via une requête unitaire
		ServiceHost service = new SingleLocationRequest(this, lm);
		try
		{
			service.startAndWait(1, _criteria,
					_timeOut * 10);
		}
		catch (Exception e)
		{
			throw new GeoException(e.getMessage());
		}
		finally
		{
			// On s'assure quoiq'il en soit lors de l'arret que l'update soit stoppé
			lm.removeUpdates(singleLocationListener);
			singleLocationListener = null;
		}

		// On va tenter d'obtenir le résultat
		Location result = (Location) service.getResult();
		if (result == null)
		{
			// Si aucun résultat après le timeout, on tente d'obtenir la dernière
			// Position du provider courant
			result = lm.getLastKnownLocation(getProviderName());
			if (result == null)
				throw new GeoException(MessageResources
						.getGroupMessage(STRINGS[8]));
		}
		return result;
	}

	/**
	 * Permet de définir les critères de sélection du provider. Cela écrase le
	 * provider courant.
	 * 
	 * @param _type
	 *           le type de provider
	 * @param _params
	 *           les paramètres du provider
	 * @throws GeoException
	 *            en cas d'erreur dans le bon déroulement de la fonction.
	 */
	public synchronized void setProviderCriteria(int _type, int _params)
			throws GeoException
	{
		verifyRequirements();

		switch (_type)
		{
			default:
				// Tout le reste on définit le provider de géolocalisation par défaut
				providerName = STRINGS[4];
				break;
			case 2:
				providerName = STRINGS[3];
				break;
			case 4:
				{
					// A partir des éventuels paramètres on créé un objet Criteria que
					// l'on
					// utilisera pour sélectionner le provider
					Criteria c = new Criteria();
					if ((_params & 2) == 2)
						c.setAccuracy(Criteria.ACCURACY_FINE);
					else if ((_params & 1) == 1)
						c.setAccuracy(Criteria.ACCURACY_COARSE);

					if ((_params & 128) == 128)
						c.setPowerRequirement(Criteria.POWER_HIGH);
					else if ((_params & 64) == 64)
						c.setPowerRequirement(Criteria.POWER_MEDIUM);
					else if ((_params & 32) == 32)
						c.setPowerRequirement(Criteria.POWER_LOW);

					// Est-ce qu'il doit utiliser l'altitude ?
					c.setAltitudeRequired((_params & 8) == 8);
					c.setBearingRequired((_params & 4) == 4);
					c.setSpeedRequired((_params & 16) == 16);

					// On récupère le meilleur provider répondant aux critères demandé.
					providerName = getLocationManager(false).getBestProvider(c, true);
				}
				break;
		}
	}

	/**
	 * Permet de savoir si le provider courant est actif.
	 * 
	 * @return <code>1</code> si le provider est actif, sinon <code>2</code>.
	 * @throws GeoException
	 *            en cas d'erreur dans la détermination du provider.
	 */
	public synchronized int getProviderStatus()
			throws GeoException
	{
		// On teste si le provider est actif sur l'appareil et on renvoie
		// l'information
		return getLocationManager(false).isProviderEnabled(
				getProviderName()) ? 1
				: 2;
	}

	/**
	 * Permet d'obtenir la précision du provider.
	 * 
	 * @return <code>2</code> si la précision est haute, <code>1</code> sinon,
	 *         <code>0</code> s'il n'y a pas de provider.
	 * @throws GeoException
	 */
	public int getAccuracy() throws GeoException
	{
		LocationProvider prov = getProvider2();
		return prov == null ? 0 : prov
				.getAccuracy() == Criteria.ACCURACY_FINE ? 2
				: 1;
	}

	/**
	 * Permet d'obtenir la consommation du provider de géolocalisation.
	 * 
	 * @return le constante représentant le niveau de consommation.
	 * @throws GeoException
	 */
	public int getPowerRequirement() throws GeoException
	{
		LocationProvider prov = getProvider2();
		int result = 0;
		if (prov != null)
			switch (prov.getPowerRequirement())
			{
				case Criteria.POWER_LOW:
					result = 32;
					break;
				case Criteria.POWER_HIGH:
					result = 128;
					break;
				default:
					result = 64;
					break;
			}
		return result;
	}

	/**
	 * Renvoie le type de provider.
	 * 
	 * @return le type de provider.
	 */
	public int getProviderKind()
	{
		return getProviderName().equals(
				STRINGS[4]) ? 1
				: 2;
	}

	/**
	 * Permet d'obtenir la dernière position connue par le provider.
	 * 
	 * @return le lastknownlocation.
	 * @throws GeoException
	 *            en cas d'erreur lors de la récupération de la position.
	 */
	public synchronized Location getLastKnownLocation2()
			throws GeoException
	{
		verifyRequirements();

		LocationManager lm = getLocationManager(true);

		Location result = lm.getLastKnownLocation(getProviderName());
		if (result == null)
			throw new GeoException(MessageResources
					.getGroupMessage(STRINGS[2]));
		return result;
	}

	/**
	 * Permet d'obtenir le provider actif.
	 * 
	 * @return le provider de géolocalisation.
	 * @throws GeoException
	 *            en cas d'erreur d'accès au provider.
	 */
	public LocationProvider getProvider2() throws GeoException
	{
		verifyRequirements();
		return getLocationManager(true).getProvider(
				getProviderName());
	}

	@Override
	public synchronized void onLocationChanged(Location _location)
	{
		if (positionCallback != null)
		{
			int nb = positionCallback.getParameterCount();
			WDObjet[] params = new WDObjet[nb];
			if (nb >= 1)
			{
				WDGeoPosition location = new WDGeoPosition(
						_location);
				location._wd_setAccroissement(true);
				params[0] = location;
			}
			positionCallback.execute(params);
		}
	}

	@Override
	public synchronized void onProviderDisabled(String provider)
	{
		// On en avertit l'appelant si il le souhaite.
		this.notifyStatus(2);
	}

	@Override
	public synchronized void onProviderEnabled(String provider)
	{
		// On en avertit l'appelant si il le souhaite.
		this.notifyStatus(1);
	}

	@Override
	public synchronized void onStatusChanged(String provider, int status, Bundle extras)
	{
		int constant;
		switch (status)
		{
			case LocationProvider.OUT_OF_SERVICE:
				// Le provider de géolocalisation n'est plus actif.
				constant = 3;
				break;
			case LocationProvider.TEMPORARILY_UNAVAILABLE:
				// Le provider de géolocalisation n'est plus disponible pour l'instant.
				constant = 4;
				break;
			default:
				constant = 5;
		}

		// On en avertit l'appelant si il le souhaite.
		this.notifyStatus(constant);
	}

	public synchronized String getProviderName()
	{
		if (providerName == null || providerName.equals(""))
		{
			try
			{
				if (getLocationManager(false).isProviderEnabled(
						STRINGS[4]))
					providerName = STRINGS[4];
				else
					providerName = STRINGS[3];
			}
			catch (GeoException e)
			{
				DebugLog.logError(STRINGS[5], e);
				return STRINGS[4];
			}
		}
		return providerName;
	}

}
