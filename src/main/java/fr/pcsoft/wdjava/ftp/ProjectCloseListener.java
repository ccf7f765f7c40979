/*
 * Application event listener that calls ConnectionManager.closeAll when the project closes and
 * ignores the other events.
 */
package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.application.ApplicationEventListener;

final class ProjectCloseListener implements ApplicationEventListener {

	ProjectCloseListener()
	{
		
	}
	
	@Override
	public void onCharsetChanged(String nouvelEncodage)
	{
	}

	@Override
	public void onLowMemory()
	{
	}

	@Override
	public void onFermetureProjet()
	{
		ConnectionManager.closeAll();
	}

	@Override
	public void onChangementTitre(String nouveauTitre)
	{
	}
}
