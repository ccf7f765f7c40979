/*
 * MetaStore keeps the engine configuration in XML files under a config directory inside the
 * OpenSync home: a global file listing users and plugins, a file holding the last user's name, and
 * one file per user named after its file id. load parses the global and last-user files first,
 * because user selection and the plugin ids that DATABASE elements refer to come from them; it
 * then parses the chosen user's file or registers a new user. save writes back only the parts
 * whose dirty flags on Meta are set and clears those flags. The instance reuses one XMLReader and
 * one XMLWriter, swapping in a handler or output stream per file, so its calls must not overlap.
 */
package oracle.opensync.ose;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Stack;

import oracle.opensync.util.Files;
import oracle.opensync.util.LinkedIterator;
import oracle.opensync.util.LinkedList;
import oracle.opensync.util.PlatformFactory;
import oracle.opensync.util.SecureString;
import oracle.opensync.util.UtilException;
import oracle.opensync.util.Utils;
import oracle.opensync.util.XMLException;
import oracle.opensync.util.XMLExceptionConstants;
import oracle.opensync.util.XMLWriter;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Implementing both constant interfaces lets error ids such as INVALID_ATTR_VAL and
 * USER_NOT_SPECIFIED be used without qualification.
 */
class MetaStore implements OSEExceptionConstants, XMLExceptionConstants {
	private static final String META_DIR = "oseconf";
	private static final String F_GLOBAL = "global.xml";
	private static final String F_LASTUSER = "lastuser.xml";

    /**
     * Prefix of each per-user file; userFile appends the file id and ".xml".
     */
    private static final String F_USER = "user";

    private static final String A_CRID = "creator_id";
	private static final String A_CLS = "CLASS";
	private static final String A_ID = "id";
	private static final String A_NAME = "name";
	private static final String A_VER = "version";
	private static final String A_FILEID = "file_id";
	private static final String A_DB = "db";

    /**
     * USER is the entry element inside USERS in the global file and also the root element of a
     * user file; which meaning applies depends on which handler is parsing.
     */
    private static final String E_ROOT = "OSE";
	private static final String E_USER = "USER";
	private static final String E_USERS = "USERS";
	private static final String E_PLUGIN = "PLUGIN";
	private static final String E_PLUGINS = "PLUGINS";
	private static final String E_DB = "DATABASE";
	private static final String E_DBS = "DATABASES";
	private static final String E_PWD = "PASSWORD";
    private static final String E_LASTUSER = "LASTUSER";
	private static final String E_SNAP = "SNAPSHOT";
	private static final String E_RDONLY = "READONLY";
	private static final String E_ENC = "ENCRYPTED";
	private static final String E_PUB = "PUBLICATION";
	private static final String E_PUBS = "PUBLICATIONS";
	private static final String E_BG = "BACKGROUND";
	private static final String E_NET = "NETWORK";
	private static final String E_URL = "URL";
	private static final String E_DEVID = "DEVICEID";
	private static final String E_PUBKEY = "PUBKEY";
	private static final String E_PROXY = "PROXY";

    /**
     * The content and error handlers are replaced on every loadXML call, so the reader holds no
     * state between files.
     */
    private XMLReader xmlReader;
	private XMLWriter xmlWriter;

    private String dir;
	private String globalFile;
	private String userFileBase;
	private String lastUserFile;

    /**
     * Fails if the platform cannot supply a reader or files; the config directory is created if it
     * does not exist, and all file paths are fixed here.
     */
    MetaStore() throws Exception {
        xmlReader = PlatformFactory.getInstance().getXMLReader();
        // Configuration files need no external entities
        try {
            // A parser that does not recognize a feature throws a SAXException subclass, which is
            // swallowed below, so such a parser keeps its default entity handling.
            xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        }
        catch (SAXException e) {
            // feature not supported by this parser
        }
        xmlWriter = new XMLWriter();

		Files f = PlatformFactory.getInstance().getFiles();
        dir = f.getOpenSyncHome();
        dir = f.makePath(dir, META_DIR);
        if (!f.exists(dir))
            f.mkdir(dir);

		globalFile = f.makePath(dir, F_GLOBAL);
		userFileBase = f.makePath(dir, F_USER);
        lastUserFile = f.makePath(dir, F_LASTUSER);
    }

