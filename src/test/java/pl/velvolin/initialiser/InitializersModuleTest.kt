/*
 * Boots the real TablicaApplication through AppStartRunner and reads the initialisers its
 * librariesInitializer will run, in order. The test pins only the first position and then compares
 * the full membership by class name.
 */
package pl.velvolin.initialiser

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import pl.velvolin.application.TablicaApplication
import pl.velvolin.start.AppStartRunner

/**
 * The program's own start: TablicaApplication's graph hands LibrariesInitializer every initialiser
 * that InitializersModule binds, the night mode first.
 */
@RunWith(AppStartRunner::class)
@Config(application = TablicaApplication::class)
class InitializersModuleTest {

    @Test
    fun `the application starts every initialiser that InitializersModule binds, the night mode first`() {
        val application = ApplicationProvider.getApplicationContext<TablicaApplication>()

        val initializers = application.librariesInitializer.orderedInitializers()

        // Only the head of the order is fixed here, while LibrariesInitializerTest checks the
        // relative order of the others.
        assertEquals(DarkModeInitializer::class.java, initializers.first().javaClass)
        // Both sides are compared as sorted simple names, so the expected list must stay
        // alphabetical. Adding or removing a binding in InitializersModule means editing this
        // list.
        assertEquals(
            listOf(
                AppRatingInitializer::class, BaxterInitializer::class, ChatInitializer::class,
                DarkModeInitializer::class, FirebaseRemoteConfigInitializer::class, GemiusInitializer::class,
                HelpUrlInitializer::class, IntercomTrackerInitializer::class, NinjaPlushLaquesisInitializer::class,
                NotificationPermissionInitializer::class, ObservedAdsManagerInitializer::class,
                OneTrustInitializer::class, RTBInitializer::class, ServicesFeaturesConfigInitializer::class,
                SessionTrackerInitializer::class, StartupConfigurationInitializer::class,
                TrackerPanelInitializer::class, TraderInitializer::class, UserProfileInitializer::class,
                UserRawLocationInitializer::class, UserSessionEventsInitializer::class,
            ).map { it.java.simpleName },
            initializers.map { it.javaClass.simpleName }.sorted(),
        )
    }
}
