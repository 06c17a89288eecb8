package app.modules.home;

/**
 * Binding variable ids of the home screens (the module's BR).
 */
public class BindingKeys {
  public static final int _all = 0;
  public static final int model = 1;
}
