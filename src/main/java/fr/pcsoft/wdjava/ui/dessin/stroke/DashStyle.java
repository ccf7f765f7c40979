/*
 * Dash patterns a stroke style can take, solid line included.
 */
package fr.pcsoft.wdjava.ui.dessin.stroke;

public enum DashStyle
{
	CONTINUOUS, DASH, DOT, DOTDASH
}
