/*
 * Wires the ad-posting feature into Koin: flags and strings come from AppConfig, BuildConfigHelper
 * or Context under named qualifiers, and the module also binds upload-file and map-fragment
 * factories, singletons for the posting data provider, REST service and ad-params helper, and two
 * view models.
 */
package pl.velvolin.di

import android.content.Context

import androidx.fragment.app.Fragment

import com.syletia.olx.posting.PostingDataProvider
import com.syletia.olx.posting.PostingDataProviderImpl
import com.syletia.olx.posting.domain.UploadFile
import com.syletia.olx.posting.domain.UploadFileImpl
import com.syletia.olx.posting.domain.model.UploadFileFactory
import com.syletia.posting.Parameter
import com.syletia.posting.PostingApi
import com.syletia.posting.PostingService
import com.syletia.posting.toApp

import java.io.File

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

import pl.norravia.location.LocationPickData
import pl.norravia.location.viewmodel.LocationViewModel
import pl.tablica.R
import pl.velvolin.activities.PostAdTrackingViewModel
import pl.velvolin.config.AppConfig
import pl.velvolin.data.net.responses.BaseResponse
import pl.velvolin.helpers.BuildConfigHelper
import pl.velvolin.helpers.params.AdParamsHelper
import pl.velvolin.logic.post.ThreeVariantsExperiment
import pl.velvolin.fragments.postad.map.GoogleMapFragment

/**
 * The app's BaseResponse shares its simple name with the library type, so the receiver is fully
 * qualified.
 */
fun com.syletia.posting.models.BaseResponse.toDomain(): BaseResponse = BaseResponse(status, message, errors)

fun List<Parameter>.toListApp(): List<com.syletia.posting.Parameter> =
    map { it.toApp() }

/**
 * override = true lets these bindings replace earlier ones with the same type and qualifier
 * instead of failing at load.
 */
val postingModule = module(override = true) {
    factory(named("isShowHomescreenSources")) { get<BuildConfigHelper>().isShowHomescreenSources }

    factory(named("isPhoneUsers")) { get<AppConfig>().config.isPhoneUsers }

    // As a single, unlike isPhoneUsers above, this flag is read once on first request and then
    // reused.
    single(named("isPhoneNotPrefilled")) { get<AppConfig>().config.isPhoneNotPrefilled }

    factory(named("courierLabel")) { get<Context>().getString(R.string.delivery_shipment_type_courier) }

    factory(named("OESX-167")) { ThreeVariantsExperiment("OESX-167") }
    factory<LocationPickData> { LocationPickData() }

    factory<UploadFileFactory> {
        object : UploadFileFactory {
            override fun create(
                mimeType: String,
                file: File,
                sizeLimits: Long,
            ): UploadFile = UploadFileImpl(mimeType, file, sizeLimits)
        }
    }

    factory(named("siteCode")) { get<AppConfig>().config.siteCode }
    single<PostingDataProvider> {
        PostingDataProviderImpl()
    }

    // The client is built only once, and Koin resolves the three unqualified get() calls by the
    // generator's parameter types.
    single<PostingService> {
        PostingApi(
            get(named("BASE_REST_API_URL")),
            KtorClientGenerator(
                get(),
                get(),
                get(),
            ).createClient(),
        )
    }
    // isPhoneUsers is captured when this singleton is first built.
    single<AdParamsHelper> { AdParamsHelper(get<AppConfig>().config.isPhoneUsers) }

    factory<Fragment>(named("postAdFormMap")) {
        GoogleMapFragment()
    }

    viewModel {
        LocationViewModel()
    }

    factory(named("default_max_photos_no")) { get<AppConfig>().config.photoSettings.defaultMaxPhotos }

    viewModel { PostAdTrackingViewModel() }
}
