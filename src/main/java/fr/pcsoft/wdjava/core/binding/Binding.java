package fr.pcsoft.wdjava.core.binding;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Liaison entre une valeur du programme (un champ) et une rubrique.
 */
public interface Binding
{
	/** Valeur rendue quand aucune rubrique n'est liée. */
	WDObjet DEFAULT_VALUE = WDObjet.NULL;

	/** Valeur de la rubrique liée. */
	WDObjet getValue();

	/** Copie la valeur de la rubrique liée dans l'objet. */
	void fillValue(WDObjet objet);

	/** Copie la valeur dans la rubrique liée. */
	void storeValue(WDObjet source);

	void setEnabled(boolean enabled);

	boolean isEnabled();

	/**
	 * Each implementation fixes how the table name is matched; this interface sets no case rule.
	 */
	boolean isBoundTo(String table);

	String getKey();

	void reset();
}
