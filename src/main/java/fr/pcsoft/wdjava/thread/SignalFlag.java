package fr.pcsoft.wdjava.thread;

public class SignalFlag {

	/**
	 * Etat courant du signal (signale ou en attente)
	 */
	private boolean signaled = false;

	/**
	 * Mode courant du signal (auto: remise a l'etat inactif lors de la suppression d'une attente (utilisation manuelle uniquement sinon)
	 */
	private boolean autoReset = true;

	/**
	 * Compteur du nombre de listeners en attente de signal
	 */
	private int waiters = 0;

	/**
	 * Constructeur
	 *
	 * @param syncMode mode de fonctionnement (auto: remise a l'etat inactif lors de la suppression d'une attente (utilisation manuelle uniquement sinon)
	 * @param init état initial du signal (signale ou inactif)
	 */
	public SignalFlag(boolean syncMode, boolean init){
		super();
		signaled = init;
		autoReset = syncMode;
	}

	/**
	 * Libère tous les threads en attente.
	 */
	public synchronized void releaseAll(){
		notifyAll();
		waiters = 0;
	}

	/**
	 * Attente active jusqu'a signalisation
	 *
	 * @param timeout délai max de l'attente (0 = pas d'attente, négatif = sans limite)
	 * @return boolean true si le signal était actif ou a été reçu avant l'expiration du délai
	 * @throws InterruptedException
	 */
	public synchronized boolean await(int timeout) throws InterruptedException{
		try{
			if(signaled){
				if(autoReset){
					signaled = false;
				}
				return true;
			}
			else{
				if(timeout != 0){
					waiters++;
					boolean received = ThreadManager.waitOn(this, timeout);
					// Une attente expirée n'est plus comptée
					if(!received){
						waiters--;
					}
					return received;
				}
				return false;
			}
		}
		catch(InterruptedException e){
			throw e;
		}
	}

	/**
	 * Signalisation/Libération d'un ou plus threads en attente.<br>
	 *
	 * @param mode : mode de signalisation
	 *             <table border="0">
	 *             <tr><td valign="top">1:</td>
	 *             <td>Le signal passe à l'&eacute;tat inactif.</td></tr>
	 *             <tr><td valign="top">2:</td>
	 *             <td>Le signal libère un thread en attente (tous si pas de remise automatique) puis passe à l'&eacute;tat inactif.</td></tr>
	 *             <tr><td valign="top">Autre:</td>
	 *             <td>Le signal libère un thread en attente (tous si pas de remise automatique).
	 *             <br>Il reste actif si aucun thread n'a été libéré en mode automatique, ou en mode manuel.</td> </tr>
	 *             </table>
	 */
	public synchronized void set(int mode){
		switch(mode){
			case 1:
				signaled = false;
				break;
			case 2:
				if(autoReset){
					// Release First waiting thread
					if(waiters > 0){
						notify();
						waiters--;
					}
				}
				else{
					// Release All waiting threads
					notifyAll();
					waiters = 0;
				}
				signaled = false;
				break;
			default:
				if(autoReset){
					if(waiters > 0){
						notify();
						waiters--;
						signaled = false;
					}
					else{
						// Aucun thread en attente : le signal reste actif
						signaled = true;
					}
				}
				else{
					signaled = true;
					// Release All waiting threads
					notifyAll();
					waiters = 0;
				}
				break;
		}
	}

}
