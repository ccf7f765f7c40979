/*
 * Keeps an option's image, checked state, number and action bar choice, and turns them into an
 * Android menu item in ajouterA; choisir runs its left-click event once the main menu matches a
 * selected item id to this option. The number serves as both the item id and its order.
 */
package fr.pcsoft.wdjava.ui.menu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.utils.ImageWL;

/**
 * An option of the main menu, an item of the activity's options menu.
 */
public class WDOptionMenu extends Champ
{
	private String m_strImage = "";

	private boolean m_bCochee = false;

	private int m_nNumero = 0;

	private boolean m_bDansActionBar = false;

	public WDOptionMenu(final boolean bDefaut, final boolean bActive)
	{
	}

	public void setConteneurMenu(final WDMenuPrincipal menu)
	{
	}

	public void setImage(final String strImage)
	{
		m_strImage = strImage;
	}

	public void setCochee(final boolean bCochee)
	{
		m_bCochee = bCochee;
	}

	public void setNumero(final int nNumero)
	{
		m_nNumero = nNumero;
	}

	public int getNumero()
	{
		return m_nNumero;
	}

	public void setAffichageDansActionBar(final boolean bDansActionBar)
	{
		m_bDansActionBar = bDansActionBar;
	}

	/**
	 * Android options have no predefined icons; the option's image stands for it.
	 */
	public void setIconePredefinie(final int nIcone)
	{
	}

	void ajouterA(final Menu menu, final Context context)
	{
		// Options sort by number, and two options with the same number would share one id.
		final MenuItem item = menu.add(Menu.NONE, m_nNumero, m_nNumero, getLibelle());
		item.setVisible(isVisible());
		item.setEnabled(getEtat() == ETAT_ACTIF);
		if (m_bCochee)
		{
			// Only a checked option is made checkable, so an unchecked one shows no check mark at
			// all.
			item.setCheckable(true).setChecked(true);
		}
		final Drawable image = ImageWL.charger(context, m_strImage);
		if (image != null)
		{
			item.setIcon(image);
		}
		// IF_ROOM puts the item in the action bar when space allows; NEVER keeps it in the
		// overflow menu.
		item.setShowAsAction(m_bDansActionBar ? MenuItem.SHOW_AS_ACTION_IF_ROOM : MenuItem.SHOW_AS_ACTION_NEVER);
	}

	void choisir()
	{
		executerEvenement("clicSurBoutonGauche", this::clicSurBoutonGauche);
	}

	@Override
	protected View creerVue(final Context context)
	{
		throw new UnsupportedOperationException("An option shows in the options menu of the activity.");
	}
}
