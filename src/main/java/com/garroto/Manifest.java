/*
 * Holds the app's custom permission name for cloud-to-device messages.
 */
package com.garroto;

public final class Manifest {
	public static final class permission {
       public static final String C2D_MESSAGE="com.garroto.permission.C2D_MESSAGE";
	}
}
