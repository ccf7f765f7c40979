/*
 * Describes a SELECT over table MOB_PSL that keeps the rows whose TYPE equals the fixed value 366
 * and orders them by NUM ascending. The query exists both as SQL text and as a clause tree built
 * in initArbre. The tree repeats the text by hand: four columns, one table, one WHERE equality,
 * one sort key and an all-zero Limit, added in SQL order. getNomFichier and getAliasFichier return
 * MOB_PSL for index 0 and null for any other index.
 */
package com.synorel.bevcam_s.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRSousVue_ReprisePlein_1SRequete extends WDDescRequeteWDR
{
	public String getNomLogique()
	{
		return "SousVue_ReprisePlein_1$Requête";
	}
	
	public String getCodeSQLOriginal()
	{
		return " SELECT  MOB_PSL.TYPE AS TYPE,	 MOB_PSL.NUM AS NUM,	 MOB_PSL.LIB1 AS LIB1,	 MOB_PSL.LIB2 AS LIB2  FROM  MOB_PSL  WHERE   MOB_PSL.TYPE = 366  ORDER BY  NUM ASC";
	}
	
	public Requete initArbre() throws WDInvalidSQLException
	{
		Select varSelect = new Select();
		varSelect.setType(1);
		Rubrique rub_TYPE = new Rubrique();
		rub_TYPE.setNom("TYPE");
		rub_TYPE.setAlias("TYPE");
		rub_TYPE.setNomFichier("MOB_PSL");
		rub_TYPE.setAliasFichier("MOB_PSL");
		varSelect.ajouterElement(rub_TYPE);
		Rubrique rub_NUM = new Rubrique();
		rub_NUM.setNom("NUM");
		rub_NUM.setAlias("NUM");
		rub_NUM.setNomFichier("MOB_PSL");
		rub_NUM.setAliasFichier("MOB_PSL");
		varSelect.ajouterElement(rub_NUM);
		Rubrique rub_LIB1 = new Rubrique();
		rub_LIB1.setNom("LIB1");
		rub_LIB1.setAlias("LIB1");
		rub_LIB1.setNomFichier("MOB_PSL");
		rub_LIB1.setAliasFichier("MOB_PSL");
		varSelect.ajouterElement(rub_LIB1);
		Rubrique rub_LIB2 = new Rubrique();
		rub_LIB2.setNom("LIB2");
		rub_LIB2.setAlias("LIB2");
		rub_LIB2.setNomFichier("MOB_PSL");
		rub_LIB2.setAliasFichier("MOB_PSL");
		varSelect.ajouterElement(rub_LIB2);
		From varFrom = new From();
		Fichier fic_MOB_PSL = new Fichier();
		fic_MOB_PSL.setNom("MOB_PSL");
		fic_MOB_PSL.setAlias("MOB_PSL");
		varFrom.ajouterElement(fic_MOB_PSL);
		Requete varReqSelect = new Requete(1);
		varReqSelect.ajouterClause(varSelect);
		varReqSelect.ajouterClause(varFrom);
		// The right operand is a Literal holding "366", so the query needs no parameter. The value
		// appears in the expression text, in the Literal and in the SQL text, and all three must
		// change together.
		Expression expr = new Expression(9,"=","MOB_PSL.TYPE = 366");
		Rubrique rub_TYPE_1 = new Rubrique();
		rub_TYPE_1.setNom("MOB_PSL.TYPE");
		rub_TYPE_1.setAlias("TYPE");
		rub_TYPE_1.setNomFichier("MOB_PSL");
		rub_TYPE_1.setAliasFichier("MOB_PSL");
		expr.ajouterElement(rub_TYPE_1);
		Literal varLiteral = new Literal();
		varLiteral.setValeur("366");
		varLiteral.setTypeWL(8);
		expr.ajouterElement(varLiteral);
		Where varWhere = new Where();
		varWhere.ajouterElement(expr);
		varReqSelect.ajouterClause(varWhere);
		OrderBy varOrderBy = new OrderBy();
		Rubrique rub_NUM_1 = new Rubrique();
		rub_NUM_1.setNom("NUM");
		rub_NUM_1.setAlias("NUM");
		rub_NUM_1.setNomFichier("MOB_PSL");
		rub_NUM_1.setAliasFichier("MOB_PSL");
		// TRI "0" goes with ASC in the SQL text. INDEX_RUB "1" is NUM's zero-based position in the
		// Select list, where TYPE is 0 and NUM is 1.
		rub_NUM_1.ajouterOption(EWDOptionRequete.TRI,"0");
		rub_NUM_1.ajouterOption(EWDOptionRequete.INDEX_RUB,"1");
		varOrderBy.ajouterElement(rub_NUM_1);
		varReqSelect.ajouterClause(varOrderBy);
		// The Limit values are all zero, and the SQL text has no LIMIT clause.
		Limit varLimit = new Limit();
		varLimit.setType(0);
		varLimit.setNbEnregs(0);
		varLimit.setOffset(0);
		varReqSelect.ajouterClause(varLimit);
		return varReqSelect;
	}
	
	public String getNomFichier(int nIndex)
	{
		// MOB_PSL is the only table, at index 0; any other index returns null.
		switch (nIndex)
		{
			case 0:
					return "MOB_PSL";
			default:
				return null;
		}
	}
	
	public String getAliasFichier(int nIndex)
	{
		switch (nIndex)
		{
			case 0:
					return "MOB_PSL";
			default:
				return null;
		}
	}
}
