/*
 * Named aliases for four platform Holo styles, the fallbacks ThemeHelper uses when material design
 * is off.
 */
package fr.pcsoft.wdjava.ui.theme;

public class HoloThemes
{
	public static final int holoLightDialogTheme = android.R.style.Theme_Holo_Light_Dialog;
	public static final int holoTheme = android.R.style.Theme_Holo;
	public static final int holoLightTheme = android.R.style.Theme_Holo_Light;
	public static final int holoDialogTheme = android.R.style.Theme_Holo_Dialog;
}