	private String userFile(int fileId) {
		// For example, file id 7 gives the base path followed by "7.xml".
		return userFileBase + fileId + ".xml";
	}

	private static int getFileVer(Attributes attrs) {
		// A missing or non-numeric version yields 0 instead of an error, and UserHandler treats 0
		// as a pre-version-1 file.
		int ver = 0;
		try {
			ver = getIntAttr(attrs, "", A_VER);
		}
		catch (SAXException e) {
			// do not throw
		}
		return ver;
	}

	/**
	 * A missing attribute fails in getStrAttr with ATTR_NOT_FOUND; a present but non-numeric value
	 * such as "x1" fails here with INVALID_ATTR_VAL, carrying the value, attribute name and tag.
	 */
	private static int getIntAttr(Attributes attrs, String tag, String name) throws SAXException {
		String s = getStrAttr(attrs, tag, name);
		int val = 0;
		try {
			val = Integer.parseInt(s);
		}
		catch (NumberFormatException e) {
			throw new SAXException(new XMLException(INVALID_ATTR_VAL, 
					new Object[] {s, name, tag}, e));
		}
		return val;
	}

	/**
	 * Only absence is an error; an empty value is returned as is. The tag argument is used only in
	 * the error message.
	 */
	private static String getStrAttr(Attributes attrs, String tag, String name) throws SAXException {
		String s = attrs.getValue(name);
		if (s == null)
			throw new SAXException(new XMLException(ATTR_NOT_FOUND, name, tag));
		return s;
	}

	private void loadXML(String f, DefaultHandler handler) throws Exception {
		PlatformFactory part = PlatformFactory.getInstance();

        // The handler also receives parse errors, so a malformed file surfaces as an exception
        // thrown from parse.
        xmlReader.setContentHandler(handler);
		xmlReader.setErrorHandler(handler);

		InputStream f_is = part.getFiles().getInputStream(f);
        InputStream is = part.getBufferedInputStream(f_is);
		xmlReader.parse(new InputSource(is));
        // The buffered stream is closed before the file stream it wraps.
        is.close();
        f_is.close();
    }

	/**
	 * The caller must point xmlWriter at the target stream first. USERS and PLUGINS are left out
	 * when their lists are empty; GlobalHandler accepts a root with no children.
	 */
	private void saveGlobal(Meta.GlobalDesc global) throws Exception {
		xmlWriter.writeStartDocument();

		xmlWriter.writeStartElement(E_ROOT);
		// The global file is always written with version 1.
		xmlWriter.writeAttribute(A_VER, Integer.toString(1));

        int n_users = global.users.size();
        if (n_users != 0) {
            xmlWriter.writeStartElement(E_USERS);
            for (int i = 0; i < n_users; i++) {
                Meta.User user = (Meta.User) global.users.get(i);
				xmlWriter.writeStartElement(E_USER);
				xmlWriter.writeAttribute(A_NAME, user.name);
				xmlWriter.writeAttribute(A_FILEID, Integer.toString(user.fileId));
				xmlWriter.writeEndElement();
            }
            xmlWriter.writeEndElement();
        }

        int n_plugins = global.plugins.size();
        if (n_plugins != 0) {
            xmlWriter.writeStartElement(E_PLUGINS);
            for (int i = 0; i < n_plugins; i++) {
                Meta.Plugin plugin = (Meta.Plugin) global.plugins.get(i);
				xmlWriter.writeStartElement(E_PLUGIN);
				xmlWriter.writeAttribute(A_ID, Integer.toString(plugin.id));
                xmlWriter.writeAttribute(A_CLS, plugin.cls);
				xmlWriter.writeEndElement();
            }
            xmlWriter.writeEndElement();
        }

		xmlWriter.writeEndElement();
		xmlWriter.writeEndDocument();
    }

    /**
     * save calls this only after setting lastUser to a non-null name that differs from the
     * previous one.
     */
    private void saveLastUser(Meta.GlobalDesc global) throws Exception {
         xmlWriter.writeStartDocument();

        xmlWriter.writeStartElement(E_LASTUSER);
        xmlWriter.writeText(global.lastUser);
        xmlWriter.writeEndElement();

        xmlWriter.writeEndDocument();
    }

