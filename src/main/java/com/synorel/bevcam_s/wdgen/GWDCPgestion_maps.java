package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIGPS;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.geo.map.WDMarqueur;

/**
 * Déclaration de {@code GWDCPgestion_maps}.<br>
 * 
 */
class GWDCPgestion_maps extends WDCollProcAndroid
{
	/**
	 * Déclaration de la variable globale {@code gpsEtatActuel}.<br>
	 * ** GESTION GPS **<BR>
	 * <BR>
	 * <BR>
	 */
	public static WDObjet vWD_gpsEtatActuel = WDVarNonAllouee.ref;

	/**
	 * Déclaration de la variable globale {@code MaPosition}.<br>
	 * 
	 */
	public static WDObjet vWD_MaPosition = WDVarNonAllouee.ref;

	/**
	 * Déclaration de la variable globale {@code MonMarqueur}.<br>
	 * 
	 */
	public static WDObjet vWD_MonMarqueur = WDVarNonAllouee.ref;

	/**
	 * Initialisation globale des variables de la collection.
	 */
	static public void init()
	{
		// init must run before any other procedure of this collection, because those procedures
		// call setValeur and setProp on these variables.
		vWD_gpsEtatActuel = new WDEntier();
		// Each variable is declared under its name so that the runtime can reach it as
		// gestion_maps.<name>.
		declarerVariableGlobale("gestion_maps","gpsEtatActuel", vWD_gpsEtatActuel);
		vWD_MaPosition = new WDInstance(new WDGeoPosition());
		declarerVariableGlobale("gestion_maps","MaPosition", vWD_MaPosition);
		vWD_MonMarqueur = new WDInstance(new WDMarqueur());
		declarerVariableGlobale("gestion_maps","MonMarqueur", vWD_MonMarqueur);
	}

