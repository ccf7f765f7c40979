package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.WDParcoursFactory;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;

class GWDCprintFacturePDF extends WDClasse
{
	public WDObjet mWD_infosociete1 = new WDChaineU();
	public WDObjet mWD_infosociete2 = new WDChaineU();
	public WDObjet mWD_infosociete3 = new WDChaineU();
	public WDObjet mWD_infosociete4 = new WDChaineU();
	public WDObjet mWD_infosociete5 = new WDChaineU();
	public WDObjet mWD_infosociete6 = new WDChaineU();
	public WDObjet mWD_infosociete7 = new WDChaineU();
	public WDObjet mWD_infosociete8 = new WDChaineU();
	public WDObjet mWD_infosociete9 = new WDChaineU();
	public WDObjet mWD_ff = new WDReel();
	public WDObjet mWD_p_Casas = new WDEntier();
	public WDObjet mWD_texteCE = new WDChaineU();
	public WDObjet mWD_pathLogo = new WDChaineU();
	/**
	 * Types d'impression de l'en-tête : vide, logo, petitLogo, logoTexte, texte
	 */
	public WDObjet mWD_TypeImpressionEnteteEntreprise = WDVarNonAllouee.ref;
	public WDObjet mWD_txtAffact = new WDChaineU();
	public WDObjet mWD_PDFDestFolder = new WDChaineU();
	public WDObjet mWD_comment_fac = new WDChaineU();
	public void fWD_enteteEntreprise(WDObjet vWD_choixDuType, WDObjet vWD__recap)
	{
		initExecMethodeClasse("enteteEntreprise");
		try {
			
			//vWD_choixDuType (facultatif)
			vWD_choixDuType = WDParametre.traiterParametre(vWD_choixDuType, 1, false, 8);
				//vWD__recap (facultatif)
				vWD__recap = WDParametre.traiterParametre(vWD__recap, 2, false, 1);
				WDObjet vWD_txtGauche = new WDEntier(  );
			WDObjet vWD_txtLongueur = new WDEntier(  );
			
			// The copy banner and mWD_texteCE are printed only when _recap is false; a recap
			// header skips straight to the company block.
			if ( !vWD__recap.getBoolean()) {
				{
// Test sur si oui / sinon
if ( mWD_p_Casas.opEgal( 1 )) {
	{
// Test sur si oui / sinon
if ( new WDEntier( 1 ).opEgal( 1 ) ) {
	WDAPIPrint.iPolice( 4 );
	WDAPIPrint.iImprimeZone( "EXEMPLAIRE A CONSERVER PAR LE DESTINATAIRE" ,7,8,145, 10,9  );
}
}
	WDAPIPrint.iPolice( 2 );
	WDAPIPrint.iImprimeZone( mWD_texteCE.getString() ,7,2,145, 8,9  );

} else {
	// Sinon
	{
// Test sur si oui / sinon
if ( new WDEntier( 1 ).opEgal( 1 ) ) {
	WDAPIPrint.iPolice( 4 );
	// Same banner as the p_Casas = 1 branch but with last argument 5 instead of 9; only that value
	// differs between the two branches.
	WDAPIPrint.iImprimeZone( "EXEMPLAIRE A CONSERVER PAR LE DESTINATAIRE" ,7,8,145, 10,5  );
}
}
	WDAPIPrint.iPolice( 2 );
	WDAPIPrint.iImprimeZone( mWD_texteCE.getString() ,7,2,145, 8,9  );
}

// Fin du test sur si oui / sinon
}
			}

		// The font is set here, after the optional banner, because the banner branches leave font
		// 2 selected.
		WDAPIPrint.iPolice( 12 );
		vWD_txtGauche.setValeur( 55 );
		// Right edge of the header text block: 95 + 55 = 150, so company lines span x 55..150,
		// clear of the small logo drawn at x 12..53.
		vWD_txtLongueur.setValeur( (new WDEntier( 95 )).opPlus(vWD_txtGauche) );

			{
// Sélection selon le type d'en-tête
if ( vWD_choixDuType.opEgal( mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_vide )) {
	// vide
	if ( mWD_p_Casas.opDiff( 1 )) {
		WDAPIPrint.iImprimeZone( (new WDEntier( 1 )).getString() ,1,5,7, 11);
	}
} else if ( vWD_choixDuType.opEgal( mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_logo )) {
	// logo
	if ( mWD_p_Casas.opDiff( 1 )) {
		WDAPIPrint.iImprimeZone( (new WDEntier( 1 )).getString() ,1,5,7, 11);
	}
	// An empty logo path prints no image; the header then keeps only the page marker.
	if ( mWD_pathLogo.opDiff( "" )) {
		WDAPIPrint.iImprimeImage(mWD_pathLogo ,1,12,148, 33,999);
	}
} else if ( vWD_choixDuType.opEgal( mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_petitLogo )) {
	// petitLogo
	if ( mWD_p_Casas.opDiff( 1 )) {
		WDAPIPrint.iImprimeZone( (new WDEntier( 1 )).getString() ,1,5,7, 11);
	}
	if ( mWD_pathLogo.opDiff( "" )) {
		WDAPIPrint.iImprimeImage(mWD_pathLogo ,1,12,53, 33,999);
	}
} else if ( vWD_choixDuType.opEgal( mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_logoTexte )) {
	// logoTexte
	WDAPIPrint.iImprimeZone( mWD_infosociete1.getString() ,vWD_txtGauche.getDouble(),12,vWD_txtLongueur.getDouble(), 14,0);
	WDAPIPrint.iImprimeZone( (new WDEntier( 1 )).getString() ,1,5,7, 11);
	WDAPIPrint.iPolice( 4 );
	WDAPIPrint.iImprimeZone( mWD_infosociete2.getString() ,vWD_txtGauche.getDouble(),15,vWD_txtLongueur.getDouble(), 17,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete3.getString() ,vWD_txtGauche.getDouble(),18,vWD_txtLongueur.getDouble(), 20,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete4.getString() ,vWD_txtGauche.getDouble(),21,vWD_txtLongueur.getDouble(), 23,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete5.getString() ,vWD_txtGauche.getDouble(),24,vWD_txtLongueur.getDouble(), 26,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete6.getString() ,vWD_txtGauche.getDouble(),27,vWD_txtLongueur.getDouble(), 29,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete7.getString() ,vWD_txtGauche.getDouble(),30,vWD_txtLongueur.getDouble(), 31,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete8.getString() ,vWD_txtGauche.getDouble(),32,vWD_txtLongueur.getDouble(), 34,0);
	// infosociete9 alone spans the full width from x 0 and shares rows 32..34 with infosociete8,
	// so both can overlap.
	WDAPIPrint.iImprimeZone( mWD_infosociete9.getString() ,0,32,145, 34,0);
	// In logoTexte the small logo is drawn after the text, in the left area x 12..53 kept free by
	// txtGauche = 55.
	if ( mWD_pathLogo.opDiff( "" )) {
		WDAPIPrint.iImprimeImage(mWD_pathLogo ,1,12,53, 33,999);
	}
} else if ( vWD_choixDuType.opEgal( mWD_TypeImpressionEnteteEntreprise.checkType(GWDCsttypesImpressionEnteteEntreprise.class).mWD_texte )) {
	// texte
	WDAPIPrint.iImprimeZone( mWD_infosociete1.getString() ,vWD_txtGauche.getDouble(),12,vWD_txtLongueur.getDouble(), 14,0);
	WDAPIPrint.iImprimeZone( (new WDEntier( 1 )).getString() ,1,5,7, 11);
	WDAPIPrint.iPolice( 4 );
	WDAPIPrint.iImprimeZone( mWD_infosociete2.getString() ,vWD_txtGauche.getDouble(),15,vWD_txtLongueur.getDouble(), 17,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete3.getString() ,vWD_txtGauche.getDouble(),18,vWD_txtLongueur.getDouble(), 20,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete4.getString() ,vWD_txtGauche.getDouble(),21,vWD_txtLongueur.getDouble(), 23,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete5.getString() ,vWD_txtGauche.getDouble(),24,vWD_txtLongueur.getDouble(), 26,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete6.getString() ,vWD_txtGauche.getDouble(),27,vWD_txtLongueur.getDouble(), 29,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete7.getString() ,vWD_txtGauche.getDouble(),30,vWD_txtLongueur.getDouble(), 31,0);
	WDAPIPrint.iImprimeZone( mWD_infosociete8.getString() ,vWD_txtGauche.getDouble(),32,vWD_txtLongueur.getDouble(), 34,0);
} else {
	// Any value not among the five header types shows a message and prints no company header.
	WDAPIDialogue.info( "Choix non valide" );
}
// Fin de Sélection selon
}

		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	public void fWD_iFacture()
	{
		initExecMethodeClasse("iFacture");
		try {
			
			
			// The invoice comment starts at a fixed Y of 74.5, before any article line, so the
			// lines follow it.
			this.fWD_iCommentaire(new WDReel( 74.5 ), mWD_comment_fac);
			IWDParcours parcours1 = null;
try {
	WDObjet vWD_lArt = WDParcoursFactory.creerVariableParcours(mWD_LigneArticle);
		parcours1 = WDParcoursFactory.pourTout(mWD_LigneArticle,vWD_lArt, null,null,null,0,2);
	while(parcours1.testParcours()) {
		// Lines flagged FF = "O" are not printed as invoice lines; their amount excluding tax is
		// summed into mWD_ff instead. Every other value, including empty, prints a line.
		if ( parcours1.getVariableParcours().checkType(GWDCstLignesArticle.class).mWD_FF.opDiff( "O" )) {
			// Dans le cas (<> lArt.FF;"O")
			this.fWD_creatLigneFact(parcours1.getVariableParcours());

		} else {
			// Sinon
			mWD_ff.setValeur( mWD_ff.opPlus(parcours1.getVariableParcours().checkType(GWDCstLignesArticle.class).mWD_montHTDSInclus) );
		}
		// Fin dans le cas (<> lArt.FF;"O")
	}
}
finally {
	if (parcours1!=null) parcours1.finParcours();
}

// Fin du parcours :LigneArticle
			this.fWD_iCommentaire(WDAPIPrint.iPosY(), mWD_txtAffact);
			
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Retourne le chemin du PDF 
	 * @return  (Chaîne)
	 */
	public WDObjet fWD_getPDFpathFile()
	{
		initExecMethodeClasse("getPDFpathFile");
		try {
			
			// completeRep adds the final separator to the destination folder before the file name
			// is joined.
			return (WDAPIFichier.fConstruitChemin(WDAPIChaine.completeRep(mWD_PDFDestFolder.getString()).getString(),this.fWD_getPDFname().getString())
			);
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * Renvoie le nom du PDF basé sur le client et le numéro de facture 
	 */
	public WDObjet fWD_getPDFname()
	{
		initExecMethodeClasse("getPDFname");
		try {
			
			// The name is built from the client and nofac fields of the current mob_pfacent
			// record, e.g. client "C12" and nofac 345 give "C12_345.pdf"; the record must be read
			// beforehand.
			return (WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("client").
			opPlus( "_" ).
			opPlus( WDAPIHF.getFichierSansCasseNiAccent("mob_pfacent").getRubriqueSansCasseNiAccent("nofac") ).
			opPlus( ".pdf" ));
		}
		finally
		{
			finExecMethodeClasse();
		}
	}
	/**
	 * L'avis de passage (rien n'est imprimé).
	 */
	public void fWD_avisPassage()
	{
		initExecMethodeClasse("avisPassage");
		// Only opens and closes the method context; nothing is printed.
		finExecMethodeClasse();
	}
}
