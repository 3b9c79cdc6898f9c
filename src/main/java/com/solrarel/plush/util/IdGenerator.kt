package com.solrarel.plush.util

import android.content.Context

import androidx.annotation.VisibleForTesting

/**
 * An IdGenerator allows the user to use a custom strategy to generate push notification IDs.
 *
 */
interface IdGenerator {

    /**
     * Returns the next notification ID.
     *
     * @return The next notification ID.
     */
    fun nextID(): Int

    companion object {
        /**
         * This can be set directly, which replaces the generator that getInstance returns.
         */
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        var instance: IdGenerator? = null

        /**
         * Obtain the IdGenerator singleton, creating the default one if none is set.
         *
         * @return The IdGenerator singleton.
         */
        fun getInstance(context: Context): IdGenerator {
            // The application context is used, so the cached generator does not hold on to the
            // caller's context.
            return instance ?: run {
                val appContext = context.applicationContext
                val generator = IdGeneratorImpl(appContext)
                instance = generator
                generator
            }
        }
    }
}
