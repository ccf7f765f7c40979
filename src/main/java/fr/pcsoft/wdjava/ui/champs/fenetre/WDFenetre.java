package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.slidingmenu.WDSlidingMenu;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.scroll.VerticalScrollHost;
import fr.pcsoft.wdjava.ui.utils.CouleurWL;
import fr.pcsoft.wdjava.ui.utils.ImageWL;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A window of the project. The project keeps one object a window and opens it again and again:
 * each opening creates its controls (creerChamps), lets the generated code describe them
 * (initialiserObjet), builds their views in the window's activity, then runs the declaration of
 * the globals and the init events.
 */
public class WDFenetre extends AbstractFenetre
{
	/** Plan shown when the window opens. */
	private static final int PLAN_INITIAL = 1;

	/**
	 * Height of the action bar, turned into screen pixels by versPixels like the window's own
	 * sizes.
	 */
	private static final int HAUTEUR_ACTION_BAR = 48;

	// declarerAgencement: flags, window size, screen size, screen dpi, orientation (0 portrait, 1 landscape, 2 any)
	private static final int AGENCEMENT_LARGEUR_ECRAN = 3;
	/**
	 * Indices into each array kept by declarerAgencement; index 0 holds the flags and 1 and 2 the
	 * window size.
	 */
	private static final int AGENCEMENT_HAUTEUR_ECRAN = 4;
	private static final int AGENCEMENT_DPI = 5;
	private static final int AGENCEMENT_ORIENTATION = 6;

	/**
	 * One entry per declarerAgencement call, in call order; cleared by ouvrir, since each opening
	 * declares them again.
	 */
	private final List<int[]> m_agencements = new ArrayList<int[]>();

	/**
	 * -1 means not chosen yet; ouvrir sets it back so each opening chooses for the screen of its
	 * activity.
	 */
	private int m_nAgencement = -1;

	private String m_strTitre = "";

	private int m_nPlanCourant = PLAN_INITIAL;

	private String m_strImageFond = "";

	/**
	 * Kept so that ouvrir can apply it once the activity exists; it is never reset, so it carries
	 * over to later openings.
	 */
	private int m_nCouleurBarreSysteme = -1;

	private WDActionBar m_actionBar = null;

	private final List<WDSlidingMenu> m_menusCoulissants = new ArrayList<WDSlidingMenu>();

	private WDMenuPrincipal m_menuPrincipal = null;

	/**
	 * Keys are lower-cased with Locale.ROOT, so globals are found whatever the case of the name.
	 */
	private final Map<String, WDObjet> m_variablesGlobales = new LinkedHashMap<String, WDObjet>();

	/**
	 * Taken and cleared by ouvrir, so one set of parameters serves a single opening.
	 */
	private WDObjet[] m_parametres = null;

	private Activity m_activite = null;

	private boolean m_bOuverte = false;

	// OuvreFille asked for the window and its activity is not created yet; Ferme in between
	private boolean m_bOuvertureDemandee = false;
	private boolean m_bFermetureDemandee = false;

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	@Override
	public WDFenetre getFenetre()
	{
		return this;
	}

	// ------------------------------------------------------------------ description (hooks and set-up calls)

	protected void creerChamps()
	{
	}

	public void declarerGlobale(final WDObjet[] tabParametres)
	{
	}

	public void priseDeFocus()
	{
	}

	public void perteDeFocus()
	{
	}

	public void fermetureFenetre()
	{
	}

	public boolean isUniteAffichageLogique()
	{
		return false;
	}

	public int getModeActionBar()
	{
		return 0;
	}

	public boolean isMaximisee()
	{
		return true;
	}

	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	public int getModeBarreSysteme()
	{
		return 0;
	}

	public boolean isAvecAscenseurAuto()
	{
		return false;
	}

	public boolean isThemeDark()
	{
		return false;
	}

	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

	@Override
	public String getNomGabarit()
	{
		return "";
	}

	public boolean isAvecChampCarteV2()
	{
		return false;
	}

