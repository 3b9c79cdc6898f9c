/*
 * Supplies the current time in milliseconds as an injectable function.
 */
package com.norravia.delivery.checkout.adpage.tracking

fun interface GetCurrentTimeMillis : () -> Long
