package com.norravia.delivery.ui.seller.confirmation.success

import android.content.ComponentCallbacks
import com.norravia.common.util.CommonService

/**
 * A Single Abstract Method for ConfirmationSuccessActivity injection.
 * This lambda resolves the injected dependency through Koin.
 */
class ConfirmationSuccessActivityInjectLambda(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.g.a?,
    private val parameters: Function0<*>?,
) : Function0<Any?> {
    /**
     * Looks up CommonService on each call from the Koin scope tied to these component callbacks,
     * passing the qualifier and parameters through unchanged.
     */
    override fun invoke(): Any? = org.koin.android.ext.android.a.a(callbacks).f().j().g(CommonService::class, qualifier, parameters)
}
