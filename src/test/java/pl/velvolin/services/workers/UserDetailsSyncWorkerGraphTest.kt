package pl.velvolin.services.workers

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import pl.velvolin.application.TablicaApplication
import pl.velvolin.helpers.managers.UserNameManager
import pl.velvolin.start.StandInServerRunner

/**
 * The user details sync as the program runs it: started through WorkManager, which the application configures with
 * Hilt's worker factory, so the graph builds the worker; it reads the signed-in user's profile from the stand-in server.
 */
@RunWith(StandInServerRunner::class)
@Config(application = TablicaApplication::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class UserDetailsSyncWorkerGraphTest {

    @Test
    fun `the sync run by WorkManager stores the login state of the server's profile`() {
        val application = ApplicationProvider.getApplicationContext<TablicaApplication>()
        // As on a device: the process is the application's own (WorkManager runs work in that one), on a validated network.
        application.applicationInfo.processName = application.packageName
        val connectivity = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            })
        UserNameManager(application).apply {
            setUserId("1001")
            setUserType("logged_alog")
        }

        UserDetailsSyncWorker.start(application)

        val work = WorkManager.getInstance(application)
        var state: WorkInfo.State? = null
        for (attempt in 1..600) {
            state = work.getWorkInfosByTag(UserDetailsSyncWorker::class.java.simpleName).get().single().state
            if (state.isFinished) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertEquals(WorkInfo.State.SUCCEEDED, state)
        // The start's UserProfileInitializer stores the profile too; the login state comes from the sync alone.
        assertTrue(application.getSharedPreferences("user_manager", Context.MODE_PRIVATE).getBoolean("logged", false))
    }
}
