package fr.pcsoft.wdjava.core;

/**
 * Procédure exécutée par un thread.
 */
public interface CallbackHandler extends CallbackTarget
{
}
