/*
 * Shows a full-screen Compose photo gallery. newInstance packs the photo list and start position
 * into the arguments bundle. onCreateView reads them back and passes them, with the view model's
 * image loader, to GalleryScreen, whose close callback pops the activity's back stack.
 */
package com.norravia.delivery.report.ui.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.norravia.design.core.compose.OlxTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GalleryFragment : Hilt_GalleryFragment() {
    private val viewModel: GalleryViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws IllegalArgumentException if the fragment was created without newInstance
        // arguments.
        val photos = requireNotNull(arguments?.getStringArrayList(PHOTOS_KEY))
        // getInt yields 0 for a missing key, so this only fails when the whole bundle is absent.
        val position = requireNotNull(arguments?.getInt(POSITION_KEY))

        return ComposeView(requireContext()).apply {
            setContent {
                OlxTheme {
                    GalleryScreen(
                        photos = photos,
                        position = position,
                        imageLoader = viewModel.imageLoader
                    ) {
                        activity?.supportFragmentManager?.popBackStack()
                    }
                }
            }
        }
    }

    companion object {
        private const val PHOTOS_KEY = "photos_key"
        private const val POSITION_KEY = "position_key"
        const val TAG = "GALLERY_FRAGMENT_TAG"

        fun newInstance(photos: List<String>, position: Int) = GalleryFragment().apply {
            arguments = Bundle().apply {
                // The bundle accepts only an ArrayList, so any List is copied into one.
                putStringArrayList(PHOTOS_KEY, ArrayList(photos))
                putInt(POSITION_KEY, position)
            }
        }
    }
}
