/*
 * Registers use cases with Koin so that callers can inject them instead of building them by hand.
 * Each `factory` block creates a new instance every time one is requested. Its constructor
 * arguments are resolved from the container at that moment, so the services must be defined in
 * other loaded modules. Because the module allows overrides, a type registered twice resolves to
 * the definition that appears later in the block. `getUseCaseModule` hands out the one module
 * value built here.
 */
package pl.velvolin.di

import android.content.Context
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.norravia.data.ads.api.AdsRestService
import pl.norravia.myolx.repository.MyOlxApiService
import pl.norravia.oauth.OlxOAuthService
import pl.velvolin.activities.abuse.usecase.AbuseReasonsUseCase
import pl.velvolin.activities.abuse.usecase.AbuseReportUseCase
import pl.velvolin.config.AppConfig
import pl.velvolin.features.safedeal.domain.service.DeliveryService
import pl.velvolin.features.safedeal.domain.service.UaPayService
import pl.velvolin.features.safedeal.domain.usecase.AcceptTransactionUseCase
import pl.velvolin.features.safedeal.domain.usecase.ChangeTransferUseCase
import pl.velvolin.features.safedeal.domain.usecase.ContactDetailsUseCase
import pl.velvolin.features.safedeal.domain.usecase.DeliveryDataUseCase
import pl.velvolin.features.safedeal.domain.usecase.DeliveryRemoteUseCase
import pl.velvolin.features.safedeal.domain.usecase.DeliveryRestUseCase
import pl.velvolin.features.safedeal.domain.usecase.DeliveryStatusUseCase
import pl.velvolin.features.safedeal.domain.usecase.PostConfigUseCase
import pl.velvolin.features.safedeal.domain.usecase.TransactionListUseCase
import pl.velvolin.features.safedeal.domain.usecase.UaPayUseCase
import pl.velvolin.features.safedeal.domain.usecase.UaPayUseCaseImpl
import pl.velvolin.features.safedeal.domain.usecase.UaPayUserUseCase
import pl.velvolin.features.safedeal.ui.buyer.deliveryprovider.BuyerDeliveryProvider
import pl.velvolin.features.safedeal.ui.transaction.pendingtransaction.UnnotifiedPendingTransactionUseCase
import pl.velvolin.logic.connection.services.oauth.OAuthService
import pl.velvolin.logic.connection.services.restapi.RestApiService
import pl.velvolin.logic.connection.services.restapi.RestApiService2
import pl.velvolin.profile.api.ProfileApiService
import pl.velvolin.profile.login.network.usecase.LoginNetworkUseCase
import pl.velvolin.profile.login.network.usecase.RegistrationUseCase
import pl.velvolin.profile.login.network.usecase.UserDataProfileUseCase
import pl.velvolin.settings.api.SettingsApiService
import pl.velvolin.settings.profile.cognito.remind.usecase.ForgottenPasswordConfirmUseCase
import pl.velvolin.settings.profile.cognito.remind.usecase.ForgottenPasswordUsernameSendUseCase
import pl.velvolin.util.friendlylinks.FriendlyLinksResolverUseCase

// override = true: types registered more than once below keep the last definition
private val useCaseModule = module(override = true) {
    // The explicit type argument binds the interface rather than `UaPayUseCaseImpl`, so consumers
    // must request `UaPayUseCase` to receive this factory's object.
    factory<UaPayUseCase> {
        UaPayUseCaseImpl(
            get<UaPayService>()
        )
    }
    // This definition is replaced by the later `DeliveryDataUseCase` factory further down, so
    // changes made here have no effect.
    factory {
        DeliveryDataUseCase(
            get<DeliveryService>()
        )
    }
    // This use case and `DeliveryRemoteUseCase` take both `DeliveryService` and `RestApiService`.
    // A missing definition for either one makes resolution fail when the use case is requested,
    // not when the module loads.
    factory {
        DeliveryRestUseCase(
            get<DeliveryService>(),
            get<RestApiService>()
        )
    }
    factory {
        ContactDetailsUseCase(
            get<DeliveryService>()
        )
    }
    factory {
        BuyerDeliveryProvider(
            get<DeliveryService>()
        )
    }
    factory {
        DeliveryStatusUseCase(
            get<DeliveryService>()
        )
    }
    factory {
        AcceptTransactionUseCase(
            get<DeliveryService>()
        )
    }
    factory {
        DeliveryRemoteUseCase(
            get<DeliveryService>(),
            get<RestApiService>()
        )
    }
    factory {
        ChangeTransferUseCase(
            get<DeliveryService>()
        )
    }
    factory {
        TransactionListUseCase(
            get<DeliveryService>()
        )
    }
    // This definition is replaced by the later `PostConfigUseCase` factory below.
    factory {
        PostConfigUseCase(
            get<DeliveryService>()
        )
    }
    // This definition is replaced by the later `UaPayUserUseCase` factory below.
    factory {
        UaPayUserUseCase(
            get<RestApiService>()
        )
    }
    // `Context` and `AppConfig` have to be provided by other modules, for example an Android
    // context registered at application start.
    factory {
        UnnotifiedPendingTransactionUseCase(
            get<Context>(),
            get<DeliveryService>(),
            get<AppConfig>()
        )
    }
    factory {
        LoginNetworkUseCase(
            get<Context>(),
            get<OAuthService>()
        )
    }
    // The `Boolean` is looked up under the qualifier `anonymous_user_disabled`. An unqualified
    // `Boolean` definition will not satisfy it, so the qualifier string must match the one used
    // where the flag is registered.
    factory {
        UserDataProfileUseCase(
            get<RestApiService2>(),
            get<MyOlxApiService>(),
            get<OlxOAuthService>(),
            get<Boolean>(named("anonymous_user_disabled")),
            get<Context>()
        )
    }
    factory {
        RegistrationUseCase(
            get<ProfileApiService>()
        )
    }
    // This definition is the one in effect for `PostConfigUseCase` because it comes after the
    // earlier one.
    factory {
        PostConfigUseCase(
            get<DeliveryService>()
        )
    }
    factory {
        UaPayUserUseCase(
            get<RestApiService>()
        )
    }
    factory {
        DeliveryDataUseCase(
            get<DeliveryService>()
        )
    }
    // Both forgotten-password use cases share the `SettingsApiService` that the container
    // supplies.
    factory {
        ForgottenPasswordConfirmUseCase(
            get<SettingsApiService>()
        )
    }
    factory {
        ForgottenPasswordUsernameSendUseCase(
            get<SettingsApiService>()
        )
    }

    // The abuse and friendly-link use cases all depend on `AdsRestService`.
    factory {
        AbuseReportUseCase(
            get<AdsRestService>()
        )
    }

    factory {
        AbuseReasonsUseCase(
            get<AdsRestService>()
        )
    }
    factory {
        FriendlyLinksResolverUseCase(
            get<AdsRestService>()
        )
    }
}

/**
 * This function returns the same module object on every call, so every caller receives the same
 * definitions.
 */
fun getUseCaseModule(): Module {
    return useCaseModule
}
