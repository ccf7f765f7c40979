/*
 * Manages Bluetooth label printers and the print flow for one PDF through shared fields.
 * checkPrinters scans the devices that btListePeripherique returns and keeps those whose name
 * starts with "PJ" in myPrinters, keyed by MAC. setDefaultPrint flags the default printer and
 * saves its MAC as the persistent parameter "myPrinterMacDefault". checkPrinterCnx probes one
 * printer by opening and then closing a Bluetooth socket named "cnx". print opens a progress
 * window and checks the default printer's connection, then hands work to printThread, which calls
 * GWDCPImprimante_Brother.print_natif and has print_End run on the main thread. printError and
 * notification record results in resPrint, msgPrinter and the lastPrint fields, and print_End
 * reads them to report the outcome.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIBluetooth;
import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPISocket;
import fr.pcsoft.wdjava.api.WDAPISocketBT;
import fr.pcsoft.wdjava.api.WDAPITableau;
import fr.pcsoft.wdjava.api.WDAPIThread;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.allocation.IWDAllocateur;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorThread;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

class GWDCCLimpression extends WDClasse {
	/**
	 * getFilePath joins this file name to Pdffolder, and print, print_ and printConnectedPrinter
	 * each check or pass that joined path; the constructor sets it to "PdfFichier.pdf".
	 */
	public WDObjet mWD_PdfFichier = new WDChaineU();
	public WDObjet mWD_Pdffolder = new WDChaineU();
	/**
	 * The "factures" folder under GWDPBEVCAM.vWD_folderWorks, which the constructor creates if
	 * absent; no other method here reads it.
	 */
	public WDObjet mWD_PdffolderFactures = new WDChaineU();
	/**
	 * Set to 1 by the constructor and handed back as the same object by getOrientation.
	 */
	public WDObjet mWD_PdfOrientation = new WDEntier();
	/**
	 * Stamped with the current date-time by notification, only when the level is 2.
	 */
	public WDObjet mWD_lastPrintOK = new WDDateHeure();
	/**
	 * lastPrintNOK and lastPrintErrorCode are written together by printError, so they always
	 * describe the same failure.
	 */
	public WDObjet mWD_lastPrintNOK = new WDDateHeure();
	public WDObjet mWD_lastPrintErrorCode = new WDChaineU();
	/**
	 * Holds one GWDCSTPrinter per MAC, built by the allocator below. checkPrinters rebuilds it,
	 * and the lookups use tableauCherche on sMac, parDefaut or "bConnecté", each taking the first
	 * match or -1.
	 */
	public WDObjet mWD_myPrinters = new WDTableauSimple(1,new int[] {0},0,new IWDAllocateur() {
@Override
public WDObjet creerInstance() {
return new GWDCSTPrinter();
}

@Override
public Class getClasseWD() {
return GWDCSTPrinter.class;
}

@Override
public int getTypeWL() {
return 0x24;
}

@Override
public boolean isDynamique() {
return false;
}


}) {
@Override
public boolean isInstanceLocale() {
return true;
}

	};
	/**
	 * Loaded from the persistent parameter at construction, outside test mode only.
	 * setDefaultPrint overwrites it, and checkPrinters compares scanned MACs with it so the
	 * default flag is set again after a rescan.
	 */
	public WDObjet mWD_myPrinterMacDefault = new WDChaineU();
	/**
	 * Set to 0 by the constructor and never changed in this class; checkPrintersCnx probes only
	 * while it is 0.
	 */
	public WDObjet mWD_printState = new WDEntier();
	/**
	 * True only while checkPrinters is rebuilding the list; checkPrintersCnx does nothing while it
	 * is set.
	 */
	public WDObjet mWD_checkPrintersState = new WDBooleen();
	/**
	 * 0 means no failure has been recorded and 1 means one has. print and print_ reset it to 0.
	 * printError, failed connection checks, a missing PDF and an empty printer search set it to 1.
	 * print_End branches on it.
	 */
	public WDObjet mWD_resPrint = new WDEntier();
	/**
	 * Built by printError from the error code and shown by print_End when resPrint is not 0.
	 */
	public WDObjet mWD_msgPrinter = new WDChaineU();
	/**
	 * Set true by print and cleared by print_End or by the early-failure branches of print.
	 */
	public WDObjet mWD_printInProgress = new WDBooleen();
	/**
	 * Static, so all instances share numBulk and nbreBulk. print stores the current invoice number
	 * and the total here, and print_End compares the two before it shows the completion message.
	 */
	public static WDObjet mWD_numBulk = new WDEntier();
	public static WDObjet mWD_nbreBulk = new WDEntier();
	/**
	 * Exposed to name lookup as "setprintingstate" and as property index 0; only its return type
	 * is defined here.
	 */
	public final WDObjet pWD_SetPrintingState = new WDPropriete("SetPrintingState") {
		@Override
		public int getTypeRetour() {
			return 0x32;
		}
	};

/**
 * initExecConstructeurClasse must run before the body, and the finally block pairs it with
 * finExecConstructeurClasse even if the body throws.
 */
public GWDCCLimpression() {
	super();
	initExecConstructeurClasse();
	{
		try {
			this.mWD_Pdffolder.setValeur(GWDPBEVCAM.vWD_folderWorks);
			this.mWD_PdffolderFactures.setValeur(WDAPIChaine.completeRep(GWDPBEVCAM.vWD_folderWorks.opPlus("/factures/").getString()));
			this.mWD_PdfFichier.setValeur("PdfFichier.pdf");
			this.mWD_printState.setValeur(0);
			this.mWD_PdfOrientation.setValeur(1);
			this.mWD_resPrint.setValeur(0);
			this.mWD_printInProgress.setValeur(false);
			// Creating the invoices folder up front means code that writes there can assume it
			// exists.
			if (!WDAPIFichier.fRepertoireExiste(this.mWD_PdffolderFactures.getString()).getBoolean()) {
				WDAPIFichier.fRepCree(this.mWD_PdffolderFactures.getString());
			}
			// In test mode nothing is loaded or scanned. Otherwise the saved default MAC is
			// loaded, with "" when none was saved, and a thread named "checkPrinters" is started
			// to run checkPrinters with its default arguments.
			if (!WDAPIVM.enModeTest().getBoolean()) {
				this.mWD_myPrinterMacDefault.setValeur(WDAPIPersist.chargeParametre("myPrinterMacDefault",""));
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::Imprimante Class constructeur"));
				WDAPIThread.threadExecute("checkPrinters",0,new WDChaineU("checkPrinters"));
			}
		}
		finally {
			finExecConstructeurClasse();
		}
	}
}


