/*
 * Splits one listing entry into fields with the formats[1] pattern and builds a DateValue from
 * them. The first two fields form the date, the third is either the trueToken flag or a number,
 * and with no directory the rest of the entry becomes the text. Entries with fewer than four
 * fields give null. isSupported reports false, and parseEntry must not follow release, which drops
 * the date formatter.
 */
package fr.pcsoft.wdjava.ftp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TextRecordParser implements RecordParser {
    private static final int fieldCount = 4;
    private static final String trueToken = decode(toChars(""));
    private static final String[] formats = new String[]{decode(toChars("")), decode(toChars(""))};
    private SimpleDateFormat dateFormat;

    public TextRecordParser() {
        this.dateFormat = new SimpleDateFormat(formats[0], Locale.US);
    }

    @Override
    public DateValue parseEntry(String currentDir, String entry) {
        DateValue dateValue = new DateValue(currentDir);
        // split treats formats[1] as a regular expression, and trailing empty fields are dropped
        // before the length check.
        String[] subValueList = entry.split(formats[1]);
        int length = subValueList.length;

        // Example: an entry that splits into three fields returns null rather than a partly filled
        // DateValue.
        if (length < 4) {
            dateValue = null;
        } else {
            String last = "";

            try {
                // The first two fields are joined with one space before parsing, whatever
                // separated them in the entry; a parse failure leaves the date unset.
                dateValue.setDate(this.dateFormat.parse(subValueList[0] + " " + subValueList[1]));
            } catch (ParseException ex) {
                //ignore
            }

            if (subValueList[2].equalsIgnoreCase(trueToken)) {
                dateValue.setEnabled(true);
            } else {
                dateValue.setNumber(subValueList[2]);
            }

            // The text is set only when currentDir is null; otherwise this method does not set it.
            if (currentDir == null) {
                int startFileName = 0;
                boolean success = true;

                // The text is what follows the first three fields; empty if any of them is not found
                for (int i = 0; i < 3; i++) {
                    // Each search starts where the previous field ended, so fields with equal text
                    // match successive positions. For fields A, B and C the text is what follows
                    // C, trimmed, with inner separators kept.
                    int newStartFileName = entry.indexOf(subValueList[i], startFileName);
                    if (newStartFileName < 0) {
                        success = false;
                        break;
                    }
                    startFileName = newStartFileName + subValueList[i].length();
                }

                if (success) {
                    last = entry.substring(startFileName).trim();
                }
                dateValue.setText(last);
            }
        }
        return dateValue;
    }

    @Override
    public void release() {
        this.dateFormat = null;
    }

    private static String decode(char[] data) {
        int len = data.length;
        for (int i = 0; len > i; ++i) {
            byte key;
            switch (i % 5) {
                case 0:
                    key = 12;
                    break;
                case 1:
                    key = 17;
                    break;
                case 2:
                    key = 87;
                    break;
                case 3:
                    key = 93;
                    break;
                default:
                    key = 57;
            }
            data[i] = (char) (data[i] ^ key);
        }
        return (new String(data)).intern();
    }

    private static char[] toChars(String data) {
        char[] res = data.toCharArray();
        if (res.length < 2) {
            byte mask = 57;
            res[0] = (char) (mask ^ res[0]);
        }
        return res;
    }

    @Override
    public boolean isSupported() {
        return false;
    }
}
