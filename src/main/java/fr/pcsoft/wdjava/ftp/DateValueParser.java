/*
 * Turns one line of a listing into a DateValue: parseEntry splits it into columns and reads entry
 * type and access flags from the first column, then a number, a three-column date and finally the
 * name. isFlagged, which is also reachable as accepts, screens lines by their first character
 * before parsing. Each instance owns a US-locale date formatter, while the Calendar used to infer
 * the year is static and shared by all instances. release drops the formatter, so parseEntry can
 * only be used before it.
 */
package fr.pcsoft.wdjava.ftp;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class DateValueParser implements RecordParser {

	
    /**
     * The US locale keeps month-name parsing independent of the default locale.
     */
    private java.text.SimpleDateFormat dateValueFormatter;

    /**
     * Static state shared by every instance; each parseEntry call with a time column resets it to
     * the current time before using it.
     */
    private static java.util.Calendar calendar;

    /* -----------------------------------------------------------------------*/

    public DateValueParser() {
        dateValueFormatter = new java.text.SimpleDateFormat(strings[2], java.util.Locale.US);
    } // DateValueParser()

    /* -----------------------------------------------------------------------*/
    /**
     * Indique si la ligne commence par un caractere reconnu.
     *
     * @param line ligne a tester
     * @return vrai si le premier caractere est reconnu
     */
    public static boolean isFlagged(String line) {
        boolean verifiy = false;
        // Only the first character is tested: 'd', 'l', or one of prefixChars ('-' and 'p')
        // accepts the line.
        char carac = line.charAt(0);
        if (carac == dayFlag || carac == localFlag) {
            verifiy = true;
        } else {
            for (int i = 0; i < prefixChars.length; i++) {
                if (carac == prefixChars[i]) {
                    verifiy = true;
                    break;
                }
            }
        }
        return verifiy;
    }

    // Name FtpClient calls isFlagged by.
    public static boolean accepts(String line) {
        return isFlagged(line);
    }

	
	/**
	 * Runs before any instance exists and fills separator, strings and prefixChars, which the
	 * constructor and parseEntry read.
	 */
	static
	{
		
		separator = decode(toChars(""));
		java.lang.String[] st = new java.lang.String[3];
		st[2]=decode(toChars(""));
		st[0] = decode(toChars(""));
		st[1] = decode(toChars(""));
		strings = st;
		
		char[] ch = new char[2];
		ch[1]=112;
		ch[0]=45;
		prefixChars = ch;
		calendar=java.util.Calendar.getInstance();
	}

	/**
	 * Minimum column count; a line with fewer columns makes parseEntry return null.
	 */
	private static final int prefixLength = 8;


	/**
	 * A first column starting with 'd' marks the entry enabled.
	 */
	private static final char dayFlag = 100;  

	/**
	 * A first column starting with 'l' makes parseEntry cut the name at separator.
	 */
	private static final char localFlag = 108;  
	
	
	

	private static final java.lang.String separator;
	
	private static final java.lang.String[] strings;
	
	private static final char[] prefixChars;
	
	private static String decode(char[] chiffre)
	{
		final int tailleTab=chiffre.length;
		for(int x=0;tailleTab>x;x++)
		{
			int i=chiffre[x];
			switch(x%5)
			{
				case 0:
					i^=124;
					break;
				case 1:
					i^=1;
					break;
				case 2:
					i^=75;
					break;
				case 3:
					i^=25;
					break;
				default:
					i^=89;
					break;
			}
			chiffre[x]=(char)i;
		} // boucle sur la taille de la chaine.
		return new String(chiffre).intern();
	}


   private static char[] toChars(String line) {
        char[] carac = line.toCharArray();
        if (carac.length < 2) {
            carac[0] ^= 89;
        }
        return carac;
    } // toChars()

    @Override
    public DateValue parseEntry(String linePlexLocal, String filePlexLocal) {
        DateValue dv = new DateValue(linePlexLocal);
        // linePlexLocal seeds the text; the columns from filePlexLocal replace it only when
        // linePlexLocal is null.
        String[] valeurs = filePlexLocal.split(strings[1]);
        if (valeurs.length >= prefixLength) {
            int indice = 0;

            String firstPlexLocal = valeurs[indice];
            char premChar = firstPlexLocal.charAt(0);

            dv.setEnabled(premChar == dayFlag);

            boolean local = premChar == localFlag;
            // Flagged when the first column is longer than three characters, with 'r' second and
            // anything but 'w' third, so "dr-x..." is flagged and "drwx..." is not.
            if (firstPlexLocal.length() > 3 && (firstPlexLocal.charAt(2) != 'w' && firstPlexLocal.charAt(1) == 'r')) {
                dv.setFlagged(true);
            }

            // Le nombre se trouve apres une ou deux colonnes selon la ligne
            if (Character.isDigit(valeurs[++indice].charAt(0))) {
                indice++;
            }
            String nbr = valeurs[++indice];
            if (Character.isDigit(valeurs[indice + 1].charAt(0)) || !Character.isDigit(nbr.charAt(0))) {
                nbr = valeurs[++indice];
            }
            dv.setNumber(nbr);
            StringBuffer dateString = new StringBuffer(valeurs[++indice]);
            dateString.append('-').append(valeurs[++indice]).append('-');
            String time = valeurs[++indice];
            try {
                // Pas d'heure dans la valeur
                if (time.indexOf(':') < 0) {
                    dateString.append(time);
                    dateString.append(" ").append(strings[0]);
                    dv.setDate(dateValueFormatter.parse(dateString.toString()));
                } else {
                    DateValueParser.calendar.setTime(new Date());
                    dateString.append(DateValueParser.calendar.get(Calendar.YEAR));
                    dateString.append(" ").append(time);
                    Date d = dateValueFormatter.parse(dateString.toString());
                    // A date later than now belongs to the previous year, for example a December
                    // entry read in January.
                    if (d.after(DateValueParser.calendar.getTime())) {
                        DateValueParser.calendar.setTime(d);
                        DateValueParser.calendar.add(Calendar.YEAR, -1);
                        d = DateValueParser.calendar.getTime();
                    }
                    dv.setDate(d);
                }
            } catch (ParseException e) {
                // An unparsable date drops the whole entry.
                return null;
            }
            String nomPlexLocal = "";
            if (linePlexLocal == null) {
                // The remaining columns are rejoined with single spaces to form the name; an empty
                // result leaves the text as it was.
                int debut = indice + 1;
                for (indice = debut; indice < valeurs.length; indice++) {
                    if (indice > debut) {
                        nomPlexLocal += " ";
                    }
                    nomPlexLocal += valeurs[indice];
                }
                if (nomPlexLocal.length() > 0) {
                    if (local) {
                        // Enleve ce qui suit le separateur
                        int index = nomPlexLocal.indexOf(separator);
                        if (index >= 0) {
                            nomPlexLocal = nomPlexLocal.substring(0, index);
                        }
                    }
                    dv.setText(nomPlexLocal);
                }
            }
        } else {
            return null;
        }
        return dv;
    } // parseEntry()

    @Override
    public void release() {
        // parseEntry uses the formatter, so it cannot run after this call.
        this.dateValueFormatter = null;
    } // release()

    @Override
    public boolean isSupported() {
        // Reports support unconditionally.
        return true;
    } // isSupported()

} // DateValueParser
