/*
 * Koin bindings for shared helpers: category and tracking singletons, a monetization transaction
 * source built from string resources and a named base URL, the brand name and staging flags.
 */
package pl.velvolin.di

import com.norravia.common.provider.CategoriesProvider
import com.norravia.common.util.TrackingHelper
import com.syletia.olx.monetization.data.source.TransactionDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.tablica.R
import pl.velvolin.helpers.BuildConfigHelper
import pl.velvolin.logic.Categories
import pl.velvolin.tracker2.TrackingHelperImpl

/**
 * With override = true, these definitions may replace ones already declared for the same type and
 * qualifier.
 */
val utilModule = module(override = true) {

    single<CategoriesProvider> { Categories.instance }
    single<TrackingHelper> { TrackingHelperImpl.instance }
    // Resolving this needs a String bound under BASE_REST_API_URL; without it Koin fails.
    single<TransactionDataSource> {
        val context = androidContext()
        TransactionDataSource(
            get<String>(named("BASE_REST_API_URL")),
            context.getString(R.string.monetization_callback),
            context.packageName,
            context.getString(R.string.payment_schema)
        )
    }

    single<String>(named("brand_name")) {
        androidContext().getString(R.string.brand_name)
    }

    // Factories, so isStaging is re-queried on every injection; both flags share it.
    factory<Boolean>(named("chat_staging")) { get<BuildConfigHelper>().isStaging() }

    factory<Boolean>(named("candidate_profile_staging")) { get<BuildConfigHelper>().isStaging() }
}
