package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.UIElement;
import fr.pcsoft.wdjava.ui.cadre.WDCadre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.font.FontStyle;
import fr.pcsoft.wdjava.ui.font.PoliceAndroid;
import fr.pcsoft.wdjava.ui.utils.CouleurWL;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the controls and of the windows. The generated code describes a control through its
 * setters during initialiserObjet, before any view exists; the control keeps that description and
 * builds its Android view from it, then every later change goes to the view. A control is also a
 * WL value: its value is what its view shows.
 * <p>
 * Design-time settings with no meaning on a touch screen laid out at fixed positions (tab order,
 * shortcut letter, anchoring, parallax, size limits, persistence, identifiers, notes) are taken
 * and ignored.
 */
public abstract class Champ extends WDObjet implements UIElement
{
	/**
	 * Bit flags combined in m_nEcouteurs; each is a distinct power of two so they can be or-ed
	 * together.
	 */
	protected static final int ECOUTEUR_CLIC = 1;
	protected static final int ECOUTEUR_DOUBLE_TAPE = 2;
	protected static final int ECOUTEUR_FOCUS = 4;
	protected static final int ECOUTEUR_MODIFICATION = 8;
	protected static final int ECOUTEUR_SELECTION = 16;
	protected static final int ECOUTEUR_AFFICHAGE_LIGNE = 32;

	// ..Etat: the same numbering as setEtatInitial in the generated code
	public static final int ETAT_ACTIF = 0;
	public static final int ETAT_AFFICHAGE_SEULEMENT = 1;

	/** ..Plan of the controls shown whatever the window's plan. */
	private static final int PLAN_TOUS = 0;

	/**
	 * The only event number executerTraitement accepts.
	 */
	private static final int TRAITEMENT_INIT = 14;

	private String m_strNom = "";

	protected WDFenetre m_fenetre = null;

	private Champ m_conteneur = null;

	private final List<Champ> m_fils = new ArrayList<Champ>();

	/**
	 * ECOUTEUR_ bits turned on by the generated code before the view exists; brancherEcouteurs
	 * reads them once when the view is built.
	 */
	private int m_nEcouteurs = 0;

	protected int m_nX = 0;

	protected int m_nY = 0;

	protected int m_nLargeur = 0;

	protected int m_nHauteur = 0;

	protected String m_strLibelle = "";

	private boolean m_bVisible = true;

	private int m_nEtat = ETAT_ACTIF;

	private int m_nPlan = PLAN_TOUS;

	/**
	 * Colours are drawn only when CouleurWL.isDefinie accepts them; -1 is the value until a setter
	 * runs.
	 */
	protected int m_nCouleur = -1;

	protected int m_nCouleurFond = -1;

	protected FontStyle m_police = null;

	protected WDCadre m_cadre = null;

	protected int m_nCadrageH = 0;

	protected int m_nCadrageV = 0;

	private int m_nAltitude = 0;

	protected int m_nTypeSaisie = 0;

	protected int m_nEllipse = 0;

	private String m_strFichierLie = null;

	private String m_strRubriqueLiee = null;

	/**
	 * Null until construireVue and again after libererVue. Setters check it and otherwise only
	 * store their value.
	 */
	protected View m_vue = null;

	// ------------------------------------------------------------------ steps of the generated initialisation

	public void initialiserObjet()
	{
	}

	public void initialiserSousObjets()
	{
	}

	public void activerEcoute()
	{
	}

	public void appliquerAgencement(final int nIndiceAgencement)
	{
	}

	public void terminerInitialisation()
	{
	}

	// ------------------------------------------------------------------ events (hooks of the generated code)

	public void init()
	{
	}

	public void clicSurBoutonGauche()
	{
	}

	public void appuiSurBoutonGauche()
	{
	}

	public void doubleClicSurBoutonGauche()
	{
	}

	public void entreeChamp()
	{
	}

	public void sortieChamp()
	{
	}

