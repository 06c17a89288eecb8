/*
 * Holds a single int constant, version, set to 1.
 */
package app.databinding;

public class LibraryVersion {
    public static final int version = 1;
}
