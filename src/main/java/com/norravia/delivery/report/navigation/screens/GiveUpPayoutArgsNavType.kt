/*
 * Converts GiveUpPayoutArgs between navigation forms: parseValue turns a JSON route segment into
 * the object, and put and get move it through Bundles as a Parcelable.
 */
package com.norravia.delivery.report.navigation.screens

import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json

internal class GiveUpPayoutArgsNavType(isNullableAllowed: Boolean) :
    NavType<GiveUpPayoutArgs>(isNullableAllowed = isNullableAllowed) {

    override fun put(bundle: Bundle, key: String, value: GiveUpPayoutArgs) {
        bundle.putParcelable(key, value)
    }

    @Suppress("DEPRECATION")
    override fun get(bundle: Bundle, key: String): GiveUpPayoutArgs? {
        return bundle.getParcelable(key)
    }

    /**
     * Throws if the JSON does not match GiveUpPayoutArgs.
     */
    override fun parseValue(value: String): GiveUpPayoutArgs {
        return Json.decodeFromString(value)
    }
}
