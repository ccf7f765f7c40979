package fr.pcsoft.wdjava.ui.champs.slidingmenu;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.utils.NomWL;

import java.lang.reflect.Method;

/**
 * A sliding menu: a panel at one side of the window, over its controls, that shows an internal
 * window named by the generated code. It is closed until the action bar's button or
 * FenCoulissanteVisible opens it.
 */
public class WDSlidingMenu extends Champ
{
	/**
	 * Any side other than COTE_DROIT anchors the panel to the left.
	 */
	public static final int COTE_GAUCHE = 0;
	public static final int COTE_DROIT = 1;

	/** Width of the panel, in design pixels, when the internal window gives none. */
	private static final int LARGEUR_DEFAUT = 240;

	private String m_strFenetreInterne = "";

	private int m_nCote = COTE_GAUCHE;

	/**
	 * Closed by default, so the panel view is GONE until opened.
	 */
	private boolean m_bOuvert = false;

	private WDFenetre m_fenetreInterne = null;

	public void setFenetreInterne(final String strNom)
	{
		m_strFenetreInterne = strNom;
	}

	public void setParamSlidingMenu(final int nMode, final boolean bGlissement, final int nCote)
	{
		m_nCote = nCote;
	}

	public int getCote()
	{
		return m_nCote;
	}

	public boolean isOuvert()
	{
		return m_bOuvert;
	}

	public void setOuvert(final boolean bOuvert)
	{
		m_bOuvert = bOuvert;
		// The view changes at once if it exists; otherwise the state is kept until it does.
		majVisibilite();
	}

	@Override
	protected void majVisibilite()
	{
		if (m_vue != null)
		{
			m_vue.setVisibility(m_bOuvert ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	protected View creerVue(final Context context)
	{
		final FrameLayout panneau = new FrameLayout(context);
		// Opaque so the window's controls do not show through; the elevation draws the panel above
		// them.
		panneau.setBackgroundColor(0xFFFFFFFF);
		panneau.setElevation(versPixels(8));
		return panneau;
	}

	public FrameLayout.LayoutParams creerPlacementPanneau()
	{
		// The internal window's width when it is positive, else 240 design pixels, both converted
		// by versPixels.
		final int nLargeur = m_fenetreInterne != null && m_fenetreInterne.getLargeur() > 0 ? m_fenetreInterne.getLargeur() : LARGEUR_DEFAUT;
		return new FrameLayout.LayoutParams(versPixels(nLargeur), ViewGroup.LayoutParams.MATCH_PARENT,
				m_nCote == COTE_DROIT ? Gravity.END : Gravity.START);
	}

	/**
	 * Opens the internal window inside the panel, once the host window has its views.
	 */
	public void ouvrirFenetreInterne(final Activity activite)
	{
		// Needs the panel view from creerVue. If no window is found, a warning is logged and the
		// panel stays empty.
		m_fenetreInterne = trouverFenetreInterne();
		if (m_fenetreInterne == null)
		{
			WDErreurManager.warning("Sliding menu " + getNom() + ": internal window " + m_strFenetreInterne + " not found.");
			return;
		}
		final View vue = m_fenetreInterne.ouvrir(activite);
		((FrameLayout) m_vue).addView(vue, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Set after the window is found so the panel takes its width.
		m_vue.setLayoutParams(creerPlacementPanneau());
	}

	public void fermerFenetreInterne()
	{
		if (m_fenetreInterne != null)
		{
			m_fenetreInterne.fermer();
			// Cleared so creerPlacementPanneau falls back to the default width.
			m_fenetreInterne = null;
		}
	}

	/**
	 * The project's object of the internal window (a getter or a member named after it), else a
	 * new object of its generated class beside the host window's.
	 */
	private WDFenetre trouverFenetreInterne()
	{
		// The name builds all three lookups; for "Menu": getMenu, mWD_Menu and class GWDFMenu.
		final String strNom = NomWL.sansAccent(m_strFenetreInterne);
		final Object projet = WDProjet.getInstance();
		try
		{
			// getMethod finds only public methods; a getter of another type falls through to the
			// member lookup.
			final Method getter = projet.getClass().getMethod("get" + strNom);
			if (WDFenetre.class.isAssignableFrom(getter.getReturnType()))
			{
				return (WDFenetre) getter.invoke(projet);
			}
		}
		catch (NoSuchMethodException e)
		{
			// no getter: the member, or the class
		}
		catch (ReflectiveOperationException e)
		{
			// Access errors, or an exception thrown inside the getter, become unchecked.
			throw new IllegalStateException(e);
		}
		try
		{
			final Object valeur = projet.getClass().getField("mWD_" + strNom).get(projet);
			if (valeur instanceof WDFenetre)
			{
				return (WDFenetre) valeur;
			}
		}
		catch (NoSuchFieldException e)
		{
			// not a member of the project
		}
		catch (IllegalAccessException e)
		{
			throw new IllegalStateException(e);
		}
		try
		{
			// The generated class is looked up in the same package as the host window's class.
			final Class<?> classe = Class.forName(getFenetre().getClass().getPackage().getName() + ".GWDF" + strNom);
			// Needs a public no-argument constructor; each call makes a new object, not the
			// project's.
			return (WDFenetre) classe.getConstructor().newInstance();
		}
		catch (ClassNotFoundException e)
		{
			// null makes ouvrirFenetreInterne log a warning.
			return null;
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
