/*
 * Reads a value through two chained lookups: the value of columnName in the main table goes to
 * linkColumn of the intermediate table, then linkField's value goes to thirdColumn of the third
 * table, and thirdField is read from there. The constructors, reset and setColumnName set the
 * eight names that getValue, getTarget and buildKey read. getLinkedTable is overridden to mean the
 * third table, so setColumnName and getTarget work on the third table.
 */
package fr.pcsoft.wdjava.database.hf.binding;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.database.hf.HfTable;
import fr.pcsoft.wdjava.database.hf.HfField;
import fr.pcsoft.wdjava.database.hf.HfRecord;
import fr.pcsoft.wdjava.database.hf.ColumnDescriptor;

public class ChainedBinding extends LinkedBinding
{
	private static final String	separator;

	/**
	 * Name of the third table, searched in the second step.
	 */
	protected String				thirdTable;

	/**
	 * Search column in the third table, which receives the linkField value.
	 */
	protected String				thirdColumn;

	/**
	 * Column read from the third table as the final result.
	 */
	protected String				thirdField;

	/**
	 * Constructeur de <code>ChainedBinding</code>.
	 * <p>
	 * 
	 * @param fullName Table et rubrique lues.
	 * @param linkString Table, rubrique de recherche et rubrique lue de la première liaison.
	 * @param thirdString Table, rubrique de recherche et rubrique lue de la seconde liaison.
	 */
	public ChainedBinding(String fullName, String linkString, String thirdString)
	{
		// LinkedBinding() clears the link names, and BaseBinding() sets the binding enabled.
		super();

		// Parsing goes one step at a time: fullName needs at least two parts and each link string
		// at least three. If one step fails, the later names stay null; for example, a two-part
		// linkString leaves the link and third names null even when thirdString is valid.
		if(fullName != null)
		{
			String[] t = fullName.split(separator);
			if(t.length > 1)
			{
				this.tableName = StringUtil.normalize(t[0].toLowerCase());
				this.columnName = StringUtil.normalize(t[1].toLowerCase());
				if(linkString != null)
				{
					t = linkString.split(separator);
					if(t.length > 2)
					{
						this.linkTable = StringUtil.normalize(t[0].toLowerCase());
						this.linkColumn = StringUtil.normalize(t[1].toLowerCase());
						this.linkField = StringUtil.normalize(t[2].toLowerCase());
						if(thirdString != null)
						{
							t = thirdString.split(separator);
							if(t.length > 2)
							{
								this.thirdTable = StringUtil.normalize(t[0].toLowerCase());
								this.thirdColumn = StringUtil.normalize(t[1].toLowerCase());
								this.thirdField = StringUtil.normalize(t[2].toLowerCase());
							}

						}

					}
				}
			}
		}
	}

	/**
	 * Renvoie la table de recherche intermédiaire
	 */
	private HfRecord getFirstTable()
	{
		// Needed because getLinkedTable now returns the third table. It tries findFile and then
		// findFileDefinition, and returns null if neither finds a table.
		HfRecord table;

		table = WDHF_Contexte.getInstance().findFile(this.linkTable);
		if(table == null)
		{
			if((table = WDHF_Contexte.getInstance().findFileDefinition(this.linkTable)) == null)
			{
				table = null;
			}
		}
		return table;
	}

	/**
	 * Constructeur de <code>ChainedBinding</code>.
	 * <p>
	 */
	public ChainedBinding(String card0, String column0, String card1, String column1, String field1, String card2, String column2,
		String field2)
	{
		// Stores the names exactly as given, without the lowercasing and normalizing done by the
		// parsing constructor.
		this.tableName = card0;
		this.columnName = column0;
		this.linkTable = card1;
		this.linkColumn = column1;
		this.linkField = field1;
		this.thirdTable = card2;
		this.thirdColumn = column2;
		this.thirdField = field2;
	}

	/**
	 * Nouvelle réinitialisation du contexte de liaison
	 */
	@Override
	public void reset()
	{
		// The parent resets clear the base and link names. The enabled flag is left as it is.
		super.reset();
		this.thirdTable = null;
		this.thirdColumn = null;
		this.thirdField = null;
	}

	/**
	 * Définit le nom du champ à lire
	 * 
	 * @param column
	 */
	@Override
	public void setColumnName(String column)
	{
		HfRecord table;

		// Changes the field read from the third table, not columnName. The binding is enabled only
		// if the third table has that column.
		this.thirdField = StringUtil.normalize(column.toLowerCase());
		table = (HfRecord) this.getLinkedTable();
		this.setEnabled(table != null && (ColumnDescriptor) table.getField(column) != null);
		this.alias = null;
	}

