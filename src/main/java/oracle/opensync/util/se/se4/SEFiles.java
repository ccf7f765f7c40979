/*
 * Maps the platform-neutral Files operations onto java.io.File, building a new File from each path
 * string on every call. Queries pass the File result straight through, while create, delete, mkdir
 * and rename turn a false return into a UtilException with FILE_OPERATION_FAILED. getOpenSyncHome
 * derives a home directory from the location the class was loaded from and caches it in oseHome.
 */
package oracle.opensync.util.se.se4;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import oracle.opensync.util.Files;
import oracle.opensync.util.UtilException;
import oracle.opensync.util.UtilExceptionConstants;

public class SEFiles extends Files implements UtilExceptionConstants
{
	/**
	 * Null until getOpenSyncHome first runs; later calls return this cached value.
	 */
	protected String oseHome;
	
	@Override
	public boolean canRead (String path) throws Exception
	{
		return new File(path).canRead();
	}

	@Override
	public boolean canWrite (String path) throws Exception
	{
		return new File(path).canWrite();
	}

	@Override
	public void create (String path) throws Exception
	{
		// createNewFile returns false when the file already exists, so creating an existing path
		// throws rather than succeeding quietly.
		if (!new File(path).createNewFile())
			throw new UtilException(FILE_OPERATION_FAILED, "create", path);
	}

	@Override
	public void delete (String path) throws Exception
	{
		if (!new File(path).delete())
			throw new UtilException(FILE_OPERATION_FAILED, "delete", path);
	}

	@Override
	public boolean exists (String path) throws Exception
	{
		return new File(path).exists();
	}

	@Override
	public String getFile (String path) throws Exception
	{
		return new File(path).getName();
	}

	@Override
	public InputStream getInputStream (String path) throws Exception
	{
		return new FileInputStream(path);
	}

	@Override
	public String getOpenSyncHome () throws Exception
	{
		// The code-source location is either the jar or the classes directory. Example on Unix:
		// "/opt/os/lib/os.jar" keeps its leading slash, the slash replacement changes nothing, and
		// because it is a file the result is its parent "/opt/os/lib". A classes directory is kept
		// as it is.
		if (this.oseHome == null)
		{
			this.oseHome = getClass().getProtectionDomain().getCodeSource().getLocation().getPath();
			// The leading separator is dropped only where the separator is a backslash and the
			// path starts with one.
			if (this.oseHome.startsWith(File.separator) && File.separatorChar == '\\')
				this.oseHome = this.oseHome.substring(1);
			this.oseHome = this.oseHome.replace('/', File.separatorChar);
			if (isFile(this.oseHome))
				this.oseHome = getParent(this.oseHome);
		}
		return this.oseHome;
	}

	@Override
	public OutputStream getOutputStream (String path, boolean append) throws Exception
	{
		return new FileOutputStream(path, append);
	}

	@Override
	public String getParent (String path) throws Exception
	{
		return new File(path).getParent();
	}

	@Override
	public String getSeparator ()
	{
		return File.separator;
	}

	@Override
	public boolean isDirectory (String path) throws Exception
	{
		return new File(path).isDirectory();
	}

	@Override
	public boolean isFile (String path) throws Exception
	{
		return new File(path).isFile();
	}

	@Override
	public boolean isHidden (String path) throws Exception
	{
		return new File(path).isHidden();
	}

	@Override
	public long lastModified (String path) throws Exception
	{
		return new File(path).lastModified();
	}

	@Override
	public String[] listFiles (String path) throws Exception
	{
		// File.list returns null, not an empty array, when the path is not a directory or cannot
		// be read, so null is reported as an invalid argument.
		String[] r = new File(path).list();
		if (r == null)
			throw new UtilException(INVALID_ARGUMENTS, "Files.listFiles", path);
		return r;
	}

	@Override
	public String makePath (String parent, String file) throws Exception
	{
		return new File(parent, file).getPath();
	}

	@Override
	public void mkdir (String path) throws Exception
	{
		// mkdirs also creates missing parent directories, but it returns false when the directory
		// already exists, so that case throws as well.
		if (!new File(path).mkdirs())
			throw new UtilException(FILE_OPERATION_FAILED, "mkdir", path);
	}

	@Override
	public boolean pathEqual (String path1, String path2) throws Exception
	{
		// File.equals compares the path strings as given, without resolving them, so "a/../b" and
		// "b" are not equal.
		return new File(path1).equals(new File(path2));
	}

	@Override
	public void rename (String oldpath, String newname) throws Exception
	{
		File old = new File(oldpath);
		// newname is a bare name resolved in the old file's own directory, so rename never moves a
		// file into another directory.
		File n = new File(old.getParent(), newname);
		if (!old.renameTo(n))
			throw new UtilException(FILE_OPERATION_FAILED, "rename", old.getPath() + " -> " + n.getPath());
	}

	@Override
	public long size (String path) throws Exception
	{
		return new File(path).length();
	}
}
