/*
 * Rewrites typed text for the mask formatter. filter ignores the cursor and the text field, and
 * passes the text to CoreCodec.replaceChars along with two static strings. Those strings are built
 * once, at class load, by toDecodeChars and then decodeString.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.datetime.CoreCodec;
import fr.pcsoft.wdjava.ui.champs.TextField;

class FormatFilterOne implements InputFilter
{
	private static final String[] STRINGS = { decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")) };

	final MaskFormatter formatter;

	FormatFilterOne(MaskFormatter formatterParam)
	{
		formatter = formatterParam;
	}
	// Décodage des chaînes par un XOR cyclique
	private static String decodeString(char[] chars)
	{
		int len = chars.length;
		// Each char is XORed with one of five keys picked by its index mod 5, and the result is
		// interned; for example, index 7 gives 7 % 5 = 2, so key 44.
		for (int i = 0; len > i; i++)
		{
			char key;
			switch (i % 5)
			{
				case 0:
					key = 54;
					break;
				case 1:
					key = 94;
					break;
				case 2:
					key = 44;
					break;
				case 3:
					key = 58;
					break;
				default:
					key = 85;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}
	private static char[] toDecodeChars(String codeString)
	{
		char[] chars = codeString.toCharArray();
		// A one-char input also gets its first char XORed with 0x55 here, before the cyclic pass.
		if (chars.length < 2)
		{
			chars[0] = (char) (chars[0] ^ 0x55);
		}
		return chars;
	}

	@Override
	public String filter(String contents,int cursor,TextField editTextParam)
	{
		return CoreCodec.replaceChars(contents, STRINGS[0], STRINGS[1]);
	}
}
