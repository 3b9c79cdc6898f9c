/*
 * Wires the MyOlx screen into Koin: its view model, list adapter, two use cases, a Retrofit API
 * service, a delivery-type choice, a business-user flag and wallet texts. Dependencies are
 * resolved by qualifier names shared with other modules, such as "language_version_type" and
 * "BASE_REST_API_URL". The module is private and reached only through getMyOlxModule.
 */
package pl.norravia.myolx

import com.norravia.common.enums.DeliveryType
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.norravia.myolx.data.MyOlxViewModel
import pl.norravia.myolx.repository.MyOlxApiService
import pl.norravia.myolx.ui.MyOlxAdapter
import pl.norravia.myolx.usecase.MyOlxCountersUseCase
import pl.norravia.myolx.usecase.MyOlxFeaturesUseCase
import pl.velvolin.app.startup.helper.ConfigurationPreference
import pl.velvolin.config.AppConfig
import pl.velvolin.config.LanguageVersionType
import pl.velvolin.data.net.responses.WalletText
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.logic.connection.adapter.SynchronousCallAdapterFactory
import retrofit2.Converter
import retrofit2.Retrofit

private val myOlxModule = module {
    // Delivery type is passed as a lazy value, so the delivery_type factory below, which reads
    // AppConfig and ConfigurationPreference, runs only when the view model first reads it.
    viewModel {
        MyOlxViewModel(
            coroutineDispatchers = get(),
            featuresUseCase = get(),
            countersUseCase = get(),
            micupaService = get(),
            walletRepository = get(),
            ratingKhonorSource = get(),
            ratingKhonorReader = get(),
            countryCode = get(named("country_code")),
            ratingsEnabledDashboard = get(named("ratings_enabled_dashboard")),
            deliveryType = lazy { get<DeliveryType>(named("delivery_type")) },
            languageVersionType = get(named("language_version_type")),
            walletText = get()
        )
    }
    factory { MyOlxAdapter() }
    factory {
        MyOlxFeaturesUseCase(
            fbLoginAvailable = get(named("fb_login_available")),
            langVersion = get(named("language_version_type")),
            sessionManager = get()
        )
    }
    factory {
        MyOlxCountersUseCase(
            apiService = get()
        )
    }
    // As a single, one API service is built per Koin container; newBuilder copies the shared
    // HTTP_REST_API client, so adding the logging interceptor leaves that shared client unchanged.
    single {
        val baseUrl = get<String>(named("BASE_REST_API_URL"))
        val client = get<OkHttpClient>(named("HTTP_REST_API"))
        val converters = arrayOf<Converter.Factory>(
            get(named("KOTLIN_CONVERTER_FACTORY"))
        )

        val okHttpClient = client.newBuilder().apply {
            // The logging interceptor is optional; when none is registered the copied client is
            // built without it.
            getOrNull<HttpLoggingInterceptor>()?.run {
                interceptors().add(this)
            }
        }

        Retrofit
            .Builder()
            .baseUrl(baseUrl)
            .apply { converters.forEach { addConverterFactory(it) } }
            .addCallAdapterFactory(SynchronousCallAdapterFactory.create())
            .client(okHttpClient.build())
            .build()
            .create(MyOlxApiService::class.java)
    }
    factory(named("delivery_type")) {
        val languageVersionType = get<LanguageVersionType>(named("language_version_type"))

        // Branch order sets priority: a Ukraine country config wins over the delivery preference,
        // which wins over language checks, so a PT language build with delivery enabled gets
        // Poland.
        when {
            get<AppConfig>().getCountryConfig().isUkraine() -> DeliveryType.Ukraine
            ConfigurationPreference.isDeliveryEnabled() -> DeliveryType.Poland
            languageVersionType == LanguageVersionType.BG -> DeliveryType.Bulgaria
            languageVersionType == LanguageVersionType.PT -> DeliveryType.Portugal
            languageVersionType == LanguageVersionType.RO -> DeliveryType.Romania
            else -> DeliveryType.None
        }
    }
    // As a factory, the flag is read again at each injection rather than cached.
    factory(named("is_business_user")) {
        UserNameManager.isBusinessUser()
    }
    factory {
        WalletText(get(), get())
    }
}

fun getMyOlxModule(): Module = myOlxModule
