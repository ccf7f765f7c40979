/*
 * Sets up the BEVCAM project: the constructor creates one object per window and starts counting
 * visible activities, and lancer then fills the shared static globals, runs each collection's
 * init, starts two system timers, listens for Bluetooth state changes and returns the login
 * window. The globals start as the unallocated reference and are replaced only in lancer, so code
 * that reads them, such as majArrierePlan, has to check for that reference first. The activity
 * count and the background flag are static and so shared by every instance.
 */
package com.synorel.bevcam_s.wdgen;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.core.application.WDAppManager;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.activite.WDActiviteLanceur;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** Projet BEVCAM
 */
public class GWDPBEVCAM extends WDProjet implements WDActiviteLanceur.Projet
{
	/**
	 * Set in the constructor, so it refers to the most recently built instance.
	 */
	public static GWDPBEVCAM ms_Project;

	/* variables globales du projet */
	public static WDObjet vWD_traceLog = WDVarNonAllouee.ref;
	public static WDObjet vWD_identification = WDVarNonAllouee.ref;
	public static WDObjet vWD_paramFTP = WDVarNonAllouee.ref;
	public static WDObjet vWD_Activity = WDVarNonAllouee.ref;
	public static WDObjet vWD_DbSQlite = WDVarNonAllouee.ref;
	public static WDObjet vWD_OracleSync = WDVarNonAllouee.ref;
	public static WDObjet vWD_Impression = WDVarNonAllouee.ref;
	public static WDObjet vWD_sep = WDVarNonAllouee.ref;
	public static WDObjet vWD_folderWorks = WDVarNonAllouee.ref;
	public static WDObjet vWD_repDatasApp = WDVarNonAllouee.ref;
	public static WDObjet vWD_retourChariot = WDVarNonAllouee.ref;
	public static WDObjet vWD_retourChariot10 = WDVarNonAllouee.ref;
	/**
	 * Kept in step with ms_nNbActivitesVisibles by majArrierePlan: true when the count is zero.
	 */
	public static WDObjet vWD_appInBackGround = WDVarNonAllouee.ref;

	/* fenêtres du projet */
	public GWDFFEN_LOGIN mWD_FEN_LOGIN;
	public GWDFFEN_Dashboard mWD_FEN_Dashboard;
	public GWDFFEN_Messagerie mWD_FEN_Messagerie;
	public GWDFFEN_Tournees mWD_FEN_Tournees;
	public GWDFFEN_Livraisons mWD_FEN_Livraisons;
	public GWDFFEN_Livraison mWD_FEN_Livraison;
	public GWDForderLivraisons mWD_orderLivraisons;
	public GWDFFEN_facturesTournee mWD_FEN_facturesTournee;
	public GWDFFEN_FactureDetails mWD_FEN_FactureDetails;
	public GWDFFEN_clientFiche mWD_FEN_clientFiche;
	public GWDFFEN_maps_tournee mWD_FEN_maps_tournee;
	public GWDFFEN_listePleinALivrer mWD_FEN_listePleinALivrer;
	public GWDFFEN_listePleinRepris mWD_FEN_listePleinRepris;
	public GWDFFEN_listeVideRepris mWD_FEN_listeVideRepris;
	public GWDFFEN_RepriseVide mWD_FEN_RepriseVide;
	public GWDFFEN_ReprisePlein mWD_FEN_ReprisePlein;
	public GWDFFEN_saisieReglement mWD_FEN_saisieReglement;
	public GWDFFEN_print mWD_FEN_print;
	public GWDFFEN_printInProgress mWD_FEN_printInProgress;
	public GWDFFEN_printInProgress_v2 mWD_FEN_printInProgress_v2;
	public GWDFFEN_paramUser mWD_FEN_paramUser;
	public GWDFFEN_Updater mWD_FEN_Updater;
	public GWDFSousVue_Commentaires mWD_SousVue_Commentaires;
	public GWDFSousVue_ReprisePlein mWD_SousVue_ReprisePlein;
	public GWDFSousVue_saisieKms mWD_SousVue_saisieKms;
	public GWDFControle_de_reprise_de_plein mWD_Controle_de_reprise_de_plein;
	public GWDFControle_de_reprise_de_plein_controle mWD_Controle_de_reprise_de_plein_controle;
	public GWDFControle_de_reprise_de_vide_v2 mWD_Controle_de_reprise_de_vide_v2;
	public GWDFControle_de_reprise_de_vide_controle_v2 mWD_Controle_de_reprise_de_vide_controle_v2;
	public GWDFControle_de_reprise_de_vide_detail mWD_Controle_de_reprise_de_vide_detail;
	// fenêtre interne du volet droit de Controle_de_reprise_de_vide_controle_v2 ; FI_MENU n'a pas
	// de membre : chaque fenêtre hôte de son volet gauche en crée la sienne
	public GWDFControle_de_reprise_vide_ajout_article mWD_Controle_de_reprise_vide_ajout_article;

