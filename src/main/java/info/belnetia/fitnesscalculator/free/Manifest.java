/*
 * Declares one permission name constant, scoped under the app package.
 */
package info.belnetia.fitnesscalculator.free;

public final class Manifest {

public static final class permission {
public static final String C2D_MESSAGE="info.belnetia.fitnesscalculator.free.permission.C2D_MESSAGE";
}

}
