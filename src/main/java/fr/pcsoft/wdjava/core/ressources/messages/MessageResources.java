package fr.pcsoft.wdjava.core.ressources.messages;

import fr.pcsoft.wdjava.core.application.AppConfig;
import fr.pcsoft.wdjava.core.application.BuildType;
import fr.pcsoft.wdjava.core.debug.DebugLog;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Classe gérant les messages textuels à afficher à l'utilisateur.<br>
 * Cette classe réalise l'accès aux fichiers ressources en faisant appel aux
 * classes <code>ResourceBundle</code> de Java.
 * @see java.util.ResourceBundle
 */
public class MessageResources {

    /**
     * Masque XOR appliqué aux chaînes chiffrées d'un seul caractère.
     */
    private static final int singleCharMask = 89;

    /**
     * Clés XOR utilisées pour déchiffrer les chaînes internes.
     */
    private static final char[] charKeys = { 74, 20, 94, 20, 89 };

    /**
     * Préfixe (indice 1) et suffixes des noms des fichiers de ressources.
     */
    private static final String[] bundleNames = new String[] {
            xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars("")), xorDecode(toXorChars("")),
            xorDecode(toXorChars(""))};

    private static ResourceBundle mainBundle = null;

    private static ResourceBundle secondaryBundle = null;

    private static ResourceBundle dialogBundle = null;

    private static ResourceBundle errorBundle = null;

    private static ResourceBundle fallbackBundle = null;

    private static ResourceBundle groupBundle = null;

    /**
     * Locale des fichiers de messages à charger.
     */
    private static Locale locale = new Locale(xorDecode(toXorChars("")));

    static {
        String lang = AppConfig.getProperty(BuildType.BUILD,
                xorDecode(toXorChars("")), xorDecode(toXorChars("")));

        if (lang == null) {
            DebugLog.log(xorDecode(toXorChars("")));
            lang = xorDecode(toXorChars(""));
        }
        locale = new Locale(lang);
    }

    /**
     * Permet de récupérer le message correspondant au message ayant pour
     * identifiant dans les fichiers de ressources, le message passé en
     * paramètre.
     * @param msgId message à récupérer.
     * @return Chaîne de caractères du message correspondant à l'identifiant.
     */
    public static String getMessage(String msgId) {
        String msg = "";
        try {
            if (mainBundle == null) {
                String bundleName = MessageResources.bundleNames[1]
                        + locale.getLanguage().toLowerCase() + MessageResources.bundleNames[0];
                mainBundle = ResourceBundle.getBundle(bundleName, locale);
            }
            msg = MessageFormat.format(mainBundle.getString(msgId), (Object[]) null);
        } catch (MissingResourceException ignored) {
        }
        return msg;
    }

    /**
     * Permet de récupérer le message correspondant au message ayant pour
     * identifiant dans les fichiers de ressources, le message passé en
     * paramètre. Ce message comporte un paramètre variable.
     * @param msgId message à récupérer, comporte un paramètre variable.
     * @param arg la valeur de paramètre qui va remplacer le paramètre dans le
     *        message.
     * @return Chaîne de caractères du message correspondant à l'identifiant.
     */
    public static String getMessageWithArg(String msgId, String arg) {
        String msg = "";
        try {
            if (mainBundle == null) {
                String bundleName = MessageResources.bundleNames[1]
                        + locale.getLanguage().toLowerCase() + MessageResources.bundleNames[0];
                mainBundle = ResourceBundle.getBundle(bundleName, locale);
            }
            msg = MessageFormat.format(mainBundle.getString(msgId), arg);
        } catch (MissingResourceException ignored) {
        }

        return msg;
    }

    /**
     * Permet de récupérer le message correspondant au message ayant pour
     * identifiant dans les fichiers de ressources, le message passé en
     * paramètre.
     * @param msgId message à récupérer.
     * @return Chaîne de caractères du message correspondant à l'identifiant.
     */
    public static String getSecondaryMessage(String msgId) {
        String msg = "";
        try {
            if (secondaryBundle == null) {
                String bundleName = MessageResources.bundleNames[1]
                        + locale.getLanguage().toLowerCase() + MessageResources.bundleNames[3];
                secondaryBundle = ResourceBundle.getBundle(bundleName, locale);
            }
            msg = secondaryBundle.getString(msgId);
        } catch (MissingResourceException ignored) {
        }
        return msg;
    }

    /**
     * Permet de récupérer le message correspondant au message ayant pour
     * identifiant dans les fichiers de ressources, le message passé en
     * paramètre.
     * @param msgId message à récupérer.
     * @return Chaîne de caractères du message correspondant à l'identifiant.
     */
    public static String getDialogMessage(String msgId) {
        String msg = "";
        try {
            if (dialogBundle == null) {
                String bundleName = MessageResources.bundleNames[1]
                        + locale.getLanguage().toLowerCase() + MessageResources.bundleNames[4];
                dialogBundle = ResourceBundle.getBundle(bundleName, locale);
            }
            msg = MessageFormat.format(dialogBundle.getString(msgId), (Object[]) null);
        } catch (MissingResourceException ignored) {
        }
        return msg;
    }

    /**
     * Permet de récupérer le message correspondant au message ayant pour
     * identifiant dans les fichiers de ressources, le message passé en
     * paramètre. Ce message comporte un paramètre variable.
     * @param msgId message à récupérer, comporte un paramètre variable.
     * @param arg la valeur de paramètre qui va remplacer le paramètre dans le
     *        message.
     * @return Chaîne de caractères du message correspondant à l'identifiant.
     */
    public static String getDialogMessageWithArg(String msgId, String arg) {
        String msg = "";
        String[] args = { arg };
        try {
            if (dialogBundle == null) {
                String bundleName = MessageResources.bundleNames[1]
                        + locale.getLanguage().toLowerCase() + MessageResources.bundleNames[4];
                dialogBundle = ResourceBundle.getBundle(bundleName, locale);
            }
            msg = MessageFormat.format(dialogBundle.getString(msgId), args);
        } catch (MissingResourceException ignored) {
        }
        return msg;
    }

    /**
     * Permet de récupérer le message correspondant au message ayant pour
     * identifiant dans les fichiers de ressources, le message passé en
     * paramètre. Ce message comporte deux paramètres variables.
     * @param msgId message à récupérer, comporte des paramètres variables.
     * @param arg1 valeur du premier paramètre du message.
     * @param arg2 valeur du deuxième paramètre du message.
     * @return Chaîne de caractères du message correspondant à l'identifiant.
     */
    public static String getDialogMessageWithTwoArgs(String msgId, String arg1, String arg2) {
        String msg = "";
        String[] args = { arg1, arg2 };
        try {
            if (dialogBundle == null) {
                String bundleName = MessageResources.bundleNames[1]
                        + locale.getLanguage().toLowerCase() + MessageResources.bundleNames[4];
                dialogBundle = ResourceBundle.getBundle(bundleName, locale);
            }
            msg = MessageFormat.format(dialogBundle.getString(msgId), args);
        } catch (MissingResourceException ignored) {
        }
        return msg;
    }

    /**
     * Permet de récupérer le message correspondant au message ayant pour
     * identifiant dans les fichiers de ressources, le message passé en
     * paramètre.
     * @param msgId message à récupérer.
     * @return Chaîne de caractères du message correspondant à l'identifiant.
     */
    public static String getGroupMessage(String msgId) {
        String msg = "";
        try {
            if (groupBundle == null) {
                String bundleName = MessageResources.bundleNames[1]
                        + locale.getLanguage().toLowerCase() + MessageResources.bundleNames[2];
                groupBundle = ResourceBundle.getBundle(bundleName, locale);
            }
            msg = MessageFormat.format(groupBundle.getString(msgId), (Object[]) null);
        } catch (MissingResourceException e) {
        }
        return msg;
    }

    /**
     * Permet de récupérer le message correspondant au message ayant pour
     * identifiant dans les fichiers de ressources, le message passé en
     * paramètre. Ce message comporte un paramètre variable.
     * @param msgId message à récupérer, comporte un paramètre variable.
     * @param arg la valeur de paramètre qui va remplacer le paramètre dans le
     *        message.
     * @return Chaîne de caractères du message correspondant à l'identifiant.
     */
    public static String getGroupMessageWithArg(String msgId, String arg) {
        String msg = "";
        String[] args = { arg };
        try {
            if (groupBundle == null) {
                String bundleName = MessageResources.bundleNames[1]
                        + locale.getLanguage().toLowerCase() + MessageResources.bundleNames[2];
                groupBundle = ResourceBundle.getBundle(bundleName, locale);
            }
            msg = MessageFormat.format(groupBundle.getString(msgId), args);
        } catch (MissingResourceException ignored) {
        }

        return msg;
    }

    /**
     * Permet de récupérer le message correspondant au message ayant pour
     * identifiant dans les fichiers de ressources, le message passé en
     * paramètre. Ce message comporte deux paramètres variables.
     * @param msgId message à récupérer, comporte des paramètres variables.
     * @param arg1 valeur du premier paramètre du message.
     * @param arg2 valeur du deuxième paramètre du message.
     * @return Chaîne de caractères du message correspondant à l'identifiant.
     */
    public static String getGroupMessageWithTwoArgs(String msgId, String arg1, String arg2) {
        String msg = "";
        String[] args = { arg1, arg2 };
        try {
            if (groupBundle == null) {
                String bundleName = MessageResources.bundleNames[1]
                        + locale.getLanguage().toLowerCase() + MessageResources.bundleNames[2];
                groupBundle = ResourceBundle.getBundle(bundleName, locale);
            }
            msg = MessageFormat.format(groupBundle.getString(msgId), args);
        } catch (MissingResourceException ignored) {
        }
        return msg;
    }

    /**
     * Permet de récupérer le message correspondant au message ayant pour
     * identifiant dans les fichiers de ressources, le message passé en
     * paramètre. Ce message comporte trois paramètres variables.
     * @param msgId message à récupérer, comporte des paramètres variables.
     * @param arg1 valeur du premier paramètre du message.
     * @param arg2 valeur du deuxième paramètre du message.
     * @param arg3 valeur du troisième paramètre du message.
     * @return Chaîne de caractères du message correspondant à l'identifiant.
     */
    public static String getGroupMessageWithThreeArgs(String msgId, String arg1, String arg2,
                                                      String arg3) {
        String msg = "";
        String[] args = { arg1, arg2, arg3 };
        try {
            if (groupBundle == null) {
                String bundleName = MessageResources.bundleNames[1]
                        + locale.getLanguage().toLowerCase() + MessageResources.bundleNames[2];
                groupBundle = ResourceBundle.getBundle(bundleName, locale);
            }
            msg = MessageFormat.format(groupBundle.getString(msgId), args);
        } catch (MissingResourceException ignored) {
        }
        return msg;
    }

    /**
     * Permet de récupérer le message correspondant au message ayant pour
     * identifiant dans les fichiers de ressources, le message passé en
     * paramètre. Ce message comporte quatre paramètres variables.
     * @param msgId message à récupérer, comporte des paramètres variables.
     * @param arg1 valeur du premier paramètre du message.
     * @param arg2 valeur du deuxième paramètre du message.
     * @param arg3 valeur du troisième paramètre du message.
     * @param arg4 valeur du quatrième paramètre du message.
     * @return Chaîne de caractères du message correspondant à l'identifiant.
     */
    public static String getGroupMessageWithFourArgs(String msgId, String arg1, String arg2,
                                                     String arg3, String arg4) {
        String msg = "";
        String[] args = { arg1, arg2, arg3, arg4 };
        try {
            if (groupBundle == null) {
                String bundleName = MessageResources.bundleNames[1]
                        + locale.getLanguage().toLowerCase() + MessageResources.bundleNames[2];
                groupBundle = ResourceBundle.getBundle(bundleName, locale);
            }
            msg = MessageFormat.format(groupBundle.getString(msgId), args);
        } catch (MissingResourceException ignored) {
        }
        return msg;
    }

    /**
     * Permet de récupérer le message correspondant au message ayant pour
     * identifiant dans les fichiers de ressources, le message passé en
     * paramètre.
     * @param msgId message à récupérer.
     * @return Chaîne de caractères du message correspondant à l'identifiant.
     */
    public static String getErrorMessage(String msgId) {
        String msg = "";
        try {
            if (errorBundle == null) {
                String bundleName = MessageResources.bundleNames[1]
                        + locale.getLanguage().toLowerCase() + MessageResources.bundleNames[5];
                errorBundle = ResourceBundle.getBundle(bundleName, locale);
            }
            msg = errorBundle.getString(msgId);
        } catch (MissingResourceException ignored) {
        }
        return msg;
    }

    /**
     * Permet de récupérer le message correspondant au message ayant pour
     * identifiant dans les fichiers de ressources, le message passé en
     * paramètre.
     * @param msgId message à récupérer
     * @return Chaîne de caractères du message correspondant à l'identifiant.
     */
    public static String getFallbackMessage(String msgId) {
        String msg = "";
        try {
            if (fallbackBundle == null) {
                String bundleName = MessageResources.bundleNames[1]
                        + locale.getLanguage().toLowerCase() + MessageResources.bundleNames[6];
                fallbackBundle = ResourceBundle.getBundle(bundleName, locale);
            }
            msg = fallbackBundle.getString(msgId);
        } catch (MissingResourceException ignored) {
        }
        return msg;
    }

    // Noms sous lesquels d'autres classes appellent les méthodes ci-dessus.

    public static String getText(String msgId) {
        return getMessage(msgId);
    }

    public static String getMessageWithParam(String msgId, String arg) {
        return getMessageWithArg(msgId, arg);
    }

    public static String getMessageWithTwoParams(String msgId, String arg1, String arg2) {
        return getGroupMessageWithTwoArgs(msgId, arg1, arg2);
    }

    public static String getMessageWithThreeParams(String msgId, String arg1, String arg2, String arg3) {
        return getGroupMessageWithThreeArgs(msgId, arg1, arg2, arg3);
    }

    public static String formatMessage(String msgId, String arg1, String arg2) {
        return getGroupMessageWithTwoArgs(msgId, arg1, arg2);
    }

    public static String formatGroupMessage(String msgId, String arg) {
        return getGroupMessageWithArg(msgId, arg);
    }

    public static String formatDetails(String msgId, String arg1, String arg2, String arg3) {
        return getGroupMessageWithThreeArgs(msgId, arg1, arg2, arg3);
    }

    private static String xorDecode(char[] in) {
        final int l = in.length;
        for (int i = 0; l > i; i++) {
            in[i] ^= charKeys[i % charKeys.length];
        }
        return new String(in).intern();
    }

    private static char[] toXorChars(String str) {
        char[] chars = str.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= singleCharMask;
        }
        return chars;
    }
}
