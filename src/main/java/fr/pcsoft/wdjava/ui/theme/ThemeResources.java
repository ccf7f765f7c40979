/*
 * Holds the material theme ids that ThemeHelper chooses from. The four dialog and no-action-bar
 * ids are fixed platform styles. lightTheme and materialTheme start as platform styles, and the
 * static block may swap them for resources of the application package, found by decoded name.
 */
package fr.pcsoft.wdjava.ui.theme;

import android.content.res.Resources;

import fr.pcsoft.wdjava.core.application.WDAppManager;

public class ThemeResources
{
	public static int lightTheme = android.R.style.Theme_Material_Light;
	public static int materialTheme = android.R.style.Theme_Material;

	public static final int materialDialogTheme = android.R.style.Theme_Material_Dialog;
	public static final int materialLightDialogTheme = android.R.style.Theme_Material_Light_Dialog;
	public static final int materialLightNoActionBarTheme = android.R.style.Theme_Material_Light_NoActionBar;
	public static final int materialNoActionBarTheme = android.R.style.Theme_Material_NoActionBar;

	// Décodage des chaînes masquées par XOR
	private static String xorDecode(char[] values)
	{
		// Same cycling XOR as in ThemeHelper, with its own five-entry key held as bytes.
		final byte[] xorValues = { 0x55, 0x58, 0x74, 0x64, 0x14 };
		final int len = values.length;
		for(int i = 0; len > i; i++)
		{
			values[i] = (char) (values[i] ^ xorValues[i % xorValues.length]);
		}
		return new String(values).intern();
	}

	private static char[] toXorChars(String source)
	{
		char[] chars = source.toCharArray();
		// une chaîne de moins de deux caractères est masquée avec la dernière clé
		if(chars.length < 2)
		{
			chars[0] = (char) (chars[0] ^ (char) 0x14);
		}
		return chars;
	}

	static
	{
		// The first read of lightTheme or materialTheme runs this block, so WDAppManager must
		// already supply resources and a context.
		Resources res = WDAppManager.getResources();
		String defPackage = WDAppManager.getContext().getPackageName();

		String lightThemeName = xorDecode(toXorChars(""));
		String materialResName = xorDecode(toXorChars(""));
		int lres = res.getIdentifier(lightThemeName, materialResName, defPackage);
		// getIdentifier returns 0 when the name is unknown, so the platform default is kept.
		if(lres > 0)
		{
			lightTheme = lres;
		}

		lightThemeName = xorDecode(toXorChars(""));
		materialResName = xorDecode(toXorChars(""));
		lres = res.getIdentifier(lightThemeName, materialResName, defPackage);
		if(lres > 0)
		{
			materialTheme = lres;
		}
	}
}
