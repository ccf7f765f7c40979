/*
 * Keeps the current client id in a shared global, reads client records from the MOB_PCLIENT file,
 * and records coordinate and email edits in MOB_ICLIENT_MAJ, keyed by client, ste and depo.
 * fWD_getGeoAdresse builds an address and takes its position from MOB_PCLIENT, unless both
 * coordinates there are null or both are zero. In that case it uses a matching MOB_ICLIENT_MAJ
 * row, and failing that it geocodes the street, postal code and city. fWD_go pairs that address
 * with a device GPS fix and hands both positions to WDAPIGeo.geoLanceAppli. The shorter overloads
 * fill missing arguments from vWD_clientIdEnCours and the gestion_livraison globals, and init is
 * what allocates the first of these.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIGPS;
import fr.pcsoft.wdjava.api.WDAPIGeo;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.geo.WDAdresse;
import fr.pcsoft.wdjava.geo.WDGeoPosition;

/**
 * Holds only static procedures. Each public procedure with a body wraps it between
 * initExecProcGlobale and finExecProcGlobale in try/finally, so the end call still runs after an
 * early return or an exception.
 */
class GWDCPgestion_client extends WDCollProcAndroid
{
	/**
	 * Globale(s).
	 */
	public static WDObjet vWD_clientIdEnCours = WDVarNonAllouee.ref;
	
	/**
	 * Until this runs, vWD_clientIdEnCours is still WDVarNonAllouee.ref. Afterwards it is an
	 * integer that fWD_setClientEnCours writes into with setValeur, and that the overloads without
	 * an id read.
	 */
	public static void init()
	{
		vWD_clientIdEnCours = new WDEntier();
		// Registers the global under the collection name gestion_client with the name
		// clientIdEnCours, so it can be reached by those names outside this class.
		declarerVariableGlobale("gestion_client","clientIdEnCours",vWD_clientIdEnCours);
	}
	
