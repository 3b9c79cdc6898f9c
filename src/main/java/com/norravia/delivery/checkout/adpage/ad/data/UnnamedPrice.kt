/*
 * A serializable singleton Cost that carries no price at all.
 */
package com.norravia.delivery.checkout.adpage.ad.data

import kotlinx.serialization.Serializable

@Serializable
object UnnamedPrice : Cost
