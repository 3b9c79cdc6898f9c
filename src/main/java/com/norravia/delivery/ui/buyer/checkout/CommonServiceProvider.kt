/*
 * Resolves a CommonService from the Koin container reachable through an Android
 * ComponentCallbacks, using the stored qualifier and parameter definition on each invoke call.
 */
package com.norravia.delivery.ui.buyer.checkout

import android.content.ComponentCallbacks
import com.norravia.common.util.CommonService
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class CommonServiceProvider(private val callbacks: ComponentCallbacks,
                                     private val qualifier: Qualifier?,
                                     private val parameters: ParametersDefinition?) {

    operator fun invoke(): CommonService = callbacks.getKoin()
        .get(qualifier, parameters)
}
