package fr.pcsoft.wdjava.database.hf.xml;

import fr.pcsoft.wdjava.core.datetime.CoreCodec;
import fr.pcsoft.wdjava.core.CoreText;
import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.HfParseListener;
import fr.pcsoft.wdjava.database.hf.HfRecord;
import fr.pcsoft.wdjava.database.hf.ColumnDescriptor;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Implémentation du SAX Handler permettant d'identifier les connexions HFSQL
 * dans le fichier XML de description des connexions.
 */
public class XmlConnectionHandler extends DefaultHandler implements HfParseListener {

  
  private static final String ENCODING_KEY = decodeText(splitChars(""));

	
  /**
   * Balises XML reconnues.
	 */
	private static final String	TAG_FIELD_GROUP      = decodeText(splitChars(""));
	private static final String	TAG_PARAM_NAME       = decodeText(splitChars(""));
	private static final String	TAG_CONNECTION_OPTION= decodeText(splitChars(""));
	private static final String	TAG_RECORD           = decodeText(splitChars(""));
	private static final String	TAG_CONNECTION_ITEM  = decodeText(splitChars(""));
  private static final String ATTR_RECORD_NAME     = decodeText(splitChars(""));
  private static final String TAG_TABLE_SIZE       = decodeText(splitChars(""));
  private static final String ATTR_VALUE           = decodeText(splitChars(""));
	private static final String	ATTR_FLAG            = decodeText(splitChars(""));
	private static final String	TAG_PARAM            = decodeText(splitChars(""));
	private static final String	ATTR_DESCRIPTION     = decodeText(splitChars(""));
	private static final String	TAG_TABLE            = decodeText(splitChars(""));
	private static final String	ATTR_NAME            = decodeText(splitChars(""));
	private static final String	ATTR_VERSION         = decodeText(splitChars(""));
	private static final String	ATTR_ALIAS           = decodeText(splitChars(""));
	private static final String	ATTR_NULLABLE        = decodeText(splitChars(""));
	private static final String	TAG_CONNECTION       = decodeText(splitChars(""));
	private static final String	TAG_CONNECTION_DATA  = decodeText(splitChars(""));
	private static final String	TAG_ROOT             = decodeText(splitChars(""));
	private static final String	TAG_CONNECTION_TEXT  = decodeText(splitChars(""));
	private static final String	TAG_CONNECTION_VALUE = decodeText(splitChars(""));
	private static final String	ATTR_PORT            = decodeText(splitChars(""));
  private static final String TAG_COLUMN_SIZE      = decodeText(splitChars(""));
	private static final String	ATTR_AUTO            = decodeText(splitChars(""));
	private static final String	ATTR_ENCODING        = decodeText(splitChars(""));
	private static final String	ATTR_CONTEXT_ID      = decodeText(splitChars(""));
	private static final String	TAG_KEY_TWO          = decodeText(splitChars(""));
  private static final String TAG_COLUMN_INDEX     = decodeText(splitChars(""));
	private static final String	TAG_KEY_ONE          = decodeText(splitChars(""));
	/**
	 * Flag indiquant que la balise ROOT a été rencontrée
	 */
	private boolean				inRoot   = false;
	/**
	 * Flag indiquant qu'une balise d'enregistrement a été rencontrée.
	 */
	private boolean				inRecord = false;
  /**
   * Flag indiquant qu'une balise de table a été rencontrée.
   */
  private boolean       inTable=false;
	/**
	 * Flag indiquant qu'une balise de connexion a été rencontrée.
	 */
	private boolean				inConnection = false;
	/**
	 * Flag indiquant qu'une balise de champ a été rencontrée.
	 */
	private boolean				inField      = false;
	/**
	 * Flag indiquant qu'une balise de parametre a été rencontrée.
	 */
	private boolean				inParam      = false;
	/**
	 * Balise courante.
	 */
	private String				currentTag   = "";									//$NON-NLS-1$
	/**
	 * Contient la description de la connexion.
	 */
	private WDHF_Connexion		connection   = null;
	/**
	 * Contient la description de l'enregistrement.
	 */
	private HfRecord				record       = null;
  /**
   * Contient la description de la table.
   */
  private ColumnDescriptor         table=null;
	/**
	 * Version du descripteur
	 */
	private int					version      = 1;
	/**
	 * Nom du parametre courant
	 */
	private String				currentName    = "";									//$NON-NLS-1$