	public boolean isAvecActionBarExt()
	{
		return getModeActionBar() != 0;
	}

	/**
	 * The theme belongs to the activity (WDActivite chooses it); the window keeps nothing of it.
	 */
	public void setIdThemeActivity(final int nIdTheme)
	{
	}

	public void declarerAgencement(final int nFlags, final int nLargeur, final int nHauteur, final int nLargeurEcran, final int nHauteurEcran,
			final int nDpi, final int nOrientation)
	{
		m_agencements.add(new int[] { nFlags, nLargeur, nHauteur, nLargeurEcran, nHauteurEcran, nDpi, nOrientation });
	}

	/**
	 * The declared layout made for the screen closest to this one, in its orientation.
	 */
	public int getIndexAgencement()
	{
		// Computed once and cached; without an activity the choice is 0, and it stays 0 until
		// ouvrir resets it.
		if (m_nAgencement < 0)
		{
			m_nAgencement = choisirAgencement();
		}
		return m_nAgencement;
	}

	private int choisirAgencement()
	{
		final Context context = getContexte();
		if (m_agencements.isEmpty() || context == null)
		{
			return 0;
		}
		final DisplayMetrics ecran = context.getResources().getDisplayMetrics();
		// Screen size in density-independent pixels, e.g. 1080x1920 px at density 3 gives 360x640,
		// portrait.
		final float fLargeur = ecran.widthPixels / ecran.density;
		final float fHauteur = ecran.heightPixels / ecran.density;
		final boolean bPaysage = fLargeur > fHauteur;
		int nChoix = 0;
		float fEcartMin = Float.MAX_VALUE;
		for (int i = 0; i < m_agencements.size(); i++)
		{
			final int[] agencement = m_agencements.get(i);
			final int nOrientation = agencement[AGENCEMENT_ORIENTATION];
			// Orientation 0 only fits portrait and 1 only fits landscape; any other value fits
			// both. If every layout is skipped, the choice stays 0.
			if (nOrientation == 0 && bPaysage || nOrientation == 1 && !bPaysage)
			{
				continue;
			}
			// Density-independent pixels per pixel of the layout's screen, on a 160 dpi base: 480
			// dpi gives 1/3.
			final float fDp = 160f / agencement[AGENCEMENT_DPI];
			final float fPetit = Math.min(agencement[AGENCEMENT_LARGEUR_ECRAN], agencement[AGENCEMENT_HAUTEUR_ECRAN]) * fDp;
			final float fGrand = Math.max(agencement[AGENCEMENT_LARGEUR_ECRAN], agencement[AGENCEMENT_HAUTEUR_ECRAN]) * fDp;
			// Short side is compared with short side, so the orientation of the declared size does
			// not matter. A 1080x1920 layout at 480 dpi is 360x640; against a 400x800 screen the
			// gap is 40 + 160 = 200.
			final float fEcart = Math.abs(fPetit - Math.min(fLargeur, fHauteur)) + Math.abs(fGrand - Math.max(fLargeur, fHauteur));
			if (fEcart < fEcartMin)
			{
				fEcartMin = fEcart;
				nChoix = i;
			}
		}
		return nChoix;
	}

	public void setAgencementEnEdition(final int nIndiceAgencement)
	{
	}

	/**
	 * Screen pixels of a design pixel: logical units are density-independent pixels, pixel units
	 * are pixels of a screen of the layout's dpi.
	 */
	@Override
	public float getEchelle()
	{
		final Context context = getContexte();
		if (context == null)
		{
			// No activity, so no display metrics: one design pixel is one screen pixel.
			return 1f;
		}
		final DisplayMetrics ecran = context.getResources().getDisplayMetrics();
		if (isUniteAffichageLogique() || m_agencements.isEmpty())
		{
			return ecran.density;
		}
		// E.g. a 420 dpi screen and a layout drawn at 320 dpi give 1.3125.
		return ecran.densityDpi / (float) m_agencements.get(getIndexAgencement())[AGENCEMENT_DPI];
	}

