/*
 * Semaphore that refuses release while nothing is held: it throws IllegalStateException at count 0
 * and otherwise defers to CountingSemaphore.release. ThreadManager.createSemaphore builds it with
 * the default bounds (max 1, initial 0), giving a single-holder lock.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.ressources.messages.MessageResources;

public class StrictSemaphore extends CountingSemaphore{

	private static final String message = decrypt(toChars(""));

	private static String decrypt(char[] in){
		int len = in.length;
		for(int i = 0; len > i; i++){
			int car = 0;
			switch(i % 5){
				case 0:
					car = 62;
					break;
				case 1:
					car = 119;
					break;
				case 2:
					car = 102;
					break;
				case 3:
					car = 106;
					break;
				default:
					car = 89;
					break;
			}
			in[i] = (char)(in[i] ^ car);
		}
		return new String(in).intern();
	}

	private static char[] toChars(String in){
		char[] chars = in.toCharArray();
		if(chars.length < 2){
			chars[0] = (char)((int)chars[0] ^ 89);
		}
		return chars;
	}

	@Override
	public synchronized int release(int decrement){
		try{
			// Checked before the parent's own decrement > count test, so releasing an unheld lock
			// fails with this state error.
			if(count == 0){
				throw new IllegalStateException(MessageResources.getGroupMessage(message));
			}
		}
		catch(IllegalStateException e){
			throw e;
		}
		return super.release(decrement);
	}

}
