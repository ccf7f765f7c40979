package fr.pcsoft.wdjava.core.context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

/**
 * Accès au contexte du code en cours depuis le code généré.
 */
public class WDContexte
{
	/**
	 * MoiMême : le champ dont le code s'exécute.
	 */
	public static WDObjet getMoiMeme()
	{
		final Object moiMeme = WDAppelContexte.getContexte().getMoiMeme();
		// Also reached when no call up the chain gave a field.
		if (!(moiMeme instanceof WDObjet))
		{
			WDErreurManager.declencherErreur("MoiMême n'existe que dans le code d'un champ.");
		}
		return (WDObjet) moiMeme;
	}
}
