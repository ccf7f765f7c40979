package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;

/**
 * Has only static members, so the current-delivery state below is shared by every caller in the
 * process.
 */
class GWDCPgestion_livraison extends WDCollProcAndroid
{
	/**
	 * State codes written to MOB_ULIVRAISON.ETAT. fWD_etatLib and fWD_etatColor test the same
	 * letters N, O and V as literals, so changing a code here also means changing those tests.
	 */
	public static WDObjet vWD_livraisonEtatNonCommencee = WDVarNonAllouee.ref;
	public static WDObjet vWD_livraisonEtatEnCours = WDVarNonAllouee.ref;
	public static WDObjet vWD_livraisonEtatTerminee = WDVarNonAllouee.ref;
	/**
	 * Colour objects handed out by fWD_etatColor; the last one covers every code other than N, O
	 * and V.
	 */
	public static WDObjet vWD_livraisonEtatNonCommenceeColor = WDVarNonAllouee.ref;
	public static WDObjet vWD_livraisonEtatEnCoursColor = WDVarNonAllouee.ref;
	public static WDObjet vWD_livraisonEtatTermineeColor = WDVarNonAllouee.ref;
	public static WDObjet vWD_livraisonEtatInconnuColor = WDVarNonAllouee.ref;
	/**
	 * Id of the delivery being worked on, plus the depo and ste values copied from its record.
	 * fWD_setLivraisonEnCours writes all three, and the no-argument overloads read the id.
	 */
	public static WDObjet vWD_livraisonIdEnCours = WDVarNonAllouee.ref;
	public static WDObjet vWD_livraisonIdDepoEnCours = WDVarNonAllouee.ref;
	public static WDObjet vWD_livraisonIdSteEnCours = WDVarNonAllouee.ref;
	
	/**
	 * Replaces each unallocated reference with a typed value and registers it under the
	 * gestion_livraison collection. It must run before fWD_demarrer or fWD_terminer, which compare
	 * the stored state with these objects.
	 */
	public static void init()
	{		
    vWD_livraisonEtatNonCommencee = new WDChaineU();
    vWD_livraisonEtatNonCommencee.setValeur("N");
    declarerVariableGlobale("gestion_livraison", "livraisonEtatNonCommencée", vWD_livraisonEtatNonCommencee);
    vWD_livraisonEtatEnCours = new WDChaineU();
    vWD_livraisonEtatEnCours.setValeur("O");
    declarerVariableGlobale("gestion_livraison", "livraisonEtatEnCours", vWD_livraisonEtatEnCours);
    vWD_livraisonEtatTerminee = new WDChaineU();
    vWD_livraisonEtatTerminee.setValeur("V");
    declarerVariableGlobale("gestion_livraison", "livraisonEtatTerminée", vWD_livraisonEtatTerminee);
    // Each colour wraps a WDCouleurWL in a WDInstance and gets a fixed integer value.
    // fWD_etatColor returns these same instances rather than new ones.
    vWD_livraisonEtatNonCommenceeColor = new WDInstance(new WDCouleurWL());
    vWD_livraisonEtatNonCommenceeColor.setValeur(0);
    declarerVariableGlobale("gestion_livraison", "livraisonEtatNonCommencéeColor", vWD_livraisonEtatNonCommenceeColor);
    vWD_livraisonEtatEnCoursColor = new WDInstance(new WDCouleurWL());
    vWD_livraisonEtatEnCoursColor.setValeur(128);
    declarerVariableGlobale("gestion_livraison", "livraisonEtatEnCoursColor", vWD_livraisonEtatEnCoursColor);
    vWD_livraisonEtatTermineeColor = new WDInstance(new WDCouleurWL());
    vWD_livraisonEtatTermineeColor.setValeur(36095);
    declarerVariableGlobale("gestion_livraison", "livraisonEtatTerminéeColor", vWD_livraisonEtatTermineeColor);
    vWD_livraisonEtatInconnuColor = new WDInstance(new WDCouleurWL());
    vWD_livraisonEtatInconnuColor.setValeur(10382589);
    declarerVariableGlobale("gestion_livraison", "livraisonEtatInconnuColor", vWD_livraisonEtatInconnuColor);
    // The three id holders start as fresh integers with no value set here; only
    // fWD_setLivraisonEnCours assigns them.
    vWD_livraisonIdEnCours = new WDEntier();
    declarerVariableGlobale("gestion_livraison", "livraisonIdEnCours", vWD_livraisonIdEnCours);
    vWD_livraisonIdDepoEnCours = new WDEntier();
    declarerVariableGlobale("gestion_livraison", "livraisonIdDepoEnCours", vWD_livraisonIdDepoEnCours);
    vWD_livraisonIdSteEnCours = new WDEntier();
    declarerVariableGlobale("gestion_livraison", "livraisonIdSteEnCours", vWD_livraisonIdSteEnCours);
	}
	