	public void ajouter(final String strNom, final Champ champ)
	{
		ajouterFils(strNom, champ);
	}

	public void ajouterActionBar(final WDActionBar actionBar)
	{
		m_actionBar = actionBar;
	}

	public void ajouterSlidingMenu(final WDSlidingMenu menu, final int nOptions)
	{
		m_menusCoulissants.add(menu);
	}

	public void ajouterMenuPrincipal(final WDMenuPrincipal menu)
	{
		m_menuPrincipal = menu;
	}

	public void ajouterVariableGlobale(final String strNom, final WDObjet valeur)
	{
		// Any earlier global of the same name, in any case, is replaced.
		m_variablesGlobales.put(strNom.toLowerCase(Locale.ROOT), valeur);
	}

	/**
	 * A global of the window, by name (indirections).
	 */
	public WDObjet getVariableGlobale(final String strNom)
	{
		return m_variablesGlobales.get(strNom.toLowerCase(Locale.ROOT));
	}

	/**
	 * The window was opened with fewer parameters than it declares, and the missing one has no
	 * default value.
	 */
	public void erreurPassageParametreFenetre(final int nNbRecus, final int nParametre)
	{
		WDErreurManager.reportError(getNom() + ": parameter " + nParametre + " missing (" + nNbRecus + " received).");
	}

	public void initExecProcLocale(final String strNom)
	{
		// Must be paired with finExecProcLocale, which pops this context.
		WDAppelContexte.empiler(strNom, this, this, null, 0);
	}

	public void finExecProcLocale()
	{
		WDAppelContexte.depiler();
	}

	public void setTitre(final String strTitre)
	{
		m_strTitre = strTitre;
		// The action bar reads the title back through getTitre.
		if (m_actionBar != null)
		{
			m_actionBar.majTitre();
		}
	}

	public String getTitre()
	{
		return m_strTitre;
	}

	@Override
	public void setPlan(final int nPlan)
	{
		m_nPlanCourant = nPlan;
		// Showing a plan changes which children are visible.
		majVisibiliteFils();
	}

	@Override
	public int getPlan()
	{
		return m_nPlanCourant;
	}

	public void setCouleurBarreSysteme(final int nCouleur)
	{
		m_nCouleurBarreSysteme = nCouleur;
		// Before the activity exists, the colour is only kept; ouvrir applies it.
		if (m_activite != null && CouleurWL.isDefinie(nCouleur))
		{
			m_activite.getWindow().setStatusBarColor(CouleurWL.versArgb(nCouleur));
		}
	}

	public void setCouleurTexteAutomatique(final int nCouleur)
	{
	}

	public void setGFI(final boolean bGriseFenetresInactives)
	{
	}

	public void setAnimationFenetre(final int nAnimation)
	{
	}

	public void setImageFond(final String strImage, final int nMode, final int nX, final int nY)
	{
		m_strImageFond = strImage;
		// Without a view, only the path is kept.
		if (m_vue != null)
		{
			appliquerFond();
		}
	}

	@Override
	protected void appliquerFond()
	{
		super.appliquerFond();
		// The base background is set first; an image that loads replaces it, and one that does not
		// leaves the base background in place.
		final android.graphics.drawable.Drawable image = ImageWL.charger(m_vue.getContext(), m_strImageFond);
		if (image != null)
		{
			m_vue.setBackground(image);
		}
	}

	// ------------------------------------------------------------------ opening and closing

	public boolean estOuverte()
	{
		return m_bOuverte;
	}

	public Activity getActivite()
	{
		return m_activite;
	}

	protected Context getContexte()
	{
		return m_activite;
	}

	/**
	 * The parameters of the next opening (OuvreFille). Returns false when the activity of an
	 * opening asked for before is still to come: that one opens the window.
	 */
	public boolean setParametresOuverture(final WDObjet[] tabParametres)
	{
		// Only the first request returns true. While an opening, or a closing that came before the
		// opening, is pending, an activity is already on its way and will take these parameters.
		final boolean bActiviteAVenir = m_bOuvertureDemandee || m_bFermetureDemandee;
		m_parametres = tabParametres;
		m_bOuvertureDemandee = true;
		m_bFermetureDemandee = false;
		return !bActiviteAVenir;
	}

