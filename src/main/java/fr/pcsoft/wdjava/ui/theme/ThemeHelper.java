/*
 * Picks a platform theme for an activity from its window's template name, dark flag, maximized
 * state and action bar option, then applies it. Material themes from ThemeResources are used on
 * Lollipop or later when the project enables them, and Holo themes from HoloThemes otherwise. Some
 * themes are looked up by resource name. The name strings and prefixes come from xorDecode during
 * class initialization.
 */
package fr.pcsoft.wdjava.ui.theme;

import android.app.Activity;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.datetime.CoreCodec;
import fr.pcsoft.wdjava.core.datetime.DeviceInfo;
import fr.pcsoft.wdjava.core.version.AndroidVersion;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.IFenetre;

public class ThemeHelper
{
	public static final String dialogNamePrefix = xorDecode(toXorChars(""));
	public static final String templateNamePrefix = xorDecode(toXorChars(""));
	public static final String skipNamePrefix = xorDecode(toXorChars(""));

	private static final String[] resourceNames = {
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars("")),
			xorDecode(toXorChars(""))
	};

	// Décodage des chaînes masquées par XOR
	private static String xorDecode(char[] values)
	{
		// Each char is XORed in place with the key entry at i % 5, so index 7 uses the third
		// entry; the result is interned.
		final int[] xorValues = { 0x5f, 0x17, 0x29, 0x77, 0x0d };
		final int len = values.length;
		for(int i = 0; len > i; i++)
		{
			values[i] = (char) (values[i] ^ xorValues[i % xorValues.length]);
		}
		return new String(values).intern();
	}

	private static char[] toXorChars(String source)
	{
		// toCharArray gives a new array, which xorDecode then overwrites; a single char is XORed
		// here and then again there with the first key entry.
		char[] chars = source.toCharArray();
		// une chaîne de moins de deux caractères est masquée avec la dernière clé
		if(chars.length < 2)
		{
			chars[0] = (char) (chars[0] ^ (char) 0x0d);
		}
		return chars;
	}

	public static final void applyTheme(Activity activity, WDFenetre fenetre)
	{
		// Nothing is applied before Honeycomb, or when the lowercased template name is empty or
		// starts with skipNamePrefix.
		if(DeviceInfo.isVersionAtLeast(AndroidVersion.HONEYCOMB))
		{
			String modele = fenetre.getNomGabarit().toLowerCase();
			if(!CoreCodec.isEmpty(modele) && !modele.startsWith(skipNamePrefix))
			{
				int idTheme;
				final boolean materialDesign = DeviceInfo.isVersionAtLeast(AndroidVersion.LOLLIPOP) && WDProjet.getInstance().isActiveThemeMaterialDesign();
				if(!fenetre.isThemeDark())
				{
					if(fenetre.isMaximisee())
					{
						if(!fenetre.isAvecActionBarExt())
						{
							if(materialDesign)
							{
								idTheme = ThemeResources.materialLightNoActionBarTheme;
							}
							else
							{
								// Resources.getIdentifier returns 0 for an unknown name, and the
								// check below then falls back to the plain light theme.
								idTheme = activity.getResources().getIdentifier(resourceNames[1], resourceNames[3],	activity.getPackageName());
							}
						}
						else
						{
							// With the extended action bar the lookup is skipped, and 0 forces the
							// full theme below.
							idTheme = 0;
						}
						if(idTheme == 0)
						{
							if(materialDesign)
							{
								idTheme = ThemeResources.lightTheme;
							}
							else
							{
								idTheme = HoloThemes.holoLightTheme;
							}
						}
					}
					else
					{
						// Windows that are not maximized get a dialog theme.
						if(materialDesign)
						{
							idTheme = ThemeResources.materialLightDialogTheme;
						}
						else
						{
							idTheme = HoloThemes.holoLightDialogTheme;
						}
					}
				}
				else
				{
					if(fenetre.isMaximisee())
					{
						if(!fenetre.isAvecActionBarExt())
						{
							if(materialDesign)
							{
								idTheme = ThemeResources.materialNoActionBarTheme;
							}
							else
							{
								idTheme = activity.getResources().getIdentifier(resourceNames[2], resourceNames[3],	activity.getPackageName());
							}
						}
						else
						{
							idTheme = 0;
						}
						if(idTheme == 0)
						{
							if(materialDesign)
							{
								idTheme = ThemeResources.materialTheme;
							}
							else
							{
								idTheme = HoloThemes.holoTheme;
							}
						}
					}
					else
					{
						if(materialDesign)
						{
							idTheme = ThemeResources.materialDialogTheme;
						}
						else
						{
							idTheme = HoloThemes.holoDialogTheme;
						}
					}
				}
				// Activity.setTheme affects the views created after it, so this must run before
				// the content view is set; the chosen id is also stored on the window.
				if(idTheme > 0)
				{
					activity.setTheme(idTheme);
					fenetre.setIdThemeActivity(idTheme);
				}
			}
		}
	}

	public static final boolean isMaterialTheme(int idTheme)
	{
		// True only from Lollipop on and only for one of the six ThemeResources ids, where
		// lightTheme and materialTheme may have been replaced by its static block.
		return DeviceInfo.isVersionAtLeast(AndroidVersion.LOLLIPOP) && (idTheme == ThemeResources.lightTheme
				|| idTheme == ThemeResources.materialLightDialogTheme
				|| idTheme == ThemeResources.materialLightNoActionBarTheme
				|| idTheme == ThemeResources.materialTheme
				|| idTheme == ThemeResources.materialDialogTheme
				|| idTheme == ThemeResources.materialNoActionBarTheme);
	}

	private static final boolean hasThemePrefix(IFenetre fenetre)
	{
		String modele = fenetre.getNomGabarit().toLowerCase();
		// Both prefixes are compared against the lowercased template name.
		return modele.startsWith(templateNamePrefix) || modele.startsWith(dialogNamePrefix);
	}

	public static final boolean supportsTheme(String nomClasse, IFenetre fenetre)
	{
		boolean aAjouterTheme = false;
		// A class name with the resourceNames[0] prefix supports the theme unless its window has a
		// theme prefix and the project is not compatible with Honeycomb.
		if(nomClasse.startsWith(resourceNames[0]))
		{
			aAjouterTheme = true;
			if(hasThemePrefix(fenetre)
					&& !WDProjet.getInstance().isVersionCompatible(AndroidVersion.HONEYCOMB.getNumero()))
			{
				aAjouterTheme = false;
			}
		}
		return aAjouterTheme;
	}
}
