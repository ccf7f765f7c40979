/*
 * French message table with the same sixteen error keys as the default bundle. Only the text is
 * translated; the keys and the {0} and {1} placeholder numbers stay the same, so the same
 * arguments are passed as for the default messages.
 */
package oracle.opensync.i18n;

import oracle.opensync.plugins.javadb.JavadbExceptionConstants;
import oracle.opensync.util.MessageBundle;

/**
 * The _fr suffix marks the French variant of the default bundle and shares its constants
 * interface.
 */
public class JavadbBundle_fr extends MessageBundle
        implements JavadbExceptionConstants
   {
    public JavadbBundle_fr()
       {
        // Most apostrophes beside placeholders are written doubled, such as d''enregistrement in
        // -13001, which is the escape used by formatting that treats a single quote as special.
        // For example, -13004 still takes the STATE data as {0} and the snapshot as {1}.
        m_contents = new String[][]
            {
                { "-13001",
                    "Données d''enregistrement de cliché non valides reçues pour le cliché \"{0}\"" },
                { "-13002",
                    "Définition de colonne non valide reçue pour le cliché \"{0}\"" },
                { "-13003",
                    "Définition de clé primaire non valide reçue pour le cliché \"{0}\"" },
                { "-13004",
                    "Données de colonne STATE non valides \"{0}\" pour le cliché \"{1}\"" },
                { "-13006",
                    "Le cliché dont l''ID est {0} est introuvable" },
                { "-13007",
                    "Cliché \"{0}\", colonne \"{1}\" : les objets BLOB ne sont pas autorisés dans la clé primaire" },
                { "-13008",
                    "Impossible d''envoyer les modifications pour le cliché en lecture seule \"{0}\"" },
                { "-13009",
                    "Le cliché dont l''ID est {0} existe déjà" },
                { "-13010",
                    "Informations d''index non valides reçues pour l''index \"{0}\"" },
                { "-13011",
                    "Une erreur s''est produite lors de l''exécution du script \"{0}\", voir la cause" },
                { "-13013",
                    "Une erreur interne s'est produite (vous trouverez certainement plus d'informations dans la cause)" },
                { "-13014",
                    "ID de cliché {0} non valide pour le cliché \"{1}\"" },
                { "-13020",
                    "Méta-cliché en double : \"{0}\"" },
                { "-13021",
                    "Mise à jour ou suppression impossible à partir du cliché en lecture seule \"{0}\" sans clé primaire" },
                { "-13022",
                    "Cliché \"{0}\" : les objets BLOB vides ne sont pas pris en charge actuellement" },
                { "-13023",
                    "Le mot de passe de cryptage pour JavaDB doit contenir au moins \"{0}\" caractères" },
			};
    }
}
