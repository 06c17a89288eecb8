package app.modules.core.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * Base of the screens' view models; also the view model of screens that load nothing.
 */
public class BaseViewModel extends ViewModel {
}
