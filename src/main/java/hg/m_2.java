package hg;

/** kotlin.jvm.internal.MutablePropertyReference1Impl, under each name the code gives KProperty. */
@SuppressWarnings("rawtypes")
public class m_2 extends kotlin.jvm.internal.MutablePropertyReference1Impl
        implements ng.f_2, reflect.KProperty, reflect.PropertyInfo, reflection.Property,
        reflection.PropertyRef {
    public m_2(Class owner, String name, String signature) {
        super(owner, name, signature, 0);
    }
}
