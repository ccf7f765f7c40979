/*
 * Shapes a stroke style can give the open ends of a line.
 */
package fr.pcsoft.wdjava.ui.dessin.stroke;

public enum LineCap
{
	BUTT, ROUND_CAP, SQUARE_CAP
}
