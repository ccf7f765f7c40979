package fr.pcsoft.wdjava.ui.champs;

import android.widget.TextView;

import fr.pcsoft.wdjava.ui.font.CachedFont;

/**
 * Vue d'un élément de liste, remplie pour la position qu'elle affiche.
 */
public interface ItemView
{
	TextView asTextView();

	void setIndex(int position);

	/**
	 * Sets text, colours, font and height together, for the position the view now shows.
	 */
	void bind(String texte, int couleurTexte, int couleurFond, CachedFont police, int hauteur);
}
