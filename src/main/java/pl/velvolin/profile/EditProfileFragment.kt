/*
 * Lets the signed-in user edit their display name and choose whether their photo is shown, and
 * lets accounts without a social login start the profile merge flow. The view model supplies a UI
 * state, a loaded profile and a flow of save results, and the fragment observes all three once its
 * view exists. Inputs and the save handler are enabled only after a profile has been bound. Save
 * results and merge completion are passed to the host activity through EditProfileListener.
 */
package pl.velvolin.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.common.binding.ViewBinder
import app.core.common.image.ImageTarget
import app.core.common.result.DataResult
import app.core.common.state.UiState
import app.core.common.text.TextChangeListener
import app.core.common.tracking.Tracker
import app.core.common.view.toast.Messages
import app.core.ui.message.AppSnackbar
import com.squareup.picasso.Picasso
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import pl.norravia.base.data.BaseError
import pl.norravia.cee.databinding.FragmentEditProfileBinding
import pl.tablica.R
import pl.velvolin.data.net.responses.openapi.SimpleUserProfileModel
import pl.velvolin.data.openapi.SimpleUserProfile
import pl.velvolin.profile.viewmodel.EditProfileViewModel
import pl.velvolin.routing.Routing
import platform.android.app.util.KeyboardHelper
import platform.core.config.AppConfig
import platform.core.fragment.BaseFragment
import platform.core.util.ErrorMessages
import platform.core.util.account.UserNameProvider

class EditProfileFragment : BaseFragment() {

    private val binding by ViewBinder.bind(this, FragmentEditProfileBinding::bind)
    private val viewModel by viewModels<EditProfileViewModel>()

    @Inject
    lateinit var userNameProvider: UserNameProvider

    @Inject
    lateinit var config: AppConfig

    @Inject
    lateinit var tracker: Tracker

    /**
     * Set in onAttach only when the host activity implements the interface; otherwise it stays
     * null and the callbacks are skipped.
     */
    private var profileListener: EditProfileListener? = null

    private val saveClickListener: View.OnClickListener = View.OnClickListener { view ->
        tracker.trackEvent("my_olx_settings_edit_profile_save")
        KeyboardHelper.hideKeyboard(binding.userNameInput)
        // Trimming every character up to a space removes control characters as well as spaces, so
        // "  Ana\n" is sent as "Ana".
        val name = binding.userNameInput.text.toString().trim { it <= ' ' }
        viewModel.updateUserProfile(name, binding.state.isChecked)
    }

    private val toggleShowPhoto: View.OnClickListener = View.OnClickListener {
        binding.state.isChecked = !binding.state.isChecked
    }

    interface EditProfileListener {

        fun onProfileUpdated(userProfile: SimpleUserProfile)

        fun onMergeCompleted()
    }

    private val onMergeFacebookClick: View.OnClickListener = View.OnClickListener {
        tracker.trackEvent("fb_merge_account_click")
        // The result returns through onActivityResult under the same request code.
        Routing.openMergeProfile(this@EditProfileFragment, MERGE_REQUEST_CODE)
    }

