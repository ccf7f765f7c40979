/*
 * Holds the device identifier, the admin code and a daily user code, loads them from persisted
 * parameters in the constructor, and sets the session roles from an entered code. fWD_checkPass
 * sets mWD_roleAdmin, mWD_roleUser and mWD_initPass, and fWD_delog clears the two roles before
 * reopening the login window. The user code is tied to the day it was set: fWD_setUserPass stores
 * today's date string beside it. fWD_checkPerimPassUser, run at construction, clears the code
 * through fWD_initUserPass when that date differs from today. fWD_getReinitUserPass derives a
 * date-based reset code, which fWD_checkPass accepts to clear the user code.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

/** "Identification"
 */
class GWDCCLidentification extends WDClasse
{
	/* données membres publics */
	// Base classe CLidentification
	public WDObjet mWD_deviceIdentifiant = new WDChaineU();
	/**
	 * Persisted under "adminPass"; fWD_setAdminPass ignores empty values, so this can only be
	 * replaced by a non-empty code.
	 */
	public WDObjet mWD_adminPass = new WDChaineU();
	public WDObjet mWD_userPass = new WDChaineU();
	/**
	 * Set true only when fWD_checkPass accepts the reset code, and false after an admin or user
	 * code match.
	 */
	public WDObjet mWD_initPass = new WDBooleen();
	/**
	 * Date of the last fWD_setUserPass, as dateVersChaine text. It is compared as a string with
	 * today's date to expire the user code.
	 */
	public WDObjet mWD_userPassDate = new WDChaineU();
	/**
	 * An admin match also sets mWD_roleUser, so an admin session holds both roles.
	 */
	public WDObjet mWD_roleAdmin = new WDBooleen();
	public WDObjet mWD_roleUser = new WDBooleen();
	public WDObjet mWD_USERM = new WDChaineU();
	public WDObjet mWD_stesDepos = new WDTableauSimple(1, new int[]{0}, 0, 16){
	public boolean isInstanceLocale() { return true;}
	};
	public WDObjet mWD_stesDeposInSql = new WDChaineU();

	/* constructeur */
	public GWDCCLidentification()
	{
		super();
		initExecConstructeurClasse();
		try
		{

			// The identifier is uppercased on load as well as in fWD_setDeviceIdentification, so a
			// stored value in another case is normalised here.
			mWD_deviceIdentifiant.setValeur(WDAPIChaine.majuscule(WDAPIPersist.chargeParametre("deviceIdentifiant", "")));
			mWD_USERM.setValeur(WDAPIPersist.chargeParametre("oracleSessUser", ""));
			mWD_adminPass.setValeur(WDAPIPersist.chargeParametre("adminPass", ""));
			
			mWD_userPass.setValeur(WDAPIPersist.chargeParametre("userPass", ""));
			
			mWD_userPassDate.setValeur(WDAPIPersist.chargeParametre("userPassDate", ""));
			// Must run after userPass and userPassDate are loaded, since the expiry check reads
			// both. A user code saved on an earlier day is cleared here.
			fWD_checkPerimPassUser();

		}
		finally
		{
			finExecConstructeurClasse();
		}

	} 

	/* accesseur */
	protected WDObjet getMembreByName(String sNomMembre)
	{
		return sNomMembre.equals("deviceidentifiant") ? mWD_deviceIdentifiant : sNomMembre.equals("adminpass") ? mWD_adminPass : sNomMembre.equals("userpass") ? mWD_userPass : sNomMembre.equals("initpass") ? mWD_initPass : sNomMembre.equals("userpassdate") ? mWD_userPassDate : sNomMembre.equals("roleadmin") ? mWD_roleAdmin : sNomMembre.equals("roleuser") ? mWD_roleUser : sNomMembre.equals("userm") ? mWD_USERM : sNomMembre.equals("stesdepos") ? mWD_stesDepos : sNomMembre.equals("stesdeposinsql") ? mWD_stesDeposInSql : super.getMembreByName(sNomMembre);
	}

