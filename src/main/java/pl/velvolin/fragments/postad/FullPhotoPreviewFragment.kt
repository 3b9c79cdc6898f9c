/*
 * Shows one advert photo full-size, decoded at the size of the fragment's view. The photo is read
 * from the arguments in onCreate, the ImageView is bound in onViewCreated, and the first load
 * waits in onActivityCreated for a layout pass that gives the view a non-zero width.
 * setPhotoAndReloadBitmap swaps the photo and reloads at the current view size. Each load cancels
 * the previous job, so a newer request replaces an unfinished one.
 */
package pl.velvolin.fragments.postad

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.norravia.common.domain.AppCoroutineDispatchers
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pl.norravia.android.images.ImageRotation
import pl.norravia.android.util.ViewUtils
import pl.norravia.cee.R
import pl.velvolin.data.NewAdvertPhoto

@AndroidEntryPoint
class FullPhotoPreviewFragment : Hilt_FullPhotoPreviewFragment(R.layout.fragment_new_ad_photo_full) {

    @Inject
    lateinit var dispatchers: AppCoroutineDispatchers

    private lateinit var photo: NewAdvertPhoto
    private lateinit var image: ImageView

    private var loadJob: Job? = null

    private fun loadBitmap(width: Int, height: Int) {
        // Cancelling first keeps an earlier, slower load from overwriting the newer image.
        loadJob?.cancel()
        // Runs in the fragment's lifecycle scope, so a pending load is cancelled when the fragment
        // is destroyed.
        loadJob = lifecycleScope.launch {
            image.loadImage(
                dispatchers = dispatchers,
                path = photo.localPath,
                minWidthInPx = width,
                minHeightInPx = height,
                rotate = ImageRotation.fromDegrees(photo.rotate.degrees),
            )
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // size of view needs to be known in order to scale it correctly
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view?.let {
                    val width = it.width
                    val height = it.height
                    // A zero width means layout has not produced a size yet, so nothing is loaded
                    // and the listener stays for a later pass. It is removed once a load started.
                    if (width > 0) {
                        loadBitmap(width, height)
                        ViewUtils.removeOnGlobalLayoutListener(it, this)
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing photo argument fails at creation; newInstance is the path that supplies it.
        photo = requireArguments().getParcelable(KEY_PHOTO_DATA)
            ?: throw IllegalArgumentException("Required value was null.")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        image = view.findViewById(R.id.photo)
    }

    fun setPhotoAndReloadBitmap(photo: NewAdvertPhoto) {
        this.photo = photo

        // Without a view nothing reloads now, but the new photo is stored and is the one the
        // pending layout listener will load.
        view?.let { view ->
            loadBitmap(view.width, view.height)
        }
    }

    companion object {
        private const val KEY_PHOTO_DATA = "photo_data"

        fun newInstance(photoData: NewAdvertPhoto): FullPhotoPreviewFragment {
            return FullPhotoPreviewFragment().apply {
                // Stored as an argument so onCreate can read the photo back, also after the
                // fragment is recreated.
                arguments = bundleOf(KEY_PHOTO_DATA to photoData)
            }
        }
    }
}
