package fr.pcsoft.wdjava.database.hf;

/**
 * Marque les classes qui traitent une description de fichiers (analyse XML, générateurs SQL).
 * Leurs contrats n'ont rien en commun : chaque famille déclare ses propres méthodes.
 */
public interface HfParseListener
{
}
