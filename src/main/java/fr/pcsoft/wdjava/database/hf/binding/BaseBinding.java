package fr.pcsoft.wdjava.database.hf.binding;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.HfTable;
import fr.pcsoft.wdjava.database.hf.HfField;
import fr.pcsoft.wdjava.database.hf.HfRecord;
import fr.pcsoft.wdjava.database.hf.ColumnDescriptor;

public class BaseBinding implements FieldBinding
{
	/**
	 * Elément séparateur entre une table et une colonne
	 */
	private static final String	separator;

	/**
	 * Nom de la table à lier
	 */
	protected String				tableName;

	/**
	 * Nom de la colonne à lier
	 */
	protected String				columnName;

	/**
	 * Activation de la liaison
	 */
	private boolean				enabled;

	/**
	 * Alias de la liaison, utilisé à la place de la clé construite
	 */
	protected String				alias;

	public BaseBinding()
	{
		this.tableName = null;
		this.columnName = null;
		this.enabled = true;
	}

	public BaseBinding(String fullName)
	{
		this();

		if(fullName != null)
		{
			String[] t = fullName.split(separator);
			if(t.length > 1)
			{
				this.tableName = StringUtil.normalize(t[0].toLowerCase());
				this.columnName = StringUtil.normalize(t[1].toLowerCase());
			}
			else
			{
				ColumnDescriptor field = (ColumnDescriptor) WDIndirection.get2(fullName,6);
				if(field != null)
				{
					this.tableName = StringUtil.normalize(field.getTable().getName().toLowerCase());
					this.columnName = StringUtil.normalize(field.getColumnName().toLowerCase());
				}
			}
		}
	}

	public BaseBinding(String card, String column)
	{
		this.tableName = card;
		this.columnName = column;
		this.enabled = true;
	}

	/**
	 * Affecte la valeur de la liaison à l'objet fourni.
	 * <p>
	 * 
	 * @param objet Objet de destination
	 */
	@Override
	public void fillValue(WDObjet objet)
	{

		objet.setValeur(getValue());

	}
	
	/**
	 * Paramètre l'activation de la liaison.
	 * <p>
	 * 
	 * @param enabled état de la liaison.
	 */
	@Override
	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	/**
	 * Indique si la liaison est active
	 * <p>
	 * 
	 * @return état de la liaison.
	 */
	@Override
	public boolean isEnabled()
	{
		return this.enabled;
	}

	/**
	 * Vérifie si la table indiqué correspond à la table associée à cette liaison
	 * 
	 * @param table Nom de la table à comparer
	 * @return true ou non suivant la correspondance
	 */
	@Override
	public boolean isBoundTo(String table)
	{
		return isRegistered(table);
	}

	/**
	 * Renvoie la clé de la liaison
	 */
	@Override
	public String getKey()
	{
		return (this.alias != null) ? this.alias : buildKey();
	}

	/**
	 * Affecte la valeur fournie à la rubrique liée, si la liaison n'est pas indirecte
	 * 
	 * @param source Valeur à affecter
	 */
	@Override
	public void storeValue(WDObjet source)
	{
		if(!this.isLinked())
		{
			HfField field = this.getField();
			if(field != null)
			{
				((WDObjet)field).setValeur(source);
			}
		}
	}

	/**
	 * Définit le nom de la table de lecture
	 * 
	 * @param table
	 */
	@Override
	public void setTableName(String table)
	{
		this.tableName = StringUtil.normalize(table.toLowerCase());
		this.setEnabled(getTable() != null);
		this.alias = null;
	}

	/**
	 * Nouvelle réinitialisation du contexte de liaison
	 */
	@Override
	public void reset()
	{
		this.tableName = null;
		this.columnName = null;
		this.alias = null;
	}

