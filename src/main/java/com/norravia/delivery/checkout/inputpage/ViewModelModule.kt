/*
 * Gives each injection a fresh scope on the main dispatcher; SupervisorJob keeps one failed child
 * from cancelling its siblings or the scope.
 */
package com.norravia.delivery.checkout.inputpage

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(ViewModelComponent::class)
object ViewModelModule {

    @Provides
    fun provideCloseableCoroutineScope(): CloseableCoroutineScope =
        CloseableCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
}
