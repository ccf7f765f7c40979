package fr.pcsoft.wdjava.core.datetime;

import android.content.DialogInterface;

/**
 * Fin de l'attente ouverte pour une boîte de choix quand elle se ferme.
 */
class _DismissCallback implements DialogInterface.OnDismissListener
{
	/**
	 * Read at dismissal, so the wait id may be stored after this listener exists.
	 */
	private final int[] attente;

	_DismissCallback(int[] attente)
	{
		this.attente = attente;
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		TimerHelper.signal(attente[0]);
	}
}
