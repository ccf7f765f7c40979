package fr.pcsoft.wdjava.ui.champs.combo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.ItemAdapter;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.utils.CouleurWL;

import java.util.ArrayList;
import java.util.List;

/**
 * A combo: a caption and a closed list (DropDownSpinner) that opens on the elements. Each
 * element has a text and a stored value (the text, unless gLien gave another one). The value of
 * the combo is the stored value of the chosen element when it returns values to the code, its
 * index otherwise.
 * <p>
 * With no element chosen, the list shows a blank first element; choosing an element runs the
 * selection event, choosing one by code does not.
 */
public class WDCombo extends Champ implements ComboController
{
	// what DropDownSpinner reads to draw the arrow's band
	static int arrowButtonWidth = 30;

	static int arrowSize = 9;

	/** Null: the outer frame is the background of the whole control, drawn by the base class. */
	CadreCombo cadre = null;

	CadreCombo arrowBackground = null;

	Paint arrowPaint = null;

	int arrowColor = 0xFF222222;

	/** Null: no combo of this application is filled by browsing a data source. */
	WDObjet dataSource = null;

	private static final class Element
	{
		final String m_strTexte;

		final String m_strValeur;

		Element(final String strTexte, final String strValeur)
		{
			m_strTexte = strTexte;
			m_strValeur = strValeur;
		}
	}

	private final List<Element> m_elements = new ArrayList<Element>();

	/**
	 * Holds the element itself, not its index, so a sorted insert before it keeps the same element
	 * chosen.
	 */
	private Element m_selection = null;

	private boolean m_bRetourneValeur = false;

	private boolean m_bTriee = false;

	private boolean m_bPresenceLibelle = true;

	/**
	 * {x, y, width, height}, as given by the generated code.
	 */
	private int[] m_rectLibelle = null;

	private int[] m_rectListe = null;

	private int m_nCouleurElement = -1;

	private FontStyle m_policeElement = null;

	private int m_nHauteurElement = 0;

	private WDCadre m_cadreInterne = null;

	private TextView m_vueLibelle = null;

	private DropDownSpinner m_liste = null;

	private Adaptateur m_adaptateur = null;

	// 1 while the list shows a blank first element for "nothing chosen"
	private int m_nDecalage = 1;

	// ------------------------------------------------------------------ set-up calls of the generated code

	public void setRectLibelle(final int nX, final int nY, final int nLargeur, final int nHauteur)
	{
		m_rectLibelle = new int[] { nX, nY, nLargeur, nHauteur };
	}

	public void setRectCompPrincipal(final int nX, final int nY, final int nLargeur, final int nHauteur)
	{
		m_rectListe = new int[] { nX, nY, nLargeur, nHauteur };
	}

	@Override
	public void setPresenceLibelle(final boolean bPresence)
	{
		m_bPresenceLibelle = bPresence;
	}

	public void setCadreInterne(final WDCadre cadre)
	{
		m_cadreInterne = cadre;
	}

	/**
	 * Text colour, background, font and height of the elements.
	 */
	public void setStyleElement(final int nCouleur, final int nCouleurFond, final FontStyle police, final int nHauteur)
	{
		m_nCouleurElement = nCouleur;
		m_policeElement = police;
		m_nHauteurElement = nHauteur;
	}

	// the element chosen is marked by Android's own list
	public void setStyleSelection(final int nCouleur, final int nCouleurFond, final FontStyle police)
	{
	}

	/**
	 * The band of the arrow: its frame and the arrow's colour.
	 */
	public void setStyleBouton(final WDCadre cadreBouton, final int nCouleurFleche)
	{
		arrowBackground = new CadreBouton(cadreBouton);
		if (CouleurWL.isDefinie(nCouleurFleche))
		{
			arrowColor = CouleurWL.versArgb(nCouleurFleche);
		}
	}

	/**
	 * Elements given at design time, one a line.
	 */
	public void setContenuInitial(final String strContenu)
	{
		// An empty content adds nothing; split would otherwise give one empty element.
		if (!strContenu.isEmpty())
		{
			// Lines are separated by CR LF only.
			for (final String strElement : strContenu.split("\r\n"))
			{
				ajouterElement(strElement);
			}
		}
	}

	public void setRetourneValeurProgrammation(final boolean bRetourneValeur)
	{
		m_bRetourneValeur = bRetourneValeur;
	}

	public void setTriee(final boolean bTriee)
	{
		m_bTriee = bTriee;
	}

	public void activerEcouteurSelection()
	{
		activerEcouteur(ECOUTEUR_SELECTION);
	}

	public void selectionLigne()
	{
	}

	// ------------------------------------------------------------------ elements

