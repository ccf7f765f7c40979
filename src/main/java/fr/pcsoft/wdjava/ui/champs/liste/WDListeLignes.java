package fr.pcsoft.wdjava.ui.champs.liste;

import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.zr.WDRuptureZR;
import fr.pcsoft.wdjava.ui.utils.UiRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What tables and loopers share: a list of rows, one of them current, some selected, grouped
 * under break headers, shown as a scrolling column of row views.
 * <p>
 * The current row is the one that columns, attributes and the controls of a looper row read and
 * write: the row touched or selected, the row being drawn during a display event, the row being
 * visited by a POUR TOUT loop. Row indices are WL ones, from 1.
 * <p>
 * The views follow the rows: any change of the rows asks for one redraw, run on the thread of
 * the interface once the code that changed them is done.
 */
public abstract class WDListeLignes extends Champ
{
	/**
	 * The mode that lets several rows be selected; any other mode keeps at most one.
	 */
	private static final int SELECTION_MULTIPLE = 4;
	/**
	 * Rows stay selected in this mode, but no row is drawn as selected.
	 */
	private static final int SELECTION_SANS_BANDEAU = 99;

	private final List<WDLigne> m_lignes = new ArrayList<WDLigne>();

	/**
	 * Null when no row is current; reading a column then is an error.
	 */
	private WDLigne m_courante = null;

	/**
	 * Holds no order; the order of the selection is found by walking m_lignes.
	 */
	private final Set<WDLigne> m_selection = new HashSet<WDLigne>();

	private int m_nModeSelection = 0;

	/**
	 * Same index as m_nomsRuptures: header and footer, either of which may be null.
	 */
	private final List<WDRuptureZR[]> m_ruptures = new ArrayList<WDRuptureZR[]>();

	private final List<String> m_nomsRuptures = new ArrayList<String>();

	private boolean m_bPresenceLibelle = true;

	private int[] m_rectLibelle = null;

	private int[] m_rectListe = null;

	private TextView m_vueLibelle = null;

	private LinearLayout m_vueLignes = null;

	/**
	 * Keyed by the row object itself; only rows drawn by the last afficherLignes are here.
	 */
	private final Map<WDLigne, LigneVue> m_vues = new IdentityHashMap<WDLigne, LigneVue>();

	/**
	 * At most one redraw is queued at a time.
	 */
	private boolean m_bAffichageDemande = false;

	/**
	 * Set while rows are being drawn, so changes made by display events ask for no further redraw.
	 */
	private boolean m_bAffichageEnCours = false;

	private GestureDetector m_detecteur = null;

	// ------------------------------------------------------------------ what tables and loopers define

	/**
	 * Number of values of a row: columns or attributes.
	 */
	protected abstract int getNbValeurs();

	/**
	 * Index of the column or attribute of that name, -1 if none.
	 */
	protected abstract int getIndiceValeur(String strNom);

	/**
	 * Fills the view of a row; the row is the current one meanwhile.
	 */
	protected abstract void remplirLigne(LigneVue vue, WDLigne ligne, int nIndice);

	/**
	 * Colours of a row, which change with its selection.
	 */
	protected abstract void colorerLigne(LigneVue vue, WDLigne ligne, int nIndice);

	protected abstract LinearLayout.LayoutParams creerPlacementLigne();

	/**
	 * The header above the rows (column titles), null if none.
	 */
	protected View creerEntete(final Context context)
	{
		return null;
	}

	/**
	 * Gives the controls of a break header the values of the row that the header stands for.
	 */
	protected void appliquerValeursEntete(final WDRuptureZR rupture, final WDLigne ligne)
	{
	}

	// ------------------------------------------------------------------ set-up calls of the generated code

	public void setModeSelection(final int nMode)
	{
		m_nModeSelection = nMode;
	}

	// editing, storage and drawing options that rows shown as views do not need
	public void setSaisieEnCascade(final boolean bSaisieEnCascade)
	{
	}

	public void setEnregistrementSortieLigne(final boolean bEnregistrement)
	{
	}

	public void setDessinerLigneVide(final boolean bDessiner)
	{
	}

	public void setImagePlusMoins(final String strImage)
	{
	}

	public void setBtnEnrouleDeroule(final boolean bBouton)
	{
	}

	public void setStyleSeparateurVerticaux(final boolean bSeparateur, final int nCouleur)
	{
	}

	public void setStyleSeparateurHorizontaux(final int nStyle, final int nCouleur)
	{
	}

