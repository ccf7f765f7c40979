/*
 * Handler bound to the main looper, so its work runs there.
 */
package fr.pcsoft.wdjava.thread;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {

	public MainHandler(){
		super(Looper.getMainLooper());
	}

}
