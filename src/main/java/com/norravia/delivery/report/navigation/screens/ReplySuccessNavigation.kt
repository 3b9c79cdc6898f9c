/*
 * Registers the reply-success destination, whose one required argument travels in the route as
 * JSON text. A custom NavType decodes that JSON with kotlinx.serialization and keeps the result in
 * the Bundle as a Parcelable, so ReplySuccessArgs must be both serializable and Parcelable.
 */
package com.norravia.delivery.report.navigation.screens

import android.os.Bundle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.norravia.delivery.report.ui.replySuccess.ReplySuccessScreen
import kotlinx.serialization.json.Json

fun NavGraphBuilder.replySuccessScreen(
    onClickGoToMyOrders: () -> Unit,
) = composable(
    "replySuccess/{replySuccessArgs}",
    arguments = listOf(navArgument("replySuccessArgs") {
        // Args arrive as JSON in the route and are kept as a Parcelable in the bundle
        type = object : NavType<ReplySuccessArgs>(isNullableAllowed = false) {
            override fun get(bundle: Bundle, key: String): ReplySuccessArgs? = bundle.getParcelable(key)

            // Route text that is not valid JSON for ReplySuccessArgs makes decodeFromString throw
            // instead of yielding a value.
            override fun parseValue(value: String): ReplySuccessArgs =
                Json.decodeFromString(ReplySuccessArgs.serializer(), value)

            override fun put(bundle: Bundle, key: String, value: ReplySuccessArgs) {
                bundle.putParcelable(key, value)
            }
        }
    })
) { entry ->
    ReplySuccessScreen(
        onClickGoToMyOrders = onClickGoToMyOrders
    )
}
