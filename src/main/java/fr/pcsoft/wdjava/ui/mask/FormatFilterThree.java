/*
 * Rewrites typed text for the mask formatter. filter ignores the cursor and the text field, and
 * passes the text to CoreCodec.replaceChars with two static strings built once at class load,
 * giving the second string before the first.
 */
package fr.pcsoft.wdjava.ui.mask;

import fr.pcsoft.wdjava.core.datetime.CoreCodec;
import fr.pcsoft.wdjava.ui.champs.TextField;

class FormatFilterThree implements InputFilter
{
	private static final String[] STRINGS = { decodeString(toDecodeChars("")),
			decodeString(toDecodeChars("")) };

	final MaskFormatter formatter;
	
	FormatFilterThree(MaskFormatter formatterParam)
	{
		formatter = formatterParam;
	}
	// Décodage des chaînes par un XOR cyclique
	private static String decodeString(char[] chars)
	{
		int len = chars.length;
		// Each char is XORed with one of five keys picked by its index mod 5, and the result is
		// interned; for example, index 7 gives 7 % 5 = 2, so key 74.
		for (int i = 0; len > i; i++)
		{
			char key;
			switch (i % 5)
			{
				case 0:
					key = 31;
					break;
				case 1:
					key = 49;
					break;
				case 2:
					key = 74;
					break;
				case 3:
					key = 76;
					break;
				default:
					key = 47;
					break;
			}
			chars[i] = (char) (key ^ chars[i]);
		}
		return new String(chars).intern();
	}
	private static char[] toDecodeChars(String codeString)
	{
		char[] chars = codeString.toCharArray();
		// A one-char input also gets its first char XORed with 0x2f here, before the cyclic pass.
		if (chars.length < 2)
		{
			chars[0] = (char) (chars[0] ^ 0x2f);
		}
		return chars;
	}
	

	@Override
	public String filter(String contents,int cursor,TextField editTextParam)
	{
		return CoreCodec.replaceChars(contents, STRINGS[1], STRINGS[0]);
	}

}
