package fr.pcsoft.wdjava.ui.champs.table.colonne;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.liste.WDLigne;

/**
 * A column of check boxes: its value is a boolean.
 */
public class WDColonneInterrupteur extends WDColonne
{
	// the template's check box images are not packaged: Android's check box stands for them
	public void setImageCoche(final String strImage, final int nNbEtats)
	{
	}

	public void setParamOption(final int nMode, final int nOptions)
	{
	}

	@Override
	public View creerCellule(final Context context, final WDLigne ligne, final boolean bSaisie)
	{
		final CheckBox coche = new CheckBox(context);
		coche.setChecked(getTable().getValeurStockeeColonne(ligne, getIndice()).getBoolean());
		// A read-only cell is a disabled check box: it shows the value but cannot be toggled.
		coche.setEnabled(bSaisie);
		if (bSaisie)
		{
			// Each toggle stores the new boolean in that row at once.
			coche.setOnCheckedChangeListener((v, bCoche) -> getTable().saisirValeur(ligne, getIndice(), new WDBooleen(bCoche)));
			brancherSaisie(coche, ligne);
		}
		return coche;
	}
}