	public void setCadreFondLigne(final WDCadre cadre)
	{
	}

	public void setModeAscenseur(final int nHorizontal, final int nVertical)
	{
	}

	@Override
	public void setPresenceLibelle(final boolean bPresence)
	{
		m_bPresenceLibelle = bPresence;
	}

	public void setRectLibelle(final int nX, final int nY, final int nLargeur, final int nHauteur)
	{
		m_rectLibelle = new int[] { nX, nY, nLargeur, nHauteur };
	}

	public void setRectCompPrincipal(final int nX, final int nY, final int nLargeur, final int nHauteur)
	{
		m_rectListe = new int[] { nX, nY, nLargeur, nHauteur };
	}

	/**
	 * A header and a footer shown around each group of consecutive rows that have the same value
	 * in that column or attribute; breaks declared first enclose the later ones.
	 */
	public void declarerLiaisonRupture(final WDRuptureZR haut, final WDRuptureZR bas, final String strNom)
	{
		m_ruptures.add(new WDRuptureZR[] { haut, bas });
		m_nomsRuptures.add(strNom);
	}

	public void activerEcouteurSelection()
	{
		activerEcouteur(ECOUTEUR_SELECTION);
	}

	protected final boolean isAffichageLigneActif()
	{
		return isEcouteurActif(ECOUTEUR_AFFICHAGE_LIGNE);
	}

	// ------------------------------------------------------------------ events

	public void selectionLigne()
	{
	}

	public void relacheBoutonGauche()
	{
	}

	// ------------------------------------------------------------------ rows

	public int getNbLignes()
	{
		return m_lignes.size();
	}

	/**
	 * Adds a row at the end, with its values in column or attribute order; missing values are
	 * empty. Returns the index of the row.
	 */
	public int ajouterLigne(final WDObjet[] tabValeurs)
	{
		final WDObjet[] valeurs = new WDObjet[getNbValeurs()];
		for (int i = 0; i < valeurs.length; i++)
		{
			// Values past getNbValeurs are dropped; each kept value is a copy.
			valeurs[i] = WDLigne.copier(i < tabValeurs.length ? tabValeurs[i] : null);
		}
		m_lignes.add(new WDLigne(this, valeurs));
		demanderAffichage();
		// The size after the add is the WL index of the new row.
		return m_lignes.size();
	}

	public void supprimerTout()
	{
		// Subclasses are told before the rows go, while they can still see them.
		oublierVues();
		m_lignes.clear();
		m_selection.clear();
		m_courante = null;
		demanderAffichage();
	}

	/**
	 * The row of that index (from 1).
	 */
	public WDLigne getLigne(final int nIndice)
	{
		// Valid indices go from 1 to getNbLignes().
		if (nIndice < 1 || nIndice > m_lignes.size())
		{
			WDErreurManager.declencherErreur(getNom() + ": row " + nIndice + " does not exist (" + m_lignes.size() + " rows).");
		}
		return m_lignes.get(nIndice - 1);
	}

	/**
	 * The current row; a column or attribute read without one is an error.
	 */
	public WDLigne getLigneCourante()
	{
		if (m_courante == null)
		{
			WDErreurManager.declencherErreur(getNom() + ": no current row.");
		}
		return m_courante;
	}

	protected final void setLigneCourante(final WDLigne ligne)
	{
		m_courante = ligne;
	}

	protected WDObjet lireValeur(final WDLigne ligne, final int nIndice)
	{
		return ligne.getValeur(nIndice);
	}

	/**
	 * The value kept in the row, whatever its views show.
	 */
	protected final WDObjet getValeurStockee(final WDLigne ligne, final int nIndice)
	{
		return ligne.getValeur(nIndice);
	}

	protected final void setValeurStockee(final WDLigne ligne, final int nIndice, final WDObjet valeur)
	{
		ligne.setValeur(nIndice, valeur);
	}

	protected void ecrireValeur(final WDLigne ligne, final int nIndice, final WDObjet valeur)
	{
		// A change in a break key can move group boundaries, so everything is redrawn; any other
		// value redraws only its row.
		ligne.setValeur(nIndice, valeur);
		if (isCleRupture(nIndice))
		{
			demanderAffichage();
		}
		else
		{
			redessinerLigne(ligne);
		}
	}