	/**
	 * Turns a state code into a French label by testing N, O and V in that order. Any other value
	 * falls to the unknown-state label; for example, O gives "Livraison en cours".
	 */
	static public WDObjet fWD_etatLib(WDObjet vWD_etat)
	{
		initExecProcGlobale("etatLib");
		try {
			// Converts the caller's argument for parameter position 1 before use; every method
			// here reads its parameters through the same call.
			WDObjet etat = WDParametre.traiterParametre(vWD_etat, 1, false, 16);
			
			// [Source]
			
			// [Function] etatLib
			{
				
				// [If] 
				if (etat.opEgal("N"))
				
				{
					
					// [Return] 
					return new WDChaineU("Livraison non commencée");
				
				} else if (etat.opEgal("O"))
				
				{
					
					// [Return] 
					return new WDChaineU("Livraison en cours");
				
				} else if (etat.opEgal("V"))
				
				{
					
					// [Return] 
					return new WDChaineU("Livraison terminée");
				
				} else
				
				{
					
					// [Return] 
					return new WDChaineU("Etat de la livraison inconnu");
				
				}
				
			}
		
		} finally {
			finExecProcGlobale();
		}
	} // fin fonction fWD_etatLib
	
	/**
	 * Same N, O, V test as fWD_etatLib, but it returns the matching global colour, and the
	 * unknown-state colour for anything else.
	 */
	static public WDObjet fWD_etatColor(WDObjet vWD_etat)
	{
		initExecProcGlobale("etatColor");
		try {
			WDObjet etat = WDParametre.traiterParametre(vWD_etat, 1, false, 16);
			
			// [Source]
			
			// [Function] etatColor
			{
				
				// [If] 
				if (etat.opEgal("N"))
				
				{
					
					// [Return] 
					return vWD_livraisonEtatNonCommenceeColor;
				
				} else if (etat.opEgal("O"))
				
				{
					
					// [Return] 
					return vWD_livraisonEtatEnCoursColor;
				
				} else if (etat.opEgal("V"))
				
				{
					
					// [Return] 
					return vWD_livraisonEtatTermineeColor;
				
				} else
				
				{
					
					// [Return] 
					return vWD_livraisonEtatInconnuColor;
				
				}
				
			}
		
		} finally {
			finExecProcGlobale();
		}
	} // fin fonction fWD_etatColor
	
	/**
	 * Returns how many invoices in MOB_PFACENT point to the delivery through ULIV_ID, counting
	 * only rows whose facture_supprimee flag is exactly N. For example, three rows for delivery
	 * 42, one of them flagged O, give 2.
	 */
	static public WDObjet fWD_nbreFact(WDObjet vWD_idLivraison)
	{
		initExecProcGlobale("nbreFact");
		try {
			WDObjet vWD_reqCount = new WDSourceDonnees();
			WDObjet vWD_sMaReq = new WDChaineU();
			WDObjet idLivraison = WDParametre.traiterParametre(vWD_idLivraison, 1, false, 8);
			
			// [Source]
			
			// [Function] nbreFact
			{
				
				// [HAffecteConst] 
				{
					
					((WDSourceDonnees) vWD_reqCount).setNomSource("reqCount");
				
				}
				
				// [Affectation] 
				vWD_sMaReq.setValeur(new WDChaineU("SELECT COUNT(*) as nbre FROM MOB_PFACENT WHERE ULIV_ID=").opPlus(idLivraison).opPlus(" AND facture_supprimee='N'"));
				
				// [HExecuteSQL] 
				WDAPIHF.hExecuteRequeteSQL(vWD_reqCount, new WDEntier(0), vWD_sMaReq.getString());
				
				// [HLitPremier] 
				WDAPIHF.hLitPremier(vWD_reqCount);
				
				// [log] Log
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
						    .fWD_log_(new WDChaineU("LIVRAISON"), new WDChaineU("nbreFact :: idLivraison=").opPlus(idLivraison).opPlus(" res=").opPlus(vWD_reqCount.get("nbre")), new WDEntier(0));
				
				// [Return] 
				return vWD_reqCount.get("nbre");
			
			}
		
		} finally {
			finExecProcGlobale();
		}
	} // fin fonction fWD_nbreFact
	
