/*
 * Counting semaphore whose count runs from 0 to maxCount: acquire blocks while the count is full,
 * then increments it; release subtracts from it and wakes waiters. Both methods are synchronized
 * on the instance, and ThreadManager.waitOn waits on that same monitor, so a waiting thread gives
 * up the lock to releasers. A count of -1, set by reset, marks the semaphore invalid, and acquire
 * then returns true at once without counting. When the caller is a ManagedThreadBase, acquire
 * registers the semaphore with that thread and release unregisters it.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;

public class CountingSemaphore {

	private static final String[] messages = new String[]{
			decrypt(toChars("")),
			decrypt(toChars(""))
	};

	/**
	 * Valeur <b>maximum</b> possible du sémaphore.
	 */
	private int maxCount = 1;

	/**
	 * Valeur <b>actuelle</b> du sémaphore.
	 */
	protected int count = 0;

	public CountingSemaphore(){
		super();
		maxCount = 1;
		count = 0;
	}

	/**
	 * Example: max 3 with init 3 starts full, so the first acquire waits; max 0, or init 4 with
	 * max 3, is rejected.
	 */
	public CountingSemaphore(int max, int init) throws IllegalArgumentException{
		super();

		// Vérification des paramètres
		if(max < 1 || init < 0 || init > max){
			// levée d'une exception => Paramètres INVALIDES
			throw new IllegalArgumentException(MessageResources.getGroupMessage(messages[0]));
		}

		// Affectation des variables membres
		maxCount = max;
		count = init;
	}

	private static String decrypt(char[] in){
		int len = in.length;
		for(int i = 0; len > i; i++){
			int car = 0;
			switch(i % 5){
				case 0:
					car = 30;
					break;
				case 1:
					car = 42;
					break;
				case 2:
					car = 9;
					break;
				case 3:
					car = 78;
					break;
				default:
					car = 112;
					break;
			}
			in[i] = (char)(in[i] ^ car);
		}
		return new String(in).intern();
	}

	private static char[] toChars(String in){
		char[] chars = in.toCharArray();
		if(chars.length < 2){
			chars[0] = (char)((int)chars[0] ^ 112);
		}
		return chars;
	}

	public synchronized void reset(){
		// Pour relacher les threads restants
		notifyAll();

		// affectation marque d'invalidité !
		count = -1;
	}

	public synchronized boolean acquire(int timeout) throws InterruptedException{
		long elapsedTime = System.currentTimeMillis();
		// acquièrt le sémaphor.
		int oldValue;
		Thread th = Thread.currentThread();

		// Attente tant que le sémaphore est plein
		while(count > 0 && count == maxCount){
			if(!ThreadManager.waitOn(this, timeout)){
				return false;
			}
			else{
				// Diminution du temps d'attente restant
				timeout -= Math.max(0, System.currentTimeMillis() - elapsedTime);
				elapsedTime = System.currentTimeMillis();
			}
		}
		oldValue = count;

		if(oldValue >= 0){
			count++;
			if(th instanceof ManagedThreadBase){
				((ManagedThreadBase)th).registerSemaphore(this);
			}
		}
		return true;
	}

	public synchronized int release(int decrement){
		try{
			// Releasing more than the current count is refused, so this path never takes count
			// below zero.
			if(decrement > count){
				throw new IllegalArgumentException(MessageResources.getGroupMessage(messages[1]));
			}
			else{
				if(count == maxCount){// Réveil des threads en attente
					for(int i = 0; i <= decrement; i++){
						notify();
					}
				}
				count -= decrement;
			}
		}
		catch(IllegalArgumentException e){
			throw e;
		}
		// Récupération du thread appelant
		Thread th = Thread.currentThread();
		try{
			if(th instanceof ManagedThreadBase){
				((ManagedThreadBase)th).unregisterSemaphore(this);
			}
		}
		catch(IllegalArgumentException e){
			throw e;
		}

		return count;
	}

}
