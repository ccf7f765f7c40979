/*
 * Builds a mobile window that lists the records of the mob_utournee data file in a repeating zone.
 * Each row offers buttons to start or finish a tournée, list its invoices and open its comments,
 * and the window also carries a message icon, an action bar and a sliding menu. Each control is a
 * nested class. Its initialiserObjet sets fixed properties, and its appliquerAgencement picks
 * size, position and fonts for one of four declared layouts. fWD_refresh carries the data: it
 * empties the zone, walks the file and adds one row for each record that is not closed, filling
 * row attributes that are bound to the row's fields. Window focus, pull-to-refresh and the start
 * and finish buttons all rebuild the list through fWD_refresh, and the backOk flag that it clears
 * and then sets controls the return button.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.modelechamp.WDModeleChamp;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;
import fr.pcsoft.wdjava.ui.dessin.WDCouleurWL;

/**
 * The nested control classes are inner, not static, classes. They reach the window through
 * GWDFFEN_Tournees.this for getWDFenetreThis, getIndexAgencement and fWD_refresh, so they can only
 * be created from a window instance, as creerChamps does. The six control fields below stay null
 * until creerChamps assigns them.
 */
public class GWDFFEN_Tournees extends WDFenetre
{
	// Boutons
	public GWDBTN_retour mWD_BTN_retour;
	public GWDBTN_SansNom2 mWD_BTN_SansNom2;
	
	// Zones répétées
	public GWDZoneRepetee_MOB_UTOURNEE mWD_ZoneRepetee_MOB_UTOURNEE;
	
	// Modèles de champ
	public GWDmessIco mWD_messIco;
	
	// Barres d'action
	public GWDACTB_ActionBar mWD_ACTB_ActionBar;
	
	// Menus coulissants
	public GWDFEN_Tournees_LeftSliding mWD_FEN_Tournees_LeftSliding;
	

	// Variables globales de la fenêtre
	
	public WDObjet vWD_backOk = WDVarNonAllouee.ref;
	
