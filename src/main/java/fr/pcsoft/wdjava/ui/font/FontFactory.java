package fr.pcsoft.wdjava.ui.font;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.Champ;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

public class FontFactory
{

	public static final HashMap<Integer, WeakReference<CachedFont>> FONT_CACHE = new HashMap<Integer, WeakReference<CachedFont>>(10);

	/**
	 * Permet d'adapter la ptsFont.size suivant l'unité du champ en cours de création-<br>
	 * <br>
	 * 
	 * @param _iSize
	 *          Taille en points<br>
	 * @param _oWDChamp
	 *          Champ en cours de création<br>
	 * @return Taille en points adaptée pour l'unité du champ<br>
	 * 
	 */
	public static final float toPixels(int _iSize, Champ _oWDChamp)
	{
		final float SIZE = Math.round(_iSize * 1.33333333f);

		if ((_oWDChamp != null && _oWDChamp.getDisplayUnitWL() == 1) || (_oWDChamp == null && !WDProjet.getInstance().isUniteAffichageLogique()))
		{
			// Selon l'unité d'affichage du champ (ou du projet si aucun champ n'est fourni),
			// la taille est doublée
			return SIZE * 2f;
		}

		return SIZE;
	}

	/**
	 * Converti une taille de FontStyle en taille en point en fonction de l'unité du champ passé en paramètre.<br>
	 * 
	 * @param _nSize
	 *          Taille en pixels.<br>
	 * @param _oWDChamp
	 *          Champ en cours de création<br>
	 * @return Taille en points adaptée pour l'unité du champ<br>
	 * 
	 */
	public static final int toPoints(float _nSize, Champ _oWDChamp)
	{
		final float SIZE = Math.round((_nSize * 0.75f));

		if ((_oWDChamp != null && _oWDChamp.getDisplayUnitWL() == 1) || (_oWDChamp == null && !WDProjet.getInstance().isUniteAffichageLogique()))
		{
			// Selon l'unité d'affichage du champ (ou du projet si aucun champ n'est fourni),
			// la taille est divisée par 2

			return (int) (SIZE / 2f);
		}

		return (int) SIZE;
	}

	/**
	 * Retourne une police dont le style est mutable ou immutable en fonction des paramètres par défaut spécifiés.<br>
	 * <br>
	 * 
	 * @param _sName
	 *          Nom de la police<br>
	 * @param _nSize
	 *          Taille de la police<br>
	 * @param _nStyle
	 *          Style de la police<br>
	 * @param _liParametesDefaut
	 *          Flags des propriétés positionnées du style<br>
	 * @return style de la police<br>
	 * 
	 */
	public static final FontStyle createStyle(String _sName, float _nSize, int _nStyle, int _liParametesDefaut)
	{
		if(_liParametesDefaut==FontStyle.NO_STYLE_FLAG)
		{
			return null;
		}
		if(_liParametesDefaut==63)
		{
			return getFont(_sName, _nSize, _nStyle);
		}
		return new MutableFontStyle(_sName, _nSize,(_nStyle&FontStyle.BOLD_FLAG)>0,(_nStyle&FontStyle.ITALIC_FLAG)>0,(_nStyle&FontStyle.UNDERLINE_FLAG)>0,(_nStyle&FontStyle.STRIKE_FLAG)>0, _liParametesDefaut);
	}

	/**
	 * Retourne une police optimisée le cas échéant (par le biai du cache de polices)<br>
	 * <br>
	 * 
	 * @param _sName
	 *          Nom de la police<br>
	 * @param _nSize
	 *          Taille de la police<br>
	 * @param _nStyle
	 *          Style de la police<br>
	 * @return Police optimisée le cas échéant<br>
	 * 
	 */
	public static final CachedFont getFont(String _sName, float _nSize, int _nStyle)
	{
		return FontFactory.getCachedFont(_sName,Math.round(_nSize),_nStyle);
	}

	/**
	 * Retourne une police optimisée le cas échéant (par le biai du cache de polices)<br>
	 * <br>
	 * 
	 * @param _sName
	 *          Nom de la police<br>
	 * @param _nSize
	 *          Taille de la police<br>
	 * @param _nStyle
	 *          Style de la police<br>
	 * @return Police optimisée le cas échéant<br>
	 * 
	 */
	private static final CachedFont getCachedFont(String _sName, int _nSize, int _nStyle)
	{
		final int DESCRIPTOR = _sName.hashCode()^(_nSize<<8)^_nStyle;
		WeakReference<CachedFont> oCachedFont = FONT_CACHE.get(DESCRIPTOR);
		CachedFont oFont;
		if (oCachedFont != null)
		{
			oFont = oCachedFont.get();
			if (oFont != null)
			{
				return oFont;
			}
		}

		// On créé la police ...
		oFont = new CachedFont(_sName, _nStyle, _nSize);

		// ... on la stocke dans le cache ...
		FONT_CACHE.put(DESCRIPTOR, new WeakReference<CachedFont>(oFont));

		if (FONT_CACHE.size() % 5 == 0)
		{
			// ... on nettoie le cache le cas échéant ...
			Iterator<Integer> iter = FONT_CACHE.keySet().iterator();
			int nKey;
			while (iter.hasNext())
			{
				nKey = iter.next();
				oCachedFont = FONT_CACHE.get(nKey);
				if (oCachedFont.get() == null)
				{
					iter.remove();
				}
			}
		}

		// ... et on retourne la police créée
		return oFont;
	}

}
