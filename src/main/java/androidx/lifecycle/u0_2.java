package androidx.lifecycle;

/**
 * A view-model store owner under its short name; the project's activities are all of this type.
 */
public interface u0_2 extends ViewModelStoreOwner {
}
