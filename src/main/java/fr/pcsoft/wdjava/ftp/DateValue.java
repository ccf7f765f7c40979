package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.file.FileLocator;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Informations d'une entree analysee : texte, date, etats et nombre.
 */
public class DateValue {

	// Format SimpleDateFormat partage pour les dates.
	private static SimpleDateFormat formatter = null;
	private static final String pattern;
	
	/* -----------------------------------------------------------------------*/

	static
	{
		final java.lang.String[] str = new java.lang.String[1];
		str[0] = decode(toChars(""));
		pattern=(str[0]);
	}
	
	
	
	private static String decode(char[] chiffre)
	{
		final int tailleTab=chiffre.length;
		for(int x=0;tailleTab>x;x++)
		{
			int i=chiffre[x];
			switch(x%5)
			{
				case 0:
					i^=18;
					break;
				case 1:
					i^=34;
					break;
				case 2:
					i^=107;
					break;
				case 3:
					i^=13;
					break;
				default:
					i^=127;
					break;
			}
			chiffre[x]=(char)i;
		} // boucle sur la taille de la chaine.
		return new String(chiffre).intern();
	}


    private static char[] toChars(String line)
    {
        char[] carac = line.toCharArray();
        if (carac.length < 2)
        {
            carac[0] ^= 127;
        }
        return carac;
    } // toChars()

	/**
	 * Etiquette de la DateValue
	 */
	private String label = "";
	/**
	 * Texte de la DateValue
	 */
	private String text = "";
	/**
	 * Date de la DateValue
	 */
	private Date date = null;
	/**
	 * Etat de la DateValue
	 */
	private boolean enabled = false;
	/**
	 * Etat d'acces de la DateValue
	 */
	private boolean flagged = false;

	/**
	 * Nombre associe a la DateValue
	 */
	private long number = 0;

	/**
	 * Constructeur de DateValue
	 * 
	 * @param newText
	 *            texte de la DateValue
	 * @param newDate
	 *            Date de la DateValue
	 * @param newEnable
	 *            Etat de la DateValue
	 * @param newFlag
	 *            Etat d'acces de la DateValue
	 * @param numbers
	 *            Nombre associe a la DateValue
	 */
	public DateValue(String newText,
			Date newDate, boolean newEnable, boolean newFlag, long numbers) {
		super();
		this.text = newText;
		this.date = newDate;
		this.enabled = newEnable;
		this.flagged = newFlag;
		this.number = numbers;
	}

	/**
	 * Constructeur de DateValue
	 * 
	 * @param intitule
	 *            texte de la DateValue
	 */
	public DateValue(String intitule) {
		this.text = intitule;
	}

	/**
	 * Recuppere l'instance du SimpleDateFormat
	 * 
	 * @return Le SimpleDateFormat
	 */
	private SimpleDateFormat getFormatter() {
		if (formatter == null) {
			formatter = new SimpleDateFormat(pattern);
		}
		return formatter;
	}

	/**
	 * Positionne le texte de la DateValue
	 * 
	 * @param newText
	 *            le nouveau texte de la DateValue
	 */
	public void setText(String newText) {
		if (newText.indexOf("") >= 0) {
			newText = FileLocator.convertName(newText, 12);
		}
		text = newText;
	}

	/**
	 * Positionne la date de la DateValue
	 * 
	 * @param newDate
	 *            la date de la DateValue
	 */
	public void setDate(Date newDate) {
		date = newDate;
	}

	/**
	 * positionne le flag d'access
	 * 
	 * @param newFlag
	 *            le flag d'access
	 */
	public void setFlagged(boolean newFlag) {
		flagged = newFlag;
	}

	/**
	 * Permet de savoir si la DateValue est de type droits ou non
	 * 
	 * @return vrai est la DateValue est de types droits
	 */
	public boolean isFlagged() {
		return flagged;
	}

	/**
	 * Recuppere la date formatee au format du java
	 * 
	 * @return la date de la DateValue
	 */
	public String formatDate() {
		return getFormatter().format(date);
	}

	/**
	 * Positionne le nombre de la DateValue.
	 * 
	 * @param newNumber
	 *            le nombre sous forme de chaine
	 */
	public void setNumber(String newNumber) {
		try {
			number = Long.parseLong(newNumber);
		} catch (NumberFormatException unexpected) {
			// Valeur non numerique : ignoree
		}
	}

	/**
	 * Positionne l'etat de la DateValue
	 * 
	 * @param state
	 *            le nouvel etat
	 */
	public void setEnabled(boolean state) {
		enabled = state;
	}

	/**
	 * Recupere la partie heure de la date formatee
	 * 
	 * @return l'heure de la DateValue
	 */
	public String formatTime() {
		return getFormatter().format(date).substring(8, 14);
	}

	/**
	 * Positionne l'intitule de la DateValue
	 * 
	 * @param attachment
	 *            la nouvelle etiquette
	 */
	public void setLabel(String attachment) {
		label = attachment;
	}

	/**
	 * Recupere le nombre de la DateValue
	 * 
	 * @return le nombre
	 */
	public long getNumber() {
		return number;
	}

	/**
	 * Recuppere le texte de la DateValue
	 * 
	 * @return le texte de la DateValue
	 */
	public String getText() {
		return text;
	}

	/**
	 * Retourne une description de l'etat d'acces et de l'etat de la DateValue
	 * 
	 * @return description de la DateValue
	 */
	public String describe() {
		String str = "";
		if (isFlagged()) {
			str = "" //$NON-NLS-1$
					+ ""; //$NON-NLS-1$
		}
		// Si la DateValue est active
		if (isEnabled()) {
			str += ""; //$NON-NLS-1$
		}
		return str;
	}

	/**
	 * Recuppere l'etiquette de la DateValue
	 * 
	 * @return l'etiquette de la DateValue
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Permet de savoir si la DateValue est active
	 * 
	 * @return vrai si la DateValue est active
	 */
	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Recupere la partie jour de la date formatee
	 * 
	 * @return le jour de la DateValue
	 */
	public String formatDay() {
		return getFormatter().format(date).substring(0, 8);
	}

	// Names FtpClient calls these members by.
	public String getName() { return getText(); }
	public void setName(String name) { setText(name); }
	public long getSize() { return getNumber(); }
	public String getPath() { return getLabel(); }
	public void setPath(String path) { setLabel(path); }
	public boolean isDirectory() { return isEnabled(); }
	public boolean isMarked() { return isFlagged(); }
	public String getDate() { return formatDate(); }
	public String getInfo() { return formatTime(); }
	public String getAttributes() { return formatDay(); }
	public String getAttributesText() { return describe(); }
}
