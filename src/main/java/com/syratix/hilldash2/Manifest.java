/*
 * Exposes a package-qualified permission name as a constant that other code can reference.
 */
package com.syratix.hilldash2;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.syratix.hilldash2.permission.C2D_MESSAGE";
    }
}