@Override
protected void destructeur() {
}


@Override
protected WDObjet getMembreByName(String sNomMembre) {
	// The name must already be lowercase, because matching uses exact equals on lowercase keys.
	// Any name not listed here is passed to the parent class.
	return (sNomMembre.equals("pdffichier") ? this.mWD_PdfFichier : (sNomMembre.equals("pdffolder") ? this.mWD_Pdffolder : (sNomMembre.equals("pdffolderfactures") ? this.mWD_PdffolderFactures : (sNomMembre.equals("pdforientation") ? this.mWD_PdfOrientation : (sNomMembre.equals("lastprintok") ? this.mWD_lastPrintOK : (sNomMembre.equals("lastprintnok") ? this.mWD_lastPrintNOK : (sNomMembre.equals("lastprinterrorcode") ? this.mWD_lastPrintErrorCode : (sNomMembre.equals("myprinters") ? this.mWD_myPrinters : (sNomMembre.equals("myprintermacdefault") ? this.mWD_myPrinterMacDefault : (sNomMembre.equals("printstate") ? this.mWD_printState : (sNomMembre.equals("checkprintersstate") ? this.mWD_checkPrintersState : (sNomMembre.equals("resprint") ? this.mWD_resPrint : (sNomMembre.equals("msgprinter") ? this.mWD_msgPrinter : (sNomMembre.equals("printinprogress") ? this.mWD_printInProgress : (sNomMembre.equals("numbulk") ? GWDCCLimpression.mWD_numBulk : (sNomMembre.equals("nbrebulk") ? GWDCCLimpression.mWD_nbreBulk : super.getMembreByName(sNomMembre)))))))))))))))));
}


@Override
protected boolean getMembreByIndex(int nIndice, Membre membre) {
	// Indices 0 to 15 are the members of this class. Higher indices are shifted down by 16 for the
	// parent, so index 17 becomes parent index 1.
	boolean bIsTraite = true;
	switch(nIndice) {
		case 0:
			membre.m_refMembre = this.mWD_PdfFichier;
			membre.m_strNomMembre = "mWD_PdfFichier";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "PdfFichier";
			membre.m_bSerialisable = true;
			break;
		case 1:
			membre.m_refMembre = this.mWD_Pdffolder;
			membre.m_strNomMembre = "mWD_Pdffolder";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "Pdffolder";
			membre.m_bSerialisable = true;
			break;
		case 2:
			membre.m_refMembre = this.mWD_PdffolderFactures;
			membre.m_strNomMembre = "mWD_PdffolderFactures";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "PdffolderFactures";
			membre.m_bSerialisable = true;
			break;
		case 3:
			membre.m_refMembre = this.mWD_PdfOrientation;
			membre.m_strNomMembre = "mWD_PdfOrientation";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "PdfOrientation";
			membre.m_bSerialisable = true;
			break;
		case 4:
			membre.m_refMembre = this.mWD_lastPrintOK;
			membre.m_strNomMembre = "mWD_lastPrintOK";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "lastPrintOK";
			membre.m_bSerialisable = true;
			break;
		case 5:
			membre.m_refMembre = this.mWD_lastPrintNOK;
			membre.m_strNomMembre = "mWD_lastPrintNOK";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "lastPrintNOK";
			membre.m_bSerialisable = true;
			break;
		case 6:
			membre.m_refMembre = this.mWD_lastPrintErrorCode;
			membre.m_strNomMembre = "mWD_lastPrintErrorCode";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "lastPrintErrorCode";
			membre.m_bSerialisable = true;
			break;
		case 7:
			membre.m_refMembre = this.mWD_myPrinters;
			membre.m_strNomMembre = "mWD_myPrinters";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "myPrinters";
			membre.m_bSerialisable = true;
			break;
		case 8:
			membre.m_refMembre = this.mWD_myPrinterMacDefault;
			membre.m_strNomMembre = "mWD_myPrinterMacDefault";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "myPrinterMacDefault";
			membre.m_bSerialisable = true;
			break;
		case 9:
			membre.m_refMembre = this.mWD_printState;
			membre.m_strNomMembre = "mWD_printState";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "printState";
			membre.m_bSerialisable = true;
			break;
		case 10:
			membre.m_refMembre = this.mWD_checkPrintersState;
			membre.m_strNomMembre = "mWD_checkPrintersState";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "checkPrintersState";
			membre.m_bSerialisable = true;
			break;
		case 11:
			membre.m_refMembre = this.mWD_resPrint;
			membre.m_strNomMembre = "mWD_resPrint";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "resPrint";
			membre.m_bSerialisable = true;
			break;
		case 12:
			membre.m_refMembre = this.mWD_msgPrinter;
			membre.m_strNomMembre = "mWD_msgPrinter";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "msgPrinter";
			membre.m_bSerialisable = true;
			break;
		case 13:
			membre.m_refMembre = this.mWD_printInProgress;
			membre.m_strNomMembre = "mWD_printInProgress";
			membre.m_bStatique = false;
			membre.m_strNomMembreWL = "printInProgress";
			membre.m_bSerialisable = true;
			break;
		case 14:
			membre.m_refMembre = GWDCCLimpression.mWD_numBulk;
			membre.m_strNomMembre = "mWD_numBulk";
			membre.m_bStatique = true;
			membre.m_strNomMembreWL = "numBulk";
			membre.m_bSerialisable = true;
			break;
		case 15:
			membre.m_refMembre = GWDCCLimpression.mWD_nbreBulk;
			membre.m_strNomMembre = "mWD_nbreBulk";
			membre.m_bStatique = true;
			membre.m_strNomMembreWL = "nbreBulk";
			membre.m_bSerialisable = true;
			break;
		default:
			bIsTraite = super.getMembreByIndex(nIndice - 16, membre);
			break;
	}
	return bIsTraite;
}