	/**
	 * Déclaration de {@code gps_init}.<br>
	 * Ouverture de la liaison avec le GPS
	 */
	static public void fWD_gps_init()
	{
		initExecProcGlobale("gps_init");
		try
		{
			// Ajout de l'entrée dans le journal
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_GPS"), new WDChaineU("initialisation du GPS"), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
			
			// Marqueur "moi" avec son image
			vWD_MonMarqueur.setProp(EWDPropriete.PROP_NOM,"moi");
			// Name, description and image are set before the first position is read, so the marker
			// is complete when getMaPosition gives it a position.
			vWD_MonMarqueur.setProp(EWDPropriete.PROP_DESCRIPTION,"moi");
			vWD_MonMarqueur.setProp(EWDPropriete.PROP_IMAGE,"FLS12429g.png");
			
			// gpsInitParametre is called before gpsEtat and before any position request, so these
			// settings apply to all of them.
			WDAPIGPS.gpsInitParametre(4, 66);

			// gps_state is named by a string, so renaming that procedure needs this string changed
			// too.
			WDAPIGPS.gpsEtat(new WDChaineU("gestion_maps.gps_state"));

			// Initialisation de la position
			fWD_getMaPosition();
			
			// Movement tracking calls ProcDeplacement, named as a string, with the values 6000 and
			// 20.0.
			WDAPIGPS.gpsSuitDeplacement(new WDChaineU("gestion_maps.ProcDeplacement"), 6000, 20.0);
			
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Déclaration de {@code gps_termine}.<br>
	 * Fermeture de la liaison avec le GPS
	 */
	static public void fWD_gps_termine()
	{
		initExecProcGlobale("gps_termine");
		try
		{
			// Ajout de l'entrée dans le journal
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_GPS"), new WDChaineU("stop du GPS"), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
			
			// The order is the reverse of gps_init: the state callback and the tracking stop
			// before gpsTermine closes the GPS.
			WDAPIGPS.gpsEtat(new WDChaineU(""));
			
			// Called with no arguments, this stops the movement tracking started in gps_init.
			WDAPIGPS.gpsSuitDeplacement();

			WDAPIGPS.gpsTermine();
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Déclaration de {@code gps_state}.<br>
	 * Traitement des états du GPS possible
	 * 
	 * @param pGpsState état du GPS, toujours en entier
	 */
	static public void fWD_gps_state(WDObjet pGpsState)
	{
		// The procedure ends at once when the state has not changed, so repeated notifications
		// neither log nor ask again for a position.
		initExecProcGlobale("gps_state");
		try
		{
			// Traitement du paramètre pGpsState
			pGpsState  = WDParametre.traiterParametre(
					pGpsState, 
					1, 
					false, 
					8);
			// gpsEtatActuel starts as a new integer, so the first state received is compared with
			// that initial value.
			if(vWD_gpsEtatActuel.opEgal(pGpsState))
				return;
			
			// The new state is stored before getMaPosition is called, because that procedure reads
			// gpsEtatActuel to decide whether to ask the GPS.
			vWD_gpsEtatActuel.setValeur(pGpsState);
			
			// Only states 1 and 5 start a new position request; other values are stored without
			// any log entry.
			if(pGpsState.opEgal(1))
			{
				//Ajout de l'entrée dans le journal
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_GPS"), new WDChaineU("GPS activé"),
						GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
				// Initialisation de la position
				fWD_getMaPosition();
			}
			else if(pGpsState.opEgal(2))
			{
				//Ajout de l'entrée dans le journal
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_GPS"), new WDChaineU("GPS Désactivé"),
						GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
			}
			else if(pGpsState.opEgal(3))
			{
				//Ajout de l'entrée dans le journal
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_GPS"), new WDChaineU("GPS HorsService"),
						GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
			}
			else if(pGpsState.opEgal(4))
			{
				//Ajout de l'entrée dans le journal
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_GPS"), new WDChaineU("GPS Indisponible"),
						GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
			}
			else if(pGpsState.opEgal(5))
			{
				//Ajout de l'entrée dans le journal
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_GPS"), new WDChaineU("GPS Disponible"),
						GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
				// Initialisation de la position
				fWD_getMaPosition();
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}


	/**
	 * Déclaration de {@code getMaPosition}.<br>
	 * 
	 * @return la position courante
	 */
	static public WDObjet fWD_getMaPosition()
	{
		// maPos is declared outside the try so it can be returned after the finally block.
		initExecProcGlobale("getMaPosition");
		WDObjet maPos;
		try
		{
			// Déclaration des variables
			maPos = new WDInstance(new WDGeoPosition());

			// Ajout de l'entrée dans le journal
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_GPS"), new WDChaineU("getMaPosition"), 
					GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);

			// Récupération de la position GPS "Réelle" 
			if(vWD_gpsEtatActuel.opEgal(5) | vWD_gpsEtatActuel.opEgal(1))
			{
				// When the request for the current position fails within 6000, the last known
				// position is used. When the state is neither 5 nor 1, the GPS is not asked at all
				// and the empty position stays in maPos and in the marker.
				maPos.setValeur(WDAPIGPS.gpsRecuperePosition(6000, "Recherche position GPS..."));
				if(WDObjet.ErreurDetectee.getBoolean())
				{
					// Lecture de la dernière position GPS connue
					maPos.setValeur(WDAPIGPS.gpsDernierePosition());
					// Ajout de l'entrée dans le journal
					GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_GPS"), new WDChaineU("getMaPosition GPSDernièrePosition lat : ")
						.opPlus(maPos.getProp(EWDPropriete.PROP_LATITUDE)).opPlus(" long : ").opPlus(maPos.getProp(EWDPropriete.PROP_LONGITUDE)),
						GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
				}
				
				// Ajout de l'entrée dans le journal
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_GPS"), new WDChaineU("getMaPosition GPS lat : ")
					.opPlus(maPos.getProp(EWDPropriete.PROP_LATITUDE)).opPlus(" long : ").opPlus(maPos.getProp(EWDPropriete.PROP_LONGITUDE)),
					GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
			}
			// Position dans la variable
			vWD_MaPosition.setValeur(maPos);
			// Met à jour le marqueur
			vWD_MonMarqueur.setProp(EWDPropriete.PROP_POSITION,vWD_MaPosition);
		}
		finally
		{
			finExecProcGlobale();
		}
		// The returned value is the same one copied into MaPosition.
		return maPos;
	}


	/**
	 * Déclaration de {@code ProcDeplacement}.<br>
	 * Déplacement par rapport à la position précédente<br>
	 * <BR>
	 * La topographie (position du GPS) a changé<br>
	 * <BR>
	 * Appelée par le suivi de déplacement du GPS
	 * 
	 * @param pPos nouvelle position
	 */
	static public void fWD_procDeplacement(WDObjet pPos)
	{
		// traiterParametreClasse checks that pPos is a WDGeoPosition before its properties are
		// read.
		initExecProcGlobale("ProcDeplacement");
		try
		{
			// Traitement du paramètre pPos
			pPos  = WDParametre.traiterParametreClasse(
					pPos, 
					1, 
					false, 
					WDGeoPosition.class,
					111);

			// Ajout de l'entrée dans le journal
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("gestion_GPS"), new WDChaineU("ProcDeplacement  Latitude : ")
				.opPlus(pPos.getProp(EWDPropriete.PROP_LATITUDE)).opPlus(" Longitude : ").opPlus(pPos.getProp(EWDPropriete.PROP_LONGITUDE)),
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
			
			// Mémorise la nouvelle position
			vWD_MaPosition.setValeur(pPos);
			// MAj de la position sur la carte
			vWD_MonMarqueur.setProp(EWDPropriete.PROP_POSITION,vWD_MaPosition);
			
			// Mettre un toast de position
			if(vWD_MonMarqueur.getProp(EWDPropriete.PROP_POSITION).getProp(EWDPropriete.PROP_POSITIONVALIDE).getBoolean())
				WDAPIToast.toastAffiche("Position GPS valide", 1, 1, 1);
		}
		finally
		{
			// A toast is shown for every move that has a valid position, not only for the first
			// one.
			finExecProcGlobale();
		}
	}

}
