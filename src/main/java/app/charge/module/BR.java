/*
 * Binding variable ids: 0 covers all properties, 1 the presenter variable.
 */
package app.charge.module;

public class BR {
  public static final int _all = 0;
  public static final int presenter = 1;
}
