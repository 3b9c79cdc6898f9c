/*
 * Shows a moderation reason for one of the user's ads in a bottom sheet. The sheet renders the
 * reason's HTML with tappable links and an edit button that is shown only when editing is allowed.
 * newInstance stores the Moderation and the ad id in the arguments, and onCreate reads the
 * Moderation back into reason, which onViewCreated depends on. Link taps open DeepLinkingActivity
 * with an ACTION_VIEW intent. The edit button reports the reason and ad id to an
 * OnModerationEditListener resolved through FragmentListenerHelper.
 */
package pl.velvolin.fragments.dialogs

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norravia.common.extensions.viewBinding
import com.norravia.common.legacy.fragments.FragmentListenerHelper
import com.norravia.myads.model.MyAdModel
import pl.norravia.android.util.text.CustomLinkMovementMethod
import pl.norravia.cee.R
import pl.norravia.cee.databinding.DialogModerationReasonBinding
import pl.velvolin.activities.DeepLinkingActivity

class ModerationReasonDialogFragment : BottomSheetDialogFragment() {

    /**
     * Binding over the layout inflated in onCreateView; it is read only inside onViewCreated here.
     */
    private val binding: DialogModerationReasonBinding by viewBinding(DialogModerationReasonBinding::bind)

    /**
     * Set in onCreate from the parcelable argument; onViewCreated reads it for the text, the edit
     * callback and the button visibility.
     */
    private lateinit var reason: MyAdModel.Moderation

    /**
     * Receives edit requests from whatever FragmentListenerHelper.getListener resolves for this
     * fragment, with the shown moderation and the ad id taken from the arguments.
     */
    interface OnModerationEditListener {
        fun onModerationEditStarted(reason: MyAdModel.Moderation, adId: Int)
    }

    companion object {
        private const val ARGS_ADID = "adId"
        private const val ARGS_KEY_REASON = "moderationReasonKey"

        /**
         * Keeps both values in the arguments Bundle, which the framework restores when it
         * re-creates the fragment, so no setter-based state is lost.
         */
        fun newInstance(moderation: MyAdModel.Moderation, adId: Int): ModerationReasonDialogFragment {
            val fragment = ModerationReasonDialogFragment()
            val args = Bundle()
            args.putParcelable(ARGS_KEY_REASON, moderation)
            args.putInt(ARGS_ADID, adId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // requireNotNull throws IllegalArgumentException if the Bundle has no moderation under
            // ARGS_KEY_REASON.
            reason = requireNotNull(requireArguments().getParcelable(ARGS_KEY_REASON))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Force dialog to be fully opened. Otherwise it is by default half open.
        return super.onCreateDialog(savedInstanceState).apply {
            // Only a BottomSheetDialog exposes behavior; the state is set once the dialog is
            // shown, when the sheet is laid out.
            if (this is BottomSheetDialog) {
                setOnShowListener {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_moderation_reason, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Parsing as HTML turns anchors into URL spans that the movement method below can react
        // to.
        binding.reason.text = HtmlCompat.fromHtml(reason.text, HtmlCompat.FROM_HTML_MODE_LEGACY)

        val linkMovementMethod = CustomLinkMovementMethod.instance
        linkMovementMethod.listener = { url ->
            val ctx = context
            if (ctx != null) {
                // Runs only while the fragment still has a context; after detach the tap is
                // dropped, because an intent cannot be built without a context.
                val intent = Intent(ctx, DeepLinkingActivity::class.java)
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                startActivity(intent)
            }
        }
        binding.reason.movementMethod = linkMovementMethod

        binding.editAdButton.setOnClickListener {
            // If no listener is found or the arguments are gone, the tap does nothing.
            val listener = FragmentListenerHelper.getListener(this, OnModerationEditListener::class.java)
            val args = arguments
            if (args != null && listener != null) {
                listener.onModerationEditStarted(reason, args.getInt(ARGS_ADID))
            }
        }
        // GONE also removes the button's space from the layout when the moderation is not
        // editable.
        binding.editAdButton.visibility = if (!reason.isEditable) View.GONE else View.VISIBLE
        binding.closeButton.setOnClickListener { dismiss() }
    }
}