@Override
protected WDPropriete getProprieteByName(String sNomPropriete) {
	// As with members, only the exact lowercase name matches, and anything else goes to the parent
	// class.
	return (sNomPropriete.equals("setprintingstate") ? (WDPropriete) this.pWD_SetPrintingState : super.getProprieteByName(sNomPropriete));
}


@Override
protected WDPropriete getProprieteByIndex(int nIndice) {
	switch(nIndice) {
		case 0:
			return (WDPropriete) this.pWD_SetPrintingState;
		default:
			// Only one property is declared here, so parent indices are shifted by 1.
			return super.getProprieteByIndex(nIndice-1);
	}
}

/**
 * Resets resPrint and remembers the current window in the activity's lastFenetre. It then opens
 * the FEN_printInProgress child window, passing the PDF path and both bulk numbers, and returns
 * resPrint as it stands once ouvreFille returns.
 */
public WDObjet fWD_print_(WDObjet vWD_numBulk,WDObjet vWD_nbreBulk){
	initExecMethodeClasse("print_");
	try {
		vWD_numBulk = WDParametre.traiterParametre(vWD_numBulk,1,false,0x8);
		vWD_nbreBulk = WDParametre.traiterParametre(vWD_nbreBulk,2,false,0x8);
		this.mWD_resPrint.setValeur(0);
		GWDPBEVCAM.vWD_Activity.checkType(GWDCCLactivity.class).mWD_lastFenetre.setValeur(WDAPIFenetre.fenEnCours());
		WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_printInProgress,new WDObjet[] {fWD_getFilePath(),vWD_numBulk,vWD_nbreBulk});
		return this.mWD_resPrint;
	}
	finally {
		finExecMethodeClasse();
	}
}

/**
 * A missing bulk number defaults to 0.
 */
public WDObjet fWD_print_() {
return fWD_print_(new WDEntier(0),new WDEntier(0));
}

public WDObjet fWD_print_(WDObjet vWD_numBulk) {
return fWD_print_(vWD_numBulk,new WDEntier(0));
}

/**
 * This is the body that the executor runs for printThread. After print_natif returns it asks the
 * main thread to run print_End, so the dialogs and window closing in print_End happen on the main
 * thread.
 */
public void fWD_printThread_autoWX(){
	initExecMethodeClasse("printThread");
	try {
		GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::printThread | start"));
		GWDCPImprimante_Brother.print_natif();
		GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::printThread | stop"));
		WDAPIVM.executeThreadPrincipal(new WDChaineU("print_End"));
	}
	finally {
		finExecMethodeClasse();
	}
}

/**
 * Hands the method named "printThread" on this instance to WDProcExecutorThread; the work itself
 * is done by fWD_printThread_autoWX.
 */
public void fWD_printThread(){
	WDProcExecutorThread.getInstance().initExecAutoMethode_GEN("printThread",1,100L,0,0,this);
	return;
}

/**
 * fConstruitChemin joins Pdffolder and PdfFichier, giving the PDF named "PdfFichier.pdf" inside
 * folderWorks with the constructor's values.
 */
public WDObjet fWD_getFilePath(){
	initExecMethodeClasse("getFilePath");
	try {
		return WDAPIFichier.fConstruitChemin(this.mWD_Pdffolder.getString(),this.mWD_PdfFichier.getString());
	}
	finally {
		finExecMethodeClasse();
	}
}

/**
 * Every notification is logged with its level. Only level 2 has an effect, stamping lastPrintOK;
 * level 1 and any other level only log.
 */
public void fWD_notification(WDObjet vWD_sNotif,WDObjet vWD_level){
	initExecMethodeClasse("notification");
	try {
		vWD_sNotif = WDParametre.traiterParametre(vWD_sNotif,1,false,0x10);
		vWD_level = WDParametre.traiterParametre(vWD_level,2,false,0x8);
		GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::notification | ").opPlus(vWD_sNotif).opPlus(" level:").opPlus(vWD_level),GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
		if (vWD_level.opEgal(2)) {
			this.mWD_lastPrintOK.setValeur(WDAPIDate.maintenant());
		}
		else if (vWD_level.opEgal(1)) {
		}
	}
	finally {
		finExecMethodeClasse();
	}
}

/**
 * With no level given it passes 0, so the call only logs.
 */
public void fWD_notification(WDObjet vWD_sNotif) {
fWD_notification(vWD_sNotif,new WDEntier(0));
}

/**
 * Records the code and failure time, then sets resPrint to 1 so print_End reports an error.
 */
public void fWD_printError(WDObjet vWD_errorcode){
	initExecMethodeClasse("printError");
	try {
		vWD_errorcode = WDParametre.traiterParametre(vWD_errorcode,1,false,0x10);
		this.mWD_lastPrintErrorCode.setValeur(vWD_errorcode);
		this.mWD_lastPrintNOK.setValeur(WDAPIDate.maintenant());
		GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::ImprimanteClass::printError | ").opPlus(vWD_errorcode),GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
		this.mWD_resPrint.setValeur(1);
		// Four known codes are matched exactly and map to fixed French messages; any other code
		// gives "Code err : " plus the code, so "X" becomes "Code err : X".
		if (vWD_errorcode.opEgal("ERROR_BROTHER_PRINTER_NOT_FOUND")) {
			this.mWD_msgPrinter.setValeur("Erreur imprimante introuvable");
		}
		else if (vWD_errorcode.opEgal("ERROR_COMMUNICATION_ERROR")) {
			this.mWD_msgPrinter.setValeur("Erreur de communication avec l'imprimante");
		}
		else if (vWD_errorcode.opEgal("ERROR_PAPER_EMPTY")) {
			this.mWD_msgPrinter.setValeur("Bac papier vide");
		}
		else if (vWD_errorcode.opEgal("ERROR_NOT_SAME_MODEL")) {
			this.mWD_msgPrinter.setValeur("Le type d'imprimante ne correspond pas avec le mod\u00e8le");
		}
		else {
			this.mWD_msgPrinter.setValeur(new WDChaineU("Code err : ").opPlus(vWD_errorcode));
		}
	}
	finally {
		finExecMethodeClasse();
	}
}

