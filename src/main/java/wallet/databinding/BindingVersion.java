/*
 * Holds a single int constant, VERSION, set to 1.
 */
package wallet.databinding;

public class BindingVersion {

    public static final int VERSION = 1;

}
