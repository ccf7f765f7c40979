package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Rubrique d'un fichier de données, vue comme une valeur WL : la lire ou l'affecter lit ou
 * modifie l'enregistrement en cours du fichier.
 */
public abstract class HfField extends WDObjet
{
}
