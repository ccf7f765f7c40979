/*
 * Decides whether a function button is enabled for the logged-in user. For each ste/depo pair in
 * the identification's mWD_stesDepos, it scans every mob_pstedepo row. If a row's ste and depo
 * match the pair and its boutons_desactives field contains the function name, it logs and returns
 * false; otherwise it returns true.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

class GWDCPgestion_Depot extends WDCollProcAndroid
{
	public static WDObjet fWD_boutonActive(WDObjet vWD_func)
	{
		initExecProcGlobale("boutonActivé");
		try
		{
			vWD_func = WDParametre.traiterParametre(vWD_func, 1, false, 16);
			IWDParcours parcours1 = null;
			try
			{
				WDObjet vWD_steDepo = WDParcoursFactory.creerVariableParcours(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_stesDepos);
				// Outer loop over the user's ste/depo pairs. The inner loop rescans all of
				// mob_pstedepo for each pair.
				parcours1 = WDParcoursFactory.pourTout(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_stesDepos, vWD_steDepo, null, null, null, 0, 2);
				while(parcours1.testParcours())
				{
					IWDParcours parcours2 = null;
					try
					{
						parcours2 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_pstedepo"), null, true);
						while(parcours2.testParcours())
						{
							// The row's key is rebuilt as ste, then GWDPBEVCAM.vWD_sep, then depo,
							// so the pair must be stored in that same joined form to match.
							if (parcours1.getVariableParcours().opEgal((WDAPIHF.getFichierSansCasseNiAccent("mob_pstedepo").getRubriqueSansCasseNiAccent("ste")).opPlus(GWDPBEVCAM.vWD_sep).opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pstedepo").getRubriqueSansCasseNiAccent("depo"))))
							{
								// An occurrence count of func above zero in boutons_desactives
								// marks the button as disabled for this depot.
								if ((WDAPIChaine.chaineOccurrence(WDAPIHF.getFichierSansCasseNiAccent("mob_pstedepo").getRubriqueSansCasseNiAccent("boutons_desactives"), vWD_func, 6)).opSup(0))
								{
									GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("Gestion_Depot"), new WDChaineU( "fonction " ).opPlus( vWD_func ).opPlus( " : désactivée" ), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
									// Returning from inside both loops is covered by the two
									// finally blocks, which end both traversals.
									return (new WDBooleen(false));
								}
							}
						}
					}
					finally
					{
						if(parcours2 != null){parcours2.finParcours();}
					}
				}
			}
			finally
			{
				if(parcours1 != null){parcours1.finParcours();}
			}

			// Reached when no matching depot lists the function, including when the user has no
			// ste/depo pairs.
			return (new WDBooleen(true));
		}
		finally
		{
			finExecProcGlobale();
		}
	}

}
