package oracle.opensync.ose;

import oracle.opensync.util.BaseException;

/**
 * Exception of the OSE engine. The error IDs are listed in
 * <code>OSEExceptionConstants</code>; the messages come from the
 * <code>MainBundle</code> resource bundle.
 */
public class OSEException extends BaseException
							implements OSEExceptionConstants {
	
	public OSEException(int id) {
		init(id, null, null);
	}
	
	public OSEException(int id, Object args) {
		init(id, new Object[] { args }, null);
	}
	
	public OSEException(int id, Object args, Object args1) {
		init(id, new Object[] { args, args1 }, null);
	}
	
	public OSEException(int id, Object args, Object args1, Object args2) {
		init(id, new Object[] { args, args1, args2 }, null);
	}
	
	/**
	 * A single argument is combined with a cause; the message argument array holds just that
	 * argument.
	 */
	public OSEException(int id, Object args, Throwable t) {
		init(id, new Object[] { args }, t);
	}

	public OSEException(int id, Object[] args, Throwable t) {
		init(id, args, t);
	}
	
	@Override
	protected String getBundleName() {
		return "MainBundle";
	}
}