	WDObjet getCellule(final WDLigne ligne, final String strNom)
	{
		final int nIndice = getIndiceValeur(strNom);
		if (nIndice >= 0)
		{
			return new WDCellule(this, ligne, nIndice, null);
		}
		// Not a column or attribute: a control of a break header or footer of that name gives a
		// cell of index -1.
		for (final WDRuptureZR[] rupture : m_ruptures)
		{
			for (final WDRuptureZR partie : rupture)
			{
				if (partie != null && partie.getChamp(strNom) != null)
				{
					return new WDCellule(this, ligne, -1, strNom);
				}
			}
		}
		WDErreurManager.declencherErreur(getNom() + ": no column or control named " + strNom + ".");
		return null;
	}

	/**
	 * The cell of a row (index from 1) and a column or attribute.
	 */
	public WDObjet getCellule(final int nIndiceLigne, final int nIndiceValeur)
	{
		// The value index is not checked here; it is used when the cell is read.
		return new WDCellule(this, getLigne(nIndiceLigne), nIndiceValeur, null);
	}

	/**
	 * Index of the first row whose value of that column or attribute equals the one sought, -1 if
	 * none.
	 */
	public int chercher(final int nIndiceValeur, final WDObjet valeur)
	{
		for (int i = 0; i < m_lignes.size(); i++)
		{
			if (lireValeur(m_lignes.get(i), nIndiceValeur).opEgal(valeur))
			{
				// WL index of the first match.
				return i + 1;
			}
		}
		return -1;
	}

	/**
	 * Sorts the rows on columns or attributes: each key is a name, with "-" in front for a
	 * descending order ("+" or nothing for ascending).
	 */
	public void trier(final List<String> cles)
	{
		Comparator<WDLigne> comparateur = null;
		for (final String strCle : cles)
		{
			final String strNom = strCle.trim();
			if (strNom.isEmpty())
			{
				continue;
			}
			// "-Name" sorts descending and "+Name" or "Name" ascending; blank keys are skipped.
			// Later keys only break ties of earlier ones.
			final boolean bDecroissant = strNom.charAt(0) == '-';
			final String strColonne = strNom.charAt(0) == '-' || strNom.charAt(0) == '+' ? strNom.substring(1) : strNom;
			final int nIndice = getIndiceValeur(strColonne);
			if (nIndice < 0)
			{
				WDErreurManager.declencherErreur(getNom() + ": no column named " + strColonne + " to sort on.");
			}
			final Comparator<WDLigne> critere = (l1, l2) -> {
				final int n = comparer(lireValeur(l1, nIndice).getValeur(), lireValeur(l2, nIndice).getValeur());
				return bDecroissant ? -n : n;
			};
			comparateur = comparateur == null ? critere : comparateur.thenComparing(critere);
		}
		if (comparateur != null)
		{
			// List.sort is stable, so rows equal on every key keep their order.
			m_lignes.sort(comparateur);
			demanderAffichage();
		}
	}

	/**
	 * POUR TOUT LIGNE: each row in turn is the current one; the loop's end gives back the row
	 * that was current before.
	 */
	public IWDParcours parcourir()
	{
		// Captured when the loop starts.
		final WDLigne avant = m_courante;
		return new IWDParcours()
		{
			private int m_nIndice = 0;

			@Override
			public boolean testParcours()
			{
				if (m_nIndice >= m_lignes.size())
				{
					return false;
				}
				// After the increment, m_nIndice is the WL index of the row just made current, and
				// getIndex returns it.
				m_courante = m_lignes.get(m_nIndice++);
				return true;
			}

			@Override
			public WDObjet getVariableParcours()
			{
				return WDListeLignes.this;
			}

			@Override
			public void finParcours()
			{
				// The previous row is given back only if the loop body did not remove it.
				m_courante = m_lignes.contains(avant) ? avant : null;
			}

			@Override
			public int getIndex()
			{
				return m_nIndice;
			}

			@Override
			public void reset()
			{
				m_nIndice = 0;
			}

			@Override
			public void release()
			{
			}
		};
	}

	// ------------------------------------------------------------------ selection

	private boolean isSelectionMultiple()
	{
		return m_nModeSelection == SELECTION_MULTIPLE;
	}

	protected final boolean isSelectionVisible(final WDLigne ligne)
	{
		return m_nModeSelection != SELECTION_SANS_BANDEAU && m_selection.contains(ligne);
	}

