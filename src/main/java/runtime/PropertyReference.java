package runtime;

/** kotlin.jvm.internal.PropertyReference1Impl, under each name the code gives KProperty. */
@SuppressWarnings("rawtypes")
public class PropertyReference extends kotlin.jvm.internal.PropertyReference1Impl
        implements ng.f_2, reflect.KProperty, reflect.PropertyInfo, reflection.Property,
        reflection.PropertyRef {
    public PropertyReference(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