	public void modification()
	{
	}

	public void demandeMAJAffichage()
	{
	}

	public void activerEcouteurClic()
	{
		m_nEcouteurs |= ECOUTEUR_CLIC;
	}

	public void activerEcouteurDoubleTape()
	{
		m_nEcouteurs |= ECOUTEUR_DOUBLE_TAPE;
	}

	public void activerEcouteurFocus()
	{
		m_nEcouteurs |= ECOUTEUR_FOCUS;
	}

	public void activerEcouteurModification()
	{
		m_nEcouteurs |= ECOUTEUR_MODIFICATION;
	}

	protected final void activerEcouteur(final int nEcouteur)
	{
		m_nEcouteurs |= nEcouteur;
	}

	protected final boolean isEcouteurActif(final int nEcouteur)
	{
		return (m_nEcouteurs & nEcouteur) != 0;
	}

	/**
	 * Runs one of the control's events as WL code: the control is MoiMême, its window the current
	 * window.
	 */
	protected final void executerEvenement(final String strEvenement, final Runnable code)
	{
		final WDFenetre fenetre = getFenetre();
		// Pushed before the code runs and popped in finally, so an exception in the event still
		// leaves the call context balanced.
		WDAppelContexte.empiler(getNom() + "." + strEvenement, fenetre, fenetre, this, 0);
		try
		{
			code.run();
		}
		finally
		{
			WDAppelContexte.depiler();
		}
	}

	/**
	 * ExécuteTraitement: runs one of the control's events on request of the code.
	 */
	public void executerTraitement(final int nTraitement)
	{
		// Only TRAITEMENT_INIT may be run on request; any other number is reported as an error.
		if (nTraitement != TRAITEMENT_INIT)
		{
			WDErreurManager.declencherErreur("Event " + nTraitement + " of " + getNom() + " cannot be run on request.");
		}
		executerInit();
	}

	/**
	 * The init event of the sub-controls, then the control's own.
	 */
	public void executerInit()
	{
		// Sub-controls first, recursively, so a container's init runs after all of theirs.
		for (final Champ fils : m_fils)
		{
			fils.executerInit();
		}
		executerEvenement("init", this::init);
	}

	// ------------------------------------------------------------------ identity and place in the window

	public void setNom(final String strNom)
	{
		m_strNom = strNom;
	}

	@Override
	public String getNom()
	{
		return m_strNom;
	}

	@Override
	public String getName()
	{
		return m_strNom;
	}

	public void setFenetre(final WDFenetre fenetre)
	{
		m_fenetre = fenetre;
	}

	public WDFenetre getFenetre()
	{
		return m_fenetre;
	}

	/**
	 * Registers a sub-control, in the order of the generated code.
	 */
	protected void ajouterFils(final String strNom, final Champ fils)
	{
		// The container is recorded so creerPlacement can offset this control by the container's
		// origin.
		fils.m_conteneur = this;
		m_fils.add(fils);
	}

	/**
	 * Every control of this one, its sub-controls' included, in the order they were added.
	 */
	public final List<Champ> getChampsDescendants()
	{
		// Depth first: each sub-control comes just before its own descendants. For example, A with
		// children B(C) and D gives B, C, D.
		final List<Champ> champs = new ArrayList<Champ>();
		for (final Champ fils : m_fils)
		{
			champs.add(fils);
			champs.addAll(fils.getChampsDescendants());
		}
		return champs;
	}

	protected final void viderFils()
	{
		m_fils.clear();
	}

	/**
	 * Unit of the sizes of the control's fonts: 1 when the window is laid out in pixels.
	 */
	public int getDisplayUnitWL()
	{
		final WDFenetre fenetre = getFenetre();
		// 0 with no window or in a window laid out in logical units.
		return fenetre == null || fenetre.isUniteAffichageLogique() ? 0 : 1;
	}

