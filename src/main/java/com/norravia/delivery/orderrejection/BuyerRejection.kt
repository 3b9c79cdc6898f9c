/*
 * Hilt qualifier that selects the buyer-side bindings of shared rejection dependencies.
 */
package com.norravia.delivery.orderrejection

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class BuyerRejection
