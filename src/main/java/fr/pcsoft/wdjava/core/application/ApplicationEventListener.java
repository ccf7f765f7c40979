package fr.pcsoft.wdjava.core.application;

/**
 * Autre nom de {@link EcouteurProjet}, employé par certaines implémentations.
 */
public interface ApplicationEventListener extends EcouteurProjet
{
}