	// activités démarrées et pas encore arrêtées, de toutes les instances du projet
	private static int ms_nNbActivitesVisibles = 0;
	/**
	 * Application whose lifecycle callbacks are already registered. It is compared by identity so
	 * that a second project on the same Application does not register a second set, which would
	 * count each start and stop twice.
	 */
	private static Application ms_applicationSuivie = null;

	/* constructeur */
	public GWDPBEVCAM()
	{
		super();
		ms_Project = this;
		mWD_FEN_LOGIN = new GWDFFEN_LOGIN();
		mWD_FEN_Dashboard = new GWDFFEN_Dashboard();
		mWD_FEN_Messagerie = new GWDFFEN_Messagerie();
		mWD_FEN_Tournees = new GWDFFEN_Tournees();
		mWD_FEN_Livraisons = new GWDFFEN_Livraisons();
		mWD_FEN_Livraison = new GWDFFEN_Livraison();
		mWD_orderLivraisons = new GWDForderLivraisons();
		mWD_FEN_facturesTournee = new GWDFFEN_facturesTournee();
		mWD_FEN_FactureDetails = new GWDFFEN_FactureDetails();
		mWD_FEN_clientFiche = new GWDFFEN_clientFiche();
		mWD_FEN_maps_tournee = new GWDFFEN_maps_tournee();
		mWD_FEN_listePleinALivrer = new GWDFFEN_listePleinALivrer();
		mWD_FEN_listePleinRepris = new GWDFFEN_listePleinRepris();
		mWD_FEN_listeVideRepris = new GWDFFEN_listeVideRepris();
		mWD_FEN_RepriseVide = new GWDFFEN_RepriseVide();
		mWD_FEN_ReprisePlein = new GWDFFEN_ReprisePlein();
		mWD_FEN_saisieReglement = new GWDFFEN_saisieReglement();
		mWD_FEN_print = new GWDFFEN_print();
		mWD_FEN_printInProgress = new GWDFFEN_printInProgress();
		mWD_FEN_printInProgress_v2 = new GWDFFEN_printInProgress_v2();
		mWD_FEN_paramUser = new GWDFFEN_paramUser();
		mWD_FEN_Updater = new GWDFFEN_Updater();
		mWD_SousVue_Commentaires = new GWDFSousVue_Commentaires();
		mWD_SousVue_ReprisePlein = new GWDFSousVue_ReprisePlein();
		mWD_SousVue_saisieKms = new GWDFSousVue_saisieKms();
		mWD_Controle_de_reprise_de_plein = new GWDFControle_de_reprise_de_plein();
		mWD_Controle_de_reprise_de_plein_controle = new GWDFControle_de_reprise_de_plein_controle();
		mWD_Controle_de_reprise_de_vide_v2 = new GWDFControle_de_reprise_de_vide_v2();
		mWD_Controle_de_reprise_de_vide_controle_v2 = new GWDFControle_de_reprise_de_vide_controle_v2();
		mWD_Controle_de_reprise_de_vide_detail = new GWDFControle_de_reprise_de_vide_detail();
		mWD_Controle_de_reprise_vide_ajout_article = new GWDFControle_de_reprise_vide_ajout_article();
		// Runs in the constructor, before lancer, so activities started before the globals are
		// built are still counted.
		suivrePremierPlan();
	}

