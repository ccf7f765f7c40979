package fr.pcsoft.wdjava.ui.menu;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.font.FontStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * The window's main menu: its options fill the activity's options menu.
 */
public class WDMenuPrincipal extends Champ
{
	/**
	 * Kept in the order added; the menu itself orders items by their number.
	 */
	private final List<WDOptionMenu> m_options = new ArrayList<WDOptionMenu>();

	public void ajouterMenu(final WDOptionMenu option)
	{
		m_options.add(option);
	}

	/**
	 * Android draws the options menu with the theme's style.
	 */
	public void setStyleOptionRepos(final int nCouleur, final int nCouleurFond, final FontStyle police)
	{
	}

	public void setStyleOptionSurvol(final int nCouleur, final int nCouleurFond, final FontStyle police)
	{
	}

	/**
	 * Each call adds every option again, so it is meant for a fresh menu.
	 */
	public void remplir(final Menu menu, final Context context)
	{
		for (final WDOptionMenu option : m_options)
		{
			option.ajouterA(menu, context);
		}
	}

	/**
	 * The option chosen by the user runs its click event; false if it is none of this menu's.
	 */
	public boolean choisir(final int nIdOption)
	{
		// The first option with that number runs, so numbers are expected to be unique.
		for (final WDOptionMenu option : m_options)
		{
			if (option.getNumero() == nIdOption)
			{
				option.choisir();
				return true;
			}
		}
		return false;
	}

	@Override
	protected View creerVue(final Context context)
	{
		throw new UnsupportedOperationException("A menu shows in the options menu of the activity.");
	}
}