public void fWD_checkPrinters(WDObjet vWD_bNotAppaire,WDObjet vWD_checkCnx){
	initExecMethodeClasse("checkPrinters");
	try {
		WDObjet vWD_sChaineTmp = new WDChaineU();
		WDObjet vWD_sListePeriphs = new WDChaineU();
		WDObjet vWD_ResIndice = new WDEntier();
		WDObjet vWD_memoMyPrinterMacDefault = new WDChaineU();
		vWD_bNotAppaire = WDParametre.traiterParametre(vWD_bNotAppaire,1,false,0x1);
		vWD_checkCnx = WDParametre.traiterParametre(vWD_checkCnx,2,false,0x1);
		// Raised for the whole scan so checkPrintersCnx stays idle until the list is rebuilt.
		this.mWD_checkPrintersState.setValeur(true);
		// When btEtat reports 4, Bluetooth is switched on with btActive(true) before the state is
		// checked again.
		if (WDAPIBluetooth.btEtat().opEgal(4)) {
			WDAPIBluetooth.btActive(true);
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::checkPrinters|Activation du bluetooth"));
		}
		WDObjet vWD_myPrinter = new GWDCSTPrinter();
		GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::checkPrinters  bNotAppaire:").opPlus(vWD_bNotAppaire).opPlus(" checkCnx:").opPlus(vWD_checkCnx));
		// The list is rebuilt only when btEtat reports 1; with any other state the old list stays
		// as it was.
		if (WDAPIBluetooth.btEtat().opEgal(1)) {
			// Clearing first means that, after the scan, the list holds only printers present in
			// this listing.
			WDAPITableau.tableauSupprimeTout(this.mWD_myPrinters);
			// bNotAppaire chooses the second argument of btListePeripherique: 240 when true, 64
			// when false.
			if (vWD_bNotAppaire.getBoolean()) {
				vWD_sListePeriphs.setValeur(WDAPIBluetooth.btListePeripherique(0,240,2));
			}
			else {
				vWD_sListePeriphs.setValeur(WDAPIBluetooth.btListePeripherique(0,64,2));
			}
			// An empty listing skips both the loop and the default re-marking, which leaves the
			// list empty.
			if (vWD_sListePeriphs.opDiff("")) {
				IWDParcours parcours1 = null;
				try {
					// Each line of the listing, split on CRLF, is one device whose tab-separated
					// fields hold the id first, the MAC second and the name third.
					parcours1 = WDParcoursSousChaine.pourTout(vWD_sChaineTmp,null,null,vWD_sListePeriphs,"\r\n",2);
					while( parcours1.testParcours()){
						vWD_myPrinter.checkType(GWDCSTPrinter.class).mWD_id.setValeur(WDAPIChaine.extraitChaine(parcours1.getVariableParcours(),1,new WDChaineU("\t")));
						vWD_myPrinter.checkType(GWDCSTPrinter.class).mWD_sNom.setValeur(WDAPIChaine.extraitChaine(parcours1.getVariableParcours(),3,new WDChaineU("\t")));
						vWD_myPrinter.checkType(GWDCSTPrinter.class).mWD_sMac.setValeur(WDAPIChaine.extraitChaine(parcours1.getVariableParcours(),2,new WDChaineU("\t")));
						// When the listing gives no name, the name is asked for with
						// btInfoPeripherique on the device id.
						if (vWD_myPrinter.checkType(GWDCSTPrinter.class).mWD_sNom.opEgalSouple("")) {
							vWD_myPrinter.checkType(GWDCSTPrinter.class).mWD_sNom.setValeur(WDAPIBluetooth.btInfoPeripherique(vWD_myPrinter.checkType(GWDCSTPrinter.class).mWD_id.getInt(),1));
						}
						GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::checkPrinters | Device bluetooth trouvé > ").opPlus(vWD_myPrinter.checkType(GWDCSTPrinter.class).mWD_sNom));
						// Devices whose name does not start with "PJ" are logged but never added
						// to the list.
						if (vWD_myPrinter.checkType(GWDCSTPrinter.class).mWD_sNom.opCommencePar("PJ")) {
							vWD_myPrinter.checkType(GWDCSTPrinter.class).mWD_sMarque.setValeur("BROTHER");
							// The type is "PJ_" plus the first 3 characters of the second
							// "-"-separated part of the name, so "PJ-123AB" gives "PJ_123". The
							// label below becomes sMarque followed by " PJ  123AB".
							vWD_myPrinter.checkType(GWDCSTPrinter.class).mWD_sType.setValeur(new WDChaineU("PJ_").opPlus(WDAPIChaine.extraitChaine(vWD_myPrinter.checkType(GWDCSTPrinter.class).mWD_sNom,2,new WDChaineU("-"),0).extraireDebutChaine(3)));
							vWD_myPrinter.checkType(GWDCSTPrinter.class).mWD_label.setValeur(vWD_myPrinter.checkType(GWDCSTPrinter.class).mWD_sMarque.opPlus(" ").opPlus("PJ ").opPlus(" ").opPlus(WDAPIChaine.extraitChaine(vWD_myPrinter.checkType(GWDCSTPrinter.class).mWD_sNom,2,new WDChaineU("-"),0)));
							GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::checkPrinters | Device bluetooth BROTHER PJ > ").opPlus(vWD_myPrinter.checkType(GWDCSTPrinter.class).mWD_sType));
							// The match is only remembered here; setDefaultPrint runs after the
							// loop, once the whole list exists, because it walks every entry.
							if (vWD_myPrinter.checkType(GWDCSTPrinter.class).mWD_sMac.opEgal(this.mWD_myPrinterMacDefault)) {
								GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::checkPrinters | C'est l'imprimante par defaut !"));
								vWD_memoMyPrinterMacDefault.setValeur(vWD_myPrinter.checkType(GWDCSTPrinter.class).mWD_sMac);
							}
							// An existing entry with the same MAC is removed before the add, so a
							// MAC listed twice keeps only its last entry.
							vWD_ResIndice.setValeur(WDAPITableau.tableauCherche(this.mWD_myPrinters,2,new WDObjet[] {new WDChaineU("sMac"),vWD_myPrinter.checkType(GWDCSTPrinter.class).mWD_sMac}));
							if (vWD_ResIndice.opDiff(-1)) {
								WDAPITableau.tableauSupprime(this.mWD_myPrinters,vWD_ResIndice);
							}
							WDAPITableau.tableauAjoute(this.mWD_myPrinters,vWD_myPrinter);
							// Probing each printer is optional because every probe opens a
							// Bluetooth socket with a 1000 timeout.
							if (vWD_checkCnx.getBoolean()) {
								fWD_checkPrinterCnx(vWD_myPrinter);
							}
						}
					}
				}
				finally {
					if (parcours1 != null) {
						parcours1.finParcours();
					}
				}
				if (vWD_memoMyPrinterMacDefault.opDiff("")) {
					fWD_setDefaultPrint(vWD_memoMyPrinterMacDefault);
				}
			}
		}
		// The flag is lowered on every normal exit, including when Bluetooth is in a state other
		// than 1 or the listing is empty.
		this.mWD_checkPrintersState.setValeur(false);
	}
	finally {
		finExecMethodeClasse();
	}
}

