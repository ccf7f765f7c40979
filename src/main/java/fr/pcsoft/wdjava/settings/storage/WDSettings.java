package fr.pcsoft.wdjava.settings.storage;

import fr.pcsoft.wdjava.core.application.WDAppManager;

/**
 * Emplacements de stockage de l'application.
 */
public class WDSettings
{
	private static WDSettings s_instance;

	/**
	 * Lazily creates the single instance; synchronized so two threads asking first cannot each
	 * create one.
	 */
	public static synchronized WDSettings getInstance()
	{
		if (s_instance == null)
		{
			s_instance = new WDSettings();
		}
		return s_instance;
	}

	/**
	 * Répertoire des données privées de l'application.
	 */
	public String getDataDirectory()
	{
		return WDAppManager.getAppContext().getFilesDir().getPath();
	}
}
