package androidx.databinding;

/**
 * The app's binding component, which data binding generates for each app: the bindings take it as
 * their first argument. The app's layouts use no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
