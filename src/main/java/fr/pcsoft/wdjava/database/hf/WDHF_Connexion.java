/*
 * Holds one described connection and, once it is opened, the SQLite database file it points to,
 * then runs reads and writes on that file. ouvrir opens the file named by the connection text.
 * requete and executer both go through getBase, so they throw SQLException before ouvrir has been
 * called and after fermer. Every value reaches SQLite through lier as a typed bound parameter,
 * while identifiant quotes names for the SQL text. lireCellule and versWL carry a cursor cell to a
 * WL value, and versSQL turns a WL value into the Java types that lier binds.
 */
package fr.pcsoft.wdjava.database.hf;

import java.nio.charset.StandardCharsets;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteProgram;
import android.database.sqlite.SQLiteStatement;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.IntegerType;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Connexion décrite (hDecritConnexion ou description XML). Ici la source est un fichier SQLite,
 * ouvert avec android.database.sqlite ; les valeurs passent toujours en paramètres liés.
 */
public class WDHF_Connexion
{
	private final String m_strNom;
	private final int m_nPort;
	private String m_strSource = "";
	private String m_strBase = "";
	private String m_strMotDePasse = "";
	private String m_strOptions = "";
	private SQLiteDatabase m_base;

	public WDHF_Connexion(String nom, int nPort)
	{
		// A null name is stored as empty, so getNom and the error text in getBase never see null.
		m_strNom = nom != null ? nom : "";
		m_nPort = nPort;
	}

	public String getNom()
	{
		return m_strNom;
	}

	/**
	 * Serveur ou, pour SQLite, chemin du fichier de la base.
	 */
	public void setConnectionText(String source)
	{
		m_strSource = source;
	}

	public void setConnectionData(String base)
	{
		m_strBase = base;
	}

	public void setConnectionValue(String motDePasse)
	{
		m_strMotDePasse = motDePasse;
	}

	public void setConnectionOption(String options)
	{
		m_strOptions = options;
	}

	public void ouvrir()
	{
		// Closing first lets ouvrir be called again, for example after a new connection text,
		// without leaving the previous handle open. OPEN_READWRITE is given without
		// CREATE_IF_NECESSARY, so the file must already exist.
		fermer();
		m_base = SQLiteDatabase.openDatabase(m_strSource, null, SQLiteDatabase.OPEN_READWRITE);
	}

	public void fermer()
	{
		if (m_base != null)
		{
			m_base.close();
			m_base = null;
		}
	}

	public SQLiteDatabase getBase()
	{
		if (m_base == null)
		{
			throw new SQLException("La connexion " + m_strNom + " n'est pas ouverte.");
		}
		return m_base;
	}

	/**
	 * Curseur d'une lecture ; chaque valeur est liée avec son type (entier, réel, texte, binaire).
	 */
	public Cursor requete(String sql, final Object... parametres)
	{
		// Selection arguments are null and binding happens inside the cursor factory, so each
		// parameter keeps its Java type instead of being passed as text.
		return getBase().rawQueryWithFactory((db, driver, table, query) -> {
			lier(query, parametres);
			return new SQLiteCursor(driver, table, query);
		}, sql, null, null);
	}

	/**
	 * Exécute une écriture ; renvoie le rowid inséré ou le nombre de lignes touchées.
	 */
	public long executer(String sql, boolean bInsertion, Object... parametres)
	{
		SQLiteStatement st = getBase().compileStatement(sql);
		try
		{
			lier(st, parametres);
			return bInsertion ? st.executeInsert() : st.executeUpdateDelete();
		}
		finally
		{
			// The statement is closed even when binding or execution throws.
			st.close();
		}
	}

	private static void lier(SQLiteProgram programme, Object[] parametres)
	{
		for (int i = 0; i < parametres.length; i++)
		{
			Object v = parametres[i];
			if (v == null)
			{
				// SQLite parameter indexes start at 1, so parameter i goes to slot i + 1.
				programme.bindNull(i + 1);
			}
			else if (v instanceof Long || v instanceof Integer)
			{
				programme.bindLong(i + 1, ((Number) v).longValue());
			}
			else if (v instanceof Double)
			{
				programme.bindDouble(i + 1, (Double) v);
			}
			else if (v instanceof byte[])
			{
				programme.bindBlob(i + 1, (byte[]) v);
			}
			else
			{
				// Any other type, such as Boolean or Float, is bound as its toString text.
				programme.bindString(i + 1, v.toString());
			}
		}
	}

	public static String identifiant(String nom)
	{
		// Embedded double quotes are doubled, so a"b becomes "a""b".
		return "\"" + nom.replace("\"", "\"\"") + "\"";
	}

	// ------------------------------------------------------------------ valeurs SQLite <-> WL

	public static Object lireCellule(Cursor c, int i)
	{
		switch (c.getType(i))
		{
			case Cursor.FIELD_TYPE_NULL :
				return null;
			case Cursor.FIELD_TYPE_INTEGER :
				return c.getLong(i);
			case Cursor.FIELD_TYPE_FLOAT :
				return c.getDouble(i);
			case Cursor.FIELD_TYPE_BLOB :
				return c.getBlob(i);
			default :
				// FIELD_TYPE_STRING columns land here.
				return c.getString(i);
		}
	}

	public static WDObjet versWL(Object valeur)
	{
		if (valeur == null)
		{
			return WDObjet.NULL;
		}
		if (valeur instanceof Long)
		{
			return new WDEntier8((Long) valeur);
		}
		if (valeur instanceof Double)
		{
			return new WDReel((Double) valeur);
		}
		if (valeur instanceof byte[])
		{
			// un octet par caractère : le contenu binaire reste intact
			return new WDChaineU(new String((byte[]) valeur, StandardCharsets.ISO_8859_1));
		}
		return new WDChaineU(valeur.toString());
	}

	public static Object versSQL(WDObjet valeur)
	{
		if (valeur == null || valeur.isNull())
		{
			return null;
		}
		if (valeur instanceof ColumnDescriptor)
		{
			return ((ColumnDescriptor) valeur).getValeurSQL();
		}
		// The types below are tested on the result of getValeur, not on valeur itself.
		WDObjet v = valeur.getValeur();
		if (v instanceof IntegerType || v instanceof WDBooleen)
		{
			// Integers and booleans bind as long, reals and monetary values as double, and
			// anything else as its text, which matches the cases lier handles.
			return v.getLong();
		}
		if (v instanceof WDReel || v instanceof WDMonetaire)
		{
			return v.getDouble();
		}
		return v.getString();
	}
}