public void fWD_checkPrinters() {
// Both flags default to false.
fWD_checkPrinters(new WDBooleen(0),new WDBooleen(false));
}

public void fWD_checkPrinters(WDObjet vWD_bNotAppaire) {
fWD_checkPrinters(vWD_bNotAppaire,new WDBooleen(false));
}

/**
 * Stores the MAC in myPrinterMacDefault even when no entry has it, then walks the list. A matching
 * entry not yet flagged becomes the default and its MAC is saved. A matching entry already flagged
 * is left alone and not saved again. Every other entry is unflagged. With A flagged and a call for
 * B, B becomes flagged and saved while A is cleared.
 */
public void fWD_setDefaultPrint(WDObjet vWD_sAdrMac){
	initExecMethodeClasse("setDefaultPrint");
	try {
		vWD_sAdrMac = WDParametre.traiterParametre(vWD_sAdrMac,1,false,0x10);
		GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::setDefaultPrint | ").opPlus(vWD_sAdrMac),new WDEntier(1));
		this.mWD_myPrinterMacDefault.setValeur(vWD_sAdrMac);
		IWDParcours parcours2 = null;
		try {
			WDObjet vWD_stSTPrinter = WDParcoursFactory.creerVariableParcours(this.mWD_myPrinters);
			parcours2 = WDParcoursFactory.pourTout(this.mWD_myPrinters,vWD_stSTPrinter,null,null,null,0,2);
			while( parcours2.testParcours()){
				if (parcours2.getVariableParcours().checkType(GWDCSTPrinter.class).mWD_sMac.opEgal(vWD_sAdrMac)) {
					if (parcours2.getVariableParcours().checkType(GWDCSTPrinter.class).mWD_parDefaut.opEgal(false)) {
						parcours2.getVariableParcours().checkType(GWDCSTPrinter.class).mWD_parDefaut.setValeur(true);
						WDAPIPersist.sauveParametre("myPrinterMacDefault",parcours2.getVariableParcours().checkType(GWDCSTPrinter.class).mWD_sMac.getString());
						GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::setDefaultPrint | Imprimante ").opPlus(parcours2.getVariableParcours().checkType(GWDCSTPrinter.class).mWD_sMarque).opPlus(" ").opPlus(parcours2.getVariableParcours().checkType(GWDCSTPrinter.class).mWD_sType).opPlus("  ").opPlus(WDAPIPersist.chargeParametre("myPrinterMacDefault","???")).opPlus(" est maintenant utilisée par défaut"),new WDEntier(1));
					}
				}
				else {
					parcours2.getVariableParcours().checkType(GWDCSTPrinter.class).mWD_parDefaut.setValeur(false);
				}
			}
		}
		finally {
			if (parcours2 != null) {
				parcours2.finParcours();
			}
		}
	}
	finally {
		finExecMethodeClasse();
	}
}

/**
 * Returns the MAC of the first entry flagged parDefaut, or "" with a warning log when none is
 * flagged.
 */
public WDObjet fWD_getMacDefaultPrinter(){
	initExecMethodeClasse("getMacDefaultPrinter");
	try {
		WDObjet vWD_memoIndiceParDefaut = new WDEntier();
		GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::getMacDefaultPrinter"));
		vWD_memoIndiceParDefaut.setValeur(WDAPITableau.tableauCherche(this.mWD_myPrinters,2,new WDObjet[] {new WDChaineU("parDefaut"),new WDBooleen(true)}));
		WDObjet vWD_myprint = new GWDCSTPrinter();
		if (vWD_memoIndiceParDefaut.opDiff(-1)) {
			vWD_myprint.setValeur(this.mWD_myPrinters.get(vWD_memoIndiceParDefaut));
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::getMacDefaultPrinter | ").opPlus(vWD_myprint.checkType(GWDCSTPrinter.class).mWD_sMac));
			return vWD_myprint.checkType(GWDCSTPrinter.class).mWD_sMac;
		}
		else {
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::getMacDefaultPrinter | Pas d'imprimante par défaut"),GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
			return new WDChaineU("");
		}
	}
	finally {
		finExecMethodeClasse();
	}
}

/**
 * Closes any leftover "cnx" socket first so the new connect starts clean. A printer whose MAC is
 * not in myPrinters is not probed and gives false.
 */
