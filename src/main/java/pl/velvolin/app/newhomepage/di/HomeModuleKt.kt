/*
 * Declares dependency bindings for the ads list screens using Koin's factory and viewModel
 * definitions, and exposes them through getHomeModule. Three AdsListViewModel variants, keyed
 * "home", "ads" and "savedsearches", take a SavedStateHandle as a parameter. Each variant resolves
 * its collaborators from the qualified factories declared above it.
 */
package pl.velvolin.app.newhomepage.di

import androidx.lifecycle.SavedStateHandle
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import m.a.a.a
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import pl.norravia.homefeed.ui.mediator.HomeFeedTilesManager
import pl.tablica.R
import pl.velvolin.app.newhomepage.AdsListViewModel
import pl.velvolin.app.newhomepage.TilesManager
import pl.velvolin.app.newhomepage.usecase.FetchAdsUseCase
import pl.velvolin.app.newhomepage.usecase.FetchHomepageUseCase
import pl.velvolin.helpers.params.ParamFieldsProvider
import pl.velvolin.settings.wallet.WalletRepository

private val homeModule = a.b {
    // Bound as FetchAdsUseCase, so the "home" view model can request that type and receive the
    // homepage implementation.
    factory<FetchAdsUseCase>(named("HOME_USE_CASE_FETCH_HOMEPAGE")) {
        FetchHomepageUseCase(
            restService = get()
        )
    }
    factory(named("HOME_USE_CASE_FETCH_ADS")) {
        FetchAdsUseCase(
            restApi = get()
        )
    }
    // Every get under this qualifier builds a new WalletRepository, so each view model holds its
    // own instance.
    factory(named("HOME_USE_CASE_DISCOUNT_BANNER")) {
        WalletRepository(settingsApi = get())
    }
    // Only the "home" view model asks with this qualifier. The other two call get() without one
    // and so never resolve this binding.
    factory<TilesManager>(named("HOME_TILES_MANAGER")) {
        HomeFeedTilesManager()
    }

    // Because this is a factory, each view model gets its own new pool of five threads.
    factory<Executor>(named("ADS_THREAD_EXECUTOR")) {
        Executors.newFixedThreadPool(5)
    }

    // The saved state handle is passed in as a definition parameter
    viewModel(named("home")) { (handle: SavedStateHandle) ->
        AdsListViewModel(
            savedStateHandle = handle,
            fetchAdsUseCase = get(named("HOME_USE_CASE_FETCH_HOMEPAGE")),
            walletRepository = get(named("HOME_USE_CASE_DISCOUNT_BANNER")),
            observedSearchesStore = get(),
            tilesManager = get(named("HOME_TILES_MANAGER")),
            observedAdsManager = get(),
            dbThread = get(named("ADS_THREAD_EXECUTOR"))
        )
    }

    // Same wiring as "savedsearches". The two differ only in the name they are registered under.
    viewModel(named("ads")) { (handle: SavedStateHandle) ->
        AdsListViewModel(
            savedStateHandle = handle,
            fetchAdsUseCase = get(named("HOME_USE_CASE_FETCH_ADS")),
            walletRepository = get(named("HOME_USE_CASE_DISCOUNT_BANNER")),
            observedSearchesStore = get(),
            tilesManager = get(),
            observedAdsManager = get(),
            dbThread = get(named("ADS_THREAD_EXECUTOR"))
        )
    }

    viewModel(named("savedsearches")) { (handle: SavedStateHandle) ->
        AdsListViewModel(
            savedStateHandle = handle,
            fetchAdsUseCase = get(named("HOME_USE_CASE_FETCH_ADS")),
            walletRepository = get(named("HOME_USE_CASE_DISCOUNT_BANNER")),
            observedSearchesStore = get(),
            tilesManager = get(),
            observedAdsManager = get(),
            dbThread = get(named("ADS_THREAD_EXECUTOR"))
        )
    }

    // Parameter fields for R.id.home share the "ads" name, but lookup is also keyed by the
    // requested type.
    factory(named("ads")) {
        get<ParamFieldsProvider>().provide(R.id.home)
    }

    factory(named("savedsearches")) {
        get<ParamFieldsProvider>().provide(R.id.favorite)
    }
}

/**
 * Returns the same module instance on every call.
 */
fun getHomeModule() = homeModule