	public GWDFFEN_ReprisePlein getFEN_ReprisePlein()
	{
		return mWD_FEN_ReprisePlein;
	}

	public GWDFControle_de_reprise_vide_ajout_article getControle_de_reprise_vide_ajout_article()
	{
		return mWD_Controle_de_reprise_vide_ajout_article;
	}

	@Override
	public IWDSplashScreen getSplashScreen()
	{
		// Builds a new splash screen object on each call; nothing is cached.
		return new WDSplashScreenGen();
	}

	/**
	 * Initialisation du projet : les globales dans l'ordre où leurs constructeurs s'en servent,
	 * les collections, les minuteries ; la première fenêtre est FEN_LOGIN.
	 */
	@Override
	public WDFenetre lancer()
	{
		// Paired with finExecProcGlobale in the finally block, so the call opened here is closed
		// even if a constructor or init below throws.
		WDCollProcAndroid.initExecProcGlobale("Initialisation de BEVCAM");
		try
		{
			// Starts from the live count rather than from true, because majArrierePlan leaves the
			// flag alone until it is allocated; with one activity already started, the flag starts
			// false.
			vWD_appInBackGround = new WDBooleen(ms_nNbActivitesVisibles == 0);
			vWD_sep = new WDChaineU("|");
			vWD_retourChariot = new WDChaineU("\r");
			vWD_retourChariot10 = new WDChaineU("\n");
			vWD_folderWorks = new WDChaineU();
			// The works folder is the storage-card path with /bevcam appended, so a root of
			// /storage/x becomes /storage/x/bevcam.
			vWD_folderWorks.setValeur(WDAPISys.sysRepCarteStockage().opPlus("/bevcam"));
			// le client de synchronisation travaille dans getDir("oracle.sync") : <données>/app_oracle.sync
			vWD_repDatasApp = new WDChaineU();
			vWD_repDatasApp.setValeur(WDAPIChaine.completeRep(WDAppManager.getRootDirectory()));
			// Reordering these lines can hand a constructor an unallocated global: each global is
			// assigned only when its line runs, and until then it holds WDVarNonAllouee.ref.
			vWD_traceLog = new GWDCCLlog();
			vWD_identification = new GWDCCLidentification();
			vWD_paramFTP = new GWDCCLparamFtp();
			vWD_Activity = new GWDCCLactivity();
			vWD_DbSQlite = new GWDCCLDbSQlite();
			// Has to exist before the first timer below, which reads its syncTempsCycle field.
			vWD_OracleSync = new GWDCCLoracleSync();
			vWD_Impression = new GWDCCLimpression();

			// Each collection's init runs after every global is assigned, so any of them can be
			// read there.
			GWDCPgestion_tournee.init();
			GWDCPgestion_livraison.init();
			GWDCPgestion_facture.init();
			GWDCPgestion_client.init();
			GWDCPgestion_Plein.init();
			GWDCPgestion_Vide.init();
			GWDCPgestion_ctrlPlein.init();
			GWDCPgestion_ctrlVide.init();
			GWDCPgestion_maps.init();
			GWDCPgestion_messagerie.init();

			// The procedure is named by a string. Its period is syncTempsCycle times 6000 and is
			// read only once here, so a cycle of 10 gives 60000, and later changes to the field do
			// not reschedule it.
			WDAPITimer.timerSys(new WDChaineU("GWDCCLoracleSync.fWD_syncPooling"),
					vWD_OracleSync.checkType(GWDCCLoracleSync.class).mWD_syncTempsCycle.getInt() * 6000, 0L);
			// aucune période dans le code : cinq minutes
			WDAPITimer.timerSys(new WDChaineU("GWDCCLimpression.fWD_checkPrintersCnx"), 30000, 0L);
			// Each call to lancer registers one more receiver on the application context.
			suivreEtatBluetooth();

			return mWD_FEN_LOGIN;
		}
		finally
		{
			WDCollProcAndroid.finExecProcGlobale();
		}
	}

