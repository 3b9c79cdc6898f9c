/*
 * Koin module that wires the job ad screen. It builds a Retrofit JobsAdsService from a shared
 * OkHttp client, a base URL and a converter, each looked up by name qualifier. It registers use
 * cases and the repository as factories, five named Boolean flags as singletons, and three view
 * models. JobsAdViewModel needs the Ad supplied by the caller when it is injected.
 */
package com.syletia.olx.jobs.di

import com.syletia.chat.form.ChatFormViewModel
import com.syletia.chat.network.usecase.SendMessageUseCase
import com.syletia.chat.utils.ChatFormDataProviders
import com.syletia.olx.jobs.JobsAdViewModel
import com.syletia.olx.jobs.api.JobsAdsService
import com.syletia.olx.jobs.details.config.JobDetailsFeatureFlags
import com.syletia.olx.jobs.usecases.GetAdViewCountUseCase
import com.syletia.olx.jobs.usecases.GetUserProfileUseCase
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.velvolin.app.ad.AdPhoneViewModel
import pl.velvolin.app.ad.AdRestRepository
import pl.velvolin.data.openapi.Ad
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.create

private val jobsAdModule = module(override = true) {

    single {
        // newBuilder() starts from the named client's settings, so build() yields a separate
        // client instance.
        val httpClientBuilder = get<OkHttpClient>(named("HTTP_REST_API")).newBuilder()

        Retrofit.Builder()
            .baseUrl(get<String>(named("BASE_REST_API_URL")))
            .addConverterFactory(get<Converter.Factory>(named("KOTLIN_CONVERTER_FACTORY")))
            .client(httpClientBuilder.build())
            .build()
            .create<JobsAdsService>()
    }

    factory { GetUserProfileUseCase(get()) }

    factory { GetAdViewCountUseCase(get()) }

    factory { AdRestRepository(get()) }

    factory { SendMessageUseCase(get()) }

    // A factory, so the flag is read again on every injection instead of being cached.
    factory(named("JOBS_FRAGMENT_FEATURE_FLAG")) {
        JobDetailsFeatureFlags.isJobsFragmentEnabled()
    }

    // These Boolean singles are resolved by name, and each resolves to false for the life of the
    // container.
    single(named("isRecommendedAdViewPrepared")) {
        false
    }

    single(named("isRecommendedAdJobsViewPrepared")) {
        false
    }

    single(named("isBadgesFetched")) {
        false
    }

    single(named("isViewsCountFetched")) {
        false
    }

    single(named("isAdPageWasTracked")) {
        false
    }

    // The Ad comes from injection parameters, so resolution fails unless the caller passes one.
    viewModel { (ad: Ad) ->
        JobsAdViewModel(
            ad = ad,
            getUserProfileUseCase = get(),
            getAdViewCountUseCase = get(),
            appDispatchers = get()
        )
    }

    viewModel {
        AdPhoneViewModel(
            dispatchersProvider = get(),
            adRepository = get()
        )
    }

    viewModel {
        ChatFormViewModel(
            appDispatchers = get(),
            sendMessageUseCase = get(),
            newChatUseCase = get(),
            // the form data provider is bound under a type qualifier
            formDataProvider = get(TypeQualifier(ChatFormDataProviders.Jobs::class))
        )
    }
}

/**
 * Public accessor for the private module.
 */
fun getJobsAdModule() = jobsAdModule
