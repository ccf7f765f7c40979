package fr.pcsoft.wdjava.print.font;

import fr.pcsoft.wdjava.core.datetime.CoreCodec;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import java.util.LinkedList;
import java.util.List;
import java.util.StringTokenizer;

public class FormattedText implements FontStyle
{
	// Chaînes chiffrées, déchiffrées au chargement de la classe
	private final static String[] STRINGS = {decode(toChars("")), decode(toChars(""))};
	// Bits de style : 1 gras, 2 italique, 4 souligné, 8 barré
	protected int styleFlags=0;
	protected int fontSize=12;
	private FontMetrics font;
	private double lineSpacing=0;
	private final static int UNITS_PER_EM = 1000;
	
	FormattedText(FontMetrics font)
	{
		this.font = font;
		if (this.font instanceof StandardFont)
		{
			switch(((StandardFont)this.font).getFontName())
			{
			case HELVETICA_BOLD:
			case COURIER_BOLD:
			case TIMES_BOLD:
				this.styleFlags|=1;
				break;
			case HELVETICA_BOLD_OBLIQUE:
			case COURIER_BOLD_OBLIQUE:
			case TIMES_BOLD_ITALIC:
				this.styleFlags|=1;
				this.styleFlags|=2;
				break;
			case HELVETICA_OBLIQUE:
			case COURIER_OBLIQUE:
			case TIMES_ITALIC:
				this.styleFlags|=2;
				break;
			default:
				break;
			}
		}
	}
	
	FormattedText(String fontName,float fontSize,boolean bold,boolean italic,boolean underline, boolean strike, int lineSpacing)
	{
		this(StandardFont.findFont(fontName,bold,italic,FontName.HELVETICA));
		if (underline)
			this.styleFlags|=4;
		if (strike)
			this.styleFlags|=8;
		this.fontSize=(int)fontSize;
		this.lineSpacing=lineSpacing;
	}
	
	private static String decode(char[] chars)
	{
		int length = chars.length;
		for (int i = 0; length > i; i++)
		{
			char c = chars[i];
			int key;
			switch (i % 5)
			{
			case 0:
				key = 34;
				break;
			case 1:
				key = 19;
				break;
			case 2:
				key = 19;
				break;
			case 3:
				key = 125;
				break;
			default:
				key = 87;
				break;
			}
			chars[i] = (char) (key ^ c);
		}
		return new String(chars).intern();
	}
	
	private static char[] toChars(String s)
	{
		char[] chars = s.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x57;
		return chars;
	}
	
	public List<String> wrapText(String text, double width)
	{
		List<String> lines = new LinkedList<String>();
		if (!CoreCodec.isEmpty(text))
		{
			double lineLen=0;
			double textLen=0;
			StringBuilder line=new StringBuilder((int)Math.min(width/measureText(" "), text.length())); // Prévoir la taille approximative pour ne pas avoir à faire de réallocation
			String word;
			StringTokenizer st=new StringTokenizer(text,STRINGS[1],true);
			boolean newLine=true;
			while (st.hasMoreTokens())
			{
				word = st.nextToken();
				if (word.length()==1 && word.charAt(0)=='\n')
				{
					lines.add(this.trimLeadingSpace(line.toString(),newLine));
					line.setLength(0);
					textLen=0;
					newLine=true;
				}
				else
				{
					lineLen = this.measureText(word); // Longueur du mot (en unité de l'objet PDF)
					if (textLen+lineLen<=width)
					{
						// Le mot entier rentre : on l'ajoute au buffer de la ligne
						line.append(word);
						textLen+=lineLen;
					}
					else if (lineLen>width)
					{
						// Le mot est trop long pour tenir tout entier dans une ligne
						if (line.length()>0)
						{
							lines.add(this.trimLeadingSpace(line.toString(),newLine));
							newLine=false; // la prochaine ligne n'est plus une nouvelle ligne
							line.setLength(0);
							textLen=0;
						}
						// Calcul de longueur caractère par caractère (nécessaire si on veut pouvoir couper en milieu de mot)
						double charAdvance;
						char c;
						for (int i=0,imax=word.length();i<imax;i++)
						{
							c= word.charAt(i);
							charAdvance = this.measureText(String.valueOf(c));
							if (textLen+charAdvance<=width)
							{
								// Le caractère rentre dans la ligne : on l'ajoute au buffer de la ligne
								line.append(c);
								textLen+=charAdvance;
							}
							else
							{
								// Sinon, on ajoute la ligne à la liste, et on commence une nouvelle avec le caractère courant
								lines.add(this.trimLeadingSpace(line.toString(),newLine));
								newLine=false; // la prochaine ligne n'est plus une nouvelle ligne
								line.setLength(0);
								line.append(c);
								textLen=charAdvance;
							}
						}
					}
					else
					{
						// Le mot ne rentre pas, mais n'est pas trop long : on commence une nouvelle ligne, et on ajoute le mot au buffer 
						if (line.length()>0)
						{
							lines.add(this.trimLeadingSpace(line.toString(),newLine));
							newLine=false; // la prochaine ligne n'est plus une nouvelle ligne
							line.setLength(0);
						}
						line.append(word);
						textLen=lineLen;
					}
				}
			}
			if (line.length()>0)
				lines.add(this.trimLeadingSpace(line.toString(),newLine));
		}
		return lines;
	}
	
