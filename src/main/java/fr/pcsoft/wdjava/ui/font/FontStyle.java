package fr.pcsoft.wdjava.ui.font;

public interface FontStyle
{
	public static final int NO_STYLE_FLAG = 0b0;
	public static final int BOLD_FLAG = 0b1;
	public static final int ITALIC_FLAG = 0b10;
	public static final int UNDERLINE_FLAG = 0b100;
	public static final int STRIKE_FLAG = 0b1000;

	/**
	 * Indique si la police est en gras<br>
	 * 
	 * @return true si la police est en gras --- false sinon.
	 * 
	 */
	public abstract boolean isBold();

	/**
	 * Indique si la police est en italique<br>
	 * 
	 * @return true si la police est en italique --- false sinon.
	 * 
	 */
	public abstract boolean isItalic();

	/**
	 * Indique si la police est souligné<br>
	 * 
	 * @return true si la police est souligné --- false sinon.
	 * 
	 */
	public abstract boolean isUnderline();

	/**
	 * Indique si la police est barré<br>
	 * 
	 * @return true si la police est barré --- false sinon.
	 * 
	 */
	public abstract boolean isStrike();

	/**
	 * Retourne les valeurs binaires qui défini le style de la police.<br>
	 * L'utilisation du csh de valeurs de {@link FontStyle} doit être utilisé. <br>
	 * 
	 * @return Renvoie un entier contenant les valeurs binaires qui défini le style de la police.<br>
	 * 
	 */
	public abstract int getStyleFlags();

	/**
	 * Retourne la valeur de la propriété name<br>
	 * 
	 * @return Renvoie un objet String contenant la valeur de la propriété name<br>
	 * 
	 */
	public abstract String getName();

	/**
	 * Retourne la valeur de la propriété size<br>
	 * 
	 * @return Renvoie un entier contenant la valeur de la propriété size<br>
	 * 
	 */
	public abstract int getSize();

	/**
	 * Indique si la police est mutablie ou non.
	 * 
	 * @return true si la police est mutable --- false sinon (police immutable implique optimisation par le biai du cache).
	 */
	public boolean isMutable();
}
