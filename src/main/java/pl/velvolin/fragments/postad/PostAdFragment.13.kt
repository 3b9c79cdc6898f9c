package pl.velvolin.fragments.postad

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.norravia.common.core.getOrNull
import com.norravia.common.legacy.fragments.FragmentUtils
import com.syletia.olx.posting.models.ParameterField
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.JvmField
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import pl.norravia.cee.R
import pl.velvolin.data.GalleryPhoto
import pl.velvolin.data.PostingResult
import pl.velvolin.data.adding.FormData
import pl.velvolin.features.safedeal.controller.SafeDealPostController
import pl.velvolin.fragments.dialogs.adding.RestoreAdListener
import pl.velvolin.helpers.cache.FileCache
import pl.velvolin.interfaces.ParameterFieldInterface
import pl.velvolin.logic.post.GetFormFieldsInterface
import pl.velvolin.logic.post.controller.PostAdFormController

@AndroidEntryPoint
class PostAdFragment : Hilt_PostAdFragment(), ParameterFieldInterface, RestoreAdListener,
    GetFormFieldsInterface {
    private var isPostingFromPreview: Boolean = false
    private var afterFillViews: Boolean = false
    internal lateinit var mPostAdFormController: PostAdFormController
    private lateinit var rootLayout: View
    private lateinit var scrollPostAdContainer: View
    private lateinit var errorLayout: View
    private lateinit var loadIndicator: View
    private lateinit var bottomSheet: ComposeView

    private lateinit var postAdPhotoFragment: PostAdPhotoFragment
    private var isLoaded: Boolean = false
    private var isLoadedFragment: Boolean = false
    private var mCategory: String? = null
    private lateinit var photoFragmentContainer: View

    @Inject
    @JvmField
    var maxPhotosCount: Int = 0

    private var photosToInitializeWith: ArrayList<GalleryPhoto>? = null
    private var storedFields: LinkedHashMap<String, ParameterField>? = null
    private var postSuccessData: PostingResult? = null
    private var formData: FormData? = null

    private var moderateAdOnceValidated: Boolean = false

    private var mOriginalCategoryId: String? = null

    private var isDeliveryTurnedOn: Boolean = false
        private set

    private var isOpenedFromModeratedAds: Boolean = false

    internal var reposting: Boolean = false
    internal var isEditing: Boolean = false
    private lateinit var mPersonalData: Map<String, String>

    private var mAdId: Int = 0
    private var postAdWithSafedealController: SafeDealPostController? = null

    private var deliveryTouchButton: String? = null

    private val job: CompletableJob = Job()
    private val buttonClickListener: View.OnClickListener

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results are forwarded to child fragments and the location view model before this
        // fragment's own handling, so children see every result whatever the request code.
        FragmentUtils.passOnActivityResultToChildFragments(this, requestCode, resultCode, data)
        locationViewModel.onActivityResult(requestCode, resultCode, data)
        // Request code 9382 with RESULT_OK triggers posting directly. The form views are filled
        // first if needed, so the click below reads populated fields.
        if (requestCode == 9382 && resultCode == Activity.RESULT_OK) {
            if (!afterFillViews) {
                fillViews(false)
            }
            // The flag is only true for the duration of the synchronous click, so listeners run by
            // performClick can tell this post came from the preview. It is reset right after.
            isPostingFromPreview = true
            mPostAdFormController.postAdBtn.performClick()
            isPostingFromPreview = false
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            isEditing = it.getBoolean("isEditing")
            mAdId = it.getInt("adId")

            mCategory = it.getString("category")
            // A missing or wrongly typed "personalPostData" argument falls back to an empty map,
            // so mPersonalData is always initialised after arguments are read.
            mPersonalData = (it.getSerializable("personalPostData") as? Map<String, String>) ?: mutableMapOf()
            photosToInitializeWith = it.getParcelableArrayList("photosToInitialize")
            isDeliveryTurnedOn = it.getBoolean("isDeliveryTurnedOn", false)
            isOpenedFromModeratedAds = it.getBoolean("isOpenedFromModeratedAds", false)
            deliveryTouchButton = it.getString("touch_point_button")
        }
        locationViewModel.initLocationRequestHelper()
        // Delivery setup, the trader check and the onCreate block run only on a fresh start. On
        // recreation the state comes back through onSaveInstanceState instead, so these steps are
        // not repeated.
        if (savedInstanceState == null) {
            deliveryPostingProvider?.viewModel?.onCreate(
                if (mAdId == 0) null else mAdId,
                mapOf(
                    "posting_id" to postAdTrackingViewModel.getPostingId(),
                    "touch_point_button" to deliveryTouchButton
                ),
                isDeliveryTurnedOn
            )
            val optionalDataCollectionUtils = dataCollectionUtils.getOrNull()

            if (optionalDataCollectionUtils?.isEnabled == true) {
                checkTraderType()
            }
            // Deferred until the lifecycle reaches STARTED, so the block does not run against a
            // fragment that is not yet visible.
            lifecycleScope.launchWhenStarted {
                postAdOnCreateBlock(optionalDataCollectionUtils, this@PostAdFragment)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootLayout = inflater.inflate(R.layout.fragment_post_ad, container, false)
        rootLayout.findViewById<View>(R.id.refreshBtn).setOnClickListener(buttonClickListener)
        attachDeliveryOptInWidget(rootLayout.findViewById(R.id.deliveryContainer))
        scrollPostAdContainer = rootLayout.findViewById(R.id.postAdContainer)
        errorLayout = rootLayout.findViewById(R.id.contentError)
        loadIndicator = rootLayout.findViewById(R.id.loadIndicator)
        photoFragmentContainer = rootLayout.findViewById(R.id.photoFragmentContainer)
        bottomSheet = rootLayout.findViewById(R.id.bottomSheet)
        setSafeDeal(inflater, savedInstanceState)
        bottomSheetViewModel.createNewCameraFile()
        return rootLayout
    }

    override fun onDestroy() {
        locationViewModel.destroyLocationRequestHelper()
        // Cancels the shared job so that work tied to it does not outlive the fragment.
        job.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()

        // Drafts are cached only for new ads. While editing, nothing is stored, so leaving the
        // screen does not offer a restore for an existing ad.
        if (!isEditing) storeUnfinishedPost()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        FragmentUtils.passOnRequestPermissionsResultToFragments(childFragmentManager, requestCode, permissions, grantResults)
    }

    override fun onRestoreAddingAd() {
        // In-memory fields win. The file cache is read only when nothing is held, and entries
        // older than one day are ignored.
        val storedFieldsMap = storedFields
            ?: FileCache.readPostingAd(requireContext(), "postingad", TimeUnit.DAYS.toSeconds(1))?.let {
                // The cached map is kept as is if it is already a LinkedHashMap, otherwise it is
                // copied into one.
                storedFields = (it as? LinkedHashMap<String, ParameterField>) ?: LinkedHashMap(it)
                storedFields
            }

        if (storedFieldsMap != null) {
            // The category is restored before the form is configured, because
            // configureFormForCategory builds the fields for that category. Filling views before
            // that would have no fields to fill.
            postFields["category_id"]?.let { mutablePostField ->
                mutablePostField.value = storedFieldsMap["category_id"]?.value
                mutablePostField.displayValue = storedFieldsMap["category_id"]?.displayValue
                mPostAdFormController.categoryView.setParameterField(mutablePostField)
            }

            storedFieldsMap["category_id"]?.value?.let {
                categories.findCategory(it)?.let { category ->
                    mPostAdFormController.hideCategoryInput()
                    mPostAdFormController.showCategoryContainer()
                    mPostAdFormController.setRestoredCategory(category)
                    mPostAdFormController.handleFashionExperiment(isInFashionExperiment())
                    showReposting()
                }
            }

            // Everything inside runs only after the form for the stored category exists. The order
            // is: validate keys, set location, fill views, then photos.
            configureFormForCategory(storedFieldsMap["category_id"]?.value) {
                validateStoredKeys(storedFieldsMap)
                locationViewModel.configureLocation(storedFieldsMap)
                fillViews(true)
                checkOfferSeekFieldsVisibility()

                preparePostAdPhotoFragment()
                postAdPhotoFragment.restorePostingAd(requireContext())

                storedFieldsMap["category_id"]?.value?.let {
                    categories.findCategory(it)
                }?.run {
                    postAdPhotoFragment.setCategoryId(id)
                    postAdPhotoFragment.setMaxPhotoCount(maxPhotos)
                    // The photo section is hidden when the restored category allows zero photos.
                    photoFragmentContainer.visibility =
                        if (postAdPhotoFragment.maxPhotosCount > 0) View.VISIBLE else View.GONE

                    catalogsViewModel.fetchSuggestions(storedFieldsMap["title"]?.value, id)
                }

                // The draft cache is removed only after a successful restore, so a failure part
                // way through leaves it in place.
                FileCache.removeCache(requireContext(), "postingad")
                verifySafedealAvailability()
                fetchUserRating()
            }
        }
    }

    override fun onCancelRestoringAd() {
        FileCache.removeCache(requireContext(), "postingad")
        // Cancelling drops both the cached fields and the cached image files, so the draft cannot
        // be offered again.
        postAdPhotoFragment.deleteCacheImageFiles()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("loaded", isLoaded)
        outState.putBoolean("isLoadedFragment", isLoadedFragment)
        // Fields are read back from the views only once the views have been filled. Before that,
        // postFields already holds the current values.
        if (afterFillViews) {
            collectValues(postFields)
        }
        outState.putSerializable("postFields", postFields)
        // Bundle needs a Serializable, so a non-serialisable error map is copied into a HashMap.
        outState.putSerializable("errors", collectErrors().let { it as? Serializable ?: HashMap(it) })
        outState.putBoolean("isEditing", isEditing)
        outState.putInt("scrollPosition", scrollPostAdContainer.scrollY)
        outState.putString("mOriginalCategoryId", mOriginalCategoryId)
        outState.putParcelable("formData", formData)
        outState.putParcelable("postSuccess_data", postSuccessData)
        outState.putBoolean("moderatedAdOnceValidated", moderateAdOnceValidated)
        outState.putBoolean(
            "key_category_selected_view_visible",
            mPostAdFormController.categorySelectedView.visibility == View.VISIBLE
        )
        outState.putBoolean("key_reposting", reposting)
        postAdWithSafedealController?.onSaveState(outState)
    }

}