	public boolean isOuvertureDemandee()
	{
		return m_bOuvertureDemandee;
	}

	/**
	 * Ferme came before the activity of the window that OuvreFille asked for: it does not open.
	 * That activity asks once; the answer is then cleared.
	 */
	public boolean isFermetureDemandee()
	{
		// Read once: the flag is cleared, so a second call returns false.
		final boolean bFermetureDemandee = m_bFermetureDemandee;
		m_bFermetureDemandee = false;
		return bFermetureDemandee;
	}

	/**
	 * Opens the window in the activity: its controls, their views, its globals and the init
	 * events, in the order of the generated code. Returns the view of the whole window.
	 */
	public View ouvrir(final Activity activite)
	{
		// The same object is opened again and again, so everything the previous opening declared
		// is dropped before the generated code declares it anew.
		m_activite = activite;
		m_bOuverte = true;
		m_bOuvertureDemandee = false;
		m_nAgencement = -1;
		m_nPlanCourant = PLAN_INITIAL;
		m_agencements.clear();
		m_variablesGlobales.clear();
		m_menusCoulissants.clear();
		m_actionBar = null;
		m_menuPrincipal = null;
		viderFils();
		// Taken now, before the generated code runs, so that an OuvreFille made during the init
		// sets up the next opening.
		final WDObjet[] tabParametres = m_parametres;
		m_parametres = null;

		// Controls and set-up calls (layouts, action bar, menus) come first, because construireVue
		// needs them.
		creerChamps();
		executerEvenement("initialiserObjet", this::initialiserObjet);
		final View vue = construireVue(activite);
		// Applies a colour that was set before the activity existed, or in an earlier opening.
		if (CouleurWL.isDefinie(m_nCouleurBarreSysteme))
		{
			setCouleurBarreSysteme(m_nCouleurBarreSysteme);
		}
		// Globals are declared once the views exist, with this opening's parameters.
		executerEvenement("declarerGlobale", () -> declarerGlobale(tabParametres));
		// Internal windows of the sliding menus open in this activity before the init events run.
		for (final WDSlidingMenu menu : m_menusCoulissants)
		{
			menu.ouvrirFenetreInterne(activite);
		}
		executerInit();
		return vue;
	}

