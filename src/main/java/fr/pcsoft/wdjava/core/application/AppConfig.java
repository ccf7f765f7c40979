/*
 * Reads a named string either from a public static field of android.os.Build, found by reflection,
 * or from the Java system properties, falling back to a default in both cases.
 */
package fr.pcsoft.wdjava.core.application;

import android.os.Build;

import java.lang.reflect.Field;

/**
 * Lecture d'une propriété du système ou de la version de l'appareil.
 */
public class AppConfig
{
	public static String getProperty(final Object source, final String key, final String defaut)
	{
		if (source == BuildType.BUILD)
		{
			try
			{
				// A missing or inaccessible field, or a null value, yields defaut; any source
				// other than BUILD, null included, reads the system properties instead.
				final Field field = Build.class.getField(key);
				final Object value = field.get(null);
				return value != null ? value.toString() : defaut;
			}
			catch (NoSuchFieldException | IllegalAccessException e)
			{
				return defaut;
			}
		}
		return System.getProperty(key, defaut);
	}

	public static String getString(final Object source, final String key, final String defaut)
	{
		return getProperty(source, key, defaut);
	}
}
