package fr.pcsoft.wdjava.ui.font;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.datetime.CoreCodec;
import fr.pcsoft.wdjava.core.datetime.DeviceInfo;
import fr.pcsoft.wdjava.ui.utils.SystemVersionProvider;

public class CachedFont implements FontStyle
{
	private static final String[] strings = { unscramble(scrambledChars("")), 
			unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), 
			unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
			unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
					unscramble(scrambledChars("")), unscramble(scrambledChars("")), unscramble(scrambledChars("")),
					unscramble(scrambledChars("")), };

	private static CachedFont DEFAULT_FONT = null;

	private String name;

	private int size;

	private int style;
	
	public Typeface typeface;

	public CachedFont(String _sName, int _nStyle, int _nSize)
	{
		name = _sName;
		style = _nStyle;
		size = _nSize;
		int nAndroidStyle = Typeface.NORMAL;
		if(isBold())
		{
			nAndroidStyle=Typeface.BOLD;
		}
		if(isItalic())
		{
			nAndroidStyle|=Typeface.ITALIC;
		}
		
		// Si un nom est défini, on charge la police correspondante ...
		if (!CoreCodec.isEmpty(name))
		{
			// ... configuration du style de la police interne...
			typeface=loadTypeface(name,nAndroidStyle);
		}
		else
		{
			typeface=null;
		}
		if(typeface==null)
		{
			// ... sinon police système par défaut avec le style demandé
			typeface = Typeface.defaultFromStyle(nAndroidStyle);
		}
	}

	public static final Typeface loadTypeface(String _sFontName, int _nAndroidStyle)
	{
		// Certains noms de police sont remplacés par une famille système, selon la version du SDK
		String sFontName = null;
		final String sFontNameSearch = _sFontName.toLowerCase();
		if (sFontNameSearch.startsWith(strings[11]))
		{
			if(sFontNameSearch.startsWith(strings[12]))
			{
				sFontName=strings[3];	
			}
			else
				if(sFontNameSearch.startsWith(strings[13]))
				{
					sFontName=strings[14];	
				}
				else
				{
					sFontName=strings[8];
				}
		}
		if(sFontNameSearch.startsWith(strings[9]))
		{
			int nSDKVersion=DeviceInfo.getSdkVersion();
			if(nSDKVersion>=fr.pcsoft.wdjava.core.android.AndroidVersion.ICE_CREAM_SANDWICH.getNumero())
			{
				if(sFontNameSearch.startsWith(strings[7]))
				{
						if(nSDKVersion>=fr.pcsoft.wdjava.core.android.AndroidVersion.JELLY_BEAN.getNumero())
						{
							sFontName=strings[5];
						}
					}
					else
					{
						if(sFontNameSearch.startsWith(strings[10]))
						{
							if(nSDKVersion>=fr.pcsoft.wdjava.core.android.AndroidVersion.JELLY_BEAN.getNumero())
							{
								sFontName=strings[6];
							}
						}
						else
							if(sFontNameSearch.startsWith(strings[2]))
							{
								if(nSDKVersion>=fr.pcsoft.wdjava.core.android.AndroidVersion.JELLY_BEAN_MR1.getNumero())
								{
									sFontName=strings[4];		
							}
						}
						else
						{
							sFontName=strings[8];			
						}
					}
				}
			}			
		Typeface oTypeFace = null;
		if (!CoreCodec.isEmpty(sFontName))
		{
			oTypeFace = Typeface.create(sFontName, _nAndroidStyle);
		}
		if (oTypeFace != null)
		{
			return oTypeFace;
		}
		return fr.pcsoft.wdjava.core.ressources.WDResourceManager.loadTypeface(_sFontName, _nAndroidStyle);
	}

	public static CachedFont getDefault()
	{
		if(DEFAULT_FONT==null)
		{
			DEFAULT_FONT = new CachedFont("", NO_STYLE_FLAG,10);
		}
		return  DEFAULT_FONT;
	}

	private static String unscramble(char[] _acDatas)
	{
		final int nSize = _acDatas.length;
		int nValue;
		for (int nI = 0; nSize > nI; nI++)
		{
			switch (nI % 5)
			{
				case 0:
					nValue = 98;
					break;
				case 1:
					nValue = 103;
					break;
				case 2:
					nValue = 8;
					break;
				case 3:
					nValue = 63;
					break;
				default:
					nValue = 4;
					break;
			}
			_acDatas[nI] = (char) (_acDatas[nI] ^ nValue);
		}
		return new String(_acDatas).intern();
	}

	private static char[] scrambledChars(String _sDatas)
	{
		char[] acDatas = _sDatas.toCharArray();
		if (acDatas.length < 2)
		{
			acDatas[0] ^= 0x04;
		}
		return acDatas;
	}

	/**
	 * Calcule et retourne la longueur en pixels de la chaine de caractères spécifiée.<br>
	 * 
	 * @param _sText
	 *          Texte à afficher.<br>
	 * @param _oPaint
	 *          Objet permettant de stocker les paramètes de style du texte à mesurer.<br>
	 * @return Renvoie un entier indiquant la taille en pixels de la chaîne <br>
	 *         de caractères.<br>
	 * 
	 */
	public final int measureText(String _sText, Paint _oPaint)
	{
		if (_oPaint == null)
		{
			_oPaint = new Paint();
		}

		// applique le style courant sur le Paint
		applyToPaint(_oPaint);

		// mesure la chaine de caractères en prenant le paint en paramètre       
		return (int) Math.ceil(_oPaint.measureText(_sText));
	}

	/**
	 * Calcule et renvoie la longueur en pixels de la chaine de caractères spécifiée.<br>
	 * 
	 * @param _sText
	 *          texte à mesurer.<br>
	 * @param _oView
	 *          Vue.<br>
	 * @return Renvoie la longueur en pixels de la chaîne.<br>
	 * 
	 */
	public final int measureTextView(String _sText, View _oView)
	{
		return measureText(_sText,_oView instanceof TextView?((TextView)_oView).getPaint():null);
	}

	public CachedFont withSize(float _nSize)
	{
		if(_nSize!=size)
		{
			return FontFactory.getFont(name, _nSize, style);
		}
		return this;
	}
	public CachedFont withStyle(int _nStyle)
	{
		if(_nStyle!=style)
		{
			return FontFactory.getFont(name, size, _nStyle);
		}
		return this;
	}
	
	/**
	 * Permet d'appliquer le style à un données.<br>
	 * 
	 * @param _oPaint
	 *          Donnée à paramètrer <br>
	 * 
	 */
	public final void applyToPaint(Paint _oPaint)
	{
		_oPaint.setTypeface(typeface);
		
		// donne à "paint" un style de fonte + un drapeau de rendu des polices
		// (utilise le paint courant pour que les paramètres du dessin soient conservés)
		// 
		// style de police orthographiée par typeface
		final int nTypefaceStyle = typeface.getStyle();
		// style de police orthographiée par Android 
		final int nAndroidDesiredStyle = (isBold()?Typeface.BOLD:0) |(isItalic()?Typeface.ITALIC:0);
         
		// donne à fake la valeur de "fake styles", c'est-à-dire le style demandé mais non disponible
		// dans la typeface (0 si aucun style à simuler).
		final int nFake  = (nAndroidDesiredStyle & ~nTypefaceStyle);
         
		// applique les "fake styles" au "Paint".
		_oPaint.setFakeBoldText((nFake & Typeface.BOLD) != 0);
		_oPaint.setTextSkewX((nFake & Typeface.ITALIC) != 0 ? -0.25f : 0f);
		_oPaint.setUnderlineText(isUnderline());
		_oPaint.setStrikeThruText(isStrike());
		_oPaint.setTextSize(SystemVersionProvider.toPixelSize(getSize(), TypedValue.COMPLEX_UNIT_SP));
	}	
	
	/**
	 * Permet d'appliquer le style à un designer de RemoteView.<br>
	 * 
	 * @param _oRemoteView
	 *          Objet RemoteViews<br>
	 * @param _nIdDesigner
	 *          Identifiant associé au designer<br>
	 * 
	 */
	public final void applyToRemoteViews(RemoteViews _oRemoteView, int _nIdDesigner)
	{
		_oRemoteView.setFloat(_nIdDesigner,strings[0], getSize());
		int nFlag=0;
		if(isStrike())
		{
			nFlag|=Paint.STRIKE_THRU_TEXT_FLAG;
		}					
		if(isUnderline())
		{
			nFlag|=Paint.UNDERLINE_TEXT_FLAG;
		}
		_oRemoteView.setInt(_nIdDesigner,strings[1], nFlag);
	}

	/**
	 * Permet d'appliquer le style à un designer de TextView.<br>
	 * 
	 * @param _oTextView
	 *          Donnée à paramètrer <br>
	 * 
	 */
	public final void applyToTextView(TextView _oTextView)
	{
		_oTextView.setTypeface(getTypeface(),(isBold()?Typeface.BOLD:0) | (isItalic()?Typeface.ITALIC:0));
		_oTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, getSize());
		int nFlag=_oTextView.getPaintFlags();
		int nFlagCalcule = isStrike() ? (nFlag | Paint.STRIKE_THRU_TEXT_FLAG) : (nFlag & ~Paint.STRIKE_THRU_TEXT_FLAG);
		nFlagCalcule = isUnderline() ? (nFlagCalcule | Paint.UNDERLINE_TEXT_FLAG) : (nFlagCalcule & ~Paint.UNDERLINE_TEXT_FLAG);
		if (nFlag != nFlagCalcule)
		{
			_oTextView.setPaintFlags(nFlagCalcule);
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
		return (style&UNDERLINE_FLAG)==UNDERLINE_FLAG;
	}

	/**
	 * Indique si la police est mutablie ou non.
	 * 
	 * @return true si la police est mutable --- false sinon (police immutable implique optimisation par le biai du cache).
	 */
	@Override
	public final boolean isMutable()
	{
		return false;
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
		return (style&STRIKE_FLAG)==STRIKE_FLAG;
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
		return style;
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
		return (style&ITALIC_FLAG)==ITALIC_FLAG;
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
		return (style&BOLD_FLAG)==BOLD_FLAG;
	}

	/**
	 * Retourne un objet contenant la police interne utilisée<br>
	 * 
	 * @return Renvoie un objet contenant la police interne utilisée<br>
	 * 
	 */
	public final Typeface getTypeface()
	{
		return typeface;
	}
}
