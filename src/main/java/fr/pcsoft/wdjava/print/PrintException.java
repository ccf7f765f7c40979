/*
 * Checked printing error whose message can include a detail string.
 */
package fr.pcsoft.wdjava.print;

public class PrintException extends Exception
{
	public PrintException(String message)
	{
		super(message);
	}

	public PrintException(String message, String detail)
	{
		// With message "X" and detail "Y", the text is "X : Y"; a null or empty detail leaves just
		// "X".
		super(detail == null || detail.isEmpty() ? message : message + " : " + detail);
	}
}