  /**
   * Contexte HFSQL alimenté par l'analyse.
   */
  private WDHF_Contexte       context=null;
	
	/**
	 * Constructeur.
	 */
	public XmlConnectionHandler(WDHF_Contexte c) {
		super();
    context=c;
	}
	
	/**
	 * Retourne une chane de caractères obtenue à partir d'un tableau de caractères, en le soumettant à un XOR avec les caractères d'une clé de 5 octets.
	 * @param secureText Tableau de caractères chiffré.
	 * @return Chane de caractères reconstituée à partir des octets du tableau.
	 */
  private static String decodeText(char[] secureText) {
    final char[] cle = new char[]{ (char)0x2f, (char)0x01, (char)0x13, (char)0x45, (char)0x34 };
    int i = 0;
    int tailleTexte = secureText.length;
    char car;
    int indexClé;
    while (i<tailleTexte) {
      car = secureText[i];
      indexClé = i % 5;
      car = (char) (car ^ cle[indexClé]);
      secureText[i] = car;
      i++;
    }
    return new String(secureText).intern();
  }
  
  /**
   * Retourne un tableau de caractères obtenu à partir d'une chane de caractères.
   * @param saltText Chane de caractères originale.
   * @return Tableau de caractères obtenu à partie de la chane de caractères.
   */
  private static char[] splitChars(String saltText) {
    char[] salt = saltText.toCharArray(); //salt : assaisonnement
    if (salt.length < 2)
      salt[0] = (char) (salt[0] ^ (char) 0x34);
    return salt;
  }
	
	/**
	 * Réinitialisation de tous les pointeurs et variables utilisées.
	 */
	public void reset() {
	  currentTag           = null;
	  connection            = null;
    record            = null;
    table         = null;
	  currentName         = null;
	  context        = null;
	}
	
