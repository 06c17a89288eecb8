/*
 * Integer ids, from one upward, for the bindable names all and presenter.
 */
package app.databinding3;

public class BR {
    public static final int all = 0x00000001;
    public static final int presenter = 0x00000002;
}
