package fr.pcsoft.wdjava.database.hf.requete.parsing;

import fr.pcsoft.wdjava.database.dialect.DdlGenerator;

/**
 * Analyseur des requêtes de définition de données (DDL).
 */
public class DdlQueryParser extends QueryParser
{
	/**
	 * The DDL generator becomes the dialect that the parser is bound to.
	 */
	public DdlQueryParser(DdlGenerator generator)
	{
		super(generator);
	}
}
