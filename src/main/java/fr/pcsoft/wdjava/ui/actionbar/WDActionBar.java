/*
 * Builds the window's action bar as a horizontal row: an optional left button, a title that fills
 * the remaining width, and an optional right button. The setters only store the description;
 * creerVue reads it when the view is built. Button presses go to the window's
 * declencherBoutonGauche and declencherBoutonDroit, and majTitre copies the window's title into
 * the bar.
 */
package fr.pcsoft.wdjava.ui.actionbar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.utils.CouleurWL;
import fr.pcsoft.wdjava.ui.utils.ImageWL;

/**
 * The window's action bar, drawn at the top of the window: its left button, the window's title,
 * its right button. The left button opens the left sliding menu and is a press on the window; the
 * right one opens the right sliding menu.
 */
public class WDActionBar extends Champ
{
	private boolean m_bBoutonGauche = false;

	private String m_strLibelleGauche = "";

	private String m_strImageGauche = "";

	private boolean m_bBoutonDroit = false;

	private String m_strLibelleDroit = "";

	private String m_strImageDroit = "";

	private String m_strImageFond = "";

	private TextView m_titre = null;

	/**
	 * Set only by creerVue when the left button is on, so getBoutonGauche returns null before the
	 * view exists or without a left button.
	 */
	private Button m_gauche = null;

	public void setParamBoutonGauche(final boolean bVisible, final int nType, final String strLibelle, final String strImage)
	{
		m_bBoutonGauche = bVisible;
		m_strLibelleGauche = strLibelle;
		m_strImageGauche = strImage;
	}

	public void setParamBoutonDroit(final boolean bVisible, final int nType, final String strLibelle, final String strImage)
	{
		m_bBoutonDroit = bVisible;
		m_strLibelleDroit = strLibelle;
		m_strImageDroit = strImage;
	}

	public void setStyleActionBar(final int nCouleurFond, final int nCouleurTexte, final boolean bOmbre)
	{
		// Used by appliquerFond only when no background image loads.
		m_nCouleurFond = nCouleurFond;
		// Reaches the title through appliquerStyleTexte; the buttons keep their default text
		// colour.
		m_nCouleur = nCouleurTexte;
	}

	public void setImageFond(final String strImage)
	{
		m_strImageFond = strImage;
	}

	public View getBoutonGauche()
	{
		return m_gauche;
	}

	@Override
	protected View creerVue(final Context context)
	{
		final LinearLayout barre = new LinearLayout(context);
		barre.setOrientation(LinearLayout.HORIZONTAL);
		barre.setGravity(Gravity.CENTER_VERTICAL);
		if (m_bBoutonGauche)
		{
			m_gauche = creerBouton(context, m_strLibelleGauche, m_strImageGauche);
			// The window is looked up at click time, not when the view is built.
			m_gauche.setOnClickListener(v -> getFenetre().declencherBoutonGauche());
			barre.addView(m_gauche);
		}
		m_titre = new TextView(context);
		m_titre.setSingleLine(true);
		m_titre.setPadding(versPixels(8), 0, versPixels(8), 0);
		// Width 0 with weight 1 gives the title all the space the buttons leave, so the buttons
		// keep their natural widths.
		barre.addView(m_titre, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		if (m_bBoutonDroit)
		{
			final Button droit = creerBouton(context, m_strLibelleDroit, m_strImageDroit);
			droit.setOnClickListener(v -> getFenetre().declencherBoutonDroit());
			barre.addView(droit);
		}
		// Must follow the creation of m_titre, or majTitre would find it null and do nothing.
		majTitre();
		return barre;
	}

	/**
	 * A button showing its image, or its label if the image is not packaged.
	 */
	private Button creerBouton(final Context context, final String strLibelle, final String strImage)
	{
		final Button bouton = new Button(context);
		final Drawable image = ImageWL.charger(context, strImage);
		if (image != null)
		{
			// The image becomes the whole background and the label is then not shown.
			bouton.setBackground(image);
		}
		else
		{
			bouton.setText(strLibelle);
		}
		return bouton;
	}

	@Override
	protected void appliquerFond()
	{
		// A background image wins over the background colour; with neither, the view keeps its
		// default background, and unlike Champ.appliquerFond the frame is not drawn.
		final Drawable image = ImageWL.charger(m_vue.getContext(), m_strImageFond);
		if (image != null)
		{
			m_vue.setBackground(image);
		}
		else if (CouleurWL.isDefinie(m_nCouleurFond))
		{
			m_vue.setBackground(new ColorDrawable(CouleurWL.versArgb(m_nCouleurFond)));
		}
	}

	@Override
	protected void appliquerStyleTexte()
	{
		appliquerStyleTexte(m_titre, m_nCouleur, m_police);
	}

	/**
	 * The bar shows the window's title.
	 */
	public void majTitre()
	{
		// Does nothing before the view is built or before the bar has a window, so it must be
		// called again after the title changes.
		if (m_titre != null && getFenetre() != null)
		{
			m_titre.setText(getFenetre().getTitre());
		}
	}
}
