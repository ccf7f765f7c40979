/*
 * Shows a table of rows whose values are stored per column in each row, and handles typing into
 * its cells. Columns register in order through ajouterColonne, which gives each its index; that
 * index is the value slot used in every row and matches the parallel name list used to look values
 * up by name. Drawing builds a header and one cell per visible column for each row, then colours
 * the row. Typing follows a fixed order: a touch or prendreFocusCellule marks a cell, and focus
 * gained on that cell runs the row exit, row entry and column entry events; focus lost runs the
 * column exit event.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.liste.WDLigne;
import fr.pcsoft.wdjava.ui.champs.liste.WDListeLignes;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonneTexteMultiLigne;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.utils.CouleurWL;
import fr.pcsoft.wdjava.ui.utils.NomWL;

import java.util.ArrayList;
import java.util.List;

/**
 * A table: column titles over rows of cells, one cell a visible column. The display event runs
 * for each row drawn, with that row current.
 */
public class WDTable extends WDListeLignes
{
	/**
	 * Kept in step with m_nomsColonnes: ajouterColonne appends to both, so index i names the same
	 * column in each list.
	 */
	private final List<WDColonne> m_colonnes = new ArrayList<WDColonne>();

	private final List<String> m_nomsColonnes = new ArrayList<String>();

	private int m_nHauteurLigne = 0;

	private int m_nCouleurTexte = -1;

	private int m_nCouleurFondLigne = -1;

	private int m_nCouleurTexteAlterne = -1;

	private int m_nCouleurFondAlterne = -1;

	private int m_nCouleurTexteSelection = -1;

	private int m_nCouleurFondSelection = -1;

	private FontStyle m_policeColonne = null;

	private FontStyle m_policeSelection = null;

	private WDCadre m_cadreEntete = null;

	private FontStyle m_policeEntete = null;

	private int m_nCouleurEntete = -1;

	// the row being edited, the cell touched last and the cell that took the input
	private WDLigne m_ligneSaisie = null;

	/**
	 * Set on a finger down or by prendreFocusCellule; entrerCellule ignores focus gained by any
	 * other view.
	 */
	private View m_celluleTouchee = null;

	private View m_celluleEntree = null;

	public void ajouterColonne(final String strNom, final WDColonne colonne)
	{
		// The index is the list size before the add, so the first column gets 0, the second 1, and
		// so on; this is the column's value slot in each row.
		colonne.setPlace(this, m_colonnes.size());
		m_colonnes.add(colonne);
		m_nomsColonnes.add(strNom);
	}

	public void setHauteurLigne(final int nHauteur)
	{
		m_nHauteurLigne = nHauteur;
	}

	/**
	 * Text and background colours of the rows and of every other row.
	 */
	public void setCouleursLigne(final int nCouleurTexte, final int nCouleurFond, final int nCouleurTexteAlterne, final int nCouleurFondAlterne)
	{
		m_nCouleurTexte = nCouleurTexte;
		m_nCouleurFondLigne = nCouleurFond;
		m_nCouleurTexteAlterne = nCouleurTexteAlterne;
		m_nCouleurFondAlterne = nCouleurFondAlterne;
	}

	public void setStyleSelection(final int nCouleurTexte, final int nCouleurFond, final FontStyle police)
	{
		m_nCouleurTexteSelection = nCouleurTexte;
		m_nCouleurFondSelection = nCouleurFond;
		m_policeSelection = police;
	}

	public void setPoliceColonne(final FontStyle police)
	{
		m_policeColonne = police;
	}

	/**
	 * Style of the column titles: their frame, font and text colour.
	 */
	public void setStyleEnteteColonne(final int nHauteur, final int nOptions, final WDCadre cadre, final FontStyle police, final int nCouleur,
			final boolean bTri, final String strImageTri)
	{
		// Only the frame, font and colour are kept; the height, options and sorting arguments are
		// not used.
		m_cadreEntete = cadre;
		m_policeEntete = police;
		m_nCouleurEntete = nCouleur;
	}

	// the rows draw their own background; the header has no inner margins; the number of rows is
	// not bounded; columns do not freeze, scroll fast nor swipe on this host
	public void setCadreInterne(final WDCadre cadre)
	{
	}

	public void setMargeInterneEnteteColonne(final int nGauche, final int nHaut, final int nDroite, final int nBas)
	{
	}

	public void setNbMaxLignes(final int nNbMax)
	{
	}

	public void setNumColonneAncree(final int nColonne)
	{
	}

	public void setScrollRapideTable(final boolean bScrollRapide, final String strImage)
	{
	}

	public void setSwipe(final int nMode)
	{
	}

	public void activerEcouteurAffichageLigne()
	{
		activerEcouteur(ECOUTEUR_AFFICHAGE_LIGNE);
	}

	// ------------------------------------------------------------------ events

