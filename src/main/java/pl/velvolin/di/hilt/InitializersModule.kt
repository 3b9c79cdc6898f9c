/*
 * Adds each initializer implementation to one Dagger multibound Set<Initializer> in the singleton
 * graph, so whatever injects that set receives all twenty-one of them. Each @Binds method only
 * declares an edge from an implementation to the Initializer interface, and Dagger collects every
 * @IntoSet contribution into the set. No method here runs code, and nothing in this module sets
 * the order in which the set is iterated. To add or remove an initializer, add or remove its
 * binding method here.
 */
package pl.velvolin.di.hilt

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import pl.velvolin.initialiser.AppRatingInitializer
import pl.velvolin.initialiser.BaxterInitializer
import pl.velvolin.initialiser.ChatInitializer
import pl.velvolin.initialiser.DarkModeInitializer
import pl.velvolin.initialiser.FirebaseRemoteConfigInitializer
import pl.velvolin.initialiser.GemiusInitializer
import pl.velvolin.initialiser.HelpUrlInitializer
import pl.velvolin.initialiser.Initializer
import pl.velvolin.initialiser.IntercomTrackerInitializer
import pl.velvolin.initialiser.NinjaPlushLaquesisInitializer
import pl.velvolin.initialiser.NotificationPermissionInitializer
import pl.velvolin.initialiser.ObservedAdsManagerInitializer
import pl.velvolin.initialiser.OneTrustInitializer
import pl.velvolin.initialiser.RTBInitializer
import pl.velvolin.initialiser.ServicesFeaturesConfigInitializer
import pl.velvolin.initialiser.SessionTrackerInitializer
import pl.velvolin.initialiser.StartupConfigurationInitializer
import pl.velvolin.initialiser.TrackerPanelInitializer
import pl.velvolin.initialiser.TraderInitializer
import pl.velvolin.initialiser.UserProfileInitializer
import pl.velvolin.initialiser.UserRawLocationInitializer
import pl.velvolin.initialiser.UserSessionEventsInitializer

@Module
@InstallIn(SingletonComponent::class)
interface InitializersModule {

    @Binds
    @IntoSet
    fun bindStartupConfigurationInitializer(bind: StartupConfigurationInitializer): Initializer

    /**
     * Dagger keys the contribution on the parameter type, HelpUrlInitializer, not on the method
     * name, so the name carries no meaning for the set.
     */
    @Binds
    @IntoSet
    fun bindSessionHelpUrlInitializer(bind: HelpUrlInitializer): Initializer

    @Binds
    @IntoSet
    fun bindServicesConfigInitializer(bind: ServicesFeaturesConfigInitializer): Initializer

    @Binds
    @IntoSet
    fun bindDarkModeInitializer(bind: DarkModeInitializer): Initializer

    @Binds
    @IntoSet
    fun bindUserRawLocationInitializer(bind: UserRawLocationInitializer): Initializer

    @Binds
    @IntoSet
    fun bindUserProfileInitializer(bind: UserProfileInitializer): Initializer

    @Binds
    @IntoSet
    fun bindUserSessionEventsInitializer(bind: UserSessionEventsInitializer): Initializer

    @Binds
    @IntoSet
    fun bindChatInitializer(bind: ChatInitializer): Initializer

    @Binds
    @IntoSet
    fun bindTraderInitializer(bind: TraderInitializer): Initializer

    @Binds
    @IntoSet
    fun bindFirebaseRemoteConfigInitializer(bind: FirebaseRemoteConfigInitializer): Initializer

    @Binds
    @IntoSet
    fun bindGemiusInitializer(bind: GemiusInitializer): Initializer

    @Binds
    @IntoSet
    fun bindTrackerPanelInitializer(bind: TrackerPanelInitializer): Initializer

    @Binds
    @IntoSet
    fun bindSessionTrackerInitializer(bind: SessionTrackerInitializer): Initializer

    @Binds
    @IntoSet
    fun bindOneTrustInitializer(bind: OneTrustInitializer): Initializer

    @Binds
    @IntoSet
    fun bindRTBInitializer(bind: RTBInitializer): Initializer

    @Binds
    @IntoSet
    fun bindBaxterInitializer(bind: BaxterInitializer): Initializer

    @Binds
    @IntoSet
    fun bindAppRatingInitializer(bind: AppRatingInitializer): Initializer

    @Binds
    @IntoSet
    fun bindObservedAdsManagerInitializer(bind: ObservedAdsManagerInitializer): Initializer

    @Binds
    @IntoSet
    fun bindNotificationPermissionInitializer(bind: NotificationPermissionInitializer): Initializer

    /**
     * The parameter type, IntercomTrackerInitializer, decides what is added to the set; the Gemius
     * part of the method name has no effect on the binding.
     */
    @Binds
    @IntoSet
    fun bindGemiusIntercomTrackerInitializer(bind: IntercomTrackerInitializer): Initializer

    /**
     * These bindings carry no scope, so the set holds whatever instance each implementation's own
     * scoping yields when the set is built.
     */
    @Binds
    @IntoSet
    fun bindNinjaPlushLaquesisInitializer(bind: NinjaPlushLaquesisInitializer): Initializer

}