	/**
	 * Méthode appelée lors de la rencontre d'un texte.
	 * {@inheritDoc}
	 */
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		String info = new String(ch, start, length).trim();
		if (!info.equals(""))																	//$NON-NLS-1$
			if (inRoot) {
				if (inConnection) {
					if (connection != null)
						if (currentTag.equals(TAG_CONNECTION_TEXT))
							connection.setConnectionText(info);
						else if (currentTag.equals(TAG_CONNECTION_DATA))
							connection.setConnectionData(info);
						else if (currentTag.equals(TAG_CONNECTION_VALUE)) {
							// Texte de la connexion, encodé à partir de la version 2
							String valeur = info;
							if (version >= 2)
								valeur = CoreText.fromBytes(CoreCodec.decode(CoreText.toBytes(info,ENCODING_KEY)));
							connection.setConnectionValue(valeur);
						}
						// Option de la connexion
						else if (currentTag.equals(TAG_CONNECTION_OPTION))
              connection.setConnectionOption(info);
				} else if (inRecord	&& inTable) {
					// Cas d'un parametre d'un champ
					if (inField && inParam) {
						if (currentTag == TAG_PARAM_NAME) {
							table.setParam(currentName, Boolean.parseBoolean(info) == false);
							currentTag = "";													//$NON-NLS-1$
						}
						return;
					}
					// Cas d'une taille
					if (currentTag.equals(TAG_COLUMN_SIZE)) {
              table.setSize(Integer.parseInt(info));
					}
            // Cas d'un indice
            else if (currentTag.equals(TAG_COLUMN_INDEX)) {
              table.setIndex(Integer.parseInt(info));
            }
					// Cas d'un flag
            else if (currentTag.equals(TAG_PARAM_NAME))
              table.setParamFlag(!Boolean.parseBoolean(info));
					else if (currentTag.equals(TAG_TABLE_SIZE)) {
              table.setTableSize(Integer.parseInt(info));
              }
				}
			}
	}

	/**
	 * Méthode appelée lors de la rencontre d'une balise de fin (&lt;/)
	 * {@inheritDoc}
	 */
	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {
		// Balise racine
		if (localName.equals(TAG_ROOT))
			inRoot = false;
		else if (localName.equals(TAG_CONNECTION)) {
			inConnection = false;
			if (connection != null) {
				context.addConnection(connection);
				connection = null;
			}
		} else if (localName.equals(TAG_RECORD)) {
			inRecord = false;
			if (record != null) {
				context.addRecord(record);
				record = null;
			}
		} else if (localName.equals(TAG_TABLE)) {
			inTable = false;
      if (record != null) {
		    record.addColumn(table);
      }
      table=null;
		} else if (localName.equals(TAG_FIELD_GROUP))
			inField = false;
		else if (localName.equals(TAG_PARAM)) {
			inParam = false;
			currentName = "";																//$NON-NLS-1$
		}
	}

	/**
	 * Méthode appelée lors de la rencontre d'un balise d'ouverture (&lt;)
	 * {@inheritDoc}
	 */
	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
		// Balise racine
		if (!inRoot) {
			if (localName.equals(TAG_ROOT)) {
				inRoot = true;
				// Version du descripteur
				String info = attributes.getValue(ATTR_VERSION);
				if (info != null)
					version = CoreText.toInt(info);
				// Encodage des données du fichier XML
				info = attributes.getValue(ATTR_ENCODING);
				if (info != null)
					context.setEncoding(info);
			}
			return;
		}
		if (!inConnection	&& !inTable) {
			// Description d'une connexion, d'un enregistrement ou d'une table
			if (localName.equals(TAG_CONNECTION)) {
				if (connection == null)
					connection = new WDHF_Connexion(attributes.getValue(ATTR_NAME),	Integer.parseInt(attributes.getValue(ATTR_PORT)));
				inConnection = true;
			} else if (localName.equals(TAG_RECORD)) {
				inRecord = true;
				if (record == null) {
					record = new HfRecord(attributes.getValue(ATTR_NAME));
					if (attributes.getValue(ATTR_ALIAS) == null)
            record.setAlias("");												//$NON-NLS-1$
					else
            record.setAlias(attributes.getValue(ATTR_ALIAS));
					//
					record.setRecordName(attributes.getValue(ATTR_RECORD_NAME));
					if (attributes.getValue(ATTR_NULLABLE) != null)
            record.setNullable(attributes.getValue(ATTR_NULLABLE).equals(""));				//$NON-NLS-1$
					//
					if (attributes.getValue(ATTR_DESCRIPTION) != null)
						record.setDescription(attributes.getValue(ATTR_DESCRIPTION));
				}
			} else if (localName.equals(TAG_TABLE)) {
				inTable = true;
				if (table == null)
					table = new ColumnDescriptor(attributes.getValue(ATTR_NAME));
			}
			return;
		}
		currentTag = localName;
		// Contenu de la table
		if (inTable)
			if (localName.equals(TAG_CONNECTION_ITEM)) {
				// Activation du flag
				if (!attributes.getValue(ATTR_FLAG).equals(""))							//$NON-NLS-1$
					table.setFlag(true);
				else {
					// Recuperation des attributs
					table.setItemValue(attributes.getValue(ATTR_VALUE));
					// Valeur auto
					table.setAuto(attributes
									.getValue(ATTR_AUTO).equals("")); //$NON-NLS-1$
				}
			} else if (localName.equals(TAG_FIELD_GROUP))
				inField = true;
			else if (localName.equals(TAG_PARAM)) {
				inParam = true;
				if (currentName.equals(""))												//$NON-NLS-1$
					currentName = attributes.getValue(ATTR_NAME);
			} else if (currentTag.equals(TAG_KEY_ONE)) {
        table.setKeyType(1);
      } else if (currentTag.equals(TAG_KEY_TWO)) {
        table.setKeyType(2);
      }
	}

}
