package fr.pcsoft.wdjava.core.application;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Accès à l'application Android dans laquelle tourne le framework.
 */
public class WDAppManager
{
	/**
	 * Looked up once and then reused. The reflection catch below covers a JVM without Android.
	 */
	private static Method currentApplication = null;

	/**
	 * L'Application en cours, telle que le système la connaît ; null hors d'un processus Android.
	 */
	public static Context getAppContext()
	{
		try
		{
			if (currentApplication == null)
			{
				currentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
			}
			return (Context) currentApplication.invoke(null);
		}
		catch (ReflectiveOperationException | RuntimeException e)
		{
			return null;
		}
	}

	public static Context getContext()
	{
		return getAppContext();
	}

	public static Resources getResources()
	{
		return getAppContext().getResources();
	}

	public static AssetManager getAssets()
	{
		return getAppContext().getAssets();
	}

	public static ContentResolver getContentResolver()
	{
		return getAppContext().getContentResolver();
	}

	public static PackageManager getPackageManager()
	{
		return getAppContext().getPackageManager();
	}

	public static ApplicationInfo getApplicationInfo()
	{
		return getAppContext().getApplicationInfo();
	}

	/** Répertoire privé des données de l'application (/data/data/<package>). */
	public static String getRootDirectory()
	{
		// Root that isPrivateFile compares against.
		return getApplicationInfo().dataDir;
	}

	public static File getApplicationDirectory()
	{
		return getAppContext().getFilesDir();
	}

	public static File getDefaultDirectory()
	{
		return getAppContext().getFilesDir();
	}

	/**
	 * Vrai si le fichier est dans le répertoire privé de l'application, que les autres
	 * applications ne peuvent pas lire.
	 */
	public static boolean isPrivateFile(final File file)
	{
		try
		{
			// Canonical paths resolve "..", so "/data/data/app/../other" does not pass as private.
			final String root = new File(getRootDirectory()).getCanonicalPath();
			final String path = file.getCanonicalPath();
			// The separator stops the sibling "/data/data/app2" from matching the root
			// "/data/data/app".
			return path.equals(root) || path.startsWith(root + File.separator);
		}
		catch (IOException e)
		{
			// A path that cannot be resolved counts as not private.
			return false;
		}
	}

	/**
	 * Échoue si l'une des permissions n'est pas accordée à l'application.
	 */
	public static void checkPermissions(final String[] permissions) throws ApplicationException
	{
		final Context context = getAppContext();
		// Stops at the first permission refused. An empty array passes.
		for (final String permission : permissions)
		{
			if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
			{
				throw new ApplicationException("Permission non accordée : " + permission);
			}
		}
	}

	/**
	 * Échoue si l'une des permissions n'est pas demandée par le manifeste de l'application.
	 */
	public static void checkRequirements(final String[] permissions) throws ApplicationException
	{
		final Context context = getAppContext();
		String[] requested = null;
		try
		{
			final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
			requested = info.requestedPermissions;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// pas d'information sur le paquet : rien n'est déclaré
		}
		for (final String permission : permissions)
		{
			// With no package information, every permission is reported missing, and only an empty
			// array passes.
			if (requested == null || !Arrays.asList(requested).contains(permission))
			{
				throw new ApplicationException("Permission absente du manifeste : " + permission);
			}
		}
	}
}