	/**
	 * Runs a SELECT * on MOB_ULIVRAISON matching both the delivery id and the tournée id, and
	 * returns the data source holding the rows. A delivery that belongs to another tournée yields
	 * no row.
	 */
	static public WDObjet fWD_getLivraison(WDObjet vWD_idLivraison, WDObjet vWD_idTournee)
	{
		initExecProcGlobale("getLivraison");
		try {
			WDObjet vWD_resReq = new WDSourceDonnees();
			WDObjet vWD_sMaReq = new WDChaineU();
			WDObjet idLivraison = WDParametre.traiterParametre(vWD_idLivraison, 1, false, 8);
			WDObjet idTournee = WDParametre.traiterParametre(vWD_idTournee, 2, false, 8);
			
			// [Source]
			
			// [Function] getLivraison
			{
				
				// [HAffecteConst] 
				{
					
					((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
				
				}
				
				// [Affectation] 
				vWD_sMaReq.setValeur(new WDChaineU("SELECT *  FROM MOB_ULIVRAISON  WHERE ID=").opPlus(idLivraison).opPlus(" AND UTOU_ID=").opPlus(idTournee));
				
				// [IfBlock] 
				if (WDAPIHF.hExecuteRequeteSQL(vWD_resReq, new WDEntier(0), vWD_sMaReq.getString()).getBoolean())
				
				{
					
					// [log] Log
					GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
							    .fWD_log_(new WDChaineU("LIVRAISON"), new WDChaineU("getLivraison :: idLivraison=").opPlus(idLivraison), new WDEntier(0));
				
				} else
				
				{
					
					// [Halt] 
					GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
					return new WDVoid("fWD_getLivraison");
				
				}
				
				// [Return] 
				return vWD_resReq;
			
			}
		
		} finally {
			finExecProcGlobale();
		}
	} // fin fonction fWD_getLivraison
	
	/**
	 * Uses the current delivery id and the current tournée id held by GWDCPgestion_tournee.
	 */
	static public WDObjet fWD_getLivraison()
	{
		return fWD_getLivraison(vWD_livraisonIdEnCours, GWDCPgestion_tournee.vWD_tourneeIdEnCours);
	}
	
	/**
	 * Uses the given delivery with the current tournée id.
	 */
	static public WDObjet fWD_getLivraison(WDObjet vWD_idLivraison)
	{
		return fWD_getLivraison(vWD_idLivraison, GWDCPgestion_tournee.vWD_tourneeIdEnCours);
	}
	
	/**
	 * Makes a delivery the current one: it stores the id, positions the mob_ulivraison record on
	 * it, and on success copies depo and ste and makes the delivery's client_pf the current
	 * client.
	 */
	static public void fWD_setLivraisonEnCours(WDObjet vWD_idLivraison)
	{
		initExecProcGlobale("setLivraisonEnCours");
		try {
			WDObjet idLivraison = WDParametre.traiterParametre(vWD_idLivraison, 1, false, 8);
			
			// [Source]
			
			// [Procedure] setLivraisonEnCours
			{
				
				// [Affectation] 
				vWD_livraisonIdEnCours.setValeur(idLivraison);
				
				// [HLitRecherchePremier] 
				WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), idLivraison);
				
				// [hTrouve] 
				if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison")).getBoolean())
				
				{
					
					// [log] Log
					GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
							    .fWD_log_(new WDChaineU("LIVRAISON"), new WDChaineU("setLivraisonEnCours Livraison introuvable:: idLivraison=").opPlus(idLivraison), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logCritique);
				
				} else
				
				{
					
					// [log] Log
					GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
							    .fWD_log_(new WDChaineU("LIVRAISON"), new WDChaineU("setLivraisonEnCours :: idLivraison=").opPlus(idLivraison), new WDEntier(0));
					
					// [Affectation] 
					vWD_livraisonIdDepoEnCours.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("depo"));
					
					// [Affectation] 
					vWD_livraisonIdSteEnCours.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("ste"));
					
					// [XSequence] 
					GWDCPgestion_client.fWD_setClientEnCours(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("client_pf"));
				
				}
				
			}
		
		} finally {
			finExecProcGlobale();
		}
	} // fin fonction fWD_setLivraisonEnCours
	
	/**
	 * Starts a delivery and returns its stored state afterwards. The tournée must come back open;
	 * then N becomes O and the start time is recorded, O is left as is, and any other state shows
	 * a message.
	 */
	static public WDObjet fWD_demarrer(WDObjet vWD_idLivraison, WDObjet vWD_idTournee)
	{
		initExecProcGlobale("demarrer");
		try {
			WDObjet vWD_etatLivraison = new WDChaineU();
			WDObjet vWD_toEtat = new WDChaineU();
			WDObjet idLivraison = WDParametre.traiterParametre(vWD_idLivraison, 1, false, 8);
			WDObjet idTournee = WDParametre.traiterParametre(vWD_idTournee, 2, false, 8);
			
			// [Source]
			
			// [Function] demarrer
			{
				
				// [Affectation] 
				vWD_etatLivraison.setValeur(fWD_getEtat(idLivraison));
				
				// [log] Log
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
						    .fWD_log_(new WDChaineU("LIVRAISON"), new WDChaineU("démarrer :: idLivraison=").opPlus(idLivraison).opPlus(" etatLivraison=").opPlus(vWD_etatLivraison), new WDEntier(0));
				
				// [IfBlock] 
				if (GWDCPgestion_tournee.fWD_demarrer(idTournee).opDiff(GWDCPgestion_tournee.vWD_tourneeEtatOuverte))
				
				{
					
					// [Info] 
					WDAPIDialogue.info("Impossible de démarrer la livraison", new String[] {"La tournée n'est pas ouverte"});
					
					// [log] Log
					GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
							    .fWD_log_(new WDChaineU("LIVRAISON"), new WDChaineU("démarrer :: idLivraison=").opPlus(idLivraison).opPlus(" etatLivraison=").opPlus(vWD_etatLivraison).opPlus("Impossible de démarrer la livraison ").opPlus(" La tournée n'est pas ouverte"), new WDEntier(0));
					
					// [Return] 
					return fWD_getEtat(idLivraison);
				
				}
				
				// [SwitchBlock] 
				// [Case] vWD_livraisonEtatNonCommencee
				if (vWD_etatLivraison.opEgal(vWD_livraisonEtatNonCommencee))
				{
					
					// [Affectation] 
					vWD_toEtat.setValeur(vWD_livraisonEtatEnCours);
				
				}
				// [Case] vWD_livraisonEtatEnCours : rien à changer
				else if (!vWD_etatLivraison.opEgal(vWD_livraisonEtatEnCours))
				{
					
					// [Default] 
					// [Info] 
					WDAPIDialogue.info("La livraison ne peut pas être démarré !");
					
					// [Affectation] 
					vWD_toEtat.setValeur("");
				
				}
				
				// [If] 
				if (vWD_toEtat.opDiff(""))
				
				{
					
					// [log] Log
					GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
							    .fWD_log_(new WDChaineU("LIVRAISON"), new WDChaineU("démarrer :: idLivraison=").opPlus(idLivraison).opPlus(" toEtat=").opPlus(vWD_toEtat), new WDEntier(1));
					
					// [XSequence] 
					fWD_setEtat(idLivraison, vWD_toEtat);
					fWD_setDateDebut(idLivraison);
				
				}
				
				// [Return] 
				return fWD_getEtat(idLivraison);
			
			}
		
		} finally {
			finExecProcGlobale();
		}
	} // fin fonction fWD_demarrer
	
	/**
	 * Uses the current delivery and the current tournée.
	 */
	static public WDObjet fWD_demarrer()
	{
		return fWD_demarrer(vWD_livraisonIdEnCours, GWDCPgestion_tournee.vWD_tourneeIdEnCours);
	}
	
	/**
	 * Uses the given delivery with the current tournée.
	 */
	static public WDObjet fWD_demarrer(WDObjet vWD_idLivraison)
	{
		return fWD_demarrer(vWD_idLivraison, GWDCPgestion_tournee.vWD_tourneeIdEnCours);
	}
	
	/**
	 * Writes the state code to the ETAT column of one delivery. On success it also updates the
	 * in-memory mob_ulivraison field, so the current record matches the stored row without a
	 * reload.
	 */
	static public void fWD_setEtat(WDObjet vWD_idLivraison, WDObjet vWD_etat)
	{
		initExecProcGlobale("setEtat");
		try {
			WDObjet vWD_resReq = new WDSourceDonnees();
			WDObjet vWD_sMaReq = new WDChaineU();
			WDObjet idLivraison = WDParametre.traiterParametre(vWD_idLivraison, 1, false, 8);
			WDObjet etat = WDParametre.traiterParametre(vWD_etat, 2, false, 16);
			
			// [Source]
			
			// [Procedure] setEtat
			{
				
				// [log] Log
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
						    .fWD_log_(new WDChaineU("Gestion_livraison"), new WDChaineU("setEtat :: idLivraison=").opPlus(idLivraison).opPlus("  etat=").opPlus(etat), new WDEntier(0));
				
				// [HAffecteConst] 
				{
					
					((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
				
				}
				
				// [Affectation] 
				vWD_sMaReq.setValeur(new WDChaineU("UPDATE MOB_ULIVRAISON SET ETAT ='").opPlus(etat).opPlus("' WHERE ID=").opPlus(idLivraison));
				
				// [IfBlock] 
				if (WDAPIHF.hExecuteRequeteSQL(vWD_resReq, new WDEntier(0), vWD_sMaReq.getString()).getBoolean())
				
				{
					
					// [Affectation] 
					WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("etat").setValeur(etat);
					
					// [log] Log
					GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
							    .fWD_log_(new WDChaineU("LIVRAISON"), new WDChaineU("setEtat=").opPlus(etat).opPlus(" idLivraison=").opPlus(idLivraison).opPlus(" EtatBdd=").opPlus(fWD_getEtat(idLivraison)), new WDEntier(1));
				
				} else
				
				{
					
					// [Halt] 
					GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
				
				}
				
			}
		
		} finally {
			finExecProcGlobale();
		}
	} // fin fonction fWD_setEtat
	
	/**
	 * Finishes a delivery. O goes straight to V. N is started first through fWD_demarrer, with the
	 * current tournée, so that a start date is written, and is then set to V whatever fWD_demarrer
	 * returned. Any other state shows a message and nothing is written.
	 */
	static public WDObjet fWD_terminer(WDObjet vWD_idLivraison)
	{
		initExecProcGlobale("terminer");
		try {
			WDObjet vWD_etatLivraison = new WDChaineU();
			WDObjet vWD_toEtat = new WDChaineU();
			WDObjet idLivraison = WDParametre.traiterParametre(vWD_idLivraison, 1, false, 8);
			
			// [Source]
			
			// [Function] terminer
			{
				
				// [Affectation] 
				vWD_etatLivraison.setValeur(fWD_getEtat(idLivraison));
				
				// [log] Log
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
						    .fWD_log_(new WDChaineU("LIVRAISON"), new WDChaineU("terminer :: idLivraison=").opPlus(idLivraison).opPlus(" EtatEnCours=").opPlus(vWD_etatLivraison), new WDEntier(1));
				
				// [SwitchBlock] 
				// [Case] vWD_livraisonEtatEnCours
				if (vWD_etatLivraison.opEgal(vWD_livraisonEtatEnCours))
				{
					
					// [Affectation] 
					vWD_toEtat.setValeur(vWD_livraisonEtatTerminee);
				
				}
				// [Case] vWD_livraisonEtatNonCommencee
				else if (vWD_etatLivraison.opEgal(vWD_livraisonEtatNonCommencee))
				{
					
					// [XSequence] 
					fWD_demarrer(idLivraison);
					
					// [Affectation] 
					vWD_toEtat.setValeur(vWD_livraisonEtatTerminee);
				
				}
				else
				{
					
					// [Default] 
					// [Info] 
					WDAPIDialogue.info("La livraison ne peut pas être terminer !");
					
					// [Affectation] 
					vWD_toEtat.setValeur("");
				
				}
				
				// [If] 
				if (vWD_toEtat.opDiff(""))
				
				{
					
					// [XSequence] 
					fWD_setEtat(idLivraison, vWD_toEtat);
					fWD_setDateFin(idLivraison);
					GWDPBEVCAM.vWD_OracleSync.checkType(GWDCCLoracleSync.class)
									.fWD_syncBackground();
				
				}
				
				// [Return] 
				return fWD_getEtat(idLivraison);
			
			}
		
		} finally {
			finExecProcGlobale();
		}
	} // fin fonction fWD_terminer
	
	static public WDObjet fWD_terminer()
	{
		// Finishes the current delivery.
		return fWD_terminer(vWD_livraisonIdEnCours);
	}
	
	/**
	 * Reads the ETAT column of one delivery through SQL and returns it. On a query failure, the
	 * SQL error handler runs and a void value is returned.
	 */
	static public WDObjet fWD_getEtat(WDObjet vWD_idLivraison)
	{
		initExecProcGlobale("getEtat");
		try {
			WDObjet vWD_resReq = new WDSourceDonnees();
			WDObjet vWD_sMaReq = new WDChaineU();
			WDObjet idLivraison = WDParametre.traiterParametre(vWD_idLivraison, 1, false, 8);
			
			// [Source]
			
			// [Function] getEtat
			{
				
				// [HAffecteConst] 
				{
					
					((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
				
				}
				
				// [Affectation] 
				vWD_sMaReq.setValeur(new WDChaineU("SELECT ETAT FROM MOB_ULIVRAISON  WHERE ID=").opPlus(idLivraison));
				
				// [IfBlock] 
				if (WDAPIHF.hExecuteRequeteSQL(vWD_resReq, new WDEntier(0), vWD_sMaReq.getString()).getBoolean())
				
				{
					
					// [Return] 
					return vWD_resReq.get("ETAT");
				
				} else
				
				{
					
					// [Halt] 
					GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
					return new WDVoid("fWD_getEtat");
				
				}
				
			}
		
		} finally {
			finExecProcGlobale();
		}
	} // fin fonction fWD_getEtat
	
	static public WDObjet fWD_getEtat()
	{
		// Reads the state of the current delivery.
		return fWD_getEtat(vWD_livraisonIdEnCours);
	}
	
	/**
	 * Stores an end date and time. The value is converted once by
	 * GWDCPSQLite.fWD_dateHeureToSQLite, and that same string goes into the UPDATE, the in-memory
	 * DATETER_LIV field and both log lines.
	 */
	static public void fWD_setDateFin(WDObjet vWD_idLivraison, WDObjet vWD_myDate)
	{
		initExecProcGlobale("setDateFin");
		try {
			WDObjet vWD_myDateSQlite = new WDChaineU();
			WDObjet vWD_resReq = new WDSourceDonnees();
			WDObjet vWD_sMaReq = new WDChaineU();
			WDObjet idLivraison = WDParametre.traiterParametre(vWD_idLivraison, 1, false, 8);
			WDObjet myDate = WDParametre.traiterParametre(vWD_myDate, 2, false, 26);
			
			// [Source]
			
			// [Procedure] setDateFin
			{
				
				// [Affectation] 
				vWD_myDateSQlite.setValeur(GWDCPSQLite.fWD_dateHeureToSQLite(myDate));
				
				// [HAffecteConst] 
				{
					
					((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
				
				}
				
				// [Affectation] 
				vWD_sMaReq.setValeur(new WDChaineU("UPDATE MOB_ULIVRAISON SET DATETER_LIV ='").opPlus(vWD_myDateSQlite).opPlus("' WHERE ID=").opPlus(idLivraison));
				
				// [log] Log
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
						    .fWD_log_(new WDChaineU("LIVRAISON"), new WDChaineU("setDateFin :: idLivraison=").opPlus(idLivraison).opPlus(" Date=").opPlus(vWD_myDateSQlite), new WDEntier(1));
				
				// [IfBlock] 
				if (WDAPIHF.hExecuteRequeteSQL(vWD_resReq, new WDEntier(0), vWD_sMaReq.getString()).getBoolean())
				
				{
					
					// [Affectation] 
					WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("dateter_liv").setValeur(vWD_myDateSQlite);
					
					// [log] Log
					GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
							    .fWD_log_(new WDChaineU("LIVRAISON"), new WDChaineU("setDateFin=").opPlus(vWD_myDateSQlite).opPlus(" idLivraison=").opPlus(idLivraison), new WDEntier(0));
				
				} else
				
				{
					
					// [Halt] 
					GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
				
				}
				
			}
		
		} finally {
			finExecProcGlobale();
		}
	} // fin fonction fWD_setDateFin
	
	static public void fWD_setDateFin()
	{
		// Uses the current delivery and the system date and time at the moment of the call.
		fWD_setDateFin(vWD_livraisonIdEnCours, WDAPIDate.dateHeureSys());
	}
	
	static public void fWD_setDateFin(WDObjet vWD_idLivraison)
	{
		// Uses the given delivery and the system date and time at the moment of the call.
		fWD_setDateFin(vWD_idLivraison, WDAPIDate.dateHeureSys());
	}
	
	/**
	 * Same steps as fWD_setDateFin, applied to the DATEDEB_LIV column; fWD_demarrer calls it right
	 * after the state write.
	 */
	static public void fWD_setDateDebut(WDObjet vWD_idLivraison, WDObjet vWD_myDate)
	{
		initExecProcGlobale("setDateDebut");
		try {
			WDObjet vWD_myDateSQlite = new WDChaineU();
			WDObjet vWD_resReq = new WDSourceDonnees();
			WDObjet vWD_sMaReq = new WDChaineU();
			WDObjet idLivraison = WDParametre.traiterParametre(vWD_idLivraison, 1, false, 8);
			WDObjet myDate = WDParametre.traiterParametre(vWD_myDate, 2, false, 26);
			
			// [Source]
			
			// [Procedure] setDateDebut
			{
				
				// [Affectation] 
				vWD_myDateSQlite.setValeur(GWDCPSQLite.fWD_dateHeureToSQLite(myDate));
				
				// [HAffecteConst] 
				{
					
					((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
				
				}
				
				// [Affectation] 
				vWD_sMaReq.setValeur(new WDChaineU("UPDATE MOB_ULIVRAISON SET DATEDEB_LIV ='").opPlus(vWD_myDateSQlite).opPlus("' WHERE ID=").opPlus(idLivraison));
				
				// [log] Log
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
						    .fWD_log_(new WDChaineU("LIVRAISON"), new WDChaineU("setDateDebut :: idLivraison=").opPlus(idLivraison).opPlus(" Date=").opPlus(vWD_myDateSQlite), new WDEntier(1));
				
				// [IfBlock] 
				if (WDAPIHF.hExecuteRequeteSQL(vWD_resReq, new WDEntier(0), vWD_sMaReq.getString()).getBoolean())
				
				{
					
					// [Affectation] 
					WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("datedeb_liv").setValeur(vWD_myDateSQlite);
					
					// [log] Log
					GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class)
							    .fWD_log_(new WDChaineU("LIVRAISON"), new WDChaineU("setDateDebut=").opPlus(vWD_myDateSQlite).opPlus(" idLivraison=").opPlus(idLivraison), new WDEntier(1));
				
				} else
				
				{
					
					// [Halt] 
					GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
				
				}
				
			}
		
		} finally {
			finExecProcGlobale();
		}
	} // fin fonction fWD_setDateDebut
	
	static public void fWD_setDateDebut()
	{
		// Uses the current delivery and the system date and time at the moment of the call.
		fWD_setDateDebut(vWD_livraisonIdEnCours, WDAPIDate.dateHeureSys());
	}
	
	static public void fWD_setDateDebut(WDObjet vWD_idLivraison)
	{
		// Uses the given delivery and the system date and time at the moment of the call.
		fWD_setDateDebut(vWD_idLivraison, WDAPIDate.dateHeureSys());
	}
	
	/**
	 * Makes the delivery current, then opens the FEN_Livraison child window with the current
	 * tournée id and the delivery id as its two arguments.
	 */
	static public void fWD_openLivraison(WDObjet vWD_idLivraison)
	{
		initExecProcGlobale("openLivraison");
		try {
			WDObjet idLivraison = WDParametre.traiterParametre(vWD_idLivraison, 1, false, 8);
			
			// [Source]
			
			// [Procedure] openLivraison
			{
				
				// [XSequence] 
				fWD_setLivraisonEnCours(idLivraison);
				
				// [OuvFille] 
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Livraison, new WDObjet [] {GWDCPgestion_tournee.vWD_tourneeIdEnCours, idLivraison});
			
			}
		
		} finally {
			finExecProcGlobale();
		}
	} // fin fonction fWD_openLivraison
	
	/**
	 * After a yes/no question, lays out a one-page passage notice for the current mob_ulivraison
	 * record, writes it under the invoice PDF folder and hands it to the impression object for
	 * printing.
	 */
	static public void fWD_imprimerAvisDePassage(WDObjet vWD_idLivraison)
	{
		initExecProcGlobale("imprimerAvisDePassage");
		try {
			WDObjet vWD_ficNom = new WDChaineU();
			WDObjet vWD_rep = new WDChaineU();
			WDObjet vWD_DateAujourdhui = new WDDate();
			WDObjet vWD_dateaffiche = new WDChaineU();
			WDParametre.traiterParametre(vWD_idLivraison, 1, false, 8);
			
			// [Source]
			
			// [Procedure] imprimerAvisDePassage
			{
				
				// [If] 
				if (WDAPIDialogue.ouiNon("voulez-vous imprimer l'avis de passage ?").opEgal(0))
				
				{
					
					// [Procedure Exit] 
					return;
				
				}
				
				// [XSequence] 
				WDAPIPrint.iCreePolice(1, 5, 1, "Helvetica");
				WDAPIPrint.iCreePolice(2, 7, 8, "courier new");
				WDAPIPrint.iCreePolice(3, 8, 1, "courier new");
				WDAPIPrint.iCreePolice(4, 7, 1, "courier new");
				WDAPIPrint.iCreePolice(5, 7, 1, "courier new");
				WDAPIPrint.iCreePolice(6, 4, 1, "Helvetica");
				WDAPIPrint.iCreePolice(7, 5, 1, "courier new");
				WDAPIPrint.iCreePolice(8, 13, 1, "Helvetica");
				WDAPIPrint.iCreePolice(9, 4, 1, "Helvetica");
				WDAPIPrint.iCreePolice(10, 8, 8, "courier new");
				WDAPIPrint.iCreePolice(11, 9, 1, "courier new");
				WDAPIPrint.iCreePolice(12, 10, 8, "courier new");
				WDAPIPrint.iCreePolice(13, 15, 1, "courier new");
				WDAPIPrint.iCreePolice(14, 30, 8, "courier new");
				
				// [XSequence] 
				vWD_ficNom.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("id").opPlus("_avisDePassage.pdf"));
				vWD_rep.setValeur(GWDPBEVCAM.vWD_Impression.checkType(GWDCCLimpression.class).mWD_PdffolderFactures);
				// completeRep makes sure the folder ends with a separator before the file name is
				// appended to form the output path.
				WDAPIPrint.iDestination(10006, WDAPIChaine.completeRep(vWD_rep.getString()).opPlus(vWD_ficNom).getString());
				
				// [XSequence] 
				WDAPIPrint.iParametre(4, new WDEntier(2));
				WDAPIPrint.iMarge(5.0, 5.0, 10.0, 10.0);
				
				// [XSequence] 
				WDAPIPrint.iCadre(0.0, 0.0, WDAPIPrint.iLargeurPage().getDouble(), 35.0, 1.0, 0, 0, 1, 1);
				WDAPIPrint.iCadre(0.0, 74.0, WDAPIPrint.iLargeurPage().getDouble(), 140.0, 1.0);
				WDAPIPrint.iCadre(0.0, 38.0, WDAPIPrint.iLargeurPage().getDouble(), 70.0, 1.0);
				
				// [XSequence] 
				WDAPIPrint.iPolice(12);
				// Cursor moves are relative: each one reads the current X or Y position and adds
				// an offset.
				WDAPIPrint.iPosX(WDAPIPrint.iPosX().opPlus(100).getDouble());
				WDAPIPrint.iPosY(WDAPIPrint.iPosY().opPlus(5).getDouble());
				// Prints the header as lines returned by GWDCPedition.fWD_getPSDL, joined by CRLF;
				// the fourth and fifth values share one line, separated by a space.
				WDAPIPrint.iImprimeMot(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(1), new WDEntier(3)).opPlus("\r\n").opPlus(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(2), new WDEntier(3))).opPlus("\r\n").opPlus(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(3), new WDEntier(3))).opPlus("\r\n").opPlus(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(4), new WDEntier(1))).opPlus(" ").opPlus(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(5), new WDEntier(1))).opPlus("\r\n").opPlus(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(15), new WDEntier(3))).opPlus("\r\n").opPlus(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(16), new WDEntier(3))).opPlus("\r\n").opPlus(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(17), new WDEntier(3))).opPlus("\r\n").opPlus(GWDCPedition.fWD_getPSDL(new WDEntier(1), new WDEntier(18), new WDEntier(3))).getString());
				WDAPIPrint.iPosY(WDAPIPrint.iPosY().opPlus(15).getDouble());
				// Name, first address line, postal code and town are read from whatever
				// mob_pclient record is current, each on its own line.
				WDAPIPrint.iImprimeMot(WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("nom").opPlus("\r\n").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("adr1")).opPlus("\r\n").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("postal")).opPlus("\r\n").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_pclient").getRubriqueSansCasseNiAccent("ville")).getString());
				vWD_DateAujourdhui.setValeur(WDAPIDate.dateSys());
				// Builds the visit text from the weekday name, the day number, the month name,
				// then " à " and the system time formatted with HHHMM.
				vWD_dateaffiche.setValeur(WDAPIDate.dateVersJourEnLettre(vWD_DateAujourdhui).opPlus(" ").opPlus(vWD_DateAujourdhui.getJour()).opPlus(" ").opPlus(WDAPIDate.dateVersMoisEnLettre(vWD_DateAujourdhui)).opPlus(" à ").opPlus(WDAPIDate.heureVersChaine(WDAPIDate.heureSys(), "HHHMM")));
				
				// [XSequence] 
				WDAPIPrint.iPolice(14);
				// The title and the message are printed into fixed zones that line up with the
				// title and message frames drawn above.
				WDAPIPrint.iImprimeZone("AVIS DE PASSAGE", 0.0, 50.0, 271.0, 140.0, 9);
				WDAPIPrint.iPolice(13);
				WDAPIPrint.iImprimeZone(new WDChaineU("Notre livreur est passé ce ").opPlus(vWD_dateaffiche).opPlus("\r\n").opPlus("Cordialement.").getString(), 0.0, 74.0, 271.0, 140.0, 9);
				WDAPIPrint.iPolice(12);
				WDAPIPrint.iPosX(WDAPIPrint.iPosX().opPlus(50).getDouble());
				WDAPIPrint.iPosY(WDAPIPrint.iPosY().opPlus(70).getDouble());
				// The driver code comes from the current mob_putilisateur_livreur record.
				WDAPIPrint.iImprimeMot(new WDChaineU("Code LIVREUR : ").opPlus(WDAPIHF.getFichierSansCasseNiAccent("mob_putilisateur_livreur").getRubriqueSansCasseNiAccent("livreur")).getString());
				// Closes the document before the impression object receives the file name, folder
				// and orientation and is asked to print it.
				WDAPIPrint.iFinImprime();
				
				// [XSequence] 
				GWDPBEVCAM.vWD_Impression.checkType(GWDCCLimpression.class).mWD_PdfFichier.setValeur(vWD_ficNom);
				GWDPBEVCAM.vWD_Impression.checkType(GWDCCLimpression.class).mWD_Pdffolder.setValeur(vWD_rep);
				GWDPBEVCAM.vWD_Impression.checkType(GWDCCLimpression.class).mWD_PdfOrientation.setValeur(1);
				GWDPBEVCAM.vWD_Impression.checkType(GWDCCLimpression.class).fWD_print();
			
			}
		
		} finally {
			finExecProcGlobale();
		}
	} // fin fonction fWD_imprimerAvisDePassage
	
	static public void fWD_imprimerAvisDePassage()
	{
		fWD_imprimerAvisDePassage(vWD_livraisonIdEnCours);
	}
	
	/**
	 * Returns true as soon as any mob_ureprise_plein row for the delivery has a positive
	 * qterep_col or qterep_emb. It returns false when no row matches or all of those quantities
	 * are 0 or less.
	 */
	static public WDObjet fWD_getIncidentArticle(WDObjet vWD_idLivraison)
	{
		initExecProcGlobale("getIncidentArticle");
		try {
			WDObjet idLivraison = WDParametre.traiterParametre(vWD_idLivraison, 1, false, 8);
			IWDParcours parcours1 = null;
			
			// [Source]
			
			// [Function] getIncidentArticle
			{
				
				// [Parcours] 
				try
				{
					// Loops over the file with a filter string such as " ULIV_ID=42"; each pass
					// makes the next matching record current, so its fields can be read directly.
					parcours1 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein"),
						null,
						new WDChaineU(" ULIV_ID=").opPlus(idLivraison).getString(),
						true);
					
					while (parcours1.testParcours())
					{
				
						// [If] 
						if (WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("qterep_col").opSup(0) | WDAPIHF.getFichierSansCasseNiAccent("mob_ureprise_plein").getRubriqueSansCasseNiAccent("qterep_emb").opSup(0))
						
						{
							
							// [Return] 
							return new WDBooleen(true);
						
						}
						
						
					}
				} finally {
				  // Ends the loop on every exit, including the early return of true inside it.
				  if (parcours1!=null) {
					 parcours1.finParcours();
				  }
				}
				// [Return] 
				return new WDBooleen(false);
			
			}
		
		} finally {
			finExecProcGlobale();
		}
	} // fin fonction fWD_getIncidentArticle
	
	static public WDObjet fWD_getIncidentArticle()
	{
		return fWD_getIncidentArticle(vWD_livraisonIdEnCours);
	}
	
	/**
	 * Returns true when the delivery's record has a non-null incident or incident_texte field, and
	 * false when both are null or no record matches the id.
	 */
	static public WDObjet fWD_getIncidentLivraison(WDObjet vWD_idLivraison)
	{
		initExecProcGlobale("getIncidentLivraison");
		try {
			WDObjet idLivraison = WDParametre.traiterParametre(vWD_idLivraison, 1, false, 8);
			IWDParcours parcours2 = null;
			
			// [Source]
			
			// [Function] getIncidentLivraison
			{
				
				// [Parcours] 
				try
				{
					// Same filtered loop as fWD_getIncidentArticle, over mob_ulivraison with "
					// ID=" plus the id.
					parcours2 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison"),
						null,
						new WDChaineU(" ID=").opPlus(idLivraison).getString(),
						true);
					
					while (parcours2.testParcours())
					{
				
						// [If] 
						if ((! WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("incident").getNull().getBoolean()) | (! WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("incident_texte").getNull().getBoolean()))
						
						{
							
							// [Return] 
							return new WDBooleen(true);
						
						}
						
						
					}
				} finally {
				  if (parcours2!=null) {
					 parcours2.finParcours();
				  }
				}
				// [Return] 
				return new WDBooleen(false);
			
			}
		
		} finally {
			finExecProcGlobale();
		}
	} // fin fonction fWD_getIncidentLivraison
	
	static public WDObjet fWD_getIncidentLivraison()
	{
		return fWD_getIncidentLivraison(vWD_livraisonIdEnCours);
	}
	
	/**
	 * Returns every delivery of a tournée as a data source, grouped by state and ordered by
	 * ordre_tournee inside each group. On a query failure, the SQL error handler runs and a void
	 * value is returned.
	 */
	static public WDObjet fWD_listeLivraisons(WDObjet vWD_iTou)
	{
		initExecProcGlobale("listeLivraisons");
		try {
			WDObjet vWD_resReq = new WDSourceDonnees();
			WDObjet vWD_sMaReq = new WDChaineU();
			WDObjet idTournee = WDParametre.traiterParametre(vWD_iTou, 1, false, 8);
			
			// [Source]
			
			// [Function] listeLivraisons
			{
				
				// [HAffecteConst] 
				{
					
					((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
				
				}
				
				// [Affectation] 
				vWD_sMaReq.setValeur(new WDChaineU("SELECT * FROM MOB_ULIVRAISON  WHERE UTOU_ID=").opPlus(idTournee).opPlus("  ORDER BY CASE WHEN MOB_ULIVRAISON.etat = 'N' THEN 1 WHEN MOB_ULIVRAISON.etat IN ('O', 'P', 'Q') THEN 2 WHEN MOB_ULIVRAISON.etat in ('R', 'V', 'W') then 3 ELSE 4 END, MOB_ULIVRAISON.ordre_tournee"));
				
				// [IfBlock] 
				if (WDAPIHF.hExecuteRequeteSQL(vWD_resReq, new WDEntier(0), vWD_sMaReq.getString()).getBoolean())
				
				{
					
					// [Return] 
					return vWD_resReq;
				
				} else
				
				{
					
					// [Halt] 
					GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
					return new WDVoid("fWD_listeLivraisons");
				
				}
				
			}
		
		} finally {
			finExecProcGlobale();
		}
	} // fin fonction fWD_listeLivraisons
}
