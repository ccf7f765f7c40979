/*
 * Most methods first call getValeur() and forward to its result when it differs from this;
 * otherwise they work on the value itself, usually through its text form. Arithmetic is routed
 * through calculerDate and then calculer, comparisons through comparer, and text is read as
 * numbers by lireNombre and lireNombreStrict. The NULL singleton is tested by identity, reads as
 * an empty string, and counts as 0 in arithmetic.
 */
package fr.pcsoft.wdjava.core;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.Normalizer;

import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineOptionnelle;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDateHeure;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.core.types.WDMonetaire;
import fr.pcsoft.wdjava.core.types.WDReel;

/**
 * Racine de toute valeur WL. Le code généré tient presque tout en WDObjet : chaque opérateur et
 * chaque conversion est donc déclaré ici et réparti selon le type réel de la valeur.
 * Un objet qui enveloppe une valeur (champ, rubrique) redéfinit getValeur() et setValeur() :
 * les opérateurs et conversions d'ici travaillent alors sur la valeur enveloppée.
 */
public abstract class WDObjet
{
	/**
	 * The single shared null; opPlus tests it with ==, so it must stay one instance.
	 */
	public static final WDObjet NULL = new Null();

	public static final WDObjet ErreurDetectee = new WDBooleen(false);

	// ------------------------------------------------------------------ nature de la valeur

	public WDObjet getValeur()
	{
		// Returning this marks a plain value, and every v != this test below relies on it to stop
		// forwarding.
		return this;
	}

	public String getNomType()
	{
		WDObjet v = getValeur();
		return v != this ? v.getNomType() : getClass().getSimpleName();
	}

	public String getNom()
	{
		throw erreurNonSupporte("..Nom");
	}

	public boolean isChaine()
	{
		WDObjet v = getValeur();
		// At this level a plain value is neither text nor number; only a subclass or a wrapped
		// value answers true.
		return v != this && v.isChaine();
	}

	public boolean isNumerique()
	{
		WDObjet v = getValeur();
		return v != this && v.isNumerique();
	}

	public boolean isObjetAPCode()
	{
		return false;
	}

	public boolean isNull()
	{
		WDObjet v = getValeur();
		return v != this && v.isNull();
	}

	public boolean isNotNull()
	{
		return !isNull();
	}

	public boolean isValeurNull()
	{
		return isNull();
	}

	public WDObjet getNull()
	{
		return new WDBooleen(isNull());
	}

	public void setNull(boolean bNull)
	{
		throw erreurNonSupporte("..Null");
	}

	// ------------------------------------------------------------------ conversions

	public String getString()
	{
		WDObjet v = getValeur();
		if (v != this)
		{
			return v.getString();
		}
		throw new WDException("Une valeur de type " + getNomType() + " ne peut pas être convertie en chaîne.");
	}

	public int getInt()
	{
		// The narrowing cast keeps the low 32 bits of the long.
		return (int) getLong();
	}

	public long getLong()
	{
		WDObjet v = getValeur();
		if (v != this)
		{
			return v.getLong();
		}
		// A plain value falls back on its text: "12.7" gives 12 because longValue drops the
		// fraction, and unreadable text gives 0.
		return lireNombre(getString()).longValue();
	}

	public double getDouble()
	{
		WDObjet v = getValeur();
		if (v != this)
		{
			return v.getDouble();
		}
		return lireNombre(getString()).doubleValue();
	}

	public boolean getBoolean()
	{
		WDObjet v = getValeur();
		if (v != this)
		{
			return v.getBoolean();
		}
		// Empty text is false. Text that is wholly a number is true unless it is zero, and any
		// other text is true: "0.0" gives false, "abc" gives true.
		String s = getString().trim();
		if (s.isEmpty())
		{
			return false;
		}
		BigDecimal n = lireNombreStrict(s);
		return n == null || n.signum() != 0;
	}

	/**
	 * Valeur décimale exacte, pour les calculs et comparaisons qui mêlent monétaires et réels.
	 */
	protected BigDecimal getDecimal()
	{
		WDObjet v = getValeur();
		if (v != this)
		{
			return v.getDecimal();
		}
		return lireNombre(getString());
	}

