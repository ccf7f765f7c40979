/*
 * Synchronizes the mobile database through OSESession and starts the background agent through
 * BGSession. The user, password and server come from CLoracleSync.getParamOse, and each step is
 * reported to CLoracleSync.notification. sync_natif sets the Android context on PlatformFactory
 * first. It then opens a default session and starts the agent. Next it replaces the session when
 * the stored user differs from the parameter, sets the password, URL and encryption, saves the
 * user, and calls sync. The other procedures show or empty text files, show messages, start the
 * agent and report its status, and return the USER, PASS and SRV settings held by the project's
 * OracleSync object.
 */
package com.synorel.bevcam_s.wdgen;

import android.content.Context;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.io.IOException;

import oracle.opensync.ose.OSEException;
import oracle.opensync.ose.OSEExceptionConstants;
import oracle.opensync.ose.OSESession;
import oracle.opensync.syncagent.BGException;
import oracle.opensync.syncagent.BGSession;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.android.AndroidPlatformFactory;

class GWDCPOracleSyncOse extends WDCollProcAndroid
{

	public static void sync_natif()
	{
		// oracle synchro

		// init env : Android app ctx
		((AndroidPlatformFactory)PlatformFactory.getInstance()).setContext(getContexteApplication());

		// get session 
		OSESession mSess = null;
		
		try
		{	
			Context context = getApplicationContext();
			// getDir returns the app-private directory "oracle.sync", creating it if needed. Its
			// path is only reported. An IOException skips the notification, and synchronization
			// carries on.
			String path = context.getDir("oracle.sync", Context.MODE_PRIVATE).getCanonicalPath();
			appelProcedureWL("CLoracleSync.notification","oracleSync.getApplicationContext : "+path,0);
		}
		catch (IOException ioe)
		{
		}


		try
		{	
			// If the no-argument session fails, mSess stays null and the agent block is skipped.
			// The block below can still create a session from the user parameter.
			mSess = new OSESession();

		}
		catch (OSEException ose)
		{
			appelProcedureWL("CLoracleSync.notification","new OSESession() "+ose,0);
		}	
		
		// helper : related settings
		if (mSess != null)
		{
			try		
			{
			
				 // Create a New Agent Sesssion
			     BGSession mBgSess = new BGSession();
			     // Start sync agent
			     mBgSess.start();
			} catch (BGException bge)
			{
				appelProcedureWL("CLoracleSync.notification","new BGSession() "+bge,0);
			}


		
			if (mSess.getUser() != null)
			{
				
			}
			
			if (mSess.getURL() != null)
			{
				
			}

			if (mSess.getSavePassword())
			{
				
			}
		}
	
		try	
		{

			String paramUsr = appelProcedureWL_String("CLoracleSync.getParamOse","USER");
			appelProcedureWL("CLoracleSync.notification","oracleSync.getSessUser : "+paramUsr,0);
			// A null or empty user throws EMPTY_USER, which the catch below reports at level 1.
			// The session is left as it was, and the sync step still runs if mSess is not null.
			if (paramUsr == null || paramUsr.length() == 0) throw new OSEException(OSEExceptionConstants.EMPTY_USER);
			// remove previously session
			if (mSess != null && !paramUsr.equalsIgnoreCase(mSess.getUser()))
			{
				// The user comparison ignores case, so "USER1" against "user1" keeps the existing
				// session.
				appelProcedureWL("CLoracleSync.notification","oracleSync : mSess.close()",0);
				mSess.close();
				mSess = null;
			}
			// create new session
			if (mSess == null) 
			{
				appelProcedureWL("CLoracleSync.notification","Create new OSESession |"+paramUsr+"|",0);
				// Reached when the old session was closed or never opened; the new session is
				// bound to the parameter user.
				mSess = new OSESession(paramUsr);
			}

			String paramPass = appelProcedureWL_String("CLoracleSync.getParamOse","PASS");
			if (mSess.getSavePassword() )
			{
			}
			appelProcedureWL("CLoracleSync.notification","mSess.getSavePassword |****|",0);
			// The password is set again on every run and marked as saved, whatever getSavePassword
			// returned.
			mSess.setPassword(paramPass.toCharArray());
			mSess.setSavePassword(true);
			
			String paramSrv = appelProcedureWL_String("CLoracleSync.getParamOse","SRV");
			appelProcedureWL("CLoracleSync.notification","oracleSync.getSessSrv : "+paramSrv,0);
			// SSL encryption is set only for URLs starting with https, in any case.
			if(paramSrv.toLowerCase().startsWith("https")) 
      {
          // https server: enable encryption
          mSess.setEncryptionType(OSESession.ENC_SSL);
      }
			
			appelProcedureWL("CLoracleSync.notification","mSess.setURL  "+paramSrv,0);
		     mSess.setURL(paramSrv);

		    // The user, password and URL are saved before sync runs.
		    mSess.saveUser();

		}
		catch (OSEException ose)
		{
			appelProcedureWL("CLoracleSync.notification","init session : "+ose,1);
		}	

		// OPTC: sync() 
		if (mSess != null)
		{
			try
			{
				// setUseFiles and setForceRefresh are set on the session immediately before sync.
				mSess.setUseFiles(true);

				// permettre/interdire écraser données mobile par serveur non encore purgé
				Boolean paramForceRefresh = appelProcedureWL_boolean("CLoracleSync.getParamOse","ForceRefresh");
				// The Boolean from the WL procedure is unboxed here.
				mSess.setForceRefresh(paramForceRefresh);
				mSess.sync();
			}
			catch (OSEException ose)
			{
				appelProcedureWL("CLoracleSync.notification","init session : "+ose,1);
			}	
		}

		// This final notification is sent whether or not the earlier steps failed.
		appelProcedureWL("CLoracleSync.notification","Synchronisation Finie : ",0);


	}
	/**
	 * Shows a toast with the path. If the file exists, its text is loaded and shown in an info
	 * dialog as "path > text", but only when the text is not empty. A missing file gives a second
	 * toast instead.
	 */
	public static void fWD_readFile1(WDObjet vWD_sPath)
	{
		initExecProcGlobale("readFile1");
		try
		{
			vWD_sPath = WDParametre.traiterParametre(vWD_sPath, 1, false, 16);
			{
				WDAPIToast.toastAffiche(new WDChaineU("lecture fichier : ").opPlus(vWD_sPath).getString(), 1);
				
				if (WDAPIFichier.fFichierExiste(vWD_sPath.getString()).getBoolean())
				{
					WDObjet vWD_sLog = new WDChaineU();
					vWD_sLog.setValeur(WDAPIFichier.fChargeTexte(vWD_sPath.getString()));
					if (WDAPIChaine.taille(vWD_sLog).opSup(0))
					{
						WDAPIDialogue.info(vWD_sPath.opPlus(" > ").opPlus(vWD_sLog).getString());
					}
				}
				else
				{
					WDAPIToast.toastAffiche(new WDChaineU("fichier inexistant : ").opPlus(vWD_sPath).getString(), 1);
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * A level equal to 1 shows an info dialog; any other level shows a toast.
	 */
	public static void fWD_mess1(WDObjet vWD_sTxt, WDObjet vWD_nLevel)
	{
		initExecProcGlobale("mess1");
		try
		{
			vWD_sTxt = WDParametre.traiterParametre(vWD_sTxt, 1, false, 16);
			vWD_nLevel = WDParametre.traiterParametre(vWD_nLevel, 2, false, 8);
			{
				if(vWD_nLevel.opEgal(1))
				{
					WDAPIDialogue.info(vWD_sTxt.getString());
				}
				else 
					WDAPIToast.toastAffiche(vWD_sTxt.getString(), 1, 0, 1);		
		
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	
	/**
	 * With no level given, 0 is passed, so the message appears as a toast.
	 */
	public static void fWD_mess1(WDObjet vWD_sTxt) {
		fWD_mess1(vWD_sTxt, new WDEntier(0));
	}
	/**
	 * Writes an empty string over the file, leaving it with no content.
	 */
	public static void fWD_purgeFic1(WDObjet vWD_sPath)
	{
		initExecProcGlobale("purgeFic1");
		try
		{
			vWD_sPath = WDParametre.traiterParametre(vWD_sPath, 1, false, 16);
			{
				WDAPIFichier.fSauveTexte(vWD_sPath.getString(), new WDChaineU(""));
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

	
	/**
	 * Sets the context, opens a default session and, only if that works, starts the agent. Its
	 * status code is sent to OracleSync.mess at level 0, and errors are sent at level 1.
	 */
	public static void agentShow()
	{
		OSESession mSess = null;
		try
		{
			// Context pour l'api oracle
			Context context = getApplicationContext();
			((AndroidPlatformFactory) PlatformFactory.getInstance()).setContext(context);
			
			// Init session oracle
			mSess = new OSESession();
			
		} catch ( OSEException ose)
		{
			appelProcedureWL("OracleSync.mess","new OSESession() "+ose,1);
		}	

		if (mSess != null){
			
			try
			{
				

			     BGSession mBgSess = new BGSession();
			     mBgSess.start();
			     appelProcedureWL("OracleSync.mess",mBgSess.getAgentStatusCode(),0);

			} catch (BGException bge)
			{
				appelProcedureWL("OracleSync.mess","new BGSession() "+bge,1);
			}
	
		}
	}
	/**
	 * USER and PASS return the stored fields directly. SRV joins host and port, so host "srv" with
	 * port 8080 gives "srv:8080". Any other key returns an empty string.
	 */
	public static WDObjet fWD_getParam(WDObjet vWD_p)
	{
		initExecProcGlobale("getParam");
		try
		{
			vWD_p = WDParametre.traiterParametre(vWD_p, 1, false, 16);
			{
				if ( vWD_p.opEgal("USER") )
				{
					return GWDPBEVCAM.ms_Project.vWD_OracleSync.checkType(GWDCCLoracleSync.class).mWD_syncUser;
				}
				else
				if ( vWD_p.opEgal("PASS") )
				{
					return GWDPBEVCAM.ms_Project.vWD_OracleSync.checkType(GWDCCLoracleSync.class).mWD_syncPass;
				}
				else
				if ( vWD_p.opEgal("SRV") )
				{
					return GWDPBEVCAM.ms_Project.vWD_OracleSync.checkType(GWDCCLoracleSync.class).mWD_serverHost.opPlus(":").opPlus(GWDPBEVCAM.ms_Project.vWD_OracleSync.checkType(GWDCCLoracleSync.class).mWD_serverPort);
				}
				return new WDChaineU("");
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}

}