	/**
	 * The window's view: its action bar over its controls, which scroll if the window says so, and
	 * its sliding menus over them.
	 */
	@Override
	public View construireVue(final Context context)
	{
		final View zone = super.construireVue(context);
		final FrameLayout corps = new FrameLayout(context);
		View contenu = zone;
		if (isAvecAscenseurAuto())
		{
			final VerticalScrollHost defilement = new VerticalScrollHost(context);
			defilement.setFillViewport(true);
			// Height wraps the zone, whose minimum is the window height, so it fills the viewport
			// and still grows and scrolls past it.
			defilement.addView(zone, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			contenu = defilement;
		}
		// a window that is not maximised keeps its size
		corps.addView(contenu, isMaximisee() ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
				: new FrameLayout.LayoutParams(versPixels(m_nLargeur), versPixels(m_nHauteur)));
		for (final WDSlidingMenu menu : m_menusCoulissants)
		{
			corps.addView(menu.construireVue(context), menu.creerPlacementPanneau());
		}
		// With no action bar, or with mode 0, the body is the whole view.
		if (m_actionBar == null || getModeActionBar() == 0)
		{
			return corps;
		}
		final LinearLayout racine = new LinearLayout(context);
		racine.setOrientation(LinearLayout.VERTICAL);
		racine.addView(m_actionBar.construireVue(context),
				new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, versPixels(HAUTEUR_ACTION_BAR)));
		// A height of 0 with weight 1: the body takes all the height left below the bar.
		racine.addView(corps, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		return racine;
	}

	/**
	 * The zone of the controls, at least as high as the window.
	 */
	@Override
	protected View creerVue(final Context context)
	{
		final FrameLayout zone = new FrameLayout(context);
		// Keeps taps below the lowest control on the window itself.
		zone.setMinimumHeight(versPixels(m_nHauteur));
		return zone;
	}

	/**
	 * A tap on the window itself, outside its controls, is its press event.
	 */
	@Override
	protected void brancherEcouteurs()
	{
		if (isEcouteurActif(ECOUTEUR_CLIC))
		{
			// The listener is only set when the press event is active.
			m_vue.setOnClickListener(v -> executerEvenement("appuiSurBoutonGauche", this::appuiSurBoutonGauche));
		}
	}

	/**
	 * The window comes (back) to the front.
	 */
	public void declencherPriseDeFocus()
	{
		// Focus events run only between ouvrir and fermer.
		if (m_bOuverte && isEcouteurActif(ECOUTEUR_FOCUS))
		{
			executerEvenement("priseDeFocus", this::priseDeFocus);
		}
	}

	public void declencherPerteDeFocus()
	{
		if (m_bOuverte && isEcouteurActif(ECOUTEUR_FOCUS))
		{
			executerEvenement("perteDeFocus", this::perteDeFocus);
		}
	}

	/**
	 * The left button of the action bar: it opens or closes the left sliding menu, and is a press
	 * on the window.
	 */
	public void declencherBoutonGauche()
	{
		// With no left menu, only the press event runs.
		final WDSlidingMenu menu = getMenuCoulissant(WDSlidingMenu.COTE_GAUCHE);
		if (menu != null)
		{
			menu.setOuvert(!menu.isOuvert());
		}
		if (isEcouteurActif(ECOUTEUR_CLIC))
		{
			executerEvenement("appuiSurBoutonGauche", this::appuiSurBoutonGauche);
		}
	}

	public void declencherBoutonDroit()
	{
		final WDSlidingMenu menu = getMenuCoulissant(WDSlidingMenu.COTE_DROIT);
		if (menu != null)
		{
			menu.setOuvert(!menu.isOuvert());
		}
	}

	public WDSlidingMenu getMenuCoulissant(final int nCote)
	{
		for (final WDSlidingMenu menu : m_menusCoulissants)
		{
			if (menu.getCote() == nCote)
			{
				return menu;
			}
		}
		return null;
	}

	/**
	 * The options of the main menu, in the activity's options menu.
	 */
	public void remplirMenu(final Menu menu)
	{
		if (m_menuPrincipal != null)
		{
			m_menuPrincipal.remplir(menu, m_activite);
		}
	}

	public boolean choisirOptionMenu(final int nIdOption)
	{
		// False with no main menu, so the activity handles the option itself.
		return m_menuPrincipal != null && m_menuPrincipal.choisir(nIdOption);
	}

	/**
	 * Closes the window: its closing event, the closing of the internal windows it shows, then
	 * the end of its activity.
	 */
	public void fermer()
	{
		// Closed before its activity came: a pending opening becomes a closing request, read once
		// by that activity through isFermetureDemandee.
		if (!m_bOuverte)
		{
			m_bFermetureDemandee = m_bOuvertureDemandee;
			m_bOuvertureDemandee = false;
			return;
		}
		// Cleared before the closing event, so estOuverte is already false for timers and focus
		// events.
		m_bOuverte = false;
		executerEvenement("fermetureFenetre", this::fermetureFenetre);
		for (final WDSlidingMenu menu : m_menusCoulissants)
		{
			menu.fermerFenetreInterne();
		}
		// The activity reference is dropped before the views are freed and the activity ends.
		final Activity activite = m_activite;
		m_activite = null;
		libererVue();
		terminerActivite(activite);
	}

	protected void terminerActivite(final Activity activite)
	{
		// Does not call finish again on an activity that is already finishing.
		if (activite != null && !activite.isFinishing())
		{
			activite.finish();
		}
	}
}
