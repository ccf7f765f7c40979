/*
 * Ways a stroke style can join two segments at a corner.
 */
package fr.pcsoft.wdjava.ui.dessin.stroke;

public enum LineJoin
{
	MITER, MITERCLIP, BEVEL
}