    /**
     * Writes SNAPSHOT elements inside the current PUBLICATION; READONLY and BACKGROUND are empty
     * flag elements written only when true, and their presence alone sets the flag on reload.
     */
    private void saveSnaps(LinkedList snaps) throws Exception {
        LinkedIterator it = snaps.iterator();
        while (it.hasNext()) {
            Meta.Snap snap = (Meta.Snap) it.next();
			xmlWriter.writeStartElement(E_SNAP);
			xmlWriter.writeAttribute(A_ID, Integer.toString(snap.id));
            xmlWriter.writeAttribute(A_NAME, snap.name);
            if (snap.readOnly)
				xmlWriter.writeElement(E_RDONLY, null);
            if (snap.background)
				xmlWriter.writeElement(E_BG, null);
			xmlWriter.writeEndElement();
        }
    }

    /**
     * The pwd argument controls whether the password is written; even when it is true, a null
     * password is left out.
     */
    private void saveUser(Meta.UserDesc user, boolean pwd) throws Exception {
        xmlWriter.writeStartDocument();

		xmlWriter.writeStartElement(E_USER);

		xmlWriter.writeAttribute(A_NAME, user.name);
		// Writing version 1 keeps UserHandler from forcing background flags on the next load.
		xmlWriter.writeAttribute(A_VER, Integer.toString(1));

        if (pwd && user.pwd != null) {
            // The password is stored as Base64 of the SecureString's encoded bytes; handleText
            // reverses this with decodeBase64 and fromEncoded.
            byte[] e = user.pwd.getEncoded();
            xmlWriter.writeElement(E_PWD, new String(Utils.encodeBase64(e)));
        }

        int n_dbs = user.dbs.size();
        if (n_dbs != 0) {
            xmlWriter.writeStartElement(E_DBS);
            for (int i = 0; i < n_dbs; i++) {
                Meta.DB db = (Meta.DB) user.dbs.get(i);
				xmlWriter.writeStartElement(E_DB);
				xmlWriter.writeAttribute(A_NAME, db.name);
                // Stores the owning plugin's id; on load it is resolved through getPlugin, so that
                // plugin must appear in the global file.
                xmlWriter.writeAttribute(A_CRID, Integer.toString(db.p.id));
                if (db.encrypted)
					xmlWriter.writeElement(E_ENC, null);
				xmlWriter.writeEndElement();
            }
            xmlWriter.writeEndElement();
        }

        int n_pubs = user.pubs.size();
        if (n_pubs != 0) {
            // PUBLICATIONS comes after DATABASES, which matters because a publication names its
            // database and UserHandler resolves that name only against databases already
            // committed.
            xmlWriter.writeStartElement(E_PUBS);
            for (int i = 0; i < n_pubs; i++) {
                Meta.Pub pub = (Meta.Pub) user.pubs.get(i);
				xmlWriter.writeStartElement(E_PUB);
				xmlWriter.writeAttribute(A_ID, Integer.toString(pub.id));
                xmlWriter.writeAttribute(A_NAME, pub.name);
                xmlWriter.writeAttribute(A_DB, pub.db.name);
                if (pub.snaps.size() != 0)
                    saveSnaps(pub.snaps);
				xmlWriter.writeEndElement();
            }
            xmlWriter.writeEndElement();
        }

		// We save network config, even if it does not contain 
		// anything interesting

		Meta.Net net = user.net;
		// NETWORK is written every time, even when all its children are null, giving an empty
		// element.
		xmlWriter.writeStartElement(E_NET);		
		if (net.url != null)
			xmlWriter.writeElement(E_URL, net.url);
		if (net.proxy != null)
			xmlWriter.writeElement(E_PROXY, net.proxy);
		if (net.devId != null) {
			byte[] e = net.devId.getEncoded();
			xmlWriter.writeElement(E_DEVID, new String(Utils.encodeBase64(e)));
		}
		if (net.pubKey != null)
			xmlWriter.writeElement(E_PUBKEY, net.pubKey);
		xmlWriter.writeEndElement();

		xmlWriter.writeEndElement();

		xmlWriter.writeEndDocument();
    }

