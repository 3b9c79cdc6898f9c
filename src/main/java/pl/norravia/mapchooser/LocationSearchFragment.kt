/*
 * Shows a search field over a suggestion list for picking a location, using a view model scoped to
 * the host activity. Each edit of the text is sent to the view model's search, and its suggestion
 * flow feeds the adapter while the view exists. Tapping a suggestion calls selectLocation through
 * the adapter listener. That hides the list, fills the field, records the pick in the view model
 * and notifies the host. The host sets both callback fields, and viewCreatedListener fires only
 * after every view is wired.
 */
package pl.norravia.mapchooser

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.common.extensions.viewBinding
import com.norravia.common.location.LocationSuggestion
import com.norravia.common.location.setFrom
import com.norravia.ui.view.hideKeyboard
import dagger.hilt.android.AndroidEntryPoint
import pl.norravia.cee.R
import pl.norravia.cee.databinding.FragmentMapLocationSearchBinding

@AndroidEntryPoint
internal class LocationSearchFragment : Hilt_LocationSearchFragment(R.layout.fragment_map_location_search) {

    private val binding by viewBinding(FragmentMapLocationSearchBinding::bind)

    /**
     * Built in onCreate, so it outlives each view and is detached from the list in onDestroyView.
     */
    private lateinit var locationAdapter: LocationSuggestionAdapter
    private val viewModel by activityViewModels<LocationSearchViewModel>()

    var locationSelectListener: ((LocationSuggestion) -> Unit)? = null
    var viewCreatedListener: (() -> Unit)? = null

    companion object {
        fun newInstance() =
            LocationSearchFragment()
    }

    private fun selectLocation(location: LocationSuggestion) {
        hideSuggestions()
        // setText fires the text watcher too, so picking a suggestion also runs a search for the
        // chosen text.
        binding.searchText.setText(location.text, TextView.BufferType.EDITABLE)
        // Moves the cursor to the end of the filled-in text.
        binding.searchText.setSelection(binding.searchText.text.length)
        viewModel.pickedLocation.setFrom(location)
        locationSelectListener?.invoke(location)
    }

    fun setTextQuery(query: String?) {
        binding.searchText.setText(query)
    }

    fun hideSuggestions() {
        // Waits until the fragment is at least STARTED before touching views, so an earlier call
        // is deferred rather than applied at once.
        lifecycleScope.launchWhenStarted {
            binding.suggestionsList.visibility = View.GONE
            binding.searchText.isCursorVisible = false
            view?.hideKeyboard()
        }
    }

    /**
     * Only visibility decides this; the list may be shown while empty.
     */
    fun isSuggestionShown() = binding.suggestionsList.visibility == View.VISIBLE

    fun showSuggestions() {
        binding.searchText.isCursorVisible = true
        binding.suggestionsList.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationAdapter = LocationSuggestionAdapter(requireContext())
        locationAdapter.locationSelectListener = ::selectLocation
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.searchText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                showSuggestions()
            }
            // Returning false lets the field still handle the touch for focus and cursor
            // placement.
            false
        }

        binding.searchText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.searchLocations(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })

        binding.suggestionsList.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            adapter = locationAdapter
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_MOVE) {
                    view.hideKeyboard()
                }
                // False keeps scrolling working; the touch is only watched here.
                false
            }
        }
        binding.backButton.setOnClickListener {
            activity?.finish()
        }
        // Collection follows the view lifecycle, and a newer list cancels delivery of an older
        // one.
        viewLifecycleOwner.collectLatestLifecycleFlow(viewModel.locationSuggestionsData) {
            locationAdapter.setData(it)
        }
        // Called last, so the host can rely on setTextQuery and the binding from here on.
        viewCreatedListener?.invoke()
    }

    override fun onDestroyView() {
        // Read from the view, not the binding: the binding is dropped before onDestroyView, and
        // reading it here would bind the old view again and keep it.
        requireView().findViewById<RecyclerView>(R.id.suggestionsList).adapter = null
        super.onDestroyView()
    }
}
