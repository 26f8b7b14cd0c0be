package internal;

/** kotlin.jvm.internal.PropertyReference1Impl, under each name the code gives KProperty. */
@SuppressWarnings("rawtypes")
public class PropertyReference1Impl extends kotlin.jvm.internal.PropertyReference1Impl
        implements ng.f_2, reflect.KProperty, reflect.PropertyInfo, reflection.Property,
        reflection.PropertyRef {
    public PropertyReference1Impl(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
