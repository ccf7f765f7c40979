/*
 * Manages the application's SQLite database through the HFSQL API. It points every data file at a
 * SQLite connection for a given path, zips the database file and uploads it over FTP, and scans
 * the schema for MOB tables whose definition mentions a ROWID column. Each public method runs its
 * work between initExecMethodeClasse and finExecMethodeClasse, and the closing call sits in a
 * finally block. Database paths, FTP settings and device and user identifiers are read from shared
 * globals on GWDPBEVCAM. Outcomes are written to the shared trace log, with failures logged at
 * critical or level-1 severity.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIFtp;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIZip;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.database.WDSourceDonnees;

class GWDCCLDbSQlite extends WDClasse
{
/**
 * The four member and property lookups add nothing and pass straight to WDClasse.
 */
protected WDObjet getMembreByName( String sNomMembre )
{
return super.getMembreByName( sNomMembre );
}
protected boolean getMembreByIndex( int nIndice, WDClasse.Membre membre )
{
return super.getMembreByIndex( nIndice, membre );
}
protected WDPropriete getProprieteByName( String sNomPropriete )
{
return super.getProprieteByName( sNomPropriete );
}
protected WDPropriete getProprieteByIndex( int nIndice )
{
return super.getProprieteByIndex( nIndice );
}
/**
 * The class declares no fields, so the constructor only opens and closes the runtime constructor
 * bracket.
 */
public GWDCCLDbSQlite()
{
initExecConstructeurClasse(  );
finExecConstructeurClasse(  );
}
protected void destructeur()
{
}
/**
 * Has no return value, so callers learn the outcome only from dialogs and the log. An empty path
 * is ignored without any message.
 */
public void fWD_setPathDb( WDObjet vWD_sPath )
{  
initExecMethodeClasse( "setPathDb" );
try
{
// Normalises the raw argument as parameter 1 before it is compared or read as a string.
vWD_sPath = WDParametre.traiterParametre( vWD_sPath, 1, false, 16 );
if( vWD_sPath.opDiff( "" ) )
{
// A missing file skips the connection change entirely, so data files keep whatever connection they
// had before.
if( WDAPIFichier.fFichierExiste( vWD_sPath.getString() ).getBoolean() != false  )
{
// Declares connection CnxSQLite with the path as its database. Every later HF access depends on
// this succeeding before the switch below.
if( WDAPIHF.hDecritConnexion( new WDChaineU( "CnxSQLite" ), "", "", vWD_sPath.getString(), "", "WinDevSQLite" ).opEgal( false ) )
{
WDAPIDialogue.erreur( "Erreur de description de la base de données", new String[]{ WDAPIHF.hErreurInfo( 1070 ).getString() } );
GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_( new WDChaineU( "SQLITE" ), new WDChaineU( "CLDbSQlite::setPathDb >> sPath=" ).opPlus( vWD_sPath ).opPlus( "  err=" ).opPlus( WDAPIHF.hErreurInfo( 1070 ) ), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logCritique );
}
else
{
// Switch every data file ("*") to the SQLite connection
if( WDAPIHF.hChangeConnexion( new WDChaineU( "*" ), new WDChaineU( "CnxSQLite" ) ).opEgal( false ) )
{
WDAPIDialogue.erreur( "Impossible de changer la connexion à la base de données", new String[]{ WDAPIHF.hErreurInfo( 1070 ).getString() } );
GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_( new WDChaineU( "SQLITE" ), new WDChaineU( "CLDbSQlite::setPathDb >> Impossible de changer la connexion à la base de données      err=" ).opPlus( WDAPIHF.hErreurInfo( 1070 ) ), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logCritique );
}
else
{
// The success entry passes no level argument, so it goes out at the log method's default level.
GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_( new WDChaineU( "SQLITE" ), new WDChaineU( "CLDbSQlite::setPathDb >> sPath=" ).opPlus( vWD_sPath ).opPlus( "  OK" ) );
}
}
}
else
{
// The error dialog and the critical log entry both carry the missing path.
WDAPIDialogue.erreur( "Impossible de changer la connexion à la base de données", new String[]{ new WDChaineU( "le fichier : " ).opPlus( vWD_sPath ).opPlus( " n'existe pas" ).getString() } );
GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_( new WDChaineU( "SQLITE" ), new WDChaineU( "CLDbSQlite::setPathDb >> Impossible de changer la connexion à la base de données le fichier : " ).opPlus( vWD_sPath ).opPlus( " n'existe pas" ), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logCritique );
}
}
}
finally
{
finExecMethodeClasse(  );
}
}
/**
 * Zips the file at the SQLite path held by the sync global and uploads the archive. Local archives
 * are deleted only after a successful connection.
 */
