package com.synorel.bevcam_s.wdgen;

class GWDCCLoracleSync extends fr.pcsoft.wdjava.core.poo.WDClasse
{
 public fr.pcsoft.wdjava.core.WDObjet mWD_serverConnected = new fr.pcsoft.wdjava.core.types.WDBooleen();
 public fr.pcsoft.wdjava.core.WDObjet mWD_serverHost = new fr.pcsoft.wdjava.core.types.WDChaineU();
 public fr.pcsoft.wdjava.core.WDObjet mWD_serverPort = new fr.pcsoft.wdjava.core.types.WDChaineU();
 public fr.pcsoft.wdjava.core.WDObjet mWD_syncUser = new fr.pcsoft.wdjava.core.types.WDChaineU();
 public fr.pcsoft.wdjava.core.WDObjet mWD_syncPass = new fr.pcsoft.wdjava.core.types.WDChaineU();
 public fr.pcsoft.wdjava.core.WDObjet mWD_pathErrLog = new fr.pcsoft.wdjava.core.types.WDChaineU();
 public fr.pcsoft.wdjava.core.WDObjet mWD_pathOseIni = new fr.pcsoft.wdjava.core.types.WDChaineU();
 public fr.pcsoft.wdjava.core.WDObjet mWD_pathRepDb = new fr.pcsoft.wdjava.core.types.WDChaineU();
 public fr.pcsoft.wdjava.core.WDObjet mWD_syncError = new fr.pcsoft.wdjava.core.types.WDBooleen();
 public fr.pcsoft.wdjava.core.WDObjet mWD_syncErrorBrut = new fr.pcsoft.wdjava.core.types.WDChaineU();
 public fr.pcsoft.wdjava.core.WDObjet mWD_SQLiteDbPath = new fr.pcsoft.wdjava.core.types.WDChaineU();
 public fr.pcsoft.wdjava.core.WDObjet mWD_SQLiteDbFolder = new fr.pcsoft.wdjava.core.types.WDChaineU();
 public fr.pcsoft.wdjava.core.WDObjet mWD_SQLiteDbName = new fr.pcsoft.wdjava.core.types.WDChaineU();
 public fr.pcsoft.wdjava.core.WDObjet mWD_OseIniParams = new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple( 1, new int[]{ 0 },0, new fr.pcsoft.wdjava.core.allocation.IWDAllocateur()
 {
  public fr.pcsoft.wdjava.core.WDObjet creerInstance()
  {
   return new GWDCSTOseParamIni();
  }
  public Class getClasseWD()
  {
   return GWDCSTOseParamIni.class;
  }
  public int getTypeWL()
  {
   return 36;
  }
  public boolean isDynamique()
  {
   return false;
  }
 })
 {
  public boolean isInstanceLocale()
  {
   return true;
  }
 };
 public fr.pcsoft.wdjava.core.WDObjet mWD_ForceRefresh = new fr.pcsoft.wdjava.core.types.WDBooleen();
 public fr.pcsoft.wdjava.core.WDObjet mWD_poolingSync = fr.pcsoft.wdjava.core.WDVarNonAllouee.ref;
 public fr.pcsoft.wdjava.core.WDObjet mWD_syncTempsCycle = new fr.pcsoft.wdjava.core.types.WDEntier();
 public fr.pcsoft.wdjava.core.WDObjet mWD_SyncInProgress = new fr.pcsoft.wdjava.core.types.WDBooleen();
 public GWDCCLoracleSync()
 {
  mWD_poolingSync = new GWDCSTpoolingSync() ;
  initExecConstructeurClasse();
  try
  {
   fr.pcsoft.wdjava.core.WDObjet vWD_repData=new fr.pcsoft.wdjava.core.types.WDChaineU(); ;
   vWD_repData.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.completeRep(GWDPBEVCAM.ms_Project.vWD_repDatasApp.getString()).opPlus("app_oracle.sync"));
   mWD_pathErrLog.setValeur(fr.pcsoft.wdjava.api.WDAPIFichier.fConstruitChemin(vWD_repData.getString(),"err","log"));
   mWD_pathRepDb.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.completeRep(vWD_repData.getString()).opPlus("sqlite_db"));
   mWD_pathOseIni.setValeur(fr.pcsoft.wdjava.api.WDAPIFichier.fConstruitChemin(vWD_repData.getString(),"ose","ini"));
   GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass constructeur | pathErrLog=").opPlus(mWD_pathErrLog));
   GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass constructeur | pathOseIni=").opPlus(mWD_pathOseIni));
   mWD_SQLiteDbName.setValeur("bevcam");
   mWD_syncUser.setValeur(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre("oracleSessUser",""));
   mWD_syncPass.setValeur(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre("oracleSessPass",""));
   mWD_serverHost.setValeur(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre("oracleSessServeurHost",""));
   mWD_serverPort.setValeur(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre("oracleSessServeurPort",""));
   mWD_SQLiteDbPath.setValeur(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre("SQLiteDbPath",mWD_pathRepDb.getString()));
   mWD_syncTempsCycle.setValeur(fr.pcsoft.wdjava.api.WDAPIPersist.chargeParametre("syncTempsCycle",new fr.pcsoft.wdjava.core.types.WDEntier(15).getString()));
   GWDPBEVCAM.ms_Project.vWD_DbSQlite.checkType(GWDCCLDbSQlite.class).fWD_setPathDb(mWD_SQLiteDbPath);
   GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass constructeur | syncUser=").opPlus(mWD_syncUser));
   GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass constructeur | serverHost=").opPlus(mWD_serverHost));
   GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass constructeur | serverPort=").opPlus(mWD_serverPort));
   GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass constructeur | SQLiteDbPath=").opPlus(mWD_SQLiteDbPath));
   fWD_getOseIniParams();
   fWD_serverCheckCnx();
   mWD_SyncInProgress.setValeur(false);
   mWD_poolingSync.checkType(GWDCSTpoolingSync.class).mWD_cycleSync.setValeur(15);
  }
  finally
  {
   finExecConstructeurClasse();
  }
 }	
 protected void destructeur()
 {
 }

 protected boolean getMembreByIndex(int _nIndice, fr.pcsoft.wdjava.core.poo.WDClasse.Membre _membreReflexion)
 {
  switch(_nIndice)
  {
   case 0:
    {
     _membreReflexion.m_refMembre = mWD_serverConnected;
     _membreReflexion.m_strNomMembre = "mWD_serverConnected";
     _membreReflexion.m_bStatique = false;
     _membreReflexion.m_strNomMembreWL = "serverConnected";
     _membreReflexion.m_bSerialisable = true;			
    }
    break;
   case 1:
    {
     _membreReflexion.m_refMembre = mWD_serverHost;
     _membreReflexion.m_strNomMembre = "mWD_serverHost";
     _membreReflexion.m_bStatique = false;
     _membreReflexion.m_strNomMembreWL = "serverHost";
     _membreReflexion.m_bSerialisable = true;			
    }
    break;
   case 2:
    {
     _membreReflexion.m_refMembre = mWD_serverPort;
     _membreReflexion.m_strNomMembre = "mWD_serverPort";
     _membreReflexion.m_bStatique = false;
     _membreReflexion.m_strNomMembreWL = "serverPort";
     _membreReflexion.m_bSerialisable = true;			
    }
    break;
   case 3:
    {
     _membreReflexion.m_refMembre = mWD_syncUser;
     _membreReflexion.m_strNomMembre = "mWD_syncUser";
     _membreReflexion.m_bStatique = false;
     _membreReflexion.m_strNomMembreWL = "syncUser";
     _membreReflexion.m_bSerialisable = true;			
    }
    break;
   case 4:
    {
     _membreReflexion.m_refMembre = mWD_syncPass;
     _membreReflexion.m_strNomMembre = "mWD_syncPass";
     _membreReflexion.m_bStatique = false;
     _membreReflexion.m_strNomMembreWL = "syncPass";
     _membreReflexion.m_bSerialisable = true;			
    }
    break;
   case 5:
    {
     _membreReflexion.m_refMembre = mWD_pathErrLog;
     _membreReflexion.m_strNomMembre = "mWD_pathErrLog";
     _membreReflexion.m_bStatique = false;
     _membreReflexion.m_strNomMembreWL = "pathErrLog";
     _membreReflexion.m_bSerialisable = true;			
    }
    break;
   case 6:
    {
     _membreReflexion.m_refMembre = mWD_pathOseIni;
     _membreReflexion.m_strNomMembre = "mWD_pathOseIni";
     _membreReflexion.m_bStatique = false;
     _membreReflexion.m_strNomMembreWL = "pathOseIni";
     _membreReflexion.m_bSerialisable = true;			
    }
    break;
   case 7:
    {
     _membreReflexion.m_refMembre = mWD_pathRepDb;
     _membreReflexion.m_strNomMembre = "mWD_pathRepDb";
     _membreReflexion.m_bStatique = false;
     _membreReflexion.m_strNomMembreWL = "pathRepDb";
     _membreReflexion.m_bSerialisable = true;			
    }
    break;
   case 8:
    {
     _membreReflexion.m_refMembre = mWD_syncError;
     _membreReflexion.m_strNomMembre = "mWD_syncError";
     _membreReflexion.m_bStatique = false;
     _membreReflexion.m_strNomMembreWL = "syncError";
     _membreReflexion.m_bSerialisable = true;			
    }
    break;
   case 9:
    {
     _membreReflexion.m_refMembre = mWD_syncErrorBrut;
     _membreReflexion.m_strNomMembre = "mWD_syncErrorBrut";
     _membreReflexion.m_bStatique = false;
     _membreReflexion.m_strNomMembreWL = "syncErrorBrut";
     _membreReflexion.m_bSerialisable = true;			
    }
    break;
   case 10:
    {
     _membreReflexion.m_refMembre = mWD_SQLiteDbPath;
     _membreReflexion.m_strNomMembre = "mWD_SQLiteDbPath";
     _membreReflexion.m_bStatique = false;
     _membreReflexion.m_strNomMembreWL = "SQLiteDbPath";
     _membreReflexion.m_bSerialisable = true;			
    }
    break;
   case 11:
    {
     _membreReflexion.m_refMembre = mWD_SQLiteDbFolder;
     _membreReflexion.m_strNomMembre = "mWD_SQLiteDbFolder";
     _membreReflexion.m_bStatique = false;
     _membreReflexion.m_strNomMembreWL = "SQLiteDbFolder";
     _membreReflexion.m_bSerialisable = true;			
    }
    break;
   case 12:
    {
     _membreReflexion.m_refMembre = mWD_SQLiteDbName;
     _membreReflexion.m_strNomMembre = "mWD_SQLiteDbName";
     _membreReflexion.m_bStatique = false;
     _membreReflexion.m_strNomMembreWL = "SQLiteDbName";
     _membreReflexion.m_bSerialisable = true;			
    }
    break;
   case 13:
    {
     _membreReflexion.m_refMembre = mWD_OseIniParams;
     _membreReflexion.m_strNomMembre = "mWD_OseIniParams";
     _membreReflexion.m_bStatique = false;
     _membreReflexion.m_strNomMembreWL = "OseIniParams";
     _membreReflexion.m_bSerialisable = true;			
    }
    break;
   case 14:
    {
     _membreReflexion.m_refMembre = mWD_ForceRefresh;
     _membreReflexion.m_strNomMembre = "mWD_ForceRefresh";
     _membreReflexion.m_bStatique = false;
     _membreReflexion.m_strNomMembreWL = "ForceRefresh";
     _membreReflexion.m_bSerialisable = true;			
    }
    break;
   case 15:
    {
     _membreReflexion.m_refMembre = mWD_poolingSync;
     _membreReflexion.m_strNomMembre = "mWD_poolingSync";
     _membreReflexion.m_bStatique = false;
     _membreReflexion.m_strNomMembreWL = "poolingSync";
     _membreReflexion.m_bSerialisable = true;			
    }
    break;
   case 16:
    {
     _membreReflexion.m_refMembre = mWD_syncTempsCycle;
     _membreReflexion.m_strNomMembre = "mWD_syncTempsCycle";
     _membreReflexion.m_bStatique = false;
     _membreReflexion.m_strNomMembreWL = "syncTempsCycle";
     _membreReflexion.m_bSerialisable = true;			
    }
    break;
   case 17:
    {
     _membreReflexion.m_refMembre = mWD_SyncInProgress;
     _membreReflexion.m_strNomMembre = "mWD_SyncInProgress";
     _membreReflexion.m_bStatique = false;
     _membreReflexion.m_strNomMembreWL = "SyncInProgress";
     _membreReflexion.m_bSerialisable = true;			
    }
    break;
   
   default :
    return super.getMembreByIndex(_nIndice- 18, _membreReflexion);
  }

  return true;
 }

 protected fr.pcsoft.wdjava.core.WDObjet getMembreByName(String _strNomMembre)
 {
  if( _strNomMembre.equals("serverconnected" ) ) {
   return mWD_serverConnected;
  } 
  else if( _strNomMembre.equals("serverhost" ) ) {
   return mWD_serverHost;
  } 
  else if( _strNomMembre.equals("serverport" ) ) {
   return mWD_serverPort;
  } 
  else if( _strNomMembre.equals("syncuser" ) ) {
   return mWD_syncUser;
  } 
  else if( _strNomMembre.equals("syncpass" ) ) {
   return mWD_syncPass;
  } 
  else if( _strNomMembre.equals("patherrlog" ) ) {
   return mWD_pathErrLog;
  } 
  else if( _strNomMembre.equals("pathoseini" ) ) {
   return mWD_pathOseIni;
  } 
  else if( _strNomMembre.equals("pathrepdb" ) ) {
   return mWD_pathRepDb;
  } 
  else if( _strNomMembre.equals("syncerror" ) ) {
   return mWD_syncError;
  } 
  else if( _strNomMembre.equals("syncerrorbrut" ) ) {
   return mWD_syncErrorBrut;
  } 
  else if( _strNomMembre.equals("sqlitedbpath" ) ) {
   return mWD_SQLiteDbPath;
  } 
  else if( _strNomMembre.equals("sqlitedbfolder" ) ) {
   return mWD_SQLiteDbFolder;
  } 
  else if( _strNomMembre.equals("sqlitedbname" ) ) {
   return mWD_SQLiteDbName;
  } 
  else if( _strNomMembre.equals("oseiniparams" ) ) {
   return mWD_OseIniParams;
  } 
  else if( _strNomMembre.equals("forcerefresh" ) ) {
   return mWD_ForceRefresh;
  } 
  else if( _strNomMembre.equals("poolingsync" ) ) {
   return mWD_poolingSync;
  } 
  else if( _strNomMembre.equals("synctempscycle" ) ) {
   return mWD_syncTempsCycle;
  } 
  else if( _strNomMembre.equals("syncinprogress" ) ) {
   return mWD_SyncInProgress;
  } 
  
  return super.getMembreByName(_strNomMembre);
 }

 protected fr.pcsoft.wdjava.core.poo.WDPropriete getProprieteByIndex(int _nIndice)
 {
  switch(_nIndice)
    {
     
     default :
      return super.getProprieteByIndex(_nIndice- 0);
    }
 }
 protected fr.pcsoft.wdjava.core.poo.WDPropriete getProprieteByName(String _strNomPropriete)
 {
  
  return super.getProprieteByName(_strNomPropriete);
 }