	protected static BigDecimal decimalDe(WDObjet v)
	{
		return v.getDecimal();
	}

	/**
	 * Le type demandé si la valeur (ou l'objet qu'elle tient) en est une instance, sinon null.
	 */
	public <T> T checkType(Class<T> classe)
	{
		// The object itself is tested before what it wraps, so a wrapper that is already of the
		// requested class is returned as is.
		if (classe.isInstance(this))
		{
			return classe.cast(this);
		}
		WDObjet v = getValeur();
		if (v != this)
		{
			return v.checkType(classe);
		}
		return null;
	}

	// ------------------------------------------------------------------ affectation

	public void setValeur(WDObjet valeur)
	{
		WDObjet v = getValeur();
		if (v != this)
		{
			v.setValeur(valeur);
			return;
		}
		throw new WDException("Affectation impossible d'une valeur de type " + getNomType() + ".");
	}

	public void setValeur(String valeur)
	{
		setValeur(new WDChaineU(valeur));
	}

	public void setValeur(int valeur)
	{
		setValeur(new WDEntier(valeur));
	}

	public void setValeur(long valeur)
	{
		setValeur(new WDEntier8(valeur));
	}

	public void setValeur(double valeur)
	{
		setValeur(new WDReel(valeur));
	}

	public void setValeur(boolean valeur)
	{
		setValeur(new WDBooleen(valeur));
	}

	public void setValeur(Object valeur)
	{
		setValeur(versWDObjet(valeur));
	}

	// ------------------------------------------------------------------ opérateurs arithmétiques

	public WDObjet opPlus(WDObjet o)
	{
		WDObjet a = getValeur();
		WDObjet b = o == null ? NULL : o.getValeur();
		// An optional string on the right is handled before the left side forwards, so it does its
		// own joining with the left value.
		if (b instanceof WDChaineOptionnelle)
		{
			return ((WDChaineOptionnelle) b).ajouterA(a);
		}
		if (a != this)
		{
			return a.opPlus(b);
		}
		// Text or NULL on either side makes + a concatenation of the two texts, so NULL acts as an
		// empty string here rather than as 0.
		if (a.isChaine() || b.isChaine() || a == NULL || b == NULL)
		{
			return new WDChaineU(a.getString() + b.getString());
		}
		if (a instanceof WDDate && b instanceof WDHeure)
		{
			// A date plus a time joins their texts to form the text of a date-time.
			return new WDDateHeure(a.getString() + b.getString());
		}
		// Dates, times and durations are tried before plain numbers; a null result means the pair
		// has no date meaning.
		WDObjet r = calculerDate(a, b, 1);
		return r != null ? r : calculer(a, b, '+');
	}

	public WDObjet opPlus(String s)
	{
		return opPlus(new WDChaineU(s));
	}

	public WDObjet opPlus(int n)
	{
		return opPlus(new WDEntier(n));
	}

	public WDObjet opPlus(long n)
	{
		return opPlus(new WDEntier8(n));
	}

	public WDObjet opPlus(double n)
	{
		return opPlus(new WDReel(n));
	}

	public WDObjet opPlus(Object o)
	{
		return opPlus(versWDObjet(o));
	}

	public WDObjet opMoins(WDObjet o)
	{
		WDObjet a = getValeur();
		WDObjet b = o.getValeur();
		// Unlike opPlus, minus never concatenates: text operands reach calculer and are read as
		// numbers.
		WDObjet r = calculerDate(a, b, -1);
		return r != null ? r : calculer(a, b, '-');
	}

	public WDObjet opMoins(int n)
	{
		return opMoins(new WDEntier(n));
	}

	public WDObjet opMult(WDObjet o)
	{
		return calculer(getValeur(), o.getValeur(), '*');
	}

	public WDObjet opDiv(WDObjet o)
	{
		return calculer(getValeur(), o.getValeur(), '/');
	}

	public WDObjet opDiv(int n)
	{
		return opDiv(new WDEntier(n));
	}

	public WDObjet opMoinsUnaire()
	{
		// Computed as 0 minus the value, so the result takes the value's category: a WDReel 2.5
		// gives the WDReel -2.5.
		return calculer(new WDEntier(0), getValeur(), '-');
	}

