/*
 * Supplies the splash screen's settings as Android resource ids and fixed values: title, version
 * and loading-message strings, a logo, a background image with its display mode, a
 * loading-animation switch and two colours, with no gradient object.
 */
package com.synorel.bevcam_s.wdgen;

import com.synorel.bevcam_s.R;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public class WDSplashScreenGen implements IWDSplashScreen
{
	@Override
	public int getIdNomApplication()
	{
		return R.string.splashscreen_title;
	}

	@Override
	public int getIdInfoVersion()
	{
		return R.string.splashscreen_version;
	}

	@Override
	public int getIdLogo()
	{
		return R.drawable.bevcam_96_2;
	}

	@Override
	public int getIdMessageChargement()
	{
		return R.string.splashscreen_message;
	}

	@Override
	public int getIdImageFond()
	{
		return R.drawable.s_p_l_a_s_c_r_e_e_n________3;
	}

	@Override
	public int getModeAffichageImageFond()
	{
		return 8;
	}

	@Override
	public boolean isAvecAnimationChargement()
	{
		return true;
	}

	@Override
	public IWDDegrade getFondDegrade()
	{
		return null;
	}

					/**
					 * The background and label colour methods return the same value.
					 */
					@Override
					public int getCouleurFond()
					{
						return 16777215;
					}

					@Override
					public int getCouleurLibelle()
					{
						return 16777215;
					}


}
