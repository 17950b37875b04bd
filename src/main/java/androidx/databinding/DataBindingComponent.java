package androidx.databinding;

/**
 * Lists one getter per class holding instance binding adapters. The bindings call only static
 * adapters, so it declares none.
 */
public interface DataBindingComponent {
}
