/*
 * Runnable that applies one UI update to a component with stored parameters, and skips it if the
 * component was released.
 */
package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.ui.champs.UIUpdatable;

final class UiUpdateTask implements Runnable{
	private UIUpdatable component = null;
	private WDObjet[] params = null;

	UiUpdateTask(UIUpdatable updater, WDObjet... params){
		this.component = updater;
		WDParametre.traiterParametreTraitementNonBloquant(params);
		this.params = params;
	}

	public void clear(){
		component = null;
		params = null;
	}

	@Override
	public void run(){
		try{
			// Don't run if component is released...
			if(!component.isReleased()){
				component.updateUI_WL(params);
			}
		}
		finally{
			// In finally, so the task leaves UiUpdater.pendingTasks and drops its references even
			// when the update throws.
			UiUpdater.pendingTasks.remove(this);
			clear();
		}
	}
}
