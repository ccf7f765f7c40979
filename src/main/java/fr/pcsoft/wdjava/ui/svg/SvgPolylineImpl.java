/*
 * Final subclass of SvgPolyline that adds nothing, so it behaves exactly like SvgPolyline.
 */
package fr.pcsoft.wdjava.ui.svg;

final class SvgPolylineImpl
  extends SvgPolyline
{
}
