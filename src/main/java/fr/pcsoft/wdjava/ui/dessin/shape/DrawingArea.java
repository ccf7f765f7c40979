package fr.pcsoft.wdjava.ui.dessin.shape;

/**
 * Une surface où l'on dessine (une page imprimée).
 */
public interface DrawingArea
{
}
