/*
 * Manages delivery rounds stored in the MOB_UTOURNEE table. It reads and updates each round's
 * state, start and end dates and odometer readings, counts and lists the round's deliveries, and
 * opens the windows that work on a round. demarrer and terminer move a round between states: they
 * read the current state with getEtat, may open the kilometre-entry sub-view and return early, and
 * otherwise stamp a date and write the new state through setEtat. Each database procedure builds
 * an SQL string, runs it with hExecuteRequeteSQL and, where the result is checked, reports failure
 * through GWDCPSQLite.fWD_sQLerr. The static fields, filled by init, hold the state codes, their
 * colors and the current round id, which setTourneeEnCours sets and the parameterless overloads
 * read.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;

/**
 * Collection of global procedures; all members are static, so the round state lives in the class
 * fields and is shared by every caller.
 */
class GWDCPgestion_tournee extends WDCollProcAndroid
{
	/**
	 * Each field starts as the unallocated reference and only becomes a usable value once init has
	 * run, so init must be called before any procedure here reads them.
	 */
	public static WDObjet vWD_PkmsEnCours=WDVarNonAllouee.ref;
	public static WDObjet vWD_procDemarrer=WDVarNonAllouee.ref;
	public static WDObjet vWD_procTerminer=WDVarNonAllouee.ref;
	/**
	 * The six state codes written to MOB_UTOURNEE.ETAT; etatLib and etatColor compare against the
	 * same letters as literals, so a code changed here must be changed there too.
	 */
	public static WDObjet vWD_tourneeEtatCreation=WDVarNonAllouee.ref;
	public static WDObjet vWD_tourneeEtatNonCommencee=WDVarNonAllouee.ref;
	public static WDObjet vWD_tourneeEtatOuverte=WDVarNonAllouee.ref;
	public static WDObjet vWD_tourneeEtatFermee=WDVarNonAllouee.ref;
	public static WDObjet vWD_tourneeEtatFermeePartielle=WDVarNonAllouee.ref;
	public static WDObjet vWD_tourneeEtatFermeeFaiteEntiere=WDVarNonAllouee.ref;
	/**
	 * Display colors, one per state plus one for an unknown state; the closed and
	 * closed-done-entirely states are given the same value, so they show alike.
	 */
	public static WDObjet vWD_tourneeEtatCreationColor=WDVarNonAllouee.ref;
	public static WDObjet vWD_tourneeEtatNonCommenceeColor=WDVarNonAllouee.ref;
	public static WDObjet vWD_tourneeEtatOuverteColor=WDVarNonAllouee.ref;
	public static WDObjet vWD_tourneeEtatFermeeColor=WDVarNonAllouee.ref;
	public static WDObjet vWD_tourneeEtatFermeePartielleColor=WDVarNonAllouee.ref;
	public static WDObjet vWD_tourneeEtatFermeeFaiteEntiereColor=WDVarNonAllouee.ref;
	public static WDObjet vWD_tourneeEtatInconnuColor=WDVarNonAllouee.ref;
	/**
	 * Id of the round currently being worked on; setTourneeEnCours writes it and the parameterless
	 * getEtat, getTournee, openLivraisons, openFactures and testBlock use it.
	 */
	public static WDObjet vWD_tourneeIdEnCours=WDVarNonAllouee.ref;


