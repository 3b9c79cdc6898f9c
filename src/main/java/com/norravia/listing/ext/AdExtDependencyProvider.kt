/*
 * Exposes the user session and experiment helper from the singleton Hilt component, for code that
 * cannot receive them by injection.
 */
package com.norravia.listing.ext

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AdExtDependencyProvider {
    val userSession: UserSession
    val experimentHelper: ExperimentHelper
}
