/*
 * Exposes one permission name string constant, scoped to this application package.
 */
package com.synorel.bevcam_s;

public final class Manifest
{
	public static final class permission
	{
		public static final String MAPS_RECEIVE = "com.synorel.bevcam_s.permission.MAPS_RECEIVE";
	}
}
