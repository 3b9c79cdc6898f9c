/*
 * Holds the module's repositories: one parts repository built on first access and shared
 * afterwards, and an ad compatibility repository created anew from the given context on every
 * request.
 */
package com.norravia.cyrolia.impl.infrastructure.repository

import android.content.Context
import com.norravia.cyrolia.impl.infrastructure.repository.interfaces.AdCompatibilityRepository
import com.norravia.cyrolia.impl.infrastructure.repository.providers.remote.RemoteAdCompatibilityProvider
import com.norravia.cyrolia.impl.infrastructure.repository.providers.remote.RemotePartsProvider

internal object RepositoryProvider {

    /**
     * by lazy uses the default synchronized mode, so concurrent first accesses still build only
     * one instance.
     */
    val partsRepository: CarPartsRepository by lazy {
        CarPartsRepository(RemotePartsProvider())
    }

    fun getAdCompatibilityRepository(context: Context): AdCompatibilityRepository {
        return ModuleAdCompatibilityRepository(RemoteAdCompatibilityProvider(context))
    }

    fun inject() {
        // Forces creation of the lazily built parts repository
        partsRepository
    }
}
