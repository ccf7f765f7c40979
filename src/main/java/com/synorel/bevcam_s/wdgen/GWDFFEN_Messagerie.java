package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Messaging window, opened from the mail icon of the windows. The code names no message table nor
 * source: the window shows the unread count that gestion_messagerie gives the icon.
 */
public class GWDFFEN_Messagerie extends WDFenetre
{
	public GWDLIB_nonLus mWD_LIB_nonLus;
	/**
	 * The unread count that the mail icon of the windows shows.
	 */
	class GWDLIB_nonLus extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Messagerie.this.getWDFenetreThis());
			super.setQuid(2944549783011224094l);
			super.setChecksum("-297075186");
			super.setNom("LIB_nonLus");
			super.setType(3);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("messages non lus");
			super.setNote("", "");
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 8);
			super.setTailleInitiale(304, 40);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(1);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(1);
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

	public GWDBTN_retour mWD_BTN_retour;
	/**
	 * Closes this window: the window that opened it shows again.
	 */
	class GWDBTN_retour extends WDBouton
	{
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			{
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
			super.setFenetre(GWDFFEN_Messagerie.this.getWDFenetreThis());
			super.setQuid(2845080961230738655l);
			super.setChecksum("-81420024");
			super.setNom("BTN_retour");
			super.setType(4);
			super.setLibelle("retour");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			appliquerAgencement(GWDFFEN_Messagerie.this.getIndexAgencement());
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

		@Override
		public void appliquerAgencement(int nIndiceAgencement)
		{
			super.appliquerAgencement(nIndiceAgencement);
			switch(nIndiceAgencement)
			{
				case 0:
					super.setPositionInitiale(80, 370);
					super.setTailleInitiale(160, 48);
					break;
				case 1:
					super.setPositionInitiale(148, 716);
					super.setTailleInitiale(296, 93);
					break;
				default:
					break;
			}
		}

	}

	public GWDActionBar mWD_ActionBar;
	class GWDActionBar extends WDActionBar
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Messagerie.this.getWDFenetreThis());
			super.setNom("ActionBar");
			super.setNote("", "");
			super.setParamBoutonGauche(false, 0, "", "");
			super.setParamBoutonDroit(false, 0, "", "");
			super.setStyleActionBar(16777215, 3158064, true);
			super.setImageFond("");
			super.terminerInitialisation();
		}

	}

	@Override
	public void declarerGlobale(WDObjet [] WD_tabParam)
	{
		super.declarerGlobale(WD_tabParam);
		if(WD_tabParam != null)
			{
			int WD_nLength = WD_tabParam.length;
			}
		mWD_LIB_nonLus.setValeur(GWDCPgestion_messagerie.vWD_nbreMessNotRead.opPlus(" message(s) non lu(s)"));
	}

	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	@Override
	protected void creerChamps()
	{
		mWD_LIB_nonLus = new GWDLIB_nonLus();
		mWD_BTN_retour = new GWDBTN_retour();
		mWD_ActionBar = new GWDActionBar();
	}

	@Override
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
	}

	@Override
	public void appuiSurBoutonGauche()
	{
		super.appuiSurBoutonGauche();
		{
			GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).fWD_tap();
		}
	}

	@Override
	public void activerEcoute()
	{
		super.activerEcouteurClic();
	}

	@Override
	public boolean isThemeDark()
	{
		return false;
	}

	@Override
	public void initialiserObjet()
	{
		declarerAgencement(0, 320, 432, 320, 480, 160, 2);
		declarerAgencement(0, 593, 836, 800, 1280, 216, 2);
		super.setQuid(2944549783011158557l);
		super.setChecksum("-297009649");
		super.setNom("FEN_Messagerie");
		super.setType(1);
		super.setMenuContextuelSysteme();
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16777215);
		super.setPositionInitiale(0,0);
		setAgencementEnEdition(0);
		appliquerAgencement(getIndexAgencement());
		super.setTitre("Messagerie");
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
		mWD_LIB_nonLus.initialiserObjet();
		super.ajouter("LIB_nonLus", mWD_LIB_nonLus);
		mWD_BTN_retour.initialiserObjet();
		super.ajouter("BTN_retour", mWD_BTN_retour);
		mWD_ActionBar.initialiserObjet();
		super.ajouterActionBar(mWD_ActionBar);
		super.terminerInitialisation();
	}

	@Override
	public void appliquerAgencement(int nIndiceAgencement)
	{
		super.appliquerAgencement(nIndiceAgencement);
		switch(nIndiceAgencement)
		{
			case 0:
				super.setTailleInitiale(320, 432);
				break;
			case 1:
				super.setTailleInitiale(593, 836);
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
	 * Classe d'une {@link WDActivite Activité} contenant la fenêtre "FEN_Messagerie".
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPBEVCAM.ms_Project.mWD_FEN_Messagerie;
		}

	}
}