	/**
	 * Screen pixels of a design pixel.
	 */
	protected float getEchelle()
	{
		final WDFenetre fenetre = getFenetre();
		// 1 without a window, so sizes then stay in design pixels.
		return fenetre != null ? fenetre.getEchelle() : 1f;
	}

	protected final int versPixels(final int nDesign)
	{
		// Rounded to nearest: 10 design pixels at scale 1.5 give 15.
		return Math.round(nDesign * getEchelle());
	}

	/**
	 * Placement in the control's own frame of a part given as {x, y, width, height} in design pixels.
	 */
	protected final FrameLayout.LayoutParams placer(final int[] rect)
	{
		// rect is {x, y, width, height}; all four are scaled.
		final FrameLayout.LayoutParams placement = new FrameLayout.LayoutParams(versPixels(rect[2]), versPixels(rect[3]));
		placement.leftMargin = versPixels(rect[0]);
		placement.topMargin = versPixels(rect[1]);
		return placement;
	}

	// ------------------------------------------------------------------ ignored design-time settings

	public void setQuid(final long nQuid)
	{
	}

	public void setChecksum(final String strChecksum)
	{
	}

	public void setType(final int nType)
	{
	}

	public void setNote(final String strNote, final String strNoteUtilisateur)
	{
	}

	public void setMenuContextuelSysteme()
	{
	}

	public void setNumTab(final int nNumTab)
	{
	}

	public void setLettreAppel(final int nLettre)
	{
	}

	public void setAncrageInitial(final int nAncrage, final int nTauxX, final int nTauxY, final int nTauxLargeur, final int nTauxHauteur)
	{
	}

	public void setTauxParallaxe(final int nTauxX, final int nTauxY)
	{
	}

	public void setTailleMin(final int nLargeur, final int nHauteur)
	{
	}

	public void setTailleMax(final int nLargeur, final int nHauteur)
	{
	}

	public void setPersistant(final boolean bPersistant)
	{
	}

	// ------------------------------------------------------------------ geometry

	public void setPositionInitiale(final int nX, final int nY)
	{
		m_nX = nX;
		m_nY = nY;
		// Before the view exists this only stores the position; afterwards it also moves the view.
		majPlacement();
	}

	public void setTailleInitiale(final int nLargeur, final int nHauteur)
	{
		m_nLargeur = nLargeur;
		m_nHauteur = nHauteur;
		majPlacement();
	}

	public int getLargeur()
	{
		return m_nLargeur;
	}

	public void setAltitude(final int nAltitude)
	{
		m_nAltitude = nAltitude;
	}

	/**
	 * Position of the sub-controls' origin in the window: their positions are given in window
	 * coordinates.
	 */
	protected int getOrigineFilsX()
	{
		return 0;
	}

	protected int getOrigineFilsY()
	{
		return 0;
	}

	protected FrameLayout.LayoutParams creerPlacement()
	{
		final FrameLayout.LayoutParams placement = new FrameLayout.LayoutParams(versPixels(m_nLargeur), versPixels(m_nHauteur));
		// Positions are window coordinates. Subtracting the container's child origin makes them
		// relative to its frame: x 120 in a container whose origin is 100 gives a margin of 20
		// design pixels.
		placement.leftMargin = versPixels(m_nX - (m_conteneur != null ? m_conteneur.getOrigineFilsX() : 0));
		placement.topMargin = versPixels(m_nY - (m_conteneur != null ? m_conteneur.getOrigineFilsY() : 0));
		return placement;
	}

	private void majPlacement()
	{
		// Only a view already placed with FrameLayout parameters is moved; other parents keep
		// their own layout.
		if (m_vue != null && m_vue.getLayoutParams() instanceof FrameLayout.LayoutParams)
		{
			m_vue.setLayoutParams(creerPlacement());
		}
	}

	// ------------------------------------------------------------------ state, plan, colours, font, frame

