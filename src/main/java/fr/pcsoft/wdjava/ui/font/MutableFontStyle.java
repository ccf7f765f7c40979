package fr.pcsoft.wdjava.ui.font;

import fr.pcsoft.wdjava.core.BitFlags;
import fr.pcsoft.wdjava.ui.style.StyleNode;

public class MutableFontStyle implements FontStyle
{
	private static final int BOLD_BIT = 0;
	private static final int ITALIC_BIT = 1;
	private static final int UNDERLINE_BIT = 2;
	private static final int STRIKE_BIT = 3;

	private String name = "";

	private int size = 0;

	private int styleBits = 0b0000;

	// Propriétés définies explicitement : 1 nom, 2 gras, 4 italique, 8 souligné, 16 barré, 32 taille
	private int setFlags = 0b000000;

	public MutableFontStyle(String name, double size, boolean iBold, boolean iItalic, boolean iUnderlined, boolean iCrossedOut, int liParametesDefaut)
	{
		this.name = name;
		this.size = (int) size;
		this.styleBits = BitFlags.setBit(this.styleBits, BOLD_BIT, iBold);
		this.styleBits = BitFlags.setBit(this.styleBits, ITALIC_BIT, iItalic);
		this.styleBits = BitFlags.setBit(this.styleBits, UNDERLINE_BIT, iUnderlined);
		this.styleBits = BitFlags.setBit(this.styleBits, STRIKE_BIT, iCrossedOut);
		setFlags = liParametesDefaut;
	}

	/**
	 * Dérive une police à partir des informations spécifiée par l'objet courrant et le compare aux autres style défini afin de<br>
	 * former le style final de la police à utiliser.<br>
	 * 
	 * @param _oaStyle
	 *          Ensemble des styles des noeuds supérieurs<br>
	 * @return Retourne la police dérivée<br>
	 * 
	 */
	public CachedFont deriveFont(StyleNode _oaStyle)
	{
		if(setFlags!=63)
		{
			String sName = this.name;
			float nSize = this.size;
			int nStyle = this.styleBits;

			int liParametesDefaut = setFlags;
			StyleNode oParent = _oaStyle.getParent();
			FontStyle oAutreFont;
			while (liParametesDefaut != 63)
			{
				oAutreFont = (FontStyle) (oParent != null ? oParent.getValue(4, false) : CachedFont.getDefault());
				if (oAutreFont != null)
				{
					if (!oAutreFont.isMutable())
					{
						if(liParametesDefaut==0)
						{
							// Si l'objet de la famille n'est pas mutable et que le style courant ne possède
							// que des self ou rien, on peut directement renvoyer l'objet de la famille
							// puisqu'il sera de façon certaine le style définitif utiliser
							return (CachedFont)oAutreFont;
						}
						if (!BitFlags.isFlagSet(liParametesDefaut, 2))
						{
							nStyle = BitFlags.setBit(nStyle, BOLD_BIT, oAutreFont.isBold());
						}
						if (!BitFlags.isFlagSet(liParametesDefaut, 4))
						{
							nStyle = BitFlags.setBit(nStyle, ITALIC_BIT, oAutreFont.isItalic());
						}
						if (!BitFlags.isFlagSet(liParametesDefaut, 8))
						{
							nStyle = BitFlags.setBit(nStyle, UNDERLINE_BIT, oAutreFont.isUnderline());
						}
						if (!BitFlags.isFlagSet(liParametesDefaut, 16))
						{
							nStyle = BitFlags.setBit(nStyle, STRIKE_BIT, oAutreFont.isStrike());
						}
						
						if (!BitFlags.isFlagSet(liParametesDefaut, 1))
						{
							sName = oAutreFont.getName();
						}
						if (!BitFlags.isFlagSet(liParametesDefaut, 32))
						{
							nSize = oAutreFont.getSize();
						}
						return FontFactory.getFont(sName, nSize, nStyle);
					}
					if ((!BitFlags.isFlagSet(liParametesDefaut, 1))&&(((MutableFontStyle)oAutreFont).isNameSet()))
					{
						sName = ((MutableFontStyle)oAutreFont).getName();
						liParametesDefaut += 1;
					}
					if ((!BitFlags.isFlagSet(liParametesDefaut, 32))&&(((MutableFontStyle)oAutreFont).isSizeSet()))
					{
						nSize = ((MutableFontStyle)oAutreFont).getSize();
						liParametesDefaut += 32;
					}
					if ((!BitFlags.isFlagSet(liParametesDefaut, 2))&&(((MutableFontStyle)oAutreFont).isBoldSet()))
					{
						nStyle = BitFlags.setBit(nStyle, BOLD_BIT, ((MutableFontStyle)oAutreFont).isBold());
						liParametesDefaut += 2;
					}
					if ((!BitFlags.isFlagSet(liParametesDefaut, 4))&&(((MutableFontStyle)oAutreFont).isItalicSet()))
					{
						nStyle = BitFlags.setBit(nStyle, ITALIC_BIT, ((MutableFontStyle)oAutreFont).isItalic());
						liParametesDefaut += 4;
					}
					if ((!BitFlags.isFlagSet(liParametesDefaut, 8))&&(((MutableFontStyle)oAutreFont).isUnderlineSet()))
					{
						nStyle = BitFlags.setBit(nStyle, UNDERLINE_BIT, ((MutableFontStyle)oAutreFont).isUnderline());
						liParametesDefaut += 8;
					}
					if ((!BitFlags.isFlagSet(liParametesDefaut, 16))&&(((MutableFontStyle)oAutreFont).isStrikeSet()))
					{
						nStyle = BitFlags.setBit(nStyle, STRIKE_BIT, ((MutableFontStyle)oAutreFont).isStrike());
						liParametesDefaut += 16;
					}
					if(liParametesDefaut==63)
					{
						return FontFactory.getFont(sName,nSize,nStyle);
					}
				}
				oParent = oParent.getParent();
			}
			return FontFactory.getFont(getName(),getSize(),getStyleFlags());
		}
		return FontFactory.getFont(getName(),getSize(),getStyleFlags());
	}

