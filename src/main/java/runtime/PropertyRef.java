package runtime;

/** kotlin.jvm.internal.MutablePropertyReference1Impl, under each name the code gives KProperty. */
@SuppressWarnings("rawtypes")
public class PropertyRef extends kotlin.jvm.internal.MutablePropertyReference1Impl
        implements ng.f_2, reflect.KProperty, reflect.PropertyInfo, reflection.Property,
        reflection.PropertyRef {
    public PropertyRef(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
