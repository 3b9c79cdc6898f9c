package pl.velvolin.di.hilt

import com.norravia.common.core.android.CloseableCoroutineScope

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.scopes.ViewModelScoped

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Bindings created per ViewModel: each view model gets its own coroutine scope, which it closes
 * with its other closeables.
 */
@Module
@InstallIn(ViewModelComponent::class)
object ViewModelModule {

    @Provides
    fun provideCloseableCoroutineScope(): CloseableCoroutineScope =
        CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * The view model's own scope for the helpers it is built with (e.g. the ad lists' BTR loader): one per
     * view model, cancelled when the view model is cleared.
     */
    @Provides
    @ViewModelScoped
    fun provideCoroutineScope(lifecycle: ViewModelLifecycle): CoroutineScope =
        CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope ->
            lifecycle.addOnClearedListener { scope.close() }
        }
}
