/*
 * Rebuilds the sample database from stubs/syncserver/data.txt, read relative to the working
 * directory. A TABLE line names a table, COLUMNS starts its CREATE TABLE text and records which
 * columns are BLOBs, and KEY appends a primary key. ROW lines insert through one compiled
 * statement per table. A table is created at its first ROW, or at a blank line or the end of the
 * file when it has no rows. Empty values are stored as NULL, and BLOB values are Base64-decoded.
 */
package com.synorel.bevcam_s.wdgen;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Test data: the MOB_* tables and rows of the sync server stand-in's data file, written straight
 * into an SQLite file, as a first sync would leave them.
 */
public final class DonneesEchantillon
{
	private DonneesEchantillon()
	{
	}

	public static void creer(File fichier) throws Exception
	{
		// Creates missing parent folders, such as LIVREUR1 under the files directory, before the
		// database file is opened.
		fichier.getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(fichier, null);
		try
		{
			String table = null;
			StringBuilder ddl = null;
			List<Boolean> blobs = new ArrayList<>();
			SQLiteStatement insertion = null;
			for (String ligne : Files.readAllLines(Paths.get("stubs/syncserver/data.txt"), StandardCharsets.UTF_8))
			{
				if (ligne.startsWith("TABLE "))
				{
					table = ligne.split(" ")[1];
				}
				else if (ligne.startsWith("COLUMNS "))
				{
					// Each "|"-separated entry is copied as is into the DDL; an entry ending in "
					// BLOB" marks that position for Base64 decoding.
					String[] colonnes = ligne.substring(8).split("\\|");
					ddl = new StringBuilder("CREATE TABLE " + table + " (");
					blobs.clear();
					for (int i = 0; i < colonnes.length; i++)
					{
						String colonne = colonnes[i].trim();
						ddl.append(i > 0 ? ", " : "").append(colonne);
						blobs.add(colonne.toUpperCase().endsWith(" BLOB"));
					}
					// With no statement yet, the next ROW creates the table first. A KEY line must
					// therefore come before the first ROW, or the table is already made without
					// it.
					insertion = null;
				}
				else if (ligne.startsWith("KEY "))
				{
					ddl.append(", PRIMARY KEY (").append(ligne.substring(4).trim()).append(")");
				}
				else if (ligne.startsWith("ROW "))
				{
					if (insertion == null)
					{
						insertion = creer(db, table, ddl, blobs.size());
					}
					// The -1 limit keeps trailing empty fields, so "a|b|" binds three values, the
					// last one NULL.
					String[] valeurs = ligne.substring(4).split("\\|", -1);
					insertion.clearBindings();
					for (int i = 0; i < valeurs.length; i++)
					{
						String valeur = valeurs[i].trim();
						// Bind positions are 1-based, hence i + 1; an empty field becomes NULL
						// whatever the column's type.
						if (valeur.isEmpty())
							insertion.bindNull(i + 1);
						else if (blobs.get(i))
							insertion.bindBlob(i + 1, Base64.getDecoder().decode(valeur));
						else
							insertion.bindString(i + 1, valeur);
					}
					insertion.executeInsert();
				}
				else if (ligne.trim().isEmpty() && ddl != null && insertion == null)
				{
					// a table without rows
					creer(db, table, ddl, blobs.size());
					// Clearing ddl keeps a later blank line, and the end-of-file check, from
					// running CREATE TABLE again for this table.
					ddl = null;
				}
			}
			// Covers a last table with no rows and no blank line after it.
			if (ddl != null && insertion == null)
			{
				creer(db, table, ddl, blobs.size());
			}
		}
		finally
		{
			db.close();
		}
	}

	/**
	 * Runs the DDL with its closing parenthesis, then compiles an INSERT with one placeholder per
	 * column: 3 columns give "VALUES (?, ?, ?)".
	 */
	private static SQLiteStatement creer(SQLiteDatabase db, String table, StringBuilder ddl, int nColonnes)
	{
		db.execSQL(ddl + ")");
		StringBuilder valeurs = new StringBuilder("?");
		for (int i = 1; i < nColonnes; i++)
			valeurs.append(", ?");
		return db.compileStatement("INSERT INTO " + table + " VALUES (" + valeurs + ")");
	}
}