public WDObjet fWD_checkPrinterCnx(WDObjet vWD_stMyPrinter){
	initExecMethodeClasse("checkPrinterCnx");
	try {
		WDObjet vWD_cnx = new WDBooleen();
		WDObjet vWD_memoIndicePrinter = new WDEntier();
		WDObjet vWD_stMyPrinterEnCours = WDParametre.traiterParametreClasse(vWD_stMyPrinter,1,false,GWDCSTPrinter.class,0x24);
		if (WDAPISocket.socketExiste("cnx").opEgal(true)) {
			WDAPISocket.socketFerme("cnx");
		}
		vWD_memoIndicePrinter.setValeur(WDAPITableau.tableauCherche(this.mWD_myPrinters,2,new WDObjet[] {new WDChaineU("sMac"),vWD_stMyPrinterEnCours.checkType(GWDCSTPrinter.class).mWD_sMac}));
		if (vWD_memoIndicePrinter.opDiff(-1)) {
			// The socket is opened only to see whether the printer answers and is closed again
			// below. bConnecte is written both on the object passed in and on the list entry found
			// by MAC, so the list holds the result whichever object the caller passed.
			if (WDAPISocketBT.socketConnecteBluetooth("cnx","DirectPrintingServiceClass_UUID",vWD_stMyPrinterEnCours.checkType(GWDCSTPrinter.class).mWD_sMac.getString(),1000).getBoolean()) {
				vWD_stMyPrinterEnCours.checkType(GWDCSTPrinter.class).mWD_bConnecte.setValeur(true);
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::checkPrinterCnx|Imprimante connectée > ").opPlus(vWD_stMyPrinterEnCours.checkType(GWDCSTPrinter.class).mWD_sMac).opPlus("(").opPlus(vWD_stMyPrinterEnCours.checkType(GWDCSTPrinter.class).mWD_sNom).opPlus(")"));
				this.mWD_myPrinters.get(vWD_memoIndicePrinter).checkType(GWDCSTPrinter.class).mWD_bConnecte.setValeur(true);
				vWD_cnx.setValeur(true);
			}
			else {
				vWD_stMyPrinterEnCours.checkType(GWDCSTPrinter.class).mWD_bConnecte.setValeur(false);
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::checkPrinterCnx|Imprimante déconnectée > ").opPlus(vWD_stMyPrinterEnCours.checkType(GWDCSTPrinter.class).mWD_sMac).opPlus("(").opPlus(vWD_stMyPrinterEnCours.checkType(GWDCSTPrinter.class).mWD_sNom).opPlus(")"),GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
				this.mWD_myPrinters.get(vWD_memoIndicePrinter).checkType(GWDCSTPrinter.class).mWD_bConnecte.setValeur(false);
				vWD_cnx.setValeur(false);
			}
		}
		if (WDAPISocket.socketExiste("cnx").opEgal(true)) {
			WDAPISocket.socketFerme("cnx");
		}
		return vWD_cnx;
	}
	finally {
		finExecMethodeClasse();
	}
}

public void fWD_checkPrintersCnx(){
	initExecMethodeClasse("checkPrintersCnx");
	try {
		// Probing happens only while the app is in the foreground, printState is 0 and no scan is
		// running. The & operator evaluates all three tests.
		if (!GWDPBEVCAM.vWD_appInBackGround.getBoolean()&this.mWD_printState.opEgal(0)&!this.mWD_checkPrintersState.getBoolean()) {
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::checkPrintersCnx"));
			IWDParcours parcours3 = null;
			try {
				// This walks the list held by the global GWDPBEVCAM.vWD_Impression, which is this
				// list only when this object is that instance.
				WDObjet vWD_myPrinter = WDParcoursFactory.creerVariableParcours(GWDPBEVCAM.vWD_Impression.checkType(GWDCCLimpression.class).mWD_myPrinters);
				parcours3 = WDParcoursFactory.pourTout(GWDPBEVCAM.vWD_Impression.checkType(GWDCCLimpression.class).mWD_myPrinters,vWD_myPrinter,null,null,null,0,2);
				while( parcours3.testParcours()){
					fWD_checkPrinterCnx(parcours3.getVariableParcours());
				}
			}
			finally {
				if (parcours3 != null) {
					parcours3.finParcours();
				}
			}
		}
	}
	finally {
		finExecMethodeClasse();
	}
}

public WDObjet fWD_getOrientation(){
	initExecMethodeClasse("getOrientation");
	try {
		return this.mWD_PdfOrientation;
	}
	finally {
		finExecMethodeClasse();
	}
}

/**
 * Prefers the default printer when its bConnecte is set, and otherwise takes the first entry
 * flagged "bConnecté". No new probe is made, so the result depends on the last checkPrinterCnx
 * run. When nothing is found it sets resPrint to 1, shows a toast and returns "".
 */
public WDObjet fWD_getMacPrinterConnected(){
	initExecMethodeClasse("getMacPrinterConnected");
	try {
		WDObjet vWD_ResIndice = new WDEntier();
		GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::getMacPrinterConnected"));
		WDObjet vWD_mPconnected = new GWDCSTPrinter();
		WDObjet vWD_mpDefault = new GWDCSTPrinter();
		vWD_ResIndice.setValeur(WDAPITableau.tableauCherche(this.mWD_myPrinters,2,new WDObjet[] {new WDChaineU("parDefaut"),new WDBooleen(true)}));
		if (vWD_ResIndice.opDiff(-1)) {
			vWD_mpDefault.setValeur(this.mWD_myPrinters.get(vWD_ResIndice));
			if (vWD_mpDefault.checkType(GWDCSTPrinter.class).mWD_bConnecte.getBoolean()) {
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::getMacPrinterConnected | imprimante default ").opPlus(vWD_mpDefault.checkType(GWDCSTPrinter.class).mWD_sMac));
				return vWD_mpDefault.checkType(GWDCSTPrinter.class).mWD_sMac;
			}
		}
		GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::getMacPrinterConnected | imprimante default  pas connectée"),new WDEntier(1));
		vWD_ResIndice.setValeur(WDAPITableau.tableauCherche(this.mWD_myPrinters,2,new WDObjet[] {new WDChaineU("bConnecté"),new WDBooleen(true)}));
		if (vWD_ResIndice.opDiff(-1)) {
			vWD_mPconnected.setValeur(this.mWD_myPrinters.get(vWD_ResIndice));
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::getMacPrinterConnected | imprimante connectée ").opPlus(vWD_mPconnected.checkType(GWDCSTPrinter.class).mWD_sMac));
			return vWD_mPconnected.checkType(GWDCSTPrinter.class).mWD_sMac;
		}
		else {
			this.mWD_resPrint.setValeur(1);
			WDAPIToast.toastAffiche("Aucune imprimante connectée !");
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::getMacPrinterConnected | aucune imprimante connectée "),new WDEntier(1));
			return new WDChaineU("");
		}
	}
	finally {
		finExecMethodeClasse();
	}
}

