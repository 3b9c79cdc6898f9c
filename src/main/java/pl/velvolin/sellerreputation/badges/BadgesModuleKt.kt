/*
 * Wires the badge feature into Koin: one shared controller, new use case instances per injection,
 * and view models tied to Android view model scope. The controller, both view models and the
 * `badge_enabled` factory all resolve the `country_code` qualifier, so it must be registered
 * elsewhere before they are created.
 */
package pl.velvolin.sellerreputation.badges

import com.norravia.common.coroutines.AppDispatchers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import pl.velvolin.sellerreputation.badges.ui.BadgePendingAchievementViewModel
import pl.velvolin.sellerreputation.badges.ui.BadgesViewModel
import pl.velvolin.sellerreputation.badges.usecase.BadgePendingAchievementUseCase
import pl.velvolin.sellerreputation.badges.usecase.BadgeStatusUseCase
import pl.velvolin.sellerreputation.badges.usecase.BadgesUseCase

val badgesModule = module {
    // A single instance reads the country code once, at first creation, and every consumer then
    // shares it.
    single { BadgesController(get(named("country_code"))) }

    factory {
        BadgesUseCase(get())
    }

    factory {
        BadgeStatusUseCase(get())
    }

    factory {
        BadgePendingAchievementUseCase(get(), get() as AppDispatchers, get())
    }

    // The first constructor argument is the qualified country code; the remaining ones are
    // resolved by type.
    viewModel {
        BadgesViewModel(
            get(named("country_code")), get(), get(), get()
        )
    }

    viewModel {
        BadgePendingAchievementViewModel(
            get(named("country_code")), get(), get(), get()
        )
    }

    // Whether the given badge type is available in the current country
    factory<Boolean?>(named("badge_enabled")) { (badge: BadgeType?) ->
        badge?.countryCodes?.contains(get(named("country_code")))
    }
}
