package fr.pcsoft.wdjava.database.hf.binding;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.binding.Binding;
import fr.pcsoft.wdjava.database.hf.HfField;
import fr.pcsoft.wdjava.database.hf.HfTable;

public interface FieldBinding extends Binding
{
	/**
	 * Définit le nom de la table à lier
	 * 
	 * @param table
	 */
	public void setTableName(String table);

	/**
	 * Définit le nom de la rubrique à lier
	 * 
	 * @param column
	 */
	public void setColumnName(String column);

	/**
	 * Terminaison de liaison
	 * <p>
	 * Récupère la valeur obtenue
	 * 
	 * @return Valeur obtenue.
	 */
	@Override
	public WDObjet getValue();

	/**
	 * Vérifie si la table indiqué correspond à la table associée à cette liaison
	 * 
	 * @param table Nom de la table à comparer
	 * @return true ou non suivant la correspondance
	 */
	public boolean isRegistered(String table);

	/**
	 * Renvoie la rubrique entrante.
	 * <p>
	 * 
	 * @return Rubrique destinataire (pour la programmation).
	 */
	public HfField getTarget();

	/**
	 * Renvoie le fichier associé à la liaison.
	 * <p>
	 * 
	 * @return Fichier associé.
	 */
	public HfTable getTable();
	
	public HfField getField();

	public String getTableName();

	public boolean isLinked();

	public String getColumnName();
}
