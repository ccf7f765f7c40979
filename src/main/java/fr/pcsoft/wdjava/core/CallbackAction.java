package fr.pcsoft.wdjava.core;

/**
 * Procédure rappelée sur un évènement (position, état, alerte de proximité).
 */
public interface CallbackAction extends CallbackTarget
{
}
