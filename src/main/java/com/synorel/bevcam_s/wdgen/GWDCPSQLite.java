/*
 * Helpers for the SQLite database in the HF layer. They turn dates and date-times into "AAAA-MM-JJ
 * HH:MM:SS.0" text and find the next key of two tables by scanning for the highest value. They
 * also report SQL errors to the user and the log, and double single quotes in input text. Every
 * procedure runs between initExecProcGlobale and finExecProcGlobale. finExecProcGlobale sits in a
 * finally block, so it runs on return and on exceptions.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;

class GWDCPSQLite extends WDCollProcAndroid
{
	public static WDObjet fWD_dateHeureToSQLite(WDObjet vWD_myDate)
	{
		WDObjet vWD_myDateSQlite = null;
		initExecProcGlobale("dateHeureToSQLite");
		try
		{
			vWD_myDateSQlite = new WDChaineU();
			vWD_myDate = WDParametre.traiterParametre(vWD_myDate, 1, false, 26);
			{
				// The date part becomes year-month-day and the time part hours:minutes:seconds.
				// They are joined by a space and ".0" is appended, giving 21 characters.
				vWD_myDateSQlite.setValeur(WDAPIDate.dateVersChaine(vWD_myDate.getPartieDate(), "AAAA-MM-JJ").opPlus(" ").opPlus(WDAPIDate.heureVersChaine(vWD_myDate.getPartieHeure(), "HH:MM:SS")).opPlus(".0"));
			}
			return vWD_myDateSQlite;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static WDObjet fWD_mOB_IREPRISE_ARTICLE_nextIDValTable()
	{
		WDObjet vWD_nextVal = null;
		initExecProcGlobale("MOB_IREPRISE_ARTICLE_nextIDValTable");
		try
		{
			vWD_nextVal = new WDEntier();
			{
				// scan all rows for the highest id
				WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("mob_ireprise_article"));
				
				// Starting at 0 means an empty table yields 1.
				vWD_nextVal.setValeur(0);
				while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("mob_ireprise_article")).getBoolean())
				{
					// The running maximum is replaced only when the current row's id is larger.
					// With ids 3, 7 and 5 it ends at 7, and the procedure returns 8.
					if (vWD_nextVal.opInf(WDAPIHF.getFichierSansCasseNiAccent("mob_ireprise_article").getRubriqueSansCasseNiAccent("id")))
					{
						vWD_nextVal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_ireprise_article").getRubriqueSansCasseNiAccent("id"));
					}
					// hEnDehors turns true after the last record has been read, which ends the
					// loop.
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("mob_ireprise_article"));
				}
				
				vWD_nextVal.setValeur(vWD_nextVal.opPlus(1));
          // The computed value is logged at level 0 before it is returned.
          GWDPBEVCAM.ms_Project.vWD_traceLog
            .checkType(GWDCCLlog.class).
            fWD_log_(new WDChaineU("SQlite"), new WDChaineU("MOB_IREPRISE_ARTICLE_nextIDValTable :: nextVal=").opPlus(vWD_nextVal), new WDEntier(0));

			}
			return vWD_nextVal;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Same scan as for mob_ireprise_article, applied to the noreg column of mob_ireglmt. An empty
	 * table gives 1.
	 */
	public static WDObjet fWD_mOB_IREGLMT_nextIDValTable()
	{
		WDObjet vWD_nextVal = null;
		initExecProcGlobale("MOB_IREGLMT_nextIDValTable");
		try
		{
			vWD_nextVal = new WDEntier();
			{
				// scan all rows for the highest noreg
				WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt"));
				
				vWD_nextVal.setValeur(0);
				while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt")).getBoolean())
				{
					if (vWD_nextVal.opInf(WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt").getRubriqueSansCasseNiAccent("noreg")))
					{
						vWD_nextVal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt").getRubriqueSansCasseNiAccent("noreg"));
					}
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("mob_ireglmt"));
				}
				
				vWD_nextVal.setValeur(vWD_nextVal.opPlus(1));
          GWDPBEVCAM.ms_Project.vWD_traceLog
            .checkType(GWDCCLlog.class).
            fWD_log_(new WDChaineU("SQlite"), new WDChaineU("MOB_IREGLMT_nextIDValTable :: nextVal=").opPlus(vWD_nextVal), new WDEntier(0));

			}
			return vWD_nextVal;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static WDObjet fWD_dateToSQLite(WDObjet vWD_myDate)
	{
		WDObjet vWD_myDateSQlite = null;
		initExecProcGlobale("dateToSQLite");
		try
		{
			vWD_myDateSQlite = new WDChaineU();
			vWD_myDate = WDParametre.traiterParametre(vWD_myDate, 1, false, 24);
			{
				// Only the date is converted; the time is always written as 00:00:00.0.
				vWD_myDateSQlite.setValeur(WDAPIDate.dateVersChaine(vWD_myDate, "AAAA-MM-JJ").opPlus(" ").opPlus("00:00:00.0"));
			}
			return vWD_myDateSQlite;
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static WDObjet fWD_dateStrToSQLite(WDObjet vWD_myDateStr)
	{
		initExecProcGlobale("dateStrToSQLite");
		try
		{
			vWD_myDateStr = WDParametre.traiterParametre(vWD_myDateStr, 1, false, 16);
			{
				
				// Only 8-character strings are parsed as AAAAMMJJ. Any other length, for example 7
				// or 10, returns WDObjet.NULL.
				if(WDAPIChaine.taille(vWD_myDateStr).opEgal(8))
				{
					WDObjet vWD_myDate = new WDDate();

					vWD_myDate.setValeur(WDAPIDate.chaineVersDate(vWD_myDateStr.getString(), "AAAAMMJJ"));
					WDObjet vWD_myDateSQlite = new WDChaineU();
					vWD_myDateSQlite.setValeur(WDAPIDate.dateVersChaine(vWD_myDate, "AAAA-MM-JJ").opPlus(" ").opPlus("00:00:00.0")) ;
					return vWD_myDateSQlite;
				}
				else
				{
					return WDObjet.NULL;
				}	
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Does nothing for an empty argument. Otherwise the dialog shows hErreurInfo, the HF layer's
	 * own error text, while the log at the critical level records the passed text.
	 */
	public static void fWD_sQLerr(WDObjet vWD_err)
	{
		initExecProcGlobale("SQLerr");
		try
		{
			vWD_err = WDParametre.traiterParametre(vWD_err, 1, false, 16);
			{
				if (WDAPIChaine.taille(vWD_err).opDiff(0))
				{
					WDAPIDialogue.erreur(WDAPIHF.hErreurInfo().getString());
					GWDPBEVCAM.ms_Project.vWD_traceLog
            .checkType(GWDCCLlog.class).
            fWD_log_(new WDChaineU("##Erreur Requête SQL##"), vWD_err, GWDPBEVCAM.ms_Project.vWD_traceLog
              .checkType(GWDCCLlog.class).mWD_logCritique);
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static void fWD_nouvelle_Procedure()
	{
		initExecProcGlobale("Nouvelle_Procédure");
		try
		{
			{
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Single quotes are doubled first, then leading and trailing spaces are removed. With Quote
	 * true the result is wrapped in quotes, so " l'eau " becomes 'l''eau'.
	 */
	public static WDObjet fWD_escapeSQLSaisie(WDObjet vWD_ValIn, WDObjet vWD_Quote)
	{
		WDObjet vWD_temp = null;
		initExecProcGlobale("escapeSQLSaisie");
		try
		{
			vWD_temp = new WDChaineU();
			{
				vWD_temp.setValeur(vWD_ValIn);
				vWD_temp.setValeur(WDAPIChaine.remplace(vWD_temp, new WDChaineU("'"), new WDChaineU("''")));
				
				if (vWD_Quote.getBoolean()){
					vWD_temp.setValeur((new WDChaineU("'")).opPlus(WDAPIChaine.sansEspace(vWD_temp)).opPlus("'"));
				}	
				else
					vWD_temp.setValeur(WDAPIChaine.sansEspace(vWD_temp));
			}
		}
		finally
		{
			finExecProcGlobale();
		}
		// The value is returned after the finally block has already run finExecProcGlobale.
		return vWD_temp;
	}

	/**
	 * With no Quote argument, false is passed, so the result is not wrapped in quotes.
	 */
	public static WDObjet fWD_escapeSQLSaisie(WDObjet vWD_ValIn) {
		return fWD_escapeSQLSaisie(vWD_ValIn, new WDBooleen(false));
	}
}
