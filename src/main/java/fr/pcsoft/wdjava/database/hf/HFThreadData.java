package fr.pcsoft.wdjava.database.hf;

/**
 * Données HF propres à un thread, attachées au thread par ManagedThread.setTag.
 */
public class HFThreadData
{
}