	protected boolean getMembreByIndex(int nIndice, WDClasse.Membre membre)
	{
		boolean bExiste;
		
		bExiste = true;
		switch (nIndice)
		{
   			case 0:
				membre.m_refMembre = mWD_deviceIdentifiant;
				membre.m_strNomMembre = "mWD_deviceIdentifiant";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "deviceIdentifiant";
				membre.m_bSerialisable = true;
				break;
			case 1:
				membre.m_refMembre = mWD_adminPass;
				membre.m_strNomMembre = "mWD_adminPass";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "adminPass";
				membre.m_bSerialisable = true;
				break;
			case 2:
				membre.m_refMembre = mWD_userPass;
				membre.m_strNomMembre = "mWD_userPass";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "userPass";
				membre.m_bSerialisable = true;
				break;
			case 3:
				membre.m_refMembre = mWD_initPass;
				membre.m_strNomMembre = "mWD_initPass";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "initPass";
				membre.m_bSerialisable = true;
				break;
			case 4:
				membre.m_refMembre = mWD_userPassDate;
				membre.m_strNomMembre = "mWD_userPassDate";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "userPassDate";
				membre.m_bSerialisable = true;
				break;
			case 5:
				membre.m_refMembre = mWD_roleAdmin;
				membre.m_strNomMembre = "mWD_roleAdmin";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "roleAdmin";
				membre.m_bSerialisable = true;
				break;
			case 6:
				membre.m_refMembre = mWD_roleUser;
				membre.m_strNomMembre = "mWD_roleUser";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "roleUser";
				membre.m_bSerialisable = true;
				break;
			case 7:
				membre.m_refMembre = mWD_USERM;
				membre.m_strNomMembre = "mWD_USERM";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "USERM";
				membre.m_bSerialisable = true;
				break;
			case 8:
				membre.m_refMembre = mWD_stesDepos;
				membre.m_strNomMembre = "mWD_stesDepos";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "stesDepos";
				membre.m_bSerialisable = true;
				break;
			case 9:
				membre.m_refMembre = mWD_stesDeposInSql;
				membre.m_strNomMembre = "mWD_stesDeposInSql";
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "stesDeposInSql";
				membre.m_bSerialisable = true;
				break;
			default:
				// Indexes 0 to 9 are this class's members; higher indexes are shifted down by 10
				// for the base class.
				bExiste = super.getMembreByIndex(nIndice - 10, membre);
				break;
		}
		return bExiste;
	}

	/* propriétés */
	protected WDPropriete getProprieteByName(String sNomPropriete)
	{
		return super.getProprieteByName(sNomPropriete);
	}

	protected WDPropriete getProprieteByIndex(int nIndice)
	{
		return super.getProprieteByIndex(nIndice + 0);
	}

	/* destructeur */
	protected void destructeur()
	{
		
	}

	// Méthode 'Identification.setAdminPass'
	