	public void setVisibleInitial(final boolean bVisible)
	{
		setVisible(bVisible);
	}

	@Override
	public void setVisible(final boolean bVisible)
	{
		m_bVisible = bVisible;
		majVisibilite();
	}

	public boolean isVisible()
	{
		return m_bVisible;
	}

	@Override
	public void setPlan(final int nPlan)
	{
		m_nPlan = nPlan;
		majVisibilite();
	}

	public int getPlan()
	{
		return m_nPlan;
	}

	protected void majVisibilite()
	{
		if (m_vue != null)
		{
			final WDFenetre fenetre = getFenetre();
			// PLAN_TOUS controls and the window itself show whatever the window's plan is; with no
			// window the plan is not checked.
			final boolean bSurLePlan = m_nPlan == PLAN_TOUS || fenetre == null || fenetre == this || fenetre.getPlan() == m_nPlan;
			m_vue.setVisibility(m_bVisible && bSurLePlan ? View.VISIBLE : View.GONE);
		}
	}

	protected final void majVisibiliteFils()
	{
		// majVisibilite touches only its own view, so this walks the whole subtree.
		for (final Champ fils : m_fils)
		{
			fils.majVisibilite();
			fils.majVisibiliteFils();
		}
	}

	public void setEtatInitial(final int nEtat)
	{
		setEtat(nEtat);
	}

	public void setEtat(final int nEtat)
	{
		m_nEtat = nEtat;
		// Stored only until the view exists; construireVue applies it then.
		if (m_vue != null)
		{
			appliquerEtat();
		}
	}

	public int getEtat()
	{
		return m_nEtat;
	}

	/**
	 * Active and display-only controls react to touches; any other state greys them out.
	 */
	protected void appliquerEtat()
	{
		m_vue.setEnabled(m_nEtat == ETAT_ACTIF || m_nEtat == ETAT_AFFICHAGE_SEULEMENT);
	}

	public void setNavigable(final boolean bNavigable)
	{
	}

	@Override
	public void setCouleur(final int nCouleur)
	{
		m_nCouleur = nCouleur;
		if (m_vue != null)
		{
			appliquerStyleTexte();
		}
	}

	@Override
	public void setCouleurFond(final int nCouleurFond)
	{
		m_nCouleurFond = nCouleurFond;
		if (m_vue != null)
		{
			appliquerFond();
		}
	}

	public FontStyle creerPolice_GEN(final String strNom, final double dTaille, final int nStyle)
	{
		// WL sizes are points: 4/3 of a design pixel, twice that in windows laid out in pixels
		int nTaille = Math.round(Math.round(Math.abs(dTaille)) * 4f / 3f);
		// Negative sizes count by their magnitude. 10.4 points rounds to 10, and 10 * 4/3 = 13.33
		// rounds to 13; a window laid out in pixels doubles it to 26.
		if (getDisplayUnitWL() == 1)
		{
			nTaille *= 2;
		}
		return new PoliceAndroid(strNom, nTaille, nStyle);
	}

	/**
	 * Label style: text colour, font, and the effects (shadow, outline) that this host does not
	 * draw.
	 */
	public void setStyleLibelle(final int nCouleur, final FontStyle police, final int nEffet, final int nTailleEffet, final int nCouleurEffet)
	{
		m_nCouleur = nCouleur;
		m_police = police;
		if (m_vue != null)
		{
			appliquerStyleTexte();
		}
	}

	public void setStyleLibelle(final int nCouleur, final int nCouleurFond, final FontStyle police, final int nEffet, final int nTailleEffet,
			final int nCouleurEffet)
	{
		setStyleLibelle(nCouleur, police, nEffet, nTailleEffet, nCouleurEffet);
		// The background colour goes through setCouleurFond, after the text style.
		setCouleurFond(nCouleurFond);
	}

	public void setCadreExterieur(final WDCadre cadre)
	{
		m_cadre = cadre;
		if (m_vue != null)
		{
			appliquerFond();
		}
	}