/**
 * Looks up the MAC in myPrinters and returns the sType that checkPrinters derived, or "" with a
 * warning when the MAC is not listed.
 */
public WDObjet fWD_getTypePrinter(WDObjet vWD_sMac){
	initExecMethodeClasse("getTypePrinter");
	try {
		WDObjet vWD_ResIndice = new WDEntier();
		vWD_sMac = WDParametre.traiterParametre(vWD_sMac,1,false,0x10);
		vWD_ResIndice.setValeur(WDAPITableau.tableauCherche(this.mWD_myPrinters,2,new WDObjet[] {new WDChaineU("sMac"),vWD_sMac}));
		WDObjet vWD_mP = new GWDCSTPrinter();
		if (vWD_ResIndice.opDiff(-1)) {
			vWD_mP.setValeur(this.mWD_myPrinters.get(vWD_ResIndice));
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::getTypePrinter  | ").opPlus(vWD_sMac).opPlus("=").opPlus(vWD_mP.checkType(GWDCSTPrinter.class).mWD_sType));
			return vWD_mP.checkType(GWDCSTPrinter.class).mWD_sType;
		}
		else {
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::getTypePrinter  | ").opPlus(vWD_sMac).opPlus("=").opPlus(" Type introuvable !!"),GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
			return new WDChaineU("");
		}
	}
	finally {
		finExecMethodeClasse();
	}
}

/**
 * Probes the default printer and mirrors the result in resPrint, 0 when it is connected and 1
 * otherwise. Having no default also gives 1, a toast and false.
 */
public WDObjet fWD_checkDefaultPrintersCnx(){
	initExecMethodeClasse("checkDefaultPrintersCnx");
	try {
		WDObjet vWD_memoIndiceParDefaut = new WDEntier();
		GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass:: checkDefaultPrintersCnx"));
		vWD_memoIndiceParDefaut.setValeur(WDAPITableau.tableauCherche(this.mWD_myPrinters,2,new WDObjet[] {new WDChaineU("parDefaut"),new WDBooleen(true)}));
		WDObjet vWD_myprint = new GWDCSTPrinter();
		if (vWD_memoIndiceParDefaut.opDiff(-1)) {
			vWD_myprint.setValeur(this.mWD_myPrinters.get(vWD_memoIndiceParDefaut));
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::checkDefaultPrintersCnx | ").opPlus(vWD_myprint.checkType(GWDCSTPrinter.class).mWD_sMac));
			if (fWD_checkPrinterCnx(vWD_myprint).getBoolean()) {
				this.mWD_resPrint.setValeur(0);
				return new WDBooleen(true);
			}
			else {
				this.mWD_resPrint.setValeur(1);
				return new WDBooleen(false);
			}
		}
		else {
			this.mWD_resPrint.setValeur(1);
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::getMacDefaultPrinter | Pas d'imprimante par défaut"),GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
			WDAPIToast.toastAffiche("Pas d'imprimante par défaut...",1,0,1);
			return new WDBooleen(false);
		}
	}
	finally {
		finExecMethodeClasse();
	}
}

/**
 * The steps run in order: the PDF must exist, then some printer must be connected, then no thread
 * named "threadPrintBrother" may be running. Each failed step has its own message.
 */
public void fWD_printConnectedPrinter(){
	initExecMethodeClasse("printConnectedPrinter");
	try {
		if (WDAPIFichier.fFichierExiste(fWD_getFilePath().getString()).getBoolean()) {
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::print | ").opPlus(fWD_getFilePath()));
			if (fWD_getMacPrinterConnected().opDiff("")) {
				// A new print thread starts only when threadEtat reports -1 for that name; any
				// other state shows the "in progress" message instead.
				if (WDAPIThread.threadEtat("threadPrintBrother").opEgal(-1)) {
					GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::print | Lancement de thread print"));
					WDAPIToast.toastAffiche("Lancement de l'impression",1,0,1);
					WDAPIThread.threadExecute("threadPrintBrother",0,new WDChaineU("GWDCCLimpression.fWD_printThread"));
				}
				else {
					WDAPIDialogue.info("L'impression est en cours...");
					GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::print | L'impression est en cours..."));
				}
			}
			else {
				this.mWD_resPrint.setValeur(1);
				WDAPIToast.toastAffiche("Pas d'imprimante disponible...",1,0,1);
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::print | Pas d'imprimante disponible..."),new WDEntier(1));
				// An answer of 1 to the yes/no question opens the FEN_print window.
				if (WDAPIDialogue.ouiNon(new WDChaineU("voulez-vous ouvrir l'utilitaire d'imprimante ?"),new String[] {"Pas d'imprimante disponible..."}).opEgal(1)) {
					WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_print);
				}
			}
		}
		else {
			this.mWD_resPrint.setValeur(1);
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("ImprimanteClass::print | fichier introuvable : ").opPlus(fWD_getFilePath()),GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
			WDAPIDialogue.info("fichier introuvable",new String[] {fWD_getFilePath().getString()});
		}
	}
	finally {
		finExecMethodeClasse();
	}
}

