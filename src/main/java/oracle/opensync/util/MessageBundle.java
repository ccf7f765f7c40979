/*
 * Loads a localized message table through reflection and looks messages up by numeric id.
 * getMainBundle keeps the main table in a static field after its first load.
 */
package oracle.opensync.util;

public class MessageBundle {
    protected String m_contents[][];

    private static MessageBundle mainBundle;
    private static MessageBundle cached;

    protected static class Element {
        int code;
        String msg;

        public Element(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }

    public static MessageBundle getBundle(String msgBundle) throws Exception {
        return getBundle(msgBundle,
                         PlatformFactory.getInstance().getDefaultLocale());
    }

    public static MessageBundle getBundle(String msgBundle,
                                          String locale) throws Exception {
        Class cl;
        MessageBundle mb;

        if (cached == null) {
            try {
                // Names fall back from most to least specific. For MainBundle and locale fr_CA,
                // the tries are MainBundle_fr_CA, then MainBundle_fr, then MainBundle, all in
                // oracle.opensync.i18n; only the last failure escapes.
                cl = Class.forName(
                    "oracle.opensync.i18n." + msgBundle + "_" + locale);
            } catch (ClassNotFoundException ex) {
                try {
                    cl = Class.forName(
                        "oracle.opensync.i18n." + msgBundle + "_" +
                        locale.substring(0, 2));
                } catch (ClassNotFoundException ex2) {
                    cl = Class.forName("oracle.opensync.i18n." + msgBundle);
                }
            }

            // The class found must be a MessageBundle with an accessible no-argument constructor.
            mb = (MessageBundle)cl.newInstance();
        } else {
            mb = cached;
        }

        return mb;
    }

    public static MessageBundle getMainBundle() {
        if (mainBundle != null) {
            return mainBundle;
        }

        try {
            mainBundle = MessageBundle.getBundle("MainBundle");
            return mainBundle;
        } catch (Exception ex) {
            // The result of Debug.error is thrown, so this method declares no checked exceptions.
            throw Debug.error(ex);
        }
    }

    public String getString(int msgId) {
        int i;

        // Rows hold an id and a message text, and the id is parsed on every check. The first match
        // wins, and an unknown id yields null.
        for (i = 0; i < m_contents.length; ++i) {
            String s[] = m_contents[i];

            if (Integer.parseInt(s[0]) == msgId) {
                return s[1];
            }
        }

        return null;
    }
}