	/**
	 * Modifie la valeur de la propriété size<br>
	 * 
	 * @param _nSize
	 *          Nouvelle valeur de la propriété size<br>
	 * 
	 */
	public final void setSize(float _nSize)
	{
		size= (int)_nSize;
		if(!isSizeSet())
		{
			setFlags+=32;
		}
	}

	/**
	 * Modifie la valeur de la propriété name<br>
	 * 
	 * @param _sName
	 *          Nouvelle valeur de la propriété name<br>
	 * 
	 */
	public final void setName(String _sName)
	{
		name = _sName;
		if(!isNameSet())
		{
			setFlags+=1;
		}
	}

	/**
	 * Modifie la valeur de la propriété italic<br>
	 * 
	 * @param _bItalic
	 *          Nouvelle valeur de la propriété italic<br>
	 * 
	 */
	public final void setItalic(boolean _bItalic)
	{
		styleBits = BitFlags.setBit(styleBits, ITALIC_BIT, _bItalic);
		if(!isItalicSet())
		{
			setFlags+=4;
		}
	}

	/**
	 * Indique si la police est souligné<br>
	 * 
	 * @return true si la police est souligné --- false sinon.
	 * 
	 */
	@Override
	public final boolean isUnderline()
	{
		return BitFlags.isBitSet(styleBits, UNDERLINE_BIT);
	}

	/**
	 * Modifie la valeur de la propriété underline<br>
	 * 
	 * @param _bUnderline
	 *          Nouvelle valeur de la propriété underline<br>
	 * 
	 */
	public final void setUnderline(boolean _bUnderline)
	{
		styleBits = BitFlags.setBit(styleBits, UNDERLINE_BIT, _bUnderline);
		if(!isUnderlineSet())
		{
			setFlags+=8;
		}
	}

	/**
	 * Modifie la valeur de la propriété strike<br>
	 * 
	 * @param _bStrike
	 *          Nouvelle valeur de la propriété strike<br>
	 * 
	 */
	public final void setStrike(boolean _bStrike)
	{
		styleBits = BitFlags.setBit(styleBits, STRIKE_BIT, _bStrike);
		if(!isStrikeSet())
		{
			setFlags+=16;
		}
	}

	/**
	 * Indique si la police est mutable ou non.
	 * 
	 * @return Indique toujours true dans le cadre de l'interface FontStyle.
	 */
	@Override
	public boolean isMutable()
	{
		return true;
	}

