package fr.pcsoft.wdjava.core.parcours.iteration;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Parcours des éléments d'une source indicée, éventuellement d'un premier à un dernier élément
 * (à partir de 1) avec un pas.
 */
public abstract class ObjectParcours extends AbstractParcours
{
	/** Indice (à partir de 0) de l'élément courant. */
	private int indice = -1;

	private WDObjet courant = null;

	protected ObjectParcours(final WDObjet start, final WDObjet end, final WDObjet step, final WDObjet filter, final boolean forward,
			final boolean wrap)
	{
		super(start, end, step, filter, forward, wrap);
	}

	public abstract WDObjet getObjectAt(int indice);

	public abstract WDObjet getSource();

	public abstract int getSize();

	@Override
	protected void setup()
	{
	}

	@Override
	protected void initialize()
	{
		indice = -1;
		courant = null;
	}

	private int premier()
	{
		// start counts from 1: a start of 3 gives index 2.
		return startObj != null ? startObj.getInt() - 1 : 0;
	}

	// La taille est relue à chaque pas : le corps de la boucle peut ajouter ou supprimer des éléments.
	private int dernier()
	{
		final int dernier = getSize() - 1;
		// The end is capped by the current size: an end of 10 on 4 elements stops at index 3.
		return endObj != null ? Math.min(endObj.getInt() - 1, dernier) : dernier;
	}

	private int pas()
	{
		// The sign is ignored and direction comes from forward: 0 gives 1, and -2 gives 2.
		return stepObj != null ? Math.max(1, Math.abs(stepObj.getInt())) : 1;
	}

	@Override
	protected boolean tryFirstForward()
	{
		indice = premier();
		// A start of 0 or less gives index -1 or lower, so going forward there is no turn at all.
		return indice >= 0 && indice <= dernier();
	}

	@Override
	protected boolean tryFirstBackward()
	{
		indice = dernier();
		// Going backward, a start below 1 is treated as the first element.
		return indice >= Math.max(0, premier());
	}

	@Override
	protected boolean tryForward()
	{
		indice += pas();
		return indice <= dernier();
	}

	@Override
	protected boolean tryBackward()
	{
		indice -= pas();
		return indice >= Math.max(0, premier());
	}

	@Override
	protected void onAdvance()
	{
		courant = getObjectAt(indice);
	}

	@Override
	public WDObjet getVariableParcours()
	{
		return courant;
	}

	@Override
	public void finParcours()
	{
		release();
	}

	@Override
	public void release()
	{
		super.release();
		courant = null;
	}
}
