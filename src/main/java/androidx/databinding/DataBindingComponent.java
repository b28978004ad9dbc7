package androidx.databinding;

/**
 * The data-binding compiler generates this interface in the app; no compiler runs here and the
 * runtime AAR does not hold it. The app's bindings declare no binding adapters that need a
 * component, so it stays empty, as the compiler makes it in that case.
 */
public interface DataBindingComponent {
}
