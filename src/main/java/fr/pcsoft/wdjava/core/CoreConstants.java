package fr.pcsoft.wdjava.core;

/**
 * Constantes partagées par les formats de dates et les paramètres régionaux.
 */
public interface CoreConstants
{
	/**
	 * Marque insérée dans un masque pour y tenir la place d'un texte vide le temps d'un
	 * formatage ; aucun masque ne contient ce caractère.
	 */
	String MASK_PLACEHOLDER = "\u0001";
}
