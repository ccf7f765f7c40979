package oracle.opensync.ose;

import oracle.opensync.util.ProgressListener;

/**
 * Passes the transfer percentage on to a user listener, tagged with the stage this transport last
 * set.
 */
final class SyncProgressListener implements oracle.opensync.util.ProgressListener
{
	private int stage;
	private OSEProgressListener pl;

	SyncProgressListener(OSEProgressListener pl)
	{
		this.pl = pl;
		stage = 0;
	}

	int getStage()
	{
		return stage;
	}

	/**
	 * Called by a ProgressTransport to report the progress of the transfer
	 * for the current stage.
	 */
	@Override
	public void progress(int percentUsed)
	{
		pl.progress(stage, percentUsed);
	}

	void setStage(int stage)
	{
		this.stage = stage;
	}
}
