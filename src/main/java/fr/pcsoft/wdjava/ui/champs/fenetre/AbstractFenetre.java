package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * A window, as the timers and the threads started from it know it.
 */
public abstract class AbstractFenetre extends Champ implements IFenetre, Window
{
}