	/**
	 * Le projet passe en arrière-plan quand plus aucune de ses activités n'est visible.
	 */
	private static void suivrePremierPlan()
	{
		// The cast is needed because registerActivityLifecycleCallbacks exists only on
		// Application, so the app context has to be an Application object.
		final Application application = (Application) WDAppManager.getAppContext();
		// Returns early for the Application already tracked, so building the project again keeps
		// its current count; a different Application starts a fresh count at zero.
		if (application == ms_applicationSuivie)
		{
			return;
		}
		ms_applicationSuivie = application;
		ms_nNbActivitesVisibles = 0;
		application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks()
		{
			// Only started and stopped are counted, so an activity counts from onStart to onStop,
			// and one that is paused but still visible keeps the app in the foreground.
			@Override
			public void onActivityStarted(final Activity activite)
			{
				majArrierePlan(1);
			}

			@Override
			public void onActivityStopped(final Activity activite)
			{
				majArrierePlan(-1);
			}

			// The remaining callbacks are required by the interface and do nothing.
			@Override
			public void onActivityCreated(final Activity activite, final Bundle etat)
			{
			}

			@Override
			public void onActivityResumed(final Activity activite)
			{
			}

			@Override
			public void onActivityPaused(final Activity activite)
			{
			}

			@Override
			public void onActivitySaveInstanceState(final Activity activite, final Bundle etat)
			{
			}

			@Override
			public void onActivityDestroyed(final Activity activite)
			{
			}
		});
	}

	/**
	 * Adds nDelta to the shared count and, once lancer has assigned the flag, sets the flag to
	 * whether the count is zero. Starting two activities and then stopping one leaves a count of
	 * 1, so the flag stays false.
	 */
	private static void majArrierePlan(final int nDelta)
	{
		ms_nNbActivitesVisibles += nDelta;
		// Identity check against the unallocated reference: before lancer runs, only the count
		// changes, and lancer picks it up when it builds the flag.
		if (vWD_appInBackGround != WDVarNonAllouee.ref)
		{
			vWD_appInBackGround.setValeur(ms_nNbActivitesVisibles == 0);
		}
	}

	/**
	 * Chaque changement d'état du Bluetooth va à gestion de la collection Bluetooth, les états
	 * numérotés comme BTEtat.
	 */
	private static void suivreEtatBluetooth()
	{
		// Listens for adapter state broadcasts on the application context, so the receiver
		// outlives any single activity.
		WDAppManager.getAppContext().registerReceiver(new BroadcastReceiver()
		{
			@Override
			public void onReceive(final Context context, final Intent intent)
			{
				// Both the new state and the previous state go through getEtatBT; if an extra is
				// missing, ERROR is read and maps to 4.
				GWDCPBluetooth.fWD_gestion(new WDEntier(getEtatBT(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR))),
						new WDEntier(getEtatBT(intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.ERROR))));
			}
		}, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
	}

	/**
	 * Maps Android adapter states onto 1 to 4: on gives 1, turning on gives 2, turning off gives
	 * 3, and anything else gives 4, including STATE_OFF and ERROR. For example, STATE_TURNING_OFF
	 * gives 3.
	 */
	private static int getEtatBT(final int nEtatAndroid)
	{
		switch (nEtatAndroid)
		{
			case BluetoothAdapter.STATE_ON:
				return 1;
			case BluetoothAdapter.STATE_TURNING_ON:
				return 2;
			case BluetoothAdapter.STATE_TURNING_OFF:
				return 3;
			default:
				return 4;
		}
	}
}