	/**
	 * Allocates every field, gives it its value and registers it as a global variable of the
	 * "gestion_tournée" collection, so that code elsewhere can reach it by name.
	 */
	public static void init()
	{
		vWD_PkmsEnCours=new WDChaineU();
		// Name of the persistent parameter under which setKmsDebut and setKmsFin store the last
		// odometer value.
		vWD_PkmsEnCours.setValeur("kmsEnCours");
		declarerVariableGlobale("gestion_tournée","PkmsEnCours",vWD_PkmsEnCours);
		vWD_procDemarrer=new WDChaineU();
		// The two procedure names are passed to the kilometre-entry sub-view, so that it knows
		// whether the round was being started or ended.
		vWD_procDemarrer.setValeur("demarrer");
		declarerVariableGlobale("gestion_tournée","procDemarrer",vWD_procDemarrer);
		vWD_procTerminer=new WDChaineU();
		vWD_procTerminer.setValeur("terminer");
		declarerVariableGlobale("gestion_tournée","procTerminer",vWD_procTerminer);
		vWD_tourneeEtatCreation=new WDChaineU();
		vWD_tourneeEtatCreation.setValeur("C");
		declarerVariableGlobale("gestion_tournée","tournéeEtatCréation",vWD_tourneeEtatCreation);
		vWD_tourneeEtatNonCommencee=new WDChaineU();
		vWD_tourneeEtatNonCommencee.setValeur("N");
		declarerVariableGlobale("gestion_tournée","tournéeEtatNonCommencée",vWD_tourneeEtatNonCommencee);
		vWD_tourneeEtatOuverte=new WDChaineU();
		vWD_tourneeEtatOuverte.setValeur("O");
		declarerVariableGlobale("gestion_tournée","tournéeEtatOuverte",vWD_tourneeEtatOuverte);
		vWD_tourneeEtatFermee=new WDChaineU();
		vWD_tourneeEtatFermee.setValeur("V");
		declarerVariableGlobale("gestion_tournée","tournéeEtatFermée",vWD_tourneeEtatFermee);
		vWD_tourneeEtatFermeePartielle=new WDChaineU();
		vWD_tourneeEtatFermeePartielle.setValeur("P");
		declarerVariableGlobale("gestion_tournée","tournéeEtatFerméePartielle",vWD_tourneeEtatFermeePartielle);
		vWD_tourneeEtatFermeeFaiteEntiere=new WDChaineU();
		vWD_tourneeEtatFermeeFaiteEntiere.setValeur("F");
		declarerVariableGlobale("gestion_tournée","tournéeEtatFerméeFaiteEntière",vWD_tourneeEtatFermeeFaiteEntiere);
		vWD_tourneeEtatCreationColor=new WDInstance(new WDCouleurWL());
		vWD_tourneeEtatCreationColor.setValeur(128);
		declarerVariableGlobale("gestion_tournée","tournéeEtatCréationColor",vWD_tourneeEtatCreationColor);
		vWD_tourneeEtatNonCommenceeColor=new WDInstance(new WDCouleurWL());
		vWD_tourneeEtatNonCommenceeColor.setValeur(8421504);
		declarerVariableGlobale("gestion_tournée","tournéeEtatNonCommencéeColor",vWD_tourneeEtatNonCommenceeColor);
		vWD_tourneeEtatOuverteColor=new WDInstance(new WDCouleurWL());
		vWD_tourneeEtatOuverteColor.setValeur(32768);
		declarerVariableGlobale("gestion_tournée","tournéeEtatOuverteColor",vWD_tourneeEtatOuverteColor);
		vWD_tourneeEtatFermeeColor=new WDInstance(new WDCouleurWL());
		vWD_tourneeEtatFermeeColor.setValeur(8388608);
		declarerVariableGlobale("gestion_tournée","tournéeEtatFerméeColor",vWD_tourneeEtatFermeeColor);
		vWD_tourneeEtatFermeePartielleColor=new WDInstance(new WDCouleurWL());
		vWD_tourneeEtatFermeePartielleColor.setValeur(36095);
		declarerVariableGlobale("gestion_tournée","tournéeEtatFerméePartielleColor",vWD_tourneeEtatFermeePartielleColor);
		vWD_tourneeEtatFermeeFaiteEntiereColor=new WDInstance(new WDCouleurWL());
		vWD_tourneeEtatFermeeFaiteEntiereColor.setValeur(8388608);
		declarerVariableGlobale("gestion_tournée","tournéeEtatFerméeFaiteEntièreColor",vWD_tourneeEtatFermeeFaiteEntiereColor);
		vWD_tourneeEtatInconnuColor=new WDInstance(new WDCouleurWL());
		vWD_tourneeEtatInconnuColor.setValeur(10382589);
		declarerVariableGlobale("gestion_tournée","tournéeEtatInconnuColor",vWD_tourneeEtatInconnuColor);
		// Created without an explicit value; it holds the round id only after setTourneeEnCours
		// runs.
		vWD_tourneeIdEnCours=new WDEntier();
		declarerVariableGlobale("gestion_tournée","tournéeIdEnCours",vWD_tourneeIdEnCours);
	}


