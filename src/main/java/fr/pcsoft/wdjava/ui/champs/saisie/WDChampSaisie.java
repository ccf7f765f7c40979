/*
 * Builds an Android edit field from settings that the setters only store until creerVue reads them
 * once. creerVue makes a FrameLayout with an optional caption TextView and the EditText, each
 * placed by its rectangle. While no view exists the value lives in m_strValeur; once one does, the
 * EditText's text is the value, and libererVue copies it back before dropping the views so the
 * next creerVue restores it. Apart from setStyleSaisie, changing a setting after creerVue changes
 * nothing on screen until the view is built again.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.font.FontStyle;

/**
 * An edit field: an EditText and its caption, each in its own rectangle of the control. Its value
 * is the text typed. Typing runs the modification event, the field taking or losing the focus its
 * entry and exit events, the keyboard's action button clicBtnActionClavier; a value set by the
 * code runs no event.
 */
public abstract class WDChampSaisie extends Champ
{
	/**
	 * Values of the inherited m_nTypeSaisie that getTypeAndroid maps to Android input classes; any
	 * other value gives a text field.
	 */
	private static final int TYPE_NUMERIQUE = 1;
	private static final int TYPE_DATE = 2;
	private static final int TYPE_HEURE = 4;

	/**
	 * Holds {x, y, width, height} for placer; while it is null no caption view is made.
	 */
	private int[] m_rectLibelle = null;

	/**
	 * While it is null, the EditText fills the whole control.
	 */
	private int[] m_rectSaisie = null;

	private boolean m_bPresenceLibelle = true;

	/**
	 * The typed text's own colour and font; the caption uses the inherited m_nCouleur and
	 * m_police.
	 */
	private int m_nCouleurSaisie = -1;

	private FontStyle m_policeSaisie = null;

	private WDCadre m_cadreInterne = null;

	private int m_nTailleMax = 0;

	private boolean m_bMotDePasse = false;

	private String m_strIndication = "";

	private int m_nRetraitGauche = 0;

	private int m_nActionClavier = 0;

	private boolean m_bVerifieOrthographe = true;

	/**
	 * Read by getValeur only while m_vueSaisie is null.
	 */
	private String m_strValeur = "";

	/**
	 * Raised only while setValeur calls setText, so that the text watcher can tell code from
	 * typing.
	 */
	private boolean m_bValeurProgramme = false;

	private TextView m_vueLibelle = null;

	private EditText m_vueSaisie = null;

	protected abstract boolean isMultiLigne();

	public void setRectLibelle(final int nX, final int nY, final int nLargeur, final int nHauteur)
	{
		m_rectLibelle = new int[] { nX, nY, nLargeur, nHauteur };
	}

	public void setRectCompPrincipal(final int nX, final int nY, final int nLargeur, final int nHauteur)
	{
		m_rectSaisie = new int[] { nX, nY, nLargeur, nHauteur };
	}

	@Override
	public void setPresenceLibelle(final boolean bPresence)
	{
		m_bPresenceLibelle = bPresence;
	}

	public void setStyleSaisie(final int nCouleur, final FontStyle police)
	{
		m_nCouleurSaisie = nCouleur;
		m_policeSaisie = police;
		// With no view yet the style is only stored.
		if (m_vue != null)
		{
			appliquerStyleTexte();
		}
	}

	public void setCadreInterne(final WDCadre cadre)
	{
		m_cadreInterne = cadre;
	}

	/**
	 * Maximum number of characters, 0 for no limit.
	 */
	public void setTaille(final int nTaille)
	{
		m_nTailleMax = nTaille;
	}

	public void setMotDePasse(final boolean bMotDePasse)
	{
		m_bMotDePasse = bMotDePasse;
	}

	public void setIndication(final String strIndication)
	{
		m_strIndication = strIndication;
	}

	public void setRetraitGauche(final int nRetrait)
	{
		m_nRetraitGauche = nRetrait;
	}

	/**
	 * The keyboard's action button (an EditorInfo IME action, 0 for the default) and its caption.
	 */
	public void setParamBtnActionClavier(final int nAction, final String strLibelle)
	{
		m_nActionClavier = nAction;
	}