	/**
	 * Selects the row of that index and makes it current; a list with single selection loses its
	 * other selected row. An index outside the rows changes nothing.
	 */
	public void selectionnerPlus(final int nIndice)
	{
		if (nIndice < 1 || nIndice > m_lignes.size())
		{
			return;
		}
		final WDLigne ligne = m_lignes.get(nIndice - 1);
		// The rows selected before are collected before the clear, so their colours are redrawn as
		// well.
		final List<WDLigne> changees = new ArrayList<WDLigne>(m_selection);
		if (!isSelectionMultiple())
		{
			m_selection.clear();
		}
		m_selection.add(ligne);
		changees.add(ligne);
		m_courante = ligne;
		recolorer(changees);
	}

	public void deselectionner(final int nIndice)
	{
		if (nIndice < 1 || nIndice > m_lignes.size())
		{
			return;
		}
		final WDLigne ligne = m_lignes.get(nIndice - 1);
		m_selection.remove(ligne);
		if (m_courante == ligne)
		{
			// The current row was unselected: the first selected row left becomes current, or
			// none.
			final int nPremier = getIndiceSelection(1);
			m_courante = nPremier > 0 ? m_lignes.get(nPremier - 1) : null;
		}
		recolorer(Collections.singletonList(ligne));
	}

	public void deselectionnerTout()
	{
		final List<WDLigne> changees = new ArrayList<WDLigne>(m_selection);
		m_selection.clear();
		m_courante = null;
		recolorer(changees);
	}

	public int getNbSelections()
	{
		return m_selection.size();
	}

	/**
	 * Index of the n-th selected row (from 1), in the order of the rows; -1 if there is none.
	 */
	public int getIndiceSelection(final int nRang)
	{
		int nVus = 0;
		for (int i = 0; i < m_lignes.size(); i++)
		{
			// Counts selected rows only: with rows 2 and 5 selected, rank 2 gives 5.
			if (m_selection.contains(m_lignes.get(i)) && ++nVus == nRang)
			{
				return i + 1;
			}
		}
		return -1;
	}

	/**
	 * A tap on a row: it becomes the selected and current row (a tap on a selected row of a
	 * multiple selection list unselects it), then the selection event runs.
	 */
	private void choisirLigne(final WDLigne ligne)
	{
		final List<WDLigne> changees = new ArrayList<WDLigne>(m_selection);
		if (isSelectionMultiple() && m_selection.contains(ligne))
		{
			m_selection.remove(ligne);
		}
		else
		{
			if (!isSelectionMultiple())
			{
				m_selection.clear();
			}
			m_selection.add(ligne);
		}
		changees.add(ligne);
		// The tapped row becomes current even when the tap unselects it.
		m_courante = ligne;
		recolorer(changees);
		if (isEcouteurActif(ECOUTEUR_SELECTION))
		{
			executerEvenement("selectionLigne", this::selectionLigne);
		}
	}

	/**
	 * A finger goes down on a row: it becomes the current one before any event of the row or of
	 * its controls runs.
	 */
	protected void toucherLigne(final WDLigne ligne)
	{
		m_courante = ligne;
	}

	// ------------------------------------------------------------------ value of the control

	/**
	 * The index of the current row, -1 if none.
	 */
	@Override
	public WDObjet getValeur()
	{
		// WL index, from 1.
		return new WDEntier(m_courante != null ? m_lignes.indexOf(m_courante) + 1 : -1);
	}

	/**
	 * Selects the row of that index; any other value leaves no row selected.
	 */
	@Override
	public void setValeur(final WDObjet valeur)
	{
		final int nIndice = valeur.getInt();
		if (nIndice >= 1 && nIndice <= m_lignes.size())
		{
			// Clearing first leaves a multiple-selection list with only this row selected.
			deselectionnerTout();
			selectionnerPlus(nIndice);
		}
		else
		{
			deselectionnerTout();
		}
	}

	@Override
	public WDObjet get(final int nIndice)
	{
		return getLigne(nIndice);
	}

	@Override
	public WDObjet getOccurrence()
	{
		return new WDEntier(m_lignes.size());
	}

	// ------------------------------------------------------------------ breaks

	private boolean isCleRupture(final int nIndice)
	{
		for (final String strNom : m_nomsRuptures)
		{
			if (getIndiceValeur(strNom) == nIndice)
			{
				return true;
			}
		}
		return false;
	}

	private String getCleRupture(final int nRupture, final int nLigne)
	{
		final int nIndice = getIndiceValeur(m_nomsRuptures.get(nRupture));
		// A break name with no column gives the same key for every row, so it never splits the
		// rows. Keys compare as strings.
		return nIndice < 0 ? "" : lireValeur(m_lignes.get(nLigne), nIndice).getString();
	}

