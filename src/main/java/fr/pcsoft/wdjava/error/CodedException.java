/*
 * Exception carrying an optional integer error code alongside its message text, which getErrorCode
 * reports.
 */
package fr.pcsoft.wdjava.error;

import fr.pcsoft.wdjava.core.exceptions.WDBaseException;

public class CodedException extends WDBaseException {

	/**
	 * Stays 0 unless the (int, String) constructor is used.
	 */
	private int code = 0;

	public CodedException(int errorCode, String msg) {
		super(msg);
		code = errorCode;
	}

	public CodedException(String msg) {
		super(msg);
	}

	public CodedException(String msg, String msg2) {
		super(msg, msg2);
	}

	@Override
	public final int getErrorCode() {
		return code;
	}

}
