package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZoneRepetee;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;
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
import fr.pcsoft.wdjava.ui.champs.zr.WDRuptureZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepetee;

/**
 * IHM correspondant à la fenêtre Contrôle_de_reprise_de_vide_detail.
 */
public class GWDFControle_de_reprise_de_vide_detail
      extends WDFenetre
{
   /**
    * Détail pour l'élément <i>SlidingMenu</i> : Controle_de_reprise_de_vide_detail_LeftSliding.
    */
   class GWDControle_de_reprise_de_vide_detail_LeftSliding
         extends WDSlidingMenu
   {
      @Override
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFControle_de_reprise_de_vide_detail.this.getWDFenetreThis());
         setFenetreInterne("FI_MENU");
         setParamSlidingMenu(0,true,0);
         terminerInitialisation();
      }
   }
   
   
   
   /**
    * Détail pour l'élément <i>Menu de l'Action Bar</i> de la fenêtre : "Contrôle_de_reprise_de_vide_detail".<br>
    */
   class GWDActionBar
         extends WDActionBar
   {
      @Override
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFControle_de_reprise_de_vide_detail.this.getWDFenetreThis());
         setNom("ActionBar");
         setNote("","");
         setParamBoutonGauche(true,3,"","");
         setParamBoutonDroit(false,0,"","");
         setStyleActionBar(16777215,0x303030,true);
         setImageFond("");
         terminerInitialisation();
      }
   }
   
   
   /**
    * Détail pour l'élément : BTN_retour.
    */
   class GWDBTN_retour
         extends WDBouton
   {
      @Override
      public void clicSurBoutonGauche()
      {
         super.clicSurBoutonGauche();
         // Ouvre une fenêtre depuis une autre
         WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_Controle_de_reprise_de_vide_controle_v2);
      }

      @Override
      public void doubleClicSurBoutonGauche()
      {
         super.doubleClicSurBoutonGauche();
         // Action sur l'activité
         GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
      }

      @Override
      public void activerEcoute()
      {
         // Both listeners must be enabled, or the click and double-tap handlers above never run.
         super.activerEcouteurClic();
         super.activerEcouteurDoubleTape();
      }

      @Override
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFControle_de_reprise_de_vide_detail.this.getWDFenetreThis());
         setQuid(2850727534517702189L);
         setChecksum("-437639453");
         setNom("BTN_retour");
         setType(4);
         setLibelle("retour");
         setMenuContextuelSysteme();
         setNote("","");
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(-218,99);
         setTailleInitiale(160,48);
         setPlan(0);
         setImageEtat(1);
         setImageFondEtat(5);
         setTailleMin(0,0);
         setTailleMax(0x7fffffff,0x7fffffff);
         setVisibleInitial(true);
         setAltitude(1);
         setAncrageInitial(0,1000,1000,1000,1000);
         setNumTab(2);
         setLettreAppel(65535);
         setTypeBouton(3);
         setTypeActionPredefinie(0);
         setBoutonOnOff(false);
         setTauxParallaxe(0,0);
         setLibelleVAlign(1);
         setLibelleHAlign(1);
         setPresenceLibelle(true);
         setImage("",0,2,1,null,null,null);
         setStyleLibelleRepos(16777215,creerPolice_GEN("Roboto",-8.0,0),0,0x808080);
         setStyleLibelleSurvol(16777215,creerPolice_GEN("Roboto",-8.0,0),0,0x808080);
         setStyleLibelleEnfonce(16777215,creerPolice_GEN("Roboto",-8.0,0),0,0x808080);
         setCadreRepos(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,4,4,1,1));
         setCadreSurvol(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,4,4,1,1));
         setCadreEnfonce(WDCadreFactory.creerCadre_GEN(2,15963681,7542272,15963681,4,4,1,1));
         setImageFond9Images(new int[]{0x01,0x02,0x01,0x02,0x02,0x02,0x01,0x02,0x01},10,10,10,10);
         setImageFond("C:\\Mes Projets Mobile\\BEVCAM\\Material Design Blue_Btn_Std@dpi160.png?E5_3NP_10_10_10_10",1,0,1,1);
         // Listeners are enabled before terminerInitialisation, while the button is still being
         // set up.
         activerEcoute();
         terminerInitialisation();
      }
   }
   
   
   /**
    * Détail pour l'élément : messIco.
    */
   class GWDmessIco
         extends WDModeleChamp
   {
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
            setFenetre(GWDFControle_de_reprise_de_vide_detail.this.getWDFenetreThis());
            setQuid(2850727534518488621L);
            setChecksum("-436853477");
            setNom("nbreNewMail");
            setType(3);
            setTypeSaisie(0);
            setMasqueSaisie(new WDChaineU("0"));
            setLibelle("99");
            setNote("","");
            setEtatInitial(0);
            setPositionInitiale(546,768);
            setTailleInitiale(35,32);
            setPlan(0);
            setCadrageHorizontal(1);
            setCadrageVertical(1);
            setTailleMin(0,0);
            setTailleMax(0x7fffffff,0x7fffffff);
            setVisibleInitial(true);
            setAltitude(2);
            setAncrageInitial(0,1000,1000,1000,1000);
            setEllipse(0);
            setTauxParallaxe(0,0);
            setPresenceLibelle(true);
            setStyleLibelle(0xff,-192937984,creerPolice_GEN("MS Shell Dlg",-11.0,1),3,4,0x808080);
            setCadreExterieur(WDCadreFactory.creerCadre_GEN(27,0xff,0x7f,-192937984,4,4,1,1),0,0,0,0);
            activerEcoute();
            terminerInitialisation();
         }
      }
      class GWDImageModele1 extends WDChampImage
      {
         @Override
         public void clicSurBoutonGauche()
         {
            super.clicSurBoutonGauche();
            // Ouvre une fenêtre depuis une autre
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
            setFenetre(GWDFControle_de_reprise_de_vide_detail.this.getWDFenetreThis());
            setQuid(2850727534518423085L);
            setChecksum("-436916733");
            setNom("ImageModèle1");
            setType(30001);
            setLibelle("");
            setMenuContextuelSysteme();
            setNote("","");
            setNavigable(false);
            setEtatInitial(0);
            setPositionInitiale(502,779);
            setTailleInitiale(71,55);
            setValeurInitiale("C:\\Mes Projets Mobile\\BEVCAM\\FLS05060bred.png");
            setPlan(0);
            setTailleMin(0,0);
            setTailleMax(0x7fffffff,0x7fffffff);
            setVisibleInitial(true);
            setAltitude(1);
            setAncrageInitial(0,1000,1000,1000,1000);
            setTransparence(1);
            setParamImage(6,0,true,100);
            setSymetrie(0);
            setZoneClicage(true);
            setPCodeMultitouch(false);
            setChargementEnTacheDeFond(false);
            setOrientationExif(false);
            setParamAnimation(1,1,false,300,true,false);
            setAnimationInitiale(false);
            setTauxParallaxe(0,0);
            setPresenceLibelle(false);
            setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-11.0,0),-1,0,0x808080);
            setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,0,1),0,0,0,0);
            activerEcoute();
            terminerInitialisation();
         }
      }
      
      public GWDImageModele1 mWD_ImageModele1 = new GWDImageModele1();
      public GWDnbreNewMail mWD_nbreNewMail = new GWDnbreNewMail();

      @Override
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
         // Each sub-field is initialised before it is added under its name.
         mWD_ImageModele1.initialiserObjet();
         ajouter("ImageModèle1", mWD_ImageModele1);
         mWD_nbreNewMail.initialiserObjet();
         ajouter("nbreNewMail", mWD_nbreNewMail);
      }
      /**
       * Visibility comes from vWD_icoVisible and the shown count from vWD_nbreMessNotRead, both in
       * GWDCPgestion_messagerie.
       */
      public void init_Ancestor_1()
      {
         // Début de la propriété VISIBLE.
         WDContexte.getMoiMeme().setVisible(GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
         // Fin de la propriété VISIBLE.
         
         // Début de la propriété VALEUR ($nbreNewMail).
         mWD_nbreNewMail.setValeur(GWDCPgestion_messagerie.vWD_nbreMessNotRead);
         // Fin de la propriété VALEUR ($nbreNewMail).
      }
      @Override
      public void init()
      {
         super.init();
         // Applied at init and again in demandeMAJAffichage, so a display refresh picks up changes
         // to those globals.
         init_Ancestor_1();
      }
      public void demandeMAJAffichage_Ancestor_1()
      {
         // Début de la propriété VISIBLE.
         WDContexte.getMoiMeme().setVisible(GWDCPgestion_messagerie.vWD_icoVisible.getBoolean());
         // Fin de la propriété VISIBLE.
         
         // Début de la propriété VALEUR ($nbreNewMail).
         mWD_nbreNewMail.setValeur(GWDCPgestion_messagerie.vWD_nbreMessNotRead);
         // Fin de la propriété VALEUR ($nbreNewMail).
      }
      @Override
      public void demandeMAJAffichage()
      {
         super.demandeMAJAffichage();
         demandeMAJAffichage_Ancestor_1();
      }
      public void appuiSurBoutonGauche_Ancestor_1()
      {
         // Ouvre une fenêtre depuis une autre
         WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie);
      }
      @Override
      public void appuiSurBoutonGauche()
      {
         // A press on the template itself opens the messaging window, like a click on its image.
         super.appuiSurBoutonGauche();
         appuiSurBoutonGauche_Ancestor_1();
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
         setFenetre(GWDFControle_de_reprise_de_vide_detail.this.getWDFenetreThis());
         setQuid(2850727534518357549L);
         setChecksum("-436966309");
         setNom("messIco");
         setMenuContextuelSysteme();
         setNote("","");
         setNumTab(3);
         setEtatInitial(0);
         setPositionInitiale(502,760);
         setTailleInitiale(83,74);
         setValeurInitiale("");
         setPlan(0);
         setTailleMin(0,0);
         setTailleMax(0x7fffffff,0x7fffffff);
         setVisibleInitial(true);
         setAltitude(2);
         setAncrageInitial(5,1000,1000,1000,1000);
         setPersistant(false);
         setTauxParallaxe(1000,0);
         setCouleurTexteAutomatique(-16777215);
         setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,1,1),0,0,0,0);
         activerEcoute();
         // The sub-fields are initialised after the template's own settings and before
         // terminerInitialisation.
         initialiserSousObjets();
         terminerInitialisation();
      }
   }
   
   
   /**
    * Détail pour l'élément : ZR_DetailsArticles.
    */
   class GWDZR_DetailsArticles
         extends WDZoneRepetee
   {
      class GWDtype1 extends WDLibelle
      {
         @Override
         public void activerEcoute()
         {
         }

         @Override
         public void initialiserObjet()
         {
            super.initialiserObjet();
            setFenetre(GWDFControle_de_reprise_de_vide_detail.this.getWDFenetreThis());
            setQuid(2868780002808488269L);
            setChecksum("-1242244389");
            setNom("type1");
            setType(3);
            setTypeSaisie(0);
            setMasqueSaisie(new WDChaineU("0"));
            setLibelle("type");
            setNote("","");
            setEtatInitial(0);
            setPositionInitiale(8,43);
            setTailleInitiale(66,21);
            setPlan(0);
            setCadrageHorizontal(0);
            setCadrageVertical(0);
            setTailleMin(0,0);
            setTailleMax(0x7fffffff,0x7fffffff);
            setVisibleInitial(true);
            setAltitude(4);
            setAncrageInitial(0,1000,1000,1000,1000);
            setEllipse(0);
            setTauxParallaxe(0,0);
            setPresenceLibelle(true);
            setStyleLibelle(0x222222,-1,creerPolice_GEN("Roboto",-8.0,0),3,0,0x808080);
            setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1),0,0,0,0);
            activerEcoute();
            terminerInitialisation();
         }
      }
      class GWDlibart extends WDLibelle
      {
         @Override
         public void activerEcoute()
         {
         }

         @Override
         public void initialiserObjet()
         {
            super.initialiserObjet();
            setFenetre(GWDFControle_de_reprise_de_vide_detail.this.getWDFenetreThis());
            setQuid(2850736240561175806L);
            setChecksum("-292873257");
            setNom("libart");
            setType(3);
            setTypeSaisie(0);
            setMasqueSaisie(new WDChaineU("0"));
            setLibelle("libart");
            setNote("","");
            setEtatInitial(0);
            setPositionInitiale(8,8);
            setTailleInitiale(204,21);
            setPlan(0);
            setCadrageHorizontal(0);
            setCadrageVertical(0);
            setTailleMin(0,0);
            setTailleMax(0x7fffffff,0x7fffffff);
            setVisibleInitial(true);
            setAltitude(1);
            setAncrageInitial(0,1000,1000,1000,1000);
            setEllipse(0);
            setTauxParallaxe(0,0);
            setPresenceLibelle(true);
            setStyleLibelle(0x222222,-1,creerPolice_GEN("Roboto",-8.0,0),3,0,0x808080);
            setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1),0,0,0,0);
            activerEcoute();
            terminerInitialisation();
         }
      }
      class GWDqterep extends WDLibelle
      {
         @Override
         public void activerEcoute()
         {
         }

         @Override
         public void initialiserObjet()
         {
            super.initialiserObjet();
            setFenetre(GWDFControle_de_reprise_de_vide_detail.this.getWDFenetreThis());
            setQuid(2850736304986093360L);
            setChecksum("-292465128");
            setNom("qterep");
            setType(3);
            setTypeSaisie(0);
            setMasqueSaisie(new WDChaineU("0"));
            setLibelle("qterep");
            setNote("","");
            setEtatInitial(0);
            setPositionInitiale(8,8);
            setTailleInitiale(577,32);
            setPlan(0);
            setCadrageHorizontal(2);
            setCadrageVertical(0);
            setTailleMin(0,0);
            setTailleMax(0x7fffffff,0x7fffffff);
            setVisibleInitial(true);
            setAltitude(2);
            setAncrageInitial(0x08,1000,1000,1000,1000);
            setEllipse(0);
            setTauxParallaxe(0,0);
            setPresenceLibelle(true);
            setStyleLibelle(0x222222,-1,creerPolice_GEN("Roboto",-9.0,1),3,0,0x808080);
            setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1),0,0,0,0);
            activerEcoute();
            terminerInitialisation();
         }
      }
      class GWDconsigne extends WDLibelle
      {
         @Override
         public void activerEcoute()
         {
         }

         @Override
         public void initialiserObjet()
         {
            super.initialiserObjet();
            setFenetre(GWDFControle_de_reprise_de_vide_detail.this.getWDFenetreThis());
            setQuid(2868779878253621206L);
            setChecksum("-1243059897");
            setNom("consigne");
            setType(3);
            setTypeSaisie(4);
            setMasqueSaisie(new WDChaineU("MoneySystemMask$"));
            setLibelle("consigne");
            setNote("","");
            setEtatInitial(0);
            setPositionInitiale(8,25);
            setTailleInitiale(66,21);
            setPlan(0);
            setCadrageHorizontal(2);
            setCadrageVertical(0);
            setTailleMin(0,0);
            setTailleMax(0x7fffffff,0x7fffffff);
            setVisibleInitial(true);
            setAltitude(3);
            setAncrageInitial(0,1000,1000,1000,1000);
            setEllipse(0);
            setTauxParallaxe(0,0);
            setPresenceLibelle(true);
            setStyleLibelle(0x222222,-1,creerPolice_GEN("Roboto",-8.0,0),3,0,0x808080);
            setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,4,4,1,1),0,0,0,0);
            activerEcoute();
            terminerInitialisation();
         }
      }
      class GWDAR_qterep extends WDAttributZR
      {
         @Override
         public void initialiserObjet()
         {
            super.initialiserObjet();
            setNom("AR_qterep");
            setChampAssocie(mWD_qterep);
            setProprieteAssocie(EWDPropriete.PROP_VALEUR);
            // Each attribute enables the repeater's listeners during its own initialisation. The
            // repeater's activerEcoute is empty, so these calls have no effect as written.
            GWDZR_DetailsArticles.this.activerEcoute();
            terminerInitialisation();
         }
      }
      class GWDZR_consigne extends WDAttributZR
      {
         @Override
         public void initialiserObjet()
         {
            super.initialiserObjet();
            setNom("ZR_consigne");
            setChampAssocie(mWD_consigne);
            setProprieteAssocie(EWDPropriete.PROP_VALEUR);
            GWDZR_DetailsArticles.this.activerEcoute();
            terminerInitialisation();
         }
      }
      class GWDZR_libart extends WDAttributZR
      {
         @Override
         public void initialiserObjet()
         {
            super.initialiserObjet();
            setNom("ZR_libart");
            setChampAssocie(mWD_libart);
            setProprieteAssocie(EWDPropriete.PROP_VALEUR);
            GWDZR_DetailsArticles.this.activerEcoute();
            terminerInitialisation();
         }
      }
      class GWDZR_nomcli extends WDAttributZR
      {
         @Override
         public void initialiserObjet()
         {
            super.initialiserObjet();
            setNom("ZR_nomcli");
            // This attribute targets the label inside the break header, not a field of the row
            // itself.
            setChampAssocie(mWD_HautRupture1.mWD_nomcli);
            setProprieteAssocie(EWDPropriete.PROP_VALEUR);
            GWDZR_DetailsArticles.this.activerEcoute();
            terminerInitialisation();
         }
      }
      class GWDZR_type extends WDAttributZR
      {
         @Override
         public void initialiserObjet()
         {
            super.initialiserObjet();
            setNom("ZR_type");
            setChampAssocie(mWD_type1);
            setProprieteAssocie(EWDPropriete.PROP_VALEUR);
            GWDZR_DetailsArticles.this.activerEcoute();
            terminerInitialisation();
         }
      }
      class GWDZR_type_hide extends WDAttributZR
      {
         @Override
         public void initialiserObjet()
         {
            super.initialiserObjet();
            setNom("ZR_type_hide");
            setChampAssocie(mWD_type1);
            // Same label as ZR_type, but bound to VISIBLE. Its value is the boolean computed per
            // row in fWD_refresh.
            setProprieteAssocie(EWDPropriete.PROP_VISIBLE);
            GWDZR_DetailsArticles.this.activerEcoute();
            terminerInitialisation();
         }
      }
      class GWDBasRupture1 extends WDRuptureZR
      {
         @Override
         public void initialiserObjet()
         {
            super.initialiserObjet();
            setZoneRepetee(GWDZR_DetailsArticles.this);
            setNom("BasRupture1");
            setHauteur(4);
            setVisibleInitial(true);
            setCadreExterieur(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break.png?_3NP_9_8_4_4",new int[]{0x01,0x02,0x01,0x02,0x02,0x02,0x01,0x02,0x01},new int[]{4,4,8,9},-1,1,1));
            terminerInitialisation();
         }
      }
      class GWDHautRupture1 extends WDRuptureZR
      {
         class GWDnomcli extends WDLibelle
         {
            @Override
            public void activerEcoute()
            {
            }

            @Override
            public void initialiserObjet()
            {
               super.initialiserObjet();
               setFenetre(GWDFControle_de_reprise_de_vide_detail.this.getWDFenetreThis());
               setQuid(2850736042992110272L);
               setChecksum("-293443221");
               setNom("nomcli");
               setType(3);
               setTypeSaisie(0);
               setMasqueSaisie(new WDChaineU("0"));
               setLibelle("nomcli");
               setNote("","");
               setEtatInitial(0);
               setPositionInitiale(2,12);
               setTailleInitiale(593,36);
               setPlan(0);
               setCadrageHorizontal(0);
               setCadrageVertical(1);
               setTailleMin(0,0);
               setTailleMax(0x7fffffff,0x7fffffff);
               setVisibleInitial(true);
               setAltitude(1);
               setAncrageInitial(0x08,1000,1000,1000,1000);
               setEllipse(0);
               setTauxParallaxe(0,0);
               setPresenceLibelle(true);
               setStyleLibelle(0xffffff,0x303030,creerPolice_GEN("Roboto",-8.0,0),3,0,0x808080);
               setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,0x303030,4,4,1,1),0,0,0,0);
               activerEcoute();
               terminerInitialisation();
            }
         }
         public GWDnomcli mWD_nomcli = new GWDnomcli();

         @Override
         public void initialiserSousObjets()
         {
            super.initialiserSousObjets();
            mWD_nomcli.initialiserObjet();
            ajouterChamp("nomcli", mWD_nomcli);
         }
         @Override
         public void initialiserObjet()
         {
            super.initialiserObjet();
            setZoneRepetee(GWDZR_DetailsArticles.this);
            setNom("HautRupture1");
            setHauteur(24);
            setVisibleInitial(true);
            setToujoursVisible(false);
            setCadreExterieur(WDCadreFactory.creerCadre_GEN("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break.png?_3NP_9_8_4_4",new int[]{0x01,0x02,0x01,0x02,0x02,0x02,0x01,0x02,0x01},new int[]{4,4,8,9},-1,1,1));
            initialiserSousObjets();
            terminerInitialisation();
         }
      }
      public GWDZR_nomcli mWD_ZR_nomcli = new GWDZR_nomcli();
      public GWDZR_libart mWD_ZR_libart = new GWDZR_libart();
      public GWDAR_qterep mWD_AR_qterep = new GWDAR_qterep();
      public GWDZR_type mWD_ZR_type = new GWDZR_type();
      public GWDZR_consigne mWD_ZR_consigne = new GWDZR_consigne();
      public GWDZR_type_hide mWD_ZR_type_hide = new GWDZR_type_hide();
      public GWDHautRupture1 mWD_HautRupture1 = new GWDHautRupture1();
      public GWDBasRupture1 mWD_BasRupture1 = new GWDBasRupture1();
      public GWDlibart mWD_libart = new GWDlibart();
      public GWDqterep mWD_qterep = new GWDqterep();
      public GWDconsigne mWD_consigne = new GWDconsigne();
      public GWDtype1 mWD_type1 = new GWDtype1();

      /**
       * This runs from initialiserObjet after all field initialisers of this class have run. That
       * is why the attribute objects can refer to mWD_qterep, mWD_libart, mWD_consigne, mWD_type1
       * and mWD_HautRupture1.mWD_nomcli, even though some of those fields are declared later.
       */
      @Override
      public void initialiserSousObjets()
      {
         super.initialiserSousObjets();
         // The order in which attributes are added is the column order expected by
         // zoneRepeteeAjouteLigne in fWD_refresh.
         mWD_ZR_nomcli.initialiserObjet();
         ajouterAttributZR(mWD_ZR_nomcli);
         mWD_ZR_libart.initialiserObjet();
         ajouterAttributZR(mWD_ZR_libart);
         mWD_AR_qterep.initialiserObjet();
         ajouterAttributZR(mWD_AR_qterep);
         mWD_ZR_type.initialiserObjet();
         ajouterAttributZR(mWD_ZR_type);
         mWD_ZR_consigne.initialiserObjet();
         ajouterAttributZR(mWD_ZR_consigne);
         mWD_ZR_type_hide.initialiserObjet();
         ajouterAttributZR(mWD_ZR_type_hide);
         // The break header and footer are initialised here but not added as fields. They are
         // linked to the repeater by declarerLiaisonRupture below.
         mWD_HautRupture1.initialiserObjet();
         mWD_BasRupture1.initialiserObjet();
         mWD_libart.initialiserObjet();
         ajouterChamp("libart", mWD_libart);
         mWD_qterep.initialiserObjet();
         ajouterChamp("qterep", mWD_qterep);
         mWD_consigne.initialiserObjet();
         ajouterChamp("consigne", mWD_consigne);
         mWD_type1.initialiserObjet();
         ajouterChamp("type1", mWD_type1);
         // Automatic attributes are created only after all the fields have been added with
         // ajouterChamp.
         creerAttributAuto();
         // Ties the header and footer breaks to the ZR_nomcli attribute, which carries the client
         // name shown in the header's nomcli label.
         declarerLiaisonRupture(mWD_HautRupture1, mWD_BasRupture1, "ZR_nomcli");
      }

      @Override
      public void activerEcoute()
      {
      }

      @Override
      public void initialiserObjet()
      {
         super.initialiserObjet();
         setFenetre(GWDFControle_de_reprise_de_vide_detail.this.getWDFenetreThis());
         setRectCompPrincipal(0,0,593,68);
         setQuid(2850735991452163075L);
         setChecksum("-293770566");
         setNom("ZR_DetailsArticles");
         setType(30);
         setLibelle("Zone répétée");
         setMenuContextuelSysteme();
         setNote("","");
         setNavigable(true);
         setEtatInitial(0);
         setPositionInitiale(0,0);
         setTailleInitiale(593,752);
         setValeurInitiale("");
         setPlan(0);
         setTailleMin(0,0);
         setTailleMax(0x7fffffff,0x7fffffff);
         setVisibleInitial(true);
         setAltitude(3);
         setAncrageInitial(10,1000,1000,1000,1000);
         setNumTab(1);
         setModeAscenseur(1,1);
         setModeSelection(99);
         setSaisieEnCascade(false);
         setLettreAppel(65535);
         setEnregistrementSortieLigne(true);
         setPersistant(false);
         setParamAffichage(0,1,590,68);
         setBtnEnrouleDeroule(false);
         setScrollRapide(false,null);
         setDeplacementParDnd(0);
         setSwipe(0,"",false,false,"",false,false);
         setRecyclageChamp(true);
         setTauxParallaxe(0,0);
         setPresenceLibelle(false);
         setStyleLibelle(0x212121,creerPolice_GEN("Roboto",-8.0,0),-1,0,0x808080);
         setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,4,4,1,1),0,0,0,0);
         setStyleSeparateurVerticaux(false,-1);
         setStyleSeparateurHorizontaux(0,-1);
         setDessinerLigneVide(false);
         setCouleurCellule(-1,-1,0x212121,0xf5a542);
         setImagePlusMoins("C:\\Mes Projets Mobile\\BEVCAM\\Gabarits\\WM\\210 Material Design Blue\\Material Design Blue_Break_Pict@dpi160.png?E2_");
         activerEcoute();
         initialiserSousObjets();
         terminerInitialisation();
      }
   }
   
   
   
   public GWDActionBar mWD_ActionBar;
   public GWDBTN_retour mWD_BTN_retour;
   public GWDControle_de_reprise_de_vide_detail_LeftSliding mWD_Controle_de_reprise_de_vide_detail_LeftSliding;
   public GWDmessIco mWD_messIco;
   public GWDZR_DetailsArticles mWD_ZR_DetailsArticles;
   public static class WDActiviteFenetre extends WDActivite
   {
      @Override
      protected WDFenetre getFenetre()
      {
         // The activity always resolves to the single project-level instance of this window.
         return GWDPBEVCAM.ms_Project.mWD_Controle_de_reprise_de_vide_detail;
      }
   }
   
   
   /**
    * Variables globales pour la fenêtre "Contrôle_de_reprise_de_vide_detail".
    */
   public WDObjet vWD_monNOCTRL = WDVarNonAllouee.ref;
   public WDObjet vWD_maConsign = WDVarNonAllouee.ref;
   public WDObjet vWD_maGestEmb = WDVarNonAllouee.ref;
   /**
    * Recharge le détail des articles du contrôle dans la zone répétée.
    */
   public void fWD_refresh()
   {
      // Opens the local procedure context. The outer finally closes it with finExecProcLocale, so
      // every exit from the body closes it, including an exception from the query or the row loop.
      initExecProcLocale("refresh");
      try
      {
         // A fresh data source is built on each call, so no rows from an earlier refresh carry
         // over into this one.
         WDObjet vWD_resListDetail=new WDSourceDonnees();
         WDObjet vWD_TYPE_HIDE=new WDBooleen();

         // Début de la propriété SOURCE ($resListDetail).
         ((WDSourceDonnees)vWD_resListDetail).setNomSource("resListDetail");
         // Fin de la propriété SOURCE ($resListDetail).
         
         // Début de l'affectation.
         vWD_resListDetail.setValeur(GWDCPgestion_ctrlVide.fWD_listeDetailArticle(vWD_monNOCTRL,vWD_maConsign,vWD_maGestEmb));
         // Fin de l'affectation.
         
         // Début de la propriété CONTENU ($ZR_DetailsArticles).
         WDAPIZoneRepetee.zoneRepeteeSupprimeTout(mWD_ZR_DetailsArticles);
         // Fin de la propriété CONTENU ($ZR_DetailsArticles).
         
         // Boucle sur toutes les lignes de la source de données.
         IWDParcours parcours1 = null;
         // The inner finally ends the browse even if adding a line throws. parcours1 stays null if
         // pourTout itself fails, hence the null check.
         try
         {
            parcours1 = WDParcoursFichier.pourTout(vWD_resListDetail,null,true);
            while (parcours1.testParcours())
            {
               // Début de l'affectation.
               vWD_TYPE_HIDE.setValeur(vWD_resListDetail.get("GEST_EMB").opDiff(GWDCPgestion_ctrlVide.vWD_typeEmb_N));
               // Fin de l'affectation.
               
               // Début de la propriété CONTENU ($ZR_DetailsArticles).
               WDAPIZoneRepetee.zoneRepeteeAjouteLigne(mWD_ZR_DetailsArticles,new WDObjet[]{vWD_resListDetail.get("nomcli"),vWD_resListDetail.get("libart"),vWD_resListDetail.get("qterep"),GWDCPgestion_ctrlVide.fWD_getEmbLib(vWD_resListDetail.get("GEST_EMB")),vWD_resListDetail.get("consigne"),vWD_TYPE_HIDE});
               // Fin de la propriété CONTENU ($ZR_DetailsArticles).
               
            }
         }
         finally
         {
            // A null browse means nothing was opened, so there is nothing to end.
            if (parcours1 != null)
            {
               parcours1.finParcours();
            }
         }
      }
      finally
      {
         finExecProcLocale();
      }
   }
   
   @Override
   public void declarerGlobale(WDObjet[] WD_tabParam)
   {
      super.declarerGlobale(WD_tabParam);
      // Initialisation des variables globales de la fenêtre.
      int WD_ntabParamLen = (WD_tabParam ==null ? 0 : WD_tabParam.length);
      if(WD_ntabParamLen>0)
      {
         vWD_monNOCTRL = WD_tabParam[0];
      }
      else
      {
         vWD_monNOCTRL = GWDCPgestion_ctrlVide.vWD_NOCTRLenCours;
      }
      // Each variable is registered under its name right after its value is chosen, and before the
      // type control below reassigns the field.
      super.ajouterVariableGlobale("monNOCTRL",vWD_monNOCTRL);
      if(1 < WD_ntabParamLen)
      {
         vWD_maConsign = WD_tabParam[1];
      }
      else
      {
         vWD_maConsign = GWDCPgestion_ctrlVide.vWD_maConsignEnCours;
      }
      super.ajouterVariableGlobale("maConsign",vWD_maConsign);
      if(2 < WD_ntabParamLen)
      {
         vWD_maGestEmb = WD_tabParam[2];
      }
      else
      {
         vWD_maGestEmb = GWDCPgestion_ctrlVide.vWD_maGestEmbEnCours;
      }
      super.ajouterVariableGlobale("maGestEmb",vWD_maGestEmb);
      
      // Contrôle de type de paramètre
      vWD_monNOCTRL = WDParametre.traiterParametre(vWD_monNOCTRL,1,false,9);
      vWD_maConsign = WDParametre.traiterParametre(vWD_maConsign,2,false,12);
      vWD_maGestEmb = WDParametre.traiterParametre(vWD_maGestEmb,3,false,16);
      // The detail list is loaded only once all three values are settled, because fWD_refresh
      // reads them.
      fWD_refresh();
   }
   
   @Override
   public void appuiSurBoutonGauche()
   {
      super.appuiSurBoutonGauche();
      // Action sur une activité
      GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
   }
   
   @Override
   public void priseDeFocus()
   {
      super.priseDeFocus();
      // Exécute un traitement.
      WDAPIVM.executeTraitement(mWD_messIco, 14);
      fWD_refresh();
   }
   
   @Override
   public void activerEcoute()
   {
      // Click listening serves appuiSurBoutonGauche. Focus listening is what makes priseDeFocus
      // run, and with it the reload on return.
      super.activerEcouteurClic();
      super.activerEcouteurFocus();
   }

   @Override
   protected void creerChamps()
   {
      // Only the objects are created here. Their setup happens in initialiserObjet, which expects
      // every field to be non-null.
      mWD_BTN_retour = new GWDBTN_retour();
      mWD_messIco = new GWDmessIco();
      mWD_ZR_DetailsArticles = new GWDZR_DetailsArticles();
      mWD_ActionBar = new GWDActionBar();
      mWD_Controle_de_reprise_de_vide_detail_LeftSliding = new GWDControle_de_reprise_de_vide_detail_LeftSliding();
   }

   @Override
   public void initialiserObjet()
   {
      // Gestion de l'agencement en fonctions des tailles et orientations de l'écran
      declarerAgencement(64, 593, 836, 800, 1280, 216, 0);
      declarerAgencement(64, 320, 432, 320, 480, 160, 0);
      declarerAgencement(64, 480, 515, 320, 480, 160, 1);
      declarerAgencement(64, 948, 481, 800, 1280, 216, 1);
      
      super.setQuid(2850727534517636653L);
      super.setChecksum("-428753804");
      super.setNom("Contrôle_de_reprise_de_vide_detail");
      super.setType(1);
      super.setMenuContextuelSysteme();
      super.setNote("","");
      super.setCouleur(0x000000);
      super.setCouleurFond(0xffffff);
      super.setPositionInitiale(0,0);

      // The layout is applied only after all four are declared, so that getIndexAgencement can
      // choose among them.
      setAgencementEnEdition(0);
      appliquerAgencement(getIndexAgencement());
      super.setTitre("Contrôle de reprise de vide détail");
      super.setTailleMin(-1,-1);
      super.setTailleMax(20000,20000);
      super.setVisibleInitial(true);
      super.setPersistant(true);
      super.setGFI(true);
      super.setAnimationFenetre(-1);
      super.setImageFond("",1,0,1);
      super.setCouleurTexteAutomatique(-201326592);
      super.setCouleurBarreSysteme(-16777215);
      // Listeners are enabled before the children are initialised and added.
      activerEcoute();
      // Each child is initialised before it is added to the window under its name. The action bar
      // and sliding menu go through their own add calls rather than ajouter.
      mWD_BTN_retour.initialiserObjet();
      super.ajouter("BTN_retour", mWD_BTN_retour);
      mWD_messIco.initialiserObjet();
      super.ajouter("messIco", mWD_messIco);
      mWD_ZR_DetailsArticles.initialiserObjet();
      super.ajouter("ZR_DetailsArticles", mWD_ZR_DetailsArticles);
      mWD_ActionBar.initialiserObjet();
      super.ajouterActionBar(mWD_ActionBar);
      mWD_Controle_de_reprise_de_vide_detail_LeftSliding.initialiserObjet();
      // terminerInitialisation comes last, once every child has been added.
      super.ajouterSlidingMenu(mWD_Controle_de_reprise_de_vide_detail_LeftSliding,0);
      super.terminerInitialisation();
   }

   @Override
   public void appliquerAgencement(int nIndiceAgencement)
   {
      super.appliquerAgencement(nIndiceAgencement);
      // Each index sets the initial size of the layout declared in that position. Example: index 2
      // gives 480 x 515, the width and height of the third declaration. An index outside 0 to 3
      // leaves the size set by the superclass.
      switch (nIndiceAgencement)
      {
         case 0 : 
            super.setTailleInitiale(593, 836);
            break;
         case 1 : 
            super.setTailleInitiale(320, 432);
            break;
         case 2 : 
            super.setTailleInitiale(480, 515);
            break;
         case 3 : 
            super.setTailleInitiale(948, 481);
            break;
      }
   }

   @Override
   public boolean isUniteAffichageLogique()
   {
      return false;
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
   public boolean isThemeDark()
   {
      return false;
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
}
