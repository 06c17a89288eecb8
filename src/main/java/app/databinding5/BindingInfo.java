package app.databinding5;

/**
 * Binding variable id of the user screens' handler (the module's BR).
 */
public class BindingInfo {
  public static final int VERSION = 1;
}
