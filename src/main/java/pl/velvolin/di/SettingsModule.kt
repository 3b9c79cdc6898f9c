/*
 * Wires the settings screens into Koin: network services resolved from other modules feed
 * repositories and use cases, and those feed the screen view models. The container must already
 * hold AppDispatchers, SettingsApiService, SettingsI2Service, RestApiService2, OAuthService,
 * Context and a value named "anonymous_user_disabled". Otherwise resolution fails at runtime when
 * a dependent object is first requested.
 */
package pl.velvolin.di

import android.content.Context
import com.norravia.common.coroutines.AppDispatchers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.velvolin.app.settings.notifications.NotificationsCenterViewModel
import pl.velvolin.app.settings.notifications.NotificationsRepository
import pl.velvolin.app.settings.notifications.NotificationsUseCase
import pl.velvolin.logic.connection.services.oauth.OAuthService
import pl.velvolin.logic.connection.services.restapi.RestApiService2
import pl.velvolin.profile.login.network.usecase.LoginNetworkUseCase
import pl.velvolin.settings.SettingsRepository
import pl.velvolin.settings.SettingsViewModel
import pl.velvolin.settings.api.SettingsApiService
import pl.velvolin.settings.api.SettingsI2Service
import pl.velvolin.settings.profile.cognito.mail.ChangeMailUseCase
import pl.velvolin.settings.profile.cognito.mail.ChangeMailViewModel
import pl.velvolin.settings.profile.cognito.password.ChangePasswordUseCase
import pl.velvolin.settings.profile.cognito.password.ChangePasswordViewModel
import pl.velvolin.settings.profile.delete.DeleteAccountRepository
import pl.velvolin.settings.profile.delete.DeleteAccountUseCase
import pl.velvolin.settings.profile.delete.DeleteAccountViewModel
import pl.velvolin.settings.profile.personal.PersonalDataRepository
import pl.velvolin.settings.profile.personal.PersonalDataUseCase
import pl.velvolin.settings.profile.personal.PersonalDataViewModel
import pl.velvolin.settings.profile.phone.PhoneChangeRepository
import pl.velvolin.settings.profile.phone.PhoneChangeViewModel
import pl.velvolin.settings.wallet.WalletRepository
import pl.velvolin.settings.wallet.WalletService

/**
 * With override set to true, a definition here may replace an already declared definition of the
 * same type instead of Koin raising a conflict error.
 */
val settingsModule: Module = module(override = true) {

    // Each factory builds a new instance on every get, so repositories and use cases hold no state
    // shared between view models.
    factory { SettingsRepository(get<SettingsApiService>()) }

    factory { PersonalDataRepository(get<SettingsI2Service>()) }

    factory { PersonalDataUseCase(get<SettingsI2Service>()) }

    factory { PhoneChangeRepository(get<SettingsI2Service>()) }

    factory { DeleteAccountUseCase(get<SettingsI2Service>()) }

    factory { DeleteAccountRepository(get<SettingsI2Service>()) }

    // Unlike the other wallet and settings definitions, WalletService is backed by RestApiService2
    // rather than a settings API service.
    factory { WalletService(get<RestApiService2>()) }

    factory { WalletRepository(get<SettingsApiService>()) }

    factory { ChangePasswordUseCase(get<SettingsApiService>()) }

    factory { ChangeMailUseCase(get<SettingsApiService>()) }

    factory { NotificationsRepository(get<SettingsApiService>()) }

    factory { NotificationsUseCase(get<SettingsApiService>()) }

    // Context is resolved from the container, so the Android context must be registered with Koin
    // at startup.
    factory { LoginNetworkUseCase(get<Context>(), get<OAuthService>()) }

    // Koin's viewModel definitions hand the instance to the Android ViewModel store, so it
    // survives configuration changes for its owner.
    viewModel { NotificationsCenterViewModel(
        repository = get<NotificationsRepository>(),
        useCase = get<NotificationsUseCase>(),
        dispatchers = get<AppDispatchers>()
    ) }

    viewModel { SettingsViewModel(
        dispatchers = get<AppDispatchers>(),
        settingsRepository = get<SettingsRepository>()
    ) }

    viewModel { ChangeMailViewModel(
        appDispatchers = get<AppDispatchers>(),
        useCase = get<ChangeMailUseCase>()
    ) }

    // Parameter types are inferred from the constructor here. The Boolean-like flag is looked up
    // by the exact qualifier name, which must match its definition elsewhere.
    viewModel {
        ChangePasswordViewModel(
            appDispatchers = get(),
            useCase = get(),
            loginNetworkUseCase = get(),
            anonymousUserDisabled = get(named("anonymous_user_disabled"))
        )
    }

    viewModel { PersonalDataViewModel(
        appDispatchers = get<AppDispatchers>(),
        personalDataRepository = get<PersonalDataRepository>(),
        personalDataUseCase = get<PersonalDataUseCase>()
    ) }

    viewModel { PhoneChangeViewModel(
        appDispatchers = get<AppDispatchers>(),
        repository = get<PhoneChangeRepository>()
    )}

    // Both collaborators of DeleteAccountViewModel are separate factory instances, each built on
    // SettingsI2Service.
    viewModel { DeleteAccountViewModel(
        dispatchers = get<AppDispatchers>(),
        deleteAccountUseCase = get<DeleteAccountUseCase>(),
        deleteAccountRepository = get<DeleteAccountRepository>()
    )}

}
