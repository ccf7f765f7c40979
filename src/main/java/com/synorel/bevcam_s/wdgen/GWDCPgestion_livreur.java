/*
 * Loads the store/depot pairs linked to a delivery user and checks a single store/depot pair
 * against the local base. setLivreur searches mob_putilisateur_livreur for the USERM value. When
 * it is found, setLivreur walks the whole file and appends each new STE/DEPO pair of that user to
 * the shared identification object, both as an array entry and as a quoted item in an SQL list.
 * setSteDepo filters mob_pstedepo on DEPO and STE and only logs whether a record exists. Neither
 * method resets the identification lists.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * Déclaration de {@code GWDCPgestion_livreur}.<br>
 * 
 */
class GWDCPgestion_livreur extends WDCollProcAndroid
{
	/**
	 * Déclaration de {@code setLivreur}.<br>
	 * Charge les couples STE/DEPO du livreur à partir de USERM
	 * 
	 * @param pUserM identifiant USERM du livreur
	 */
	static public void fWD_setLivreur(WDObjet pUserM)
	{
		// This call is paired with finExecProcGlobale in the finally block, so the procedure
		// context is closed even when an exception leaves the body.
		initExecProcGlobale("setLivreur");
		try
		{
			// Ajout de l'entrée dans le journal
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("Gestion_livreur"), new WDChaineU("setLivreur :: pUserM=")
				.opPlus(pUserM), 
				new WDEntier(0));
			
			// Cherche USERM dans le fichier des livreurs
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mob_putilisateur_livreur"), WDAPIHF.getRubriqueSansCasseNiAccent("userm"), pUserM);
			// hTrouve reports whether the preceding search located a record. The full scan runs
			// only on a hit; a miss is logged at critical level and nothing is added.
			if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("mob_putilisateur_livreur")).getBoolean())
			{
				// The current record is still the one located by the search, so the logged livreur
				// field comes from the first matching row.
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("Gestion_livreur"), new WDChaineU("setLivreur :: pUserM=")
						.opPlus(pUserM).opPlus(" LIVREUR=")
						.opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_putilisateur_livreur").getRubriqueSansCasseNiAccent("livreur")),
						new WDEntier(0));
				
				// Ajout de tous les couples STE_DEPO 
				IWDParcours parcours__1 = null;
				try
				{
					// The walk covers every record of the file and is not restricted to the
					// matching USERM, which is why each row is tested against pUserM below.
					parcours__1 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_putilisateur_livreur"), null, true);
					while (parcours__1.testParcours())
					{
						
						if(WDAPIHF.getFichierSansCasseNiAccent("mob_putilisateur_livreur").getRubriqueSansCasseNiAccent("userm").opEgal(pUserM))
						{
							// A result of -1 means the key is not yet in stesDepos. A pair already
							// present, from an earlier row or an earlier call, is therefore added
							// only once. For example, ste 01 and depo 10 give the key 01<sep>10.
							if(WDAPITableau.tableauCherche(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_stesDepos, 
									2, new WDObjet[] {WDAPIHF.getFichierSansCasseNiAccent("mob_putilisateur_livreur").getRubriqueSansCasseNiAccent("ste").opPlus(GWDPBEVCAM.vWD_sep).opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_putilisateur_livreur").getRubriqueSansCasseNiAccent("depo"))}).opEgal(-1))
							{
								// Both lists are appended in the same branch, so they hold the
								// same pairs in the same order. Each pair adds a leading comma and
								// quotes. For example, two pairs append ,'01<sep>10','01<sep>20'
								// to whatever the string already held.
								WDAPITableau.tableauAjoute(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_stesDepos, 
										WDAPIHF.getFichierSansCasseNiAccent("mob_putilisateur_livreur").getRubriqueSansCasseNiAccent("ste").opPlus(GWDPBEVCAM.vWD_sep).opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_putilisateur_livreur").getRubriqueSansCasseNiAccent("depo")));
								// Ajout du couple à la liste SQL 'ste<sep>depo' séparée par des virgules
								GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_stesDeposInSql.setValeur(
										GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_stesDeposInSql.opPlus(new WDChaineOptionnelle(",").opPlus(new WDChaineU("'").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_putilisateur_livreur").getRubriqueSansCasseNiAccent("ste")).opPlus(GWDPBEVCAM.vWD_sep).opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_putilisateur_livreur").getRubriqueSansCasseNiAccent("depo")).opPlus("'"))));
							}
						}
						
						
					}
				}
				finally
				{
					// The null test covers a failure inside pourTout before parcours__1 is
					// assigned. finParcours releases the walk even if the loop throws.
					if (parcours__1 != null)
						parcours__1.finParcours();
				}
				
				// The whole array is joined with the separator, so this line also shows pairs that
				// were stored before this call.
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("LIVREUR"), new WDChaineU("stesDepos=")
					.opPlus(WDAPITableau.tableauVersChaine(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_stesDepos, GWDPBEVCAM.vWD_sep.getString())), 
					new WDEntier(0));

			}
			else
			{
				// L'identifiant USERM n'a pas été trouvé dans MOB_PUTILISATEUR_LIVREUR
				
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("Gestion_livreur"), new WDChaineU("setLivreur introuvable:: pUserM=|") 
						.opPlus(pUserM).opPlus("|"), 
						GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logCritique);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Déclaration de {@code setSteDepo}.<br>
	 * Contrôle la valeur STE/DEPO avec la base locale
	 * 
	 * @param pSte société
	 * @param pDepo dépôt
	 */
	static public void fWD_setSteDepo(WDObjet pSte, WDObjet pDepo)
	{
		// This call is paired with finExecProcGlobale in the finally block, as in setLivreur.
		initExecProcGlobale("setSteDepo");
		try
		{
			// Traitement du paramètre pSte
			pSte  = WDParametre.traiterParametre(
					pSte, 
					1, 
					false, 
					8);
			// Traitement du paramètre pDepo
			pDepo  = WDParametre.traiterParametre(
					pDepo, 
					2, 
					false, 
					8);

			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("Gestion_livreur"), new WDChaineU("setLivreur :: STE=")
					.opPlus(pSte).opPlus(" DEPO=").opPlus(pDepo), 
					new WDEntier(0));
			
			// Cherche le couple STE/DEPO dans le fichier mob_pstedepo
			WDAPIHF.hFiltre(WDAPIHF.getFichierSansCasseNiAccent("mob_pstedepo"), new WDChaineU("DEPO=")
					.opPlus(pDepo).opPlus(" ET STE=").opPlus(pSte)
					.getString());
			// The filter condition is built as DEPO=<pDepo> ET STE=<pSte>, with the values
			// inserted as they are. hLitPremier returns true when it reads a record that satisfies
			// the filter.
			if(WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("mob_pstedepo")).getBoolean())
			{
						
				// nom is read from the first record that passes the filter.
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("Gesstion_livreur"), new WDChaineU("setSteDepo :: STE=")
						.opPlus(pSte).opPlus(" DEPO=").opPlus(pDepo).opPlus(" Nom=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pstedepo").getRubriqueSansCasseNiAccent("nom")),
						new WDEntier(0));
				
			}
			else
			{
				// The method returns nothing. A missing pair is visible only as this critical log
				// entry.
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("Gesstion_livreur"), new WDChaineU("setSteDepo introuvable:: STE=")
						.opPlus(pSte).opPlus(" DEPO=").opPlus(pDepo),
						GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logCritique);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

}