	/**
	 * Renvoie la valeur de la liaison
	 */
	@Override
	public WDObjet getValue()
	{
		HfRecord firstCard;
		HfRecord secondCard;
		ColumnDescriptor fromRead;
		ColumnDescriptor toWrite;
		ColumnDescriptor fromIndex;
		ColumnDescriptor toRead, writingColumn;
		WDObjet toReturn, object;
		int nWritingIndex, nReadingIndex;
		
		// Any missing table or column along the chain leaves toReturn null, so DEFAULT_VALUE is
		// returned.
		toReturn = null;
		firstCard = (HfRecord) this.getTable();
		if(firstCard != null)
		{
			if((fromRead = (ColumnDescriptor) firstCard.getField(this.columnName)) != null)
			{
				// firstCard is reused here to hold the intermediate table.
				firstCard = this.getFirstTable();
				if(firstCard != null)
				{
					if((toWrite = (ColumnDescriptor) firstCard.getField(this.linkColumn)) != null)
					{
						if((fromIndex = (ColumnDescriptor) firstCard.getField(this.linkField)) != null)
						{
							secondCard = (HfRecord) this.getLinkedTable();
							if(secondCard != null)
							{
								if((toRead = (ColumnDescriptor) secondCard.getField(this.thirdColumn)) != null)
								{
									if((writingColumn = (ColumnDescriptor) secondCard.getField(this.thirdField)) != null)
									{
										// The index number is taken before setColumnValue and
										// released at the end whether or not the lookup succeeded.
										nWritingIndex = firstCard.getColumnIndex(toWrite);
										object = fromRead.getValeur();
										if(firstCard.setColumnValue(toWrite,object,true,true,0L) && firstCard.hasChanged())
										{
											nReadingIndex = secondCard.getColumnIndex(toRead);
											if(secondCard.setColumnValue(toRead,fromIndex.getValeur(),true,true,0L) && secondCard.hasChanged())
											{
												// Reached only when both steps report success and a
												// change.
												toReturn = writingColumn.getValeur();
											}
											if(nReadingIndex >= 0)
											{
												WDHF_Manager.releaseIndex(nReadingIndex,0);
											}
										}
										else if(this.isEmptyValue(object))
										{
											// When the first step fails and the source value is
											// empty (null, null-valued, numeric zero or ""), an
											// empty string is returned instead of DEFAULT_VALUE.
											// If only the second step fails, toReturn stays null
											// and DEFAULT_VALUE is returned.
											toReturn = new WDChaine();
										}
										if(nWritingIndex >= 0)
										{
											WDHF_Manager.releaseIndex(nWritingIndex,0);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return toReturn == null ? DEFAULT_VALUE : toReturn;
	}

	/**
	 * Renvoie la rubrique entrante.
	 * <p>
	 * 
	 * @return Rubrique destinataire (pour la programmation).
	 */
	@Override
	public HfField getTarget()
	{
		HfRecord linkedCard;
		HfField toReturn;

		// The target is thirdField in the third table, the column that getValue finally reads.
		linkedCard = (HfRecord) this.getLinkedTable();
		if(linkedCard != null)
		{
			toReturn = linkedCard.getField(this.thirdField);
		}
		else
		{
			toReturn = null;
		}
		return toReturn;
	}

	@Override
	public boolean isLinked()
	{
		return true;
	}

	@Override
	public String getColumnName()
	{
		// Matches setColumnName, so both read and write thirdField.
		return this.thirdField;
	}

	@Override
	protected String buildKey()
	{
		// getKey uses this key when no alias is set: main table and column, a tab, the three link
		// names, a tab, then the three third names.
		StringBuffer buffer = new StringBuffer(this.tableName);
		buffer.append("").append(this.columnName).append("\t");
		buffer.append(this.linkTable).append("").append(this.linkColumn);
		buffer.append("").append(this.linkField).append("\t");
		buffer.append(this.thirdTable).append("").append(this.thirdColumn);
		buffer.append("").append(this.thirdField);
		return buffer.toString();
	}

	@Override
	public HfTable getLinkedTable()
	{
		HfTable table;

		// Looks up thirdTable with the same two-step search as getFirstTable.
		table = WDHF_Contexte.getInstance().findFile(this.thirdTable);
		if(table == null)
		{
			if((table = WDHF_Contexte.getInstance().findFileDefinition(this.thirdTable)) == null)
			{
				table = null;
			}
		}
		return table;
	}

	static
	{
		separator = decode(toChars(""));

	}

	private static String decode(char[] data)
	{
		for(int n=0, nMax=data.length; nMax>n; n++)
		{
			data[n] ^= (int)((n%5 == 0)?(int)'C':(n%5 == 1)?'d':(n%5 == 2)?'R':(n%5 == 3)?'\7':'Y');
		}
		return new String(data).intern();
	}
	
	private static char[] toChars(String source)
	{
		char[] toReturn = source.toCharArray();
		if(toReturn.length < 2)
		{
			toReturn[0] = (char)(((int)toReturn[0])^89);
		}
		return toReturn;
	}
}