	@Override
	public Object creerItem(final String strTexte, final String strImage)
	{
		final int nLien = strTexte.indexOf(WDAPIDessin.LIEN);
		// Text before the first link separator is shown, the rest is stored; without the separator
		// both are the whole text.
		return nLien < 0 ? new Element(strTexte, strTexte) : new Element(strTexte.substring(0, nLien), strTexte.substring(nLien + 1));
	}

	@Override
	public void ajouterElement(final String strElement)
	{
		final Element element = (Element) creerItem(strElement, null);
		int nPosition = m_elements.size();
		// Walks back past larger texts only, so equal texts keep their adding order; e.g. adding
		// "b" to [a, c] puts it at position 1. Comparison is case-sensitive.
		while (m_bTriee && nPosition > 0 && m_elements.get(nPosition - 1).m_strTexte.compareTo(element.m_strTexte) > 0)
		{
			nPosition--;
		}
		m_elements.add(nPosition, element);
		majVue();
	}

	@Override
	public void supprimerTout()
	{
		m_elements.clear();
		m_selection = null;
		majVue();
	}

	@Override
	public int chercherElement(final String strElement, final boolean bGenerique)
	{
		for (int i = 0; i < m_elements.size(); i++)
		{
			final Element element = m_elements.get(i);
			if (element.m_strValeur.equals(strElement) || element.m_strTexte.equals(strElement)
					|| bGenerique && element.m_strTexte.startsWith(strElement))
			{
				// Indices returned count from 1.
				return i + 1;
			}
		}
		return -1;
	}

	@Override
	public void selectionnerPlus(final int nIndice)
	{
		// An index out of range is ignored and the current choice stays.
		if (nIndice >= 1 && nIndice <= m_elements.size())
		{
			m_selection = m_elements.get(nIndice - 1);
			majVue();
		}
	}

	@Override
	public WDObjet getOccurrence()
	{
		return new WDEntier(m_elements.size());
	}

	// ------------------------------------------------------------------ value

	@Override
	public WDObjet getValeur()
	{
		if (m_bRetourneValeur)
		{
			return getValeurMemorisee();
		}
		// -1 when nothing is chosen. Element keeps the identity equals, so indexOf finds the
		// chosen element itself.
		return new WDEntier(m_selection != null ? m_elements.indexOf(m_selection) + 1 : -1);
	}

	/**
	 * Chooses the element of that stored value (of that index when the combo returns indices);
	 * none if there is no such element.
	 */
	@Override
	public void setValeur(final WDObjet valeur)
	{
		// Cleared first, so a value that matches no element leaves nothing chosen.
		m_selection = null;
		if (m_bRetourneValeur)
		{
			for (final Element element : m_elements)
			{
				// Compared as WL strings; the first element with that stored value is chosen.
				if (new WDChaineU(element.m_strValeur).opEgal(valeur.getValeur()))
				{
					m_selection = element;
					break;
				}
			}
		}
		else
		{
			final int nIndice = valeur.getInt();
			if (nIndice >= 1 && nIndice <= m_elements.size())
			{
				m_selection = m_elements.get(nIndice - 1);
			}
		}
		majVue();
	}

	@Override
	public WDObjet getValeurAffichee()
	{
		return new WDChaineU(m_selection != null ? m_selection.m_strTexte : "");
	}

	public WDObjet getValeurMemorisee()
	{
		return new WDChaineU(m_selection != null ? m_selection.m_strValeur : "");
	}

	// ------------------------------------------------------------------ the Android view

	@Override
	public void deroule()
	{
		if (m_liste != null)
		{
			// Opens through the Spinner's own click, as a touch would.
			m_liste.performClick();
		}
	}

	/**
	 * Closes the open list: a Spinner closes it when it leaves its window.
	 */
	@Override
	public void enroule()
	{
		if (m_liste != null && m_liste.getParent() instanceof ViewGroup)
		{
			final ViewGroup parent = (ViewGroup) m_liste.getParent();
			final int nPosition = parent.indexOfChild(m_liste);
			final ViewGroup.LayoutParams placement = m_liste.getLayoutParams();
			// Removed and re-added at the same index with the same layout params, so the control
			// keeps its place.
			parent.removeViewAt(nPosition);
			parent.addView(m_liste, nPosition, placement);
		}
	}

