package fr.pcsoft.wdjava.database.hf.sql;

import fr.pcsoft.wdjava.core.CoreText;
import fr.pcsoft.wdjava.database.hf.ColumnDescriptor;
import fr.pcsoft.wdjava.database.hf.HfParseListener;
import fr.pcsoft.wdjava.database.hf.HfRecord;
import fr.pcsoft.wdjava.database.hf.IndexSqlBuilder;

import java.util.Collection;
import java.util.LinkedList;

public class SqlBuilder implements HfParseListener
{
	/**
	 * Fragments codés utilisés pour construire les instructions
	 */
	private static final String[]		keywords;

	public static final Object convertValue(Object value, int nType)
	{
		switch (nType)
		{
			case 11:
				value = CoreText.toLongText(value.toString());
				break;
			case 14:
				value = CoreText.toMultilineText(value.toString());
				break;
			case 34:
				value = CoreText.toShortText(value.toString());
				break;
		}
		return value;
	}

	public static final String describeColumn(HfRecord file, ColumnDescriptor field)
	{
		StringBuffer buffer;

		buffer = new StringBuffer("");
		buffer.append(field.getSqlName(true, null)).append(" ");
		// Type de la colonne suivant le type de la rubrique
		switch (field.getType())
		{
			case 2:
			case 11:
			case 12:
			case 14:
			case 17:
			case 29:
			case 34:
			case 35:
			case 39:
			case 40:
				buffer.append(keywords[8]);
				break;
			case 3:
			case 4:
			case 5:
			case 9:
			case 25:
			case 26:
			case 27:
			case 36:
			case 37:
				buffer.append(keywords[11]);
				break;
			case 6:
			case 7:
			case 41:
				buffer.append(keywords[10]);
				break;
			case 24:
			case 38:
				buffer.append(keywords[7]);
				break;
			case 28:
			case 30:
				buffer.append(keywords[12]);
				break;
		}
		if(field.getDefault() != null && !field.isComputed())
		{
			buffer.append(keywords[6]).append(file.getSqlFormatter()
				.formatValue(field,field.getDefault(),0));
		}
		else if(field.isPrimaryKey())
		{
			buffer.append(keywords[9]);
		}
		return buffer.toString();
	}

	/**
	 * Renvoie une colonne qualifiée
	 */
	public final static String qualify(String column)
	{
		return keywords[3] + column;
	}

	public final static String buildIdentifier(String table, String prefix, String column, String suffix, int index)
	{
		StringBuffer buffer;

		buffer = new StringBuffer("");
		buffer.append(keywords[2]).append(table).append(keywords[1]);
		buffer.append(prefix).append(column).append(suffix);
		if(index > -1)
		{
			buffer.append(keywords[0]).append(index);
		}
		return buffer.toString();
	}

	public final static String buildClause(String table, String prefix, String column, String suffix, long count,
		long offset, String order, boolean between)
	{
		StringBuffer buffer;

		buffer = new StringBuffer("");
		buffer.append(keywords[2]).append(table).append(keywords[1]);
		buffer.append(prefix).append(column).append(suffix);
		buffer.append(keywords[0]).append(count);
		buffer.append(keywords[5]).append(offset);
		return buffer.toString();
	}

	public static final String[] buildSchemaStatements(HfRecord file)
	{
		LinkedList<String> statements;
		StringBuffer buffer;
		Collection<ColumnDescriptor> columns;
		String sql;

		statements = new LinkedList<String>();
		buffer = new StringBuffer(keywords[4]);
		buffer.append(file.getSqlName(true, null)).append("");
		columns = (Collection<ColumnDescriptor>) file.getColumns().values();
		for (ColumnDescriptor column : columns)
		{
			if(!column.isHidden())
			{
				buffer.append(describeColumn(file,column));
				buffer.append(keywords[5]);
			}

			if(column.isIndexed())
			{
				sql = IndexSqlBuilder.buildIndexStatement(file,column);
				if(sql != null && !sql.equals(""))
				{
					statements.add(sql);
				}
			}
		}
		sql = buffer.toString().trim();
		// Suppression de la virgule finale
		if(sql.lastIndexOf(',') == (sql.length() - 1))
		{
			sql = sql.substring(0,sql.length()-1);
		}
		statements.add(0,sql + "");
		return statements.toArray(new String[statements.size()]);
	}

	static
	{
		keywords = new String[] {
				//0
				decode(toChars("")),
				//1
				decode(toChars("")),
				//2
				decode(toChars("")),
				//3
				decode(toChars("")),
				//4
				decode(toChars("")),
				//5
				decode(toChars("")),
				//6
				decode(toChars("")),
				//7
				decode(toChars("")),
				//8
				decode(toChars("")),
				//9
				decode(toChars("")),
				//10
				decode(toChars("")),
				//11
				decode(toChars("")),
				//12
				decode(toChars("")),
		};
	}
	
	private static String decode(char[] data)
	{
		for(int n=0, nMax=data.length; nMax>n; n++)
		{
			data[n] ^= (int)((n%5 == 0)?(int)'j':(n%5 == 1)?'7':(n%5 == 2)?'\t':(n%5 == 3)?'\t':'\u0001');
		}
		return new String(data).intern();
	}
	
	private static char[] toChars(String source)
	{
		char[] toReturn = source.toCharArray();
		if(toReturn.length < 2)
		{
			toReturn[0] = (char)(((int)toReturn[0])^1);
		}
		return toReturn;
	}
}
