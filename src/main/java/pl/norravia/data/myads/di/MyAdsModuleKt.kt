/*
 * Registers a Koin module that provides the my-ads REST service, the use cases built on it and two
 * statistics view models. The service is a singleton built once by createMyAdsRestService from
 * named bindings for the base URL, HTTP client, interceptor and converter factory. Each use case
 * is a factory that receives that shared service. The two StatisticsViewModel bindings differ only
 * in qualifier and statistics use case, so callers must request the named one. getMyAdsModule
 * exposes the private module so it can be loaded.
 */
package pl.norravia.data.myads.di

import com.norravia.common.extensions.addCertificateInterceptors
import com.norravia.common.util.ExceptionLogger
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import pl.norravia.data.myads.domain.DeleteMyAdUseCase
import pl.norravia.data.myads.domain.GetAdVerificationStatusUseCase
import pl.norravia.data.myads.domain.GetMyAdsUseCase
import pl.norravia.data.myads.domain.GetOwnerActionsUseCase
import pl.norravia.data.myads.domain.PostDeactivateMyAdUseCase
import pl.norravia.data.myads.domain.PostRefreshMyAdUseCase
import pl.norravia.data.myads.repository.MyAdsRestService
import pl.velvolin.app.statistics.usecase.AdAnswersStatisticsUseCase
import pl.velvolin.app.statistics.usecase.AdViewsStatisticsUseCase
import pl.velvolin.app.statistics.usecase.PaidFeaturesUseCase
import pl.velvolin.app.statistics.viewmodel.StatisticsViewModel
import pl.velvolin.logic.connection.adapter.SynchronousCallAdapterFactory
import retrofit2.Converter
import retrofit2.Retrofit

private val myAdsModule = module {

    // Because this is single, the Retrofit service and its client are built once per container,
    // and every factory below receives the same instance.
    single<MyAdsRestService> {
        createMyAdsRestService(
            baseUrl = get(named("BASE_REST_API_URL")),
            okHttpClient = get(named("HTTP_REST_API")),
            certificateInterceptor = get(named("CHUCKER_INTERCEPTOR")),
            converterFactory = *arrayOf(get(named("KOTLIN_CONVERTER_FACTORY")))
        )
    }
    factory<GetMyAdsUseCase> {
        GetMyAdsUseCase(
            service = get<MyAdsRestService>(),
            logger = get<ExceptionLogger>()
        )
    }
    factory<PostRefreshMyAdUseCase> {
        PostRefreshMyAdUseCase(
            service = get<MyAdsRestService>(),
        )
    }
    factory<PostDeactivateMyAdUseCase> {
        PostDeactivateMyAdUseCase(
            service = get<MyAdsRestService>(),
        )
    }
    factory<GetOwnerActionsUseCase> {
        GetOwnerActionsUseCase(
            service = get<MyAdsRestService>(),
        )
    }
    factory<DeleteMyAdUseCase> {
        DeleteMyAdUseCase(
            service = get<MyAdsRestService>(),
        )
    }
    factory<GetAdVerificationStatusUseCase> {
        GetAdVerificationStatusUseCase(
            service = get<MyAdsRestService>(),
        )
    }

    // The constructor argument is resolved by type from the container.
    factory<AdAnswersStatisticsUseCase> {
        AdAnswersStatisticsUseCase(get())
    }

    factory<AdViewsStatisticsUseCase> {
        AdViewsStatisticsUseCase(get())
    }

    factory<PaidFeaturesUseCase> {
        PaidFeaturesUseCase(get())
    }

    // Callers pass this qualifier to get the views variant; the answers variant below shares the
    // PaidFeaturesUseCase type but gets its own instance.
    viewModel(named("MYADS_STATISTICS_VIEWS")) {
        StatisticsViewModel(
            useCase = get<AdViewsStatisticsUseCase>(),
            paidFeaturesUseCase = get<PaidFeaturesUseCase>(),
            appDispatchers = get(),
        )
    }
    viewModel(named("MYADS_STATISTICS_ANSWERS")) {
        StatisticsViewModel(
            useCase = get<AdAnswersStatisticsUseCase>(),
            paidFeaturesUseCase = get<PaidFeaturesUseCase>(),
            appDispatchers = get(),
        )
    }
}

fun getMyAdsModule(): Module = myAdsModule

private fun Scope.createMyAdsRestService(
    baseUrl: String,
    okHttpClient: OkHttpClient,
    certificateInterceptor: Interceptor,
    vararg converterFactory: Converter.Factory
): MyAdsRestService {
    // This runs on the injected client before newBuilder, so the copied builder starts from
    // whatever this call leaves configured.
    okHttpClient.addCertificateInterceptors(certificateInterceptor)

    val okHttpClientBuilder = okHttpClient.newBuilder()

    // getOrNull returns null when no HttpLoggingInterceptor is bound, so logging is optional and a
    // missing binding does not fail resolution.
    getOrNull<HttpLoggingInterceptor>()?.let {
        okHttpClientBuilder.interceptors().add(it)
    }

    val retrofitBuilder = Retrofit
        .Builder()
        .baseUrl(baseUrl)

    // Converter factories are added in the given order, and Retrofit consults them in that order.
    converterFactory.forEach {
        retrofitBuilder.addConverterFactory(it)
    }

    // The client comes from the copied builder, so adding the logging interceptor does not change
    // the injected client's own interceptor list.
    return retrofitBuilder
        .addCallAdapterFactory(SynchronousCallAdapterFactory.create())
        .client(okHttpClientBuilder.build())
        .build()
        .create(MyAdsRestService::class.java)
}
