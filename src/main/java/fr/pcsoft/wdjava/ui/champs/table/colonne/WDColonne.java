package fr.pcsoft.wdjava.ui.champs.table.colonne;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.liste.WDLigne;
import fr.pcsoft.wdjava.ui.champs.table.WDTable;

/**
 * A column of a table. As a WL value it is its cell in the table's current row; Column[n] is its
 * cell in row n. Its cells are drawn by the table, as text, or as a field to type into when the
 * table and the column are both active.
 */
public abstract class WDColonne extends Champ
{
	/**
	 * Any other input type gets a text keyboard.
	 */
	private static final int TYPE_NUMERIQUE = 1;

	/**
	 * Null until setPlace. getValeur, setValeur, get, prendreFocus and creerCellule use it without
	 * a check, so they need the column to be placed first.
	 */
	private WDTable m_table = null;

	/**
	 * Column index passed to every table call, -1 until setPlace.
	 */
	private int m_nIndice = -1;

	private String m_strTitre = "";

	private int m_nLargeurColonne = 0;

	public void setPlace(final WDTable table, final int nIndice)
	{
		m_table = table;
		m_nIndice = nIndice;
	}

	public WDTable getTable()
	{
		return m_table;
	}

	public int getIndice()
	{
		return m_nIndice;
	}

	/**
	 * The properties of the column's cells, given by the generated code after the column's own.
	 */
	protected void initChampAssocie()
	{
	}

	public void setTitre(final String strTitre)
	{
		m_strTitre = strTitre;
	}

	public String getTitre()
	{
		return m_strTitre;
	}

	public void setLargeurInitiale(final int nLargeur)
	{
		m_nLargeurColonne = nLargeur;
	}

	public int getLargeurColonne()
	{
		return m_nLargeurColonne;
	}

	// the user does not resize, move, sort or search the columns on this host
	public void setLargeurMin(final int nLargeur)
	{
	}

	public void setTriable(final boolean bTriable)
	{
	}

	public void setDeplacable(final boolean bDeplacable)
	{
	}

	public void setAjustable(final boolean bAjustable)
	{
	}

	public void setAvecRecherche(final boolean bRecherche)
	{
	}

	public void setTauxAncrageLargeur(final int nTaux)
	{
	}

	public void setDessinBandeauSelection(final boolean bDessin)
	{
	}

	// typing options of the cells: the keyboard and Android's own behaviour stand for them
	public void setMotDePasse(final boolean bMotDePasse)
	{
	}

	public void setTaille(final int nTaille)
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

	public void setVerifieOrthographe(final boolean bVerifie)
	{
	}

	// ------------------------------------------------------------------ value

	@Override
	public WDObjet getValeur()
	{
		// The table's current row.
		return m_table.lireValeurColonne(m_nIndice);
	}

	@Override
	public void setValeur(final WDObjet valeur)
	{
		m_table.ecrireValeurColonne(m_nIndice, valeur);
	}

	@Override
	public WDObjet get(final int nIndiceLigne)
	{
		// Row nIndiceLigne, as in Column[n].
		return m_table.getCellule(nIndiceLigne, m_nIndice);
	}

	/**
	 * The state or the visibility of a column changes the cells of every row.
	 */
	@Override
	public void setEtat(final int nEtat)
	{
		super.setEtat(nEtat);
		if (m_table != null)
		{
			// Every row's cell of this column changes, so the whole table is redrawn.
			m_table.demanderAffichage();
		}
	}

	@Override
	public void setVisible(final boolean bVisible)
	{
		super.setVisible(bVisible);
		if (m_table != null)
		{
			m_table.demanderAffichage();
		}
	}

	/**
	 * RepriseSaisie: the cell of the current row takes the input.
	 */
	@Override
	public void prendreFocus()
	{
		m_table.prendreFocusCellule(this);
	}

	// ------------------------------------------------------------------ cells

	protected boolean isMultiLigne()
	{
		return false;
	}

	/**
	 * The view of the column's cell in a row: text, or a field when the user may type in it.
	 */
	public View creerCellule(final Context context, final WDLigne ligne, final boolean bSaisie)
	{
		// Reads the value stored for that row, so each row shows its own cell and not the current
		// row's.
		final String strTexte = m_table.getValeurStockeeColonne(ligne, m_nIndice).getString();
		final TextView cellule;
		if (bSaisie)
		{
			final EditText saisie = new EditText(context);
			saisie.setText(strTexte);
			// Numeric columns allow a decimal point and a minus sign. Wrapping columns also accept
			// line breaks.
			saisie.setInputType(m_nTypeSaisie == TYPE_NUMERIQUE
					? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED
					: InputType.TYPE_CLASS_TEXT | (isMultiLigne() ? InputType.TYPE_TEXT_FLAG_MULTI_LINE : 0));
			saisie.addTextChangedListener(new TextWatcher()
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
					// Each change writes the whole text to that row as a string, even in a numeric
					// column.
					m_table.saisirValeur(ligne, m_nIndice, new WDChaineU(s.toString()));
				}
			});
			brancherSaisie(saisie, ligne);
			cellule = saisie;
		}
		else
		{
			cellule = new TextView(context);
			cellule.setText(strTexte);
			// Wrapping columns are left free. Others stay on one line, ending in an ellipsis when
			// m_nEllipse is non-zero and clipped otherwise.
			if (!isMultiLigne())
			{
				cellule.setSingleLine(true);
				cellule.setEllipsize(m_nEllipse != 0 ? TextUtils.TruncateAt.END : null);
			}
		}
		cellule.setGravity(getGravite(m_nCadrageH, m_nCadrageV));
		return cellule;
	}

	/**
	 * A cell that the user touches takes the input: its row is the row being edited and the
	 * column's entry event runs; leaving it runs the exit event. A cell focused by Android on its
	 * own (the first field of a new screen) runs nothing.
	 */
	protected final void brancherSaisie(final View cellule, final WDLigne ligne)
	{
		// Returns false so the view still handles the touch (focus, cursor, toggle) after the
		// table is told.
		cellule.setOnTouchListener((v, evenement) -> {
			if (evenement.getActionMasked() == MotionEvent.ACTION_DOWN)
			{
				m_table.toucherCellule(v);
			}
			return false;
		});
		// Focus is reported on both sides so the table runs entry and exit for this row.
		cellule.setOnFocusChangeListener((v, bFocus) -> {
			if (bFocus)
			{
				m_table.entrerCellule(v, ligne, this);
			}
			else
			{
				m_table.sortirCellule(v, ligne, this);
			}
		});
	}

	public void declencherEntree()
	{
		executerEvenement("entreeChamp", this::entreeChamp);
	}

	public void declencherSortie()
	{
		executerEvenement("sortieChamp", this::sortieChamp);
	}

	/**
	 * A column has no view of its own: it shows as its cell of the current row.
	 */
	@Override
	protected View creerVue(final Context context)
	{
		// Never editable: bSaisie is false.
		return creerCellule(context, m_table.getLigneCourante(), false);
	}
}
