package fr.pcsoft.wdjava.ui.champs.table.colonne;

/**
 * A column of one-line texts.
 */
public class WDColonneTexteSimple extends WDColonne
{
}
