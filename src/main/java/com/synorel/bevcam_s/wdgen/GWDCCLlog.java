/*
 * Writes tab-separated daily log files for the identified device into a log folder under the
 * project's working folder, deletes files older than five days, and uploads the current file by
 * FTP. The constructor loads the FTP settings, makes sure the folder exists and then purges, so a
 * new instance is ready to log. Each log_ call rebuilds the day's file name and appends one line.
 * A critical entry also calls sendLogFTP, which reuses that file name. sendLogFTP and purge report
 * through log_ themselves, only at information or warning level, so their own messages never start
 * another upload.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIFtp;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.j;

class GWDCCLlog extends WDClasse
 {
	/**
	 * Severity codes passed as the third argument of log_: 0 information, 1 warning, 2 critical.
	 * Only 2 causes an upload.
	 */
	public WDObjet mWD_logInformation = new WDEntier(0);
	public WDObjet mWD_logWarning = new WDEntier(1);
	public WDObjet mWD_logCritique = new WDEntier(2);
	/**
	 * Name of the current day's file, recomputed by every log_ call once the device is identified.
	 * It is empty until then, and the no-argument sendLogFTP and clearLog read it.
	 */
	private WDObjet mWD_logFileName = new WDChaineU();
	public WDObjet mWD_logDestFolder = new WDChaineU();
	public WDObjet mWD_logFTP_host = new WDChaineU();
	public WDObjet mWD_logFTP_user = new WDChaineU();
	public WDObjet mWD_logFTP_pass = new WDChaineU();
	public WDObjet mWD_logFTP_port = new WDEntier();
	/**
	 * Remote directory that ftpEnvoie uploads into. The constructor sets it and setParamFTP does
	 * not change it.
	 */
	private WDObjet mWD_logFTP_rep = new WDChaineU();

	@SuppressWarnings("unused")
	public GWDCCLlog()
	 {
		// Every body is bracketed by the framework's init and fin execution calls. The finally
		// block makes sure the closing call runs even if a step throws.
		initExecConstructeurClasse();
		try
		 {
			// Each FTP setting is read from the persisted parameter store, falling back to the
			// given default when no value was saved.
			this.mWD_logFTP_host.setValeur(WDAPIPersist.chargeParametre( "paramFTP_host", "ftp.logserver.example"));
			this.mWD_logFTP_user.setValeur(WDAPIPersist.chargeParametre( "paramFTP_user", "ftpuser"));
			this.mWD_logFTP_pass.setValeur(WDAPIPersist.chargeParametre( "paramFTP_pass", "FTP_PASSWORD_PLACEHOLDER"));
			// The port is stored as text and converted with val, so a saved "21" becomes the
			// integer 21.
			this.mWD_logFTP_port.setValeur(WDAPIChaine.val(WDAPIPersist.chargeParametre( "paramFTP_port", "21")));
			this.mWD_logFTP_rep.setValeur("/bevcam");
			// completeRep normalises the working folder plus /log/, so file names can be appended
			// to it directly.
			this.mWD_logDestFolder.setValeur(WDAPIChaine.completeRep(GWDPBEVCAM.ms_Project.vWD_folderWorks.opPlus( "/log/").getString()));
			// The folder must exist before purge lists it and before log_ opens files in it.
			if (WDAPIFichier.fRepertoireExiste(this.mWD_logDestFolder.getString()).getBoolean())
				{}
			else
				{
				WDAPIFichier.fRepCree(this.mWD_logDestFolder.getString());
				}
			// Purge runs at construction, so stale files are removed each time an instance is
			// created.
			fWD_purge();
		 } finally {
			finExecConstructeurClasse();
		}
	}

	// ------------------ Destructeur de la classe ------------------
		protected void destructeur()
				{
	}
	// ------------------ Fin du destructeur ------------------

	// ------------------ Définition des méthodes ------------------
	public void fWD_log_( 
		WDObjet vWD_proc, 
		WDObjet vWD_sLogTxt, 
		WDObjet vWD_nCriticite)
				{
		initExecMethodeClasse("log_"); //$NON-NLS-1$
		try
		 {
			WDObjet vWD_ResOuverture = new WDEntier();
			WDObjet vWD_d = new WDChaineU();
			WDObjet vWD_sep = new WDChaineU();
			// -------- initialisations --------
			vWD_proc = WDParametre.traiterParametre(vWD_proc, 1 , false , 16);
			vWD_sLogTxt = WDParametre.traiterParametre(vWD_sLogTxt, 2 , false , 16);
			vWD_nCriticite = WDParametre.traiterParametre(vWD_nCriticite, 3 , false , 8);
			// Today's date in year-month-day form. It is used in the file name so that each day
			// gets its own file.
			vWD_d.setValeur(WDAPIDate.dateVersChaine( WDAPIDate.dateSys(), "AAAAMMJJ"));
			vWD_sep.setValeur("\t");
			try
			 {
				// no log file until the device is identified
				if(GWDPBEVCAM.ms_Project.vWD_identification.checkType(GWDCCLidentification.class).mWD_deviceIdentifiant.opDiff( ""))
					{
					WDObjet vWD_sEntete = new WDChaineU();
					WDObjet vWD_criticiteTxt = new WDChaineU();
					// The file name is LOG_<date>_<device id>.txt, so a device writes one file per
					// day and starts a new file after midnight without any reset.
					this.mWD_logFileName.setValeur(new WDChaineU( "LOG_").opPlus(vWD_d).opPlus( "_").opPlus(GWDPBEVCAM.ms_Project.vWD_identification.checkType(GWDCCLidentification.class).mWD_deviceIdentifiant).opPlus( ".txt"));
					// The line header starts with the date and the time to hundredths of a second,
					// joined with no separator.
					vWD_sEntete.setValeur(WDAPIDate.dateVersChaine( WDAPIDate.dateSys(), "AAAAMMJJ").opPlus(WDAPIDate.heureVersChaine( WDAPIDate.heureSys(), "HHMMSSCC")));
					// Any severity other than 0, 1 or 2 leaves the label empty, but the line is
					// still written.
					if(vWD_nCriticite.opEgal(this.mWD_logInformation))
						{
						vWD_criticiteTxt.setValeur("INFO");
						}
					else if(vWD_nCriticite.opEgal(this.mWD_logWarning))
						{
						vWD_criticiteTxt.setValeur("WARNING");
						}
					else if(vWD_nCriticite.opEgal(this.mWD_logCritique))
						{
						vWD_criticiteTxt.setValeur("ERROR");
						}
					// The header becomes timestamp, tab, label, tab, upper-cased proc, tab. For
					// proc "sync" at level 1 it reads <timestamp>\tWARNING\tSYNC\t, and the
					// message follows.
					vWD_sEntete.setValeur(vWD_sEntete.opPlus(vWD_sep.opPlus(vWD_criticiteTxt).opPlus(vWD_sep).opPlus(WDAPIChaine.majuscule(vWD_proc)).opPlus(vWD_sep)));
					// If the open returns -1 the entry is dropped without notice, but the critical
					// upload below still runs.
					vWD_ResOuverture.setValeur(WDAPIFichier.fOuvre( this.mWD_logDestFolder.opPlus(this.mWD_logFileName).getString(), 2304));
					if(vWD_ResOuverture.opDiff(-1))
						{
						// keep each entry on a single line
						vWD_sLogTxt.setValeur(WDAPIChaine.remplace( vWD_sLogTxt, GWDPBEVCAM.ms_Project.vWD_retourChariot, new WDChaineU( "|")));
						vWD_sLogTxt.setValeur(WDAPIChaine.remplace( vWD_sLogTxt, GWDPBEVCAM.ms_Project.vWD_retourChariot10, new WDChaineU( "|")));
						vWD_sLogTxt.setValeur(WDAPIChaine.remplace( vWD_sLogTxt, new WDChaineU( "\r\n"), new WDChaineU( "|")));
						vWD_sLogTxt.setValeur(WDAPIChaine.remplace( vWD_sLogTxt, new WDChaineU( "\r\n"), new WDChaineU( "|")));
						// Tabs in the message are replaced as well, so the tab-separated columns
						// of the header stay unambiguous.
						vWD_sLogTxt.setValeur(WDAPIChaine.remplace( vWD_sLogTxt, new WDChaineU( "\t"), new WDChaineU( "|")));
						WDAPIFichier.fEcritLigne( vWD_ResOuverture.getInt(), vWD_sEntete.opPlus(vWD_sLogTxt).getString());
						// The file is closed after each line, so each entry is written out and no
						// handle is kept between calls.
						WDAPIFichier.fFerme(vWD_ResOuverture.getInt());
						}
					if(vWD_nCriticite.opEgal(this.mWD_logInformation))
						{
						}
					else if(vWD_nCriticite.opEgal(this.mWD_logWarning))
						{
						}
					else if(vWD_nCriticite.opEgal(this.mWD_logCritique))
						{
						// Only a critical entry uploads the day's file, and it does so after the
						// entry itself has been written.
						this.fWD_sendLogFTP();
						}
					}
			 } catch(WDException woException) {
				} finally {
				// A WDException raised inside the logging block is caught and discarded and the
				// error state is reset, so a failure to log does not reach the caller.
				WDException.reset();
			}
		 } finally {
			finExecMethodeClasse();
		}
	}
	
	
	public void fWD_log_( 
			WDObjet vWD_proc, 
			WDObjet vWD_sLogTxt)
	{
		// The two-argument form logs at information level (0), which never uploads.
		fWD_log_ ( vWD_proc,  vWD_sLogTxt,  new WDEntier(0));
	}

	public void fWD_purge()
				{
		initExecMethodeClasse("purge"); //$NON-NLS-1$
		try
		 {
			WDObjet vWD_UnFichier = new WDChaineU();
			WDObjet vWD_ResListeFichier = new WDChaineU();
			WDObjet vWD_dateFichier = new WDDate();
			WDObjet vWD_dateLimit = new WDDate();
			IWDParcours
				woParcoursosParcoursBoucle0 = null;
			// -------- traitement --------
			vWD_ResListeFichier.setValeur(WDAPIFichier.fListeFichier( this.mWD_logDestFolder.opPlus( "*.txt").getString(), new WDEntier(5)));
			// log files older than 5 days are deleted
			vWD_dateLimit.setValeur(WDAPIDate.dateSys());
			// The limit is today minus five days, and the test is strictly earlier. A file dated
			// five days ago is kept; one dated six days ago is deleted.
			vWD_dateLimit.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier(5));
			try
			 {
				woParcoursosParcoursBoucle0 = WDParcoursSousChaine.pourTout( vWD_UnFichier, null, null, vWD_ResListeFichier, "\r\n", 2);
				while(woParcoursosParcoursBoucle0.testParcours())
				 {
					vWD_dateFichier.setValeur(WDAPIFichier.fDate(woParcoursosParcoursBoucle0.getVariableParcours().getString()));
					if(vWD_dateFichier.opInf(vWD_dateLimit))
						{
						// The deletion is logged as a warning before the file is removed. That
						// line goes into today's file, which is newer than the limit.
						this.fWD_log_(new WDChaineU( "LOG"), new WDChaineU( "suppression du fichier de log trop vieux : ").opPlus(woParcoursosParcoursBoucle0.getVariableParcours()), new WDEntier(1));
						WDAPIFichier.fSupprime(woParcoursosParcoursBoucle0.getVariableParcours().getString());
						}
				 }
			 } finally {                    
				// finParcours releases the iteration even when fDate or fSupprime throws.
				if(woParcoursosParcoursBoucle0!=null)
					woParcoursosParcoursBoucle0.finParcours();    
				
			 }
		 } finally {
			finExecMethodeClasse();
		}
	}

	public void fWD_sendLogFTP(
		WDObjet vWD_logFileNameW)
				{
		initExecMethodeClasse("sendLogFTP"); //$NON-NLS-1$
		try
		 {
			WDObjet vWD_d = new WDChaineU();
			WDObjet vWD_fullpathficLog = new WDChaineU();
			WDObjet vWD_ResConnecte = new WDEntier();
			// -------- initialisations --------
			vWD_logFileNameW = WDParametre.traiterParametre(vWD_logFileNameW, 1 , false , 16);
			vWD_d.setValeur(WDAPIDate.dateVersChaine( WDAPIDate.dateSys(), "AAAAMMJJ"));
			// -------- traitement --------
			GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU( "LOG"), new WDChaineU( "envoiLogFTP::fichier  ").opPlus(vWD_logFileNameW));
			vWD_fullpathficLog.setValeur(this.mWD_logDestFolder.opPlus(vWD_logFileNameW));
			// ftpConnecte returns a connection id, or -1 on failure, which is tested below.
			vWD_ResConnecte.setValeur(WDAPIFtp.ftpConnecte( this.mWD_logFTP_host.getString(), this.mWD_logFTP_user.getString(), this.mWD_logFTP_pass.getString(), this.mWD_logFTP_port.getInt()));
			GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU( "LOG"), new WDChaineU( "envoiLogFTP:").opPlus(this.mWD_logFTP_host));
			if(vWD_ResConnecte.opDiff(-1))
				{
				GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU( "LOG"), new WDChaineU( "envoiLogFTP:").opPlus(this.mWD_logFTP_host).opPlus( " connexion OK !"));
				// The local file is sent into the remote directory. A false result is logged as a
				// warning, and success is logged at information level.
				if((WDAPIFtp.ftpEnvoie( vWD_ResConnecte.getInt(), vWD_fullpathficLog.getString() , this.mWD_logFTP_rep.getString())).opEgal(false))
					{
					GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU( "LOG"), new WDChaineU( "envoiLogFTP, Echec du transfert : ").opPlus(vWD_fullpathficLog).opPlus( "  NOK"), new WDEntier(1));
					}
				else
					{
					GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU( "LOG"), new WDChaineU( "envoiLogFTP, transfert R\u00e9ussi : ").opPlus(vWD_fullpathficLog).opPlus( "  OK"));
					}
				// The connection is closed before the database upload. That upload runs whenever
				// the connect succeeded, even if the log transfer failed.
				WDAPIFtp.ftpDeconnecte( vWD_ResConnecte.getInt());
				GWDPBEVCAM.ms_Project.vWD_DbSQlite.checkType(GWDCCLDbSQlite.class).fWD_sendDbToFTP();
				}
			else
				{
				// On connect failure the text from erreurInfo is appended to the message, and no
				// database upload is attempted.
				GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new WDChaineU( "LOG"), new WDChaineU( "envoiLogFTP:").opPlus(this.mWD_logFTP_host).opPlus( " connexion NOK >> ").opPlus(WDAPIVM.erreurInfo( 1)), new WDEntier(1));
				}
		 } finally {
			finExecMethodeClasse();
		}
	}

	public void fWD_sendLogFTP()
	{
		// Uploads the file named by the latest identified log_ call. The name is empty if no such
		// call has happened yet.
		fWD_sendLogFTP ( this.mWD_logFileName);
	}

	public void fWD_clearLog(
		WDObjet vWD_leFicLog)
				{
		initExecMethodeClasse("clearLog"); //$NON-NLS-1$
		try
		 {
			// -------- initialisations --------
			vWD_leFicLog = WDParametre.traiterParametre(vWD_leFicLog, 1 , false , 16);
			// -------- traitement --------
			WDAPIFichier.fSauveTexte( vWD_leFicLog.getString(), new WDChaineU( ""));
		 } finally {
			finExecMethodeClasse();
		}
	}

	public void fWD_clearLog()
	{
		// Targets the day's file last named by log_, inside the log folder.
		fWD_clearLog ( this.mWD_logDestFolder.opPlus( "/").opPlus(this.mWD_logFileName));
	}

	public void fWD_setParamFTP(
		WDObjet vWD__host, 
		WDObjet vWD__user, 
		WDObjet vWD__pass)
				{
		initExecMethodeClasse("setParamFTP"); //$NON-NLS-1$
		try
		 {
			// -------- initialisations --------
			vWD__host = WDParametre.traiterParametre(vWD__host, 1 , false , 16);
			vWD__user = WDParametre.traiterParametre(vWD__user, 2 , false , 16);
			vWD__pass = WDParametre.traiterParametre(vWD__pass, 3 , false , 16);
			// -------- traitement --------
			this.mWD_logFTP_host.setValeur(vWD__host);
			this.mWD_logFTP_user.setValeur(vWD__user);
			this.mWD_logFTP_pass.setValeur(vWD__pass);
		 } finally {
			finExecMethodeClasse();
		}
	}

	// ------------------ Gestion des propriétés ------------------

	@Override
	protected WDObjet getMembreByName(String sNomMembre)
			{
		// Lookup names are all lower-case. Unknown names fall through to the base class.
		if (sNomMembre.equals( "loginformation"))
			return mWD_logInformation;
		if (sNomMembre.equals( "logwarning"))
			return mWD_logWarning;
		if (sNomMembre.equals( "logcritique"))
			return mWD_logCritique;
		if (sNomMembre.equals( "logdestfolder"))
			return mWD_logDestFolder;
		if (sNomMembre.equals( "logftp_host"))
			return mWD_logFTP_host;
		if (sNomMembre.equals( "logftp_user"))
			return mWD_logFTP_user;
		if (sNomMembre.equals( "logftp_pass"))
			return mWD_logFTP_pass;
		if (sNomMembre.equals( "logftp_port"))
			return mWD_logFTP_port;
		if (sNomMembre.equals( "logfilename"))
			return mWD_logFileName;
		if (sNomMembre.equals( "logftp_rep"))
			return mWD_logFTP_rep;
		return super.getMembreByName(sNomMembre);
	}

	@Override
	protected boolean getMembreByIndex(int nIndice, Membre membre)
			{
		boolean bProprieteTrouvee = true;
		// Indices 0 to 9 map to this class's ten members. Higher indices are shifted down by 10
		// and passed to the base class.
		switch(nIndice - 0)
			{
			case 0:
				membre.m_refMembre = mWD_logInformation;
				membre.m_strNomMembre = "mWD_logInformation";  // $$NOWL$$
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "logInformation";  // $$NOWL$$
				membre.m_bSerialisable = true;
				break;
			case 1:
				membre.m_refMembre = mWD_logWarning;
				membre.m_strNomMembre = "mWD_logWarning";  // $$NOWL$$
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "logWarning";  // $$NOWL$$
				membre.m_bSerialisable = true;
				break;
			case 2:
				membre.m_refMembre = mWD_logCritique;
				membre.m_strNomMembre = "mWD_logCritique";  // $$NOWL$$
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "logCritique";  // $$NOWL$$
				membre.m_bSerialisable = true;
				break;
			case 3:
				membre.m_refMembre = mWD_logDestFolder;
				membre.m_strNomMembre = "mWD_logDestFolder";  // $$NOWL$$
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "logDestFolder";  // $$NOWL$$
				membre.m_bSerialisable = true;
				break;
			case 4:
				membre.m_refMembre = mWD_logFTP_host;
				membre.m_strNomMembre = "mWD_logFTP_host";  // $$NOWL$$
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "logFTP_host";  // $$NOWL$$
				membre.m_bSerialisable = true;
				break;
			case 5:
				membre.m_refMembre = mWD_logFTP_user;
				membre.m_strNomMembre = "mWD_logFTP_user";  // $$NOWL$$
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "logFTP_user";  // $$NOWL$$
				membre.m_bSerialisable = true;
				break;
			case 6:
				membre.m_refMembre = mWD_logFTP_pass;
				membre.m_strNomMembre = "mWD_logFTP_pass";  // $$NOWL$$
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "logFTP_pass";  // $$NOWL$$
				membre.m_bSerialisable = true;
				break;
			case 7:
				membre.m_refMembre = mWD_logFTP_port;
				membre.m_strNomMembre = "mWD_logFTP_port";  // $$NOWL$$
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "logFTP_port";  // $$NOWL$$
				membre.m_bSerialisable = true;
				break;
			case 8:
				membre.m_refMembre = mWD_logFileName;
				membre.m_strNomMembre = "mWD_logFileName";  // $$NOWL$$
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "logFileName";  // $$NOWL$$
				membre.m_bSerialisable = true;
				break;
			case 9:
				membre.m_refMembre = mWD_logFTP_rep;
				membre.m_strNomMembre = "mWD_logFTP_rep";  // $$NOWL$$
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "logFTP_rep";  // $$NOWL$$
				membre.m_bSerialisable = true;
				break;
			default:
				bProprieteTrouvee = super.getMembreByIndex(nIndice - 10, membre);
		}
		return bProprieteTrouvee;
	}

	@Override
	protected WDPropriete getProprieteByName(String sNomPropriete)
			{
		// The class declares no properties of its own, so both property lookups delegate
		// unchanged.
		return super.getProprieteByName(sNomPropriete);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int nIndice)
			{
		return super.getProprieteByIndex(nIndice + 0);
	}
	// ------------------ Fin de la gestion des propriétés ------------------

}
