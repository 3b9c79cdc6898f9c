/*
 * Shows an ad's photos in a swipeable pager, or a no-photo placeholder when the ad has no images
 * or is a job ad. render waits until the fragment is started and then sets up the pager adapter,
 * whose item-press callback launches the gallery activity for a result; the position it returns is
 * written back to the pager. The view models are shared with the parent fragment and the activity.
 * The galleryAdapterIsSet flag stops the pager from being set up twice on one view and is reset
 * when the view is destroyed.
 */
package pl.velvolin.app.ad.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.norravia.ad.phone.AdPhoneViewModel
import com.norravia.ad.phone.AdPhoneViewModelImpl
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.imagesCount
import com.norravia.common.data.openapi.extension.isJobAd
import com.norravia.common.extensions.viewBinding
import com.norravia.common.tracker.ad
import com.norravia.common.util.Tracker
import com.norravia.listing.PhotoUrlPhotosProvider
import com.norravia.listing.pager.BaseGalleryRowPagerAdapter
import com.norravia.sellerreputation.ratings.RatingViewModel
import com.syletia.olx.contact.ContactFormFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import pl.norravia.cee.R
import pl.norravia.cee.databinding.FragmentAdSectionImagePagerBinding
import pl.velvolin.activities.GalleryActivity

@AndroidEntryPoint
class AdSectionImageFragment : Hilt_AdSectionImageFragment(R.layout.fragment_ad_section_image_pager) {

    companion object {
        /**
         * Scroll offsets are divided by this, so the photos move slower than the content. For
         * example, a 190 px scroll gives a 95 px... 190 / 1.9 = 100 px translation.
         */
        private const val PARALLAX_FACTOR = 1.9f
    }

    @Inject lateinit var tracker: Tracker

    private val binding by viewBinding(FragmentAdSectionImagePagerBinding::bind)

    /**
     * True once an adapter is installed on the current view, so repeated render calls do not
     * replace it.
     */
    private var galleryAdapterIsSet = false

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view has a fresh pager without an adapter, so the next render must set it up
        // again.
        galleryAdapterIsSet = false
    }

    internal val ratingViewModel: RatingViewModel by activityViewModels()

    /**
     * Scoped to the parent fragment, so isOpenGallery and adPosition are shared with it;
     * requireParentFragment throws if there is no parent fragment.
     */
    internal val adViewModel: AdViewModel by viewModels(ownerProducer = { requireParentFragment() })

    internal val phoneViewModel: AdPhoneViewModel by viewModels<AdPhoneViewModelImpl>(ownerProducer = { requireParentFragment() })

    /**
     * The stub is inflated only on first access.
     */
    private val noPhotoView: View by lazy {
        binding.noPhotoStub.inflate()
    }

    fun animateScrolling(scrollValue: Int) {
        binding.adPhotoContainer.translationY = scrollValue.toFloat() / PARALLAX_FACTOR
    }

    /**
     * On RESULT_OK the pager jumps to the returned image_position, which defaults to 0 when the
     * extra or data is missing, and isOpenGallery is cleared; other results leave both unchanged.
     */
    internal val startGalleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            imagePosition = it.data?.getIntExtra("image_position", 0) ?: 0
            adViewModel.isOpenGallery = false
        }
    }

    /**
     * Job ads hide the whole photo container, and prepareImageViewAdapter also shows the
     * placeholder for them.
     */
    fun render(ad: Ad): Job = lifecycleScope.launchWhenStarted {
        val state = ad.isJobAd
        binding.adPhotoContainer.isVisible = !state
        prepareImageViewAdapter(ad) {
            startGalleryLauncher.launch(
                GalleryActivity.prepareIntent(
                    requireContext(),
                    it,
                    ad.id,
                    false,
                    phoneViewModel.getPhoneList(),
                    adViewModel.adPosition,
                    ratingViewModel.rating.value,
                    adViewModel.isPhoneProtectedInCategory.value ?: false,
                    ((parentFragment as? ContactFormFragment.AdPageTrackingParametersProvider)?.getAdPageTrackingParameters() ?: mapOf())
                )
            )
            // Set after launching; only an OK result clears it again.
            adViewModel.isOpenGallery = true
        }
    }

    private fun prepareImageViewAdapter(ad: Ad, galleryListener: (Int) -> Unit): Job = lifecycleScope.launchWhenStarted {
        if(!galleryAdapterIsSet) {
            // A gallery is built only when the ad has images and is not a job ad; otherwise the
            // placeholder is shown.
            if (ad.imagesCount > 0
                && !ad.isJobAd) {
                val gallery = BaseGalleryRowPagerAdapter(
                    requireContext(),
                    PhotoUrlPhotosProvider().apply { ad.photos?.let { setPhotos(it) } })
                gallery.setGalleryRowItemPressedListener {
                    galleryListener(it)
                }
                binding.galleryPager.run {
                    adapter = gallery
                    currentItem = ad.galleryPosition
                    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                        override fun onPageSelected(position: Int) {
                            // With 5 photos, selecting position 4 gives 4 + 1 == 5, so
                            // gallery_swipe_end is tracked instead of gallery_swipe.
                            val isLastPage = position + 1 == gallery.count
                            trackPageChange(ad, isLastPage)
                        }
                    })
                }
                binding.galleryIndicator.run {
                    setViewPager(binding.galleryPager)
                    // With one or no photo, the indicator is hidden but still keeps its layout
                    // space.
                    isInvisible = ad.imagesCount <= 1
                }
                noPhotoView.isVisible = false
                galleryAdapterIsSet = true
            } else {
                // The flag stays false here, so a later render checks the ad again.
                binding.galleryPager.isVisible = false
                noPhotoView.isVisible = true
            }
        }
    }

    internal fun trackPageChange(ad: Ad, isLastPage: Boolean) {
        if(isLastPage) {
            tracker.event("gallery_swipe_end") { ad(ad) }
        } else {
            tracker.event("gallery_swipe") { ad(ad) }
        }
    }

    /**
     * Reads and writes go straight to the pager, so they need a live view binding.
     */
    var imagePosition: Int
        get() = binding.galleryPager.currentItem
        set(position) {
            binding.galleryPager.currentItem = position
        }
}
