package runtime

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/** kotlin.jvm.internal.ClassReference: the KClass of a Java class, under each name the code gives KClass. */
class ClassRef<T : Any>(private val kClass: KClass<T>) : KClass<T> by kClass, ClassBasedDeclarationContainer,
    jvm.ClassReference<T>, kotlinsupport.TypeReference<T>, ng.b_2<T> {
    override val jClass: Class<*>
        get() = (kClass as ClassBasedDeclarationContainer).jClass

    override fun equals(other: Any?): Boolean =
        other is ClassBasedDeclarationContainer && other.jClass == jClass

    override fun hashCode(): Int = kClass.hashCode()

    override fun toString(): String = kClass.toString()
}