	@Override
	protected View creerVue(final Context context)
	{
		final FrameLayout vue = new FrameLayout(context);
		if (m_bPresenceLibelle && m_rectLibelle != null)
		{
			m_vueLibelle = new TextView(context);
			m_vueLibelle.setGravity(Gravity.CENTER_VERTICAL);
			vue.addView(m_vueLibelle, placer(m_rectLibelle));
		}
		m_liste = new DropDownSpinner(this, context, Spinner.MODE_DROPDOWN);
		m_liste.setBackground(m_cadreInterne != null ? m_cadreInterne.creerFond(getEchelle()) : null);
		// The right padding keeps the text clear of the arrow's band, arrowButtonWidth wide.
		m_liste.setPadding(0, 0, arrowButtonWidth, 0);
		m_adaptateur = new Adaptateur();
		m_liste.setAdapter(m_adaptateur);
		// Before the listener is set, so filling the list does not run the selection event.
		majVue();
		m_liste.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(final AdapterView<?> parent, final View element, final int nPosition, final long nId)
			{
				// Positions include the blank first element while nothing is chosen: with an
				// offset of 1, position 3 is element 2, WL index 3.
				final int nIndice = nPosition - m_nDecalage;
				// The blank element and the current choice are no change, so the event does not
				// run for them nor for the setSelection that majVue makes.
				if (nIndice >= 0 && nIndice < m_elements.size() && m_elements.get(nIndice) != m_selection)
				{
					m_selection = m_elements.get(nIndice);
					// Once something is chosen the blank element goes and positions shift down by
					// one.
					majVue();
					if (isEcouteurActif(ECOUTEUR_SELECTION))
					{
						executerEvenement("selectionLigne", WDCombo.this::selectionLigne);
					}
				}
			}

			@Override
			public void onNothingSelected(final AdapterView<?> parent)
			{
			}
		});
		vue.addView(m_liste, m_rectListe != null ? placer(m_rectListe)
				: new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		return vue;
	}

	/**
	 * The list shows the elements and the one chosen.
	 */
	private void majVue()
	{
		if (m_liste == null)
		{
			return;
		}
		// The offset must be set before the adapter is told and before setSelection, which uses
		// positions under the new offset; position 0 is the blank element.
		m_nDecalage = m_selection == null ? 1 : 0;
		m_adaptateur.notifyDataSetChanged();
		m_liste.setSelection(m_selection == null ? 0 : m_elements.indexOf(m_selection));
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
	}

	@Override
	protected void appliquerEtat()
	{
		super.appliquerEtat();
		// Only an active combo can open its list.
		m_liste.setEnabled(getEtat() == ETAT_ACTIF);
	}

	/**
	 * Selection is the combo's only event.
	 */
	@Override
	protected void brancherEcouteurs()
	{
	}

	@Override
	public void libererVue()
	{
		// With these dropped, majVue and deroule do nothing until a view is created again.
		m_liste = null;
		m_adaptateur = null;
		m_vueLibelle = null;
		super.libererVue();
	}

	private final class Adaptateur extends ItemAdapter
	{
		@Override
		public int getCount()
		{
			// One more than the elements while the blank first element is shown.
			return m_elements.size() + m_nDecalage;
		}

		@Override
		public Object getItem(final int nPosition)
		{
			// Null stands for the blank element; getView shows it as empty text.
			return nPosition < m_nDecalage ? null : m_elements.get(nPosition - m_nDecalage);
		}

		@Override
		public long getItemId(final int nPosition)
		{
			return nPosition;
		}

		@Override
		public View getView(final int nPosition, final View recyclee, final ViewGroup parent)
		{
			// A recycled view is reused only when it is a TextView.
			final TextView vue = recyclee instanceof TextView ? (TextView) recyclee : new TextView(parent.getContext());
			final Element element = (Element) getItem(nPosition);
			vue.setText(element != null ? element.m_strTexte : "");
			vue.setGravity(Gravity.CENTER_VERTICAL);
			appliquerStyleTexte(vue, m_nCouleurElement, m_policeElement);
			return vue;
		}

		@Override
		public View getDropDownView(final int nPosition, final View recyclee, final ViewGroup parent)
		{
			final View vue = getView(nPosition, recyclee, parent);
			// The element height applies to the opened list, not to the closed combo.
			vue.setMinimumHeight(versPixels(m_nHauteurElement));
			return vue;
		}

		@Override
		public void prepare(final WDCombo combo)
		{
			// Rereads the elements: their count and the offset may have changed since the last
			// notification.
			notifyDataSetChanged();
		}
	}

	/**
	 * The frame of the arrow's band, drawn where DropDownSpinner asks.
	 */
	private final class CadreBouton implements CadreCombo
	{
		private final WDCadre m_cadre;

		CadreBouton(final WDCadre cadreBouton)
		{
			m_cadre = cadreBouton;
		}

		@Override
		public void draw(final Canvas canvas, final int nX, final int nY, final int nLargeur, final int nHauteur, final Paint pinceau)
		{
			// The background is built again at each draw, at the control's current scale.
			final Drawable fond = m_cadre.creerFond(getEchelle());
			if (fond != null)
			{
				fond.setBounds(nX, nY, nX + nLargeur, nY + nHauteur);
				fond.draw(canvas);
			}
		}

		@Override
		public void drawBackground(final Canvas canvas, final View vue, final Paint pinceau)
		{
			draw(canvas, 0, 0, vue.getWidth(), vue.getHeight(), pinceau);
		}

		// its border is drawn inside the bounds it is given
		@Override
		public int getBorderSize()
		{
			return 0;
		}
	}
}