	public void setVerifieOrthographe(final boolean bVerifie)
	{
		m_bVerifieOrthographe = bVerifie;
	}

	// the keyboard and the selection are Android's own
	public void setBoutonSuppression(final int nMode)
	{
	}

	public void setClavierEnSaisie(final boolean bClavier)
	{
	}

	public void setSelectionEnAffichage(final boolean bSelection)
	{
	}

	public void setEffacementAutomatique(final boolean bEffacement)
	{
	}

	public void setFinSaisieAutomatique(final boolean bFinSaisie)
	{
	}

	public void setMiseABlancSiZero(final boolean bMiseABlanc)
	{
	}

	public void setModeAscenseur(final int nHorizontal, final int nVertical)
	{
	}

	public WDObjet clicBtnActionClavier()
	{
		return null;
	}

	@Override
	public WDObjet getValeur()
	{
		// Each call returns a new object, taken from the live text once a view exists.
		return new WDChaineU(m_vueSaisie != null ? m_vueSaisie.getText().toString() : m_strValeur);
	}

	@Override
	public void setValeur(final WDObjet valeur)
	{
		m_strValeur = valeur.getString();
		if (m_vueSaisie != null)
		{
			m_bValeurProgramme = true;
			// TextView.setText runs afterTextChanged before it returns, so the flag is seen there;
			// finally lowers it even if setText throws.
			try
			{
				m_vueSaisie.setText(m_strValeur);
			}
			finally
			{
				m_bValeurProgramme = false;
			}
		}
	}

	@Override
	public WDObjet getValeurAffichee()
	{
		return getValeur();
	}

	public EditText getVueSaisie()
	{
		return m_vueSaisie;
	}