	public void fWD_setAdminPass(WDObjet vWD_pass)
	{
		initExecMethodeClasse("setAdminPass");
		try
		{
			vWD_pass = WDParametre.traiterParametre(vWD_pass, 1, false, 16);
			// An empty code is ignored, so the stored admin code cannot be blanked through this
			// method; the log entry masks the value.
			if (WDAPIChaine.taille(vWD_pass).opSup(0))
			{
				GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("LOGIN"), new WDChaineU("setAdminPass : ************"));
				mWD_adminPass.setValeur(vWD_pass);
				WDAPIPersist.sauveParametre("adminPass", vWD_pass.getString());
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	public WDObjet fWD_checkPass(WDObjet vWD_pass)
	{
		initExecMethodeClasse("checkPass");
		try
		{
			WDObjet vWD_reinitpass = new WDChaineU();
		
			vWD_pass = WDParametre.traiterParametre(vWD_pass, 1, false, 16);
			vWD_reinitpass.setValeur(fWD_getReinitUserPass());
			// The order of the tests sets priority: if the admin and user codes are equal, the
			// admin branch wins and both roles are granted.
			if (vWD_pass.opEgal(mWD_adminPass))
			{
				mWD_initPass.setValeur(false);
				mWD_roleAdmin.setValeur(true);
				mWD_roleUser.setValeur(true);
				GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("LOGIN"), new WDChaineU("checkPass :   ADMIN OK"));
				return new WDBooleen(true);
			}
			else if (vWD_pass.opEgal(mWD_userPass))
			{
				mWD_initPass.setValeur(false);
				mWD_roleAdmin.setValeur(false);
				mWD_roleUser.setValeur(true);
				GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("LOGIN"), new WDChaineU("checkPass :   USER OK"));
				return new WDBooleen(true);
			}
			else if (vWD_pass.opEgal(vWD_reinitpass))
			{
				// The reset code clears the user code in memory and in storage and grants no role,
				// but still returns true. mWD_initPass is set to mark this case apart from a
				// normal login.
				mWD_initPass.setValeur(true);
				mWD_userPass.setValeur("");
				WDAPIPersist.sauveParametre("userPass", mWD_userPass.getString());
				mWD_roleAdmin.setValeur(false);
				mWD_roleUser.setValeur(false);
				GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("LOGIN"), new WDChaineU("code de reinit code User : **********"));
				return new WDBooleen(true);
			}
			else
			{
				// Flags are reset and the failure logged only when a user code exists. Otherwise
				// the roles keep their previous values and only false is returned.
				if (mWD_userPass.opDiff(""))
				{
					mWD_initPass.setValeur(false);
					mWD_roleAdmin.setValeur(false);
					mWD_roleUser.setValeur(false);
					GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("LOGIN"), new WDChaineU("Mauvais code : **********"));
				}
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	public void fWD_delog()
	{
		initExecMethodeClasse("delog");
		try
		{
			// Roles are cleared before the login window opens, so no earlier rights remain while
			// it is shown.
			mWD_roleAdmin.setValeur(false);
			mWD_roleUser.setValeur(false);
			
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_LOGIN);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	public WDObjet fWD_setUserPass(WDObjet vWD_pass1, WDObjet vWD_pass2)
	{
		initExecMethodeClasse("setUserPass");
		try
		{
			vWD_pass1 = WDParametre.traiterParametre(vWD_pass1, 1, false, 16);
			vWD_pass2 = WDParametre.traiterParametre(vWD_pass2, 2, false, 16);
		
			// Both entries must match exactly; on a mismatch nothing is saved and an info dialog
			// is shown.
			if (vWD_pass1.opEgal(vWD_pass2))
			{
				GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("LOGIN"), new WDChaineU("setUserPass : Mot de passe utilisateur sauvegardé"));
				mWD_userPass.setValeur(vWD_pass1);
				WDAPIPersist.sauveParametre("userPass", vWD_pass1.getString());
				// This date stamp is what lets fWD_checkPerimPassUser expire the code once the
				// date changes.
				mWD_userPassDate.setValeur(WDAPIDate.dateVersChaine(WDAPIDate.dateDuJour()));
				WDAPIPersist.sauveParametre("userPassDate", mWD_userPassDate.getString());
				return new WDBooleen(true);
			}
			else
			{
				WDAPIDialogue.info("Les 2 codes ne correspondent pas !");
				return new WDBooleen(false);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	public void fWD_checkPerimPassUser()
	{
		initExecMethodeClasse("checkPerimPassUser");
		try
		{
			// Both operands of & are evaluated. The code expires only when it is non-empty and its
			// stored date string differs from today's, for example a code saved yesterday and
			// checked today.
			if (mWD_userPass.opEgal("") == false & mWD_userPassDate.opDiff(WDAPIDate.dateVersChaine(WDAPIDate.dateDuJour())))
			{
				GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("LOGIN"), new WDChaineU("checkPerimPassUser : Code journée User périmé"));
				fWD_initUserPass();
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	public WDObjet fWD_getReinitUserPass()
	{
		WDObjet vWD_resTxt;
		
		initExecMethodeClasse("getReinitUserPass");
		try
		{
			WDObjet vWD_res = new WDEntier();
		
			// The day number from dateVersJour for the system date is multiplied by the integer
			// value of the last four characters of dateDuJour. For example, 3 and "0115" give 3 ×
			// 115 = 345.
			vWD_res.setValeur(WDAPIDate.dateVersJour(WDAPIDate.dateSys()).opMult(WDAPIChaine.val(WDAPIChaine.droite(WDAPIDate.dateDuJour(), 4))));
			vWD_resTxt = new WDChaineU();
			vWD_resTxt.setValeur(vWD_res);
			// Results shorter than four digits are left-padded with zeros to four characters, so
			// 345 becomes "0345" and 0 becomes "0000"; longer results are kept whole.
			if (WDAPIChaine.taille(vWD_resTxt).opEgal(1))
			{
				vWD_resTxt.setValeur(new WDChaineU("000").opPlus(vWD_resTxt));
			}
			else if (WDAPIChaine.taille(vWD_resTxt).opEgal(2))
			{
				vWD_resTxt.setValeur(new WDChaineU("00").opPlus(vWD_resTxt));
			}
			else if (WDAPIChaine.taille(vWD_resTxt).opEgal(3))
			{
				vWD_resTxt.setValeur(new WDChaineU("0").opPlus(vWD_resTxt));
			}
			else
			{
				vWD_resTxt.setValeur(vWD_resTxt);
			}
		}
		finally
		{
			finExecMethodeClasse();
		}
		return vWD_resTxt;
	}
	
	public void fWD_initUserPass()
	{
		initExecMethodeClasse("initUserPass");
		try
		{
			GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("LOGIN"), new WDChaineU("initUserPass : Code journée  User initialisé"), new WDEntier(0));
			// Only userPass is written to storage and the stored date is left as it was. This has
			// no effect on expiry, because fWD_checkPerimPassUser skips an empty code.
			mWD_userPass.setValeur("");
			mWD_userPassDate.setValeur("");
			WDAPIPersist.sauveParametre("userPass", "");
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	
	public void fWD_setDeviceIdentification(WDObjet vWD_dId)
	{
		initExecMethodeClasse("setDeviceIdentification");
		try
		{
			vWD_dId = WDParametre.traiterParametre(vWD_dId, 1, false, 16);
			
			// The identifier is uppercased and then stripped of surrounding spaces by sansEspace
			// before being persisted under "deviceIdentifiant".
			mWD_deviceIdentifiant.setValeur(WDAPIChaine.majuscule(vWD_dId));
			mWD_deviceIdentifiant.setValeur(WDAPIChaine.sansEspace(mWD_deviceIdentifiant));
			WDAPIPersist.sauveParametre("deviceIdentifiant", mWD_deviceIdentifiant.getString());
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
}
