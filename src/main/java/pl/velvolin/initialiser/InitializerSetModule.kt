package pl.velvolin.initialiser

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.Multibinds

/**
 * Declares the set of initializers that LibrariesInitializer runs, so that it exists even while
 * no module contributes to it; InitializersModule adds the members.
 */
@Module
@InstallIn(SingletonComponent::class)
interface InitializerSetModule {
    @Multibinds
    fun initializers(): Set<Initializer>
}
