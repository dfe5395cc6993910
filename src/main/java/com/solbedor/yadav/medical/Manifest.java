/*
 * Holds a single constant permission name string inside a nested permission class.
 */
package com.solbedor.yadav.medical;

public final class Manifest { 
    public static final class permission {
        public static final String C2D_MESSAGE="com.pericent.dietcoach.permission.C2D_MESSAGE";
    }
}
