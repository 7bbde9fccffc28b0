package androidx.databinding;

/**
 * The data binding compiler writes this per app, with one getter per instance binding adapter; the
 * app's adapters are all static, so it has none.
 */
public interface DataBindingComponent {
}
