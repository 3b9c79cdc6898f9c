/*
 * Reports whether the Espresso class can be loaded at runtime, either by a direct call or as a
 * no-argument boolean function.
 */
package com.norravia.common.util

object EspressoPresenceCheck : () -> Boolean {

    fun isEspressoPresent(): Boolean =
        try {
            Class.forName("androidx.test.espresso.Espresso")
            true
        } catch (e: ClassNotFoundException) {
            false
        }

    override fun invoke(): Boolean {
        return isEspressoPresent()
    }

}