public void fWD_sendDbToFTP(  )
{  
initExecMethodeClasse( "SendDbToFTP" );
try
{
WDObjet vWD_dh = new WDChaineU(  );
WDObjet vWD_fullpathficDbOrigine = new WDChaineU(  );
WDObjet vWD_fullpathficDbDestinationZIP = new WDChaineU(  );
WDObjet vWD_ResAjoutFichier = new WDEntier(  );
WDObjet vWD_ResCreation = new WDEntier(  );
WDObjet vWD_ResConnecte = new WDEntier(  );
// Date "AAAAMMJJ" plus time "HHMMSSCC" gives a 16-character stamp (8 digits of date, then hours,
// minutes, seconds and hundredths), which keeps archive names distinct between calls.
vWD_dh.setValeur( WDAPIDate.dateVersChaine( WDAPIDate.dateSys(  ), "AAAAMMJJ" ).opPlus( WDAPIDate.heureVersChaine( WDAPIDate.heureSys(  ), "HHMMSSCC" ) ) );
vWD_fullpathficDbOrigine.setValeur( GWDPBEVCAM.vWD_OracleSync.checkType(GWDCCLoracleSync.class).mWD_SQLiteDbPath );
// Archive name: <folder>/DB_BEVCAM_<device>_<user>_<timestamp>.zip
vWD_fullpathficDbDestinationZIP.setValeur( GWDPBEVCAM.vWD_OracleSync.checkType(GWDCCLoracleSync.class).mWD_SQLiteDbFolder.opPlus( "/DB" ).opPlus( "_BEVCAM_" ).opPlus( GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_deviceIdentifiant ).opPlus( "_" ).opPlus( GWDPBEVCAM.vWD_identification.checkType(GWDCCLidentification.class).mWD_USERM ).opPlus( "_" ).opPlus( vWD_dh ).opPlus( ".zip" ) );
// The alias MonArchive ties the create, add and close calls together. The database file is added
// only when creation returns 0.
vWD_ResCreation.setValeur( WDAPIZip.zipCree( "MonArchive", vWD_fullpathficDbDestinationZIP.getString() ) );
if( vWD_ResCreation.opEgal( 0 ) )
{
vWD_ResAjoutFichier.setValeur( WDAPIZip.zipAjouteFichier( "MonArchive", vWD_fullpathficDbOrigine.getString(), new WDEntier( 0 ) ) );
}
// The alias is closed whatever the creation result, and the upload below runs regardless of it.
WDAPIZip.zipFerme( "MonArchive" );
GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_( new WDChaineU( "SQLite" ), new WDChaineU( "envoiDbToFTP::fichier  " ).opPlus( vWD_fullpathficDbDestinationZIP ) );
// The returned value is the FTP connection id used by the send and disconnect calls, with -1
// meaning the connection failed.
vWD_ResConnecte.setValeur( WDAPIFtp.ftpConnecte( GWDPBEVCAM.vWD_paramFTP.checkType(GWDCCLparamFtp.class).mWD_paramFTP_host.getString(), GWDPBEVCAM.vWD_paramFTP.checkType(GWDCCLparamFtp.class).mWD_paramFTP_user.getString(), GWDPBEVCAM.vWD_paramFTP.checkType(GWDCCLparamFtp.class).mWD_paramFTP_pass.getString(), GWDPBEVCAM.vWD_paramFTP.checkType(GWDCCLparamFtp.class).mWD_paramFTP_port.getInt() ) );
GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_( new WDChaineU( "SQLite" ), new WDChaineU( "envoiLogFTP:" ).opPlus( GWDPBEVCAM.vWD_paramFTP.checkType(GWDCCLparamFtp.class).mWD_paramFTP_host ) );
if( vWD_ResConnecte.opDiff( -1 ) )
{
GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_( new WDChaineU( "SQLite" ), new WDChaineU( "envoiDbToFTP:" ).opPlus( GWDPBEVCAM.vWD_paramFTP.checkType(GWDCCLparamFtp.class).mWD_paramFTP_host ).opPlus( " connexion OK !" ) );
// Sends the archive into the configured remote directory.
if( WDAPIFtp.ftpEnvoie( vWD_ResConnecte.getInt(), vWD_fullpathficDbDestinationZIP.getString(), GWDPBEVCAM.vWD_paramFTP.checkType(GWDCCLparamFtp.class).mWD_paramFTP_rep.getString() ).opEgal( false ) )
{
GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_( new WDChaineU( "SQLite" ), new WDChaineU( "envoiDbToFTP, Echec du transfert : " ).opPlus( vWD_fullpathficDbDestinationZIP ).opPlus( "  NOK" ), new WDEntier( 1 ) );
}
else
{
GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_( new WDChaineU( "SQLite" ), new WDChaineU( "envoiDbToFTP, transfert Réussi : " ).opPlus( vWD_fullpathficDbDestinationZIP ).opPlus( "  OK" ) );
}
// Remove every local archive once the upload has been attempted
WDAPIFichier.fSupprime( GWDPBEVCAM.vWD_OracleSync.checkType(GWDCCLoracleSync.class).mWD_SQLiteDbFolder.opPlus( "/*.zip" ).getString() );
// Disconnects only on this branch, because a valid connection id exists only here.
WDAPIFtp.ftpDeconnecte( vWD_ResConnecte.getInt(  ) );
}
else
{
// On a failed connection the archive is neither sent nor deleted, so it stays in the database
// folder until a later successful run removes all *.zip files.
GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_( new WDChaineU( "SQLite" ), new WDChaineU( "envoiDbToFTP:" ).opPlus( GWDPBEVCAM.vWD_paramFTP.checkType(GWDCCLparamFtp.class).mWD_paramFTP_host ).opPlus( " connexion NOK >> " ).opPlus( WDAPIVM.erreurInfo( 1 ) ), new WDEntier( 1 ) );
}
}
finally
{
finExecMethodeClasse(  );
}
}
/**
 * Writes one critical log entry listing every matching table. Nothing is logged when the query
 * succeeds but returns no rows.
 */
