/*
 * Declares Compose views for booking during posting: one driven by a category and an optional
 * selected specialization, one by a map of specializations. Both report selections through
 * callbacks.
 */
package pl.velvolin.fragments.postad.provider

import androidx.compose.runtime.Composable
import com.norravia.services.posting.SpecializationPosting

interface PostingBookingViewProvider {

    @Composable
    fun GetPostingBookingView(
        categoryId: String,
        specializationId: String?,
        onSpecializationSelected: (String) -> Unit,
        onBookingVisibilityChanged: (Boolean) -> Unit
    )

    @Composable
    fun GetSpecializationsBookingView(
        postingSpecializations: Map<String, SpecializationPosting>,
        onSpecializationSelected: (String) -> Unit
    )
}
