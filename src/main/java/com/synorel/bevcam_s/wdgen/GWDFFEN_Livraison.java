/*
 * Shows and updates one delivery of a tour for the driver at the client's. declarerGlobale takes
 * the tour and delivery identifiers, makes the delivery current, builds its list of articles to
 * tick and loads the signatory's name; priseDeFocus then runs fWD_refresh each time the window is
 * in front, which reloads the delivery record into vWD_maLivraison, fills the file-bound labels
 * and the state, and rebuilds the articles table through fWD_refreshArticles. The buttons hand the
 * two identifiers, or the client key of company, depot and client code, to gestion_* procedures or
 * open child windows whose changes show when focus returns. The signature control keeps its
 * drawing in a Path, and fWD_signer writes it as PNG bytes with the signatory's name into the
 * delivery's record.
 */
package com.synorel.bevcam_s.wdgen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIGPS;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITable;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
import fr.pcsoft.wdjava.database.hf.ColumnDescriptor;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneInterrupteur;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteSimple;

import java.io.ByteArrayOutputStream;

/**
 * A delivery of a tour, opened by gestion_livraison.fWD_openLivraison(tour id, delivery id): its
 * client and state, the articles to hand over, the client's signature, and the way to the
 * returns, the payments, the invoices and the notice of passage.
 */
