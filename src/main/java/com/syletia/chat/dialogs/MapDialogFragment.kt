/*
 * Shows a location-sharing confirmation dialog with a static map image of a given coordinate, and
 * posts a share link into the conversation when the user confirms. The coordinate arrives through
 * fragment arguments and is read in onCreate. onCreateDialog runs after onCreate, so the lazily
 * built map view and the confirm listener can rely on it.
 */
package com.syletia.chat.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.gms.maps.model.LatLng
import com.syletia.chat.conversation.ConversationViewModel
import com.squareup.picasso.Picasso
import shared.chat.module.R
import shared.chat.module.base.BaseDialogFragment
import shared.core.common.maps.MapResProvider
import shared.core.common.services.MapUrlSigner.signWithKey
import shared.core.common.services.Tracker
import shared.core.ui.dialogs.ConfirmationDialog
import java.util.Locale

class MapDialogFragment : BaseDialogFragment() {

    private lateinit var userLocation: LatLng

    lateinit var tracker: Tracker

    lateinit var mapResProvider: MapResProvider

    /**
     * Scoped to the activity, so messages sent here go through the same view model the
     * conversation screen uses.
     */
    private val conversationViewModel by viewModels<ConversationViewModel>(ownerProducer = { requireActivity() })

    /**
     * Built once on first access from onCreateDialog, after onCreate has set userLocation;
     * touching it earlier would throw.
     */
    private val mapView by lazy {
        LayoutInflater.from(lifecycleActivity).inflate(R.layout.dialog_map, null).apply {
            val urlFormat = mapResProvider.mapUrlFormat(context)
            // Locale.US keeps a decimal point in coordinates, for example 52.5 stays "52.5" rather
            // than "52,5". The format arguments are latitude, longitude, language config and extra
            // parameters, in that order.
            val url = String.format(
                Locale.US,
                urlFormat,
                userLocation.latitude,
                userLocation.longitude,
                conversationViewModel.languageConfig,
                mapResProvider.mapParams(context)
            )
                .signWithKey(mapResProvider.mapApiKey(context))
            // The image is only requested when the signed URL is non-empty.
            if (url.isNotEmpty()) {
                Picasso.get().load(url).fit().into(findViewById<ImageView>(R.id.mapView))
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        ConfirmationDialog(
            context = requireContext(),
            titleId = R.string.location,
            confirmId = R.string.share,
            cancelId = R.string.close,
            positionListener = {
                conversationViewModel.sendMessage(
                    String.format(
                        Locale.US,
                        mapResProvider.shareUrlFormat(requireContext()),
                        userLocation.latitude,
                        userLocation.longitude
                    )
                )
                tracker.trackEvent("share_location_sent")
            },
            customLayout = mapView
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The dialog cannot work without a coordinate, so a missing argument fails fast.
        userLocation = arguments?.getParcelable(ARG_USER_LOCATION)
            ?: throw IllegalArgumentException("UserLocation cannot be null!")
    }

    companion object {

        private const val ARG_USER_LOCATION = "userLocation"

        /**
         * Use this factory so the coordinate survives fragment recreation through the arguments
         * bundle.
         */
        fun newInstance(userLocation: LatLng): MapDialogFragment {
            val fragment = MapDialogFragment()
            fragment.arguments = bundleOf(ARG_USER_LOCATION to userLocation)
            return fragment
        }
    }
}
