package fr.pcsoft.wdjava.ui.mask;

import java.util.Arrays;

public class MaskedText
{
	private final char maskChars[] = new char[] { '#', 'U' };
	private String mask;
	private String text;
	private int position;
	private final char placeholder = '\'';

	public MaskedText()
	{
		mask = ""; //$NON-NLS-1$
		text = ""; //$NON-NLS-1$
		position = 0;
	}
	private char filterChar(char caractere,char mx)
	{
		// Si le masque n'est pas un caractère de controle, alors peu importe le
		// caractère, sinon il faut check ce dernier
		char tmp = caractere;
		boolean ok = true;
		switch (mx)
		{
			case '#' : // Numérique
				if (!Character.isDigit(caractere))
				{
					ok = false;
				}
				break;
			case 'U' : // Alpha
				if (Character.isLetter(caractere))
				{
					tmp = Character.toUpperCase(caractere);
				}
				else
				{
					ok = false;
				}
				break;
		}

		if (!ok)
		{
			tmp = (char) 0x4; // caractère signalant un refus
		}
		return tmp;
	}
	public String getText()
	{
		return text;
	}
	public void fillMaskFrom(int from,int maxLen,String textPart)
	{
		int jparam = 0;
		int len = mask.length();
		int t = textPart.length();
		StringBuffer tmpBuff = new StringBuffer(text);
		for (int i = 0,j = 0; i < len; i++)
		{
			char mx = mask.charAt(i);
			if (Arrays.binarySearch(maskChars,mx) > -1)
			{
				// C'est un caractère de controle
				if (i >= from)
				{
					if (t > j)
					{
						// On test le caractère impose
						char tmp = filterChar(textPart.charAt(j),mx);
						if (tmp != (char) 0x4)
						{
							tmpBuff.setCharAt(i - jparam,tmp);
							// puis on avance dans le texte
							j++;
						}
						else
						{
							return; // ne sert à rien d'aller plus loin
						}
					}
					else if (j >= maxLen)
					{
						break;
					}
					else
					{
						// c'est qu'on est entrain de nettoyer le masque
						tmpBuff.setCharAt(i - jparam,'_');
						j++;
					}
				}
			}
			else
			// Sinon, il s'agit d'un caractère d'échappement ou d'un caractère littéral
			{
				if (mx == placeholder)
				{
					jparam++;
					i++;
				}
				else if (i < from || j >= t)
				{
					continue;
				}
				else if (Character.isDigit(textPart.charAt(j)) == false)
				{
					char currentChar = textPart.charAt(j);
					switch(currentChar)
					{
						case 'M':
						case 'P':
						case 'A':
						{
							// Si le masque contient la lettre U à partir d'ici, on laisse passer
							// les caractères M, P et A
							if(mask.indexOf('U')>=i)
							{
								continue;
							}
						}
					}
					j++;
				}
			}
		}
		// Si on est pas allé jusqu'à la fin du masque du champ
		position = Math.min(len, t + from);
		text = tmpBuff.toString();
	}
	public void fillMask(String textPart)
	{
		fillMaskFrom(0,text.length(),textPart);
	}
	public void clear()
	{
		mask = null;
		text = null;
	}
	public void setMask(String chaine)
	{
		// Le masque de saisie est donc un mixte entre les chars spéciaux d'échappement ('), les
		// chars réels, les caractères de controle
		mask = chaine;

		int len = chaine.length();
		StringBuffer tmp = new StringBuffer(chaine.length());

		for (int i = 0; i < len; i++)
		{
			char car = chaine.charAt(i);

			if (Arrays.binarySearch(maskChars,car) > -1)
			{
				// C'est donc un caractère de controle
				tmp.append('_');
			}
			else
			// On a donc un caractère ne ponctuation
			{
				if (car == placeholder)
				{
					i++;
					if (i < len)
					{
						tmp.append(chaine.charAt(i));
					}
				}
				else
				{
					tmp.append(car);
				}
			}

		}
		// La chaine modifiable est donc préparée :-)
		text = tmp.toString();
	}
	public int getPosition()
	{
		return position;
	}

}
