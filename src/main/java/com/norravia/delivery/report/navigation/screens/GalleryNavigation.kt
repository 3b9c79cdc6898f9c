/*
 * Registers the gallery destination whose route segment is JSON-encoded GalleryArgs. A custom
 * NavType parses that JSON and stores the result in the bundle as a Parcelable. The destination
 * reads the value back, URI-decodes each photo and passes the photos, the position and the view
 * model's image loader to GalleryScreen.
 */
package com.norravia.delivery.report.navigation.screens

import android.net.Uri
import android.os.Bundle
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.norravia.delivery.report.ui.gallery.GalleryScreen
import com.norravia.delivery.report.ui.gallery.GalleryViewModel
import kotlinx.serialization.json.Json

fun NavGraphBuilder.galleryScreen(onClickBack: () -> Unit) {
    composable(
        route = "gallery/{galleryArgs}",
        arguments = (listOf(
            navArgument(name = "galleryArgs") {
                // Route value is JSON-encoded GalleryArgs, stored in the bundle as a Parcelable
                type = object : NavType<GalleryArgs>(
                    isNullableAllowed = false
                ) {
                    override fun put(bundle: Bundle, key: String, value: GalleryArgs) {
                        bundle.putParcelable(key, value)
                    }

                    override fun get(bundle: Bundle, key: String): GalleryArgs? =
                        bundle.getParcelable(key)

                    // Receives the raw route segment text, and decodeFromString throws if it is
                    // not valid GalleryArgs JSON.
                    override fun parseValue(value: String): GalleryArgs {
                        return Json.decodeFromString(GalleryArgs.serializer(), value)
                    }
                }
            }
        ))
    ) { backStackEntry ->
        val args = backStackEntry.arguments?.getParcelable<GalleryArgs>("galleryArgs")

        // If the argument is missing, checkNotNull throws IllegalStateException instead of showing
        // an empty gallery.
        val photos = checkNotNull(args?.photos?.map {
                // Each photo string is URI-decoded, so "a%2Fb.jpg" becomes "a/b.jpg".
                photo -> Uri.decode(photo)
        })

        val position = checkNotNull(args?.position)

        // Only imageLoader is taken from this view model.
        val viewModel: GalleryViewModel = hiltViewModel()

        GalleryScreen(
            photos,
            position,
            viewModel.imageLoader,
            onClickBack
        )
    }
}