public fr.pcsoft.wdjava.core.WDObjet fWD_serverCheckCnx()
{
initExecMethodeClasse("serverCheckCnx");
{
try
{
INSTRUCTION_77:
{
 fr.pcsoft.wdjava.core.WDObjet vWD_monURL=new fr.pcsoft.wdjava.core.types.WDChaineU(); ;
 fr.pcsoft.wdjava.core.WDObjet vWD_socketName=new fr.pcsoft.wdjava.core.types.WDChaineU(); ;
INSTRUCTION_78:
{
fr.pcsoft.wdjava.api.WDAPIHttp.HTTPTimeout(10000);
}
;
 vWD_monURL.setValeur(new fr.pcsoft.wdjava.core.types.WDChaineU("http://").opPlus(mWD_serverHost).opPlus(":").opPlus(mWD_serverPort).opPlus("/mobile"));
 vWD_socketName.setValeur("SocketCheck");
INSTRUCTION_81:
{
if(
(fr.pcsoft.wdjava.api.WDAPIChaine.val(mWD_serverPort).opEgal(0) | fr.pcsoft.wdjava.api.WDAPIChaine.taille(mWD_serverHost).opEgal(0)))
 {
INSTRUCTION_82:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::serverCheckCnx:param incorrect  serverPort= ").opPlus(mWD_serverPort).opPlus(" serverHost=").opPlus(mWD_serverHost), new fr.pcsoft.wdjava.core.types.WDEntier(1));
}
;
INSTRUCTION_83:
{
return new fr.pcsoft.wdjava.core.types.WDVoid("fWD_serverCheckCnx");
}
}
}
;
INSTRUCTION_84:
{
if(
fr.pcsoft.wdjava.api.WDAPISocket.socketConnecte(vWD_socketName.getString(),fr.pcsoft.wdjava.api.WDAPIChaine.val(mWD_serverPort).getInt(),mWD_serverHost.getString()).opEgal(false))
 {
INSTRUCTION_85:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::serverCheckCnx:SocketConnecte= ").opPlus(vWD_monURL).opPlus(" NOK"), new fr.pcsoft.wdjava.core.types.WDEntier(1));
}
;
INSTRUCTION_86:
{
mWD_serverConnected.setValeur(false);
}
;
INSTRUCTION_87:
{
return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
}
}
}
;
INSTRUCTION_88:
{
fr.pcsoft.wdjava.api.WDAPISocket.socketFerme(vWD_socketName.getString());
}
;
INSTRUCTION_89:
{
mWD_serverConnected.setValeur(true);
}
;
INSTRUCTION_90:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::serverCheckCnx:SocketConnecte= ").opPlus(vWD_monURL).opPlus(" OK"));
}
;
INSTRUCTION_91:
{
return new fr.pcsoft.wdjava.core.types.WDBooleen(true);
}
}
}
finally
{
finExecMethodeClasse();
}
}
}
public void fWD_setSessUser(fr.pcsoft.wdjava.core.WDObjet vWD_sTxt)
{
initExecMethodeClasse("setSessUser");
{
try
{
 vWD_sTxt = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre( vWD_sTxt, 1, false,16);
INSTRUCTION_92:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::setOseIniParams | setSessUser : ").opPlus(vWD_sTxt));
}
;
INSTRUCTION_93:
{
mWD_syncUser.setValeur(vWD_sTxt);
}
;
INSTRUCTION_94:
{
fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre("oracleSessUser",mWD_syncUser.getString());
}
;



}
finally
{
finExecMethodeClasse();
}
}
}
public void fWD_setSessPass(fr.pcsoft.wdjava.core.WDObjet vWD_sTxt)
{
initExecMethodeClasse("setSessPass");
{
try
{
 vWD_sTxt = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre( vWD_sTxt, 1, false,16);
INSTRUCTION_95:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::setOseIniParams | setSessPass : **************"));
}
;
INSTRUCTION_96:
{
mWD_syncPass.setValeur(vWD_sTxt);
}
;
INSTRUCTION_97:
{
fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre("oracleSessPass",mWD_syncPass.getString());
}
;



}
finally
{
finExecMethodeClasse();
}
}
}
public void fWD_setServerHost(fr.pcsoft.wdjava.core.WDObjet vWD_srvHost)
{
initExecMethodeClasse("setServerHost");
{
try
{
 vWD_srvHost = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre( vWD_srvHost, 1, false,16);
INSTRUCTION_98:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::setOseIniParams | setServerHost : ").opPlus(vWD_srvHost));
}
;
INSTRUCTION_99:
{
mWD_serverHost.setValeur(vWD_srvHost);
}
;
INSTRUCTION_100:
{
fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre("oracleSessServeurHost",mWD_serverHost.getString());
}
;



}
finally
{
finExecMethodeClasse();
}
}
}
public void fWD_setServerPort(fr.pcsoft.wdjava.core.WDObjet vWD_srvPort)
{
initExecMethodeClasse("setServerPort");
{
try
{
 vWD_srvPort = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre( vWD_srvPort, 1, false,16);
INSTRUCTION_101:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::setOseIniParams | srvPort : ").opPlus(vWD_srvPort));
}
;
INSTRUCTION_102:
{
mWD_serverPort.setValeur(vWD_srvPort);
}
;
INSTRUCTION_103:
{
fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre("oracleSessServeurPort",mWD_serverPort.getString());
}
;



}
finally
{
finExecMethodeClasse();
}
}
}
public void fWD_sync()
{
initExecMethodeClasse("sync");
{
try
{
INSTRUCTION_104:
{
if(
(!mWD_SyncInProgress.getBoolean()))
 {
INSTRUCTION_105:
{
mWD_SyncInProgress.setValeur(true);
}
;
INSTRUCTION_106:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::sync Start"),GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
}
;
INSTRUCTION_107:
{
if(
(mWD_serverConnected.getBoolean()))
 {
INSTRUCTION_108:
{
fWD_purgeFicErrLog();
}
;
INSTRUCTION_109:
{
// execution du script natif Java
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::sync > Execution du script natif Java"));
GWDCPOracleSyncOse.sync_natif();
}
;
INSTRUCTION_110:
{
// Mise à jour de la tentative de synchro
mWD_poolingSync.checkType(GWDCSTpoolingSync.class).mWD_lastSyncOK.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.dateSys().opPlus(fr.pcsoft.wdjava.api.WDAPIDate.heureSys()));
}
;
INSTRUCTION_111:
{
fWD_syncCheckError();
}
;
INSTRUCTION_112:
{
if(
(!mWD_syncError.getBoolean()))
 {
INSTRUCTION_113:
{
// Mise à jour de la dernière synchro
mWD_poolingSync.checkType(GWDCSTpoolingSync.class).mWD_lastSyncOK.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.dateSys().opPlus(fr.pcsoft.wdjava.api.WDAPIDate.heureSys()));
}
;
}
}
;
}
 else {
INSTRUCTION_114:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::sync | setSessUser : Serveur Oracle synchro inaccessible (").opPlus(mWD_serverHost).opPlus(")"),GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
}
;
}
}
;
INSTRUCTION_115:
{
mWD_SyncInProgress.setValeur(false);
}
;
INSTRUCTION_116:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::sync Finish"),GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logInformation);
}
;
}
 else {
INSTRUCTION_117:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::sync Déjà en cours..."),GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
}
;
}
}
;



}
finally
{
finExecMethodeClasse();
}
}
}
public void fWD_purgeFicErrLog()
{
initExecMethodeClasse("purgeFicErrLog");
{
try
{
INSTRUCTION_118:
{
fr.pcsoft.wdjava.api.WDAPIFichier.fSauveTexte(mWD_pathErrLog.getString(),new fr.pcsoft.wdjava.core.types.WDChaineU(""));
}
;
INSTRUCTION_119:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::purgeFicErrLog= ").opPlus(mWD_pathErrLog));
}
;



}
finally
{
finExecMethodeClasse();
}
}
}
public void fWD_notification(fr.pcsoft.wdjava.core.WDObjet vWD_sTxt, fr.pcsoft.wdjava.core.WDObjet vWD_nLevel)
{
initExecMethodeClasse("notification");
{
try
{
 vWD_sTxt = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre( vWD_sTxt, 1, false,16);
 vWD_nLevel = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre( vWD_nLevel, 2, false,8);
INSTRUCTION_120:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::notification | ").opPlus(vWD_sTxt),vWD_nLevel);
}
;



}
finally
{
finExecMethodeClasse();
}
}
}
public void fWD_notification(fr.pcsoft.wdjava.core.WDObjet vWD_sTxt)
{
fWD_notification(vWD_sTxt,new fr.pcsoft.wdjava.core.types.WDEntier(0));
}

