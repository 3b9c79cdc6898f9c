package pl.velvolin.fragments.postad

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import com.norravia.common.legacy.util.ToastUtil
import com.syletia.olx.posting.models.ParameterField
import com.syletia.olx.posting.widgets.PostingInput
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import pl.norravia.cee.R
import pl.velvolin.data.GalleryPhoto
import pl.velvolin.fragments.dialogs.adding.RestoreAdListener
import pl.velvolin.interfaces.ParameterFieldInterface
import pl.velvolin.logic.forms.DependantParametersController
import pl.velvolin.logic.post.GetFormFieldsInterface
import pl.velvolin.logic.post.controller.PostAdFormController
import pl.velvolin.tracker2.extensions.postingEvent

@StabilityInferred(parameters = 0)
@AndroidEntryPoint
class PostAdFragment : Fragment(
), ParameterFieldInterface, RestoreAdListener, GetFormFieldsInterface {
    var isEditing = false
        private set
    internal var reposting = false
    private var isDeliveryTurnedOn = false
    private var isOpenedFromModeratedAds = false
    private var photosToInitializeWith: ArrayList<GalleryPhoto>? = null
    private lateinit var postAdPhotoFragment: PostAdPhotoFragment
    private var startCheckCategoriesJob = false
    internal lateinit var bookingCalendarSwitch: String
    private var deliveryTouchButton: String? = null


    internal inner class DisabledBehaviorHandler : FieldBehaviorHandler() {
        private fun setReadOnlyToFieldView(
            inputView: PostingInput?,
            message: String?
        ) {
            // A field is made read-only only when its view already shows a value, so an empty
            // field stays editable. The message is shown only in that case.
            if (!inputView?.value.isNullOrEmpty()) {
                inputView?.setFieldReadOnly(true)
                if (!message.isNullOrEmpty()) {
                    inputView?.showMessage(message)
                }
            }
        }

        override fun handleBehaviorForField(field: ParameterField, entryKey: String?, entryValue: String?) {
            // The model flag follows the same rule as the view: only fields with a value become
            // read-only.
            if (!field.value.isNullOrEmpty()) {
                field.isReadOnly = true
            }
            // The key is looked up in both controllers because the field may live in either one. A
            // null view from either lookup is skipped.
            setReadOnlyToFieldView(mDependantParametersController.getFormField(entryKey), entryValue)
            setReadOnlyToFieldView(mPostAdFormController.getBaseInputView(entryKey), entryValue)
        }
    }

    internal inner class HiddenBehaviorHandler : FieldBehaviorHandler() {
        /**
         * Inputs that are not Views are left as they are. GONE also removes the input from the
         * layout.
         */
        private fun setFieldViewInvisible(mPostingInput: PostingInput?) {
            (mPostingInput as? View)?.visibility = View.GONE
        }

        override fun handleBehaviorForField(field: ParameterField, entryKey: String?, entryValue: String?) {
            // The model is hidden even when neither controller has a view for the key.
            field.isVisible = false
            setFieldViewInvisible(mDependantParametersController.getFormField(entryKey))
            setFieldViewInvisible(mPostAdFormController.getBaseInputView(entryKey))
        }
    }

    internal inner class PostAdButtonClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            when (view.id) {
                R.id.refreshBtn -> {
                    startCheckCategoriesJob(false)
                }

                // Both buttons share validation and photo checks. Only the tracking event and the
                // final call differ.
                R.id.postAdBtn, R.id.previewAdBtn -> {
                    if (view.id == R.id.postAdBtn) {
                        postingEvent(
                            tracker,
                            if (isPostingFromPreview) "posting_preview_add_click" else "posting_add_click",
                            isEditing
                        ) { }
                    } else {
                        trackPostingPreviewPageView()
                    }
                    if (!validateAllFields()) {
                        onPostAdError(collectErrors())
                        // On a failed validation, errors are reported, shown on the fields and the
                        // delivery error is checked, in that order. The early return means no
                        // values are collected and nothing is posted.
                        applyErrors(collectErrors(), true)
                        checkAndApplyDeliveryError()
                        return
                    }
                    // The photo count is written into its field before collectValues so that it
                    // ends up in postFields with the other values.
                    fillAdPhotosField(postAdPhotoFragment.photosList.size.toString())
                    collectValues(postFields)
                    preparePostAdPhotoFragment()
                    // Posting waits until every photo has been sent. In the other states a toast
                    // is shown and the user has to press the button again.
                    if (isAllPhotosAlreadyUploaded) {
                        // The riak key is set only after all photos are sent, and only if
                        // postFields already holds that entry.
                        postFields["riak_key"]?.value = postAdPhotoFragment.riakKey
                        performPostAd(view.id)
                    }
                }

                R.id.cancelBtn -> {
                    activity?.finish()
                }
            }
        }

        /**
         * Any id other than postAdBtn goes to the preview path. Preview sends no GDPR values and
         * no editing, reposting or booking flags.
         */
        private fun performPostAd(viewId: Int) {
            if (viewId == R.id.postAdBtn) {
                // post ad
                postAdCommunicationViewModel.postAd(
                    adId = postAdPhotoFragment.adId,
                    orderedApolloImagesIds = postAdPhotoFragment.orderedApolloIds,
                    orderedApolloImages = postAdPhotoFragment.orderedApolloImages,
                    inputGdprValues = jobAdWithGdprViewModel.getInputGdprValues(),
                    compatPhotos = postAdPhotoFragment.photosList,
                    postFields = postFields.toMutableMap(),
                    isEditing = isEditing,
                    isReposting = reposting,
                    isInFashionExperiment = isInFashionExperiment,
                    bookingCalendar = bookingCalendarSwitch
                )
            } else {
                // post preview
                postAdCommunicationViewModel.postPreview(
                    adId = postAdPhotoFragment.adId,
                    orderedApolloImagesIds = postAdPhotoFragment.orderedApolloIds,
                    orderedApolloImages = postAdPhotoFragment.orderedApolloImages,
                    compatPhotos = postAdPhotoFragment.photosList,
                    postFields = postFields.toMutableMap(),
                    isInFashionExperiment = isInFashionExperiment
                )
            }
        }

        /**
         * Reading this property shows a toast as a side effect when photos failed or are still
         * sending, so read it once per click.
         */
        private val isAllPhotosAlreadyUploaded: Boolean
            get() = when (postAdPhotoFragment.photosStatus) {
                PhotoSendStatus.AllPhotosSent -> true
                PhotoSendStatus.PhotosSendingError -> {
                    ToastUtil.show(
                        this@PostAdFragment.context,
                        getString(R.string.post_photos_error)
                    )
                    false
                }

                PhotoSendStatus.StillSendingPhotos -> {
                    ToastUtil.show(
                        this@PostAdFragment.context,
                        getString(R.string.post_photos_in_progress)
                    )
                    false
                }
            }

        private fun trackPostingPreviewPageView() {
            postingEvent(
                tracker,
                "posting_preview_click",
                isEditing
            ) { }
        }
    }

    class Builder {

        var adId: Int? = null
            private set
        var category: String? = null
            private set
        var personalPostData: Map<String, String>? = null
            private set
        var photosToInitializeWith: ArrayList<GalleryPhoto>? = null
            private set
        var isEdit = false
            private set
        var isDeliveryTurnedOn = false
            private set
        var isOpenedFromModeratedAds = false
            private set
        var deliveryTouchButton: String? = null
            private set
        var scrollToKey: String? = null
            private set

        fun deliveryTouchButton(deliveryTouchButton: String?) = apply {
            this.deliveryTouchButton = deliveryTouchButton
        }

        fun adId(adId: Int?) = apply {
            this.adId = adId
        }

        fun category(category: String?) = apply {
            this.category = category
        }

        fun personalData(personalData: Map<String, String>?) = apply {
            personalPostData = personalData
        }

        fun photosToInitialize(photosToInitialize: List<GalleryPhoto>?) = apply {
            // A null list keeps any earlier value. A non-null list is copied, so later changes to
            // the caller's list do not reach the builder.
            if (photosToInitialize != null) {
                photosToInitializeWith = ArrayList(photosToInitialize)
            }
        }

        fun scrollToKey(scrollToKey: String?) = apply {
            this.scrollToKey = scrollToKey
        }

        fun isDeliveryTurnedOn(isDeliveryTurnedOn: Boolean) = apply {
            this.isDeliveryTurnedOn = isDeliveryTurnedOn
        }

        fun isEdit(isEdit: Boolean) = apply {
            this.isEdit = isEdit
        }

        fun isOpenedFromModeratedAds(isOpenedFromModeratedAds: Boolean) = apply {
            this.isOpenedFromModeratedAds = isOpenedFromModeratedAds
        }

        /**
         * Building sends every builder value through the arguments Bundle, so the values are
         * restored when the fragment is recreated.
         */
        fun build(): PostAdFragment {
            return newInstance(this)
        }
    }

    internal lateinit var mDependantParametersController: DependantParametersController
    internal lateinit var mPostAdFormController: PostAdFormController

    private var isPostingFromPreview = false

    companion object {

        fun newInstance(builder: Builder): PostAdFragment {
            val fragment = PostAdFragment()
            val bundle = Bundle()
            bundle.putBoolean("isEditing", builder.isEdit)
            // A missing ad id is stored as 0, so readers cannot tell "no id" from id 0.
            bundle.putInt("adId", builder.adId ?: 0)
            bundle.putString("category", builder.category)
            builder.personalPostData?.let {
                bundle.putSerializable(
                    "personalPostData",
                    (it as? Serializable) ?: HashMap(it)
                )
            }
            // The list may be null, and then the key holds null.
            bundle.putParcelableArrayList("photosToInitialize", builder.photosToInitializeWith)
            bundle.putBoolean("isDeliveryTurnedOn", builder.isDeliveryTurnedOn)
            bundle.putBoolean("isOpenedFromModeratedAds", builder.isOpenedFromModeratedAds)
            // The touch point and scroll keys are written only when set, so readers see them as
            // absent rather than null.
            builder.deliveryTouchButton?.let {
                bundle.putString("touch_point_button", it)
            }
            builder.scrollToKey?.let {
                bundle.putString("key_scroll_to_field", it)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
