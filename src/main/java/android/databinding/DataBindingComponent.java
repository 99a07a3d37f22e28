package android.databinding;

/**
 * The component that binding adapters are looked up on. None of this app's binding adapters is an
 * instance method, so it declares no getters.
 */
public interface DataBindingComponent {
}