	/**
	 * On success it returns the data source resReq holding the query rows. On failure it passes
	 * hErreurInfo to GWDCPSQLite.fWD_sQLerr and returns a WDVoid tagged with this procedure's
	 * name, so a caller gets no data source to read.
	 */
	public static WDObjet fWD_getClient(WDObjet vWD_idClient) {
		initExecProcGlobale("getClient");
		try {
			WDObjet vWD_resReq = new WDSourceDonnees();
			WDObjet vWD_sMaReq = new WDChaineU();
			WDObjet idClient = WDParametre.traiterParametre(vWD_idClient, 1, false, 8);
			
			((WDSourceDonnees) vWD_resReq).setNomSource("resReq");

			// The id is appended straight to the SQL text. For example, id 42 gives "SELECT *
			// FROM MOB_PCLIENT  WHERE CLIENT=42".
			vWD_sMaReq.setValeur(new WDChaineU("SELECT *  FROM MOB_PCLIENT  WHERE CLIENT=").opPlus(idClient));
			// The query's success flag is read as a boolean. Only a true result returns the data
			// source; any other result falls through to the error path below.
			if (WDAPIHF.hExecuteRequeteSQL(vWD_resReq, new WDEntier(0), vWD_sMaReq.getString()).getBoolean())
				return vWD_resReq;
			
			GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
			return new WDVoid("fWD_getClient");
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Looks up whichever client was last stored by fWD_setClientEnCours, or the value set by init
	 * if none was stored.
	 */
	public static WDObjet fWD_getClient() {
		return fWD_getClient(vWD_clientIdEnCours);
	}

	/**
	 * The global is overwritten before the lookup, so it takes the new id even when no MOB_PCLIENT
	 * record has that client. The lookup result only decides which log entry is written.
	 */
	public static void fWD_setClientEnCours(WDObjet vWD_idClient) {
		initExecProcGlobale("setClientEnCours");
		try {
			WDObjet idClient = WDParametre.traiterParametre(vWD_idClient, 1, false, 8);
			vWD_clientIdEnCours.setValeur(idClient);

			// Reads the first mob_pclient record whose client field equals the id, making it the
			// file's current record. The hTrouve check that follows reports whether that search
			// matched.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mob_pclient"), WDAPIHF.getRubriqueSansCasseNiAccent("client"), idClient);
			// A missing client is logged at the log object's critical level. A found client is
			// logged with level 0.
			if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("mob_pclient")).getBoolean()) {
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(
					new WDChaineU("CLIENT"),
					new WDChaineU("setClientEnCours client introuvable :: idClient=").opPlus(idClient),
					GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logCritique);
			} else {
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(
					new WDChaineU("CLIENT"),
					new WDChaineU("setClientEnCours :: idClient=").opPlus(idClient),
					new WDEntier(0));
			}
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Upserts coordinates in MOB_ICLIENT_MAJ. It scans the rows filtered on CLIENT, and on the
	 * first row whose ste and depo also match it writes lat and lng, saves the row, logs and
	 * returns. If no row matches, it fills the record buffer and appends a new row, leaving email
	 * null.
	 */
	public static void fWD_setGeoPos(WDObjet vWD_pSTE, WDObjet vWD_pDEPO, WDObjet vWD_pIdClient, WDObjet vWD_pLAT, WDObjet vWD_pLNG) {
		initExecProcGlobale("setGéoPos");
		try {
			WDObjet pSTE    = WDParametre.traiterParametre(vWD_pSTE, 1, false, 8);
			WDObjet pDEPO   = WDParametre.traiterParametre(vWD_pDEPO, 2, false, 8);
			WDObjet pIdClient = WDParametre.traiterParametre(vWD_pIdClient, 3, false, 8);
			WDObjet pLAT    = WDParametre.traiterParametre(vWD_pLAT, 4, false, 12);
			WDObjet pLNG    = WDParametre.traiterParametre(vWD_pLNG, 5, false, 12);
			
			IWDParcours l1Parcours = null;
			try {
				/* <l1> pour tous SEL from MOB_ICLIENT_MAJ */
				l1Parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj"), null, new WDChaineU(" CLIENT=").opPlus(pIdClient).getString(), true);

				// The filter string only narrows on CLIENT, so ste and depo are compared for each
				// row. For client 7 with rows (ste 1, depo 2) and (ste 1, depo 3), a call with
				// pSTE=1 and pDEPO=3 updates only the second row.
				while(l1Parcours.testParcours()) {
					if (WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("ste").opEgal(pSTE) & WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("depo").opEgal(pDEPO)) {
						/** ----------------------------------------------------------------------------------------
						 * On a trouve un client à mettre à jour dans MOB_ICLIENT_MAJ
						 * 
						 */
						
						WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("lat").setValeur(pLAT);
						WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("lng").setValeur(pLNG);
						
						// Writes the changed lat and lng back to the row the scan is positioned
						// on.
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj"));
						
						GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(
							new WDChaineU("gestion_client"),
							new WDChaineU("update coordonnées géo :: pIdClient=").opPlus(pIdClient).opPlus( " LAT:").opPlus(pLAT).opPlus( " LNG:").opPlus(pLNG),
							GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
						
						
						// Sortie de la boucle
						return;
					}
				}
			}
			finally {
				// Runs after the return inside the loop as well, so the scan is closed on both the
				// update path and the insert path.
				if (l1Parcours != null)
					l1Parcours.finParcours();
			}
			
			/**----------------------------------------------------------------------------------------
			 * La position n'a pas été trouvée, création d'un nouvel enregistrement dans la table MAJ
			 * 
			 */
			WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("userm").setValeur(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM);
			// Insert path: client, depo, ste, userm and the coordinates are set on the file's
			// record buffer, and hAjoute then appends them as one new row. The userm value comes
			// from the identification global.
			WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("client").setValeur(pIdClient);
			WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("depo").setValeur(pDEPO);
			WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("ste").setValeur(pSTE);
			
			WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("lat").setValeur(pLAT);
			WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("lng").setValeur(pLNG);
			// Email is explicitly null on a new coordinate row. fWD_setEmail mirrors this by
			// nulling lat and lng on a new email row.
			WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("email").setNull(true);
				
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj"));
			
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(
				new WDChaineU("gestion_client"),
				new WDChaineU("ajout coordonnées géo :: pIdClient=").opPlus(pIdClient).opPlus( " DEPO:").opPlus(pDEPO).opPlus( " STE:").opPlus(pSTE).opPlus( " LAT:").opPlus(pLAT).opPlus( " LNG:").opPlus(pLNG),
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Same upsert pattern as fWD_setGeoPos, applied to email. It updates the first MOB_ICLIENT_MAJ
	 * row matching client, ste and depo, or else appends a row that carries only the email.
	 */
	public static void fWD_setEmail(WDObjet vWD_pSTE, WDObjet vWD_pDEPO, WDObjet vWD_pIdClient, WDObjet vWD_pEmail) {
		initExecProcGlobale("setEmail");
		try {
			WDObjet pSTE     = WDParametre.traiterParametre(vWD_pSTE, 1, false, 8);
			WDObjet pDEPO    = WDParametre.traiterParametre(vWD_pDEPO, 2, false, 8);
			WDObjet pIdClient  = WDParametre.traiterParametre(vWD_pIdClient, 3, false, 8);
			WDObjet pEmail = WDParametre.traiterParametre(vWD_pEmail, 4, false, 16);
			
			IWDParcours l1Parcours = null;
			try {
				/* <l1> pour tous SEL from MOB_ICLIENT_MAJ */
				l1Parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj"), null, new WDChaineU(" CLIENT=").opPlus(pIdClient).getString(), true);

				while(l1Parcours.testParcours()) {
					// As with coordinates, ste and depo are compared per row, because the scan
					// filter only fixes CLIENT.
					if (WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("ste").opEgal(pSTE) & WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("depo").opEgal(pDEPO)) {
						/** ----------------------------------------------------------------------------------------
						 * On a trouve un client à mettre à jour dans MOB_ICLIENT_MAJ
						 * ----------------------------------------------------------------------------------------
						 */
						WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("email").setValeur(pEmail);
						
						// Saves the new email on the matched row. Its lat and lng are left as they
						// were.
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj"));
						
						GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(
							new WDChaineU("gestion_client"),
							new WDChaineU("update email  :: pIdClient=").opPlus(pIdClient).opPlus( " Email:").opPlus(pEmail),
							GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
						
						
						// Sortie de la boucle
						return;
					}
				}
			}
			finally {
				// Closes the scan on both the early-return path and the fall-through path.
				if (l1Parcours != null)
					l1Parcours.finParcours();
			}
			
			/**----------------------------------------------------------------------------------------
			 * L'adresse e-Mail n'a pas été trouvée, création d'un nouvel enregistrement dans la table MAJ
			 * ----------------------------------------------------------------------------------------
			 */
			WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("userm").setValeur(GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM);
			WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("client").setValeur(pIdClient);
			WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("depo").setValeur(pDEPO);
			WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("ste").setValeur(pSTE);
			
			// New email rows get null coordinates. fWD_getGeoAdresse requires both coordinates to
			// be non-null, so it never takes a position from such a row.
			WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("lat").setNull(true);
			WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("lng").setNull(true);
			WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("email").setValeur(pEmail);
				
			WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj"));
			
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(
				new WDChaineU("gestion_client"),
				new WDChaineU("ajout coordonnées géo :: pIdClient=").opPlus(pIdClient).opPlus( " DEPO:").opPlus(pDEPO).opPlus( " STE:").opPlus(pSTE).opPlus( " EMAIL:").opPlus(pEmail),
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Returns a WDAdresse for the client. Each MOB_PCLIENT row with the given CLIENT whose ste and
	 * depo match fills postal code, street, city, country, type and label, then gets a position.
	 * The loop does not stop at a match, so a later matching row overwrites an earlier one. With
	 * no match, the address is returned as freshly created.
	 */
	public static WDObjet fWD_getGeoAdresse(WDObjet vWD_pSTE, WDObjet vWD_pDEPO, WDObjet vWD_pIdClient) {
		initExecProcGlobale("getGéoAdresse");
		try {
			WDObjet monAdresse = WDVarNonAllouee.ref;
			WDObjet monAdresseRecup  = WDVarNonAllouee.ref;
			WDObjet maPosition = WDVarNonAllouee.ref;
			
			WDObjet pSTE = WDParametre.traiterParametre(vWD_pSTE, 1, false, 8);
			WDObjet pDEPO = WDParametre.traiterParametre(vWD_pDEPO, 2, false, 8);
			WDObjet pIdClient = WDParametre.traiterParametre(vWD_pIdClient, 3, false, 8);
			
			monAdresse  = new WDInstance(new WDAdresse());
			// A one-dimensional array of WDAdresse that starts empty. geoRecupereAdresse fills it
			// with candidate addresses.
			monAdresseRecup  = new WDTableauSimple(1, new int[] { 0 }, 0, new IWDAllocateur() {
				@Override
				public WDObjet creerInstance() {
					return new WDAdresse();
				}
				@Override
				public Class getClasseWD() {
					return WDAdresse.class;
				}
				@Override
				public int getTypeWL() {
					return 111;
				}
				@Override
				public boolean isDynamique() {
					return false;
				}
			});
			// A single position object is shared by the MAJ path and the direct path. Both set its
			// latitude and longitude and then assign it to the address.
			maPosition = new WDInstance(new WDGeoPosition());
			
			IWDParcours l1Parcours = null;
			try {
				/* <l1> pour tous SEL from MOB_PCLIENT */
				l1Parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_pclient"), null, new WDChaineU(" CLIENT=").opPlus(pIdClient).getString(), true);

				while(l1Parcours.testParcours()) {
					// Logged once for each MOB_PCLIENT row with this CLIENT, before the ste and
					// depo test.
					GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(
						new WDChaineU("gestion_client"),
						new WDChaineU("getGéoAdresse  :: pIdClient=").opPlus(pIdClient),
						GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);

					// Only rows whose ste and depo equal the arguments build the address. Other
					// rows for the same client are skipped.
					if (WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("ste").opEgal(pSTE) & WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("depo").opEgal(pDEPO)) {
						
						GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(
							new WDChaineU("gestion_client"),
							new WDChaineU("getGéoAdresse  :: pIdClient=").opPlus(pIdClient).opPlus( " STE=").opPlus(pSTE).opPlus( " DEPO=").opPlus(pDEPO),
							GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
						
						// -------------- CONSTITION ADRESSE ---------------------
						/*
						codePostal	chaîne	Contient les codes postaux.
						pays	chaîne	Permet de définir le pays.
						numero	chaîne	Contient le numéro de rue.
						rue	chaîne	Contient le nom de la rue.
						ville	chaîne	Contient le nom de la ville.
						type	entier	Constantes possibles : 
						adresseDepart
						adresseArrivee
						adresseDefaut (le type est indéfinie / par défaut)
						adressePerso
						adresseAutre
						etiquette	chaîne	Contient un complément éventuel.
						position	Type géolocalisation	Contient les coordonnées GPS de l'adresse (si elles sont connues).
							*/
						
						monAdresse.setProp(EWDPropriete.PROP_CODEPOSTAL, WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("postal"));
						monAdresse.setProp(EWDPropriete.PROP_RUE, WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("adr1"));
						monAdresse.setProp(EWDPropriete.PROP_VILLE, WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("ville"));
						// The country is always set to "France", whatever the record holds.
						monAdresse.setProp(EWDPropriete.PROP_PAYS, "France");
						monAdresse.setProp(EWDPropriete.PROP_TYPE, 0);
						// The address label is taken from the client's nom field.
						monAdresse.setProp(EWDPropriete.PROP_ETIQUETTE, WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("nom"));
						// -------------- CONDITION POSITION ---------------------
						if ( (WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("lat").getNull().getBoolean() & WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("lng").getNull().getBoolean()) | (WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("lat").opEgal(0) & WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("lng").opEgal(0))) {
						/*
							dateMAJ	date	Contient la date de dernière mise à jour.
							latitude	réel	Valeur comprise entre -90 et 90.
							longitude	réel	Valeur comprise entre -180 et 180.
							posEstimee	boolean	Permet de savoir si la dernière position connue est une position estimée (triangulation réseau) ou 						une position exacte (réception GPS).
							posValide	boolean	Indique si est une position est valide.
							*/
							// On cherche dans la table MAJ
							GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(
								new WDChaineU("gestion_client"),
								new WDChaineU("getGéoAdresse  :: pIdClient=").opPlus(pIdClient).opPlus( " recherche position dans la table MAJ CLIENT"),
								GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
							// Reached when MOB_PCLIENT has both coordinates null or both zero. For
							// example, lat=0 with lng=0 comes here, while lat=48.8 with lng=0
							// takes the else branch and is used as it stands.
							IWDParcours l2Parcours = null;
							try {
								/* <l2> pour tous SEL from MOB_ICLIENT_MAJ */
								l2Parcours = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj"), null, new WDChaineU(" CLIENT=").opPlus(pIdClient).getString(), true);

								while(l2Parcours.testParcours()) {
									GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(
										new WDChaineU("gestion_client"),
										new WDChaineU("getGéoAdresse  :: pIdClient=").opPlus(pIdClient).opPlus( " MOB_ICLIENT_MAJ"),
										GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
									if (WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("ste").opEgal(pSTE) & WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("depo").opEgal(pDEPO)) {

										GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(
											new WDChaineU("gestion_client"),
											new WDChaineU("getGéoAdresse  :: pIdClient=").opPlus(pIdClient).opPlus( " MOB_ICLIENT_MAJ ").opPlus( " STE=").opPlus(pSTE).opPlus( " DEPO=").opPlus(pDEPO),
											GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
										// A MAJ row supplies a position only if both coordinates
										// are non-null and non-zero. The scan continues after an
										// accepted row, so the last accepted row is the one that
										// sticks.
										if (WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("lat").isNotNull() & WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("lng").isNotNull() & WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("lat").opDiff(0) & WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("lng").opDiff(0)) {

											GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(
												new WDChaineU("gestion_client"),
												new WDChaineU("getGéoAdresse MAJ :: pIdClient=").opPlus(pIdClient).opPlus( "  LAT=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("lat")).opPlus( "  LNG=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("lng")),
												GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
											
											maPosition.setProp(EWDPropriete.PROP_LATITUDE, WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("lat"));
											maPosition.setProp(EWDPropriete.PROP_LONGITUDE, WDAPIHF.getFichierSansCasseNiAccent("mob_iclient_maj").getRubriqueSansCasseNiAccent("lng"));
											monAdresse.setProp(EWDPropriete.PROP_POSITION, maPosition);
										}
									}
								}
							}
							finally {
								// Closes the inner MAJ scan before the geocoding decision, whether
								// or not a position was found.
								if (l2Parcours != null)
									l2Parcours.finParcours();
							}
							
							// Si une position à été trouvé dans la table MAJ alors la fonction n'efectue pas de requet sur le serveur
							if (!maPosition.getProp(EWDPropriete.PROP_POSITIONVALIDE).getBoolean()) {
								
								// Geocoding runs only when the PositionValide property of
								// maPosition is false, that is, when the MAJ scan did not leave it
								// with a valid position.
								GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(
									new WDChaineU("gestion_client"),
									new WDChaineU("getGéoAdresse  :: pIdClient=").opPlus(pIdClient).opPlus( " recherche position via géoRécupèreAdresse"),
									GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
								
								// On recherche la position à partir des informations de l'adresse
								GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(
									new WDChaineU("gestion_client"),
									new WDChaineU("getGéoAdresse géoRécupèreAdresse :: pIdClient=").opPlus(pIdClient).opPlus( " | ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("adr1")).opPlus( " ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("postal")).opPlus( " ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("ville")),
									GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
								// The query text is adr1, postal and ville joined by single
								// spaces, for example "12 rue Haute 75001 Paris". The returned
								// flag decides between walking the candidates and logging
								// WDAPIVM.erreurInfo.
								if (WDAPIGeo.geoRecupereAdresse(WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("adr1").opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("postal")).opPlus(" ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("ville")).getString(), monAdresseRecup, 3).getBoolean()) {
									// i counts the candidates visited and is used to index
									// monAdresseRecup when the position is copied.
									WDObjet i = new WDEntier();
									IWDParcours l3Parcours = null;
									try {
										WDObjet positionAdresseTrouve = WDParcoursFactory.creerVariableParcours(monAdresseRecup);
										/* <l3> pour tous Position=positionAdresseTrouve From monAdresseRecup <= ADD>  */
										l3Parcours = WDParcoursFactory.pourTout(monAdresseRecup, positionAdresseTrouve, null, null, null, 0, 2);

										// Candidates are checked in order, and the first one whose
										// latitude and longitude are both non-zero gives the
										// address its position.
										while(l3Parcours.testParcours()) {
											i.opInc();
											if (l3Parcours.getVariableParcours().getProp(EWDPropriete.PROP_POSITION).getProp(EWDPropriete.PROP_LATITUDE).opDiff(0) & l3Parcours.getVariableParcours().getProp(EWDPropriete.PROP_POSITION).getProp(EWDPropriete.PROP_LONGITUDE).opDiff(0)) {
												monAdresse.setProp(EWDPropriete.PROP_POSITION, monAdresseRecup.get(i).getProp(EWDPropriete.PROP_POSITION));
												GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(
													new WDChaineU("gestion_client"),
													new WDChaineU("getGéoAdresse géoRécupèreAdresse :: pIdClient=").opPlus(pIdClient).opPlus( "  LAT=").opPlus(monAdresse.getProp(EWDPropriete.PROP_POSITION).getProp(EWDPropriete.PROP_LATITUDE)).opPlus( "  LNG=").opPlus(monAdresse.getProp(EWDPropriete.PROP_POSITION).getProp(EWDPropriete.PROP_LONGITUDE)),
													GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
												
												
												// Stops at the first usable candidate, so later
												// candidates never replace it.
												break;
											}
										}
									} finally {
										// Closes the candidate walk on both the break path and the
										// exhausted path.
										if (l3Parcours != null)
											l3Parcours.finParcours();
									}
									GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(
										new WDChaineU("gestion_client"),
										new WDChaineU("getGéoAdresse géoRécupèreAdresse :: pIdClient=").opPlus(pIdClient).opPlus( "  position invalide"),
										GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
								} else {
									// When geocoding fails, the address keeps whatever position it
									// already had and the error text is logged.
									GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(
										new WDChaineU("gestion_client"),
										new WDChaineU("getGéoAdresse géoRécupèreAdresse :: pIdClient=").opPlus(pIdClient).opPlus( "  erreur ").opPlus(WDAPIVM.erreurInfo()),
										GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
								}
								
							}//Si pas de position dans MOB_ICLIENT_MAJ
						}
						else {
																					
							GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(
								new WDChaineU("gestion_client"),
								new WDChaineU("getGéoAdresse :: pIdClient=").opPlus(pIdClient).opPlus( "  LAT=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("lat")).opPlus( "  LNG=").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("lng")),
								GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);

							//Enregistrement de la position
							//La position est définie en direct dans l'objet monAdresse
							maPosition.setProp(EWDPropriete.PROP_LATITUDE, WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("lat"));
							// The direct path: MOB_PCLIENT coordinates go into maPosition
							// unchanged, and maPosition is then assigned to the address.
							maPosition.setProp(EWDPropriete.PROP_LONGITUDE, WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("lng"));
							monAdresse.setProp(EWDPropriete.PROP_POSITION, maPosition);
				
						}
					}
				}
			}
			finally {
				// Closes the outer MOB_PCLIENT scan, including when an exception leaves the loop.
				if (l1Parcours != null)
					l1Parcours.finParcours();
			}

			// The address is returned even when no row matched or no position was found. Callers
			// such as fWD_go check the PositionValide property of its position.
			return monAdresse;
		} finally {
			finExecProcGlobale();
		}
	}

	/**
	 * Sets a title and the hourglass, configures GPS, and fetches the client's address through
	 * fWD_getGeoAdresse. It then requests a device fix. Only when both the device fix and the
	 * client position are valid does it call geoLanceAppli, from the device position to the client
	 * position. Otherwise an info dialog says which side was invalid.
	 */
	public static void fWD_go(WDObjet vWD_pSTE, WDObjet vWD_pDEPO, WDObjet vWD_pIdClient) {
		initExecProcGlobale("go");
		try {
			WDObjet pSTE = WDVarNonAllouee.ref;
			WDObjet pDEPO = WDVarNonAllouee.ref;
			WDObjet adresseClient = null;
			WDObjet maPos  = null;
			
			pSTE = WDParametre.traiterParametre(vWD_pSTE, 1, false, 8);
			pDEPO = WDParametre.traiterParametre(vWD_pDEPO, 2, false, 8);
			WDObjet pIdClient = WDParametre.traiterParametre(vWD_pIdClient, 3, false, 8);
			
			// The title and hourglass are set before the slow GPS and geocoding calls, and cleared
			// together at the end of the normal path.
			WDAPIFenetre.titreSuivant("Recheche position GPS en cours ...");
			WDAPIDivers.sablier(true);
			
			WDAPIGPS.gpsInitParametre(
				4,
				66);
			adresseClient = new WDInstance(new WDAdresse());
			// setValeur copies the returned address into this local instance, which the checks
			// below then read.
			adresseClient.setValeur(fWD_getGeoAdresse(pSTE, pDEPO, pIdClient));
				
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(
				new WDChaineU("gestion_client"),
				new WDChaineU("go :: adresseClient.Position.PositionValide=").opPlus(adresseClient.getProp(EWDPropriete.PROP_POSITION).getProp(EWDPropriete.PROP_POSITIONVALIDE)),
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
			
			maPos  = new WDInstance(new WDGeoPosition());
			maPos.setValeur(WDAPIGPS.gpsRecuperePosition(3000, "Recherche position GPS..."));
			// The device fix is tested first, so the client-position message appears only when the
			// device fix is valid.
			if (maPos.getProp(EWDPropriete.PROP_POSITIONVALIDE).getBoolean()) {
				if (adresseClient.getProp(EWDPropriete.PROP_POSITION).getProp(EWDPropriete.PROP_POSITIONVALIDE).getBoolean()) {
					WDAPIGeo.geoLanceAppli(maPos, adresseClient.getProp(EWDPropriete.PROP_POSITION));
				}
				else {
					WDAPIDialogue.info("Position GPS du client invalide"); 
				}
			}
			else {
				WDAPIDialogue.info("Position GPS de BeVcam invalide"); 
			}
			// gpsTermine runs after every branch of the validity checks, before the title and
			// hourglass are reset.
			WDAPIGPS.gpsTermine();
			
			WDAPIFenetre.titreSuivant("");
			WDAPIDivers.sablier(false);
		} finally {
			finExecProcGlobale();
		}
	}
	/**
	 * Uses the ste and depot of the delivery in progress and the current client id from the
	 * globals.
	 */
	public static void fWD_go() {
		fWD_go(GWDCPgestion_livraison.vWD_livraisonIdSteEnCours, GWDCPgestion_livraison.vWD_livraisonIdDepoEnCours, vWD_clientIdEnCours);
	}
	/**
	 * The given ste is kept, while the depot and client come from the globals. For example,
	 * fWD_go(ste) still navigates to vWD_clientIdEnCours.
	 */
	public static void fWD_go(WDObjet vWD_pSTE) {
		fWD_go(vWD_pSTE, GWDCPgestion_livraison.vWD_livraisonIdDepoEnCours, vWD_clientIdEnCours);
	}
	/**
	 * Only the client id falls back to the current-client global.
	 */
	public static void fWD_go(WDObjet vWD_pSTE, WDObjet vWD_pDEPO) {
		fWD_go(vWD_pSTE, vWD_pDEPO, vWD_clientIdEnCours);
	}

	/**
	 * Only passes its single parameter through traiterParametre between the start and end calls.
	 * It reads no file and returns nothing.
	 */
	public static void fWD_getInfoClient(WDObjet vWD_idLivraison) {
		initExecProcGlobale("getInfoClient");
		try {
			WDParametre.traiterParametre(vWD_idLivraison, 1, false, 8);
		} finally {
			finExecProcGlobale();
		}
	}

}
