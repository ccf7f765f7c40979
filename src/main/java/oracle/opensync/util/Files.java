package oracle.opensync.util;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
  A Files encapsulates platform-dependent files/directories manipulation.
*/
public abstract class Files implements UtilExceptionConstants {

    /**
      Test if file can be read.
      @param pathname the pathname string
      @return true if can read
    */
    public abstract boolean canRead(String pathname) throws Exception;

    /**
      Test if file can be written.
      @param pathname the pathname string
      @return true if can write
    */
    public abstract boolean canWrite(String pathname) throws Exception;

    /**
      Create a new file if it does not yet exist.
      @param pathname the pathname string
    */
    public void create(String pathname) throws Exception {
        // Fails when the path already exists instead of truncating it; otherwise leaves an empty
        // file.
        if (exists(pathname)) {
            throw new UtilException(FILE_OPERATION_FAILED, "create", pathname);
        }
        getOutputStream(pathname, false).close();
    }

    /**
      Delete the named file or empty directory.
      @param pathname the pathname string
    */
    public abstract void delete(String pathname) throws Exception;

    /**
      Test if pathname exists.
      @param pathname the pathname string
      @return true if pathname exists
    */
    public abstract boolean exists(String pathname) throws Exception;

    /**
      Get buffered line reader for the named file.
      @param pathname the pathname string
      @return line reader
    */
    public LineInput getBufferedLineReader(String pathname) throws Exception {
        PlatformFactory p = PlatformFactory.getInstance();
        return p.getLineReader(new InputStreamReader(
            p.getBufferedInputStream(getInputStream(pathname))));
    }

    /**
      Get last name element in path.
      @param pathname the pathname string
      @return the last element in pathname
    */
    public String getFile(String pathname) throws Exception {
        // Only the first separator character is searched, so a separator longer than one char is
        // split on its first char.
        int n = pathname.lastIndexOf(getSeparator().charAt(0));
        String name = pathname;
        if (n != -1) {
            name = name.substring(n + 1);
        }
        return name;
    }

    /**
      Get .ini file extension.
      @return ext
    */
    public String getIniExt() {
        return ".ini";
    }

    /**
      Get input stream from the named file.
      @param pathname the pathname string
      @return input stream to the named file
    */
    public abstract InputStream getInputStream(String pathname) throws Exception;

    /**
      Get .log file extension.
      @return ext
    */
    public String getLogExt() {
        return ".log";
    }

    /**
      Get OpenSync main directory.
      @return OpenSync main directory
    */
    public abstract String getOpenSyncHome() throws Exception;

    /**
      Get output stream to the named file.
      Truncates any existing file.
      @param pathname the pathname string
      @return output stream to the named file
    */
    public OutputStream getOutputStream(String pathname) throws Exception {
        return getOutputStream(pathname, false);
    }

    /**
      Get output stream to the named file.
      @param pathname the pathname string
      @param append file append flag
      @return output stream to the named file
    */
    public abstract OutputStream getOutputStream(String pathname, boolean append) throws Exception;

    /**
      Get parent path name.
      @param pathname the pathname string
      @return parent directory, "" if no separator found
    */
    public String getParent(String pathname) throws Exception {
        String sep = getSeparator();
        int n = pathname.lastIndexOf(sep.charAt(0));
        String parent = "";
        if (n != -1) {
            parent = pathname.substring(0, n);
            // A separator at index 0 means the path sits directly under the root, e.g. "/a" gives
            // "/".
            if (parent.length() == 0) {
                // separator at the start: the parent is the root
                parent = sep;
            } else if (parent.charAt(n - 1) == ':') {
                // A parent ending with a drive colon keeps its separator, e.g. "C:\a" gives "C:\"
                // rather than the relative "C:".
                parent += sep;
            }
        }
        return parent;
    }

    /**
      Get .ini properties directory.
      @return Properties dir
    */
    public String getPropertiesDir() throws Exception {
        return getOpenSyncHome();
    }

    /**
      Get separator (as string, may contain more than 1 char).
      @return separator used by the file system
    */
    public abstract String getSeparator();

    /**
      Test if pathname is a directory.
      @param pathname the pathname string
      @return true if pathname is a directory
    */
    public abstract boolean isDirectory(String pathname) throws Exception;

    /**
      Test if pathname is a file.
      @param pathname the pathname string
      @return true if pathname is a regular file
    */
    public boolean isFile(String pathname) throws Exception {
        // Any path that is not a directory counts as a file, including paths that do not exist.
        return !isDirectory(pathname);
    }

    /**
      Test if pathname is hidden.
      @param pathname the pathname string
      @return true if pathname is hidden
    */
    public abstract boolean isHidden(String pathname) throws Exception;

    /**
      Get last modification time.
      @param pathname the pathname string
      @return last modification time
    */
    public abstract long lastModified(String pathname) throws Exception;

    /**
      Get list of files in pathname directory.
      @param pathname the pathname string
      @return list of files
    */
    public abstract String[] listFiles(String pathname) throws Exception;

    /**
      Make path name by appending name to parent.
      @param parent parent directory
      @param name name in parent
      @return parent + separator + name
    */
    public String makePath(String parent, String name) throws Exception {
        String s = getSeparator();
        // A separator is added only when parent lacks one, e.g. "home/" and "a" give "home/a", not
        // "home//a".
        if (!parent.endsWith(s)) {
            parent += s;
        }
        return parent + name;
    }

    /**
      Create directory.
      @param pathname the pathname string
    */
    public abstract void mkdir(String pathname) throws Exception;

    /**
      Compare two file system names.
      @param s1 the first name
      @param s2 the second name
      @return true if equal
    */
    public abstract boolean pathEqual(String s1, String s2) throws Exception;

    /**
      Rename oldpathname to newpathname.
      @param oldpathname the old name
      @param newpathname the new name
    */
    public abstract void rename(String oldpathname, String newpathname) throws Exception;

    /**
      Delete empty directory named by pathname.
      @param pathname the pathname string
    */
    public void rmdir(String pathname) throws Exception {
        delete(pathname);
    }

    /**
      Get named file length.
      @return the number of bytes in the named file
    */
    public abstract long size(String pathname) throws Exception;
}
