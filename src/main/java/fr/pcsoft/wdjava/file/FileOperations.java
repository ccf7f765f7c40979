/*
 * Copies one file to a path or into a directory, after checking that the source is a regular file
 * and that an existing destination may be replaced.
 */
package fr.pcsoft.wdjava.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileOperations
{
	/**
	 * @param mode réservé (0)
	 * @param bEcraser remplacer la destination si elle existe
	 * @param bCreerRepertoire créer le répertoire de destination s'il manque
	 */
	public static void copyFile(String source, String destination, int mode, boolean bEcraser, boolean bCreerRepertoire)
			throws WDFileException
	{
		File src = FileLocator.getFile(source);
		File dst = FileLocator.getFile(destination);
		if (dst.isDirectory())
		{
			// Copying into a directory keeps the source name, so a.txt copied into /d gives
			// /d/a.txt.
			dst = new File(dst, src.getName());
		}
		if (!src.isFile())
		{
			throw new WDFileException("The file " + src.getPath() + " does not exist.");
		}
		if (dst.exists() && !bEcraser)
		{
			throw new WDFileException("The file " + dst.getPath() + " already exists.");
		}
		File parent = dst.getAbsoluteFile().getParentFile();
		if (bCreerRepertoire && parent != null)
		{
			parent.mkdirs();
		}
		try
		{
			// REPLACE_EXISTING only takes effect when bEcraser allowed it, because the check above
			// has already stopped the copy otherwise.
			Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		catch (IOException e)
		{
			throw new WDFileException("Cannot copy " + src.getPath() + " to " + dst.getPath() + ".", e.getMessage());
		}
	}
}