public void fWD_syncCheckError()
{
initExecMethodeClasse("syncCheckError");
{
try
{
 fr.pcsoft.wdjava.core.WDObjet vWD_sLog=new fr.pcsoft.wdjava.core.types.WDChaineU(); ;
 fr.pcsoft.wdjava.core.WDObjet vWD_erreurWarning=new fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple( 1, new int[]{ 0 },0, 16); ;
INSTRUCTION_121:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::syncCheckError > lecture fichier : ").opPlus(mWD_pathErrLog));
}
;
INSTRUCTION_122:
{
vWD_erreurWarning.setValeur(new fr.pcsoft.wdjava.core.types.collection.WDSerie(new fr.pcsoft.wdjava.core.WDObjet[]{
new fr.pcsoft.wdjava.core.types.WDChaineU("Serveur occupé, traitement MGP"),
new fr.pcsoft.wdjava.core.types.WDChaineU("Serveur occupÃ©, traitement MGP")
}));
}
;
INSTRUCTION_123:
{
if(
(fr.pcsoft.wdjava.api.WDAPIFichier.fFichierExiste(mWD_pathErrLog.getString()).getBoolean()))
 {
INSTRUCTION_124:
{
vWD_sLog.setValeur(fr.pcsoft.wdjava.api.WDAPIFichier.fChargeTexte(mWD_pathErrLog.getString()));
}
;
INSTRUCTION_125:
{
if(
(fr.pcsoft.wdjava.api.WDAPIChaine.taille(vWD_sLog).opSup(0)))
 {
INSTRUCTION_126:
{
if(
(fr.pcsoft.wdjava.api.WDAPIChaine.contient(vWD_sLog,vWD_erreurWarning,4).getBoolean()))
 {
INSTRUCTION_127:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::syncCheckError > Warning log ").opPlus(vWD_sLog),GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
}
;
}
 else {
INSTRUCTION_128:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::syncCheckError > Erreur log ").opPlus(vWD_sLog),GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logCritique);
}
;
}
}
;
INSTRUCTION_129:
{
mWD_syncError.setValeur(true);
}
;
INSTRUCTION_130:
{
mWD_syncErrorBrut.setValeur(vWD_sLog);
}
;
}
 else {
INSTRUCTION_131:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::syncCheckError > pas d'erreur "));
}
;
INSTRUCTION_132:
{
mWD_syncError.setValeur(false);
}
;
INSTRUCTION_133:
{
mWD_syncErrorBrut.setValeur("");
}
;
}
}
;
}
 else {
INSTRUCTION_134:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("syncCheckError > fichier inexistant : ").opPlus(mWD_pathErrLog),GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
}
;
}
}
;



}
finally
{
finExecMethodeClasse();
}
}
}
public void fWD_setSQLiteDbPath()
{
initExecMethodeClasse("setSQLiteDbPath");
{
try
{
 fr.pcsoft.wdjava.core.WDObjet vWD_f=new fr.pcsoft.wdjava.core.types.WDChaineU(); ;
 fr.pcsoft.wdjava.core.WDObjet vWD_IDFichier=new fr.pcsoft.wdjava.core.types.WDEntier(); ;
 fr.pcsoft.wdjava.core.WDObjet vWD_maLigne=new fr.pcsoft.wdjava.core.types.WDChaineU(); ;
INSTRUCTION_135:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::updateSQLiteDbPath > fichier  : ").opPlus(mWD_pathOseIni));
}
;
INSTRUCTION_136:
{
vWD_IDFichier.setValeur(fr.pcsoft.wdjava.api.WDAPIFichier.fOuvre(mWD_pathOseIni.getString(),1));
}
;
INSTRUCTION_137:
{
if(
(vWD_IDFichier.opDiff(-1)))
 {
INSTRUCTION_138:
{
do{INSTRUCTION_143:
{
// Fin de fichier atteinte sans trouver le répertoire des données
if(
(!vWD_maLigne.opDiff("\u0004")))
 {
if(
(mWD_SQLiteDbPath.opEgal("")))
 {
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::updateSQLiteDbPath > Path Fichier SQLite introuvable dans ").opPlus(mWD_pathOseIni).opPlus(" | ").opPlus(vWD_f),GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logCritique);
}
return;
}
}
;
INSTRUCTION_139:
{
vWD_maLigne.setValeur(fr.pcsoft.wdjava.api.WDAPIFichier.fLitLigne(vWD_IDFichier.getInt()));
}
;
INSTRUCTION_140:
{
vWD_f.setValeur(vWD_f.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineU("|").opPlus(vWD_maLigne).opPlus("|")));
}
;
INSTRUCTION_141:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::updateSQLiteDbPath > fichier lecture ligne : ").opPlus(vWD_maLigne));
}
;
}while (!fr.pcsoft.wdjava.api.WDAPIChaine.contient(vWD_maLigne,new fr.pcsoft.wdjava.core.types.WDChaineU("SQLITE.DATA_DIRECTORY"),4).getBoolean());
}
;
INSTRUCTION_147:
{
mWD_SQLiteDbPath.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(fr.pcsoft.wdjava.api.WDAPIChaine.extraitChaine(vWD_maLigne,2,new fr.pcsoft.wdjava.core.types.WDChaineU("="))).opPlus("/").opPlus(mWD_syncUser).opPlus("/").opPlus(mWD_SQLiteDbName).opPlus(".db"));
}
;
INSTRUCTION_148:
{
mWD_SQLiteDbFolder.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(fr.pcsoft.wdjava.api.WDAPIChaine.extraitChaine(vWD_maLigne,2,new fr.pcsoft.wdjava.core.types.WDChaineU("="))).opPlus("/").opPlus(mWD_syncUser));
}
;
INSTRUCTION_149:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::updateSQLiteDbPath > SQLiteDbPath : ").opPlus(mWD_SQLiteDbPath));
}
;
INSTRUCTION_150:
{
fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre("SQLiteDbPath",mWD_SQLiteDbPath.getString());
}
;
INSTRUCTION_151:
{
GWDPBEVCAM.ms_Project.vWD_DbSQlite.checkType(GWDCCLDbSQlite.class).fWD_setPathDb(mWD_SQLiteDbPath);
}
;
}
 else {
INSTRUCTION_142:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::updateSQLiteDbPath > Fichier  introuvable  ").opPlus(mWD_pathOseIni),GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logCritique);
}
;
}
}
;



}
finally
{
finExecMethodeClasse();
}
}
}
public void fWD_setOseIniParams()
{
initExecMethodeClasse("setOseIniParams");
{
try
{
 fr.pcsoft.wdjava.core.WDObjet vWD_mesParams=new fr.pcsoft.wdjava.core.types.WDChaineU(); ;
INSTRUCTION_152:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::setOseIniParams |  fichier=").opPlus(mWD_pathOseIni),new fr.pcsoft.wdjava.core.types.WDEntier(1));
}
;
INSTRUCTION_153:
{
fr.pcsoft.wdjava.api.WDAPIFichier.fSauveTexte(mWD_pathOseIni.getString(),new fr.pcsoft.wdjava.core.types.WDChaineU(""));
}
;
INSTRUCTION_154:
	{
	fr.pcsoft.wdjava.core.parcours.IWDParcours parcours1=null;
	try
	{
 fr.pcsoft.wdjava.core.WDObjet vWD_stMonParam=fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.creerVariableParcours(GWDPBEVCAM.ms_Project.vWD_OracleSync.checkType(GWDCCLoracleSync.class).mWD_OseIniParams); ;
INSTRUCTION_157:
	// Déclaration du parcours
	parcours1 = fr.pcsoft.wdjava.core.parcours.WDParcoursFactory.pourTout(GWDPBEVCAM.ms_Project.vWD_OracleSync.checkType(GWDCCLoracleSync.class).mWD_OseIniParams,vWD_stMonParam,null,null,null,0,2);
	while(parcours1.testParcours()){
	// Code du parcours
	INSTRUCTION_158:
	{
if(
(parcours1.getVariableParcours().checkType(GWDCSTOseParamIni.class).mWD_param.opDiff("")))
 {
INSTRUCTION_160:
{
if(
(parcours1.getVariableParcours().checkType(GWDCSTOseParamIni.class).mWD_param.opCommencePar("#")))
 {
INSTRUCTION_161:
{
vWD_mesParams.setValeur(vWD_mesParams.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineOptionnelle("\r\n").opPlus(parcours1.getVariableParcours().checkType(GWDCSTOseParamIni.class).mWD_param)));
}
;
}
 else {
INSTRUCTION_162:
{
vWD_mesParams.setValeur(vWD_mesParams.opPlus(new fr.pcsoft.wdjava.core.types.WDChaineOptionnelle("\r\n").opPlus(parcours1.getVariableParcours().checkType(GWDCSTOseParamIni.class).mWD_param.opPlus("=").opPlus(parcours1.getVariableParcours().checkType(GWDCSTOseParamIni.class).mWD_valeur))));
}
;
}
}
;
}
}
;
	}
	}
finally
	{
		if(parcours1!=null)
		parcours1.finParcours();
	}
}
;
INSTRUCTION_168:
{
fr.pcsoft.wdjava.api.WDAPIFichier.fSauveTexte(mWD_pathOseIni.getString(),vWD_mesParams);
}
;
INSTRUCTION_169:
{
fWD_setSQLiteDbPath();
}
;



}
finally
{
finExecMethodeClasse();
}
}
}
public void fWD_getOseIniParams()
{
initExecMethodeClasse("getOseIniParams");
{
try
{
 fr.pcsoft.wdjava.core.WDObjet vWD_IDFichier=new fr.pcsoft.wdjava.core.types.WDEntier(); ;
 fr.pcsoft.wdjava.core.WDObjet vWD_maLigne=new fr.pcsoft.wdjava.core.types.WDChaineU(); ;
 fr.pcsoft.wdjava.core.WDObjet vWD_maLigneParam=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref; ;
INSTRUCTION_170:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::getOseIniParams"));
}
;
INSTRUCTION_171:
{
vWD_IDFichier.setValeur(fr.pcsoft.wdjava.api.WDAPIFichier.fOuvre(mWD_pathOseIni.getString(),1));
}
;
INSTRUCTION_172:
{
vWD_maLigneParam = new GWDCSTOseParamIni();
}
;
INSTRUCTION_173:
{
if(
(vWD_IDFichier.opDiff(-1)))
 {
INSTRUCTION_174:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::getOseIniParams | ouverture fichier=").opPlus(mWD_pathOseIni));
}
;
INSTRUCTION_175:
{
fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprimeTout(mWD_OseIniParams);
}
;
INSTRUCTION_176:
{
// Lecture jusqu'à la fin de fichier
while(vWD_maLigne.opDiff("\u0004")){INSTRUCTION_177:
{
vWD_maLigne.setValeur(fr.pcsoft.wdjava.api.WDAPIFichier.fLitLigne(vWD_IDFichier.getInt()));
}
;
INSTRUCTION_178:
{
if(
(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(vWD_maLigne).opDiff("")))
 {
INSTRUCTION_179:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::getOseIniParams | lecture param=").opPlus(vWD_maLigneParam.checkType(GWDCSTOseParamIni.class).mWD_param).opPlus("=").opPlus(vWD_maLigneParam.checkType(GWDCSTOseParamIni.class).mWD_valeur));
}
;
INSTRUCTION_180:
{
vWD_maLigneParam.checkType(GWDCSTOseParamIni.class).mWD_param.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(fr.pcsoft.wdjava.api.WDAPIChaine.extraitChaine(vWD_maLigne,1,new fr.pcsoft.wdjava.core.types.WDChaineU("="))));
}
;
INSTRUCTION_181:
{
vWD_maLigneParam.checkType(GWDCSTOseParamIni.class).mWD_valeur.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.sansEspace(fr.pcsoft.wdjava.api.WDAPIChaine.extraitChaine(vWD_maLigne,2,new fr.pcsoft.wdjava.core.types.WDChaineU("="))));
}
;
INSTRUCTION_182:
{
fr.pcsoft.wdjava.api.WDAPITableau.tableauAjoute(mWD_OseIniParams,vWD_maLigneParam);
}
;
}
}
;
}
}
;
INSTRUCTION_183:
{
fWD_setSQLiteDbPath();
}
;
}
 else {
INSTRUCTION_184:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::getOseIniParams | ouverture fichier impossible=").opPlus(mWD_pathOseIni),new fr.pcsoft.wdjava.core.types.WDEntier(2));
}
;
}
}
;



}
finally
{
finExecMethodeClasse();
}
}
}
public void fWD_setOseIniParamInit()
{
initExecMethodeClasse("SetOseIniParamInit");
{
try
{
 fr.pcsoft.wdjava.core.WDObjet vWD_stMparam=fr.pcsoft.wdjava.core.WDVarNonAllouee.ref; ;
INSTRUCTION_185:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSync"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("OracleSyncClass::SetOseIniParamInit"),GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).mWD_logWarning);
}
;
INSTRUCTION_186:
{
fr.pcsoft.wdjava.api.WDAPITableau.tableauSupprimeTout(mWD_OseIniParams);
}
;
INSTRUCTION_187:
{
vWD_stMparam = new GWDCSTOseParamIni();
}
;
INSTRUCTION_188:
{
vWD_stMparam.checkType(GWDCSTOseParamIni.class).mWD_param.setValeur("#ORACLE MOBILE SYNC PARAMETERS");
}
;
INSTRUCTION_189:
{
vWD_stMparam.checkType(GWDCSTOseParamIni.class).mWD_valeur.setValeur("");
}
;
INSTRUCTION_190:
{
fr.pcsoft.wdjava.api.WDAPITableau.tableauAjoute(mWD_OseIniParams,vWD_stMparam);
}
;
INSTRUCTION_191:
{
vWD_stMparam.checkType(GWDCSTOseParamIni.class).mWD_param.setValeur("SQLITE.LIMIT_CONNECTIONS");
}
;
INSTRUCTION_192:
{
vWD_stMparam.checkType(GWDCSTOseParamIni.class).mWD_valeur.setValeur("NO");
}
;
INSTRUCTION_193:
{
fr.pcsoft.wdjava.api.WDAPITableau.tableauAjoute(mWD_OseIniParams,vWD_stMparam);
}
;
INSTRUCTION_194:
{
vWD_stMparam.checkType(GWDCSTOseParamIni.class).mWD_param.setValeur("SQLITE.QUEUES");
}
;
INSTRUCTION_195:
{
vWD_stMparam.checkType(GWDCSTOseParamIni.class).mWD_valeur.setValeur("YES");
}
;
INSTRUCTION_196:
{
fr.pcsoft.wdjava.api.WDAPITableau.tableauAjoute(mWD_OseIniParams,vWD_stMparam);
}
;
INSTRUCTION_197:
{
vWD_stMparam.checkType(GWDCSTOseParamIni.class).mWD_param.setValeur("SQLITE.DATA_DIRECTORY");
}
;
INSTRUCTION_198:
{
vWD_stMparam.checkType(GWDCSTOseParamIni.class).mWD_valeur.setValeur(mWD_pathRepDb);
}
;
INSTRUCTION_199:
{
fr.pcsoft.wdjava.api.WDAPITableau.tableauAjoute(mWD_OseIniParams,vWD_stMparam);
}
;
INSTRUCTION_200:
{
vWD_stMparam.checkType(GWDCSTOseParamIni.class).mWD_param.setValeur("");
}
;
INSTRUCTION_201:
{
vWD_stMparam.checkType(GWDCSTOseParamIni.class).mWD_valeur.setValeur("");
}
;
INSTRUCTION_202:
{
fr.pcsoft.wdjava.api.WDAPITableau.tableauAjoute(mWD_OseIniParams,vWD_stMparam);
}
;
INSTRUCTION_204:
{
fWD_setOseIniParams();
}
;



}
finally
{
finExecMethodeClasse();
}
}
}
public fr.pcsoft.wdjava.core.WDObjet fWD_getParamOse(fr.pcsoft.wdjava.core.WDObjet vWD_p)
{
initExecMethodeClasse("getParamOse");
{
try
{
 vWD_p = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre( vWD_p, 1, false,16);
INSTRUCTION_205:
{
if(
(vWD_p.opEgal("USER")))
 {
INSTRUCTION_206:
{
return mWD_syncUser;
}
}
if(
(vWD_p.opEgal("PASS")))
 {
INSTRUCTION_207:
{
return mWD_syncPass;
}
}
if(
(vWD_p.opEgal("SRV")))
 {
INSTRUCTION_208:
{
return mWD_serverHost.opPlus(":").opPlus(mWD_serverPort);
}
}
if(
(vWD_p.opEgal("ForceRefresh")))
 {
INSTRUCTION_209:
{
return mWD_ForceRefresh;
}
}
}
;
INSTRUCTION_211:
{
return new fr.pcsoft.wdjava.core.types.WDChaineU("");
}
}
finally
{
finExecMethodeClasse();
}
}
}
public void fWD_deleteDb(fr.pcsoft.wdjava.core.WDObjet vWD_back)
{
initExecMethodeClasse("deleteDb");
{
try
{
 vWD_back = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre( vWD_back, 1, false,1);
INSTRUCTION_212:
{
if(
(vWD_back.getBoolean()))
 {
INSTRUCTION_213:
{
fr.pcsoft.wdjava.api.WDAPIFichier.fRepSupprime(mWD_SQLiteDbFolder.getString(),1);
}
;
INSTRUCTION_215:
{
fr.pcsoft.wdjava.api.WDAPIToast.toastAffiche(new fr.pcsoft.wdjava.core.types.WDChaineU("Base de données : ").opPlus(mWD_SQLiteDbFolder).opPlus("  supprimée !").getString(),1,1,1);
}
;
}
 else {
INSTRUCTION_216:
{
if(
(fr.pcsoft.wdjava.api.WDAPIDialogue.ouiNon("voulez-vous supprimer la base de données actuelle ?").opEgal(1)))
 {
INSTRUCTION_217:
{
fr.pcsoft.wdjava.api.WDAPIFichier.fRepSupprime(mWD_SQLiteDbFolder.getString(),1);
}
;
INSTRUCTION_219:
{
fr.pcsoft.wdjava.api.WDAPIToast.toastAffiche(new fr.pcsoft.wdjava.core.types.WDChaineU("Base de données : ").opPlus(mWD_SQLiteDbFolder).opPlus("  supprimée !").getString(),1,1,1);
}
;
}
}
;
}
}
;



}
finally
{
finExecMethodeClasse();
}
}
}
public void fWD_deleteDb()
{
fWD_deleteDb(new fr.pcsoft.wdjava.core.types.WDBooleen(false));
}

