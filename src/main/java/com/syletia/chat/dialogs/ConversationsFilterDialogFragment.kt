/*
 * Shows a full-height bottom sheet listing the conversation filters, with the current one marked.
 * A tapped filter is applied to the parent fragment's MyConversationsViewModel. The list order
 * comes from the keys of Filter.labels(), and list positions index into that same list in both the
 * adapter and the click handler. dialogContainer is found in onViewCreated and stretched to the
 * screen height in onStart. When the sheet is shown, it is expanded with a matching peek height.
 */
package com.syletia.chat.dialogs

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.common.tracking.Tracker
import com.syletia.chat.R
import com.syletia.chat.myconversations.MyConversationsViewModel
import com.syletia.chat.network.models.Filter
import com.syletia.chat.tracking.FilterTrackingMapper

class ConversationsFilterDialogFragment : BaseBottomSheetDialogFragment() {

    lateinit var tracker: Tracker
    /**
     * Scoped to the parent fragment, so the filter set here is the same instance the parent reads.
     * The dialog must be shown as a child fragment, or requireParentFragment throws.
     */
    private val myConversationsViewModel: MyConversationsViewModel by viewModels({ requireParentFragment() })

    /**
     * Row i shows filters[i], and both FilterAdapter and the click handler depend on this single
     * ordering.
     */
    private val filters = Filter.labels().keys.toList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.conversations_filter_dialog_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Uses the full device screen height from system resources rather than the window's
        // height. It relies on dialogContainer, which onViewCreated assigns before onStart runs.
        dialogContainer.layoutParams.height = Resources.getSystem().displayMetrics.heightPixels
    }

    lateinit var dialogContainer: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogContainer = view.findViewById(R.id.dialogContainer)
        (dialog as? BottomSheetDialog)?.also { dialog ->
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            dialog.setOnShowListener {
                // Expanding the sheet and setting its peek height to the screen height when it is
                // shown keeps it fully open rather than at a partial height.
                dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                dialog.behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            }
        }

        view.findViewById<ListView>(R.id.filtersList)?.also { listView ->
            listView.adapter = FilterAdapter(
                context = requireContext(),
                filters = filters,
                selectedFilter = myConversationsViewModel.filter ?: Filter.All
            )
            listView.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                filters[position].also { filter ->
                    myConversationsViewModel.setFilter(filter)
                    // setFilter runs before loadConversations so the reload uses the new filter.
                    // The event is tracked and the sheet closes on every tap, even when the tapped
                    // filter was already selected.
                    myConversationsViewModel.loadConversations()
                    tracker.trackEvent("my_messages_filter_valid", properties = FilterTrackingMapper.toProperties(filter))
                    dismiss()
                }
            }
        }

        view.findViewById<View>(R.id.ivClose).setOnClickListener { dismiss() }
    }

    class FilterAdapter(context: Context, private val filters: List<Filter>, private val selectedFilter: Filter)
        : ArrayAdapter<Filter>(context, android.R.layout.simple_list_item_1, filters) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            return (super.getView(position, convertView, parent) as TextView).apply {
                // Replaces the default item text with this filter's entry from Filter.labels(). A
                // filter with no entry keeps the default text.
                Filter.labels()[filters[position]]?.let { setText(it) }
                // Both branches set the drawables because list rows are recycled. Without the else
                // branch, a reused row could keep the tick from another filter.
                if (filters[position] == selectedFilter) {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.olx_ic_tick_thick, 0)
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        }
    }
}