	public void opInc()
	{
		// Writing back through setValeur makes the increment land in the wrapped value when this
		// is a wrapper.
		setValeur(opPlus(1));
	}

	// ------------------------------------------------------------------ comparaisons

	public boolean opEgal(WDObjet o)
	{
		// A Java null argument compares as NULL.
		return comparer(getValeur(), o == null ? NULL : o.getValeur()) == 0;
	}

	public boolean opEgal(String s)
	{
		return opEgal(new WDChaineU(s));
	}

	public boolean opEgal(int n)
	{
		return opEgal(new WDEntier(n));
	}

	public boolean opEgal(boolean b)
	{
		return opEgal(new WDBooleen(b));
	}

	public boolean opDiff(WDObjet o)
	{
		return !opEgal(o);
	}

	public boolean opDiff(String s)
	{
		return !opEgal(s);
	}

	public boolean opDiff(int n)
	{
		return !opEgal(n);
	}

	public boolean opSup(WDObjet o)
	{
		return comparer(getValeur(), o.getValeur()) > 0;
	}

	public boolean opSup(int n)
	{
		return opSup(new WDEntier(n));
	}

	public boolean opSupEgal(WDObjet o)
	{
		return comparer(getValeur(), o.getValeur()) >= 0;
	}

	public boolean opInf(WDObjet o)
	{
		return comparer(getValeur(), o.getValeur()) < 0;
	}

	public boolean opInf(int n)
	{
		return opInf(new WDEntier(n));
	}

	public boolean opInfEgal(WDObjet o)
	{
		return comparer(getValeur(), o.getValeur()) <= 0;
	}

	public boolean opInfEgal(int n)
	{
		return opInfEgal(new WDEntier(n));
	}

	/**
	 * WL "~=" : égalité sans tenir compte de la casse, des accents ni des espaces qui entourent.
	 */
	public boolean opEgalSouple(WDObjet o)
	{
		WDObjet a = getValeur();
		WDObjet b = o.getValeur();
		// Two numbers compare by value. Otherwise both texts are trimmed, lowercased and stripped
		// of accents, so " Été " ~= "ete" is true.
		if (a.isNumerique() && b.isNumerique())
		{
			return comparer(a, b) == 0;
		}
		return sansCasseNiAccent(a.getString().trim()).equals(sansCasseNiAccent(b.getString().trim()));
	}

	public boolean opEgalSouple(String s)
	{
		return opEgalSouple(new WDChaineU(s));
	}

	/**
	 * WL "[=" : commence par.
	 */
	public boolean opCommencePar(String s)
	{
		// A case-sensitive prefix test on the text form.
		return getString().startsWith(s);
	}

	/**
	 * WL "x DANS (a, b, ...)".
	 */
	public boolean opDans(WDObjet... valeurs)
	{
		WDObjet a = getValeur();
		// Stops at the first value that comparer finds equal; an empty list gives false.
		for (WDObjet v : valeurs)
		{
			if (comparer(a, v.getValeur()) == 0)
			{
				return true;
			}
		}
		return false;
	}

	// ------------------------------------------------------------------ chaînes

	/**
	 * WL "x[[A n]]" : les n premiers caractères.
	 */
	public WDObjet extraireDebutChaine(int nFin)
	{
		String s = getString();
		// The end is clamped to the range 0 to length: a negative n gives "", and an n past the
		// end gives the whole text.
		return new WDChaineU(s.substring(0, Math.max(0, Math.min(nFin, s.length()))));
	}

	// ------------------------------------------------------------------ accès indexés et membres

	public WDObjet get(String nom)
	{
		WDObjet v = getValeur();
		if (v != this)
		{
			return v.get(nom);
		}
		throw erreurNonSupporte("[\"" + nom + "\"]");
	}

	public WDObjet get(WDObjet indice)
	{
		WDObjet i = indice.getValeur();
		// A text index selects a member by name; any other index is read as an int position.
		return i.isChaine() ? get(i.getString()) : get(i.getInt());
	}

	public WDObjet get(int indice)
	{
		WDObjet v = getValeur();
		if (v != this)
		{
			return v.get(indice);
		}
		throw erreurNonSupporte("[" + indice + "]");
	}