public void fWD_checkStructure(  )
{  
initExecMethodeClasse( "checkStructure" );
try
{
WDObjet vWD_sMaReq = new WDChaineU(  );
// The named data source receives the rows of the sqlite_master query.
WDObjet vWD_resReq = new WDSourceDonnees(  );
WDObjet vWD_retLog = new WDChaineU(  );
((WDSourceDonnees)vWD_resReq).setNomSource( "resReq" );
// Lists MOB* tables whose definition contains a ROWID column
vWD_sMaReq.setValeur( "SELECT name, sql FROM sqlite_master WHERE TYPE = 'table' AND NAME LIKE 'MOB%' AND SQL LIKE 'CREATE TABLE%ROWID%'" );
// A failed query skips the scan and hands the HF error text to the SQL error handler.
if( WDAPIHF.hExecuteRequeteSQL( vWD_resReq, new WDEntier( 0 ), vWD_sMaReq.getString() ).getBoolean() != false  )
{
if( WDAPIHF.hNbEnr( vWD_resReq ).opSup( 0 ) )
{
fr.pcsoft.wdjava.core.parcours.IWDParcours parcours = null;
try
{
// Walks each result row, with the cursor positioned on the current record of resReq.
parcours = fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier.pourTout( vWD_resReq, null, true );
while( parcours.testParcours(  ) )
{
// Each row appends CRLF plus "name >> sql". With two matching tables, the log text gets two lines,
// each starting on a new line.
vWD_retLog.setValeur( vWD_retLog.opPlus( new WDChaineOptionnelle( "\r\n" ).opPlus( vWD_resReq.get( "name" ).opPlus( " >> " ).opPlus( vWD_resReq.get( "sql" ) ) ) ) );
}
}
finally
{
// Releases the iteration even if building the text throws.
if( parcours != null )
{
parcours.finParcours();
}
}
GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_( new WDChaineU( "SQLITE" ), new WDChaineU( "StructureSQlite::Présence de la colonne ROWID dans la table :: " ).opPlus( vWD_retLog ), GWDPBEVCAM.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logCritique );
}
}
else
{
// Passes the last HF error information to the shared SQL error reporter.
GWDCPSQLite.fWD_sQLerr( WDAPIHF.hErreurInfo(  ) );
}
}
finally
{
finExecMethodeClasse(  );
}
}
}