public class GWDFFEN_Livraison extends WDFenetre
{
	/**
	 * Shows the delivery, its client and its state as the database has them now, and the articles
	 * to hand over. Runs each time the window comes to the front, so that what the windows opened
	 * from here changed shows.
	 */
	public void fWD_refresh()
	{
		// Paired with finExecProcLocale in the finally block, so the procedure is closed on every
		// way out.
		initExecProcLocale("refresh");
		try
		{
			// Holds the state code once, so the colour and the label below are derived from the
			// same reading.
			WDObjet vWD_etat = new WDChaineU();

			// the delivery and its client become the current records, which the notice of passage
			// and the invoice print read
			GWDCPgestion_livraison.fWD_setLivraisonEnCours(vWD_idLivraison);
			// vWD_maLivraison keeps the record that later actions read STE, DEPO and CLIENT_PF
			// from; fichierVersEcran then fills the controls bound to files, the description from
			// mob_ulivraison and the name, address and town from mob_pclient, so it must follow
			// the call that makes this delivery current.
			vWD_maLivraison.setValeur(GWDCPgestion_livraison.fWD_getLivraison(vWD_idLivraison, vWD_idTournee));
			WDAPIFenetre.fichierVersEcran();
			vWD_etat.setValeur(GWDCPgestion_livraison.fWD_getEtat(vWD_idLivraison));
			// etatColor and etatLib map the same state, colour first and then text; no other code
			// of this window writes LIB_etat.
			mWD_LIB_etat.setCouleur(GWDCPgestion_livraison.fWD_etatColor(vWD_etat).getInt());
			mWD_LIB_etat.setValeur(GWDCPgestion_livraison.fWD_etatLib(vWD_etat));
			// The button shows only when the count of empties-return cards is 0: with no card it
			// shows; once one card exists the count is 1 and the next refresh hides it.
			mWD_bpVidePourPlein.setVisible(GWDCPgestion_Vide.fWD_nbreCarteDeconsigne(vWD_idLivraison).opEgal(0));
			// The articles come last, once the delivery is current, and use the search text as it
			// stands.
			fWD_refreshArticles();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * The articles to hand over that match the search field, with their tick.
	 */
	public void fWD_refreshArticles()
	{
		// Paired with finExecProcLocale in the outer finally; the inner try only guards the
		// browse.
		initExecProcLocale("refreshArticles");
		try
		{
			// The query result is given the name resReq before it is filled, then browsed row by
			// row.
			WDObjet vWD_resReq = new WDSourceDonnees();
			// Reused for every row and reset to empty at each step; each row also turns its
			// checked value into a tick, true only for 'O' and false for any other value.
			WDObjet vWD_qte = new WDChaineU();

			// The table is emptied first, so each call rebuilds it from the query instead of
			// adding rows after the old ones.
			WDAPITable.tableSupprimeTout(mWD_TableArticles);
			((WDSourceDonnees) vWD_resReq).setNomSource("resReq");
			// The search control itself is passed, so the filter is whatever it holds now.
			vWD_resReq.setValeur(GWDCPgestion_Alivrer.fWD_listeArticlesAchecker(mWD_recherche, vWD_idLivraison));
			IWDParcours parcours = null;
			try
			{
				// finParcours in the inner finally ends the browse even when a row throws, before
				// the outer finally ends the procedure.
				parcours = WDParcoursFichier.pourTout(vWD_resReq, null, true);
				while (parcours.testParcours())
				{
					// packages and units are summed apart: the quantity shows each one there is
					vWD_qte.setValeur("");
					// Worked cases: packages 3 and units null give "3 Emb"; packages null and
					// units 5 give "5 Col"; 3 and 5 give "3 Emb + 5 Col"; both null leave the
					// quantity empty.
					if (!vWD_resReq.get("c_sum_qte_emb").isNull())
					{
						vWD_qte.setValeur(vWD_resReq.get("c_sum_qte_emb").opPlus(" Emb"));
					}
					if (!vWD_resReq.get("c_sum_qte_col").isNull())
					{
						// The separator is added only when a packages part already stands before
						// the units part.
						if (vWD_qte.opDiff(""))
						{
							vWD_qte.setValeur(vWD_qte.opPlus(" + "));
						}
						vWD_qte.setValeur(vWD_qte.opPlus(vWD_resReq.get("c_sum_qte_col")).opPlus(" Col"));
					}
					// values follow the order of the columns
					WDAPITable.tableAjouteLigne(mWD_TableArticles, new Object[] {vWD_resReq.get("c_article"), vWD_resReq.get("c_lib_art"), vWD_qte, new WDBooleen(vWD_resReq.get("checked").opEgal("O"))});
				}
			}
			finally
			{
				if (parcours != null)
				{
					parcours.finParcours();
				}
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * The device's position becomes the client's, in MOB_ICLIENT_MAJ.
	 */
	public void fWD_enregistrerPosition()
	{
		// Asks first, then reads the GPS, and writes the position only when the fix is valid; the
		// GPS is ended after either outcome.
		initExecProcLocale("enregistrerPosition");
		try
		{
			// Stays null if the user declines, since the object is made only after the answer.
			WDObjet vWD_maPos = null;

			// ouiNon returns 0 for no, which leaves before the GPS is set up, so there is nothing
			// to end.
			if (WDAPIDialogue.ouiNon("Enregistrer votre position comme position du client ?").opEgal(0))
			{
				return;
			}
			// The GPS is configured only once the user has agreed.
			WDAPIGPS.gpsInitParametre(4, 66);
			vWD_maPos = new WDInstance(new WDGeoPosition());
			// Waits for a fix with a limit and a waiting message; only the valid flag of the
			// position decides below whether anything is saved.
			vWD_maPos.setValeur(WDAPIGPS.gpsRecuperePosition(3000, "Recherche position GPS..."));
			if (vWD_maPos.getProp(EWDPropriete.PROP_POSITIONVALIDE).getBoolean())
			{
				// The client is keyed by company, depot and client code from vWD_maLivraison, the
				// same three values the e-mail save and the itinerary button pass.
				GWDCPgestion_client.fWD_setGeoPos(vWD_maLivraison.get("STE"), vWD_maLivraison.get("DEPO"), vWD_maLivraison.get("CLIENT_PF"), vWD_maPos.getProp(EWDPropriete.PROP_LATITUDE), vWD_maPos.getProp(EWDPropriete.PROP_LONGITUDE));
				WDAPIToast.toastAffiche("Position du client enregistr\u00e9e");
			}
			else
			{
				WDAPIDialogue.info("Position GPS de BeVcam invalide");
			}
			// Reached after both outcomes, valid or not, so the GPS is ended after each attempt
			// that got this far.
			WDAPIGPS.gpsTermine();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * The e-mail typed becomes the client's, in MOB_ICLIENT_MAJ.
	 */
	public void fWD_enregistrerEmail()
	{
		// Refuses an empty address with a message and the focus back in the entry; otherwise
		// stores the stripped address and confirms with a toast.
		initExecProcLocale("enregistrerEmail");
		try
		{
			// sansEspace strips the spaces, so an entry of only spaces counts as empty and gets
			// the message; the same stripped text is what is stored below.
			if (WDAPIChaine.taille(WDAPIChaine.sansEspace(mWD_SAI_email)).opEgal(0))
			{
				WDAPIDialogue.info("Saisissez l'e-mail du client");
				WDAPIDivers.repriseSaisie(mWD_SAI_email);
				return;
			}
			GWDCPgestion_client.fWD_setEmail(vWD_maLivraison.get("STE"), vWD_maLivraison.get("DEPO"), vWD_maLivraison.get("CLIENT_PF"), WDAPIChaine.sansEspace(mWD_SAI_email));
			WDAPIToast.toastAffiche("E-mail du client enregistr\u00e9");
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Saves the signature drawn and the signatory's name in the delivery's record, where the
	 * invoice print takes them (MOB_ULIVRAISON.SIGNATURE as a PNG image, SIGNATAIRE).
	 */
	public void fWD_signer()
	{
		// Checks that something was drawn, finds the delivery's record by its id, sets the two
		// fields and writes the record, logging the outcome.
		initExecProcLocale("signer");
		try
		{
			// isVide stays true until a stroke is drawn; a tap, down then up, already counts as
			// signed since ACTION_UP adds a point to the path.
			if (mWD_IMG_Signature.isVide())
			{
				WDAPIDialogue.info("Le client n'a pas sign\u00e9");
				return;
			}
			// The delivery's record is looked up by id; only hTrouve tells whether the read found
			// it.
			WDAPIHF.hLitRecherchePremier(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison"), WDAPIHF.getRubriqueSansCasseNiAccent("id"), vWD_idLivraison);
			if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison")).getBoolean())
			{
				// With no record the failure is logged at the critical level and the method
				// returns without any message to the driver.
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("VIEW"), new WDChaineU("FEN_Livraison :: signature, livraison introuvable idLivraison=").opPlus(vWD_idLivraison), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logCritique);
				return;
			}
			// Both fields are set on the found record before the single hModifie, which writes
			// them together.
			WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("signataire").setValeur(mWD_SAI_signataire);
			// the memo takes the image's bytes as they are: a text value would not keep them
			WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("signature").checkType(ColumnDescriptor.class).setValeurSQL(mWD_IMG_Signature.getImagePNG());
			// On success the log line names the delivery and the signatory and a toast confirms;
			// on failure hErreurInfo goes to sQLerr and no toast shows.
			if (WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison")).getBoolean())
			{
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("VIEW"), new WDChaineU("FEN_Livraison :: signature idLivraison=").opPlus(vWD_idLivraison).opPlus(" signataire=").opPlus(mWD_SAI_signataire), new WDEntier(1));
				WDAPIToast.toastAffiche("Signature enregistr\u00e9e");
			}
			else
			{
				GWDCPSQLite.fWD_sQLerr(WDAPIHF.hErreurInfo());
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Bound to mob_ulivraison.description; fWD_refresh fills it through fichierVersEcran.
	 */
	public GWDLIB_description mWD_LIB_description;
	class GWDLIB_description extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477037846493l);
			super.setChecksum("798843890");
			super.setNom("LIB_description");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("livraison");
			super.setNote("", "");
			super.setEtatInitial(0);
			// The header labels stack from the top: description at y 2 and 30 high ends at 32,
			// then client name at 34, address at 60 and town at 86, each 26 high, and the state at
			// 114.
			super.setPositionInitiale(2, 2);
			super.setTailleInitiale(316, 30);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			// The file binding is what lets fichierVersEcran write the current delivery's
			// description here.
			super.setLiaisonFichier("mob_ulivraison", "description");
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -9.000000, 1), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Bound to mob_pclient.nom; filled from the current client record at each refresh.
	 */
	public GWDLIB_nomClient mWD_LIB_nomClient;
	class GWDLIB_nomClient extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477037846494l);
			super.setChecksum("798909426");
			super.setNom("LIB_nomClient");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("client");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 34);
			super.setTailleInitiale(316, 26);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setLiaisonFichier("mob_pclient", "nom");
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.000000, 0), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Bound to mob_pclient.adr1; filled from the current client record at each refresh.
	 */
	public GWDLIB_adresse mWD_LIB_adresse;
	class GWDLIB_adresse extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477037846495l);
			super.setChecksum("798974962");
			super.setNom("LIB_adresse");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("adresse");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 60);
			super.setTailleInitiale(316, 26);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setLiaisonFichier("mob_pclient", "adr1");
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.000000, 0), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Bound to mob_pclient.ville; filled from the current client record at each refresh.
	 */
	public GWDLIB_ville mWD_LIB_ville;
	class GWDLIB_ville extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477037846496l);
			super.setChecksum("799040498");
			super.setNom("LIB_ville");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("ville");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 86);
			super.setTailleInitiale(316, 26);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setLiaisonFichier("mob_pclient", "ville");
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.000000, 0), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * Not bound to any file: fWD_refresh alone sets its text and colour.
	 */
	public GWDLIB_etat mWD_LIB_etat;
	/**
	 * The delivery's state, as its label in its colour.
	 */
	class GWDLIB_etat extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477037846497l);
			super.setChecksum("799106034");
			super.setNom("LIB_etat");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("etat");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 114);
			super.setTailleInitiale(316, 28);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.000000, 1), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	public GWDbpDemarrer mWD_bpDemarrer;
	class GWDbpDemarrer extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// Starts the delivery with both identifiers, then the refresh reloads state,
				// colour and articles so the change shows at once.
				GWDCPgestion_livraison.fWD_demarrer(vWD_idLivraison, vWD_idTournee);
				GWDFFEN_Livraison.this.fWD_refresh();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477037846498l);
			super.setChecksum("799171570");
			super.setNom("bpDemarrer");
			super.setType(4);
			super.setLibelle("D\u00e9marrer");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The buttons sit two per row: x 2 and 163, each 155 wide, so the right one ends at
			// 318 inside the 320 window; rows step by 48, 44 high plus a gap of 4.
			super.setPositionInitiale(2, 146);
			super.setTailleInitiale(155, 44);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(6);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	public GWDbpTerminer mWD_bpTerminer;
	class GWDbpTerminer extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// Ends the delivery from its id alone, then the same refresh shows the new state.
				GWDCPgestion_livraison.fWD_terminer(vWD_idLivraison);
				GWDFFEN_Livraison.this.fWD_refresh();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477037846499l);
			super.setChecksum("799237106");
			super.setNom("bpTerminer");
			super.setType(4);
			super.setLibelle("Terminer");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(163, 146);
			super.setTailleInitiale(155, 44);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(7);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	public GWDbpGo mWD_bpGo;
	/**
	 * Navigation from the device's position to the client's, in the navigation application.
	 */
	class GWDbpGo extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// Passes the client key read from the record that fWD_refresh loaded into
				// vWD_maLivraison.
				GWDCPgestion_client.fWD_go(vWD_maLivraison.get("STE"), vWD_maLivraison.get("DEPO"), vWD_maLivraison.get("CLIENT_PF"));
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477037846500l);
			super.setChecksum("799302642");
			super.setNom("bpGo");
			super.setType(4);
			super.setLibelle("Itin\u00e9raire");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 194);
			super.setTailleInitiale(155, 44);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(8);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	public GWDbpPosition mWD_bpPosition;
	/**
	 * The device's position, where the driver stands at the client's, becomes the client's position.
	 */
	class GWDbpPosition extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// fWD_enregistrerPosition asks for confirmation before reading the GPS.
				GWDFFEN_Livraison.this.fWD_enregistrerPosition();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477037846501l);
			super.setChecksum("799368178");
			super.setNom("bpPosition");
			super.setType(4);
			super.setLibelle("Position client");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(163, 194);
			super.setTailleInitiale(155, 44);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(9);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	/**
	 * A plain entry, not bound to any file and empty at start; fWD_enregistrerEmail reads it when
	 * OK is pressed.
	 */
	public GWDSAI_email mWD_SAI_email;
	class GWDSAI_email extends WDChampSaisieSimple
	{
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 240, 24);
			super.setRectCompPrincipal(0, 24, 240, 46);
			super.setQuid(3054390477037846502l);
			super.setChecksum("799433714");
			super.setNom("SAI_email");
			super.setType(20001);
			super.setLibelle("E-mail du client");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 242);
			super.setTailleInitiale(240, 70);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("adresse e-mail");
			super.setNumTab(10);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(6, "");
			super.setRetraitGauche(2);
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(false);
			super.setTauxParallaxe(0, 0);
			super.setBoutonSuppression(3);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.000000, 0), 2, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Edt@dpi160.png?E5_3NP_8_8_8_8", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{8, 8, 8, 8}, -1, 1, 5));
			super.setStyleSaisie(4276729, creerPolice_GEN("Roboto", -8.000000, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	public GWDbpEmail mWD_bpEmail;
	class GWDbpEmail extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// The OK button beside the e-mail entry saves what it holds.
				GWDFFEN_Livraison.this.fWD_enregistrerEmail();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477037846503l);
			super.setChecksum("799499250");
			super.setNom("bpEmail");
			super.setType(4);
			super.setLibelle("OK");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Placed at x 246, right of the 240-wide e-mail entry that ends at 242, and at y 268
			// to line up with the entry's input part (242 + 24).
			super.setPositionInitiale(246, 268);
			super.setTailleInitiale(72, 44);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(11);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(11);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	/**
	 * Search text for the articles list; fWD_refreshArticles reads it at each rebuild.
	 */
	public GWDrecherche mWD_recherche;
	class GWDrecherche extends WDChampSaisieSimple
	{
		@Override
		public WDObjet clicBtnActionClavier()
		{
			super.clicBtnActionClavier();
			{
				// The keyboard action runs the search with the text typed so far.
				GWDFFEN_Livraison.this.fWD_refreshArticles();
			}
			return new WDVoid("clicBtnActionClavier");
		}

		@Override
		public void modification()
		{
			// Any other change does nothing, so typing does not rerun the query at each key; only
			// the keyboard action or emptying the field does.
			super.modification();
			{
				// search field emptied: all the articles again
				if (WDAPIChaine.taille(WDContexte.getMoiMeme()).opEgal(0))
				{
					GWDFFEN_Livraison.this.fWD_refreshArticles();
				}
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurModification();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 316, 24);
			super.setRectCompPrincipal(0, 24, 316, 46);
			super.setQuid(3054390477037846504l);
			super.setChecksum("799564786");
			super.setNom("recherche");
			super.setType(20001);
			super.setLibelle("Articles \u00e0 livrer");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 316);
			super.setTailleInitiale(316, 70);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(12);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("Recherche");
			super.setNumTab(12);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(6, "");
			super.setRetraitGauche(2);
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(false);
			super.setTauxParallaxe(0, 0);
			super.setBoutonSuppression(3);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.000000, 0), 2, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Edt@dpi160.png?E5_3NP_8_8_8_8", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{8, 8, 8, 8}, -1, 1, 5));
			super.setStyleSaisie(4276729, creerPolice_GEN("Roboto", -8.000000, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	/**
	 * The articles table; its rows come only from fWD_refreshArticles.
	 */
	public GWDTableArticles mWD_TableArticles;
	/**
	 * The articles of the delivery's invoices to hand over; a touch on a row ticks or unticks it.
	 */
	class GWDTableArticles extends WDTable
	{
		/**
		 * The columns are created with the table; initialiserSousObjets registers and configures
		 * them.
		 */
		public GWDarticle mWD_article = new GWDarticle();
		public GWDlibelle mWD_libelle = new GWDlibelle();
		public GWDqte mWD_qte = new GWDqte();
		public GWDcoche mWD_coche = new GWDcoche();

		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// Columns are added as article, libelle, qte, coche, the order of the values in each
			// tableAjouteLigne row, so a new column must be added in both places.
			super.ajouterColonne("article", mWD_article);
			super.ajouterColonne("libelle", mWD_libelle);
			super.ajouterColonne("qte", mWD_qte);
			super.ajouterColonne("coche", mWD_coche);
			mWD_article.initialiserObjet();
			mWD_libelle.initialiserObjet();
			mWD_qte.initialiserObjet();
			mWD_coche.initialiserObjet();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477038043101l);
			super.setChecksum("800285682");
			super.setNom("TableArticles");
			super.setType(9);
			super.setLibelle("Articles");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(1);
			// Placed at y 390, just below the search entry that ends at 316 + 70 = 386.
			super.setPositionInitiale(2, 390);
			super.setTailleInitiale(316, 220);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(30);
			super.setHauteurLigne(40);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setNumTab(30);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setNumColonneAncree(0);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(false, 14803425);
			super.setStyleSeparateurHorizontaux(1, 14803425);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 14803425, 6381921, 15790320, 4, 4, 1, 1));
			super.setDessinerLigneVide(false);
			super.setCouleursLigne(2236962, 16777215, 2236962, 15790320);
			super.setStyleSelection(2236962, 10066431, creerPolice_GEN("Roboto", -8.0, 0));
			super.setStyleEnteteColonne(14, 0, WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, 3158064, 4, 4, 1, 1), creerPolice_GEN("Roboto", -8.0, 0), 16777215, false, "C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Table_ColPict@dpi160.png");
			super.setCadreFondLigne(WDCadreFactory.creerCadre_GEN("", new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, new int[] {4, 4, 4, 4}, -1, 0, 5));
			super.setPoliceColonne(creerPolice_GEN("Roboto", -8.0, 0));
			super.setScrollRapideTable(false, null);
			super.setBtnEnrouleDeroule(false);
			super.setSwipe(0);
			super.setNbMaxLignes(0);
			super.setImagePlusMoins("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_");
			super.setMargeInterneEnteteColonne(0, 0, 0, 0);
			activerEcoute();
			// The columns are set up after the table's own properties and listeners and before
			// terminerInitialisation.
			initialiserSousObjets();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			// Click and selection listeners: selectionLigne flips the tick and relacheBoutonGauche
			// counts activity.
			super.activerEcouteurClic();
			super.activerEcouteurSelection();
		}

		@Override
		public void selectionLigne()
		{
			super.selectionLigne();
			// The column members read the selected row: an unticked row gives false, so true is
			// stored and then shown; a ticked row goes back to false.
			WDObjet vWD_coche = new WDBooleen();

			vWD_coche.setValeur(!mWD_coche.getBoolean());
			// the article keeps its sign: a negative one is a line to take back
			GWDCPgestion_Alivrer.fWD_checkUncheckArticle(vWD_coche, mWD_article, vWD_idLivraison);
			// The cell is written after the store call, with the same value, without reloading the
			// table.
			mWD_coche.setValeur(vWD_coche);
		}

		@Override
		public void relacheBoutonGauche()
		{
			super.relacheBoutonGauche();
			// Lifting the finger off the table restarts the inactivity count.
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}

		@Override
		protected final String getLibelleEnteteFromId(int nId)
		{
			// The table provides no header labels or ids.
			return null;
		}

		@Override
		protected final int getIdEnteteAt(int nColonne, int nLigne)
		{
			return 0;
		}

		/**
		 * The article of MOB_IALIVRER, not shown.
		 */
		class GWDarticle extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
				super.setQuid(3054390477038108637l);
				super.setNom("article");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(60);
				super.setTitre("article");
				super.setLargeurMin(14);
				// Hidden, yet its value is what selectionLigne passes as the article to tick or
				// untick.
				super.setVisibleInitial(false);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}
		}

		class GWDlibelle extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
				super.setQuid(3054390477038174173l);
				super.setNom("libelle");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				// Visible widths 180 + 76 + 56 = 312 fit the table's 316; the 60-wide article
				// column is hidden.
				super.setLargeurInitiale(180);
				super.setTitre("Articles");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(1);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(true);
			}
		}

		class GWDqte extends WDColonneTexteSimple
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
				super.setQuid(3054390477038239709l);
				super.setNom("qte");
				super.setType(20001);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(76);
				super.setTitre("Qt\u00e9");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(1);
				super.setMotDePasse(false);
				super.setTaille(0);
				super.setEffacementAutomatique(true);
				super.setFinSaisieAutomatique(false);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setEllipse(0);
				super.setMasqueAffichage(new WDChaineU(""));
				super.setMiseABlancSiZero(false);
				super.setVerifieOrthographe(false);
			}
		}

		/**
		 * Ticked when the article is handed over (MOB_IALIVRER.CHECKED 'O').
		 */
		class GWDcoche extends WDColonneInterrupteur
		{
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
				super.setQuid(3054390477038305245l);
				super.setNom("coche");
				super.setType(5);
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setEtatInitial(1);
				super.setLargeurInitiale(56);
				super.setTitre("Livr\u00e9");
				super.setLargeurMin(14);
				super.setVisibleInitial(true);
				super.setTriable(false);
				super.setDeplacable(false);
				super.setTauxAncrageLargeur(0);
				super.setAjustable(false);
				super.setAvecRecherche(false);
				super.setDessinBandeauSelection(true);
				initChampAssocie();
				super.terminerInitialisation();
			}

			@Override
			protected void initChampAssocie()
			{
				super.setImageCoche("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_CBox_Table@dpi160.png?E12_A1A6A1A6A1A6A1A6A1A6A1A6_Radio", 6);
				super.setParamOption(1, 1);
			}
		}
	}

	public GWDbpRepriseVide mWD_bpRepriseVide;
	class GWDbpRepriseVide extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// the empties are taken back on a started delivery
				if (GWDCPgestion_livraison.fWD_demarrer(vWD_idLivraison, vWD_idTournee).opEgal(GWDCPgestion_livraison.vWD_livraisonEtatEnCours))
				{
					// Opens only when the state returned by fWD_demarrer equals the in-progress
					// state; for any other state nothing opens and nothing is shown.
					WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_RepriseVide);
				}
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477037846505l);
			super.setChecksum("799630322");
			super.setNom("bpRepriseVide");
			super.setType(4);
			super.setLibelle("Reprise vide");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Placed at y 614, below the table that ends at 390 + 220 = 610.
			super.setPositionInitiale(2, 614);
			super.setTailleInitiale(155, 44);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(13);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(13);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	public GWDbpVidePourPlein mWD_bpVidePourPlein;
	/**
	 * One empty taken back for each full one delivered; offered while no empty is taken back yet.
	 */
	class GWDbpVidePourPlein extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// Creates the empties-return card for the delivery; fWD_refresh hides the button
				// once the count of cards is no longer 0.
				GWDCPgestion_Vide.fWD_createCarteDeconsigneVidePourPlein(vWD_idLivraison);
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477037846506l);
			super.setChecksum("799695858");
			super.setNom("bpVidePourPlein");
			super.setType(4);
			super.setLibelle("Vide pour plein");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(163, 614);
			super.setTailleInitiale(155, 44);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(14);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(14);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	public GWDbpReprisePlein mWD_bpReprisePlein;
	class GWDbpReprisePlein extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// Opened without parameters; its changes show through priseDeFocus when this
				// window is in front again.
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_ReprisePlein);
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477037846507l);
			super.setChecksum("799761394");
			super.setNom("bpReprisePlein");
			super.setType(4);
			super.setLibelle("Reprise plein");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 662);
			super.setTailleInitiale(155, 44);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(15);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(15);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	public GWDbpReglement mWD_bpReglement;
	class GWDbpReglement extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// Opened without parameters; a payment entered there shows through priseDeFocus
				// when this window comes back.
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_saisieReglement);
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477037846508l);
			super.setChecksum("799826930");
			super.setNom("bpReglement");
			super.setType(4);
			super.setLibelle("R\u00e8glement");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(163, 662);
			super.setTailleInitiale(155, 44);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(16);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(16);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	public GWDbpFactures mWD_bpFactures;
	class GWDbpFactures extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// The invoices are opened for the whole tour, by tour id, not for this delivery
				// alone.
				GWDCPgestion_tournee.fWD_openFactures(vWD_idTournee);
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477037846509l);
			super.setChecksum("799892466");
			super.setNom("bpFactures");
			super.setType(4);
			super.setLibelle("Factures");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 710);
			super.setTailleInitiale(155, 44);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(17);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(17);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	public GWDbpAvisPassage mWD_bpAvisPassage;
	class GWDbpAvisPassage extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// Prints from the delivery id alone.
				GWDCPgestion_livraison.fWD_imprimerAvisDePassage(vWD_idLivraison);
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477037846510l);
			super.setChecksum("799958002");
			super.setNom("bpAvisPassage");
			super.setType(4);
			super.setLibelle("Avis passage");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(163, 710);
			super.setTailleInitiale(155, 44);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(18);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(18);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	public GWDLIB_signature mWD_LIB_signature;
	class GWDLIB_signature extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477037846511l);
			super.setChecksum("800023538");
			super.setNom("LIB_signature");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("Signature du client");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 758);
			super.setTailleInitiale(316, 26);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(19);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.000000, 1), 3, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}

	}

	/**
	 * The signature area; its drawing and the signed flag live in the control's two fields.
	 */
	public GWDIMG_Signature mWD_IMG_Signature;
	/**
	 * The client signs here with a finger. The drawing stays with the control when the window is
	 * built again; getImagePNG gives it as the PNG image that MOB_ULIVRAISON.SIGNATURE keeps.
	 */
	class GWDIMG_Signature extends Champ
	{
		/**
		 * Holds every stroke; it belongs to the control, not to the View, so each View that
		 * creerVue builds draws the same path.
		 */
		private final Path m_trace = new Path();
		/**
		 * True until a stroke is drawn and again after effacer; fWD_signer refuses to save while
		 * it is true.
		 */
		private boolean m_bVide = true;

		/**
		 * One pen recipe for the screen and the PNG, so the saved image matches what the client
		 * saw; versPixels turns the stroke width into device pixels.
		 */
		private Paint creerCrayon()
		{
			final Paint crayon = new Paint(Paint.ANTI_ALIAS_FLAG);
			crayon.setColor(Color.BLACK);
			crayon.setStyle(Paint.Style.STROKE);
			crayon.setStrokeJoin(Paint.Join.ROUND);
			crayon.setStrokeCap(Paint.Cap.ROUND);
			crayon.setStrokeWidth(versPixels(3));
			return crayon;
		}

		@Override
		protected View creerVue(final Context context)
		{
			// The pen is made once per View and reused by every onDraw.
			final Paint crayon = creerCrayon();
			return new View(context)
			{
				@Override
				protected void onDraw(final Canvas canvas)
				{
					super.onDraw(canvas);
					// Redraws the whole path at each invalidate.
					canvas.drawPath(m_trace, crayon);
				}

				@Override
				public boolean onTouchEvent(final MotionEvent evenement)
				{
					switch (evenement.getActionMasked())
					{
						case MotionEvent.ACTION_DOWN:
							// the window scrolls: the finger draws here instead
							getParent().requestDisallowInterceptTouchEvent(true);
							// moveTo starts a new sub-path, so a new stroke is not joined to the
							// end of the previous one.
							m_trace.moveTo(evenement.getX(), evenement.getY());
							break;
						case MotionEvent.ACTION_MOVE:
						case MotionEvent.ACTION_UP:
							// Both move and up extend the line to the finger, so the last point of
							// a stroke is drawn too, and each extension marks the area as signed.
							m_trace.lineTo(evenement.getX(), evenement.getY());
							m_bVide = false;
							break;
						default:
							// Other actions, such as a cancel or a second finger, are not consumed
							// and cause no redraw.
							return false;
					}
					// Every handled event schedules a redraw; returning true, above all for
					// ACTION_DOWN, keeps the rest of the gesture coming to this View.
					invalidate();
					return true;
				}
			};
		}

		public boolean isVide()
		{
			return m_bVide;
		}

		/**
		 * Clears the drawing and the signed flag; m_vue is null before the View exists, so the
		 * redraw is asked only when there is one. The record and the signatory are left as they
		 * are.
		 */
		public void effacer()
		{
			m_trace.reset();
			m_bVide = true;
			if (m_vue != null)
			{
				m_vue.invalidate();
			}
		}

		/**
		 * The signature in black on white, at the size of the area.
		 */
		public byte[] getImagePNG()
		{
			// The View's size once it is laid out, else the control's declared size in pixels: a
			// View still 0 wide falls back to versPixels(m_nLargeur), and the same for the height.
			final int nLargeur = m_vue != null && m_vue.getWidth() > 0 ? m_vue.getWidth() : versPixels(m_nLargeur);
			final int nHauteur = m_vue != null && m_vue.getHeight() > 0 ? m_vue.getHeight() : versPixels(m_nHauteur);
			final Bitmap image = Bitmap.createBitmap(nLargeur, nHauteur, Bitmap.Config.ARGB_8888);
			final Canvas canvas = new Canvas(image);
			// A new bitmap starts transparent, so it is painted white first to give black on
			// white.
			canvas.drawColor(Color.WHITE);
			canvas.drawPath(m_trace, creerCrayon());
			final ByteArrayOutputStream png = new ByteArrayOutputStream();
			// PNG is lossless, so the quality of 100 does not change it; the bitmap is recycled
			// once its bytes are in the stream.
			image.compress(Bitmap.CompressFormat.PNG, 100, png);
			image.recycle();
			return png.toByteArray();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477038370781l);
			super.setChecksum("800416754");
			super.setNom("IMG_Signature");
			super.setType(30001);
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 786);
			// The area is 316 by 150 at y 786, just below its label that ends at 758 + 26 = 784.
			super.setTailleInitiale(316, 150);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(40);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 6381921, 6381921, 16777215, 4, 4, 1, 1), 0, 0, 0, 0);
			super.terminerInitialisation();
		}

	}

	/**
	 * The signatory's name; declarerGlobale loads it from the current delivery record and
	 * fWD_signer writes it back.
	 */
	public GWDSAI_signataire mWD_SAI_signataire;
	class GWDSAI_signataire extends WDChampSaisieSimple
	{
		@Override
		public void activerEcoute()
		{
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 316, 24);
			super.setRectCompPrincipal(0, 24, 316, 46);
			super.setQuid(3054390477037846512l);
			super.setChecksum("800089074");
			super.setNom("SAI_signataire");
			super.setType(20001);
			super.setLibelle("Signataire");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 940);
			super.setTailleInitiale(316, 70);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(20);
			super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
			super.setEllipse(0);
			super.setIndication("Nom du signataire");
			super.setNumTab(20);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(false);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(6, "");
			super.setRetraitGauche(2);
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(false);
			super.setTauxParallaxe(0, 0);
			super.setBoutonSuppression(3);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.000000, 0), 2, 0, 8421504);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Edt@dpi160.png?E5_3NP_8_8_8_8", new int[]{1, 4, 1, 2, 2, 2, 1, 4, 1}, new int[]{8, 8, 8, 8}, -1, 1, 5));
			super.setStyleSaisie(4276729, creerPolice_GEN("Roboto", -8.000000, 0));
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	public GWDbpEffacer mWD_bpEffacer;
	class GWDbpEffacer extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// Clears only the drawing; a signature already saved in the record stays there
				// until the next fWD_signer.
				mWD_IMG_Signature.effacer();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477037846513l);
			super.setChecksum("800154610");
			super.setNom("bpEffacer");
			super.setType(4);
			super.setLibelle("Effacer");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 1014);
			super.setTailleInitiale(155, 44);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(21);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(21);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	public GWDbpSigner mWD_bpSigner;
	class GWDbpSigner extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				GWDFFEN_Livraison.this.fWD_signer();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477037846514l);
			super.setChecksum("800220146");
			super.setNom("bpSigner");
			super.setType(4);
			super.setLibelle("Signer");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(163, 1014);
			super.setTailleInitiale(155, 44);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(22);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(22);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	public GWDBTN_retour mWD_BTN_retour;
	/**
	 * Closes this window: the list of the deliveries shows again.
	 */
	class GWDBTN_retour extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
				// Closes this window only; nothing is saved on the way out.
				WDAPIFenetre.ferme();
			}
		}

		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}

		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477037846515l);
			super.setChecksum("800285682");
			super.setNom("BTN_retour");
			super.setType(4);
			super.setLibelle("retour");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(2, 1062);
			super.setTailleInitiale(160, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(23);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(23);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.000000, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			activerEcoute();
			super.terminerInitialisation();
		}

	}

	/**
	 * Mail icon: a model control with an image and a count of unread messages, both taken from the
	 * messaging procedures' state.
	 */
	public GWDmessIco mWD_messIco;
	class GWDmessIco extends WDModeleChamp
	{
		public GWDImageModele1 mWD_ImageModele1 = new GWDImageModele1();
		class GWDImageModele1 extends WDChampImage
		{
			@Override
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// A click on the image opens the messaging window, as a press on the model itself
				// does through appuiSurBoutonGauche_Ancestor_1.
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);
			}
			
			@Override
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
				super.setQuid(3054390477038436317l);
				super.setChecksum("2017872982");
				super.setNom("ImageModèle1");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(235, 1065);
				super.setTailleInitiale(71, 55);
				super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS05060bred.png");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setTransparence(1);
				super.setParamImage(6, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1, 1, false, 300, true, false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.000000, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		public GWDnbreNewMail mWD_nbreNewMail = new GWDnbreNewMail();
		class GWDnbreNewMail extends WDLibelle
		{
			@Override
			public void activerEcoute()
			{
			}
			
			@Override
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
				super.setQuid(3054390477038501853l);
				super.setChecksum("2018132846");
				super.setNom("nbreNewMail");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				// The design text only; init and each display update replace it with the unread
				// count.
				super.setLibelle("99");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(279, 1054);
				super.setTailleInitiale(35, 32);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(2147483647, 2147483647);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(255, -192937984, creerPolice_GEN("MS Shell Dlg", -11.000000, 1), 3, 4, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, 255, 127, -192937984, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				super.terminerInitialisation();
			}
			
		}
		
		public void appuiSurBoutonGauche_Ancestor_1()
		{
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);
		}
		
		@Override
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			appuiSurBoutonGauche_Ancestor_1();
		}
		
		public void demandeMAJAffichage_Ancestor_1()
		{
			// Visibility and count come from vWD_icoVisible and vWD_nbreMessNotRead, read again
			// each time the display is asked to update.
			WDContexte.getMoiMeme().setVisible(GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
			
			mWD_nbreNewMail.setValeur(GWDCPgestion_messagerie.vWD_nbreMessNotRead);
		}
		
		@Override
		public void demandeMAJAffichage()
		{
			super.demandeMAJAffichage();
			demandeMAJAffichage_Ancestor_1();
		}
		
		public void init_Ancestor_1()
		{
			// The same reading at init, so the icon is right before any update request.
			WDContexte.getMoiMeme().setVisible(GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
			
			mWD_nbreNewMail.setValeur(GWDCPgestion_messagerie.vWD_nbreMessNotRead);
		}
		
		@Override
		public void init()
		{
			super.init();
			init_Ancestor_1();
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		@Override
		public void initialiserSousObjets()
		{
			super.initialiserSousObjets();
			// The image and the count are initialised and added under their names inside the
			// model.
			mWD_ImageModele1.initialiserObjet();
			super.ajouter("ImageModèle1", mWD_ImageModele1);
			mWD_nbreNewMail.initialiserObjet();
			super.ajouter("nbreNewMail", mWD_nbreNewMail);
		}
		
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setQuid(3054390477038567389l);
			super.setChecksum("2017233489");
			super.setNom("messIco");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNumTab(50);
			super.setEtatInitial(0);
			super.setPositionInitiale(235, 1046);
			super.setTailleInitiale(83, 74);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(5, 1000, 1000, 1000, 1000);
			super.setPersistant(false);
			super.setTauxParallaxe(1000, 0);
			super.setCouleurTexteAutomatique(-16777215);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			initialiserSousObjets();
			super.terminerInitialisation();
		}
		
	}

	public GWDActionBar mWD_ActionBar;
	class GWDActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			super.setNom("ActionBar");
			super.setNote("", "");
			// The left button of the action bar is turned on; the sliding menu added with it shows
			// an inner window.
			super.setParamBoutonGauche(true, 3, "", "");
			super.setParamBoutonDroit(false, 0, "", "");
			super.setStyleActionBar(16777215, 3158064, true);
			super.setImageFond("");
			super.terminerInitialisation();
		}

	}

	public GWDFEN_Livraison_LeftSliding mWD_FEN_Livraison_LeftSliding;
	class GWDFEN_Livraison_LeftSliding extends WDSlidingMenu
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Livraison.this.getWDFenetreThis());
			// The sliding menu's content is the inner window FI_MENU.
			super.setFenetreInterne("FI_MENU");
			super.setParamSlidingMenu(0, true, 0);
			super.terminerInitialisation();
		}

	}

	/**
	 * Unallocated until declarerGlobale assigns them from the window's parameters; vWD_maLivraison
	 * then becomes an empty data source filled by fWD_refresh.
	 */
	public WDObjet vWD_idTournee = WDVarNonAllouee.ref;
	public WDObjet vWD_idLivraison = WDVarNonAllouee.ref;
	public WDObjet vWD_maLivraison = WDVarNonAllouee.ref;

	@Override
	public void declarerGlobale(WDObjet [] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		// Missing parameters are counted: opened with one parameter, the tour id is set, the
		// delivery id becomes null and erreurPassageParametreFenetre reports parameter 2 with a
		// count of 1.
		int WD_ntabParamLen = WD_tabParam==null?0:WD_tabParam.length;
		if (0<WD_ntabParamLen)
		{
			vWD_idTournee = WD_tabParam[0];
		} else
		{
			vWD_idTournee = null;
			erreurPassageParametreFenetre(WD_ntabParamLen,1);
		}
		// Registered as window globals under the names idTournée and idLivraison.
		super.ajouterVariableGlobale("idTourn\u00e9e", vWD_idTournee);
		if (1<WD_ntabParamLen)
		{
			vWD_idLivraison = WD_tabParam[1];
		} else
		{
			vWD_idLivraison = null;
			erreurPassageParametreFenetre(WD_ntabParamLen,2);
		}
		super.ajouterVariableGlobale("idLivraison", vWD_idLivraison);
		// traiterParametre is given each parameter's position, 1 for the tour and 2 for the
		// delivery, the order of the opening call.
		vWD_idTournee = WDParametre.traiterParametre(vWD_idTournee,1,false,8);
		vWD_idLivraison = WDParametre.traiterParametre(vWD_idLivraison,2,false,8);
		// the delivery's record (client, company, depot) as fWD_getLivraison gives it
		vWD_maLivraison = new WDSourceDonnees("maLivraison");
		super.ajouterVariableGlobale("maLivraison", vWD_maLivraison);
		// The opening is logged at the information level with the delivery id.
		GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("VIEW"), new WDChaineU("FEN_Livraison :: idLivraison=").opPlus(vWD_idLivraison), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
		// Made current here already, before any refresh, so the signatory read below comes from
		// this delivery's record.
		GWDCPgestion_livraison.fWD_setLivraisonEnCours(vWD_idLivraison);
		// the list of the articles to tick is made once per delivery, from its invoices
		GWDCPgestion_Alivrer.fWD_createCarteArticle(vWD_idLivraison);
		// The entry starts with the name stored in the current delivery record.
		mWD_SAI_signataire.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_ulivraison").getRubriqueSansCasseNiAccent("signataire"));
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	@Override
	protected void creerChamps()
	{
		// Controls are only created here; initialiserObjet configures and adds them in the same
		// order.
		mWD_LIB_description = new GWDLIB_description();
		mWD_LIB_nomClient = new GWDLIB_nomClient();
		mWD_LIB_adresse = new GWDLIB_adresse();
		mWD_LIB_ville = new GWDLIB_ville();
		mWD_LIB_etat = new GWDLIB_etat();
		mWD_bpDemarrer = new GWDbpDemarrer();
		mWD_bpTerminer = new GWDbpTerminer();
		mWD_bpGo = new GWDbpGo();
		mWD_bpPosition = new GWDbpPosition();
		mWD_SAI_email = new GWDSAI_email();
		mWD_bpEmail = new GWDbpEmail();
		mWD_recherche = new GWDrecherche();
		mWD_TableArticles = new GWDTableArticles();
		mWD_bpRepriseVide = new GWDbpRepriseVide();
		mWD_bpVidePourPlein = new GWDbpVidePourPlein();
		mWD_bpReprisePlein = new GWDbpReprisePlein();
		mWD_bpReglement = new GWDbpReglement();
		mWD_bpFactures = new GWDbpFactures();
		mWD_bpAvisPassage = new GWDbpAvisPassage();
		mWD_LIB_signature = new GWDLIB_signature();
		mWD_IMG_Signature = new GWDIMG_Signature();
		mWD_SAI_signataire = new GWDSAI_signataire();
		mWD_bpEffacer = new GWDbpEffacer();
		mWD_bpSigner = new GWDbpSigner();
		mWD_BTN_retour = new GWDBTN_retour();
		mWD_messIco = new GWDmessIco();
		mWD_ActionBar = new GWDActionBar();
		mWD_FEN_Livraison_LeftSliding = new GWDFEN_Livraison_LeftSliding();
	}

	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
	}

	/**
	 * Each time the window comes back, from the returns, the payments or the invoices, the mail
	 * icon, the delivery and its articles show what changed.
	 */
	@Override
	public void priseDeFocus()
	{
		super.priseDeFocus();
		{
			// The mail icon model runs one of its processes first, then the delivery and its
			// articles are reloaded.
			WDAPIVM.executeTraitement(mWD_messIco, 14);
			fWD_refresh();
		}
	}

	@Override
	public void appuiSurBoutonGauche()
	{
		super.appuiSurBoutonGauche();
		{
			// Any press on the window restarts the inactivity count.
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}
	}

	@Override
	public void activerEcoute()
	{
		super.activerEcouteurClic();
		// The focus listener is the one priseDeFocus relies on to refresh the window each time it
		// is in front again.
		super.activerEcouteurFocus();
	}

	@Override
	public boolean isThemeDark()
	{
		return false;
	}

	@Override
	public void initialiserObjet()
	{
		// A single layout, 320 by 1130; appliquerAgencement handles only index 0.
		declarerAgencement(0, 320, 1130, 320, 480, 160, 2);
		super.setQuid(3054390477037715421l);
		super.setChecksum("798712818");
		super.setNom("FEN_Livraison");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		setAgencementEnEdition(0);
		// The window's size for that layout is set before its controls are configured.
		appliquerAgencement(getIndexAgencement());
		super.setTitre("Livraison");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		activerEcoute();
		// Each control is initialised and then added under its setNom name, in the order of
		// creerChamps.
		mWD_LIB_description.initialiserObjet();
		super.ajouter("LIB_description", mWD_LIB_description);
		mWD_LIB_nomClient.initialiserObjet();
		super.ajouter("LIB_nomClient", mWD_LIB_nomClient);
		mWD_LIB_adresse.initialiserObjet();
		super.ajouter("LIB_adresse", mWD_LIB_adresse);
		mWD_LIB_ville.initialiserObjet();
		super.ajouter("LIB_ville", mWD_LIB_ville);
		mWD_LIB_etat.initialiserObjet();
		super.ajouter("LIB_etat", mWD_LIB_etat);
		mWD_bpDemarrer.initialiserObjet();
		super.ajouter("bpDemarrer", mWD_bpDemarrer);
		mWD_bpTerminer.initialiserObjet();
		super.ajouter("bpTerminer", mWD_bpTerminer);
		mWD_bpGo.initialiserObjet();
		super.ajouter("bpGo", mWD_bpGo);
		mWD_bpPosition.initialiserObjet();
		super.ajouter("bpPosition", mWD_bpPosition);
		mWD_SAI_email.initialiserObjet();
		super.ajouter("SAI_email", mWD_SAI_email);
		mWD_bpEmail.initialiserObjet();
		super.ajouter("bpEmail", mWD_bpEmail);
		mWD_recherche.initialiserObjet();
		super.ajouter("recherche", mWD_recherche);
		mWD_TableArticles.initialiserObjet();
		super.ajouter("TableArticles", mWD_TableArticles);
		mWD_bpRepriseVide.initialiserObjet();
		super.ajouter("bpRepriseVide", mWD_bpRepriseVide);
		mWD_bpVidePourPlein.initialiserObjet();
		super.ajouter("bpVidePourPlein", mWD_bpVidePourPlein);
		mWD_bpReprisePlein.initialiserObjet();
		super.ajouter("bpReprisePlein", mWD_bpReprisePlein);
		mWD_bpReglement.initialiserObjet();
		super.ajouter("bpReglement", mWD_bpReglement);
		mWD_bpFactures.initialiserObjet();
		super.ajouter("bpFactures", mWD_bpFactures);
		mWD_bpAvisPassage.initialiserObjet();
		super.ajouter("bpAvisPassage", mWD_bpAvisPassage);
		mWD_LIB_signature.initialiserObjet();
		super.ajouter("LIB_signature", mWD_LIB_signature);
		mWD_IMG_Signature.initialiserObjet();
		super.ajouter("IMG_Signature", mWD_IMG_Signature);
		mWD_SAI_signataire.initialiserObjet();
		super.ajouter("SAI_signataire", mWD_SAI_signataire);
		mWD_bpEffacer.initialiserObjet();
		super.ajouter("bpEffacer", mWD_bpEffacer);
		mWD_bpSigner.initialiserObjet();
		super.ajouter("bpSigner", mWD_bpSigner);
		mWD_BTN_retour.initialiserObjet();
		super.ajouter("BTN_retour", mWD_BTN_retour);
		mWD_messIco.initialiserObjet();
		super.ajouter("messIco", mWD_messIco);
		mWD_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ActionBar);
		mWD_FEN_Livraison_LeftSliding.initialiserObjet();
		// The sliding menu is added at index 0, after the action bar whose left button is on.
		super.ajouterSlidingMenu(mWD_FEN_Livraison_LeftSliding, 0);
		super.terminerInitialisation();
	}

	@Override
	public void appliquerAgencement(int nIndiceAgencement)
	{
		super.appliquerAgencement(nIndiceAgencement);
		switch(nIndiceAgencement)
		{
			case 0:
				super.setTailleInitiale(320, 1130);
				break;
			default:
				break;
		}
	}

	@Override
	public int getModeActionBar()
	{
		return 1;
	}

	@Override
	public boolean isMaximisee()
	{
		return true;
	}

	@Override
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 0;
	}

	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	@Override
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN BLUE#WM";
	}

	/**
	 * Classe d'une {@link WDActivite Activité} contenant la fenêtre "FEN_Livraison".
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// Returns the project's FEN_Livraison member, the instance whose globals
			// declarerGlobale fills.
			return GWDPBEVCAM.ms_Project.mWD_FEN_Livraison;
		}

	}
}
