/*
 * Declares the one query a window answers here: its template name.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

public interface IFenetre
{
	String getNomGabarit();
}