	public void affichageLigne()
	{
	}

	public void entreeSaisieLigne()
	{
	}

	public void sortieSaisieLigne()
	{
	}

	/**
	 * Titles of multi-row headers; a null title is the column's own.
	 */
	protected int getIdEnteteAt(final int nColonne, final int nLigne)
	{
		return 0;
	}

	protected String getLibelleEnteteFromId(final int nId)
	{
		return null;
	}

	// ------------------------------------------------------------------ values

	@Override
	protected int getNbValeurs()
	{
		return m_colonnes.size();
	}

	@Override
	protected int getIndiceValeur(final String strNom)
	{
		for (int i = 0; i < m_nomsColonnes.size(); i++)
		{
			if (NomWL.egaux(m_nomsColonnes.get(i), strNom))
			{
				// With two columns of the same name, the first one added wins; an unknown name
				// gives -1.
				return i;
			}
		}
		return -1;
	}

	public WDObjet lireValeurColonne(final int nIndice)
	{
		return lireValeur(getLigneCourante(), nIndice);
	}

	public void ecrireValeurColonne(final int nIndice, final WDObjet valeur)
	{
		ecrireValeur(getLigneCourante(), nIndice, valeur);
	}

	public WDObjet getValeurStockeeColonne(final WDLigne ligne, final int nIndice)
	{
		return getValeurStockee(ligne, nIndice);
	}

	/**
	 * What the user types in a cell goes to its row; the cell already shows it.
	 */
	public void saisirValeur(final WDLigne ligne, final int nIndice, final WDObjet valeur)
	{
		// Goes through setValeurStockee and not ecrireValeurColonne, so the current row is left as
		// it is.
		setValeurStockee(ligne, nIndice, valeur);
	}

	// ------------------------------------------------------------------ input in the cells

	private boolean isSaisissable(final WDColonne colonne)
	{
		// A cell is editable only when both the table and its column are in the active state.
		return getEtat() == ETAT_ACTIF && colonne.getEtat() == ETAT_ACTIF;
	}

	public void toucherCellule(final View cellule)
	{
		m_celluleTouchee = cellule;
	}

	public void entrerCellule(final View cellule, final WDLigne ligne, final WDColonne colonne)
	{
		// Android may give focus to a cell on its own, for example the first field of a new
		// screen; without a prior touch this returns before any event runs.
		if (cellule != m_celluleTouchee)
		{
			return;
		}
		m_celluleEntree = cellule;
		setLigneCourante(ligne);
		// The row events run only when editing moves to another row; moving between cells of the
		// same row runs only the column events.
		if (m_ligneSaisie != ligne)
		{
			if (m_ligneSaisie != null)
			{
				// The row being left is made current so that its exit event sees it, then the new
				// row is made current again before its entry event.
				setLigneCourante(m_ligneSaisie);
				executerEvenement("sortieSaisieLigne", this::sortieSaisieLigne);
				setLigneCourante(ligne);
			}
			m_ligneSaisie = ligne;
			executerEvenement("entreeSaisieLigne", this::entreeSaisieLigne);
		}
		colonne.declencherEntree();
	}

	public void sortirCellule(final View cellule, final WDLigne ligne, final WDColonne colonne)
	{
		// Only the cell that passed entrerCellule runs the exit event, so an entry ignored there
		// gets no matching exit.
		if (cellule != m_celluleEntree)
		{
			return;
		}
		m_celluleEntree = null;
		setLigneCourante(ligne);
		colonne.declencherSortie();
	}

	/**
	 * The cell of that column in the current row takes the input.
	 */
	public void prendreFocusCellule(final WDColonne colonne)
	{
		final LigneVue vue = getVueLigne(getLigneCourante());
		// Nothing is done when the current row has no view or its cells are not built yet, or when
		// the column is hidden, since a hidden column has no cell.
		if (vue == null || vue.getChildCount() == 0 || !colonne.isVisible())
		{
			return;
		}
		// Hidden columns have no cell, so the cell's position counts only the visible columns
		// before it. With columns A hidden, B and C visible, C is at position 1.
		int nPosition = 0;
		for (final WDColonne autre : m_colonnes)
		{
			if (autre == colonne)
			{
				break;
			}
			if (autre.isVisible())
			{
				nPosition++;
			}
		}
		// Child 0 of a row view is the cell layout that remplirLigne adds.
		final View cellule = ((ViewGroup) vue.getChildAt(0)).getChildAt(nPosition);
		// Marked before requestFocus because gaining focus calls entrerCellule, which accepts only
		// the marked cell.
		m_celluleTouchee = cellule;
		cellule.requestFocus();
	}

	// ------------------------------------------------------------------ views

