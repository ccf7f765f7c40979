package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.WDVoid;

/**
 * <b>Programme collection global</b> : collection de procédures globales.
 */
class GWDCPedition extends WDCollProcAndroid
{
	/**
	 * <b>Procédure globale</b> : Procédure globale getPSDL.
	 */
	public static WDObjet fWD_getPSDL(WDObjet vWD_pType, WDObjet vWD_pNum, WDObjet vWD_pChamp)
	{
		initExecProcGlobale("getPSDL");
		try {
			WDObjet vWD_res = new WDChaineU();
			// Déclarations des variables paramètres globaux
			vWD_pType = WDParametre.traiterParametre(vWD_pType, 1, false, 8);
			vWD_pNum = WDParametre.traiterParametre(vWD_pNum, 2, false, 8);
			vWD_pChamp = WDParametre.traiterParametre(vWD_pChamp, 3, false, 8);

			// res = ""
			vWD_res.setValeur("");

			// Pour Tout mob_psdl avec STE = mob_utournee.ste ET DEPO = mob_utournee.depo ET TYPE = pType ET NUM = pNum
			IWDParcours parcours = null;
			try
			{
				// The filter is plain text built from the current mob_utournee record's ste and
				// depo plus pType and pNum, so that record must be positioned before the call.
				parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_psdl"), null, new WDChaineU(" STE=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("ste")).opPlus(" ET DEPO=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("depo")).opPlus(" ET TYPE=").opPlus(vWD_pType).opPlus(" ET NUM=").opPlus(vWD_pNum).getString(), true);
				// Each matching record overwrites res, so the last record browsed wins. With no
				// match, or pChamp outside 1 to 5, res stays "". The log below records this final
				// value.
				while (parcours.testParcours())
				{
					// Selon pChamp
					if ((vWD_pChamp.opEgal(1))) {
						// res = mob_psdl.lib1
						vWD_res.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_psdl").getRubriqueSansCasseNiAccent("lib1"));
					} else if ((vWD_pChamp.opEgal(2))) {
						// res = mob_psdl.lib2
						vWD_res.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_psdl").getRubriqueSansCasseNiAccent("lib2"));
					} else if ((vWD_pChamp.opEgal(3))) {
						// res = mob_psdl.lib1 + [" "] + mob_psdl.lib2
						vWD_res.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_psdl").getRubriqueSansCasseNiAccent("lib1"));
						// Field 3 joins lib1 and lib2 with a bracketed (optional) space. getPSL
						// joins them with no separator, and getPVSL always inserts a plain space.
						vWD_res.setValeur(vWD_res.opPlus(new WDChaineOptionnelle(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_psdl").getRubriqueSansCasseNiAccent("lib2"))));
					} else if ((vWD_pChamp.opEgal(4))) {
						// res = mob_psdl.mont1
						vWD_res.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_psdl").getRubriqueSansCasseNiAccent("mont1"));
					} else if ((vWD_pChamp.opEgal(5))) {
						// res = mob_psdl.mont2
						vWD_res.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_psdl").getRubriqueSansCasseNiAccent("mont2"));
					} else {
						// Sinon
						// res = ""
						vWD_res.setValeur("");
					}
				}
			}
			finally {
				// parcours is still null if pourTout throws. Otherwise finParcours ends the
				// browse, even when the loop body throws.
				if (parcours != null)
				{
					parcours.finParcours();
				}
			}

			// traceLog.log_("getPSDL", "STE=" + mob_utournee.ste + " DEPO=" + mob_utournee.depo + " pType=" + pType + " pNum=" + pNum + " pChamp=" + pChamp + " >> " + res, logInformation)
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("getPSDL"), new WDChaineU("STE=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("ste")).opPlus(" DEPO=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("depo")).opPlus(" pType=").opPlus(vWD_pType).opPlus(" pNum=").opPlus(vWD_pNum).opPlus(" pChamp=").opPlus(vWD_pChamp).opPlus(" >> ").opPlus(vWD_res), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);

			// retourne res
			return vWD_res;
		}
		finally {
			finExecProcGlobale();
		}
	}


	/**
	 * <b>Procédure globale</b> : Procédure globale getPSL.
	 */
	public static WDObjet fWD_getPSL(WDObjet vWD_pType, WDObjet vWD_pNum, WDObjet vWD_pChamp)
	{
		initExecProcGlobale("getPSL");
		try {
			WDObjet vWD_res = new WDChaineU();
			// Déclarations des variables paramètres globaux
			vWD_pType = WDParametre.traiterParametre(vWD_pType, 1, false, 8);
			vWD_pNum = WDParametre.traiterParametre(vWD_pNum, 2, false, 8);
			vWD_pChamp = WDParametre.traiterParametre(vWD_pChamp, 3, false, 8);

			// res = ""
			vWD_res.setValeur("");

			// Pour Tout mob_psl avec STE = mob_utournee.ste ET TYPE = pType ET NUM = pNum
			IWDParcours parcours = null;
			try
			{
				// This filter uses only ste, type and num, with no depo, unlike getPSDL on
				// mob_psdl.
				parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_psl"), null, new WDChaineU(" STE=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("ste")).opPlus(" ET TYPE=").opPlus(vWD_pType).opPlus(" ET NUM=").opPlus(vWD_pNum).getString(), true);
				// The last matching record wins. res stays "" when nothing matches or pChamp is
				// outside 1 to 3.
				while (parcours.testParcours())
				{
					// Selon pChamp
					if ((vWD_pChamp.opEgal(1))) {
						// res = mob_psl.lib1
						vWD_res.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_psl").getRubriqueSansCasseNiAccent("lib1"));
					} else if ((vWD_pChamp.opEgal(2))) {
						// res = mob_psl.lib2
						vWD_res.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_psl").getRubriqueSansCasseNiAccent("lib2"));
					} else if ((vWD_pChamp.opEgal(3))) {
						// res = mob_psl.lib1 + mob_psl.lib2
						vWD_res.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_psl").getRubriqueSansCasseNiAccent("lib1").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_psl").getRubriqueSansCasseNiAccent("lib2")));
					} else {
						// Sinon
						// res = ""
						vWD_res.setValeur("");
					}
				}
			}
			finally {
				if (parcours != null)
				{
					parcours.finParcours();
				}
			}

			// traceLog.log_("getPSL", "STE=" + mob_utournee.ste + " pType=" + pType + " pNum=" + pNum + " pChamp=" + pChamp + " >> " + res, logInformation)
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("getPSL"), new WDChaineU("STE=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("ste")).opPlus(" pType=").opPlus(vWD_pType).opPlus(" pNum=").opPlus(vWD_pNum).opPlus(" pChamp=").opPlus(vWD_pChamp).opPlus(" >> ").opPlus(vWD_res), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);

			// retourne res
			return vWD_res;
		}
		finally {
			finExecProcGlobale();
		}
	}


	/**
	 * <b>Procédure globale</b> : Procédure globale getPSDL_MONT.
	 */
	public static WDObjet fWD_getPSDL_MONT(WDObjet vWD_pType, WDObjet vWD_pNum, WDObjet vWD_pChamp)
	{
		initExecProcGlobale("getPSDL_MONT");
		try {
			// res is a real and no value is assigned before the loop. When no record matches, the
			// caller gets the freshly built WDReel. The "0" in the else branch is stored through
			// setValeur into this real.
			WDObjet vWD_res = new WDReel();
			// Déclarations des variables paramètres globaux
			vWD_pType = WDParametre.traiterParametre(vWD_pType, 1, false, 8);
			vWD_pNum = WDParametre.traiterParametre(vWD_pNum, 2, false, 8);
			vWD_pChamp = WDParametre.traiterParametre(vWD_pChamp, 3, false, 8);

			// Pour Tout mob_psdl avec STE = mob_ulivraison.ste ET DEPO = mob_ulivraison.depo ET TYPE = pType ET NUM = pNum
			IWDParcours parcours = null;
			try
			{
				// ste and depo come from mob_ulivraison, not mob_utournee as in getPSDL, so this
				// depends on that record being current. Unlike getPSDL, nothing is logged.
				parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_psdl"), null, new WDChaineU(" STE=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("ste")).opPlus(" ET DEPO=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("depo")).opPlus(" ET TYPE=").opPlus(vWD_pType).opPlus(" ET NUM=").opPlus(vWD_pNum).getString(), true);
				// Each match overwrites res, so the last matching record's amount is returned.
				while (parcours.testParcours())
				{
					// Selon pChamp
					if ((vWD_pChamp.opEgal(1))) {
						// res = mob_psdl.mont1
						vWD_res.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_psdl").getRubriqueSansCasseNiAccent("mont1"));
					} else if ((vWD_pChamp.opEgal(2))) {
						// res = mob_psdl.mont2
						vWD_res.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_psdl").getRubriqueSansCasseNiAccent("mont2"));
					} else {
						// Sinon
						// res = "0"
						vWD_res.setValeur("0");
					}
				}
			}
			finally {
				if (parcours != null)
				{
					parcours.finParcours();
				}
			}

			// retourne res
			return vWD_res;
		}
		finally {
			finExecProcGlobale();
		}
	}


	/**
	 * <b>Procédure globale</b> : Procédure globale getPsteDepo_Param.
	 */
	public static WDObjet fWD_getPsteDepo_Param(WDObjet vWD_pParam, WDObjet vWD_pSTE, WDObjet vWD_pDEPO)
	{
		initExecProcGlobale("getPsteDepo_Param");
		try {
			// Wrapping both pParam and the stored list in ";" makes Contient match whole entries.
			// With parametres "AB;CD", pParam "CD" is searched as ";CD;" in ";AB;CD;" and found.
			// "C" becomes ";C;" and is not found.
			WDObjet vWD_psep = new WDChaineU();
			// Déclarations des variables paramètres globaux
			vWD_pParam = WDParametre.traiterParametre(vWD_pParam, 1, false, 16);
			vWD_pSTE = WDParametre.traiterParametre(vWD_pSTE, 2, false, 8);
			vWD_pDEPO = WDParametre.traiterParametre(vWD_pDEPO, 3, false, 8);

			// psep = ";"
			vWD_psep.setValeur(";");

			// pParam = psep + pParam + psep
			vWD_pParam.setValeur(vWD_psep.opPlus(vWD_pParam).opPlus(vWD_psep));

			// Pour Tout mob_pstedepo avec STE = pSTE ET DEPO = pDEPO
			IWDParcours parcours = null;
			try
			{
				parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_pstedepo"), null, new WDChaineU(" STE=").opPlus(vWD_pSTE).opPlus(" ET DEPO=").opPlus(vWD_pDEPO).getString(), true);
				// Only the first matching record is examined. A return inside this try still runs
				// the finally, so the browse ends before the boolean is handed back. With no
				// matching record, execution falls through to the WDVoid return, so callers see
				// three outcomes: true, false or undefined.
				if (parcours.testParcours())
				{
					// Si Contient(psep + mob_pstedepo.parametres + psep, pParam, 4)
					if (WDAPIChaine.contient(vWD_psep.opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pstedepo").getRubriqueSansCasseNiAccent("parametres")).opPlus(vWD_psep), vWD_pParam, 4).getBoolean())
					{
						// retourne Vrai
						return new WDBooleen(true);
					}
					else
					{
						// Sinon
						// retourne Faux
						return new WDBooleen(false);
					}
				}
			}
			finally {
				if (parcours != null)
				{
					parcours.finParcours();
				}
			}

			// retourne Indéfini
			return new WDVoid("fWD_getPsteDepo_Param");
		}
		finally {
			finExecProcGlobale();
		}
	}


	/**
	 * <b>Procédure globale</b> : Procédure globale getPsteDepo_Param.
	 */
	public static WDObjet fWD_getPsteDepo_Param(WDObjet vWD_pParam)
	{
		// retourne getPsteDepo_Param(pParam, mob_pfacent.ste, mob_pfacent.depo)
		return fWD_getPsteDepo_Param(vWD_pParam, WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("ste"), WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("depo"));
	}


	/**
	 * <b>Procédure globale</b> : Procédure globale getPsteDepo_Param.
	 */
	public static WDObjet fWD_getPsteDepo_Param(WDObjet vWD_pParam, WDObjet vWD_pSTE)
	{
		// retourne getPsteDepo_Param(pParam, pSTE, mob_pfacent.depo)
		return fWD_getPsteDepo_Param(vWD_pParam, vWD_pSTE, WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("depo"));
	}


	/**
	 * <b>Procédure globale</b> : Procédure globale getPVSL.
	 */
	public static WDObjet fWD_getPVSL(WDObjet vWD_pType, WDObjet vWD_pNum, WDObjet vWD_pChamp)
	{
		initExecProcGlobale("getPVSL");
		try {
			// Unlike getPSL, res is not reset to "" before the loop. With no matching record, the
			// freshly built WDChaineU is returned, and no log entry is written.
			WDObjet vWD_res = new WDChaineU();
			// Déclarations des variables paramètres globaux
			vWD_pType = WDParametre.traiterParametre(vWD_pType, 1, false, 8);
			vWD_pNum = WDParametre.traiterParametre(vWD_pNum, 2, false, 8);
			vWD_pChamp = WDParametre.traiterParametre(vWD_pChamp, 3, false, 8);

			// Pour Tout mob_pvsl avec STE = mob_ulivraison.ste ET TYPE = pType ET NUM = pNum
			IWDParcours parcours = null;
			try
			{
				// ste comes from mob_ulivraison, with no depo in the filter.
				parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_pvsl"), null, new WDChaineU(" STE=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("ste")).opPlus(" ET TYPE=").opPlus(vWD_pType).opPlus(" ET NUM=").opPlus(vWD_pNum).getString(), true);
				// The last matching record wins. Field 3 always inserts a space between lib1 and
				// lib2, even when one of them is empty.
				while (parcours.testParcours())
				{
					// Selon pChamp
					if ((vWD_pChamp.opEgal(1))) {
						// res = mob_pvsl.lib1
						vWD_res.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pvsl").getRubriqueSansCasseNiAccent("lib1"));
					} else if ((vWD_pChamp.opEgal(2))) {
						// res = mob_pvsl.lib2
						vWD_res.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pvsl").getRubriqueSansCasseNiAccent("lib2"));
					} else if ((vWD_pChamp.opEgal(3))) {
						// res = mob_pvsl.lib1 + " " + mob_pvsl.lib2
						vWD_res.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_pvsl").getRubriqueSansCasseNiAccent("lib1").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pvsl").getRubriqueSansCasseNiAccent("lib2")));
					} else {
						// Sinon
						// res = ""
						vWD_res.setValeur("");
					}
				}
			}
			finally {
				if (parcours != null)
				{
					parcours.finParcours();
				}
			}

			// retourne res
			return vWD_res;
		}
		finally {
			finExecProcGlobale();
		}
	}
}
