package fr.pcsoft.wdjava.core.application;

/**
 * Autre nom de {@link EcouteurProjet}, employé par certaines implémentations.
 */
public interface ApplicationListener extends EcouteurProjet
{
}
