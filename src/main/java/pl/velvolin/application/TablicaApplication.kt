/*
 * Serves as the Hilt-enabled application entry point. On start it stops unless the package name
 * matches, asks for a security provider update without waiting for it, then initialises the bug
 * tracker, the libraries and the shared dependencies in that order. It also supplies Coil's image
 * loader and the WorkManager configuration from injected dependencies.
 */
package pl.velvolin.application

import android.content.Intent
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.SvgDecoder
import coil.disk.DiskCache
import com.google.android.gms.security.ProviderInstaller
import com.norravia.common.util.BugTrackerInterface
import com.syletia.jobs.shared.deps.SharedDepsModule
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import pl.velvolin.initialiser.LibrariesInitializer

@HiltAndroidApp
class TablicaApplication : Hilt_TablicaApplication(), ImageLoaderFactory, Configuration.Provider {

    @Inject
    lateinit var librariesInitializer: LibrariesInitializer

    override fun onCreate() {
        // Hilt fills the @Inject fields during super.onCreate(), so bugTracker and
        // librariesInitializer must not be used before this call.
        super.onCreate()

        // require throws IllegalArgumentException, so any other package name makes startup fail
        // right here.
        require("pl.tablica" == packageName) { "unknown package name $packageName" }

        installSslProvider()

        bugTracker.initialize(this)
        librariesInitializer.init(this)
        SharedDepsModule.init(this)
    }

    private fun installSslProvider(){
        // The install runs in the background and both callbacks do nothing, so startup goes on
        // whatever the outcome.
        ProviderInstaller.installIfNeededAsync(this, object :
            ProviderInstaller.ProviderInstallListener {
            override fun onProviderInstalled() { /* NO-OP */ }
            override fun onProviderInstallFailed(errorCode: Int, intent: Intent?) { /* NO-OP */ }
        })
    }

    /**
     * Coil builds its shared loader from this factory: SVGs get decoded, and cached images go into
     * an "image_cache" folder under cacheDir.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .components {
                add(SvgDecoder.Factory())
            }
            .diskCache {
                DiskCache.Builder()
                    .directory(cacheDir.resolve("image_cache"))
                    .build()
            }
            .build()
    }

    @Inject lateinit var bugTracker: BugTrackerInterface

    @Inject lateinit var workerFactory: HiltWorkerFactory

    /** WorkManager starts on demand with this: the graph builds the @HiltWorker workers. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