	private final String trimLeadingSpace(String line,boolean newline)
	{
		if (!newline && line.length()>0 && line.charAt(0)==' ')
			line=line.substring(1);
		return line;
	}
	
	public double measureText(String text)
	{
		double dbLen=0;
		if (!CoreCodec.isEmpty(text))
		{
			final boolean yAuMoinsUnFont = this.hasExtendedFont();
			char c;
			for (int i=0,imax=text.length();i<imax;i++)
			{
				c= text.charAt(i);
				if (yAuMoinsUnFont)
					dbLen += this.font.getCharWidth(c);
			}
			dbLen= dbLen*((float)this.fontSize)/UNITS_PER_EM;
		}
		return dbLen;
	}
	
	private final boolean hasExtendedFont()
	{
		return (this.font instanceof StandardFont);
	}
	
	public final void setFontSize(float fontSize)
	{
		this.fontSize = (int)fontSize;
	}
	
	public final void setStyle(int style)
	{
		if (this.styleFlags != style)
		{
			if (this.font instanceof StandardFont)
				this.font = StandardFont.findFont(this.getName(), (1 & style) == 1, (2 & style) == 2, null);
			this.styleFlags=style;
		}
	}
	
	@Override
	public boolean isUnderline()
	{
		return (this.styleFlags & 4) == 4;
	}
	
	public void onInvalidate()
	{
	}
	
	@Override
	public boolean isMutable()
	{
		return false;
	}
	
	@Override
	public boolean isStrike()
	{
		return (this.styleFlags & 8) == 8;
	}
	
	public final double getHeight()
	{
		return font.underlineThickness*this.fontSize/1000.0F;
	}
	
	public final double getRightBearing()
	{
		return this.getAdvanceWidth()-this.getAscent();
	}
	
	public final double getAdvanceWidth()
	{
		return font.getTop()*((float)this.fontSize)/UNITS_PER_EM;
	}
	
	public final double getBaseline()
	{
		return font.underlinePosition*this.fontSize/-1000.0F + this.getHeight()/2.0;
	}
	
	public final double getAscent()
	{
		return font.getBottom()*((float)this.fontSize)/UNITS_PER_EM;
	}
	
	public final double getLineSpacing()
	{
		return this.lineSpacing;
	}
	
	@Override
	public final int getStyleFlags()
	{
		return this.styleFlags;
	}
	
	@Override
	public String getName()
	{
		return font.getName2();
	}
	
	@Override
	public int getSize()
	{
		return this.fontSize;
	}
	
	@Override
	public boolean isItalic()
	{
		return (this.styleFlags & 2)==2;
	} 
	
	@Override
	public boolean isBold()
	{
		return (this.styleFlags & 1)==1;
	} 
	
	@Override
	public boolean equals(Object obj)
	{
	  return (obj==null || !(obj instanceof FormattedText))?false:this.getName().equalsIgnoreCase(((FormattedText)obj).getName());
	}
	
	@Override
	public int hashCode()
	{
	  return (this.getName().toLowerCase()).hashCode();
	}
	
	public FontMetrics getFont()
	{
		return this.font;
	}
	
	public String getFontName()
	{
		return this.font.getName2();
	}
	
	@Override
	public String toString()
	{
		return STRINGS[0] + this.getName() + "";
	}
}
