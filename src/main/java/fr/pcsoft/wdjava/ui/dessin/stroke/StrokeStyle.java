package fr.pcsoft.wdjava.ui.dessin.stroke;

/**
 * Style d'un trait : épaisseur, terminaisons, jointures, pointillés et opacité.
 */
public interface StrokeStyle
{
	/**
	 * Thickness of the line; its caps and joins are drawn at this width.
	 */
	double getWidth();

	LineCap getCapStyle();

	LineJoin getJoin();

	DashStyle getDashStyle();

	int getAlpha();

	void setAlpha(int alpha);

	/** Écrit le style dans le dessin en cours. */
	void write();

	void release();
}