	public WDObjet getOccurrence()
	{
		throw erreurNonSupporte("..Occurrence");
	}

	/**
	 * Rubrique d'un fichier de données ou d'une source, nommée sans tenir compte de la casse ni
	 * des accents.
	 */
	public WDObjet getRubriqueSansCasseNiAccent(String nom)
	{
		throw erreurNonSupporte("." + nom);
	}

	// ------------------------------------------------------------------ dates et heures

	public WDObjet getJour()
	{
		WDObjet v = getValeur();
		if (v != this)
		{
			return v.getJour();
		}
		throw erreurNonSupporte("..Jour");
	}

	public WDObjet getMinute()
	{
		WDObjet v = getValeur();
		if (v != this)
		{
			return v.getMinute();
		}
		throw erreurNonSupporte("..Minute");
	}

	public WDObjet getEnMinutes()
	{
		WDObjet v = getValeur();
		if (v != this)
		{
			return v.getEnMinutes();
		}
		throw erreurNonSupporte("..EnMinutes");
	}

	public WDDate getPartieDate()
	{
		WDObjet v = getValeur();
		if (v != this)
		{
			return v.getPartieDate();
		}
		throw erreurNonSupporte("..PartieDate");
	}

	public WDHeure getPartieHeure()
	{
		WDObjet v = getValeur();
		if (v != this)
		{
			return v.getPartieHeure();
		}
		throw erreurNonSupporte("..PartieHeure");
	}

	// ------------------------------------------------------------------ propriétés

	public WDObjet getProp(EWDPropriete prop)
	{
		// Any other property throws here. ..Nom goes through getNom, which throws too unless a
		// subclass overrides it.
		switch (prop)
		{
			case PROP_VALEUR :
				return getValeur();
			case PROP_NULL :
				return getNull();
			case PROP_JOUR :
				return getJour();
			case PROP_NOM :
				return new WDChaineU(getNom());
			default :
				throw erreurNonSupporte(".." + prop.getNom());
		}
	}

	public void setProp(EWDPropriete prop, WDObjet valeur)
	{
		// ..Visible and the colours reach setters that throw at this level until a subclass
		// overrides them.
		switch (prop)
		{
			case PROP_VALEUR :
				setValeur(valeur);
				break;
			case PROP_NULL :
				setNull(valeur.getBoolean());
				break;
			case PROP_VISIBLE :
				setVisible(valeur.getBoolean());
				break;
			case PROP_COULEUR :
				setCouleur(valeur.getInt());
				break;
			case PROP_COULEURFOND :
				setCouleurFond(valeur.getInt());
				break;
			default :
				throw erreurNonSupporte(".." + prop.getNom());
		}
	}

	public void setProp(EWDPropriete prop, String valeur)
	{
		setProp(prop, new WDChaineU(valeur));
	}

	public void setProp(EWDPropriete prop, int valeur)
	{
		setProp(prop, new WDEntier(valeur));
	}

	public void opIncProp(EWDPropriete prop, WDObjet valeur)
	{
		// Read-modify-write through getProp and setProp, so the property must be both readable and
		// writable here: ..Valeur qualifies, ..Couleur does not.
		setProp(prop, getProp(prop).opPlus(valeur));
	}

	public void opDecProp(EWDPropriete prop, WDObjet valeur)
	{
		setProp(prop, getProp(prop).opMoins(valeur));
	}

	// ------------------------------------------------------------------ champs (redéfinis par l'IHM)

	public WDObjet getValeurAffichee()
	{
		throw erreurNonSupporte("..ValeurAffichée");
	}

	public void setVisible(boolean bVisible)
	{
		throw erreurNonSupporte("..Visible");
	}

	public void setCouleur(int nCouleur)
	{
		throw erreurNonSupporte("..Couleur");
	}

	public void setCouleurFond(int nCouleur)
	{
		throw erreurNonSupporte("..CouleurFond");
	}

	public void setPlan(int nPlan)
	{
		throw erreurNonSupporte("..Plan");
	}

	@Override
	public String toString()
	{
		try
		{
			// A value with no text form falls back to Object.toString instead of throwing its
			// WDException.
			return getString();
		}
		catch (WDException e)
		{
			return super.toString();
		}
	}

	// ------------------------------------------------------------------ outils des types