public void fWD_syncBackground(fr.pcsoft.wdjava.core.WDObjet vWD_bForceRefresh)
{
initExecMethodeClasse("syncBackground");
{
try
{
 vWD_bForceRefresh = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre( vWD_bForceRefresh, 1, false,1);
INSTRUCTION_252:
{
fWD_serverCheckCnx();
}
;
INSTRUCTION_253:
{
mWD_ForceRefresh.setValeur(vWD_bForceRefresh);
}
;
INSTRUCTION_254:
{
if(
(mWD_serverConnected.getBoolean()))
 {
INSTRUCTION_255:
{
fWD_sync();
}
;
}
}
;



}
finally
{
finExecMethodeClasse();
}
}
}
public void fWD_syncBackground()
{
fWD_syncBackground(new fr.pcsoft.wdjava.core.types.WDBooleen(false));
}

public void fWD_syncPooling()
{
initExecMethodeClasse("syncPooling");
try
{
 fr.pcsoft.wdjava.core.WDObjet vWD_syncAfaire=new fr.pcsoft.wdjava.core.types.WDBooleen(); ;
 fr.pcsoft.wdjava.core.WDObjet vWD_DureeSyncLastSync=new fr.pcsoft.wdjava.core.types.WDDuree(); ;
FIN_BREAK_256:
{
INSTRUCTION_257:
{
if(
(GWDPBEVCAM.ms_Project.vWD_appInBackGround.getBoolean()))
 {
break FIN_BREAK_256;
}
;
}
;INSTRUCTION_258:
{
mWD_poolingSync.checkType(GWDCSTpoolingSync.class).mWD_lastPool.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.dateSys().opPlus(fr.pcsoft.wdjava.api.WDAPIDate.heureSys()));
}
;
INSTRUCTION_259:
{
mWD_poolingSync.checkType(GWDCSTpoolingSync.class).mWD_lastSync.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.dateSys().opPlus(fr.pcsoft.wdjava.api.WDAPIDate.heureSys()));
}
;
INSTRUCTION_260:
{
vWD_DureeSyncLastSync.setValeur(fr.pcsoft.wdjava.api.WDAPIDate.chaineVersDuree(fr.pcsoft.wdjava.api.WDAPIDate.dateHeureDifference(mWD_poolingSync.checkType(GWDCSTpoolingSync.class).mWD_lastSyncOK,fr.pcsoft.wdjava.api.WDAPIDate.dateSys().opPlus(fr.pcsoft.wdjava.api.WDAPIDate.heureSys())).getString(),new fr.pcsoft.wdjava.core.types.WDEntier(1)));
}
;
INSTRUCTION_261:
{
if(
(vWD_DureeSyncLastSync.getMinute().opSupEgal(mWD_syncTempsCycle)))
 {
INSTRUCTION_262:
{
vWD_syncAfaire.setValeur(true);
}
;
INSTRUCTION_263:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("syncPooling"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("SyncAuto::").opPlus(mWD_syncTempsCycle).opPlus("min  |  ").opPlus("depuis=").opPlus(vWD_DureeSyncLastSync.getMinute()).opPlus("min"),new fr.pcsoft.wdjava.core.types.WDEntier(0));
}
;
}
;
}
;
INSTRUCTION_264:
{
if(
(vWD_syncAfaire.getBoolean()))
 {
INSTRUCTION_265:
{
fWD_serverCheckCnx();
}
;
INSTRUCTION_266:
{
if(
(mWD_serverConnected.getBoolean()))
 {
INSTRUCTION_267:
{
fWD_sync();
}
;
}
;
}
;



}
;
}
;



}
;



}
finally
{
finExecMethodeClasse();
}
}
public void fWD_setSyncTempsCycle(fr.pcsoft.wdjava.core.WDObjet vWD_param)
{
initExecMethodeClasse("setSyncTempsCycle");
{
try
{
 vWD_param = fr.pcsoft.wdjava.core.application.WDParametre.traiterParametre( vWD_param, 1, false,8);
INSTRUCTION_268:
{
if(
(vWD_param.opInfEgal(2)))
 {
INSTRUCTION_269:
{
vWD_param.setValeur(2);
}
;
}
;
}
;
INSTRUCTION_270:
{
mWD_syncTempsCycle.setValeur(vWD_param);
}
;
INSTRUCTION_271:
{
fr.pcsoft.wdjava.api.WDAPIPersist.sauveParametre("syncTempsCycle",vWD_param.getString());
}
;



}
finally
{
finExecMethodeClasse();
}
}
}
public void fWD_copieDbVersStorage()
{
initExecMethodeClasse("copieDbVersStorage");
{
try
{
 fr.pcsoft.wdjava.core.WDObjet vWD_repDist=new fr.pcsoft.wdjava.core.types.WDChaineU(); ;
INSTRUCTION_272:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("Sqlite"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("copieDbVersStorage::"),new fr.pcsoft.wdjava.core.types.WDEntier(0));
}
;
INSTRUCTION_273:
{
vWD_repDist.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.completeRep(fr.pcsoft.wdjava.api.WDAPISys.sysRepCarteStockage().getString()).opPlus(mWD_syncUser));
}
;
INSTRUCTION_274:
{
fr.pcsoft.wdjava.api.WDAPIFichier.fRepCree(fr.pcsoft.wdjava.api.WDAPIChaine.completeRep(vWD_repDist.getString()).getString());
}
;
INSTRUCTION_275:
{
fr.pcsoft.wdjava.api.WDAPIFichier.fCopieFichier(mWD_SQLiteDbPath.getString(),fr.pcsoft.wdjava.api.WDAPIChaine.completeRep(vWD_repDist.getString()).opPlus(mWD_SQLiteDbName).opPlus(".db").getString());
}
;



}
finally
{
finExecMethodeClasse();
}
}
}
public void fWD_copieStorageVersDb()
{
initExecMethodeClasse("copieStorageVersDb");
{
try
{
INSTRUCTION_276:
{
if(
(fr.pcsoft.wdjava.api.WDAPIDialogue.ouiNon("voulez-vous écraser la base de données actuelle avec celle du storage ?").opEgal(1)))
 {
INSTRUCTION_277:
{
GWDPBEVCAM.ms_Project.vWD_traceLog.checkType(GWDCCLlog.class).fWD_log_(new fr.pcsoft.wdjava.core.types.WDChaineU("Sqlite"), 
new fr.pcsoft.wdjava.core.types.WDChaineU("copieStorageVersDb::"),new fr.pcsoft.wdjava.core.types.WDEntier(1));
}
;
INSTRUCTION_278:
{
 fr.pcsoft.wdjava.core.WDObjet vWD_repDist=new fr.pcsoft.wdjava.core.types.WDChaineU(); ;
INSTRUCTION_279:
{
vWD_repDist.setValeur(fr.pcsoft.wdjava.api.WDAPIChaine.completeRep(fr.pcsoft.wdjava.api.WDAPISys.sysRepCarteStockage().getString()).opPlus(mWD_syncUser));
}
;
INSTRUCTION_280:
{
fr.pcsoft.wdjava.api.WDAPIFichier.fCopieFichier(fr.pcsoft.wdjava.api.WDAPIChaine.completeRep(vWD_repDist.getString()).opPlus(mWD_SQLiteDbName).opPlus(".db").getString(),mWD_SQLiteDbPath.getString());
}
;



}
;
}
}
;



}
finally
{
finExecMethodeClasse();
}
}
}
}
