/*
 * Contract for placing a seller rating view into a caller's container and opening the rating
 * dashboard for a user; the sunset flag defaults to off and both click callbacks default to
 * absent.
 */
package com.norravia.sellerreputation.ratings

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner

interface RatingController {
    fun injectRatingView(
        lifecycleOwner: LifecycleOwner, inflater: LayoutInflater, container: ViewGroup,
        rating: Rating?, userIsSeller: Boolean, oldRatingShutdownInfoVisible: Boolean = false, onRatingClicked: (() -> Unit)? = null, onTooltipClicked: (() -> Unit)? = null
    )
    fun showRatingDashboard(context: Context?, userId: String)
}
