package androidx.databinding;

/**
 * What the data binding compiler would generate in the app (one getter per instance
 * binding-adapter class; the app's adapters are static, so it has none).
 */
public interface DataBindingComponent {
}
