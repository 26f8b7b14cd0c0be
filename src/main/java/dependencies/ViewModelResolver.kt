/*
 * Resolves a Koin view model from a KClass without reified helpers. It builds a Koin factory on
 * the root scope of the global Koin context, then asks a ViewModelProvider backed by the owner's
 * store. A model already in that store is returned rather than created again.
 */
package dependencies

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * Koin view-model lookup by class for any view-model store owner; the model lives in the owner's
 * store, one per qualifier.
 */
object ViewModelResolver {
    @OptIn(KoinInternalApi::class)
    @JvmStatic
    fun <T : ViewModel> resolveViewModel(
        owner: ViewModelStoreOwner,
        qualifier: Qualifier?,
        clazz: KClass<T>,
        parameters: ParametersDefinition?,
    ): T {
        // The owner is also passed as the saved-state registry, but only when it implements
        // SavedStateRegistryOwner; otherwise null is passed.
        val factory = getViewModelFactory(
            { ViewModelOwner.from(owner, owner as? SavedStateRegistryOwner) },
            clazz,
            qualifier,
            parameters,
            null,
            GlobalContext.get().scopeRegistry.rootScope,
        )
        val provider = ViewModelProvider(owner.viewModelStore, factory)
        // With a qualifier, its value becomes the store key, so one class can hold a model per
        // qualifier. Without one, the provider's default key for the class is used.
        return if (qualifier != null) provider.get(qualifier.value, clazz.java) else provider.get(clazz.java)
    }
}