	@Override
	protected View creerEntete(final Context context)
	{
		final LinearLayout entete = new LinearLayout(context);
		final Drawable fond = m_cadreEntete != null ? m_cadreEntete.creerFond(getEchelle()) : null;
		if (fond != null)
		{
			entete.setBackground(fond);
		}
		for (int i = 0; i < m_colonnes.size(); i++)
		{
			final WDColonne colonne = m_colonnes.get(i);
			if (!colonne.isVisible())
			{
				continue;
			}
			// In this class the header id is 0 and its label is null, so the column's own title is
			// used.
			final String strTitre = getLibelleEnteteFromId(getIdEnteteAt(i, 0));
			final TextView titre = new TextView(context);
			titre.setText(strTitre != null ? strTitre : colonne.getTitre());
			titre.setGravity(Gravity.CENTER);
			appliquerStyleTexte(titre, m_nCouleurEntete, m_policeEntete);
			// Header titles use the same pixel widths as the cells in remplirLigne, so titles line
			// up over their columns.
			entete.addView(titre, new LinearLayout.LayoutParams(versPixels(colonne.getLargeurColonne()), ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		return entete;
	}

	private boolean isAvecMultiLigne()
	{
		for (final WDColonne colonne : m_colonnes)
		{
			if (colonne.isVisible() && colonne instanceof WDColonneTexteMultiLigne)
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Rows have the table's row height; rows with texts on several lines grow to show them.
	 */
	@Override
	protected LinearLayout.LayoutParams creerPlacementLigne()
	{
		// A single visible multi-line column makes every row wrap its content; remplirLigne then
		// keeps the row height as a minimum.
		return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				isAvecMultiLigne() ? ViewGroup.LayoutParams.WRAP_CONTENT : versPixels(m_nHauteurLigne));
	}

	@Override
	protected void remplirLigne(final LigneVue vue, final WDLigne ligne, final int nIndice)
	{
		// The display event runs before the old cells are removed and the new ones built.
		if (isAffichageLigneActif())
		{
			executerEvenement("affichageLigne", this::affichageLigne);
		}
		// Cells are rebuilt from scratch on each fill, so a redrawn row never keeps views from an
		// earlier fill.
		vue.removeAllViews();
		vue.setMinimumHeight(versPixels(m_nHauteurLigne));
		final Context context = vue.getContext();
		final LinearLayout cellules = new LinearLayout(context);
		for (final WDColonne colonne : m_colonnes)
		{
			if (colonne.isVisible())
			{
				// Whether a cell is editable is decided when the row is filled; changing a
				// column's state redraws the table, so the cells are rebuilt.
				cellules.addView(colonne.creerCellule(context, ligne, isSaisissable(colonne)),
						new LinearLayout.LayoutParams(versPixels(colonne.getLargeurColonne()), ViewGroup.LayoutParams.MATCH_PARENT));
			}
		}
		vue.addView(cellules);
		colorerLigne(vue, ligne, nIndice);
	}

	@Override
	protected void colorerLigne(final LigneVue vue, final WDLigne ligne, final int nIndice)
	{
		final boolean bSelection = isSelectionVisible(ligne);
		// Even indexes use the plain row colours and odd ones the alternate colours: index 3 takes
		// the alternate pair.
		int nTexte = nIndice % 2 == 0 ? m_nCouleurTexte : m_nCouleurTexteAlterne;
		int nFond = nIndice % 2 == 0 ? m_nCouleurFondLigne : m_nCouleurFondAlterne;
		// A colour set on the row itself replaces the striped colour, and a visible selection then
		// replaces both.
		if (CouleurWL.isDefinie(ligne.getCouleur()))
		{
			nTexte = ligne.getCouleur();
		}
		if (CouleurWL.isDefinie(ligne.getCouleurFond()))
		{
			nFond = ligne.getCouleurFond();
		}
		if (bSelection)
		{
			nTexte = m_nCouleurTexteSelection;
			nFond = m_nCouleurFondSelection;
		}
		// When the chosen background is not a defined colour, the row gets 0, which is a
		// transparent background.
		vue.setBackgroundColor(CouleurWL.isDefinie(nFond) ? CouleurWL.versArgb(nFond) : 0);
		// A row that has not been filled yet has no cell layout, so only its background is set.
		if (vue.getChildCount() == 0)
		{
			return;
		}
		final ViewGroup cellules = (ViewGroup) vue.getChildAt(0);
		for (int i = 0; i < cellules.getChildCount(); i++)
		{
			// Check boxes and input fields are also TextViews in Android, so they get the text
			// colour and font too.
			if (cellules.getChildAt(i) instanceof TextView)
			{
				// The selection font is used only when the row shows as selected and a selection
				// font was given; otherwise the column font is used.
				appliquerStyleTexte((TextView) cellules.getChildAt(i), nTexte, bSelection && m_policeSelection != null ? m_policeSelection : m_policeColonne);
			}
		}
	}
}
