package androidx.databinding;

/**
 * The component interface an app's data-binding step generates. This app's binding adapters are
 * all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
