package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPIMath;
import fr.pcsoft.wdjava.api.WDAPIPrint;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.poo.WDClasse;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.WDSerie;

class GWDCprintFacturePDF extends WDClasse {
	public WDObjet mWD_txtAffact = new WDChaineU();
	public WDObjet mWD_largeurLigneFact = new WDEntier();
	/**
	 * Returns the number of lines needed for the assignment text.
	 */
	public WDObjet fWD_getNBLignesTxtAffac() {
		initExecMethodeClasse("getNBLignesTxtAffac");
		WDObjet vWD_nbreLigne;
		try {
			// retour nombre de ligne pour le texte de l'affactation
			vWD_nbreLigne = new WDEntier();
			vWD_nbreLigne.setValeur(1);
			if (WDAPIChaine.taille(mWD_txtAffact).opSup(0)) {
				vWD_nbreLigne.setValeur(vWD_nbreLigne.opPlus(1));
				// One extra line for every full 160 characters: a 350-character text gives 1 + 1 +
				// 2 = 4 lines; an empty text stays at 1.
				vWD_nbreLigne.setValeur(vWD_nbreLigne.opPlus(WDAPIMath.partieEntiere(WDAPIChaine.taille(mWD_txtAffact).opDiv(160))));
			}
		} finally {
			finExecMethodeClasse();
		}
		return vWD_nbreLigne;
	}
	public void fWD_iCommentaire(WDObjet vWD_posDepart, WDObjet vWD_txtComment) {
		initExecMethodeClasse("iCommentaire");
		try {
			WDObjet vWD_xstart = new WDEntier();
			WDObjet vWD_xTxtComment = new WDChaineU();
			WDObjet vWD_nbreRC;
			WDObjet vWD_nbreLignetxt;
			WDObjet vWD_hpolice;
			WDObjet vWD_hpoliceSolo;
			WDObjet vWD_decalage;
			WDObjet vWD_y2Lignetxt;
			vWD_xstart.setValeur(WDParametre.traiterParametre(vWD_posDepart, 1, false, 12));
			vWD_xTxtComment.setValeur(WDParametre.traiterParametre(vWD_txtComment, 2, false, 16));
			//permet d'imprimer le txt d'une cmd
			if (WDAPIChaine.taille(vWD_xTxtComment).opSup(0)) {
				//comptage du nbres de RC : correspond à l'empilage introduit dabns txt uniquement
				vWD_nbreRC = new WDEntier();
				// The count of line breaks is added to the line count, since each one starts a new
				// printed line.
				vWD_nbreRC.setValeur(WDAPIChaine.chaineOccurrence(vWD_xTxtComment, new WDSerie(new WDObjet[] {new WDChaineU("\r\n"), new WDChaineU("\r\n")})));
				// le txt de l'affactation doit être imprimé => nbre de ligne à ajouter
				vWD_nbreLignetxt = new WDEntier();
				vWD_nbreLignetxt.setValeur(fWD_getNBLignesTxtAffac().opPlus(vWD_nbreRC));
				//hauteur de la police avec un brut de tout le txt / rechange Y2/
				vWD_hpolice = new WDReel();
				vWD_hpolice.setValeur(WDAPIPrint.iHauteurTexte(WDAPIPrint.iPolice(10).opPlus(vWD_xTxtComment).getString()));
				//hauteur texte pour calculer l'écart de départ
				vWD_hpoliceSolo = new WDReel();
				vWD_hpoliceSolo.setValeur(WDAPIPrint.iHauteurTexte(WDAPIPrint.iPolice(10).opPlus("A").getString()));
				vWD_decalage = new WDReel();
				vWD_decalage.setValeur(vWD_hpoliceSolo.opDiv(2));
				// Moves the start up by half the height of one line, so the text begins half a
				// line above the position passed in.
				vWD_xstart.setValeur(vWD_xstart.opMoins(vWD_decalage));
				vWD_y2Lignetxt = new WDReel();
				// Bottom of the print zone: the start position, moved up by half a line above,
				// plus one single-line height per counted line, plus that half line back.
				vWD_y2Lignetxt.setValeur((vWD_hpoliceSolo.opMult(vWD_nbreLignetxt).opPlus(vWD_xstart)).opPlus(vWD_decalage));
				//incrémente les lignes du calcul précedent pour les sauts de pages
				fWD_testSautDePage(vWD_nbreLignetxt);
				WDAPIPrint.iImprimeZone(vWD_xTxtComment.getString(), 1.0, vWD_xstart.getDouble(), mWD_largeurLigneFact.getDouble(), vWD_y2Lignetxt.getDouble(), 4);
				//positionnement du curseur dans la marge
				WDAPIPrint.iPosY(vWD_y2Lignetxt.getDouble());
			} else {
				// le commentaire est vide
				WDAPIPrint.iPosY(vWD_xstart.getDouble());
			}
		} finally {
			finExecMethodeClasse();
		}
	}
}