	protected final WDException erreurNonSupporte(String operation)
	{
		return new WDException("Opération " + operation + " impossible sur une valeur de type " + getNomType() + ".");
	}

	/**
	 * Java vers WL, pour les paramètres Object du code généré.
	 */
	public static WDObjet versWDObjet(Object o)
	{
		// Test order matters. BigDecimal becomes monetary before the general Number case, which
		// turns Float, Double and other numbers into WDReel; a Character becomes one-character
		// text; any other object is wrapped in a WDInstance.
		if (o == null)
		{
			return NULL;
		}
		if (o instanceof WDObjet)
		{
			return (WDObjet) o;
		}
		if (o instanceof String || o instanceof Character)
		{
			return new WDChaineU(o.toString());
		}
		if (o instanceof Integer || o instanceof Short || o instanceof Byte)
		{
			return new WDEntier(((Number) o).intValue());
		}
		if (o instanceof Long)
		{
			return new WDEntier8((Long) o);
		}
		if (o instanceof BigDecimal)
		{
			return new WDMonetaire((BigDecimal) o);
		}
		if (o instanceof Number)
		{
			return new WDReel(((Number) o).doubleValue());
		}
		if (o instanceof Boolean)
		{
			return new WDBooleen((Boolean) o);
		}
		return new WDInstance(o);
	}

	/**
	 * Nombre lu dans un texte comme WL le fait : espaces ignorés, partie numérique en tête, 0 si
	 * rien ne se lit.
	 */
	protected static BigDecimal lireNombre(String s)
	{
		s = s.trim();
		// A text that is wholly a number, exponent included ("1e5"), is taken first. Otherwise the
		// longest prefix of sign, digits and one dot is read: "12.5kg" gives 12.5, "1.2.3" gives
		// 1.2, "abc" and "-" give 0.
		BigDecimal n = lireNombreStrict(s);
		if (n != null)
		{
			return n;
		}
		int fin = 0;
		if (fin < s.length() && (s.charAt(fin) == '-' || s.charAt(fin) == '+'))
		{
			fin++;
		}
		boolean bPoint = false;
		while (fin < s.length() && (Character.isDigit(s.charAt(fin)) || (s.charAt(fin) == '.' && !bPoint)))
		{
			bPoint |= s.charAt(fin) == '.';
			fin++;
		}
		n = lireNombreStrict(s.substring(0, fin));
		return n != null ? n : BigDecimal.ZERO;
	}

