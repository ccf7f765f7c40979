/*
 * Reports transfer progress to each registered OSE listener, tagged with a stage number. The file
 * mode picks the bias values and which stage numbers reads and writes report under. Each begin
 * call stamps the current stage on every listener before passing the call on, and each end call
 * resets it to 0 afterwards.
 */
package oracle.opensync.ose;

import oracle.opensync.util.Debug;
import oracle.opensync.util.ObjectList;
import oracle.opensync.util.ProgressTransport;
import oracle.opensync.util.Transport;

class SyncProgressTransport extends ProgressTransport
{
	static final int NO_FILE = 0;
	static final int HAS_FILE = 1;
	static final int FOR_FILE = 2;
	private short inStage;
	private short outStage;

	SyncProgressTransport(Transport nxt, int filesType, ObjectList progList)
	{
		super(nxt);
		switch (filesType) {
			case NO_FILE:
				// NO_FILE and FOR_FILE share bias values and stages; only HAS_FILE differs.
				setBias(5, 5, 10, 5);
				outStage = 2;
				inStage = 3;
				break;
			case HAS_FILE:
				setBias(5, 5, 5, 5);
				outStage = 1;
				inStage = 4;
				break;
			case FOR_FILE:
				setBias(5, 5, 10, 5);
				outStage = 2;
				inStage = 3;
				break;
			default:
				Debug.raiseError("Invalid option for SyncProgressTransport");
				break;
		}
		// Only SyncProgressListener wrappers are registered, and setStage relies on this for its
		// cast.
		for (int i = 0; i < progList.size(); i++) {
			OSEProgressListener pl = (OSEProgressListener) progList.get(i);
			addProgressListener(new SyncProgressListener(pl));
		}
	}

	private void setStage(int stage)
	{
		ObjectList ol = getProgressListeners();
		int sz = ol.size();
		for (int i = 0; i < sz; i++) {
			SyncProgressListener spl = (SyncProgressListener) ol.get(i);
			spl.setStage(stage);
		}
	}

	public void beginRead() throws Exception
	{
		// The stage is set before passing the call on, so progress reported during the begin call
		// carries the right stage.
		setStage(inStage);
		super.beginRead();
	}

	public void beginWrite() throws Exception
	{
		setStage(outStage);
		super.beginWrite();
	}

	public void endRead() throws Exception
	{
		super.endRead();
		setStage(0);
	}

	public void endWrite() throws Exception
	{
		super.endWrite();
		setStage(0);
	}
}
