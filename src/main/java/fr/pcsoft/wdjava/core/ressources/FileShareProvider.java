package fr.pcsoft.wdjava.core.ressources;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;

import fr.pcsoft.wdjava.file.FileHelper;

/**
 * Fichiers de l'application lus par une autre application (content://&lt;package&gt;.fichiers/chemin),
 * en lecture seule. Le fournisseur n'est pas exporté : une autre application ne lit que les
 * adresses que l'application lui accorde (ResourceHelper.getShareUri).
 */
public class FileShareProvider extends ContentProvider
{
	@Override
	public boolean onCreate()
	{
		return true;
	}

	@Override
	public String getType(Uri uri)
	{
		String type = FileHelper.getMimeType(new File(uri.getPath()));
		return type.isEmpty() ? "application/octet-stream" : type;
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException
	{
		return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
	}

	/**
	 * Nom et taille du fichier, que les applications qui l'ouvrent demandent.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
	{
		File f = new File(uri.getPath());
		MatrixCursor curseur = new MatrixCursor(new String[] { OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE });
		curseur.addRow(new Object[] { f.getName(), f.length() });
		return curseur;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
	{
		throw new UnsupportedOperationException();
	}
}