	/**
	 * Le nombre si tout le texte en est un, sinon null.
	 */
	protected static BigDecimal lireNombreStrict(String s)
	{
		s = s.trim();
		// A quick filter before BigDecimal: the last character must be a digit or a dot, and a
		// sign may appear only at the start or right after e/E. Text that still fails to parse,
		// such as "." or "1.2.3", gives null.
		if (s.isEmpty() || !(Character.isDigit(s.charAt(s.length() - 1)) || s.charAt(s.length() - 1) == '.'))
		{
			return null;
		}
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (!(Character.isDigit(c) || c == '.' || ((c == '-' || c == '+') && (i == 0 || s.charAt(i - 1) == 'e' || s.charAt(i - 1) == 'E')) || c == 'e' || c == 'E'))
			{
				return null;
			}
		}
		try
		{
			return new BigDecimal(s);
		}
		catch (NumberFormatException e)
		{
			return null;
		}
	}

	/**
	 * Texte d'un réel : 15 chiffres significatifs au plus, sans zéros inutiles.
	 */
	protected static String texteReel(double d)
	{
		if (Double.isNaN(d) || Double.isInfinite(d))
		{
			return Double.toString(d);
		}
		// Whole values below 1e15 print as a long, so 3.0 gives "3". Others are rounded to 15
		// significant digits, which turns the binary 0.1 back into "0.1" and writes 1e20 in full
		// as "100000000000000000000".
		if (d == Math.rint(d) && Math.abs(d) < 1e15)
		{
			return Long.toString((long) d);
		}
		return texteDecimal(new BigDecimal(d).round(new MathContext(15)));
	}

	protected static String texteDecimal(BigDecimal d)
	{
		// Zero is answered directly; other values drop trailing zeros and are written without an
		// exponent: 2.500 gives "2.5", 1E+3 gives "1000".
		return d.signum() == 0 ? "0" : d.stripTrailingZeros().toPlainString();
	}

	protected static String sansCasseNiAccent(String s)
	{
		// Lowercasing uses the default locale.
		return Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
	}

	// catégories numériques, dans l'ordre de promotion
	private static final int NUM_ENTIER = 0;
	private static final int NUM_ENTIER8 = 1;
	private static final int NUM_MONETAIRE = 2;
	private static final int NUM_REEL = 3;

	private static int categorieNumerique(WDObjet v)
	{
		// Booleans count as integers and durations as 8-byte integers, so both join arithmetic
		// through their numeric value.
		if (v instanceof WDEntier || v instanceof WDBooleen)
		{
			return NUM_ENTIER;
		}
		if (v instanceof WDEntier8 || v instanceof WDDuree)
		{
			return NUM_ENTIER8;
		}
		if (v instanceof WDMonetaire)
		{
			return NUM_MONETAIRE;
		}
		if (v instanceof WDReel)
		{
			return NUM_REEL;
		}
		// Other values, text included, are classified by the number they read as: "12" is ENTIER,
		// "3000000000" ENTIER8, "2.00" ENTIER after stripping zeros, "2.50" REEL, and unreadable
		// text, read as 0, ENTIER.
		BigDecimal n = v.getDecimal();
		if (n.scale() <= 0 || n.stripTrailingZeros().scale() <= 0)
		{
			return fitsInt(n) ? NUM_ENTIER : NUM_ENTIER8;
		}
		return NUM_REEL;
	}

	private static boolean fitsInt(BigDecimal n)
	{
		return n.compareTo(BigDecimal.valueOf(Integer.MIN_VALUE)) >= 0 && n.compareTo(BigDecimal.valueOf(Integer.MAX_VALUE)) <= 0;
	}

	/**
	 * Opération arithmétique ; le résultat prend le type le plus large des deux opérandes, la
	 * division est toujours réelle (monétaire si un opérande l'est).
	 */
	protected static WDObjet calculer(WDObjet a, WDObjet b, char op)
	{
		int cat = Math.max(categorieNumerique(a), categorieNumerique(b));
		// Division never stays integral: 7 / 2 gives the WDReel 3.5, and a monetary operand keeps
		// the result decimal.
		if (op == '/' && cat < NUM_MONETAIRE)
		{
			cat = NUM_REEL;
		}
		// Tested before the switch, so real division also throws rather than giving an infinity.
		if (op == '/' && b.getDecimal().signum() == 0)
		{
			throw new WDException("Division par 0.");
		}
		switch (cat)
		{
			case NUM_REEL :
			{
				double x = a.getDouble();
				double y = b.getDouble();
				return new WDReel(op == '+' ? x + y : op == '-' ? x - y : op == '*' ? x * y : x / y);
			}
			case NUM_MONETAIRE :
			{
				BigDecimal x = a.getDecimal();
				BigDecimal y = b.getDecimal();
				// DECIMAL64 rounds a monetary quotient to 16 significant digits.
				return new WDMonetaire(op == '+' ? x.add(y) : op == '-' ? x.subtract(y) : op == '*' ? x.multiply(y) : x.divide(y, MathContext.DECIMAL64));
			}
			default :
			{
				BigDecimal x = BigDecimal.valueOf(a.getLong());
				BigDecimal y = BigDecimal.valueOf(b.getLong());
				BigDecimal r = op == '+' ? x.add(y) : op == '-' ? x.subtract(y) : x.multiply(y);
				// Only +, - and * reach this branch, computed exactly as BigDecimal; two ints
				// whose result leaves the int range give an 8-byte result: 2000000000 + 2000000000
				// gives the WDEntier8 4000000000.
				if (cat == NUM_ENTIER && fitsInt(r))
				{
					return new WDEntier(r.intValue());
				}
				return new WDEntier8(r.longValue());
			}
		}
	}

	/**
	 * Date + n jours, date - n jours, et la différence de deux dates, heures ou dates-heures
	 * (une durée). null si les opérandes ne sont pas de cette forme.
	 */
	private static WDObjet calculerDate(WDObjet a, WDObjet b, int signe)
	{
		boolean bTemporel = b instanceof WDDate || b instanceof WDHeure || b instanceof WDDateHeure;
		// A temporal right operand is excluded so that date minus date reaches the duration case
		// below instead of being read as a day count.
		if (a instanceof WDDate && !bTemporel && (b.isNumerique() || b instanceof WDDuree))
		{
			long nJours = b instanceof WDDuree ? ((WDDuree) b).getDays() : b.getLong();
			return ((WDDate) a).plusJours(signe * nJours);
		}
		if (a instanceof WDDateHeure && b instanceof WDDuree)
		{
			return ((WDDateHeure) a).plusMillisecondes(signe * b.getLong());
		}
		if (a instanceof WDHeure && b instanceof WDDuree)
		{
			return ((WDHeure) a).plusMillisecondes(signe * b.getLong());
		}
		// Only subtraction of two values of the same temporal class gives a duration, the
		// difference in milliseconds: dates at epoch days 19800 and 19790 give 10 × 86400000 =
		// 864000000 ms. Adding two dates returns null and goes on to calculer.
		if (signe < 0 && bTemporel && a.getClass() == b.getClass())
		{
			return new WDDuree(millisecondes(a) - millisecondes(b));
		}
		return null;
	}

	private static long millisecondes(WDObjet v)
	{
		if (v instanceof WDDate)
		{
			return ((WDDate) v).getEpochDay() * 86400000L;
		}
		if (v instanceof WDHeure)
		{
			return ((WDHeure) v).getMillisecondesJour();
		}
		// Only WDDateHeure reaches this line, because calculerDate calls this with two values of
		// the same temporal class.
		return ((WDDateHeure) v).getEpochMilli();
	}

	/**
	 * Comparaison WL : booléenne si l'un est booléen, numérique si les deux se lisent comme des
	 * nombres (un texte "12" vaut l'entier 12), par la valeur pour les durées, textuelle sinon.
	 */
	protected static int comparer(WDObjet a, WDObjet b)
	{
		if (a instanceof WDBooleen || b instanceof WDBooleen)
		{
			// A boolean compared with text that is not wholly a number compares as text; otherwise
			// both sides are read as booleans, so "1" equals true and "0" equals false.
			if (a.isChaine() && lireNombreStrict(a.getString()) == null || b.isChaine() && lireNombreStrict(b.getString()) == null)
			{
				return a.getString().compareTo(b.getString());
			}
			return Boolean.compare(a.getBoolean(), b.getBoolean());
		}
		if (a instanceof WDDuree && b instanceof WDDuree)
		{
			// Two durations compare by their long value, ahead of the generic numeric test.
			return Long.compare(a.getLong(), b.getLong());
		}
		boolean aNum = a.isNumerique();
		boolean bNum = b.isNumerique();
		if (aNum && bNum)
		{
			return a.getDecimal().compareTo(b.getDecimal());
		}
		// Example: 12 equals "12" and " 12 ", but "12kg" is not wholly a number, reads as null,
		// and falls through to text comparison.
		if (aNum && b.isChaine() || bNum && a.isChaine())
		{
			// the string reads as a number, the empty string as 0
			BigDecimal x = aNum ? a.getDecimal() : a.getString().trim().isEmpty() ? BigDecimal.ZERO : lireNombreStrict(a.getString());
			BigDecimal y = bNum ? b.getDecimal() : b.getString().trim().isEmpty() ? BigDecimal.ZERO : lireNombreStrict(b.getString());
			if (x != null && y != null)
			{
				return x.compareTo(y);
			}
		}
		// Falls back to String.compareTo, which is case-sensitive and orders by UTF-16 code unit.
		return a.getString().compareTo(b.getString());
	}

	/**
	 * Valeur NULL partagée : vide en texte, 0 en nombre.
	 */
	private static final class Null extends WDObjet
	{
		@Override
		public String getNomType()
		{
			return "Null";
		}

		@Override
		public boolean isNull()
		{
			return true;
		}

		@Override
		public String getString()
		{
			// Empty text makes NULL read as 0 in numbers and as false in booleans, through the
			// base getLong, getDouble and getBoolean.
			return "";
		}
	}
}