	/**
	 * Modifie la valeur de la propriété bold<br>
	 * 
	 * @param _bBold
	 *          Nouvelle valeur de la propriété bold<br>
	 * 
	 */
	public final void setBold(boolean _bBold)
	{
		styleBits = BitFlags.setBit(styleBits, BOLD_BIT, _bBold);
		if(!isBoldSet())
		{
			setFlags+=2;
		}
	}

	/**
	 * Indique si la police est barré<br>
	 * 
	 * @return true si la police est barré --- false sinon.
	 * 
	 */
	@Override
	public final boolean isStrike()
	{
		return BitFlags.isBitSet(styleBits, STRIKE_BIT);
	}

	/**
	 * Retourne les valeurs binaires qui défini le style de la police.<br>
	 * L'utilisation du csh de valeurs de {@link FontStyle} doit être utilisé. <br>
	 * 
	 * @return Renvoie un entier contenant les valeurs binaires qui défini le style de la police.<br>
	 * 
	 */
	@Override
	public final int getStyleFlags()
	{
		int nStyleFlags = FontStyle.NO_STYLE_FLAG;
		if (isBold())
		{
			nStyleFlags += FontStyle.BOLD_FLAG;
		}
		if (isItalic())
		{
			nStyleFlags += FontStyle.ITALIC_FLAG;
		}
		if (isUnderline())
		{
			nStyleFlags += FontStyle.UNDERLINE_FLAG;
		}
		if (isStrike())
		{
			nStyleFlags += FontStyle.STRIKE_FLAG;
		}
		return nStyleFlags;
	}

	/**
	 * Indique si la police est en italique<br>
	 * 
	 * @return true si la police est en italique --- false sinon.
	 * 
	 */
	@Override
	public final boolean isItalic()
	{
		return BitFlags.isBitSet(styleBits, ITALIC_BIT);
	}

	/**
	 * Retourne la valeur de la propriété name<br>
	 * 
	 * @return Renvoie un objet String contenant la valeur de la propriété name<br>
	 * 
	 */
	@Override
	public final String getName()
	{
		return name;
	}

	/**
	 * Retourne la valeur de la propriété size<br>
	 * 
	 * @return Renvoie un entier contenant la valeur de la propriété size<br>
	 * 
	 */
	@Override
	public final int getSize()
	{
		return size;
	}

	/**
	 * Indique si la police est en gras<br>
	 * 
	 * @return true si la police est en gras --- false sinon.
	 * 
	 */
	@Override
	public final boolean isBold()
	{
		return BitFlags.isBitSet(styleBits, BOLD_BIT);
	}

	/**
	 * Défini si la police comporte un nom explicite.
	 * 
	 * @return true si un nom explicite est défini --- false si le nom est hérité de la hiérarchie.
	 */
	public final boolean isNameSet()
	{
		return BitFlags.isFlagSet(setFlags, 1);
	}

	/**
	 * Défini si la police comporte une propriété strike explicite.
	 * 
	 * @return true si strike explicite est défini --- false si strike est hérité de la hiérarchie.
	 */
	public final boolean isStrikeSet()
	{
		return BitFlags.isFlagSet(setFlags, 16);
	}

	/**
	 * Défini si la police comporte une propriété bold explicite.
	 * 
	 * @return true si bold explicite est défini --- false si bold est hérité de la hiérarchie.
	 */
	public final boolean isBoldSet()
	{
		return BitFlags.isFlagSet(setFlags, 2);
	}

	/**
	 * Défini si la police comporte une propriété size explicite.
	 * 
	 * @return true si size explicite est défini --- false si size est hérité de la hiérarchie.
	 */
	public final boolean isSizeSet()
	{
		return BitFlags.isFlagSet(setFlags, 32);
	}

	/**
	 * Défini si la police comporte une propriété italic explicite.
	 * 
	 * @return true si italic explicite est défini --- false si italic est hérité de la hiérarchie.
	 */
	public final boolean isItalicSet()
	{
		return BitFlags.isFlagSet(setFlags, 4);
	}

	/**
	 * Défini si la police comporte une propriété underline explicite.
	 * 
	 * @return true si underline explicite est défini --- false si underline est hérité de la hiérarchie.
	 */
	public final boolean isUnderlineSet()
	{
		return BitFlags.isFlagSet(setFlags, 8);
	}

}
