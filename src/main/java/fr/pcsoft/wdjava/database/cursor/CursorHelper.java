package fr.pcsoft.wdjava.database.cursor;

import android.database.Cursor;

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Classe utilitaire pour simplifier la récupération des données d'un curseur.
 */
public class CursorHelper {
    /**
     * Masque XOR appliqué aux chaînes chiffrées d'un seul caractère.
     */
    private static final int singleCharMask = 74;

    /**
     * Clés XOR utilisées pour déchiffrer les chaînes internes.
     */
    private static final char[] charKeys = { 58, 35, 45, 73, 74 };

    /**
     * Message de log d'une colonne non trouvée dans le curseur.
     */
    private static final String missingColumnMessage = xorDecode(toXorChars(""));

    /**
     * Fermeture d'un curseur s'il n'est pas déjà fermé.
     * @param cursor Curseur potentiellement en cours d'utilisation.
     */
    public static final void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * Récupération d'une donnée de type bouléen depuis le curseur.<br>
     * <br>
     * Les règles suivantes sont appliquées:
     * <ul>
     * <li>Une donnée égale à 0 vaut false</li>
     * <li>Une donnée différente de 0 vaut true</li>
     * </ul>
     * @param cursor Curseur en cours d'utilisation.
     * @param colName Nom de la colonne à récupérer dans le curseur.
     * @return booléen de la donnée de la colonne du curseur.
     */
    public static final boolean getBooleanColumn(Cursor cursor, String colName) {
        int index = cursor.getColumnIndex(colName);
        boolean result = false;
        if (index < 0) {
            DebugLog.log(missingColumnMessage);
        } else {
            result = cursor.getInt(index) != 0;
        }
        return result;
    }

    /**
     * Récupération d'une donnée de type entier long depuis le curseur.
     * @param cursor Curseur en cours d'utilisation.
     * @param colName Nom de la colonne à récupérer dans le curseur.
     * @return entier long de la donnée de la colonne du curseur.
     */
    public static final long getLongColumn(Cursor cursor, String colName) {
        int index = cursor.getColumnIndex(colName);
        long result = 0;
        if (index < 0) {
            DebugLog.log(missingColumnMessage);
        } else {
            result = cursor.getLong(index);
        }
        return result;
    }

    public static final String getStringColumn(Cursor cursor, String colName) {
        int index = cursor.getColumnIndex(colName);
        String result = "";
        if (index < 0) {
            DebugLog.log(missingColumnMessage);
        } else {
            result = cursor.getString(index);
        }
        return result;
    }

    /**
     * Récupération d'une donnée de type entier depuis le curseur.
     * @param cursor Curseur en cours d'utilisation.
     * @param colName Nom de la colonne à récupérer dans le curseur.
     * @return entier de la donnée de la colonne du curseur.
     */
    public static final int getIntColumn(Cursor cursor, String colName) {
        int index = cursor.getColumnIndex(colName);
        int result = 0;
        if (index < 0) {
            DebugLog.log(missingColumnMessage);
        } else {
            result = cursor.getInt(index);
        }
        return result;
    }

    // PRIVÉ ///////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Décodage des chaînes chiffrées.
     */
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
