/*
 * Holds FTP connection settings in five runtime-typed members. Host, user, password and port come
 * from persisted parameters, each with a default, and the remote directory is fixed. Both member
 * lookups expose these fields by lower-case name or by position, and pass any other request to the
 * base class.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIPersist;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.poo.WDPropriete;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

class GWDCCLparamFtp extends WDClasse
 {
	public WDObjet mWD_paramFTP_host = new WDChaineU();
	public WDObjet mWD_paramFTP_user = new WDChaineU();
	public WDObjet mWD_paramFTP_pass = new WDChaineU();
	public WDObjet mWD_paramFTP_port = new WDEntier();
	public WDObjet mWD_paramFTP_rep = new WDChaineU();

	@SuppressWarnings("unused")
	public GWDCCLparamFtp()
	 {
		// The finally keeps finExecConstructeurClasse paired with this call even if loading a
		// parameter throws.
		initExecConstructeurClasse();
		try
		 {
			// Same persisted parameters as the log upload of GWDCCLlog.
			this.mWD_paramFTP_host.setValeur(WDAPIPersist.chargeParametre( "paramFTP_host", "ftp.logserver.example"));
			this.mWD_paramFTP_user.setValeur(WDAPIPersist.chargeParametre( "paramFTP_user", "ftpuser"));
			this.mWD_paramFTP_pass.setValeur(WDAPIPersist.chargeParametre( "paramFTP_pass", "FTP_PASSWORD_PLACEHOLDER"));
			// The port is saved as text, and val turns it into a number, so with nothing saved the
			// text 21 gives 21.
			this.mWD_paramFTP_port.setValeur(WDAPIChaine.val(WDAPIPersist.chargeParametre( "paramFTP_port", "21")));
			// Not persisted: each new instance starts with this directory.
			this.mWD_paramFTP_rep.setValeur("/bevcam");
		 } finally {
			finExecConstructeurClasse();
		}
	}

	@Override
	protected WDObjet getMembreByName(String sNomMembre)
			{
		// equals is case sensitive and every name here is lower case, so paramFTP_host would not
		// match and falls through to the base class.
		if (sNomMembre.equals( "paramftp_host"))
			return mWD_paramFTP_host;
		if (sNomMembre.equals( "paramftp_user"))
			return mWD_paramFTP_user;
		if (sNomMembre.equals( "paramftp_pass"))
			return mWD_paramFTP_pass;
		if (sNomMembre.equals( "paramftp_port"))
			return mWD_paramFTP_port;
		if (sNomMembre.equals( "paramftp_rep"))
			return mWD_paramFTP_rep;
		return super.getMembreByName(sNomMembre);
	}

	@Override
	protected boolean getMembreByIndex(int nIndice, Membre membre)
			{
		boolean bProprieteTrouvee = true;
		// Indexes 0 to 4 are this class's fields in declaration order. Higher ones are shifted
		// down by 5 for the base class, so 7 becomes 2.
		switch(nIndice - 0)
			{
			case 0:
				membre.m_refMembre = mWD_paramFTP_host;
				membre.m_strNomMembre = "mWD_paramFTP_host";  // $$NOWL$$
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "paramFTP_host";  // $$NOWL$$
				membre.m_bSerialisable = true;
				break;
			case 1:
				membre.m_refMembre = mWD_paramFTP_user;
				membre.m_strNomMembre = "mWD_paramFTP_user";  // $$NOWL$$
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "paramFTP_user";  // $$NOWL$$
				membre.m_bSerialisable = true;
				break;
			case 2:
				membre.m_refMembre = mWD_paramFTP_pass;
				membre.m_strNomMembre = "mWD_paramFTP_pass";  // $$NOWL$$
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "paramFTP_pass";  // $$NOWL$$
				membre.m_bSerialisable = true;
				break;
			case 3:
				membre.m_refMembre = mWD_paramFTP_port;
				membre.m_strNomMembre = "mWD_paramFTP_port";  // $$NOWL$$
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "paramFTP_port";  // $$NOWL$$
				membre.m_bSerialisable = true;
				break;
			case 4:
				membre.m_refMembre = mWD_paramFTP_rep;
				membre.m_strNomMembre = "mWD_paramFTP_rep";  // $$NOWL$$
				membre.m_bStatique = false;
				membre.m_strNomMembreWL = "paramFTP_rep";  // $$NOWL$$
				membre.m_bSerialisable = true;
				break;
			default:
				bProprieteTrouvee = super.getMembreByIndex(nIndice - 5, membre);
		}
		return bProprieteTrouvee;
	}

	@Override
	protected WDPropriete getProprieteByName(String sNomPropriete)
			{
		// No properties of its own: both property lookups go straight to the base class.
		return super.getProprieteByName(sNomPropriete);
	}

	@Override
	protected WDPropriete getProprieteByIndex(int nIndice)
			{
		return super.getProprieteByIndex(nIndice + 0);
	}
}
