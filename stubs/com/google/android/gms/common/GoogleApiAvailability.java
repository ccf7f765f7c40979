// Stands in for Google Play services' availability check (com.google.android.gms.common), which is
// not served here. Play services count as available: isGooglePlayServicesAvailable answers 0
// (SUCCESS); the error codes keep their Play services meaning.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability
{
	private static final int SUCCESS = 0;
	private static final int SERVICE_MISSING = 1;
	private static final int SERVICE_VERSION_UPDATE_REQUIRED = 2;
	private static final int SERVICE_DISABLED = 3;
	private static final int SERVICE_INVALID = 9;

	private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

	public static GoogleApiAvailability getInstance()
	{
		return INSTANCE;
	}

	public int isGooglePlayServicesAvailable(Context context)
	{
		// Always SUCCESS here; Play services checks the device and may answer an error.
		return SUCCESS;
	}

	public String getErrorString(int errorCode)
	{
		switch (errorCode)
		{
			case SUCCESS:
				return "SUCCESS";
			case SERVICE_MISSING:
				return "SERVICE_MISSING";
			case SERVICE_VERSION_UPDATE_REQUIRED:
				return "SERVICE_VERSION_UPDATE_REQUIRED";
			case SERVICE_DISABLED:
				return "SERVICE_DISABLED";
			case SERVICE_INVALID:
				return "SERVICE_INVALID";
			default:
				return "UNKNOWN_ERROR_CODE(" + errorCode + ")";
		}
	}

	public boolean isUserResolvableError(int errorCode)
	{
		return errorCode == SERVICE_MISSING || errorCode == SERVICE_VERSION_UPDATE_REQUIRED || errorCode == SERVICE_DISABLED
				|| errorCode == SERVICE_INVALID;
	}
}
