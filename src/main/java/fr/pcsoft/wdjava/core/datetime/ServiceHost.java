package fr.pcsoft.wdjava.core.datetime;

import android.os.Handler;
import android.os.Looper;

/**
 * Requête lancée sur le thread principal (onStart) dont l'appelant attend le résultat, livré par
 * setResult, jusqu'à un délai.
 */
public class ServiceHost
{
	private final Object verrou = new Object();

	private Object resultat = null;

	private boolean bTermine = false;

	public ServiceHost()
	{
	}

	/**
	 * Démarre la requête ; redéfini par chaque service.
	 */
	protected void onStart()
	{
	}

	public void dispatch()
	{
		onStart();
	}

	/**
	 * @param nbResultats nombre de résultats attendus (un seul est gardé)
	 * @param critere critère de la requête, que onStart ne lit pas (SingleLocationRequest prend le
	 *            fournisseur choisi par le service)
	 * @param delai délai maximal d'attente en millisecondes
	 */
	public void startAndWait(int nbResultats, String critere, int delai) throws InterruptedException
	{
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			dispatch();
		}
		else
		{
			new Handler(Looper.getMainLooper()).post(new CallbackRunner(this));
		}
		long fin = System.currentTimeMillis() + delai;
		synchronized (verrou)
		{
			while (!bTermine)
			{
				long reste = fin - System.currentTimeMillis();
				if (reste <= 0)
				{
					break;
				}
				verrou.wait(reste);
			}
		}
	}

	public void setResult(Object valeur)
	{
		synchronized (verrou)
		{
			resultat = valeur;
			bTermine = true;
			verrou.notifyAll();
		}
	}

	public Object getResult()
	{
		synchronized (verrou)
		{
			return resultat;
		}
	}
}