	/**
	 * Global data must be loaded before the user file because DATABASE elements refer to plugin
	 * ids from it. If the global file is absent, saveG keeps whatever value it had.
	 */
	void load(Meta meta, String reqUser, SecureString pwd) throws Exception {
		Files f = PlatformFactory.getInstance().getFiles();

        // We load global configuration
    	if (f.exists(globalFile)) {
			loadXML(globalFile, new GlobalHandler(meta));
			meta.saveG = false;
        }

    	if (f.exists(lastUserFile))
    	    loadXML(lastUserFile, new LastUserHandler(meta));

        // We determine which user to get the configuration of
        Meta.UserDesc user = meta.u;
		// A requested name is upper-cased, so "abc" becomes "ABC" before lookup; the last-user
		// name is used exactly as read from its file.
		if (reqUser != null)
			user.name = reqUser.toUpperCase();
		else
			user.name = meta.g.lastUser;
		if (user.name == null)
			throw new OSEException(USER_NOT_SPECIFIED);

        // We load user configuration file.
		Meta.User u = meta.getUser(user.name);
		if (u != null) {
			// An existing user's file is parsed into meta.u and the user is marked clean.
			loadXML(userFile(u.fileId), new UserHandler(meta));
			meta.saveU = false;
		}
		else {
			// User not known yet. We create new one.
			u = new Meta.User(user.name, meta.g.maxFileId + 1);
			meta.addUser(u);
			meta.saveU = true;
		}

		// file id
		meta.u.fileId = u.fileId;

        // Password is stored in the user specific
		// configuration file.
		if (meta.u.pwd != null)
			meta.saveP = true;
		// A password passed in replaces any password loaded from the file and marks the user file
		// for rewriting.
		if (pwd != null) {
			user.pwd = pwd;
			meta.saveU = true;
		}
	}

	/**
	 * Each file is written only when needed, and its flag is cleared only after its stream is
	 * closed without error, so a failed write leaves the flag set.
	 */
	void save(Meta meta) throws Exception {
		Files f = PlatformFactory.getInstance().getFiles();
        if (meta.saveG) {
			OutputStream s = f.getOutputStream(globalFile);
			xmlWriter.setOutput(s);
			saveGlobal(meta.g);
			s.close();
            meta.saveG = false;
        }

        // We store if the last user was changed
        if (meta.u.name != null && !meta.u.name.equals(meta.g.lastUser)) {
            meta.g.lastUser = meta.u.name;

			OutputStream s1 =  f.getOutputStream(lastUserFile);
            xmlWriter.setOutput(s1);
            saveLastUser(meta.g);
            s1.close();
        }

        if (meta.saveU) {
			OutputStream s1 = f.getOutputStream(userFile(meta.u.fileId));
			xmlWriter.setOutput(s1);
			// saveP decides whether the password goes into the file.
			saveUser(meta.u, meta.saveP);
			s1.close();
			meta.saveU = false;
        }
    }
    
    /**
     * Accepts a document whose only element is LASTUSER and stores its trimmed text as the last
     * user; any other element fails with INVALID_ELEMENT.
     */
    private static class LastUserHandler extends DefaultHandler {
        Meta meta;
        
        // Buffer for the text
        StringBuffer text;
        
        LastUserHandler(Meta meta) {
            this.meta = meta;
            text = new StringBuffer(32);
        }
        
		@Override
		public void characters(char[] chars, int i, int i1) {
			// A parser may deliver text in several chunks, so it is appended rather than replaced.
			text.append(chars, i, i1);
        }
        
		@Override
		public void endElement(String namespace, String localName, String qName) throws SAXException {
			// The qualified name is used when present, since a parser that is not namespace-aware
			// leaves localName empty.
			if (!qName.equals("")) localName = qName;
			
		    if (!localName.equals(E_LASTUSER))
		        throw new SAXException(new XMLException(INVALID_ELEMENT, localName)); 
			
		    // setting lastuser info
		    meta.g.lastUser = text.toString().trim();
        }
        
		@Override
		public void startElement(String namespace, String localName, String qName, Attributes attrs) throws SAXException {
			if (!qName.equals("")) localName = qName;
			
		    if (!localName.equals(E_LASTUSER))
		        throw new SAXException(new XMLException(INVALID_ELEMENT, localName));            
        }
        
    }

    /**
     * Builds a DB, publication or snapshot when its start tag is seen, lets child flag elements
     * modify it while it is open, and hands it to Meta when its end tag arrives.
     */
    private static class UserHandler extends DefaultHandler {
		// User meta object
        Meta meta;

