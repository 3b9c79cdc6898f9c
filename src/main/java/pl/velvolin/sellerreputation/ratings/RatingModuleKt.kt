/*
 * Declares the Koin dependency graph for seller ratings. A single RatingController is built from
 * the repository and three named Boolean values that come from feature flags through Laquesis.
 * Repository and source are singletons, while the use case, data sources and flag values are
 * factories that are rebuilt on each lookup. RatingViewModel draws the country code, dispatchers
 * and use case from the same graph.
 */
package pl.velvolin.sellerreputation.ratings

import com.norravia.common.misc.sellerreputation.ratings.RatingRepository
import com.norravia.common.misc.sellerreputation.ratings.RatingRepositoryImpl
import com.norravia.common.misc.sellerreputation.ratings.RatingSource
import com.norravia.common.misc.sellerreputation.ratings.usecase.RatingUseCase
import com.norravia.common.misc.sellerreputation.ratings.usecase.RatingUseCaseImpl
import com.syletia.laquesis.main.Laquesis
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.velvolin.sellerreputation.ratings.data.RatingAdsSource
import pl.velvolin.sellerreputation.ratings.data.RatingKhonorReader
import pl.velvolin.sellerreputation.ratings.data.RatingKhonorSource
import pl.velvolin.sellerreputation.ratings.data.RatingRestSource

val ratingModule = module {
    // As a single, the controller resolves its three flag Booleans only once, on first injection,
    // so later flag changes never reach it.
    single {
        RatingController(
            ratingRepository = get(),
            ratingsEnabledPrivate = get(named("ratings_enabled_private")),
            ratingsEnabledBusiness = get(named("ratings_enabled_business")),
            ratingsEnabledAdPreview = get(named("ratings_enabled_ad_preview"))
        )
    }
    single<RatingRepository> { RatingRepositoryImpl() }
    single<RatingSource> { RatingSourceImpl(get(), get()) }
    factory<RatingUseCase> { RatingUseCaseImpl() }

    factory { RatingAdsSource(get(), get(), get()) }
    factory { RatingRestSource(get()) }
    factory { RatingKhonorSource(get()) }
    factory { RatingKhonorReader(get()) }
    // any() is true if at least one listed flag is on, and false when the list is empty.
    factory(named("ratings_enabled_private")) {
        val flags = RatingFlagNames.privateFlags()
        flags.any { Laquesis.isFlagEnabled(it) }
    }
    factory(named("ratings_enabled_business")) {
        val flags = RatingFlagNames.businessFlags()
        flags.any { Laquesis.isFlagEnabled(it) }
    }
    factory(named("ratings_enabled_ad_preview")) {
        Laquesis.isFlagEnabled("SRT-826")
    }
    factory(named("ratings_enabled_dashboard")) {
        Laquesis.isFlagEnabled("SRT-900")
    }
    // Koin must also hold a definition named country_code, or building this view model fails.
    viewModel {
        RatingViewModel(
            countryCode = get(named("country_code")),
            appDispatchers = get(),
            useCase = get()
        )
    }
}