    private val onNameFocusChanged: View.OnFocusChangeListener =
        View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                tracker.trackEvent("my_olx_settings_edit_profile_name")
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled merge or any other request code leaves the screen unchanged.
        if (requestCode == MERGE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            binding.mergeProfileWithFacebook.visibility = View.GONE
            binding.showMyPhotoContainer.visibility = View.VISIBLE
            binding.showMyPhotoDivider.visibility = View.VISIBLE
            // After a successful merge the account now has a social link, so the merge entry is
            // hidden, the photo option is shown and the profile is fetched again.
            viewModel.loadUserProfile()
            profileListener?.onMergeCompleted()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        profileListener = lifecycleActivity as? EditProfileListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means a fresh creation, so the screen view is tracked once and not again
        // after recreation.
        if (savedInstanceState == null) {
            tracker.trackScreen("my_olx_settings_edit_profile")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_edit_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.mergeProfileWithFacebook.setOnClickListener(onMergeFacebookClick)
        val socialAccountType = userNameProvider.socialAccountType
        val isSocialAccount = socialAccountType != null
        // The photo option is offered only to accounts with a social account type, and the merge
        // entry below is offered only to accounts without one.
        binding.showMyPhotoContainer.visibility = if (isSocialAccount) View.VISIBLE else View.GONE
        binding.showMyPhotoDivider.visibility = if (isSocialAccount) View.VISIBLE else View.GONE
        // With no context the merge entry keeps its layout visibility.
        context?.let {
            binding.mergeProfileWithFacebook.visibility =
                if (socialAccountType == null && config.isMergeAvailable(it)) View.VISIBLE else View.GONE
        }
        binding.userNameInput.setText(userNameProvider.userName)
        binding.userNameInput.addTextChangedListener(object : TextChangeListener() {
            override fun onTextChanged(s: String?) {
                // Blank input such as "   " disables saving.
                binding.saveButton.isEnabled = !s.isNullOrBlank()
            }
        })
        binding.userNameInput.onFocusChangeListener = onNameFocusChanged

        // A load starts for any state other than Idle, including a LiveData that holds no value
        // yet.
        if (viewModel.uiState.value != UiState.Idle) {
            viewModel.loadUserProfile()
        }
        viewModel.uiState.observe(viewLifecycleOwner, ::handleUiState)
        viewModel.userProfile.observe(viewLifecycleOwner, ::bindProfile)
        observeChangeUserProfile()
    }

    private fun bindProfile(userProfile: SimpleUserProfile) {
        // Falls back to the locally stored name when the profile has none, then moves the cursor
        // to the end; for "Ana" the selection is 3.
        binding.userNameInput.setText(userProfile.name ?: userNameProvider.userName)
        binding.userNameInput.setSelection(binding.userNameInput.text?.length ?: 0)
        binding.state.isChecked = userProfile.showPhoto
        // The default icon is set first, so turning the photo off leaves the placeholder instead
        // of an earlier image.
        binding.userPhoto.setImageResource(R.drawable.olx_ic_user_profile)
        if (userProfile.showPhoto) {
            loadUserPhoto()
        }
        // The save click handler is attached only here, so the save button does nothing when
        // clicked until a profile has been bound.
        setupViews()
    }

    private fun setupViews() {
        binding.userNameInput.isEnabled = true
        binding.state.isEnabled = true
        binding.showMyPhotoContainer.setOnClickListener(toggleShowPhoto)
        binding.saveButton.setOnClickListener(saveClickListener)
        binding.saveButton.isEnabled = true
    }

    private fun observeChangeUserProfile() {
        // Collection is suspended while the fragment is below STARTED, so the binding and snackbar
        // are touched only while the view is on screen.
        lifecycleScope.launchWhenStarted {
            viewModel.resultFlow.collect(object : FlowCollector<DataResult<SimpleUserProfileModel>> {
                override suspend fun emit(value: DataResult<SimpleUserProfileModel>) {
                    when (value) {
                        is DataResult.Success -> {
                            val profile = value.data.data
                            // A success that carries no profile is treated as an error response,
                            // and its error body is passed to the validation handler.
                            if (profile != null) {
                                profileListener?.onProfileUpdated(profile)
                                binding.loadingCircle.loadIndicator.visibility = View.GONE
                                showMessage(getString(R.string.changes_saved))
                            } else {
                                showValidationErrors(value.data.error)
                            }
                        }
                        is DataResult.Error.Connection -> {
                            // Other error kinds are ignored here and left to the UI state
                            // observer.
                            showMessage(getString(R.string.connection_error))
                        }
                        else -> {}
                    }
                }
            })
        }
    }

    private fun handleUiState(state: UiState) {
        when (state) {
            // Only Loading, Idle and Error change the loading indicator; any other state leaves it
            // as it is.
            UiState.Loading -> binding.loadingCircle.loadIndicator.visibility = View.VISIBLE
            UiState.Idle -> binding.loadingCircle.loadIndicator.visibility = View.GONE
            is UiState.Error -> showConnectionError()
            else -> {}
        }
    }

    private fun showConnectionError() {
        Messages.showMessage(context, R.string.connection_error)
        binding.loadingCircle.loadIndicator.visibility = View.GONE
    }

    private fun showMessage(text: String) {
        val view = requireView()
        // The snackbar is anchored to the button bar so that it appears above the save button
        // instead of covering it.
        val snackBar = AppSnackbar.create(view, text = text, anchorViewId = R.id.button_bar)
        snackBar.show()
    }

    private fun loadUserPhoto() {
        // With no stored photo URL the placeholder stays in place.
        userNameProvider.photoUrl?.let {
            Picasso.get()
                .load(it)
                .n()
                .into(ImageTarget(binding.userPhoto))
        }
    }

    /**
     * Shows field validation errors on the name input, or a general error message otherwise.
     */
    private fun showValidationErrors(error: BaseError?) {
        val validation = error?.validation
        // A null or empty validation list falls through to a general message built from the
        // error's exception, while a non-empty list that has no "name" entry shows nothing.
        if (validation?.isNotEmpty() == true) {
            validation.forEach { validationError ->
                if ("name" == validationError.field) {
                    binding.userNameInput.error = validationError.title
                }
            }
        } else {
            showMessage(ErrorMessages.getErrorMessage(requireContext(), error?.exception))
        }
    }

    companion object {

        private const val MERGE_REQUEST_CODE = 1548
    }
}