	@Override
	protected View creerVue(final Context context)
	{
		final FrameLayout cadre = new FrameLayout(context);
		// A caption view needs both the presence flag and a rectangle.
		if (m_bPresenceLibelle && m_rectLibelle != null)
		{
			m_vueLibelle = new TextView(context);
			m_vueLibelle.setGravity(Gravity.CENTER_VERTICAL);
			cadre.addView(m_vueLibelle, placer(m_rectLibelle));
		}
		m_vueSaisie = new EditText(context);
		// Restores the value kept by setValeur or libererVue.
		m_vueSaisie.setText(m_strValeur);
		m_vueSaisie.setHint(m_strIndication);
		// setPadding replaces all four paddings, so the top, right and bottom ones become 0.
		m_vueSaisie.setPadding(versPixels(m_nRetraitGauche), 0, 0, 0);
		m_vueSaisie.setInputType(getTypeAndroid());
		if (isMultiLigne())
		{
			m_vueSaisie.setGravity(Gravity.TOP | Gravity.START);
		}
		if (m_nTailleMax > 0)
		{
			// The filter also cuts text given to setText: with setTaille(5), setting "abcdefg"
			// shows "abcde".
			m_vueSaisie.setFilters(new InputFilter[] { new InputFilter.LengthFilter(m_nTailleMax) });
		}
		if (m_nActionClavier != 0)
		{
			// At 0 the options are left as Android's default.
			m_vueSaisie.setImeOptions(m_nActionClavier);
		}
		// The inner frame's background replaces the EditText's own only when creerFond returns
		// one.
		if (m_cadreInterne != null && m_cadreInterne.creerFond(getEchelle()) != null)
		{
			m_vueSaisie.setBackground(m_cadreInterne.creerFond(getEchelle()));
		}
		cadre.addView(m_vueSaisie, m_rectSaisie != null ? placer(m_rectSaisie)
				: new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		return cadre;
	}

	private int getTypeAndroid()
	{
		int nType;
		switch (m_nTypeSaisie)
		{
			case TYPE_NUMERIQUE :
				// Decimal and signed flags accept input such as "-3.5".
				nType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
				// The number password variation masks the digits but keeps the numeric keypad.
				return m_bMotDePasse ? nType | InputType.TYPE_NUMBER_VARIATION_PASSWORD : nType;
			// Date and time ignore the password and spell-check settings.
			case TYPE_DATE :
				return InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE;
			case TYPE_HEURE :
				return InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_TIME;
			default :
				nType = InputType.TYPE_CLASS_TEXT;
				if (isMultiLigne())
				{
					nType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
				}
				if (!m_bVerifieOrthographe)
				{
					// With spell check off, the keyboard is asked for no suggestions.
					nType |= InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
				}
				return m_bMotDePasse ? nType | InputType.TYPE_TEXT_VARIATION_PASSWORD : nType;
		}
	}

	@Override
	protected void appliquerLibelle()
	{
		if (m_vueLibelle != null)
		{
			m_vueLibelle.setText(m_strLibelle);
		}
	}

	@Override
	protected void appliquerStyleTexte()
	{
		if (m_vueLibelle != null)
		{
			appliquerStyleTexte(m_vueLibelle, m_nCouleur, m_police);
		}
		appliquerStyleTexte(m_vueSaisie, m_nCouleurSaisie, m_policeSaisie);
		// Only the horizontal bits of getGravite's result are kept; the vertical part is always
		// top for multi-line and centred otherwise.
		m_vueSaisie.setGravity((isMultiLigne() ? Gravity.TOP : Gravity.CENTER_VERTICAL) | (getGravite(m_nCadrageH, 0) & Gravity.HORIZONTAL_GRAVITY_MASK));
	}

	/**
	 * An active field takes input; a display-only one shows its text without taking input; any
	 * other state greys it out.
	 */
	@Override
	protected void appliquerEtat()
	{
		// For a display-only field the view stays enabled, so its text is not greyed, but it
		// cannot take focus or show a cursor.
		final boolean bSaisie = getEtat() == ETAT_ACTIF;
		m_vueSaisie.setEnabled(bSaisie || getEtat() == ETAT_AFFICHAGE_SEULEMENT);
		m_vueSaisie.setFocusable(bSaisie);
		m_vueSaisie.setFocusableInTouchMode(bSaisie);
		m_vueSaisie.setCursorVisible(bSaisie);
	}

	@Override
	protected void brancherEcouteurs()
	{
		if (isEcouteurActif(ECOUTEUR_MODIFICATION))
		{
			m_vueSaisie.addTextChangedListener(new TextWatcher()
			{
				@Override
				public void beforeTextChanged(final CharSequence s, final int debut, final int nb, final int nbApres)
				{
				}

				@Override
				public void onTextChanged(final CharSequence s, final int debut, final int nbAvant, final int nb)
				{
				}

				@Override
				public void afterTextChanged(final Editable s)
				{
					// Skipped during setValeur, so only typing runs the modification event.
					if (!m_bValeurProgramme)
					{
						executerEvenement("modification", WDChampSaisie.this::modification);
					}
				}
			});
		}
		if (isEcouteurActif(ECOUTEUR_FOCUS))
		{
			// Each focus change runs one of the two events, entry on gaining and exit on losing.
			m_vueSaisie.setOnFocusChangeListener((v, bFocus) -> {
				if (bFocus)
				{
					executerEvenement("entreeChamp", this::entreeChamp);
				}
				else
				{
					executerEvenement("sortieChamp", this::sortieChamp);
				}
			});
		}
		// Attached whatever listeners are active, so the action button always runs its event.
		m_vueSaisie.setOnEditorActionListener((v, nAction, evenement) -> {
			// IME_NULL, which an Enter key sends instead of an action button, runs no event.
			if (nAction == EditorInfo.IME_NULL)
			{
				return false;
			}
			executerEvenement("clicBtnActionClavier", this::clicBtnActionClavier);
			// Returning false leaves the action unconsumed, so Android still does its default
			// handling, such as moving focus or closing the keyboard.
			return false;
		});
	}

	@Override
	public void prendreFocus()
	{
		if (m_vueSaisie != null)
		{
			m_vueSaisie.requestFocus();
		}
	}

	@Override
	public void libererVue()
	{
		// This must happen before m_vueSaisie is nulled, since getValeur reads the text from it.
		m_strValeur = getValeur().getString();
		m_vueSaisie = null;
		m_vueLibelle = null;
		super.libererVue();
	}
}
