/*
 * Koin bindings for region selection: use cases and location config are built fresh per injection,
 * and the region view model takes its dispatchers and both use cases from the container.
 */
package pl.velvolin.di

import com.norravia.common.coroutines.AppDispatchers
import com.syletia.olx.posting.PostingService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pl.norravia.location.LocationConfig
import pl.norravia.location.usecase.LocationUseCase
import pl.norravia.location.usecase.LocationUseCaseImpl
import pl.norravia.location.usecase.RegionUseCase
import pl.velvolin.config.AppConfig
import pl.velvolin.fragments.location.viewmodel.SelectRegionViewModel

val locationModule = module {
    factory<LocationUseCase> { LocationUseCaseImpl(get<PostingService>()) }
    // Read from AppConfig settings on each injection rather than held by this module.
    factory<LocationConfig> { get<AppConfig>().getSettings().getLocationConfig() }
    viewModel<SelectRegionViewModel>() {
        SelectRegionViewModel(get<AppDispatchers>(), get<LocationUseCase>(), get<RegionUseCase>())
    }
}