	/**
	 * The first break whose group changes between two rows, the number of breaks if none does;
	 * 0 at the ends of the list.
	 */
	private int getRuptureChangee(final int nLigne, final int nAutre)
	{
		// At either end of the list every break changes, so the first row opens every header and
		// the last row closes every footer.
		if (nAutre < 0 || nAutre >= m_lignes.size())
		{
			return 0;
		}
		for (int i = 0; i < m_ruptures.size(); i++)
		{
			// E.g. breaks on Country, then City: rows (FR, Paris) and (FR, Lyon) give 1, so only
			// the City footer and header close and open between them.
			if (!getCleRupture(i, nLigne).equals(getCleRupture(i, nAutre)))
			{
				return i;
			}
		}
		return m_ruptures.size();
	}

	private void ajouterRupture(final Context context, final WDRuptureZR rupture, final int nLigne)
	{
		if (rupture == null)
		{
			return;
		}
		final WDLigne ligne = m_lignes.get(nLigne);
		// The header's row is current while its view is built and its display event runs.
		m_courante = ligne;
		final View vue = rupture.construireVue(context);
		appliquerValeursEntete(rupture, ligne);
		if (isAffichageLigneActif())
		{
			rupture.declencherAffichageLigne(nLigne + 1);
		}
		// Values the code gave to the header's controls for this row override those set by
		// appliquerValeursEntete.
		for (final Map.Entry<String, Champ> champ : rupture.getChamps().entrySet())
		{
			final WDObjet valeur = ligne.getValeurChamp(champ.getKey());
			if (valeur != null)
			{
				champ.getValue().setValeur(valeur);
			}
		}
		m_vueLignes.addView(vue, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, versPixels(rupture.getHauteur())));
	}

	// ------------------------------------------------------------------ views

	/**
	 * A row's view: a finger down on it makes its row current, a tap selects it.
	 */
	protected final class LigneVue extends FrameLayout
	{
		private final WDLigne m_ligne;

		LigneVue(final Context context, final WDLigne ligne)
		{
			super(context);
			m_ligne = ligne;
			// A tap selects; the finger going down already made the row current.
			setOnClickListener(v -> choisirLigne(m_ligne));
		}

		@Override
		public boolean dispatchTouchEvent(final MotionEvent evenement)
		{
			if (evenement.getActionMasked() == MotionEvent.ACTION_DOWN)
			{
				// Made current before the row's children get the event, so their events read this
				// row.
				toucherLigne(m_ligne);
				if (isEcouteurActif(ECOUTEUR_CLIC))
				{
					executerEvenement("appuiSurBoutonGauche", WDListeLignes.this::appuiSurBoutonGauche);
				}
			}
			else if (evenement.getActionMasked() == MotionEvent.ACTION_UP && isEcouteurActif(ECOUTEUR_CLIC))
			{
				executerEvenement("relacheBoutonGauche", WDListeLignes.this::relacheBoutonGauche);
			}
			// One detector, shared by every row.
			if (m_detecteur != null)
			{
				m_detecteur.onTouchEvent(evenement);
			}
			return super.dispatchTouchEvent(evenement);
		}
	}

	/**
	 * The caption, then the header and the scrolling rows.
	 */
	@Override
	protected View creerVue(final Context context)
	{
		final FrameLayout racine = new FrameLayout(context);
		if (m_bPresenceLibelle && m_rectLibelle != null)
		{
			m_vueLibelle = new TextView(context);
			m_vueLibelle.setGravity(Gravity.CENTER_VERTICAL);
			racine.addView(m_vueLibelle, placer(m_rectLibelle));
		}
		final LinearLayout liste = new LinearLayout(context);
		liste.setOrientation(LinearLayout.VERTICAL);
		final View entete = creerEntete(context);
		if (entete != null)
		{
			liste.addView(entete, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		final ScrollView defilement = new ScrollView(context);
		m_vueLignes = new LinearLayout(context);
		m_vueLignes.setOrientation(LinearLayout.VERTICAL);
		defilement.addView(m_vueLignes, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		liste.addView(defilement, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		// The list's own rectangle applies only when the caption is shown; otherwise the list
		// fills the control.
		racine.addView(liste, m_rectListe != null && m_vueLibelle != null ? placer(m_rectListe)
				: new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Built only when the double-tap event is active; rows check for null.
		m_detecteur = isEcouteurActif(ECOUTEUR_DOUBLE_TAPE) ? new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
		{
			@Override
			public boolean onDoubleTap(final MotionEvent e)
			{
				executerEvenement("doubleClicSurBoutonGauche", WDListeLignes.this::doubleClicSurBoutonGauche);
				return true;
			}
		}) : null;
		// Rows are drawn as soon as the list's view exists.
		afficherLignes();
		return racine;
	}

	/**
	 * The list's controls are placed in each row, not in the list's own view.
	 */
	@Override
	protected void placerFils(final Context context, final FrameLayout zone)
	{
		// Controls are placed only in a row's view; the list's own zone gets none of them.
		if (zone instanceof LigneVue)
		{
			super.placerFils(context, zone);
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
	}

	/**
	 * The rows carry the list's touch events.
	 */
	@Override
	protected void brancherEcouteurs()
	{
	}

	/**
	 * Asks for the rows to be drawn again once the code running now is done.
	 */
	public void demanderAffichage()
	{
		// Nothing is queued before the view exists, while one redraw is already queued, or while
		// rows are being drawn.
		if (m_vueLignes == null || m_bAffichageDemande || m_bAffichageEnCours)
		{
			return;
		}
		m_bAffichageDemande = true;
		UiRunner.post(() -> {
			// Cleared first, so changes made after this point ask for a new redraw.
			m_bAffichageDemande = false;
			afficherLignes();
		});
	}

	/**
	 * Draws every row with its break headers and footers now.
	 */
	public void afficherLignes()
	{
		if (m_vueLignes == null || m_bAffichageEnCours)
		{
			return;
		}
		final Context context = m_vueLignes.getContext();
		// Each row is made current while it is drawn; the row that was current is restored in the
		// finally block.
		final WDLigne courante = m_courante;
		m_bAffichageEnCours = true;
		try
		{
			// Rebuilt from scratch: every view, along with the map from rows to views.
			m_vueLignes.removeAllViews();
			m_vues.clear();
			for (int i = 0; i < m_lignes.size(); i++)
			{
				// Headers are opened from the first break that changes down to the innermost one,
				// outer break first.
				for (int nRupture = getRuptureChangee(i, i - 1); nRupture < m_ruptures.size(); nRupture++)
				{
					ajouterRupture(context, m_ruptures.get(nRupture)[0], i);
				}
				final WDLigne ligne = m_lignes.get(i);
				final LigneVue vue = new LigneVue(context, ligne);
				m_courante = ligne;
				remplirLigne(vue, ligne, i);
				m_vueLignes.addView(vue, creerPlacementLigne());
				m_vues.put(ligne, vue);
				// Footers are closed innermost first, up to the first break that changes with the
				// next row.
				for (int nRupture = m_ruptures.size() - 1; nRupture >= getRuptureChangee(i, i + 1); nRupture--)
				{
					ajouterRupture(context, m_ruptures.get(nRupture)[1], i);
				}
			}
		}
		finally
		{
			m_courante = courante;
			m_bAffichageEnCours = false;
		}
	}

	/**
	 * Draws one row again, in place.
	 */
	protected void redessinerLigne(final WDLigne ligne)
	{
		final LigneVue vue = m_vues.get(ligne);
		// Nothing to do while a full redraw is queued or running; it draws this row anyway.
		if (vue == null || m_bAffichageEnCours || m_bAffichageDemande)
		{
			return;
		}
		final WDLigne courante = m_courante;
		m_bAffichageEnCours = true;
		try
		{
			m_courante = ligne;
			// The row's index is taken from 0 here, as in afficherLignes.
			remplirLigne(vue, ligne, m_lignes.indexOf(ligne));
		}
		finally
		{
			m_courante = courante;
			m_bAffichageEnCours = false;
		}
	}

	void recolorerLigne(final WDLigne ligne)
	{
		recolorer(Collections.singletonList(ligne));
	}

	private void recolorer(final List<WDLigne> lignes)
	{
		for (final WDLigne ligne : lignes)
		{
			final LigneVue vue = m_vues.get(ligne);
			if (vue != null)
			{
				colorerLigne(vue, ligne, m_lignes.indexOf(ligne));
			}
		}
	}

	protected final LigneVue getVueLigne(final WDLigne ligne)
	{
		return m_vues.get(ligne);
	}

	/**
	 * The rows are about to lose their views (all cleared, or the window closing).
	 */
	protected void oublierVues()
	{
	}

	@Override
	public void libererVue()
	{
		// Subclasses are told before the views are dropped.
		oublierVues();
		m_vueLignes = null;
		m_vueLibelle = null;
		m_vues.clear();
		m_detecteur = null;
		super.libererVue();
	}
}
