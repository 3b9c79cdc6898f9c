/*
 * Hilt entry point that gives code outside injected classes the singleton-scoped ExperimentHelper.
 */
package pl.velvolin.app.owneractions

import com.norravia.common.core.helpers.ExperimentHelper

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface ExperimentProvider {
    fun getExperimentHelper(): ExperimentHelper
}
