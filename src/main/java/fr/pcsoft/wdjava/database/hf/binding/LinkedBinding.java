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

/**
 * Intitulé : Liaison avec valeur directe depuis la table liée.
 */
public class LinkedBinding extends BaseBinding
{
	/**
	 * Elément séparateur entre une table et une colonne
	 */
	private static final String	separator;

	/**
	 * Table liée
	 */
	protected String				linkTable;

	/**
	 * Rubrique de recherche dans la table liée
	 */
	protected String				linkColumn;

	/**
	 * Rubrique visée
	 */
	protected String				linkField;

	/**
	 * Constructeur de <code>LinkedBinding</code>.
	 * <p>
	 */
	public LinkedBinding()
	{
		super();
		this.linkTable = null;
		this.linkColumn = null;
		this.linkField = null;
	}

	/**
	 * Constructeur de <code>LinkedBinding</code>.
	 * <p>
	 */
	public LinkedBinding(String fullName, String linkString)
	{
		super();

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
					}
				}
			}
		}
	}

	/**
	 * Constructeur de <code>LinkedBinding</code>.
	 * <p>
	 * 
	 * @param card Table lue.
	 * @param column Rubrique lue.
	 * @param linkCard Table de recherche.
	 * @param linkColumn Rubrique de recherche.
	 * @param linkField Rubrique à lire.
	 */
	public LinkedBinding(String card, String column, String linkCard, String linkColumn, String linkField)
	{
		this.tableName = card;
		this.columnName = column;
		this.linkTable = linkCard;
		this.linkColumn = linkColumn;
		this.linkField = linkField;
	}

	/**
	 * Nouvelle réinitialisation du contexte de liaison
	 */
	@Override
	public void reset()
	{
		super.reset();
		this.linkTable = null;
		this.linkColumn = null;
		this.linkField = null;
	}

	/**
	 * Définit la rubrique à lire
	 */
	@Override
	public void setColumnName(String column)
	{
		HfRecord table;

		this.linkField = StringUtil.normalize(column.toLowerCase());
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
		HfRecord linkedCard;
		ColumnDescriptor link;
		ColumnDescriptor field;
		ColumnDescriptor linkTarget;
		WDObjet toReturn;
		WDObjet object;
		int nIndex;
		
		toReturn = null;
		firstCard = (HfRecord) this.getTable();
		if(firstCard != null)
		{
			if((field = (ColumnDescriptor) firstCard.getField(this.columnName)) != null)
			{
				if((linkedCard = (HfRecord) this.getLinkedTable()) != null)
				{
					if((link = (ColumnDescriptor) linkedCard.getField(this.linkColumn)) != null)
					{
						if((linkTarget = (ColumnDescriptor) linkedCard.getField(this.linkField)) != null)
						{
							nIndex = linkedCard.getColumnIndex(link);
							object = field.getValeur();
							if(linkedCard.setColumnValue(link,object,true,true,0L) && linkedCard.hasChanged())
							{
								toReturn = linkTarget.getValeur();
							}
							else if(this.isEmptyValue(object))
							{
								toReturn = new WDChaine();
							}
							if(nIndex >= 0)
							{
								WDHF_Manager.releaseIndex(nIndex,0);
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

		linkedCard = (HfRecord) this.getLinkedTable();
		if(linkedCard != null)
		{
			toReturn = linkedCard.getField(this.linkField);
		}
		else
		{
			toReturn = null;
		}
		return toReturn;
	}

	/**
	 * Renvoie L'indicateur Lié ou non
	 * 
	 * @return True pour lié
	 */
	@Override
	public boolean isLinked()
	{
		return true;
	}

	/**
	 * Récupère la colonne liée
	 * 
	 * @return La rubrique liée cible
	 */
	@Override
	public String getColumnName()
	{
		return this.linkField;
	}

	/**
	 * Construit la clé de la liaison
	 */
	@Override
	protected String buildKey()
	{
		StringBuffer buffer = new StringBuffer(this.tableName);
		buffer.append("").append(this.columnName).append("\t");
		buffer.append(this.linkTable).append("").append(this.linkColumn);
		buffer.append("").append(this.linkField);
		return buffer.toString();
	}

	/**
	 * Renvoie le fichier associé à la liaison
	 * 
	 * @return La table liée
	 */
	@Override
	public HfTable getLinkedTable()
	{
		HfTable table;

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

	static
	{
		separator = decode(toChars(""));

	}

	private static String decode(char[] data)
	{
		for(int n=0, nMax=data.length; nMax>n; n++)
		{
			data[n] ^= (int)((n%5 == 0)?(int)'n':(n%5 == 1)?'.':(n%5 == 2)?'t':(n%5 == 3)?',':'\u000e');
		}
		return new String(data).intern();
	}
	
	private static char[] toChars(String source)
	{
		char[] toReturn = source.toCharArray();
		if(toReturn.length < 2)
		{
			toReturn[0] = (char)(((int)toReturn[0])^14);
		}
		return toReturn;
	}
}