		// Parsing stack
		Stack stack;

        // Buffer for the text data
		StringBuffer text;

        // Currently processed objects
		Meta.Pub pub;
		/**
		 * The snapshot and database being parsed; each is null outside its element, which is how
		 * the flag elements detect misplacement.
		 */
		Meta.Snap snap;
		Meta.DB db;

        UserHandler(Meta meta) {
            this.meta = meta;
            stack = new Stack();
            text = new StringBuffer(256);
        }

		@Override
		public void characters(char[] chars, int i, int i1) throws SAXException {
            text.append(chars, i, i1);
        }

		@Override
		public void endElement(String namespace, String localName, String qName) throws SAXException {
			if (!qName.equals("")) localName = qName;

			// Handle and verify the text data
			String elemName = (String) stack.pop();
			// Accumulated text is attributed to the element being closed. Whitespace between tags
			// ends up here too, but it trims to empty and is accepted for any element.
			if (text.length() != 0)
				handleText(elemName);
			if (!elemName.equals(localName))
				throw new SAXException(new XMLException(END_ELEMENT_MISMATCH, localName, elemName));

			// See if this element has a parent we can now store the object into it
			if (elemName.equals(E_SNAP)) {
				meta.addSnap(snap);
				snap = null;
			}
			else if (elemName.equals(E_PUB)) {
				meta.addPub(pub);
				pub = null;
			}
            else if (elemName.equals(E_DB)) {
                meta.addDB(db);
				db = null;
            }
        }

		/**
		 * Text is accepted only for PASSWORD, URL, PROXY, DEVICEID and PUBKEY; non-empty text in
		 * any other element fails with UNEXPECTED_TEXT. A Base64 or decoding failure
		 * (UtilException) is rethrown as a SAXException.
		 */
		public void handleText(String elemName) throws SAXException {
			String data = text.toString().trim();
			// Clearing the buffer keeps this element's text from leaking into the next element
			// that ends.
			text.setLength(0);

			try {
				if (elemName.equals(E_PWD))
					meta.u.pwd = SecureString.fromEncoded(Utils.decodeBase64(data));
				else if (elemName.equals(E_URL))
					meta.u.net.url = data;
				else if (elemName.equals(E_PROXY))
					meta.u.net.proxy = data;
				else if (elemName.equals(E_DEVID))
					meta.u.net.devId = SecureString.fromEncoded(Utils.decodeBase64(data));
				else if (elemName.equals(E_PUBKEY))
					meta.u.net.pubKey = data;
				else if (data.length() != 0)
					// We fail when there was a string for elemnt
					// that is not expecting characters data in its body
					throw new SAXException(new XMLException(UNEXPECTED_TEXT, elemName));
			}
			catch (UtilException e) {
				throw new SAXException(e);
			}
		}