/**
 * Stores the bulk numbers in the shared statics that print_End reads, opens the
 * FEN_printInProgress_v2 window, then checks the PDF and the default printer's connection. On
 * success it calls printThread and returns resPrint as it stands; the print outcome itself is
 * reported later by print_End.
 */
public WDObjet fWD_print(WDObjet vWD_numBulk_,WDObjet vWD_nbreBulk_){
	initExecMethodeClasse("print");
	try {
		WDObjet vWD_monFilePath = new WDChaineU();
		vWD_numBulk_ = WDParametre.traiterParametre(vWD_numBulk_,1,false,0x8);
		vWD_nbreBulk_ = WDParametre.traiterParametre(vWD_nbreBulk_,2,false,0x8);
		this.mWD_resPrint.setValeur(0);
		this.mWD_printInProgress.setValeur(true);
		GWDCCLimpression.mWD_numBulk.setValeur(vWD_numBulk_);
		GWDCCLimpression.mWD_nbreBulk.setValeur(vWD_nbreBulk_);
		WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_printInProgress_v2);
		// print(2,5) logs "Facture 2 sur 5". A numBulk of 0 or less logs the single-invoice line
		// instead.
		if (GWDCCLimpression.mWD_numBulk.opSup(0)) {
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("IMPRESSION"),new WDChaineU("### Start Impression : Facture ").opPlus(GWDCCLimpression.mWD_numBulk).opPlus(" sur ").opPlus(GWDCCLimpression.mWD_nbreBulk).opPlus(" ###"),GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
		}
		else {
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("IMPRESSION"),new WDChaineU("### Start Impression : 1 Facture  ###"),GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
		}
		vWD_monFilePath.setValeur(fWD_getFilePath());
		GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("IMPRESSION"),new WDChaineU("monFilePaths :: ").opPlus(vWD_monFilePath),GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
		if (WDAPIFichier.fFichierExiste(vWD_monFilePath.getString()).getBoolean()) {
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("IMPRESSION"),new WDChaineU("Connexion imprimante par défaut..."),GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
			// The check runs on the global GWDPBEVCAM.vWD_Impression instance and sets that
			// object's resPrint.
			if (GWDPBEVCAM.vWD_Impression.checkType(GWDCCLimpression.class).fWD_checkDefaultPrintersCnx().getBoolean()) {
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("IMPRESSION"),new WDChaineU("Imprimante par défaut Connectée"),GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("IMPRESSION"),new WDChaineU("Lancement du transfert des datas vers l'imprimante"),GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
				fWD_printThread();
			}
			else {
				// On a failed connection the progress window is closed and
				// GWDCPgestion_facture.vWD_bulkAbord is raised. printInProgress is cleared here
				// because print_End will not run on this path.
				WDAPIFenetre.ferme(GWDPBEVCAM.ms_Project.mWD_FEN_printInProgress_v2);
				GWDCPgestion_facture.vWD_bulkAbord.setValeur(true);
				GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("IMPRESSION"),new WDChaineU("Imprimante par défaut déconnectée"),GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
				this.mWD_printInProgress.setValeur(false);
				this.mWD_resPrint.setValeur(1);
				if (WDAPIDialogue.ouiNon(new WDChaineU("voulez-vous ouvrir l'utilitaire d'imprimante ?"),new String[] {"Imprimante par défaut déconnectée..."}).opEgal(1)) {
					WDAPIFenetre.ouvreFille(GWDPBEVCAM.ms_Project.mWD_FEN_print);
				}
			}
		}
		else {
			// When the PDF is missing, the window and the flags are handled here as well, because
			// printThread is never reached.
			WDAPIFenetre.ferme(GWDPBEVCAM.ms_Project.mWD_FEN_printInProgress_v2);
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("IMPRESSION"),new WDChaineU("fichier introuvable : ").opPlus(vWD_monFilePath),GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logCritique);
			WDAPIDialogue.info("Erreur d'impression fichier introuvable");
			this.mWD_resPrint.setValeur(1);
			this.mWD_printInProgress.setValeur(false);
		}
		return this.mWD_resPrint;
	}
	finally {
		finExecMethodeClasse();
	}
}

public WDObjet fWD_print() {
return fWD_print(new WDEntier(0),new WDEntier(0));
}

public WDObjet fWD_print(WDObjet vWD_numBulk_) {
return fWD_print(vWD_numBulk_,new WDEntier(0));
}

/**
 * Called on the main thread once printThread ends. It reports success or failure from resPrint,
 * closes the progress window when fenEtat reports 0 for it, and always clears printInProgress.
 */
public void fWD_print_End(){
	initExecMethodeClasse("print_End");
	try {
		if (this.mWD_resPrint.opEgal(0)) {
			// fixDhImpression gets the "id" item of the current mob_pfacent record, so that record
			// must still be positioned on the printed invoice.
			GWDCPgestion_facture.fWD_fixDhImpression(WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("id"));
			// The message appears only when the two counts are equal, as with 5 of 5 or 0 of 0
			// from the defaults; print(1) gives 1 against 0, so no message is shown.
			if (this.mWD_numBulk.opEgal(this.mWD_nbreBulk)) {
				WDAPIDialogue.info("Impression terminée");
			}
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("###Fin Impression sans erreur###"),GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
		}
		else {
			// msgPrinter holds the text that printError built for the last error code.
			WDAPIDialogue.info("Erreur d'impression",new String[] {this.mWD_msgPrinter.getString()});
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("###Fin Impression avec erreur ").opPlus(this.mWD_msgPrinter).opPlus("###"),GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
		}
		if (WDAPIFenetre.fenEtat(GWDPBEVCAM.ms_Project.mWD_FEN_printInProgress_v2).opEgal(0)) {
			WDAPIFenetre.ferme(GWDPBEVCAM.ms_Project.mWD_FEN_printInProgress_v2);
			GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU("PRINTER"),new WDChaineU("Fermeture fenêtre impression"),GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
		}
		this.mWD_printInProgress.setValeur(false);
	}
	finally {
		finExecMethodeClasse();
	}
}

}
