/*
 * Holds one shared integer constant; the binder mapper compares binding variable ids against it.
 */
package app.merchant.databinding;

public class BuildConstants {
    public static final int VERSION = 1;
}
