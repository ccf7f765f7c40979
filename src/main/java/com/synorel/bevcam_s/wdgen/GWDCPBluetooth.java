/*
 * Handles Bluetooth state changes: it receives the new and old states and turns Bluetooth back on
 * when the new state is 4. The old state is accepted but never read.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIBluetooth;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;

class GWDCPBluetooth extends WDCollProcAndroid
 {
	@SuppressWarnings("unused")

	public static void fWD_gestion( 
		WDObjet vWD_newState, 
		WDObjet vWD_oldState)
				{
		initExecProcGlobale("gestion"); //$NON-NLS-1$
		try
		 {
			// -------- initialisations --------
			vWD_newState = WDParametre.traiterParametre(vWD_newState, 1 , false , 8);
			vWD_oldState = WDParametre.traiterParametre(vWD_oldState, 2 , false , 8);
			// -------- traitement --------
			// switch Bluetooth back on when the new state is 4
			if(vWD_newState.opEgal(4))
				{
				WDAPIBluetooth.btActive( true);
				}
		 } finally {
			finExecProcGlobale();
		}
	}

}