	public void setCadreExterieur(final WDCadre cadre, final int nMargeGauche, final int nMargeHaut, final int nMargeDroite, final int nMargeBas)
	{
		setCadreExterieur(cadre);
	}

	public void setCadrageHorizontal(final int nCadrage)
	{
		m_nCadrageH = nCadrage;
		if (m_vue != null)
		{
			appliquerStyleTexte();
		}
	}

	public void setCadrageVertical(final int nCadrage)
	{
		m_nCadrageV = nCadrage;
		if (m_vue != null)
		{
			appliquerStyleTexte();
		}
	}

	/**
	 * The view's background: the frame if it draws one, else the background colour.
	 */
	protected void appliquerFond()
	{
		// A defined background colour replaces the frame entirely, border included. With neither,
		// the view keeps its current background.
		Drawable fond = m_cadre != null ? m_cadre.creerFond(getEchelle()) : null;
		if (CouleurWL.isDefinie(m_nCouleurFond))
		{
			fond = new ColorDrawable(CouleurWL.versArgb(m_nCouleurFond));
		}
		if (fond != null)
		{
			m_vue.setBackground(fond);
		}
	}

	/**
	 * Colour, font and alignment of the view's text; controls without text have none.
	 */
	protected void appliquerStyleTexte()
	{
	}

	protected final void appliquerStyleTexte(final TextView vue, final int nCouleur, final FontStyle police)
	{
		// An undefined colour leaves the view's text colour as it is.
		if (CouleurWL.isDefinie(nCouleur))
		{
			vue.setTextColor(CouleurWL.versArgb(nCouleur));
		}
		// Only PoliceAndroid fonts are applied; null or another FontStyle leaves the view's font.
		if (police instanceof PoliceAndroid)
		{
			((PoliceAndroid) police).appliquer(vue, getEchelle());
		}
	}

	/**
	 * Android gravity of the WL alignments: 0 left/top, 1 centre, 2 right/bottom.
	 */
	protected static int getGravite(final int nCadrageH, final int nCadrageV)
	{
		// Any value other than 1 or 2 falls back to left or top. For example, (1, 2) gives
		// CENTER_HORIZONTAL | BOTTOM.
		final int nH = nCadrageH == 1 ? Gravity.CENTER_HORIZONTAL : nCadrageH == 2 ? Gravity.RIGHT : Gravity.LEFT;
		final int nV = nCadrageV == 1 ? Gravity.CENTER_VERTICAL : nCadrageV == 2 ? Gravity.BOTTOM : Gravity.TOP;
		return nH | nV;
	}

	// ------------------------------------------------------------------ text and value

	public void setLibelle(final String strLibelle)
	{
		m_strLibelle = strLibelle;
		if (m_vue != null)
		{
			appliquerLibelle();
		}
	}

	public String getLibelle()
	{
		return m_strLibelle;
	}

	protected void appliquerLibelle()
	{
	}

	public void setPresenceLibelle(final boolean bPresence)
	{
	}

	/**
	 * Kind of the value typed or shown: 0 text, 1 numeric, 2 date, 4 time.
	 */
	public void setTypeSaisie(final int nTypeSaisie)
	{
		m_nTypeSaisie = nTypeSaisie;
	}

	/**
	 * Input and display masks: the mask formatter of this runtime is not available, so values show
	 * as they are.
	 */
	public void setMasqueSaisie(final WDChaineU masque)
	{
	}

	public void setMasqueAffichage(final WDChaineU masque)
	{
	}

	public void setEllipse(final int nEllipse)
	{
		m_nEllipse = nEllipse;
		if (m_vue != null)
		{
			appliquerStyleTexte();
		}
	}

	public void setValeurInitiale(final String strValeur)
	{
		// The initial value is wrapped as a WL string before it is set.
		setValeur(new WDChaineU(strValeur));
	}

