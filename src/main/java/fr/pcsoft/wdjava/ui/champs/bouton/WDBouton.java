package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.utils.CouleurWL;
import fr.pcsoft.wdjava.ui.utils.ImageWL;

/**
 * A button: its frame and its caption's colour change while it is pressed. Hovering has no
 * meaning on a touch screen, so the "survol" style is not drawn.
 */
public class WDBouton extends Champ
{
	/**
	 * Read with m_nCouleur: the pressed colour is drawn only when CouleurWL.isDefinie holds for
	 * both.
	 */
	private int m_nCouleurEnfonce = -1;

	private WDCadre m_cadreEnfonce = null;

	private String m_strImage = "";

	private String m_strImageFond = "";

	private int m_nAlignH = 1;

	private int m_nAlignV = 1;

	public void setStyleLibelleRepos(final int nCouleur, final FontStyle police, final int nEffet, final int nCouleurEffet)
	{
		m_nCouleur = nCouleur;
		m_police = police;
		// Without a view the style is only kept.
		if (m_vue != null)
		{
			appliquerStyleTexte();
		}
	}

	public void setStyleLibelleSurvol(final int nCouleur, final FontStyle police, final int nEffet, final int nCouleurEffet)
	{
	}

	public void setStyleLibelleEnfonce(final int nCouleur, final FontStyle police, final int nEffet, final int nCouleurEffet)
	{
		m_nCouleurEnfonce = nCouleur;
		if (m_vue != null)
		{
			appliquerStyleTexte();
		}
	}

	public void setCadreRepos(final WDCadre cadre)
	{
		setCadreExterieur(cadre);
	}

	public void setCadreSurvol(final WDCadre cadre)
	{
	}

	public void setCadreEnfonce(final WDCadre cadre)
	{
		m_cadreEnfonce = cadre;
		if (m_vue != null)
		{
			appliquerFond();
		}
	}

	public void setImage(final String strImage, final int nMode, final int nEtats, final int nAlignement, final String strImageSurvol,
			final String strImageEnfonce, final String strImageGrise)
	{
		m_strImage = strImage;
	}

	public void setImageEtat(final int nEtats)
	{
	}

	public void setImageFond(final String strImage, final int nMode, final int nX, final int nY, final int nEtats)
	{
		m_strImageFond = strImage;
	}

	public void setImageFond9Images(final int[] tabModes, final int nMargeGauche, final int nMargeHaut, final int nMargeDroite,
			final int nMargeBas)
	{
	}

	public void setImageFondEtat(final int nEtats)
	{
	}

	public void setLibelleHAlign(final int nAlignement)
	{
		m_nAlignH = nAlignement;
	}

	public void setLibelleVAlign(final int nAlignement)
	{
		m_nAlignV = nAlignement;
	}

	/**
	 * Kind of button (normal, validation, abandon...): the generated click code does the work.
	 */
	public void setTypeBouton(final int nType)
	{
	}

	/**
	 * The predefined action is run by the generated click code itself.
	 */
	public void setTypeActionPredefinie(final int nAction)
	{
	}

	public void setBoutonOnOff(final boolean bOnOff)
	{
	}

	@Override
	protected View creerVue(final Context context)
	{
		final Button bouton = new Button(context);
		// Android's button defaults (upper-case caption, padding, minimum size) would change the
		// designed size and caption.
		bouton.setAllCaps(false);
		bouton.setPadding(0, 0, 0, 0);
		bouton.setMinWidth(0);
		bouton.setMinHeight(0);
		// setMinWidth is the TextView minimum and setMinimumWidth the View one; both must be zero
		// for the button to get smaller than the default.
		bouton.setMinimumWidth(0);
		bouton.setMinimumHeight(0);
		final Drawable image = ImageWL.charger(context, m_strImage);
		if (image != null)
		{
			bouton.setCompoundDrawablesWithIntrinsicBounds(null, image, null, null);
		}
		return bouton;
	}

	@Override
	protected void appliquerLibelle()
	{
		((Button) m_vue).setText(m_strLibelle);
	}

	@Override
	protected void appliquerStyleTexte()
	{
		final Button bouton = (Button) m_vue;
		appliquerStyleTexte(bouton, m_nCouleur, m_police);
		if (CouleurWL.isDefinie(m_nCouleur) && CouleurWL.isDefinie(m_nCouleurEnfonce))
		{
			// The pressed state comes first: a ColorStateList takes the first matching set, and
			// the empty set matches every state.
			bouton.setTextColor(new ColorStateList(new int[][] { { android.R.attr.state_pressed }, {} },
					new int[] { CouleurWL.versArgb(m_nCouleurEnfonce), CouleurWL.versArgb(m_nCouleur) }));
		}
		// Gravity is set again on every style change, so the alignment always follows the caption.
		bouton.setGravity(getGravite(m_nAlignH, m_nAlignV));
	}

	/**
	 * Background image if it is packaged, else the frames: the pressed one while pressed.
	 */
	@Override
	protected void appliquerFond()
	{
		final Drawable image = ImageWL.charger(m_vue.getContext(), m_strImageFond);
		// A packaged background image wins over both frames; nothing else is drawn then.
		if (image != null)
		{
			m_vue.setBackground(image);
			return;
		}
		final Drawable repos = m_cadre != null ? m_cadre.creerFond(getEchelle()) : null;
		final Drawable enfonce = m_cadreEnfonce != null ? m_cadreEnfonce.creerFond(getEchelle()) : null;
		// With only one of the two frames, the base class draws the background.
		if (repos != null && enfonce != null)
		{
			final StateListDrawable fond = new StateListDrawable();
			// The pressed set comes before the empty one, which would otherwise match the pressed
			// state too.
			fond.addState(new int[] { android.R.attr.state_pressed }, enfonce);
			fond.addState(new int[] {}, repos);
			m_vue.setBackground(fond);
		}
		else
		{
			super.appliquerFond();
		}
	}

	/**
	 * A clicked button takes the input, so the field that had it runs its exit code before the
	 * button's click code.
	 */
	@Override
	public void clicSurBoutonGauche()
	{
		super.clicSurBoutonGauche();
		if (m_vue != null && !m_vue.isFocused())
		{
			// A Button takes no focus in touch mode, so it is allowed just long enough to take it,
			// then refused again.
			m_vue.setFocusableInTouchMode(true);
			m_vue.requestFocus();
			m_vue.setFocusableInTouchMode(false);
		}
	}

	/**
	 * A button also has its press event, when the finger goes down.
	 */
	@Override
	protected boolean isAppuiAvecClic()
	{
		return true;
	}
}