		@Override
		public void startElement(String namespace, String localName, String qName, Attributes attrs) throws SAXException {
			if (!qName.equals("")) localName = qName;

			// The name is pushed before any check so that endElement can always pop and compare.
			stack.push(localName);

			if (localName.equals(E_USER)) {
				meta.u.name = getStrAttr(attrs, localName, A_NAME);
				meta.u.ver = getFileVer(attrs);
				// A missing version counts as 0, so such files also get background publications.
				if (meta.u.ver < 1) {
					// Files older than version 1 imply background publications
					meta.hasBGPubs = true;
				}
			}
            else if (localName.equals(E_DB)) {
                // The plugin must already be known from the global file; an unknown id fails with
                // PLUGIN_ID_NOT_FOUND.
                int id = getIntAttr(attrs, localName, A_CRID);
                Meta.Plugin plugin = meta.getPlugin(id);
                if (plugin == null)
                    throw new SAXException(new OSEException(PLUGIN_ID_NOT_FOUND, new Integer(id)));
                db = new Meta.DB(plugin, getStrAttr(attrs, localName, A_NAME));
            }
            else if (localName.equals(E_PUB)) {
                String dbName = getStrAttr(attrs, localName, A_DB);
                // This local variable shadows the db field. getDB sees only databases whose end
                // tags have passed, so a PUBLICATION naming a DATABASE that appears later fails
                // with DATABASE_NOT_FOUND.
                Meta.DB db = meta.getDB(dbName);
                if (db == null)
                    throw new SAXException(new OSEException(DATABASE_NOT_FOUND, dbName));
                pub = new Meta.Pub(db,
						getIntAttr(attrs, localName, A_ID),
						getStrAttr(attrs, localName, A_NAME));
            }
            else if (localName.equals(E_SNAP)) {
				// A SNAPSHOT is valid only inside an open PUBLICATION.
				if (pub == null)
					throw new SAXException(new XMLException(UNEXPECTED_ELEMENT, localName, E_PUB));
				snap = new Meta.Snap(pub,
						getIntAttr(attrs, localName, A_ID),
						getStrAttr(attrs, localName, A_NAME));
				// Old files have no BACKGROUND element, so every snapshot in them is marked
				// background.
				if (meta.u.ver < 1) {
					// Files older than version 1 keep snapshots in the background
					snap.background = true;
				}
            }
            else if (localName.equals(E_RDONLY)) {
				if (snap == null)
					throw new SAXException(new XMLException(
						UNEXPECTED_ELEMENT, localName, E_SNAP));
				snap.readOnly = true;
            }
			else if (localName.equals(E_BG)) {
				if (snap == null)
					throw new SAXException(new XMLException(UNEXPECTED_ELEMENT, localName, E_SNAP));
				snap.background = true;
			}
			else if (localName.equals(E_ENC)) {
				if (db == null)
					throw new SAXException(new XMLException(UNEXPECTED_ELEMENT, localName, E_DB));
				db.encrypted = true;
			}
            else if (!(localName.equals(E_PWD) || localName.equals(E_DBS) || localName.equals(E_PUBS)
					|| localName.equals(E_NET) || localName.equals(E_URL) || localName.equals(E_PROXY)
					|| localName.equals(E_PUBKEY) || localName.equals(E_DEVID)))
                throw new SAXException(new XMLException(INVALID_ELEMENT, localName));
        }
    }

    /**
     * Reads the global file into meta: the root version, USER entries and PLUGIN entries.
     * Non-whitespace text anywhere is rejected, and end tags are checked against a stack of open
     * names.
     */
    private static class GlobalHandler extends DefaultHandler {
		// Global meta object
        Meta meta;

		// Parsing stack
		Stack stack;

        GlobalHandler(Meta meta) {
            this.meta = meta;
            stack = new Stack();
        }

		@Override
		public void characters(char[] chars, int i, int i1) throws SAXException {
            // Whitespace-only text is allowed; other text fails with UNEXPECTED_TEXT, naming the
            // element currently open.
            String data = new String(chars, i, i1);
            if (data.trim().length() != 0)
				throw new SAXException(new XMLException(UNEXPECTED_TEXT, stack.peek()));
        }

		@Override
		public void endElement(String namespace, String localName, String qName) throws SAXException {
			if (!qName.equals("")) localName = qName;

			// Verify the end tag
			String elemName = (String) stack.pop();
			if (!elemName.equals(localName))
				throw new SAXException(new XMLException(END_ELEMENT_MISMATCH, localName, elemName));
        }

		@Override
		public void startElement(String namespace, String localName, String qName, Attributes attrs) throws SAXException {
			if (!qName.equals("")) localName = qName;

			stack.push(localName);

			// A missing or invalid version is stored as 0 rather than failing.
			if (localName.equals(E_ROOT))
				meta.g.ver = getFileVer(attrs);
            else if (localName.equals(E_USER)) {
				// Both attributes are required; a missing name or a missing or non-numeric file_id
				// aborts the whole parse.
				Meta.User u = new Meta.User(getStrAttr(attrs, localName, A_NAME),
						getIntAttr(attrs, localName, A_FILEID));
				meta.addUser(u);
            }
            else if (localName.equals(E_PLUGIN)) {
				// The plugin id read here is what DATABASE elements in user files refer to through
				// creator_id.
				Meta.Plugin p = new Meta.Plugin(getIntAttr(attrs, localName, A_ID),
						getStrAttr(attrs, localName, A_CLS));
				meta.addPlugin(p);
            }
            else if (!(localName.equals(E_USERS) || localName.equals(E_PLUGINS)))
				throw new SAXException(new XMLException(INVALID_ELEMENT, localName));
        }
    }
}
