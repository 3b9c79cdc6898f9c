/*
 * Shows a yes/no confirmation for leaving a delivery purchase, records a page view and each answer
 * with the tracker tagged with the ad, and forwards the answer to the hosting activity.
 * newInstance stores the ad in the arguments, and onCreateView reads it back into ad before the
 * page view is tracked, so both button events carry the same ad. The host activity must implement
 * SurveyDialogListener, or onAttach throws.
 */
package pl.velvolin.features.safedeal.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.norravia.common.data.openapi.Ad
import com.norravia.common.tracker.ad
import com.norravia.common.util.Tracker

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class AbortFlowDialogFragment : Hilt_AbortFlowDialogFragment() {

    interface SurveyDialogListener {
        fun onAbortPositive()
        fun onAbortNegative()
    }

    @Inject
    lateinit var tracker: Tracker

    var ad: Ad? = null

    private var listener: SurveyDialogListener? = null

    @Throws(ClassCastException::class)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast fails with ClassCastException when the host does not implement the
            // listener, and the catch rethrows it with a message naming the activity.
            listener = activity as SurveyDialogListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "${activity} must implement SurveyDialogListener"
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With cancelation off, a back press or an outside tap does not dismiss the dialog, so the
        // user has to pick yes or no to leave it.
        this.isCancelable = false
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
            .setTitle("")
            .setMessage(com.norravia.ui.R.string.safedeal_leave_delivery_purchase)
            .setPositiveButton(pl.norravia.cee.R.string.yes) { _, _ ->
                tracker.event("delivery_abort_purchase_confirmation_page_yes") {
                    ad(ad)
                }
                listener?.onAbortPositive()
            }
            .setNegativeButton(pl.norravia.cee.R.string.no) { _, _ ->
                tracker.event("delivery_abort_purchase_confirmation_page_no") {
                    ad(ad)
                }
                listener?.onAbortNegative()
            }
        return builder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val bundle = arguments
        if (bundle != null && bundle.containsKey(EXTRA_AD)) {
            // newInstance always puts this key, even when the ad is null. If the arguments lack
            // it, ad stays null and no page view is sent.
            ad = bundle.getParcelable(EXTRA_AD)
            tracker.pageview("delivery_abort_purchase_confirmation_page") { ad(ad) }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object {

        private const val EXTRA_AD = "extra_ad"

        @JvmStatic
        fun newInstance(ad: Ad?): AbortFlowDialogFragment = AbortFlowDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_AD, ad)
            }
        }
    }
}
