/*
 * Exposes one permission name string, nested under a permission class.
 */
package com.evdeza.blackspade;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE="com.evdeza.blackspade.gcm.permission.C2D_MESSAGE";
	}
}
