/*
 * Project listener that gives the managed threads time to stop when the project closes;
 * ThreadManager registers it from its static initializer. The charset, low-memory and title
 * callbacks do nothing.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.application.EcouteurProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;

final class ProjectListener implements EcouteurProjet{

	private static final String LOG_TAG = decrypt(toChars(""));

	private static String decrypt(char[] in){
		int len = in.length;
		for(int i = 0; len > i; i++){
			int car = 0;
			switch(i % 5){
				case 0:
					car = 110;
					break;
				case 1:
					car = 16;
					break;
				case 2:
					car = 3;
					break;
				case 3:
					car = 45;
					break;
				default:
					car = 82;
					break;
			}
			in[i] = (char)(in[i] ^ car);
		}
		return new String(in).intern();
	}

	private static char[] toChars(String in){
		char[] chars = in.toCharArray();
		if(chars.length < 2){
			chars[0] = (char)((int)chars[0] ^ 82);
		}
		return chars;
	}

	@Override
	public void onCharsetChanged(String charsetName){

	}

	@Override
	public void onLowMemory(){

	}

	@Override
	public void onChangementTitre(String titre){

	}

	@Override
	public void onFermetureProjet(){
		try{
			// Arrêt des threads à la fermeture du projet
			ThreadManager.waitAllThreads(3000);
		}
		catch(Exception e){
			// Failures are only logged, so project closing goes on.
			DebugLog.logException(LOG_TAG,e);
		}
	}
}
