/*
 * Declares the app's custom C2D_MESSAGE permission name as a string constant.
 */
package com.calveno.shooter.jrtt;

public final class Manifest {
    public static final class permission {

        public static final String C2D_MESSAGE = "com.calveno.shooter.jrtt.permission.C2D_MESSAGE";

    }
}
