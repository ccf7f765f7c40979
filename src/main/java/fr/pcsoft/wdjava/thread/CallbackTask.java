/*
 * Wraps a WDCallback and its argument array as a CallableTask, so calling the task runs execute on
 * those stored parameters and returns its result.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.WDCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.datetime.CallableTask;

final class CallbackTask extends CallableTask<WDObjet>{

	final WDCallback callback;
	final WDObjet[] params;

	CallbackTask(WDCallback callback, WDObjet[] params){
		super();
		this.callback = callback;
		this.params = params;
	}

	@Override
	public WDObjet call() throws Exception{
		return callback.execute(params);
	}
}
