/*
 * Binding variable ids: 0 covers all properties, 1 the callback variable.
 */
package app.module.wallet;

public class BR {
  public static final int _all = 0;
  public static final int callback = 1;
}