	/**
	 * Action bar of the window. It is bound to the enclosing window, uses an empty note and
	 * background image, and passes true to setParamBoutonGauche and false to setParamBoutonDroit.
	 * The window's initialiserObjet registers it through ajouterActionBar rather than ajouter, and
	 * getModeActionBar returns 1 for it.
	 */
	class GWDACTB_ActionBar extends WDActionBar
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Every control in this window makes this setFenetre call first after
			// super.initialiserObjet, so the setters that follow apply to a control that is
			// already tied to this window instance.
			super.setFenetre(GWDFFEN_Tournees.this.getWDFenetreThis());
			super.setNom("ACTB_ActionBar");
			super.setNote("", "");
			super.setParamBoutonGauche(true, 3, "", "");
			super.setParamBoutonDroit(false, 0, "", "");
			super.setStyleActionBar(16777215, 3158064, true);
			super.setImageFond("");
			// Every initialiserObjet in this window ends with terminerInitialisation, after all
			// setters and after any sub-objects have been set up, so property changes placed after
			// it would fall outside the initialization sequence.
			terminerInitialisation();
		}
	}
	
	/**
	 * Sliding menu that shows the internal window FI_MENU. The window's initialiserObjet adds it
	 * through ajouterSlidingMenu with index 0, after the action bar.
	 */
	class GWDFEN_Tournees_LeftSliding extends WDSlidingMenu
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Tournees.this.getWDFenetreThis());
			// Fenêtre interne affichée dans le menu coulissant
			super.setFenetreInterne("FI_MENU");
			// Paramètres du menu coulissant
			super.setParamSlidingMenu(0, true, 0);
			terminerInitialisation();
		}
	}
	
	/**
	 * Field model made of a clickable image and a count label. Its visibility and count come from
	 * the globals vWD_icoVisible and vWD_nbreMessNotRead of GWDCPgestion_messagerie, read once in
	 * init and again on every demandeMAJAffichage. Pressing the model or clicking its image opens
	 * FEN_Messagerie as a child window. The window's priseDeFocus runs treatment 14 on it each
	 * time the window takes focus.
	 */
	class GWDmessIco extends WDModeleChamp
	{
		/**
		 * Count label inside the model. The text "99" set below is only the design value;
		 * init_Ancestor_1 and demandeMAJAffichage_Ancestor_1 replace it with the unread count.
		 */
		class GWDnbreNewMail extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Tournees.this.getWDFenetreThis());
				super.setQuid(2828076781776952024L);
				super.setChecksum("-1902659319");
				super.setNom("nbreNewMail");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("99");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(271, 364);
				super.setTailleInitiale(35, 32);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(255, -192937984, creerPolice_GEN("MS Shell Dlg", -11.0, 1), 3, 4, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(27, 255, 127, -192937984, 4, 4, 1, 1), 0, 0, 0, 0);
				// activerEcoute is empty for this label, so the label handles no events of its
				// own, and taps are handled by the image and the model.
				activerEcoute();
				terminerInitialisation();
			}
			
			public void activerEcoute()
			{
			}
		}
		
		/**
		 * Image sub-object of the model. It is the only part of the model with its own click
		 * handler, and that handler opens FEN_Messagerie.
		 */
		class GWDImageModele1 extends WDChampImage
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Tournees.this.getWDFenetreThis());
				super.setQuid(2828076781776689880L);
				super.setChecksum("-1902919183");
				super.setNom("ImageMod\u00e8le1");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(227, 375);
				super.setTailleInitiale(71, 55);
				super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS05060bred.png");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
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
				super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -11.0, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 0, 1), 0, 0, 0, 0);
				activerEcoute();
				terminerInitialisation();
			}
			
			/**
			 * Runs the framework's own click handling first, then opens the project's
			 * FEN_Messagerie window as a child through GWDPBEVCAM.ms_Project.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);
			}
			
			public void activerEcoute()
			{
				// Turns on click listening for this image; the controls whose activerEcoute is
				// left empty define no click handler.
				super.activerEcouteurClic();
			}
		}
		
		// Les sous-objets
		public GWDImageModele1 mWD_ImageModele1 = new GWDImageModele1();
		/**
		 * Both sub-objects are built with the model itself, so they already exist when
		 * initialiserSousObjets initializes and registers them.
		 */
		public GWDnbreNewMail mWD_nbreNewMail = new GWDnbreNewMail();
		
		// Sous-objets
		public void initialiserSousObjets()
		{
			// Each sub-object is first initialized and then added under the same name that its
			// setNom gives it. The image is handled before the label, in the same order as the
			// field declarations.
			super.initialiserSousObjets();
			mWD_ImageModele1.initialiserObjet();
			super.ajouter("ImageMod\u00e8le1", mWD_ImageModele1);
			mWD_nbreNewMail.initialiserObjet();
			super.ajouter("nbreNewMail", mWD_nbreNewMail);
		}
		
		/**
		 * The order inside this method is activerEcoute, then initialiserSousObjets, then
		 * terminerInitialisation, so the image and the label are fully set up before the model
		 * finishes its own initialization.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Tournees.this.getWDFenetreThis());
			super.setQuid(2828076781776034473L);
			super.setChecksum("-1903558630");
			super.setNom("messIco");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNumTab(3);
			super.setEtatInitial(0);
			super.setPositionInitiale(227, 356);
			super.setTailleInitiale(83, 74);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(5, 1000, 1000, 1000, 1000);
			super.setPersistant(false);
			super.setTauxParallaxe(1000, 0);
			super.setCouleurTexteAutomatique(-16777215);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}
		
		/**
		 * Runs the framework's init and then init_Ancestor_1, so the icon's visibility and count
		 * come from the messaging globals as soon as the model starts.
		 */
		public void init()
		{
			super.init();
			init_Ancestor_1();
		}
		
		/**
		 * Visibility follows vWD_icoVisible.getBoolean() and is applied to the object returned by
		 * WDContexte.getMoiMeme(). For example, a false value hides it, and nbreNewMail then takes
		 * vWD_nbreMessNotRead as its value.
		 */
		public void init_Ancestor_1()
		{
			// Visibilité de l'icône et nombre de messages non lus
			WDContexte.getMoiMeme().setVisible(GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
			mWD_nbreNewMail.setValeur(GWDCPgestion_messagerie.vWD_nbreMessNotRead);
		}
		
		/**
		 * Repeats the same two steps as init, so any refresh request for the display reads the
		 * messaging globals again. If the steps change in one place, they must change in both.
		 */
		public void demandeMAJAffichage()
		{
			super.demandeMAJAffichage();
			demandeMAJAffichage_Ancestor_1();
		}
		
		public void demandeMAJAffichage_Ancestor_1()
		{
			// Visibilité de l'icône et nombre de messages non lus
			WDContexte.getMoiMeme().setVisible(GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
			mWD_nbreNewMail.setValeur(GWDCPgestion_messagerie.vWD_nbreMessNotRead);
		}
		
		/**
		 * A press on the model opens the same FEN_Messagerie window that a click on its image
		 * opens.
		 */
		public void appuiSurBoutonGauche()
		{
			super.appuiSurBoutonGauche();
			appuiSurBoutonGauche_Ancestor_1();
		}
		
		public void appuiSurBoutonGauche_Ancestor_1()
		{
			WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);
		}
		
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	
	/**
	 * Repeating zone showing one row for each tournée that is not closed. The WDAttributZR classes
	 * hold per-row values, and each one is tied through setChampAssocie and setProprieteAssocie to
	 * a field's value, colour or visibility. The WDLibelle, WDBouton and WDChampImage classes are
	 * the fields drawn in each row. Rows are only added by fWD_refresh, which supplies one value
	 * per attribute.
	 */
	class GWDZoneRepetee_MOB_UTOURNEE extends WDZoneRepetee
	{
		/**
		 * Attribute with no associated field, so it only holds the row's id. The invoice, start
		 * and finish buttons, the comments image and selectionLigne all pass this attribute object
		 * to their procedures.
		 */
		class GWDidTournee extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("idTourn\u00e9e");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				// Each attribute calls the zone's activerEcoute while it initializes, so the
				// zone's click and selection listeners are switched on once per attribute as well
				// as in the zone's own initialiserObjet.
				GWDZoneRepetee_MOB_UTOURNEE.this.activerEcoute();
				terminerInitialisation();
			}
		}
		
		/**
		 * Sends the row value into the value property of the description label. fWD_refresh fills
		 * it with the description field in upper case.
		 */
		class GWDdescription1 extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("description1");
				super.setChampAssocie(GWDZoneRepetee_MOB_UTOURNEE.this.mWD_description);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_MOB_UTOURNEE.this.activerEcoute();
				terminerInitialisation();
			}
		}
		
		/**
		 * Sends the row value into the value property of the etat label. fWD_refresh fills it with
		 * the text returned by fWD_etatLib.
		 */
		class GWDetat1 extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("etat1");
				super.setChampAssocie(GWDZoneRepetee_MOB_UTOURNEE.this.mWD_etat);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_MOB_UTOURNEE.this.activerEcoute();
				terminerInitialisation();
			}
		}
		
		/**
		 * Also bound to the etat label, but to its colour property. The same label therefore gets
		 * its text from etat1 and its colour from this attribute, which takes the WDCouleurWL
		 * instance filled by fWD_etatColor.
		 */
		class GWDetatColor extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("etatColor");
				super.setChampAssocie(GWDZoneRepetee_MOB_UTOURNEE.this.mWD_etat);
				super.setProprieteAssocie(EWDPropriete.PROP_COULEUR);
				GWDZoneRepetee_MOB_UTOURNEE.this.activerEcoute();
				terminerInitialisation();
			}
		}
		
		/**
		 * Sends the row value into the nbreLivraison label. fWD_refresh fills it with the result
		 * of fWD_getNbreLivraisons for the row id.
		 */
		class GWDnbreLivraison1 extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("nbreLivraison1");
				super.setChampAssocie(GWDZoneRepetee_MOB_UTOURNEE.this.mWD_nbreLivraison);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_MOB_UTOURNEE.this.activerEcoute();
				terminerInitialisation();
			}
		}
		
		/**
		 * Sends the date_liv field into the value of the dateLiv label.
		 */
		class GWDdateLiv1 extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("dateLiv1");
				super.setChampAssocie(GWDZoneRepetee_MOB_UTOURNEE.this.mWD_dateLiv);
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_MOB_UTOURNEE.this.activerEcoute();
				terminerInitialisation();
			}
		}
		
		/**
		 * Like idTournee, this attribute has no associated field. It holds the date_deb field for
		 * the row without displaying it.
		 */
		class GWDdateDeb extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("dateDeb");
				super.setProprieteAssocie(EWDPropriete.PROP_VALEUR);
				GWDZoneRepetee_MOB_UTOURNEE.this.activerEcoute();
				terminerInitialisation();
			}
		}
		
		/**
		 * Controls whether the Commencer button is visible in each row. fWD_refresh sets it to
		 * true only when the record's etat equals vWD_tourneeEtatNonCommencee.
		 */
		class GWDvisuBpStart extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("visuBpStart");
				super.setChampAssocie(GWDZoneRepetee_MOB_UTOURNEE.this.mWD_bpCommencerLaLivraison);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZoneRepetee_MOB_UTOURNEE.this.activerEcoute();
				terminerInitialisation();
			}
		}
		
		/**
		 * Controls whether the Terminer button is visible in each row. fWD_refresh sets it to true
		 * only when the record's etat equals vWD_tourneeEtatOuverte.
		 */
		class GWDvisuBpStop extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("visuBpStop");
				super.setChampAssocie(GWDZoneRepetee_MOB_UTOURNEE.this.mWD_bpTerminerLaLivraison);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZoneRepetee_MOB_UTOURNEE.this.activerEcoute();
				terminerInitialisation();
			}
		}
		
		/**
		 * Controls whether the comments image is visible in each row. It is true when
		 * fWD_commentairesLivraisons returns more than 0 for the row id.
		 */
		class GWDZR_commentaire extends WDAttributZR
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setNom("ZR_commentaire");
				super.setChampAssocie(GWDZoneRepetee_MOB_UTOURNEE.this.mWD_ImageCommentaires);
				super.setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
				GWDZoneRepetee_MOB_UTOURNEE.this.activerEcoute();
				terminerInitialisation();
			}
		}
		
		/**
		 * Fixed image at the top-left corner of each row. Its activerEcoute is empty, so taps on
		 * it get no handler of its own.
		 */
		class GWDImage1 extends WDChampImage
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Tournees.this.getWDFenetreThis());
				super.setQuid(2806193599668019042L);
				super.setChecksum("773949400");
				super.setNom("Image1");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(2, 2);
				super.setTailleInitiale(52, 38);
				super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS204512.png");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(6);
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
				super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 0, 1), 0, 0, 0, 0);
				activerEcoute();
				terminerInitialisation();
			}
			
			public void activerEcoute()
			{
			}
		}
		
		/**
		 * Description label for each row. Its size is set only in appliquerAgencement, so the
		 * width depends on the active layout, and an index outside 0 to 3 leaves it with no
		 * setTailleInitiale call of its own.
		 */
		class GWDdescription extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Tournees.this.getWDFenetreThis());
				super.setQuid(2806104307318105182L);
				super.setChecksum("794096310");
				super.setNom("description");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("description");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(56, 2);
				// The layout is applied right after the position is set and before the remaining
				// properties, using the window's current getIndexAgencement.
				appliquerAgencement(GWDFFEN_Tournees.this.getIndexAgencement());
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(1);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(32768);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				terminerInitialisation();
			}
			
			public void activerEcoute()
			{
			}
			
			/**
			 * The width follows the window layout while the height stays at 38. For example, index
			 * 0 gives 254 by 38 with a font size of -7.0, and index 3 gives 880 by 38 with a font
			 * size of -11.0.
			 */
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				// Suivant l'agencement actif
				switch(nIndiceAgencement)
				{
				case 0 : 
					// Taille et texte libellé
					super.setTailleInitiale(254, 38);
					super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -7.0, 1), 3, 0, 8421504);
					break;
				case 1 : 
					// Taille et texte libellé
					super.setTailleInitiale(525, 38);
					super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -11.0, 1), 3, 0, 8421504);
					break;
				case 2 : 
					// Taille et texte libellé
					super.setTailleInitiale(414, 38);
					super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -7.0, 1), 3, 0, 8421504);
					break;
				case 3 : 
					// Taille et texte libellé
					super.setTailleInitiale(880, 38);
					super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -11.0, 1), 3, 0, 8421504);
					break;
				}
			}
		}
		
		/**
		 * Label that shows the state text. For each row, the etat1 attribute replaces its value
		 * and the etatColor attribute replaces its colour, so the colour given in setStyleLibelle
		 * below is only the starting one.
		 */
		class GWDetat extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Tournees.this.getWDFenetreThis());
				super.setQuid(2806110792861790491L);
				super.setChecksum("937166169");
				super.setNom("etat");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("etat");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(8, 42);
				super.setTailleInitiale(302, 31);
				super.setPlan(0);
				super.setCadrageHorizontal(2);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(2);
				super.setAncrageInitial(8, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				// Here the layout is applied after setPresenceLibelle. Only the font size changes
				// per layout, so the position 8,42 and the size 302 by 31 are the same in all four
				// layouts.
				appliquerAgencement(GWDFFEN_Tournees.this.getIndexAgencement());
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				terminerInitialisation();
			}
			
			public void activerEcoute()
			{
			}
			
			/**
			 * Only the font size varies: -8.0 for indexes 0 and 2, -9.0 for index 1 and -11.0 for
			 * index 3.
			 */
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				// Suivant l'agencement actif
				switch(nIndiceAgencement)
				{
				case 0 : 
					// Texte libellé
					super.setStyleLibelle(15963681, -1, creerPolice_GEN("Roboto", -8.0, 1), 3, 0, 8421504);
					break;
				case 1 : 
					// Texte libellé
					super.setStyleLibelle(15963681, -1, creerPolice_GEN("Roboto", -9.0, 1), 3, 0, 8421504);
					break;
				case 2 : 
					// Texte libellé
					super.setStyleLibelle(15963681, -1, creerPolice_GEN("Roboto", -8.0, 1), 3, 0, 8421504);
					break;
				case 3 : 
					// Texte libellé
					super.setStyleLibelle(15963681, -1, creerPolice_GEN("Roboto", -11.0, 1), 3, 0, 8421504);
					break;
				}
			}
		}
		
		/**
		 * Count label filled by the nbreLivraison1 attribute. Unlike the other labels, it uses
		 * input type 1 with the mask "9 999 999 999", and its size of 93 by 54 is the same in
		 * every layout.
		 */
		class GWDnbreLivraison extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Tournees.this.getWDFenetreThis());
				super.setQuid(2806121710801156021L);
				super.setChecksum("1069667809");
				super.setNom("nbreLivraison");
				super.setType(3);
				super.setTypeSaisie(1);
				super.setMasqueSaisie(new WDChaineU("9 999 999 999"));
				super.setLibelle("99");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(2, 88);
				super.setTailleInitiale(93, 54);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(3);
				super.setAncrageInitial(1, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -13.0, 1), 3, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				terminerInitialisation();
			}
			
			public void activerEcoute()
			{
			}
		}
		
		/**
		 * Fixed caption "livraison(s)" placed under the count. No attribute is bound to it, so its
		 * text never changes from row to row.
		 */
		class GWDlivraison_s extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Tournees.this.getWDFenetreThis());
				super.setQuid(2806128359518705174L);
				super.setChecksum("1177844302");
				super.setNom("livraison_s");
				super.setType(3);
				super.setTypeSaisie(0);
				super.setMasqueSaisie(new WDChaineU("0"));
				super.setLibelle("livraison(s)");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(2, 133);
				super.setTailleInitiale(93, 21);
				super.setPlan(0);
				super.setCadrageHorizontal(1);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(4);
				super.setAncrageInitial(1, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				super.setStyleLibelle(2236962, -1, creerPolice_GEN("Roboto", -8.0, 0), 3, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				terminerInitialisation();
			}
			
			public void activerEcoute()
			{
			}
		}
		
		/**
		 * Date label filled from date_liv through dateLiv1. It uses input type 2, stores the date
		 * in the AAAAMMJJ form and displays it with the system mask.
		 */
		class GWDdateLiv extends WDLibelle
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Tournees.this.getWDFenetreThis());
				super.setQuid(2806132749032534488L);
				super.setChecksum("1235098126");
				super.setNom("dateLiv");
				super.setType(3);
				super.setTypeSaisie(2);
				// The stored format is set before the display mask, so row values are read in
				// AAAAMMJJ form and then formatted with UseSystemMask.
				super.setFormatMemorise("AAAAMMJJ");
				super.setMasqueSaisie(new WDChaineU("UseSystemMask"));
				super.setLibelle("etat");
				super.setNote("", "");
				super.setEtatInitial(0);
				super.setPositionInitiale(8, 48);
				super.setTailleInitiale(170, 31);
				super.setPlan(0);
				super.setCadrageHorizontal(0);
				super.setCadrageVertical(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(5);
				super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
				super.setEllipse(0);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(true);
				appliquerAgencement(GWDFFEN_Tournees.this.getIndexAgencement());
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 1, 1), 0, 0, 0, 0);
				activerEcoute();
				terminerInitialisation();
			}
			
			public void activerEcoute()
			{
			}
			
			/**
			 * Only the font size changes: -5.0 for index 0, -8.0 for index 2 and -11.0 for indexes
			 * 1 and 3.
			 */
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				// Suivant l'agencement actif
				switch(nIndiceAgencement)
				{
				case 0 : 
					// Texte libellé
					super.setStyleLibelle(3158064, -1, creerPolice_GEN("Roboto", -5.0, 0), 3, 0, 8421504);
					break;
				case 1 : 
					// Texte libellé
					super.setStyleLibelle(3158064, -1, creerPolice_GEN("Roboto", -11.0, 0), 3, 0, 8421504);
					break;
				case 2 : 
					// Texte libellé
					super.setStyleLibelle(3158064, -1, creerPolice_GEN("Roboto", -8.0, 0), 3, 0, 8421504);
					break;
				case 3 : 
					// Texte libellé
					super.setStyleLibelle(3158064, -1, creerPolice_GEN("Roboto", -11.0, 0), 3, 0, 8421504);
					break;
				}
			}
		}
		
		/**
		 * Invoice button in each row. It is always visible, because no attribute controls its
		 * visibility.
		 */
		class GWDbpListeFacture extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Tournees.this.getWDFenetreThis());
				super.setQuid(2818013311561989764L);
				super.setChecksum("1326783953");
				super.setNom("bpListeFacture");
				super.setType(4);
				super.setLibelle("Liste facture(s)");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setNavigable(true);
				super.setEtatInitial(0);
				appliquerAgencement(GWDFFEN_Tournees.this.getIndexAgencement());
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(7);
				super.setAncrageInitial(1, 1000, 1000, 1000, 1000);
				super.setNumTab(2);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("", 0, 2, 1, null, null, null);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
				super.setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 10, 10, 10, 10);
				super.setImageFond("", 1, 0, 1, 1);
				activerEcoute();
				terminerInitialisation();
			}
			
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
			
			/**
			 * Passes the row's idTournee attribute to GWDCPgestion_tournee.fWD_openFactures.
			 * Unlike the start and finish buttons, it does not call fWD_refresh afterwards, so the
			 * list is left as it is.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Appel de la procédure
				GWDCPgestion_tournee.fWD_openFactures(GWDZoneRepetee_MOB_UTOURNEE.this.mWD_idTournee);
			}
			
			/**
			 * The position stays at 98,112 in every layout and only the size and font change. For
			 * example, index 0 gives 82 by 30 with a font size of -5.0, and indexes 1 and 3 give
			 * 160 by 41.
			 */
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				// Suivant l'agencement actif
				switch(nIndiceAgencement)
				{
				case 0 : 
					// Position et taille
					super.setPositionInitiale(98, 112);
					super.setTailleInitiale(82, 30);
					// Texte libellé au repos, au survol, enfoncé
					super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -5.0, 1), 0, 8421504);
					super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -5.0, 1), 0, 8421504);
					super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -5.0, 1), 0, 8421504);
					break;
				case 1 : 
					// Position et taille
					super.setPositionInitiale(98, 112);
					super.setTailleInitiale(160, 41);
					// Texte libellé au repos, au survol, enfoncé
					super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					break;
				case 2 : 
					// Position et taille
					super.setPositionInitiale(98, 112);
					super.setTailleInitiale(160, 40);
					// Texte libellé au repos, au survol, enfoncé
					super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					break;
				case 3 : 
					// Position et taille
					super.setPositionInitiale(98, 112);
					super.setTailleInitiale(160, 41);
					// Texte libellé au repos, au survol, enfoncé
					super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					break;
				}
			}
		}
		
		/**
		 * Finish button in each row. Its visibility comes from the visuBpStop attribute, so it
		 * only shows for records whose etat matched vWD_tourneeEtatOuverte during the last
		 * fWD_refresh.
		 */
		class GWDbpTerminerLaLivraison extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Tournees.this.getWDFenetreThis());
				super.setQuid(2818406129000438859L);
				super.setChecksum("1056432348");
				super.setNom("bpTerminerLaLivraison");
				super.setType(4);
				super.setLibelle("Terminer");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setNavigable(true);
				super.setEtatInitial(0);
				appliquerAgencement(GWDFFEN_Tournees.this.getIndexAgencement());
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(8);
				super.setAncrageInitial(5, 1000, 1000, 1000, 1000);
				super.setNumTab(3);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("", 0, 2, 1, null, null, null);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
				super.setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 10, 10, 10, 10);
				super.setImageFond("", 1, 0, 1, 1);
				activerEcoute();
				terminerInitialisation();
			}
			
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
			
			/**
			 * Passes the row's idTournee to GWDCPgestion_tournee.fWD_terminer, then rebuilds the
			 * whole list. Because the refresh runs after the call returns, every row and its
			 * button flags are computed again from mob_utournee.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Appel de la procédure
				GWDCPgestion_tournee.fWD_terminer(GWDZoneRepetee_MOB_UTOURNEE.this.mWD_idTournee);
				// Rafraîchissement de la liste
				GWDFFEN_Tournees.this.fWD_refresh();
			}
			
			/**
			 * The button moves right on wider layouts. Index 0 places it at 219,112 with a size of
			 * 90 by 30, and index 3 places it at 776,112 with a size of 160 by 44.
			 */
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				// Suivant l'agencement actif
				switch(nIndiceAgencement)
				{
				case 0 : 
					// Position et taille
					super.setPositionInitiale(219, 112);
					super.setTailleInitiale(90, 30);
					// Texte libellé au repos, au survol, enfoncé
					super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -5.0, 1), 0, 8421504);
					super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -5.0, 1), 0, 8421504);
					super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -5.0, 1), 0, 8421504);
					break;
				case 1 : 
					// Position et taille
					super.setPositionInitiale(421, 112);
					super.setTailleInitiale(160, 44);
					// Texte libellé au repos, au survol, enfoncé
					super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					break;
				case 2 : 
					// Position et taille
					super.setPositionInitiale(309, 112);
					super.setTailleInitiale(160, 40);
					// Texte libellé au repos, au survol, enfoncé
					super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					break;
				case 3 : 
					// Position et taille
					super.setPositionInitiale(776, 112);
					super.setTailleInitiale(160, 44);
					// Texte libellé au repos, au survol, enfoncé
					super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					break;
				}
			}
		}
		
		/**
		 * Start button in each row. Its visibility comes from visuBpStart, set when etat equals
		 * vWD_tourneeEtatNonCommencee. It sits almost on top of the finish button: y is 110 here
		 * and 112 there.
		 */
		class GWDbpCommencerLaLivraison extends WDBouton
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Tournees.this.getWDFenetreThis());
				super.setQuid(2818406399584292953L);
				super.setChecksum("1057346857");
				super.setNom("bpCommencerLaLivraison");
				super.setType(4);
				super.setLibelle("Commencer");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setNavigable(true);
				super.setEtatInitial(0);
				appliquerAgencement(GWDFFEN_Tournees.this.getIndexAgencement());
				super.setPlan(0);
				super.setImageEtat(1);
				super.setImageFondEtat(1);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(9);
				super.setAncrageInitial(5, 1000, 1000, 1000, 1000);
				super.setNumTab(1);
				super.setLettreAppel(65535);
				super.setTypeBouton(0);
				super.setTypeActionPredefinie(0);
				super.setBoutonOnOff(false);
				super.setTauxParallaxe(0, 0);
				super.setLibelleVAlign(1);
				super.setLibelleHAlign(1);
				super.setPresenceLibelle(true);
				super.setImage("", 0, 2, 1, null, null, null);
				super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
				super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
				super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, -167772160, 0, -234881024, 4, 4, 1, 1));
				super.setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 10, 10, 10, 10);
				super.setImageFond("", 1, 0, 1, 1);
				activerEcoute();
				terminerInitialisation();
			}
			
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
			
			/**
			 * Passes the row's idTournee to GWDCPgestion_tournee.fWD_demarrer, then calls
			 * fWD_refresh, so the button flags and the state text are read again from the file.
			 */
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Appel de la procédure
				GWDCPgestion_tournee.fWD_demarrer(GWDZoneRepetee_MOB_UTOURNEE.this.mWD_idTournee);
				// Rafraîchissement de la liste
				GWDFFEN_Tournees.this.fWD_refresh();
			}
			
			/**
			 * The x positions match those of the finish button in each layout (219, 421, 309 and
			 * 776), and only y differs, 110 here against 112 there.
			 */
			public void appliquerAgencement(int nIndiceAgencement)
			{
				super.appliquerAgencement(nIndiceAgencement);
				// Suivant l'agencement actif
				switch(nIndiceAgencement)
				{
				case 0 : 
					// Position et taille
					super.setPositionInitiale(219, 110);
					super.setTailleInitiale(90, 30);
					// Texte libellé au repos, au survol, enfoncé
					super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -5.0, 1), 0, 8421504);
					super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -5.0, 1), 0, 8421504);
					super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -5.0, 1), 0, 8421504);
					break;
				case 1 : 
					// Position et taille
					super.setPositionInitiale(421, 110);
					super.setTailleInitiale(160, 44);
					// Texte libellé au repos, au survol, enfoncé
					super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					break;
				case 2 : 
					// Position et taille
					super.setPositionInitiale(309, 110);
					super.setTailleInitiale(160, 40);
					// Texte libellé au repos, au survol, enfoncé
					super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					break;
				case 3 : 
					// Position et taille
					super.setPositionInitiale(776, 110);
					super.setTailleInitiale(160, 44);
					// Texte libellé au repos, au survol, enfoncé
					super.setStyleLibelleRepos(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					super.setStyleLibelleSurvol(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					super.setStyleLibelleEnfonce(0, creerPolice_GEN("Roboto", -8.0, 1), 0, 8421504);
					break;
				}
			}
		}
		
		/**
		 * Comments image in each row. The ZR_commentaire attribute shows it only when the row has
		 * comments, and a click opens the comments view for that row.
		 */
		class GWDImageCommentaires extends WDChampImage
		{
			public void initialiserObjet()
			{
				super.initialiserObjet();
				super.setFenetre(GWDFFEN_Tournees.this.getWDFenetreThis());
				super.setQuid(2926676379329071956L);
				super.setChecksum("1393376829");
				super.setNom("ImageCommentaires");
				super.setType(30001);
				super.setLibelle("");
				super.setMenuContextuelSysteme();
				super.setNote("", "");
				super.setNavigable(false);
				super.setEtatInitial(0);
				super.setPositionInitiale(259, 54);
				super.setTailleInitiale(49, 40);
				super.setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\chat.png");
				super.setPlan(0);
				super.setTailleMin(0, 0);
				super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
				super.setVisibleInitial(true);
				super.setAltitude(10);
				super.setAncrageInitial(4, 1000, 1000, 1000, 1000);
				super.setTransparence(1);
				super.setParamImage(1, 0, true, 100);
				super.setSymetrie(0);
				super.setZoneClicage(true);
				super.setPCodeMultitouch(false);
				super.setChargementEnTacheDeFond(false);
				super.setOrientationExif(false);
				super.setParamAnimation(1, 1, false, 300, true, false);
				super.setAnimationInitiale(false);
				super.setTauxParallaxe(0, 0);
				super.setPresenceLibelle(false);
				super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
				super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 4, 4, 0, 1), 0, 0, 0, 0);
				activerEcoute();
				terminerInitialisation();
			}
			
			public void activerEcoute()
			{
				super.activerEcouteurClic();
			}
			
			public void clicSurBoutonGauche()
			{
				super.clicSurBoutonGauche();
				// Opens SousVue_Commentaires as a child window with three parameters: the row's
				// idTournee attribute, the integer 0, and the window name "FEN_Tournées" as a
				// string.
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_SousVue_Commentaires, new WDObjet[] { GWDZoneRepetee_MOB_UTOURNEE.this.mWD_idTournee, new WDEntier(0), new WDChaineU("FEN_Tourn\u00e9es") });
			}
		}
		
		// Les sous-objets
		public GWDidTournee mWD_idTournee = new GWDidTournee();
		/**
		 * All these sub-objects are created with the zone, before initialiserSousObjets runs. This
		 * is why attributes such as description1 can bind to field objects like mWD_description
		 * that are declared further down and only initialized after them.
		 */
		public GWDdescription1 mWD_description1 = new GWDdescription1();
		public GWDetat1 mWD_etat1 = new GWDetat1();
		public GWDetatColor mWD_etatColor = new GWDetatColor();
		public GWDnbreLivraison1 mWD_nbreLivraison1 = new GWDnbreLivraison1();
		public GWDdateLiv1 mWD_dateLiv1 = new GWDdateLiv1();
		public GWDdateDeb mWD_dateDeb = new GWDdateDeb();
		public GWDvisuBpStart mWD_visuBpStart = new GWDvisuBpStart();
		public GWDvisuBpStop mWD_visuBpStop = new GWDvisuBpStop();
		public GWDZR_commentaire mWD_ZR_commentaire = new GWDZR_commentaire();
		public GWDdescription mWD_description = new GWDdescription();
		public GWDetat mWD_etat = new GWDetat();
		public GWDnbreLivraison mWD_nbreLivraison = new GWDnbreLivraison();
		public GWDlivraison_s mWD_livraison_s = new GWDlivraison_s();
		public GWDdateLiv mWD_dateLiv = new GWDdateLiv();
		public GWDImage1 mWD_Image1 = new GWDImage1();
		public GWDbpListeFacture mWD_bpListeFacture = new GWDbpListeFacture();
		public GWDbpTerminerLaLivraison mWD_bpTerminerLaLivraison = new GWDbpTerminerLaLivraison();
		public GWDbpCommencerLaLivraison mWD_bpCommencerLaLivraison = new GWDbpCommencerLaLivraison();
		public GWDImageCommentaires mWD_ImageCommentaires = new GWDImageCommentaires();
		
		// Sous-objets
		public void initialiserSousObjets()
		{
			// The attributes are registered first, in the same order as the ten values of the
			// array that fWD_refresh passes to zoneRepeteeAjouteLigne (id, description, state
			// text, state colour, count, date_liv, date_deb, start flag, stop flag, comments
			// flag). Adding or moving an attribute means changing both lists together.
			super.initialiserSousObjets();
			mWD_idTournee.initialiserObjet();
			super.ajouterAttributZR(mWD_idTournee);
			mWD_description1.initialiserObjet();
			super.ajouterAttributZR(mWD_description1);
			mWD_etat1.initialiserObjet();
			super.ajouterAttributZR(mWD_etat1);
			mWD_etatColor.initialiserObjet();
			super.ajouterAttributZR(mWD_etatColor);
			mWD_nbreLivraison1.initialiserObjet();
			super.ajouterAttributZR(mWD_nbreLivraison1);
			mWD_dateLiv1.initialiserObjet();
			super.ajouterAttributZR(mWD_dateLiv1);
			mWD_dateDeb.initialiserObjet();
			super.ajouterAttributZR(mWD_dateDeb);
			mWD_visuBpStart.initialiserObjet();
			super.ajouterAttributZR(mWD_visuBpStart);
			mWD_visuBpStop.initialiserObjet();
			super.ajouterAttributZR(mWD_visuBpStop);
			mWD_ZR_commentaire.initialiserObjet();
			super.ajouterAttributZR(mWD_ZR_commentaire);
			mWD_description.initialiserObjet();
			// Fields are registered through ajouterChamp under the same names their setNom uses,
			// after every attribute is registered.
			super.ajouterChamp("description", mWD_description);
			mWD_etat.initialiserObjet();
			super.ajouterChamp("etat", mWD_etat);
			mWD_nbreLivraison.initialiserObjet();
			super.ajouterChamp("nbreLivraison", mWD_nbreLivraison);
			mWD_livraison_s.initialiserObjet();
			super.ajouterChamp("livraison_s", mWD_livraison_s);
			mWD_dateLiv.initialiserObjet();
			super.ajouterChamp("dateLiv", mWD_dateLiv);
			mWD_Image1.initialiserObjet();
			super.ajouterChamp("Image1", mWD_Image1);
			mWD_bpListeFacture.initialiserObjet();
			super.ajouterChamp("bpListeFacture", mWD_bpListeFacture);
			mWD_bpTerminerLaLivraison.initialiserObjet();
			super.ajouterChamp("bpTerminerLaLivraison", mWD_bpTerminerLaLivraison);
			mWD_bpCommencerLaLivraison.initialiserObjet();
			super.ajouterChamp("bpCommencerLaLivraison", mWD_bpCommencerLaLivraison);
			mWD_ImageCommentaires.initialiserObjet();
			super.ajouterChamp("ImageCommentaires", mWD_ImageCommentaires);
			// creerAttributAuto runs last, once all explicit attributes and fields have been
			// registered.
			creerAttributAuto();
		}
		
		/**
		 * The zone follows the same sequence as the other controls: fixed properties, then
		 * activerEcoute, then initialiserSousObjets, then terminerInitialisation. Its rows
		 * therefore have their attributes and fields before it finishes initializing.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Tournees.this.getWDFenetreThis());
			super.setRectCompPrincipal(0, 0, 316, 156);
			super.setQuid(2801984145439561445L);
			super.setChecksum("1041658385");
			super.setNom("ZoneR\u00e9p\u00e9t\u00e9e_MOB_UTOURNEE");
			super.setType(30);
			super.setLibelle("Zone r\u00e9p\u00e9t\u00e9e");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The layout is applied early in this method. It sets the zone's position, size,
			// anchoring and label style, and the setters that follow do not change any of these.
			appliquerAgencement(GWDFFEN_Tournees.this.getIndexAgencement());
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setNumTab(1);
			super.setModeAscenseur(1, 1);
			super.setModeSelection(99);
			super.setSaisieEnCascade(false);
			super.setLettreAppel(65535);
			super.setEnregistrementSortieLigne(true);
			super.setPersistant(false);
			super.setParamAffichage(0, 1, 313, 156);
			super.setBtnEnrouleDeroule(true);
			super.setScrollRapide(false, null);
			super.setDeplacementParDnd(0);
			super.setSwipe(0, "", false, false, "", false, false);
			super.setRecyclageChamp(true);
			super.setTauxParallaxe(0, 0);
			super.setPresenceLibelle(false);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 4, 4, 1, 1), 0, 0, 0, 0);
			super.setStyleSeparateurVerticaux(false, -1);
			super.setStyleSeparateurHorizontaux(0, -159383552);
			super.setDessinerLigneVide(false);
			super.setPullToRefresh("");
			super.setCouleurCellule(15790320, 16777215, 2171169, 16098626);
			super.setImagePlusMoins("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_");
			activerEcoute();
			initialiserSousObjets();
			terminerInitialisation();
		}
		
		/**
		 * In every layout the zone sits at 2,2 and is 4 smaller than the window in each direction.
		 * For example, index 0 gives 316 by 428 inside a window of 320 by 432, which leaves a
		 * margin of 2 on every side, and index 3 gives 944 by 477 inside 948 by 481.
		 */
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			// Suivant l'agencement actif
			switch(nIndiceAgencement)
			{
			case 0 : 
				// Position et taille
				super.setPositionInitiale(2, 2);
				super.setTailleInitiale(316, 428);
				// Ancrages
				super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
				// Texte libellé
				super.setStyleLibelle(2171169, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
				break;
			case 1 : 
				// Position et taille
				super.setPositionInitiale(2, 2);
				super.setTailleInitiale(589, 832);
				// Ancrages
				super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
				// Texte libellé
				super.setStyleLibelle(2171169, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
				break;
			case 2 : 
				// Position et taille
				super.setPositionInitiale(2, 2);
				super.setTailleInitiale(476, 268);
				// Ancrages
				super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
				// Texte libellé
				super.setStyleLibelle(2171169, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
				break;
			case 3 : 
				// Position et taille
				super.setPositionInitiale(2, 2);
				super.setTailleInitiale(944, 477);
				// Ancrages
				super.setAncrageInitial(10, 1000, 1000, 1000, 1000);
				// Texte libellé
				super.setStyleLibelle(2171169, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
				break;
			}
		}
		
		/**
		 * Click listening serves appuiSurBoutonGauche and selection listening serves
		 * selectionLigne. Every attribute's initialiserObjet also calls this method.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
			super.activerEcouteurSelection();
		}
		
		public void selectionLigne()
		{
			// The framework's own selection handling runs first. The idTournee attribute object is
			// then passed to GWDCPgestion_tournee.fWD_openLivraisons.
			super.selectionLigne();
			// Ouverture des livraisons de la tournée sélectionnée
			GWDCPgestion_tournee.fWD_openLivraisons(mWD_idTournee);
		}
		
		/**
		 * Pull-to-refresh handler. It rebuilds the list through fWD_refresh and returns a WDVoid
		 * named after the method, since the handler produces no value.
		 */
		public WDObjet raffraichissementPTR()
		{
			super.raffraichissementPTR();
			// Appel de la procédure
			GWDFFEN_Tournees.this.fWD_refresh();
			
			return new WDVoid("raffraichissementPTR");
		}
		
		public void appuiSurBoutonGauche()
		{
			// Sends the press on to fWD_tap of the project's vWD_Activity, checked against
			// GWDCCLactivity. The window's own press handler and the return button's double tap do
			// the same.
			super.appuiSurBoutonGauche();
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}
	}
	
	/**
	 * Button labelled "Bouton" at position 151,964. Its activerEcoute is empty and it overrides no
	 * event method, so pressing it runs nothing from this window's code.
	 */
	class GWDBTN_SansNom2 extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Tournees.this.getWDFenetreThis());
			super.setQuid(2793238630083410886L);
			super.setChecksum("1170790050");
			super.setNom("BTN_SansNom2");
			super.setType(4);
			super.setLibelle("Bouton");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(151, 964);
			super.setTailleInitiale(160, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(4);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 10, 10, 10, 10);
			super.setImageFond("C:\\WinDev Mobile 21\\Personnel\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		
		public void activerEcoute()
		{
		}
	}
	
	/**
	 * Return button. A single click opens FEN_Dashboard only when backOk is true, and a double tap
	 * sends the tap on to fWD_tap on the activity.
	 */
	class GWDBTN_retour extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Tournees.this.getWDFenetreThis());
			super.setQuid(2793238630083345350L);
			super.setChecksum("1170724514");
			super.setNom("BTN_retour");
			super.setType(4);
			super.setLibelle("retour");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The button starts at a negative x position of -222, and no layout code moves it.
			super.setPositionInitiale(-222, 58);
			super.setTailleInitiale(160, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000);
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(3);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(1);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 2, 1, null, null, null);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.0, 0), 0, 8421504);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2, 15963681, 7542272, 15963681, 4, 4, 1, 1));
			super.setImageFond9Images(new int[] { 1, 2, 1, 2, 2, 2, 1, 2, 1 }, 10, 10, 10, 10);
			super.setImageFond("C:\\WinDev Mobile 21\\Personnel\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10", 1, 0, 1, 1);
			activerEcoute();
			terminerInitialisation();
		}
		
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Retour au tableau de bord une fois la liste chargée
			if(GWDFFEN_Tournees.this.vWD_backOk.getBoolean())
			{
				WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Dashboard);
			}
		}
		
		public void doubleClicSurBoutonGauche()
		{
			super.doubleClicSurBoutonGauche();
			// A double tap ends up in the same fWD_tap call as a press on the window or on the
			// repeating zone.
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}
		
		public void activerEcoute()
		{
			// Click listening serves clicSurBoutonGauche and double-tap listening serves
			// doubleClicSurBoutonGauche. Both are needed because the button reacts to both
			// gestures.
			super.activerEcouteurClic();
			super.activerEcouteurDoubleTape();
		}
	}
	
	/**
	 * Activity bound to this window. Because it is a static class with no enclosing window
	 * instance, it finds the window through the project object at
	 * GWDPBEVCAM.ms_Project.mWD_FEN_Tournees.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			return GWDPBEVCAM.ms_Project.mWD_FEN_Tournees;
		}
		
	}
	
	// Déclaration des procédures de la fenêtre
	public void fWD_refresh()
	{
		// Rebuilds the list of tournées. initExecProcLocale is paired with finExecProcLocale in
		// the outer finally block, so that call runs even when the walk through the file throws.
		// The rest of the method clears backOk, empties the zone, adds one row for each record
		// that is not closed, then sets backOk to true and hides the hourglass.
		initExecProcLocale("refresh");
		try
		{
			// Déclaration des variables locales
			WDObjet vWD_nIndice = new WDEntier();
			// These locals are created once per call and given new values for each record before
			// they go into the row array. vWD_maTou_etatCol starts unallocated and gets its
			// WDCouleurWL instance just before the zone is emptied.
			WDObjet vWD_visuBpStartTournee = new WDBooleen();
			WDObjet vWD_visuBpStopTournee = new WDBooleen();
			WDObjet vWD_maTou_etatLib = new WDChaineU();
			WDObjet vWD_maTou_etatCol = WDVarNonAllouee.ref;
			WDObjet vWD_maTou_nbreLiv = new WDEntier();
			WDObjet vWD_commentaires = new WDBooleen();
			// Clearing backOk first makes the return button ignore clicks while the list is being
			// rebuilt.
			vWD_backOk.setValeur(false);	
			// Shows the hourglass. It is switched off only by the sablier(false) call after the
			// walk has finished.
			WDAPIDivers.sablier(true);
			// fichierVersEcran runs before the zone is emptied and before the file walk starts.
			WDAPIFenetre.fichierVersEcran();
			vWD_maTou_etatCol = new WDInstance(new WDCouleurWL());
			// Removes every existing row, so rows added by an earlier refresh (from focus,
			// pull-to-refresh or a button) are not kept alongside the rows built now.
			WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZoneRepetee_MOB_UTOURNEE);
			// Parcours des tournées triées par date de livraison
			IWDParcours parcours1 = null;
			try
			{
				// Opens a walk over mob_utournee along its date_liv key, with true as the third
				// argument. The walk object is kept in parcours1 so the finally block can end it.
				parcours1 = WDParcoursFichier.pourTout(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee"), WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("date_liv"), true);
				while(parcours1.testParcours())
				{
					// The start flag, the stop flag and the comments flag are computed for every
					// record, including closed records that the test below skips.
					vWD_visuBpStartTournee.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("etat").opEgal(GWDCPgestion_tournee.vWD_tourneeEtatNonCommencee));
					vWD_visuBpStopTournee.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("etat").opEgal(GWDCPgestion_tournee.vWD_tourneeEtatOuverte));
					// fWD_commentairesLivraisons is called with the record id, the integer 0 and
					// true, and the flag is true when the result is above 0. For example, a result
					// of 0 hides the comments image and a result of 3 shows it.
					vWD_commentaires.setValeur(GWDCPgestion_tournee.fWD_commentairesLivraisons(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("id"), new WDEntier(0), new WDBooleen(true)).opSup(0));
					// Les tournées fermées ne sont pas affichées
					if(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("etat").opDiff(GWDCPgestion_tournee.vWD_tourneeEtatFermee))
					{
						// The state text, the state colour and the delivery count are computed
						// only for records that pass the not-closed test, since only those records
						// get a row.
						vWD_maTou_etatLib.setValeur(GWDCPgestion_tournee.fWD_etatLib(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("etat")));
						vWD_maTou_etatCol.setValeur(GWDCPgestion_tournee.fWD_etatColor(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("etat")));
						vWD_maTou_nbreLiv.setValeur(GWDCPgestion_tournee.fWD_getNbreLivraisons(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("id")));
						// The ten values match the ten attributes in registration order. For
						// example, three records whose etat values are
						// vWD_tourneeEtatNonCommencee, vWD_tourneeEtatOuverte and
						// vWD_tourneeEtatFermee give two rows: the first shows Commencer, the
						// second shows Terminer, and the closed record gets no row.
						vWD_nIndice.setValeur(WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZoneRepetee_MOB_UTOURNEE, new WDObjet[] { WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("id"), WDAPIChaine.majuscule(WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("description")), vWD_maTou_etatLib, vWD_maTou_etatCol, vWD_maTou_nbreLiv, WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("date_liv"), WDAPIHF.getFichierSansCasseNiAccent("mob_utournee").getRubriqueSansCasseNiAccent("date_deb"), vWD_visuBpStartTournee, vWD_visuBpStopTournee, vWD_commentaires }));
					}
				}
			}
			finally
			{
				// finParcours runs whether the loop ends normally or throws. The null check covers
				// a failure inside pourTout, which happens before parcours1 is assigned.
				if(parcours1 != null)
					parcours1.finParcours();
			}
			// backOk becomes true only after the walk has completed without throwing, and only
			// then does the return button open the dashboard.
			vWD_backOk.setValeur(true);	
			WDAPIDivers.sablier(false);
		}
		finally
		{
			// Closes the local procedure context opened by initExecProcLocale, on every exit path.
			finExecProcLocale();
		}
	}
	
	
	// Déclaration des variables globales de la fenêtre
	public void declarerGlobale(WDObjet[] tabParam)
	{
		// After the framework's own declarations, backOk changes from WDVarNonAllouee.ref to a
		// real WDBooleen and is registered as a window global under the name "backOk".
		super.declarerGlobale(tabParam);
		// Déclaration de la variable globale : backOk
		vWD_backOk = new WDBooleen();
		super.ajouterVariableGlobale("backOk", vWD_backOk) ;
		
	}
	
	public void fermetureFenetre()
	{
		// Closing the window adds nothing to the framework's own handling.
		super.fermetureFenetre();
	}
	
	public void appuiSurBoutonGauche()
	{
		super.appuiSurBoutonGauche();
		// A press on the window background is sent on to fWD_tap of the project's vWD_Activity,
		// checked against GWDCCLactivity.
		GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
	}


	public void priseDeFocus()
	{
		// Each time the window takes focus, it first runs treatment 14 on the message icon and
		// then rebuilds the list. Returning from the messaging, invoices or comments windows
		// therefore refreshes both the icon and the rows.
		super.priseDeFocus();
		WDAPIVM.executeTraitement(mWD_messIco,14);
		fWD_refresh();
	}

	
	// Mode d'affichage (vidéo / logique)
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	

	public void activerEcoute()
	{
		// Click listening serves appuiSurBoutonGauche and focus listening serves priseDeFocus,
		// which is where the list is rebuilt when the window takes focus.
		super.activerEcouteurClic();
		super.activerEcouteurFocus();
	}
	
	protected void creerChamps()
	{
		// Only constructs the six top-level controls. initialiserObjet calls initialiserObjet on
		// each of these fields, so it relies on this method having run first.
		mWD_BTN_retour = new GWDBTN_retour();
		mWD_BTN_SansNom2 = new GWDBTN_SansNom2();
		mWD_ZoneRepetee_MOB_UTOURNEE = new GWDZoneRepetee_MOB_UTOURNEE();
		mWD_messIco = new GWDmessIco();
		mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
		mWD_FEN_Tournees_LeftSliding = new GWDFEN_Tournees_LeftSliding();
	}
	
	
	// Mode de la barre d'action présente dans la fenêtre
	public int getModeActionBar()
	{
		return 1;
	}
	
	// Détermine si la fenêtre est maximisée
	public boolean isMaximisee()
	{
		return true;
	}
	
	public boolean isAvecBarreDeTitre()
	{
		return true;
	}
	
	// Mode de la barre système
	public int getModeBarreSysteme()
	{
		return 0;
	}
	
	// Retourne si l'ascenseur se met à jour automatiquement ou non
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}
	
	// Retourne si la fenêtre utilise un thème sombre
	public boolean isThemeDark()
	{
		return false;
	}
	
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	
	public void initialiserObjet()
	{
		// Declares four layouts. The window's appliquerAgencement maps them in declaration order
		// to indexes 0 to 3: the sizes 320 by 432, 593 by 836, 480 by 272 and 948 by 481 given
		// here are the same ones used in cases 0 to 3.
		declarerAgencement(64, 320, 432, 320, 480, 160, 0);
		declarerAgencement(64, 593, 836, 800, 1280, 216, 0);
		declarerAgencement(64, 480, 272, 320, 480, 160, 1);
		declarerAgencement(64, 948, 481, 800, 1280, 216, 1);
		super.setQuid(2793238630083279814L);
		super.setChecksum("1175297163");
		super.setNom("FEN_Tourn\u00e9es");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0, 0);
		// The layouts are declared before this point, so getIndexAgencement is read here, and
		// later in every child control, with all four layouts already known.
		setAgencementEnEdition(0);
		appliquerAgencement(getIndexAgencement());
		super.setTitre("Tourn\u00e9es");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(-1);
		super.setImageFond("", 1, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		// Window listeners are turned on before any child control is initialized and added.
		activerEcoute();
		// Children are initialized and then added under their names. The action bar and the
		// sliding menu are added last through their own methods, ajouterActionBar and
		// ajouterSlidingMenu.
		mWD_BTN_retour.initialiserObjet();
		super.ajouter("BTN_retour", mWD_BTN_retour);
		mWD_BTN_SansNom2.initialiserObjet();
		super.ajouter("BTN_SansNom2", mWD_BTN_SansNom2);
		mWD_ZoneRepetee_MOB_UTOURNEE.initialiserObjet();
		super.ajouter("ZoneR\u00e9p\u00e9t\u00e9e_MOB_UTOURNEE", mWD_ZoneRepetee_MOB_UTOURNEE);
		mWD_messIco.initialiserObjet();
		super.ajouter("messIco", mWD_messIco);
		mWD_ACTB_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ACTB_ActionBar);
		mWD_FEN_Tournees_LeftSliding.initialiserObjet();
		super.ajouterSlidingMenu(mWD_FEN_Tournees_LeftSliding, 0);
		terminerInitialisation();
	}
	
	public void appliquerAgencement(int nIndiceAgencement)
	{
		// Only the window size changes between layouts. For example, index 2 gives 480 by 272, and
		// an index outside 0 to 3 leaves only the framework's handling from
		// super.appliquerAgencement.
		super.appliquerAgencement(nIndiceAgencement);
		switch(nIndiceAgencement)
		{
		
		case 0 : 
			// Position et taille
			super.setTailleInitiale(320, 432);
			break;
		case 1 : 
			// Position et taille
			super.setTailleInitiale(593, 836);
			break;
		case 2 : 
			// Position et taille
			super.setTailleInitiale(480, 272);
			break;
		case 3 : 
			// Position et taille
			super.setTailleInitiale(948, 481);
			break;
		}
	}
	
	// Retourner le nom du gabarit
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN BLUE#WM";
	}
}
