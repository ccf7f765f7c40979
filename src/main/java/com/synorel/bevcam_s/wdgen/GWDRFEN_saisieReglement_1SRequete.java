/*
 * Describes one SELECT over table MOB_PMODEPAIE twice, as SQL text and as a clause tree, keeping
 * the rows whose STE equals the ParamSTE value and ordering them by MONT1 then MODEPAIE, both
 * descending. initArbre builds the tree from Select, From, Where, OrderBy and Limit nodes, added
 * in the order of the SQL text. getNomFichier and getAliasFichier expose the single table at index
 * 0. Nothing links the tree to the text, so a change to one has to be copied by hand into the
 * other.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRFEN_saisieReglement_1SRequete extends WDDescRequeteWDR
{
	public String getNomLogique()
	{
		return "FEN_saisieReglement_1$Requête";
	}
	
	public String getCodeSQLOriginal()
	{
		// The filter value is a named placeholder rather than a literal, and MODEPAIE DESC only
		// orders rows that share the same MONT1.
		return " SELECT  MOB_PMODEPAIE.STE AS STE,	 MOB_PMODEPAIE.MODEPAIE AS MODEPAIE,	 MOB_PMODEPAIE.LIB1 AS LIB1,	 MOB_PMODEPAIE.MONT1 AS MONT1  FROM  MOB_PMODEPAIE  WHERE   MOB_PMODEPAIE.STE = {ParamSTE#0}  ORDER BY  MONT1 DESC,	 MODEPAIE DESC";
	}
	
	public Requete initArbre() throws WDInvalidSQLException
	{
		// The order in which the four columns are added gives their zero-based positions, STE 0,
		// MODEPAIE 1, LIB1 2 and MONT1 3, which the ORDER BY entries below refer to.
		Select varSelect = new Select();
		varSelect.setType(1);
		Rubrique rub_STE = new Rubrique();
		rub_STE.setNom("STE");
		rub_STE.setAlias("STE");
		rub_STE.setNomFichier("MOB_PMODEPAIE");
		rub_STE.setAliasFichier("MOB_PMODEPAIE");
		varSelect.ajouterElement(rub_STE);
		Rubrique rub_MODEPAIE = new Rubrique();
		rub_MODEPAIE.setNom("MODEPAIE");
		rub_MODEPAIE.setAlias("MODEPAIE");
		rub_MODEPAIE.setNomFichier("MOB_PMODEPAIE");
		rub_MODEPAIE.setAliasFichier("MOB_PMODEPAIE");
		varSelect.ajouterElement(rub_MODEPAIE);
		Rubrique rub_LIB1 = new Rubrique();
		rub_LIB1.setNom("LIB1");
		rub_LIB1.setAlias("LIB1");
		rub_LIB1.setNomFichier("MOB_PMODEPAIE");
		rub_LIB1.setAliasFichier("MOB_PMODEPAIE");
		varSelect.ajouterElement(rub_LIB1);
		Rubrique rub_MONT1 = new Rubrique();
		rub_MONT1.setNom("MONT1");
		rub_MONT1.setAlias("MONT1");
		rub_MONT1.setNomFichier("MOB_PMODEPAIE");
		rub_MONT1.setAliasFichier("MOB_PMODEPAIE");
		varSelect.ajouterElement(rub_MONT1);
		From varFrom = new From();
		Fichier fic_MOB_PMODEPAIE = new Fichier();
		fic_MOB_PMODEPAIE.setNom("MOB_PMODEPAIE");
		fic_MOB_PMODEPAIE.setAlias("MOB_PMODEPAIE");
		varFrom.ajouterElement(fic_MOB_PMODEPAIE);
		Requete varReqSelect = new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		// The operands are added left then right: the qualified column MOB_PMODEPAIE.STE, then the
		// parameter ParamSTE, so the compared value is not fixed in the tree.
		Expression expr = new Expression(9,"=","MOB_PMODEPAIE.STE = {ParamSTE}");
		Rubrique rub_STE_1 = new Rubrique();
		rub_STE_1.setNom("MOB_PMODEPAIE.STE");
		rub_STE_1.setAlias("STE");
		rub_STE_1.setNomFichier("MOB_PMODEPAIE");
		rub_STE_1.setAliasFichier("MOB_PMODEPAIE");
		expr.ajouterElement(rub_STE_1);
		Parametre param_ParamSTE = new Parametre();
		param_ParamSTE.setNom("ParamSTE");
		expr.ajouterElement(param_ParamSTE);
		Where varWhere = new Where();
		varWhere.ajouterElement(expr);
		varReqSelect.ajouterClause(varWhere);
		OrderBy varOrderBy = new OrderBy();
		Rubrique rub_MONT1_1 = new Rubrique();
		rub_MONT1_1.setNom("MONT1");
		rub_MONT1_1.setAlias("MONT1");
		rub_MONT1_1.setNomFichier("MOB_PMODEPAIE");
		rub_MONT1_1.setAliasFichier("MOB_PMODEPAIE");
		// TRI "1" goes with DESC in the SQL text, while the ascending NUM sorts elsewhere use "0".
		// INDEX_RUB "3" is MONT1's position in the Select list.
		rub_MONT1_1.ajouterOption(EWDOptionRequete.TRI,"1");
		rub_MONT1_1.ajouterOption(EWDOptionRequete.INDEX_RUB,"3");
		varOrderBy.ajouterElement(rub_MONT1_1);
		Rubrique rub_MODEPAIE_1 = new Rubrique();
		rub_MODEPAIE_1.setNom("MODEPAIE");
		rub_MODEPAIE_1.setAlias("MODEPAIE");
		rub_MODEPAIE_1.setNomFichier("MOB_PMODEPAIE");
		rub_MODEPAIE_1.setAliasFichier("MOB_PMODEPAIE");
		rub_MODEPAIE_1.ajouterOption(EWDOptionRequete.TRI,"1");
		// Second sort key; INDEX_RUB "1" is MODEPAIE's position in the Select list.
		rub_MODEPAIE_1.ajouterOption(EWDOptionRequete.INDEX_RUB,"1");
		varOrderBy.ajouterElement(rub_MODEPAIE_1);
		varReqSelect.ajouterClause(varOrderBy);
		// All three Limit values are zero, and the SQL text has no LIMIT clause.
		Limit varLimit = new Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	}
	
	public String getNomFichier(int nIndex)
	{
		// Index 0 is the only table in FROM; any other index returns null.
		switch (nIndex)
		{
			case 0:
					return "MOB_PMODEPAIE";
			default:
				return null;
		}
	}
	
	public String getAliasFichier(int nIndex)
	{
		switch (nIndex)
		{
			case 0:
					return "MOB_PMODEPAIE";
			default:
				return null;
		}
	}
}