	/**
	 * Maps a state code to a French label by exact comparison; for example "P" yields "Tournée
	 * fermée, faite partiellement", while any other value, including an empty string, yields the
	 * unknown-state label.
	 */
	public static WDObjet fWD_etatLib(WDObjet vWD_etat)
	{
		// Each procedure opens its execution context here and closes it in the finally block, so
		// the context is closed on every return path and on exceptions.
		initExecProcGlobale("etatLib");
		try
		{
			vWD_etat=WDParametre.traiterParametre(vWD_etat,1,false,16);
			if (vWD_etat.opEgal("C"))
			{
				return new WDChaineU("Tournée en création/Non Pushée");
			}
			else if (vWD_etat.opEgal("N"))
			{
				return new WDChaineU("Tournée non commencée");
			}
			else if (vWD_etat.opEgal("O"))
			{
				return new WDChaineU("Tournée ouverte");
			}
			else if (vWD_etat.opEgal("P"))
			{
				return new WDChaineU("Tournée fermée, faite partiellement");
			}
			else if (vWD_etat.opEgal("F"))
			{
				return new WDChaineU("Tournée fermée, faite entièrement");
			}
			else if (vWD_etat.opEgal("V"))
			{
				return new WDChaineU("Tournée fermée");
			}
			// Reached for any code not matched above.
			return new WDChaineU("Etat de la tournée inconnu");
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Same comparison chain as etatLib, but it returns the shared global color objects themselves
	 * rather than new ones, so a caller that modifies the result modifies the global value.
	 */
	public static WDObjet fWD_etatColor(WDObjet vWD_etat)
	{
		initExecProcGlobale("etatColor");
		try
		{
			// Parameter normalisation; the position argument matches the parameter's place in the
			// signature.
			vWD_etat=WDParametre.traiterParametre(vWD_etat,1,false,16);
			if (vWD_etat.opEgal("C"))
			{
				return vWD_tourneeEtatCreationColor;
			}
			else if (vWD_etat.opEgal("N"))
			{
				return vWD_tourneeEtatNonCommenceeColor;
			}
			else if (vWD_etat.opEgal("O"))
			{
				return vWD_tourneeEtatOuverteColor;
			}
			else if (vWD_etat.opEgal("P"))
			{
				return vWD_tourneeEtatFermeePartielleColor;
			}
			else if (vWD_etat.opEgal("F"))
			{
				return vWD_tourneeEtatFermeeFaiteEntiereColor;
			}
			else if (vWD_etat.opEgal("V"))
			{
				return vWD_tourneeEtatFermeeColor;
			}
			// The fallback for unknown codes, including an empty state returned when a read
			// failed.
			return vWD_tourneeEtatInconnuColor;
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Writes the round's start date as text in the format produced by
	 * GWDCPSQLite.fWD_dateHeureToSQLite, logging before and after the update.
	 */
	public static void fWD_setDateDebut(WDObjet vWD_idTournee,WDObjet vWD_myDate)
	{
		initExecProcGlobale("setDateDebut");
		try
		{
			WDObjet vWD_myDateSQlite=new WDChaineU();
			WDObjet vWD_resReq=new WDSourceDonnees();
			WDObjet vWD_sMaReq=new WDChaineU();
			vWD_idTournee=WDParametre.traiterParametre(vWD_idTournee,1,false,8);
			vWD_myDate=WDParametre.traiterParametre(vWD_myDate,2,false,26);
			// The date is converted once and the same string is used in the query, in both log
			// lines and in the in-memory item below.
			vWD_myDateSQlite.setValeur(GWDCPSQLite.fWD_dateHeureToSQLite(vWD_myDate));
			((WDSourceDonnees)vWD_resReq).setNomSource("resReq");
			// Builds, for example, UPDATE MOB_UTOURNEE SET DATE_DEB ='<converted date>' WHERE
			// ID=42 for round 42; the id is appended unquoted.
			vWD_sMaReq.setValeur((new WDChaineU("UPDATE MOB_UTOURNEE SET DATE_DEB ='")).opPlus(vWD_myDateSQlite)
					.opPlus("' WHERE ID=").opPlus(vWD_idTournee));
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("TOURNEE"),(new WDChaineU("setDateDebut :: idTournée=")).opPlus(vWD_idTournee).opPlus(" Date=")
					.opPlus(vWD_myDateSQlite),new WDEntier(1));
			if (!WDAPIHF.hExecuteRequeteSQL(vWD_resReq,new WDEntier(0),vWD_sMaReq.getString()).getBoolean())
			{
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
			}
			else
			{
				// On success, also sets the date_deb item of the mob_utournee file to the new
				// value, so code reading that loaded record sees the same date as the table.
				WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("date_deb").setValeur(vWD_myDateSQlite);
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("TOURNEE"),(new WDChaineU("setDateDebut=")).opPlus(vWD_myDateSQlite)
						.opPlus(" idTournée=").opPlus(vWD_idTournee),new WDEntier(1));
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Overload used by demarrer: stamps the current system date and time.
	 */
	public static void fWD_setDateDebut(WDObjet vWD_idTournee)
	{
		fWD_setDateDebut(vWD_idTournee,WDAPIDate.dateHeureSys());
	}


	/**
	 * Mirror of setDateDebut for DATE_FIN: it converts the date, updates the row and, on success,
	 * also sets the in-memory date_fin item.
	 */
	public static void fWD_setDateFin(WDObjet vWD_idTournee,WDObjet vWD_myDate)
	{
		initExecProcGlobale("setDateFin");
		try
		{
			WDObjet vWD_myDateSQlite=new WDChaineU();
			WDObjet vWD_resReq=new WDSourceDonnees();
			WDObjet vWD_sMaReq=new WDChaineU();
			vWD_idTournee=WDParametre.traiterParametre(vWD_idTournee,1,false,8);
			vWD_myDate=WDParametre.traiterParametre(vWD_myDate,2,false,26);
			vWD_myDateSQlite.setValeur(GWDCPSQLite.fWD_dateHeureToSQLite(vWD_myDate));
			((WDSourceDonnees)vWD_resReq).setNomSource("resReq");
			vWD_sMaReq.setValeur((new WDChaineU("UPDATE MOB_UTOURNEE SET DATE_FIN ='")).opPlus(vWD_myDateSQlite)
					.opPlus("' WHERE ID=").opPlus(vWD_idTournee));
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("TOURNEE"),(new WDChaineU("setDateFin :: idTournée=")).opPlus(vWD_idTournee).opPlus(" Date=")
					.opPlus(vWD_myDateSQlite),new WDEntier(1));
			if (!WDAPIHF.hExecuteRequeteSQL(vWD_resReq,new WDEntier(0),vWD_sMaReq.getString()).getBoolean())
			{
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
			}
			else
			{
				WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("date_fin").setValeur(vWD_myDateSQlite);
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("TOURNEE"),(new WDChaineU("setDateFin=")).opPlus(vWD_myDateSQlite)
						.opPlus(" idTournée=").opPlus(vWD_idTournee),new WDEntier(1));
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Overload used by terminer: stamps the current system date and time.
	 */
	public static void fWD_setDateFin(WDObjet vWD_idTournee)
	{
		fWD_setDateFin(vWD_idTournee,WDAPIDate.dateHeureSys());
	}


	/**
	 * Stores the starting odometer reading for the round.
	 */
	public static void fWD_setKmsDebut(WDObjet vWD_idTournee,WDObjet vWD_Kms)
	{
		initExecProcGlobale("setKmsDebut");
		try
		{
			WDObjet vWD_resReq=new WDSourceDonnees();
			WDObjet vWD_sMaReq=new WDChaineU();
			vWD_idTournee=WDParametre.traiterParametre(vWD_idTournee,1,false,8);
			vWD_Kms=WDParametre.traiterParametre(vWD_Kms,2,false,8);
			// Saved as a persistent parameter before the UPDATE runs, so the value is kept even
			// when the update then fails.
			WDAPIPersist.sauveParametre(vWD_PkmsEnCours.getString(),vWD_Kms.getString());
			((WDSourceDonnees)vWD_resReq).setNomSource("resReq");
			// The kilometre value is appended without quotes, so the column receives it as a
			// number.
			vWD_sMaReq.setValeur((new WDChaineU("UPDATE MOB_UTOURNEE SET KILOMETRAGE_DEB =")).opPlus(vWD_Kms)
					.opPlus(" WHERE ID=").opPlus(vWD_idTournee));
			if (!WDAPIHF.hExecuteRequeteSQL(vWD_resReq,new WDEntier(0),vWD_sMaReq.getString()).getBoolean())
			{
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
			}
			else
			{
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("TOURNEE"),(new WDChaineU("setKmsDebut=")).opPlus(vWD_Kms)
						.opPlus(" idTournée=").opPlus(vWD_idTournee),new WDEntier(0));
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Same as setKmsDebut but writes KILOMETRAGE_FIN; both share the one persistent key, so it
	 * always holds the most recent reading, start or end.
	 */
	public static void fWD_setKmsFin(WDObjet vWD_idTournee,WDObjet vWD_Kms)
	{
		initExecProcGlobale("setKmsFin");
		try
		{
			WDObjet vWD_resReq=new WDSourceDonnees();
			WDObjet vWD_sMaReq=new WDChaineU();
			vWD_idTournee=WDParametre.traiterParametre(vWD_idTournee,1,false,8);
			vWD_Kms=WDParametre.traiterParametre(vWD_Kms,2,false,8);
			WDAPIPersist.sauveParametre(vWD_PkmsEnCours.getString(),vWD_Kms.getString());
			((WDSourceDonnees)vWD_resReq).setNomSource("resReq");
			vWD_sMaReq.setValeur((new WDChaineU("UPDATE MOB_UTOURNEE SET KILOMETRAGE_FIN =")).opPlus(vWD_Kms)
					.opPlus(" WHERE ID=").opPlus(vWD_idTournee));
			if (!WDAPIHF.hExecuteRequeteSQL(vWD_resReq,new WDEntier(0),vWD_sMaReq.getString()).getBoolean())
			{
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
			}
			else
			{
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("TOURNEE"),(new WDChaineU("setKmsFin=")).opPlus(vWD_Kms)
						.opPlus(" idTournée=").opPlus(vWD_idTournee),new WDEntier(0));
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Writes a state code to the round's ETAT column; demarrer and terminer call it with one of
	 * the init constants.
	 */
	public static void fWD_setEtat(WDObjet vWD_idTournee,WDObjet vWD_etat)
	{
		initExecProcGlobale("setEtat");
		try
		{
			WDObjet vWD_resReq=new WDSourceDonnees();
			WDObjet vWD_sMaReq=new WDChaineU();
			vWD_idTournee=WDParametre.traiterParametre(vWD_idTournee,1,false,8);
			vWD_etat=WDParametre.traiterParametre(vWD_etat,2,false,16);
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("TOURNEE"),(new WDChaineU("terminer :: setEtat=")).opPlus(vWD_idTournee).opPlus(" EtatEnCours=")
					.opPlus(vWD_etat),new WDEntier(1));
			((WDSourceDonnees)vWD_resReq).setNomSource("resReq");
			// Les apostrophes sont doublées pour rester dans le littéral SQL
			vWD_sMaReq.setValeur((new WDChaineU("UPDATE MOB_UTOURNEE SET ETAT ='")).opPlus(vWD_etat.getString().replace("'","''"))
					.opPlus("' WHERE ID=").opPlus(vWD_idTournee));
			if (!WDAPIHF.hExecuteRequeteSQL(vWD_resReq,new WDEntier(0),vWD_sMaReq.getString()).getBoolean())
			{
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
			}
			else
			{
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("TOURNEE"),(new WDChaineU("setEtat=")).opPlus(vWD_etat)
						.opPlus(" idTournée=").opPlus(vWD_idTournee),new WDEntier(0));
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Tries to open a round and returns its state as read back from the table after any change, so
	 * the caller sees what was actually stored.
	 */
	public static WDObjet fWD_demarrer(WDObjet vWD_idTournee,WDObjet vWD_vienstDeSaisieKms)
	{
		initExecProcGlobale("demarrer");
		try
		{
			WDObjet vWD_etatTournee=new WDChaineU();
			WDObjet vWD_toEtat=new WDChaineU();
			vWD_idTournee=WDParametre.traiterParametre(vWD_idTournee,1,false,8);
			vWD_vienstDeSaisieKms=WDParametre.traiterParametre(vWD_vienstDeSaisieKms,2,false,1);
			// The state is read from the table, not from a cached value, so each call sees the
			// latest write.
			vWD_etatTournee.setValeur(GWDCPgestion_tournee.fWD_getEtat(vWD_idTournee));
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("TOURNEE"),(new WDChaineU("démarrer :: idTournée=")).opPlus(vWD_idTournee).opPlus(" EtatEnCours=")
					.opPlus(vWD_etatTournee),new WDEntier(0));
			// Only a not-yet-started round can move to open; starting requires a recorded starting
			// odometer reading.
			if (vWD_etatTournee.opEgal(vWD_tourneeEtatNonCommencee))
			{
				// A reading of 0 counts as missing. The sub-view is given the round id, the
				// "demarrer" procedure name and the current window, and the procedure returns the
				// unchanged state without stamping a date.
				if (GWDCPgestion_tournee.fWD_getKmsDebut(vWD_idTournee).opEgal(0))
				{
					// Kilométrage de départ absent : saisie demandée avant de démarrer
					WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_SousVue_saisieKms, new WDObjet[]{vWD_idTournee,vWD_procDemarrer,WDAPIFenetre.fenEnCours()});
					return GWDCPgestion_tournee.fWD_getEtat(vWD_idTournee);
				}
				// The start date is written before the state, so an open round always has a start
				// date.
				GWDCPgestion_tournee.fWD_setDateDebut(vWD_idTournee);
				vWD_toEtat.setValeur(vWD_tourneeEtatOuverte);
			}
			else if (!vWD_etatTournee.opEgal(vWD_tourneeEtatOuverte))
			{
				WDAPIDialogue.info("La tournée ne peut pas être démarrer !");
				vWD_toEtat.setValeur("");
			}
			// An empty target means nothing is written; only the not-started path sets a target.
			if (vWD_toEtat.opDiff(""))
			{
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("TOURNEE"),(new WDChaineU("démarrer :: idTournée=")).opPlus(vWD_idTournee).opPlus(" toEtat=")
						.opPlus(vWD_toEtat),new WDEntier(1));
				GWDCPgestion_tournee.fWD_setEtat(vWD_idTournee,vWD_toEtat);
			}
			return GWDCPgestion_tournee.fWD_getEtat(vWD_idTournee);
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Overload with the flag false.
	 */
	public static WDObjet fWD_demarrer(WDObjet vWD_idTournee)
	{
		return fWD_demarrer(vWD_idTournee,new WDBooleen(false));
	}


	/**
	 * Reads the ETAT column of one round; on SQL failure it reports the error and returns a void
	 * value, which etatLib and etatColor treat as unknown.
	 */
	public static WDObjet fWD_getEtat(WDObjet vWD_idTournee)
	{
		initExecProcGlobale("getEtat");
		try
		{
			WDObjet vWD_resReq=new WDSourceDonnees();
			WDObjet vWD_sMaReq=new WDChaineU();
			vWD_idTournee=WDParametre.traiterParametre(vWD_idTournee,1,false,8);
			((WDSourceDonnees)vWD_resReq).setNomSource("resReq");
			vWD_sMaReq.setValeur((new WDChaineU("SELECT ETAT FROM MOB_UTOURNEE  WHERE ID=")).opPlus(vWD_idTournee));
			if (!WDAPIHF.hExecuteRequeteSQL(vWD_resReq,new WDEntier(0),vWD_sMaReq.getString()).getBoolean())
			{
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
				return new WDVoid("fWD_getEtat");
			}
			return vWD_resReq.get("etat");
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * State of the round held in tourneeIdEnCours.
	 */
	public static WDObjet fWD_getEtat()
	{
		return GWDCPgestion_tournee.fWD_getEtat(vWD_tourneeIdEnCours);
	}


	/**
	 * Closes an open round. It may first ask for confirmation when deliveries are still pending
	 * and may defer to the kilometre-entry sub-view.
	 */
	public static void fWD_terminer(WDObjet vWD_idTournee,WDObjet vWD_vienstDeSaisieKms)
	{
		initExecProcGlobale("terminer");
		try
		{
			WDObjet vWD_etatTournee=new WDChaineU();
			WDObjet vWD_toEtat=new WDChaineU();
			WDObjet vWD_livraisonsNonCompleted=new WDBooleen();
			vWD_idTournee=WDParametre.traiterParametre(vWD_idTournee,1,false,8);
			vWD_vienstDeSaisieKms=WDParametre.traiterParametre(vWD_vienstDeSaisieKms,2,false,1);
			vWD_etatTournee.setValeur(GWDCPgestion_tournee.fWD_getEtat(vWD_idTournee));
			// True when at least one delivery of the round is in state O or N; see
			// getNbreLivraisonsNonCompleted.
			vWD_livraisonsNonCompleted.setValeur((GWDCPgestion_tournee.fWD_getNbreLivraisonsNonCompleted(vWD_idTournee).opSup(0)));
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("TOURNEE"),(new WDChaineU("terminer :: idTournée=")).opPlus(vWD_idTournee).opPlus(" EtatEnCours=")
					.opPlus(vWD_etatTournee),new WDEntier(0));
			// The question is asked only when the flag is false, so a call passing true closes
			// without asking again. A reply equal to 0 leaves the round untouched.
			if ((vWD_livraisonsNonCompleted.getBoolean()) & vWD_vienstDeSaisieKms.opEgal(false))
			{
				if (WDAPIDialogue.ouiNon((new WDChaineU("Une ou plusieurs livraisons sont incomplètes")), 
						new String[]{"voulez-vous fermer la tournée ?"}).opEgal(0))
				{
					return ;
				}
			}
			// Only an open round can be closed; every other state, including an unreadable one,
			// gets the message below.
			if (vWD_etatTournee.opEgal(vWD_tourneeEtatOuverte))
			{
				// A missing end reading (0) opens the sub-view with the "terminer" procedure name
				// and stops here, before any date or state is written.
				if (GWDCPgestion_tournee.fWD_getKmsFin(vWD_idTournee).opEgal(0))
				{
					WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_SousVue_saisieKms, new WDObjet[]{vWD_idTournee,vWD_procTerminer,WDAPIFenetre.fenEnCours()});
					return ;
				}
				// The end date is stamped before the state change, mirroring demarrer.
				GWDCPgestion_tournee.fWD_setDateFin(vWD_idTournee);
				// Both branches choose the closed code, so a round closed here always ends in
				// state V whether or not deliveries were pending.
				if ((vWD_livraisonsNonCompleted.getBoolean()))
				{
					vWD_toEtat.setValeur(vWD_tourneeEtatFermee);
				}
				else
				{
					vWD_toEtat.setValeur(vWD_tourneeEtatFermee);
				}
				if (vWD_toEtat.opDiff(""))
				{
					GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("TOURNEE"),(new WDChaineU("terminer :: idTournée=")).opPlus(vWD_idTournee).opPlus(" toEtat=")
							.opPlus(vWD_toEtat),new WDEntier(1));
					GWDCPgestion_tournee.fWD_setEtat(vWD_idTournee,vWD_toEtat);
					// After a close is written, a background sync is started through the global
					// OracleSync object.
					if (vWD_toEtat.opEgal(vWD_tourneeEtatFermee))
					{
						GWDPBEVCAM.vWD_OracleSync.checkType(GWDCCLoracleSync.class).fWD_syncBackground();
					}
				}
			}
			else
			{
				WDAPIDialogue.info("La tournée ne peut pas être terminer !");
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Overload with the flag false, so the pending-deliveries question can be asked.
	 */
	public static void fWD_terminer(WDObjet vWD_idTournee)
	{
		fWD_terminer(vWD_idTournee,new WDBooleen(false));
	}


	/**
	 * Runs SELECT * for one round and returns the data source itself, so callers read the round's
	 * columns from it; on failure it reports the error and returns a void value.
	 */
	public static WDObjet fWD_getTournee(WDObjet vWD_idTournee)
	{
		initExecProcGlobale("getTournée");
		try
		{
			WDObjet vWD_resReq=new WDSourceDonnees();
			WDObjet vWD_sMaReq=new WDChaineU();
			vWD_idTournee=WDParametre.traiterParametre(vWD_idTournee,1,false,8);
			((WDSourceDonnees)vWD_resReq).setNomSource("resReq");
			vWD_sMaReq.setValeur((new WDChaineU("SELECT *  FROM MOB_UTOURNEE  WHERE ID=")).opPlus(vWD_idTournee));
			if (WDAPIHF.hExecuteRequeteSQL(vWD_resReq,new WDEntier(0),vWD_sMaReq.getString()).getBoolean())
			{
				return vWD_resReq;
			}
			GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
			return new WDVoid("fWD_getTournee");
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Full row of the round held in tourneeIdEnCours.
	 */
	public static WDObjet fWD_getTournee()
	{
		return GWDCPgestion_tournee.fWD_getTournee(vWD_tourneeIdEnCours);
	}


	/**
	 * Counts the round's deliveries whose ETAT is O or N; for example a round with deliveries in
	 * states O, N and F gives 2.
	 */
	public static WDObjet fWD_getNbreLivraisonsNonCompleted(WDObjet vWD_idTournee)
	{
		initExecProcGlobale("getNbreLivraisonsNonCompleted");
		try
		{
			WDObjet vWD_reqCountLivraison=new WDSourceDonnees();
			WDObjet vWD_sMaReq=new WDChaineU();
			vWD_idTournee=WDParametre.traiterParametre(vWD_idTournee,1,false,8);
			((WDSourceDonnees)vWD_reqCountLivraison).setNomSource("reqCountLivraison");
			vWD_sMaReq.setValeur((new WDChaineU("SELECT COUNT(*) as nbre FROM MOB_ULIVRAISON WHERE UTOU_ID="))
					.opPlus(vWD_idTournee).opPlus(" AND (ETAT='O' OR ETAT='N')"));
			// The execution result is not checked here; the count is read from the first row after
			// hLitPremier.
			WDAPIHF.hExecuteRequeteSQL(vWD_reqCountLivraison,new WDEntier(0),vWD_sMaReq.getString());
			WDAPIHF.hLitPremier(vWD_reqCountLivraison);
			return vWD_reqCountLivraison.get("nbre");
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Makes a round current: it records its id, loads its MOB_UTOURNEE record, passes that
	 * record's company and depot to the delivery-person collection and positions the logo file on
	 * the matching entry.
	 */
	public static void fWD_setTourneeEnCours(WDObjet vWD_idTournee)
	{
		initExecProcGlobale("setTournéeEnCours");
		try
		{
			vWD_idTournee=WDParametre.traiterParametre(vWD_idTournee,1,false,8);
			// The id is stored before the lookup, so it is set even when the round is not found.
			vWD_tourneeIdEnCours.setValeur(vWD_idTournee);
			// Looks up the round by id in the HF view of mob_utournee; the items read below come
			// from this loaded record.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee"),WDAPIHF.getRubriqueSansCasseNiAccent("id"),vWD_idTournee);
			if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee")).getBoolean())
			{
				// Not found: the event is logged at the logger's critical level and nothing else
				// is changed.
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("TOURNEE"),(new WDChaineU("setTournéeEnCours Tournée introuvable :: idLivraison="))
						.opPlus(vWD_idTournee),GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logCritique);
			}
			else
			{
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("TOURNEE"),(new WDChaineU("setTournéeEnCours :: idTournée=")).opPlus(vWD_idTournee),new WDEntier(0));
				GWDCPgestion_livreur.fWD_setSteDepo(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("ste"),WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("depo"));
				// Positionne mob_param_logo sur l'enregistrement de la société/dépôt de la tournée
				WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("mob_param_logo"));
				// Linear scan from the first record. It stops on the first record whose ste and
				// depo both match the round. When none matches the loop ends with the file out of
				// range, so code reading mob_param_logo afterwards must allow for that.
				while (!WDAPIHF.hEnDehors(WDAPIHF.getFichierSansCasseNiAccent("mob_param_logo")).getBoolean())
				{
					if (WDAPIHF.getFichierSansCasseNiAccent("mob_param_logo").getRubriqueSansCasseNiAccent("ste").opEgal(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("ste")) & WDAPIHF.getFichierSansCasseNiAccent("mob_param_logo").getRubriqueSansCasseNiAccent("depo").opEgal(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("depo")))
					{
						break;
					}
					WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("mob_param_logo"));
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Counts all deliveries of the round, whatever their state, using the same query shape as
	 * getNbreLivraisonsNonCompleted without the state filter.
	 */
	public static WDObjet fWD_getNbreLivraisons(WDObjet vWD_idTournee)
	{
		initExecProcGlobale("getNbreLivraisons");
		try
		{
			WDObjet vWD_reqCountLivraison=new WDSourceDonnees();
			WDObjet vWD_sMaReq=new WDChaineU();
			vWD_idTournee=WDParametre.traiterParametre(vWD_idTournee,1,false,8);
			((WDSourceDonnees)vWD_reqCountLivraison).setNomSource("reqCountLivraison");
			vWD_sMaReq.setValeur((new WDChaineU("SELECT COUNT(*) as nbre FROM MOB_ULIVRAISON WHERE UTOU_ID="))
					.opPlus(vWD_idTournee));
			WDAPIHF.hExecuteRequeteSQL(vWD_reqCountLivraison,new WDEntier(0),vWD_sMaReq.getString());
			WDAPIHF.hLitPremier(vWD_reqCountLivraison);
			return vWD_reqCountLivraison.get("nbre");
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Returns the round's deliveries as a data source already positioned on its first record, so a
	 * caller can read the first row at once and then move through the rest.
	 */
	public static WDObjet fWD_getLivraisons(WDObjet vWD_idTournee)
	{
		initExecProcGlobale("getLivraisons");
		try
		{
			WDObjet vWD_reqLivraisons=new WDSourceDonnees();
			WDObjet vWD_sMaReq=new WDChaineU();
			vWD_idTournee=WDParametre.traiterParametre(vWD_idTournee,1,false,8);
			((WDSourceDonnees)vWD_reqLivraisons).setNomSource("reqLivraisons");
			vWD_sMaReq.setValeur((new WDChaineU("SELECT * FROM MOB_ULIVRAISON WHERE UTOU_ID=")).opPlus(vWD_idTournee));
			WDAPIHF.hExecuteRequeteSQL(vWD_reqLivraisons,new WDEntier(0),vWD_sMaReq.getString());
			WDAPIHF.hLitPremier(vWD_reqLivraisons);
			return vWD_reqLivraisons;
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Reads KILOMETRAGE_DEB; demarrer compares the result with 0 to decide whether a reading must
	 * be entered first. On SQL failure it returns a void value.
	 */
	public static WDObjet fWD_getKmsDebut(WDObjet vWD_idTournee)
	{
		initExecProcGlobale("getKmsDebut");
		try
		{
			WDObjet vWD_resReq=new WDSourceDonnees();
			WDObjet vWD_sMaReq=new WDChaineU();
			vWD_idTournee=WDParametre.traiterParametre(vWD_idTournee,1,false,8);
			((WDSourceDonnees)vWD_resReq).setNomSource("resReq");
			vWD_sMaReq.setValeur((new WDChaineU("SELECT KILOMETRAGE_DEB FROM MOB_UTOURNEE  WHERE ID=")).opPlus(vWD_idTournee));
			if (!WDAPIHF.hExecuteRequeteSQL(vWD_resReq,new WDEntier(0),vWD_sMaReq.getString()).getBoolean())
			{
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
				return new WDVoid("fWD_getKmsDebut");
			}
			return vWD_resReq.get("KILOMETRAGE_DEB");
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Makes the round current before opening the delivery window, so the window and the globals
	 * refer to the same round.
	 */
	public static void fWD_openLivraisons(WDObjet vWD_idTournee)
	{
		initExecProcGlobale("openLivraisons");
		try
		{
			vWD_idTournee=WDParametre.traiterParametre(vWD_idTournee,1,false,8);
			GWDCPgestion_tournee.fWD_setTourneeEnCours(vWD_idTournee);
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Livraisons, new WDObjet[]{vWD_idTournee});
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Reopens the deliveries of the round already held in tourneeIdEnCours; setTourneeEnCours is
	 * still run again, which reloads its record.
	 */
	public static void fWD_openLivraisons()
	{
		GWDCPgestion_tournee.fWD_openLivraisons(vWD_tourneeIdEnCours);
	}
	
	
	/**
	 * Same sequence as openLivraisons, but opens the round's invoice window.
	 */
	public static void fWD_openFactures(WDObjet vWD_idTournee)
	{
		initExecProcGlobale("openFactures");
		try
		{
			vWD_idTournee=WDParametre.traiterParametre(vWD_idTournee,1,false,8);
			GWDCPgestion_tournee.fWD_setTourneeEnCours(vWD_idTournee);
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_facturesTournee, new WDObjet[]{vWD_idTournee});
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Invoice window for the round held in tourneeIdEnCours.
	 */
	public static void fWD_openFactures()
	{
		GWDCPgestion_tournee.fWD_openFactures(vWD_tourneeIdEnCours);
	}


	/**
	 * Reads KILOMETRAGE_FIN; terminer treats 0 as missing. On SQL failure it returns a void value.
	 */
	public static WDObjet fWD_getKmsFin(WDObjet vWD_idTournee)
	{
		initExecProcGlobale("getKmsFin");
		try
		{
			WDObjet vWD_resReq=new WDSourceDonnees();
			WDObjet vWD_sMaReq=new WDChaineU();
			vWD_idTournee=WDParametre.traiterParametre(vWD_idTournee,1,false,8);
			((WDSourceDonnees)vWD_resReq).setNomSource("resReq");
			vWD_sMaReq.setValeur((new WDChaineU("SELECT KILOMETRAGE_FIN FROM MOB_UTOURNEE  WHERE ID=")).opPlus(vWD_idTournee));
			if (!WDAPIHF.hExecuteRequeteSQL(vWD_resReq,new WDEntier(0),vWD_sMaReq.getString()).getBoolean())
			{
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
				return new WDVoid("fWD_getKmsFin");
			}
			return vWD_resReq.get("KILOMETRAGE_FIN");
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Guard for screens that need an open round. It returns true, meaning blocked, when the
	 * current round is not open, and offers to open the round list. It returns false when work may
	 * go on.
	 */
	public static WDObjet fWD_testBlock(WDObjet vWD_texte)
	{
		initExecProcGlobale("testBlock");
		try
		{
			vWD_texte=WDParametre.traiterParametre(vWD_texte,1,false,16);
			// Uses the parameterless getEtat, so it checks the round in tourneeIdEnCours, not a
			// round passed in.
			if (GWDCPgestion_tournee.fWD_getEtat().opDiff(vWD_tourneeEtatOuverte))
			{
				// The caller's text is the first message line and the two fixed lines follow; a
				// reply equal to 1 opens the round list, and either way the caller stays blocked.
				if (WDAPIDialogue.ouiNon(vWD_texte,new String[]{"La tournée n'est pas ouverte","Voulez vous ouvrir la liste des tournées ?"}).opEgal(1))
				{
					WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Tournees);
				}
				return new WDBooleen(true);
			}
			return new WDBooleen(false);
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	public static WDObjet fWD_testBlock()
	{
		// Overload with an empty leading message line.
		return GWDCPgestion_tournee.fWD_testBlock(new WDChaineU(""));
	}
	
	/***
	 * Récupère les commentaires des livraisons d'une tournée (ou d'une seule livraison si vWD_idLivraison > 0)
	 * @param vWD_idtournee
	 * @param vWD_idLivraison
	 * @param vWD_nbre si vrai, renvoie le nombre d'enregistrements au lieu de la requête
	 * @return WDObjet
	 */
	public static WDObjet fWD_commentairesLivraisons(WDObjet vWD_idtournee,WDObjet vWD_idLivraison,WDObjet vWD_nbre)
	{
		// The query joins deliveries to their invoices (inner join) and to invoice lines that have
		// no ARTICLE and FF = 'N' (left join), so an invoice appears even with no such line.
		initExecProcGlobale("commentairesLivraisons");
		try
		{
			WDObjet vWD_rescommentaires=new WDSourceDonnees();
			WDObjet vWD_clauseWhere=new WDChaineU();
			WDObjet vWD_sMaReq=new WDChaineU();
			vWD_idtournee=WDParametre.traiterParametre(vWD_idtournee,1,false,8);
			vWD_idLivraison=WDParametre.traiterParametre(vWD_idLivraison,2,false,8);
			vWD_nbre=WDParametre.traiterParametre(vWD_nbre,3,false,1);
			((WDSourceDonnees)vWD_rescommentaires).setNomSource("rescommentaires");
			
			// An id of 0 or below selects every delivery of the round; for example 0 means the
			// whole round, while 12 also adds l.ID = 12 to the same filter.
			if(vWD_idLivraison.opInfEgal(0)) {
				vWD_clauseWhere.setValeur((
						new WDChaineU(" WHERE l.UTOU_ID ="))
						.opPlus(vWD_idtournee)
						.opPlus(" AND NOT(f.COMMENT_CLIENT is null AND f.COMMENT_FAC is null AND a.LIB_ART is null)"));
			} else {
				vWD_clauseWhere.setValeur((
						new WDChaineU(" WHERE l.UTOU_ID ="))
						.opPlus(vWD_idtournee)
						.opPlus(" AND l.ID =")
						.opPlus(vWD_idLivraison)
						.opPlus(" AND NOT(f.COMMENT_CLIENT is null AND f.COMMENT_FAC is null AND a.LIB_ART is null)"));
			}
			
			WDObjet leselect = new WDChaineU("SELECT ")
				.opPlus("a.nolig as nolig,")
				.opPlus("l.UTOU_ID as UTOU_ID,")
				.opPlus("l.ID as ULIV_ID,")
				.opPlus("l.DESCRIPTION as DESCRIPTION, ")
				.opPlus("f.NOFAC as NOFAC, ")
				.opPlus("f.COMMENT_CLIENT as COMMENT_CLIENT, ")
				.opPlus("f.COMMENT_FAC as COMMENT_FAC, ")
				.opPlus("a.LIB_ART as LIB_ART, ")
				.opPlus("a.LIB2_ART as LIB2_ART")
				.opPlus(" FROM MOB_ULIVRAISON l join MOB_PFACENT f ON f.ULIV_ID = l.ID ")
				.opPlus(" left join MOB_PFACLIG a ON a.PFAC_ID = f.ID AND a.ARTICLE is null AND a.FF = 'N'");
			// Ordered by invoice number and then line number, so the lines of each invoice stay
			// together and in order.
			vWD_sMaReq.setValeur(leselect
					.opPlus(vWD_clauseWhere)
					.opPlus(" ORDER BY ")
					.opPlus(" f.NOFAC, a.nolig"));
			
			// Unlike the other procedures, the query runs without the mode argument.
			if (!WDAPIHF.hExecuteRequeteSQL(vWD_rescommentaires,vWD_sMaReq.getString()).getBoolean())
			{
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
				return new WDVoid("fWD_commentairesLivraisons");
			}
			else
			{
				// The third parameter switches the result: false returns the data source, true
				// returns only its record count from hNbEnr.
				if((!vWD_nbre.getBoolean()))
				{
					return vWD_rescommentaires;
				} else {
					return WDAPIHF.hNbEnr(vWD_rescommentaires);
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Overload that returns the data source rather than the count.
	 */
	public static WDObjet fWD_commentairesLivraisons(WDObjet vWD_idtournee,WDObjet vWD_idLivraison)
	{
		return fWD_commentairesLivraisons(vWD_idtournee, vWD_idLivraison,new WDBooleen(false));
	}
	
	
}