	/**
	 * Binds the control to an item of a data file, for FichierVersEcran.
	 */
	public void setLiaisonFichier(final String strFichier, final String strRubrique)
	{
		m_strFichierLie = strFichier;
		m_strRubriqueLiee = strRubrique;
	}

	public String getFichierLie()
	{
		return m_strFichierLie;
	}

	public String getRubriqueLiee()
	{
		return m_strRubriqueLiee;
	}

	public final View getVue()
	{
		return m_vue;
	}

	// ------------------------------------------------------------------ the Android view

	/**
	 * Builds the control's view from its description, with the sub-controls' views and the
	 * listeners that the generated code turned on.
	 */
	public View construireVue(final Context context)
	{
		// The view must exist before the steps below, which all write to m_vue; they apply
		// everything the setters only stored.
		m_vue = creerVue(context);
		if (m_nAltitude != 0)
		{
			// The altitude goes to setZ as is, without the design-to-screen scale.
			m_vue.setZ(m_nAltitude);
		}
		appliquerFond();
		appliquerStyleTexte();
		appliquerLibelle();
		appliquerEtat();
		majVisibilite();
		brancherEcouteurs();
		// Sub-controls of a view that is not a FrameLayout get no view here.
		if (m_vue instanceof FrameLayout)
		{
			placerFils(context, (FrameLayout) m_vue);
		}
		return m_vue;
	}

	protected abstract View creerVue(Context context);

	protected void placerFils(final Context context, final FrameLayout zone)
	{
		for (final Champ fils : m_fils)
		{
			// Each child builds its whole subtree before it is added with its placement.
			zone.addView(fils.construireVue(context), fils.creerPlacement());
		}
	}

	/**
	 * A click runs clicSurBoutonGauche, a double tap doubleClicSurBoutonGauche; controls that also
	 * have a press event (isAppuiAvecClic) run it when the finger goes down.
	 */
	protected void brancherEcouteurs()
	{
		final boolean bClic = isEcouteurActif(ECOUTEUR_CLIC);
		if (bClic)
		{
			m_vue.setOnClickListener(v -> executerEvenement("clicSurBoutonGauche", this::clicSurBoutonGauche));
		}
		// A press event only runs when a click listener is on and the control has isAppuiAvecClic.
		final boolean bAppui = bClic && isAppuiAvecClic();
		final GestureDetector detecteur = isEcouteurActif(ECOUTEUR_DOUBLE_TAPE) ? new GestureDetector(m_vue.getContext(),
				new GestureDetector.SimpleOnGestureListener()
				{
					@Override
					public boolean onDoubleTap(final MotionEvent e)
					{
						executerEvenement("doubleClicSurBoutonGauche", Champ.this::doubleClicSurBoutonGauche);
						return true;
					}
				}) : null;
		if (bAppui || detecteur != null)
		{
			m_vue.setOnTouchListener((v, e) -> {
				if (bAppui && e.getActionMasked() == MotionEvent.ACTION_DOWN)
				{
					executerEvenement("appuiSurBoutonGauche", this::appuiSurBoutonGauche);
				}
				if (detecteur != null)
				{
					// The detector must see every event of the gesture to recognise a double tap.
					detecteur.onTouchEvent(e);
				}
				// Returning false lets the view handle the touch as well, so the click listener
				// still fires.
				return false;
			});
		}
	}

	protected boolean isAppuiAvecClic()
	{
		return false;
	}

	/**
	 * The views are dropped with the window's activity; the description stays.
	 */
	public void libererVue()
	{
		for (final Champ fils : m_fils)
		{
			fils.libererVue();
		}
		// Children are released first. The description fields stay, so construireVue can rebuild
		// from them.
		m_vue = null;
	}

	@Override
	public void prendreFocus()
	{
		// Does nothing before the view exists or after it is released.
		if (m_vue != null)
		{
			m_vue.requestFocus();
		}
	}
}