	/**
	 * Définit le nom de la rubrique à lier
	 * 
	 * @param column
	 */
	@Override
	public void setColumnName(String column)
	{
		HfRecord table;

		this.columnName = StringUtil.normalize(column.toLowerCase());
		table = (HfRecord) this.getLinkedTable();
		this.setEnabled(table != null && (ColumnDescriptor) table.getField(column) != null);
		this.alias = null;
	}

	/**
	 * Vérifie si la valeur fournie doit être considérée comme vide
	 * 
	 * @param value Valeur à vérifier
	 * @return true for empty
	 */
	protected final boolean isEmptyValue(WDObjet value)
	{
		return (value == null || value.isValeurNull() || (value.isNumerique() && value.getInt() == 0) || value.getString().equals(""));
	}

	/**
	 * Terminaison de liaison
	 * <p>
	 * Récupère la valeur obtenue
	 * 
	 * @return Valeur obtenue.
	 */
	@Override
	public WDObjet getValue()
	{
		HfField field;

		field = this.getField();
		return field == null ? DEFAULT_VALUE : ((WDObjet)field).getValeur();
	}

	/**
	 * Vérifie si la table indiqué correspond à la table associée à cette liaison
	 * 
	 * @param table Nom de la table à comparer
	 * @return true ou non suivant la correspondance
	 */
	@Override
	public boolean isRegistered(String table)
	{
		boolean toReturn = false;
		HfRecord file;

		if(table != null && !table.equals(""))
		{
			file = WDHF_Contexte.getInstance().getFile(table,false);
			if(file != null && StringUtil.compare(file.getName(),this.getTableName(),StringUtil.IGNORE_CASE | StringUtil.IGNORE_ACCENTS) == 0)
			{
				toReturn = true;
			}
		}
		return toReturn;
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
		return this.getField();
	}

	/**
	 * Définit un alias pour la liaison
	 * 
	 * @param alias Alias à définir
	 */
	public void setAlias(String alias)
	{
		this.alias = alias;
	}

	/**
	 * Renvoi la table courant associée au contexte de liaison.
	 * <p>
	 * 
	 * @return Table liée.
	 */
	@Override
	public final HfTable getTable()
	{
		HfTable table;

		table = WDHF_Contexte.getInstance().findFile(this.tableName);
		if(table == null)
		{
			if((table = WDHF_Contexte.getInstance().findFileDefinition(this.tableName)) == null)
			{
				table = null;
			}
		}
		return table;
	}

	/**
	 * Renvoie la colonne courante associée au contexte de liaison.
	 * <p>
	 * 
	 * @return Colonne de la table.
	 */
	@Override
	public HfField getField()
	{
		HfRecord table;
		HfField toReturn;

		table = (HfRecord) this.getTable();
		if(table != null)
		{
			toReturn = table.getField(this.columnName);
		}
		else
		{
			toReturn = null;
		}
		return toReturn;
	}

	@Override
	public final String getTableName()
	{
		return this.tableName;
	}

	@Override
	public boolean isLinked()
	{
		return false;
	}

	@Override
	public String getColumnName()
	{
		return this.columnName;
	}

	protected String buildKey()
	{
		StringBuffer buffer = new StringBuffer(this.tableName);
		buffer.append("").append(this.columnName);
		return buffer.toString();
	}

	public HfTable getLinkedTable()
	{
		return this.getTable();
	}

	static
	{
		separator = decode(toChars(""));

	}

	private static String decode(char[] data)
	{
		for(int n=0, nMax=data.length; nMax>n; n++)
		{
			data[n] ^= (int)((n%5 == 0)?(int)'+':(n%5 == 1)?'y':(n%5 == 2)?'t':(n%5 == 3)?'a':'{');
		}
		return new String(data).intern();
	}
	
	private static char[] toChars(String source)
	{
		char[] toReturn = source.toCharArray();
		if(toReturn.length < 2)
		{
			toReturn[0] = (char)(((int)toReturn[0])^123);
		}
		return toReturn;
	}
}
