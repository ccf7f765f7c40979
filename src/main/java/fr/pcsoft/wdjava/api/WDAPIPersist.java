package fr.pcsoft.wdjava.api;

import android.content.Context;
import android.content.SharedPreferences;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * Paramètres persistants de l'application, gardés dans ses préférences partagées par défaut
 * ("&lt;package&gt;_preferences"), qui survivent à l'arrêt de l'application.
 */
public class WDAPIPersist
{
	public static WDObjet chargeParametre(String nom, String valeurDefaut)
	{
		// The default is returned only when the name has never been saved.
		return new WDChaineU(preferences().getString(nom, valeurDefaut));
	}

	public static void sauveParametre(String nom, String valeur)
	{
		// commit et non apply : la valeur est sur le disque quand la fonction rend la main
		if (!preferences().edit().putString(nom, valeur).commit())
		{
			throw new WDException("Le paramètre " + nom + " n'a pas pu être enregistré.");
		}
	}

	private static SharedPreferences preferences()
	{
		Context contexte = WDAppManager.getAppContext();
		// Without a context there are no preferences, so this fails with a message.
		if (contexte == null)
		{
			throw new WDException("Paramètres persistants indisponibles hors d'une application Android.");
		}
		// MODE_PRIVATE keeps the file readable by this application only.
		return contexte.getSharedPreferences(contexte.getPackageName() + "_preferences", Context.MODE_PRIVATE);
	}
}
