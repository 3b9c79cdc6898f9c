package com.norravia.delivery.ui.seller.optin

import android.content.ComponentCallbacks
import com.norravia.common.util.CommonService

/**
 * A Single Abstract Method for Delivery Opt-In screen injection.
 * This lambda resolves the injected dependency through Koin.
 */
class DeliveryOptInActivityInjectLambda(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.g.a?,
    private val parameters: Function0<*>?,
) : Function0<Any?> {
    /**
     * Resolves CommonService from Koin on each invocation; a null qualifier and null parameters
     * are passed through to the lookup as given.
     */
    override fun invoke(): Any? = org.koin.android.ext.android.a.a(callbacks).f().j().g(CommonService::class, qualifier, parameters)
}
