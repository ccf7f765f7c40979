/*
 * Describes a query that reads the ID and TOURNEE columns of MOB_UTOURNEE, once as SQL text and
 * once as a clause tree. initArbre builds a Select clause with both columns, each aliased to its
 * own name, and a From clause with the one file aliased to itself. It adds both clauses to a
 * Requete, then appends a Limit clause. getNomFichier and getAliasFichier map file index 0 to
 * MOB_UTOURNEE.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

@SuppressWarnings("all")
public class GWDRFEN_Tournees_1SRequete extends WDDescRequeteWDR {
   public String getNomLogique() {
      return "FEN_Tournées_1$Requête";
   }

   public String getCodeSQLOriginal() {
      return " SELECT  MOB_UTOURNEE.ID AS ID,\t MOB_UTOURNEE.TOURNEE AS TOURNEE  FROM  MOB_UTOURNEE";
   }

   /**
    * The columns are added in the same order as in the SQL text, first ID and then TOURNEE.
    */
   public Requete initArbre() throws WDInvalidSQLException {
      Select WD_varSelect = new Select();
      WD_varSelect.setType(1);
      Rubrique WD_rub_ID = new Rubrique();
      WD_rub_ID.setNom("ID");
      WD_rub_ID.setAlias("ID");
      WD_rub_ID.setNomFichier("MOB_UTOURNEE");
      WD_rub_ID.setAliasFichier("MOB_UTOURNEE");
      WD_varSelect.ajouterElement(WD_rub_ID);
      Rubrique WD_rub_TOURNEE = new Rubrique();
      WD_rub_TOURNEE.setNom("TOURNEE");
      WD_rub_TOURNEE.setAlias("TOURNEE");
      WD_rub_TOURNEE.setNomFichier("MOB_UTOURNEE");
      WD_rub_TOURNEE.setAliasFichier("MOB_UTOURNEE");
      WD_varSelect.ajouterElement(WD_rub_TOURNEE);
      From WD_varFrom = new From();
      Fichier WD_fic_MOB_UTOURNEE = new Fichier();
      WD_fic_MOB_UTOURNEE.setNom("MOB_UTOURNEE");
      WD_fic_MOB_UTOURNEE.setAlias("MOB_UTOURNEE");
      WD_varFrom.ajouterElement(WD_fic_MOB_UTOURNEE);
      Requete WD_varReqSelect = new Requete(1);
      WD_varReqSelect.ajouterClause(WD_varSelect);
      WD_varReqSelect.ajouterClause(WD_varFrom);
      // A Limit clause is appended with type 0, a record count of 0 and an offset of 0.
      Limit WD_varLimit = new Limit();
      WD_varLimit.setType(0);
      WD_varLimit.setNbEnregs(0);
      WD_varLimit.setOffset(0);
      WD_varReqSelect.ajouterClause(WD_varLimit);
      return WD_varReqSelect;
   }

   public String getNomFichier(int nIndex) {
      String WD_result;
      // Only index 0 exists because the query reads one file; index 1 or a negative index returns
      // null.
      switch(nIndex) {
      case 0:
         WD_result = "MOB_UTOURNEE";
         break;
      default:
         WD_result = null;
      }

      return WD_result;
   }

   public String getAliasFichier(int nIndex) {
      String WD_result;
      switch(nIndex) {
      case 0:
         WD_result = "MOB_UTOURNEE";
         break;
      default:
         WD_result = null;
      }

      return WD_result;
   }
}
