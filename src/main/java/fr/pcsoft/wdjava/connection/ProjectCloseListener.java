/*
 * Application listener whose onFermetureProjet calls ConnectionRegistry.closeAll; its other three
 * callbacks are empty.
 */
package fr.pcsoft.wdjava.connection;

import fr.pcsoft.wdjava.core.application.ApplicationListener;

final class ProjectCloseListener implements ApplicationListener {
	ProjectCloseListener() {
		super();
	}

	@Override
	public void onChangementTitre(String _nouveauTitre) {}
	@Override
	public void onCharsetChanged(String _charsetName) {}

	@Override
	public void onFermetureProjet() {
		ConnectionRegistry.closeAll();
	}

	@Override
	public void onLowMemory() {}
}
