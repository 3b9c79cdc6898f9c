/*
 * Holds the route name string for the main reason destination.
 */
package com.norravia.adreport.constants

object ComposableNavigationConstants {
    const val MAIN_REASON_DESTINATION: String = "mainReason"
}
