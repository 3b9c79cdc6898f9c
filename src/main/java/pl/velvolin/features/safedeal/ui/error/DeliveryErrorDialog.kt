/*
 * Shows an error dialog whose content is a Compose view that renders a title, an optional
 * description and an optional learn-more link. The two companion extension functions on
 * FragmentActivity work out the texts, then newInstance packs them into the fragment arguments and
 * stores the close callback. onCreateView reads those arguments back when it builds the view.
 * Closing the dialog and following the link both end in dismiss(), and onDismiss then runs the
 * stored callback.
 */
package pl.velvolin.features.safedeal.ui.error

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.common.extensions.openActionView
import com.norravia.common.legacy.R
import dagger.hilt.android.AndroidEntryPoint
import pl.velvolin.features.safedeal.domain.model.error.DeliveryErrorModel

@AndroidEntryPoint
class DeliveryErrorDialog : Hilt_DeliveryErrorDialog() {

    /**
     * Set only by newInstance and empty by default. It runs from onDismiss, so it fires after
     * onCloseAction, after onLearnMoreAction and on any other dismissal.
     */
    private var closeListener: () -> Unit = {}

    private fun onCloseAction() {
        dismiss()
    }

    /**
     * Opens the link first and then dismisses, so the close callback still runs through onDismiss.
     */
    private fun onLearnMoreAction(url: String) {
        requireContext().openActionView(url)
        dismiss()
    }

    /**
     * Uses a frameless dialog style.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onDismiss(dialog: DialogInterface) {
        closeListener()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast is a safe cast. If the dialog is not a BottomSheetDialog, the background and
        // expansion setup below is skipped.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        bottomSheetDialog?.window?.setBackgroundDrawableResource(R.color.transparent_25prc)

        // Fully expand the sheet once it is shown
        bottomSheetDialog?.setOnShowListener {
            bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // The peek height equals the full screen height in pixels, for example 2400 on a
            // 2400-pixel-tall display. As a result, the collapsed state is no shorter than the
            // expanded sheet.
            bottomSheetDialog.behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return ComposeView(requireContext()).also { composeView ->
            composeView.apply {
                setContent {
                    // With this strategy the composition is disposed when the view tree's
                    // lifecycle is destroyed.
                    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    val args = arguments
                    // The title must be present, because requireNotNull throws when it is missing.
                    // The description and the link may be null. The method references bind the
                    // callbacks to this instance.
                    DeliveryErrorDialogView(
                        title = requireNotNull(args?.getString(EXTRA_MESSAGE)),
                        description = args?.getString(EXTRA_DESCRIPTION),
                        webUrl = args?.getString(EXTRA_LEARN_MORE_URL),
                        onClose = ::onCloseAction,
                        onLearnMoreClick = ::onLearnMoreAction,
                    )
                }
            }
        }
    }

    companion object {

        /**
         * Used as the fragment manager tag when the dialog is shown.
         */
        private const val TAG = "DeliveryErrorDialog.tag"
        private const val EXTRA_MESSAGE = "DeliveryErrorDialog.message"
        private const val EXTRA_DESCRIPTION = "DeliveryErrorDialog.description"
        private const val EXTRA_LEARN_MORE_URL = "DeliveryErrorDialog.learnMore"

        private fun newInstance(
            message: String? = null,
            description: String? = null,
            webLink: String? = null,
            closeAction: () -> Unit = {},
        ): DeliveryErrorDialog {
            // The texts go into the arguments so that onCreateView can read them under the same
            // keys.
            return DeliveryErrorDialog().also { deliveryErrorDialog ->
                deliveryErrorDialog.arguments = Bundle().also { bundle ->
                    bundle.putString(EXTRA_MESSAGE, message)
                    bundle.putString(EXTRA_DESCRIPTION, description)
                    bundle.putString(EXTRA_LEARN_MORE_URL, webLink)
                }
                deliveryErrorDialog.closeListener = closeAction
            }
        }

        /**
         * When using an [FragmentActivity] we can start and show this fragment.
         */
        fun FragmentActivity.showDeliveryErrorDialog(
            message: String? = null,
            extra: String? = null,
            @StringRes messageRes: Int? = null,
            @StringRes extraRes: Int? = null,
            webLink: String? = null,
            closeAction: () -> Unit = {},
        ): DeliveryErrorDialog {
            // The title comes from message first, then from messageRes, then from the default
            // dead-end title. It is therefore never null, which satisfies the requireNotNull in
            // onCreateView.
            val title = message ?: getString(messageRes ?: com.norravia.ui.R.string.error_title_dead_end)
            // For the description, extra wins over extraRes, and if both are null the description
            // is null.
            return newInstance(
                message = title,
                description = extra ?: extraRes?.let { getString(it) },
                webLink = webLink,
                closeAction = closeAction,
            )
                .also {
                    it.show(supportFragmentManager, TAG)
                }
        }

        fun FragmentActivity.showDeliveryErrorDialog(
            error: DeliveryErrorModel,
            closeAction: () -> Unit = {},
        ): DeliveryErrorDialog {
            // No resource ids are passed, so a null error.title falls back to the default title
            // string.
            return showDeliveryErrorDialog(
                message = error.title,
                extra = error.description,
                webLink = error.webLink,
                closeAction = closeAction,
            )
        }
    }
}
