/*
 * Koin definitions for the app. Data and repository singletons, one shared OkHttp client and
 * Retrofit instance, the CallRequest API built from that Retrofit, and the view models all meet
 * through get(). A get() resolves by type only if the module that provides the type is loaded as
 * well. For example, the Retrofit converter needs the Gson from DataModule, and HomeViewModel's
 * CallRequest comes from ApiModule.
 */
package dependencies

import app.editor.layer.LayerEditorViewModel
import app.base.BaseViewModel
import app.network.utils.CallRequest
import app.valvotec.repository.BitmapHandler
import app.valvotec.repository.ImageRepository
import app.valvotec.repository.LayerRepository
import app.removebg.viewmodel.RemovingBackgroundViewModel
import app.removebg.RemoveBackgroundSharedViewModel
import ixvelio.app.valvotec.screen.removebg.crop.CropImageViewModel
import ixvelio.app.valvotec.screen.home.main.HomeTemplateViewModel
import app.valvotec.repository.RemoteConfigRepository
import app.valvotec.repository.RemoveBackgroundRepository
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import common.HomeViewModel
import editor.listeners.RemoveBackgroundViewModel
import ixvelio.app.valvotec.R
import ixvelio.app.valvotec.repository.SubscriptionRepository
import notification.NotificationHelper
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ixvelio.app.valvotec.screen.picker.ImagePickerViewModel
import premium.plan.PremiumPlanViewModel
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import startup.AppInitializer
import viewmodel.SplashViewModel
import java.util.concurrent.TimeUnit

val DataModule = module {
    single { Gson() }
    single { NotificationHelper(androidContext()) }
    single { AppInitializer(androidContext()) }
}

val RepositoryModule = module {
    // No constructor is called here; the existing BitmapHandler value itself is registered as the
    // single, and so is RemoteConfigRepository on the next line.
    single { BitmapHandler }
    single { RemoteConfigRepository }
    single { SubscriptionRepository(androidContext(), get(), get()) }
    single { ImageRepository(androidContext()) }
    single { RemoveBackgroundRepository(androidContext()) }
    single { LayerRepository() }
}

val NetworkModule = module {
    // A connection gets 30 s to open, and each read may wait up to 60 s before the call fails.
    single {
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }
    // client() takes the OkHttpClient above and the converter takes the shared Gson.
    // Retrofit.Builder rejects a base URL that does not end in "/".
    single {
        // The server's address is a setting: res/values/config.xml
        Retrofit.Builder()
            .baseUrl(androidContext().getString(R.string.api_base_url))
            .client(get())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }
}

/**
 * Unlike single, each viewModel definition gives one instance per view-model store owner. Every
 * get() is filled by type, so parameters of the same type get the same object.
 */
val ViewModelModule = module {
    viewModel { SplashViewModel() }
    viewModel { BaseViewModel(androidContext(), get(), get(), get()) }
    viewModel { HomeViewModel(androidContext(), get(), get(), get()) }
    viewModel { LayerEditorViewModel(androidContext(), get(), get(), get()) }
    viewModel { ImagePickerViewModel(get(), get(), get(), androidContext(), get()) }
    viewModel { PremiumPlanViewModel(get(), get(), androidApplication(), get()) }
    viewModel { RemoveBackgroundViewModel(get(), get(), androidContext(), get(), get()) }
    viewModel { RemovingBackgroundViewModel(get(), get(), androidContext(), get(), get()) }
    viewModel { RemoveBackgroundSharedViewModel(get(), get(), androidContext(), get(), get()) }
    viewModel { CropImageViewModel(androidContext(), get(), get(), get(), get()) }
    viewModel { HomeTemplateViewModel(androidContext(), get(), get(), get()) }
}

val ApiModule = module {
    // Retrofit builds the working CallRequest client from the interface; the view models that take
    // a CallRequest receive this one.
    single { get<Retrofit>().create(CallRequest::class.java) }
}

val UseCaseModule = module {
}
