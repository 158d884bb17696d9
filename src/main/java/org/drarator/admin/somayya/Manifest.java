/*
 * Exposes the app's C2D_MESSAGE permission name as a string constant.
 */
package org.drarator.admin.somayya;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "org.drarator.admin.somayya.permission.C2D_MESSAGE";
    }
}
