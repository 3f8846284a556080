package android.databinding;

/**
 * The app's binding component type. The data binding runtime only passes it through, and no
 * layout of this app uses binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
