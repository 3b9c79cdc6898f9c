package com.norravia.pickerfragment

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.norravia.databinding.onCreateViewDataBinding
import com.norravia.pickerfragment.databinding.FragmentPickerBinding
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlin.math.roundToInt

abstract class PickerFragment<Item : Any> : Fragment() {

    /**
     * Represents the view model that providing the PickerFragment with items and allowing filter of items.
     * And gives the selected item.
     */
    abstract class ViewModel<Item> : androidx.lifecycle.ViewModel() {
        internal val selectedItem: MutableLiveData<Pair<Item?, Boolean>> =
            MutableLiveData(null to false)

        /**
         * Filter to apply to items. The default implementation replaces previously selected item and
         * selects null if it is being modified.
         */
        val filter: MutableLiveData<String> = object : MutableLiveData<String>() {
            override fun setValue(value: String?) {
                // Null and empty are treated alike, so changing the filter from null to "" keeps
                // the selection.
                val modified = (getValue() ?: "") != (value ?: "")
                super.setValue(value)
                // The check runs after super.setValue, so observers see the new filter before the
                // selection is cleared.
                if (modified) {
                    // unselect item
                    selectedItem.value = null to false
                }
            }
        }

        /**
         * Return all items that which can be seen by the user, given a filter value.
         */
        abstract fun filterItems(items: List<Item>, filter: String): List<Item>

        // loaded items, filtered again whenever they arrive or the filter changes
        private val _filteredItems: MediatorLiveData<List<Item>> =
            MediatorLiveData<List<Item>>().apply {
                // Awaiting here starts the lazy load when this source first becomes active.
                val itemsLiveData = liveData { emit(items.await()) }
                // Called for both sources; until items arrive a filter change has nothing to
                // filter and is ignored.
                val updateValue: (Any?) -> Unit = {
                    itemsLiveData.value?.let { loadedItems ->
                        value = filterItems(loadedItems, filter.value.orEmpty())
                    }
                }
                addSource(itemsLiveData, updateValue)
                addSource(filter, updateValue)
            }
        val filteredItems: LiveData<List<Item>> = _filteredItems

        /**
         * Representing loading issues of the view model. Set when loading the items failed; another
         * load will take place after [LOADING_RETRY_DELAY] milliseconds.
         *
         * Use this field to indicate on UI that the items failed to load, and maybe indicate another
         * load will be performed.
         */
        internal val loadingHasIssues = ObservableBoolean(false)

        /**
         * Loads all items, together with the initially selected item or null if there is none.
         * The selected item must be contained in the loaded items, otherwise the load fails with an
         * [IllegalStateException]. Failed loads are retried.
         */
        @Throws(Exception::class)
        abstract suspend fun loadItems(): Pair<List<Item>, Item?>

        /**
         * Lazy, so nothing loads until the first awaiter, such as filteredItems or isEmpty, is
         * collected; every awaiter then shares this one load.
         */
        internal val items: Deferred<List<Item>> =
            viewModelScope.async(start = CoroutineStart.LAZY) {
                var loaded: Result<List<Item>>
                do {
                    loaded = runCatching {
                        val (loadedItems, selected) = loadItems()
                        // A selected item missing from the list throws here, which counts as a
                        // failed load and is retried after the delay.
                        check(selected == null || selected in loadedItems) {
                            "loadItems returned an invalid value. Refer to its documentation"
                        }
                        // The false marks the initial selection as not made by the user, so no
                        // fragment result is sent for it.
                        selectedItem.value = selected to false
                        loadedItems
                    }
                    loaded.onFailure {
                        // This flag is set here and cleared once a load succeeds.
                        loadingHasIssues.set(true)
                        delay(LOADING_RETRY_DELAY)
                    }
                } while (loaded.isFailure)
                loadingHasIssues.set(false)
                loaded.getOrThrow()
            }

        /**
         * Returns true if the unfiltered list of items is empty or false otherwise. Note that the filtered
         * list can be empty while this returns false.
         */
        private val isEmpty: StateFlow<Boolean> = flow { emit(items.await().isEmpty()) }
            .stateIn(viewModelScope, SharingStarted.Lazily, false)
        open fun isEmpty(): StateFlow<Boolean> = isEmpty

        // position of the selected item among the filtered items, calculated once per created view
        private val _initialScrollPosition = object : MediatorLiveData<Int>() {
            fun onViewCreated() {
                // Removing first lets repeated view creations replace the pending source instead
                // of adding a second one.
                removeSource(filteredItems)
                addSource(filteredItems) { visibleItems ->
                    removeSource(filteredItems)
                    val index = visibleItems.indexOfFirst { it == selectedItem.value?.first }
                    // A selection that is filtered out, or none at all, leaves the previous
                    // position in place.
                    if (index >= 0) {
                        value = index
                    }
                }
            }
        }
        val initialScrollPosition: MediatorLiveData<Int> = _initialScrollPosition

        /**
         * Event to be used from view to mark the view creation event. We recalculate the initial scroll
         * position here.
         */
        internal fun onViewCreated() {
            _initialScrollPosition.onViewCreated()
        }
    }

    private companion object {
        /**
         * Time to wait between a load items failing and the next attempt.
         */
        const val LOADING_RETRY_DELAY: Long = 1000
    }

    abstract val pickerViewModel: ViewModel<Item>

    /**
     * Hint text to be shown on the filter.
     */
    @get:StringRes
    abstract val searchHint: Int

    /**
     * If null picker is read only, otherwise 'submit' button gets visibility grant.
     */
    abstract val submit: ((result: Item) -> Unit)?

    /**
     * Request key of the fragment result set whenever the user selects an item. Null sets no result.
     */
    open val fragmentResultSelectionChangedRequestKey: String? = null

    /**
     * Label prompting the user to search for its selection.
     */
    open val listLabel: String? = null

    /**
     * Text to be displayed in selectable list for [item].
     */
    abstract fun textFor(item: Item): String

    /**
     * Draws dividers only between items that are not selected.
     */
    inner class DividerBetweenUnselectedItemsDecoration :
        RecyclerView.ItemDecoration() {

        private val boundsWithMargins = Rect()
        private val divider: Drawable =
            checkNotNull(ContextCompat.getDrawable(requireContext(), R.drawable.simple_list_divider_double_inset))

        override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val left: Int
            val right: Int
            // With clipToPadding the dividers stay inside the padding, so they do not draw over
            // it.
            if (parent.clipToPadding) {
                left = parent.paddingLeft
                right = parent.width - parent.paddingRight
            } else {
                left = 0
                right = parent.width
            }

            // a divider goes below a child unless it or the next child is selected
            parent.children
                .windowed(size = 2, step = 1, partialWindows = true)
                .filterNot { window -> window.any { it.isSelected } }
                .forEach { window ->
                    val child = window[0]

                    parent.getDecoratedBoundsWithMargins(child, boundsWithMargins)
                    val childBottom = child.bottom + child.translationY.roundToInt()

                    // centered between the child and the bottom of its decorated bounds
                    val top = childBottom + (boundsWithMargins.bottom + child.translationY.roundToInt() - childBottom) / 2 -
                            divider.intrinsicHeight / 2
                    val bottom = divider.intrinsicHeight + top

                    divider.setBounds(left, top, right, bottom)
                    divider.draw(canvas)
                }
        }
    }

    open fun text2For(item: Item): String? = null

    inner class PickerAdapter(private val canSelect: Boolean) :
        RecyclerView.Adapter<VH>() {

        var items: List<Item> = emptyList()
            /**
             * Any new list rebinds every row; no item diffing is done.
             */
            @SuppressLint("NotifyDataSetChanged")
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.setItem(items[position])
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): VH {
            return VH(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.fragment_picker_item,
                    parent, false
                ), canSelect
            )
        }
    }

    inner class VH(itemView: View, canSelect: Boolean) :
        RecyclerView.ViewHolder(itemView) {

        private var _item: Item? = null

        private val text1: TextView
        private val text2: TextView

        init {
            text1 = requireNotNull(itemView.findViewById(android.R.id.text1))
            text2 = requireNotNull(itemView.findViewById(android.R.id.text2))

            // Observed with the view lifecycle as owner, so this observer is removed together
            // with the view.
            pickerViewModel.selectedItem.observe(viewLifecycleOwner) { selected ->
                itemView.isSelected = _item === selected?.first
            }

            if (canSelect) {
                itemView.setOnClickListener {
                    // The true marks a user selection, which triggers the fragment result in
                    // onCreate.
                    pickerViewModel.selectedItem.value = (_item to true)
                }
            }
        }

        fun setItem(item: Item) {
            _item = item
            text1.text = item?.let { textFor(it) }
            val text2Val = text2For(item)
            text2.text = text2Val
            text2.visibility = if (text2Val != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Set on bind as well, because a recycled holder would otherwise keep the state of its
            // previous item.
            itemView.isSelected = this._item == pickerViewModel.selectedItem.value?.first
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, so results are sent only while the fragment is
        // started, not bound to the view.
        fragmentResultSelectionChangedRequestKey?.let { requestKey ->
            val selectedItem: LiveData<Pair<Item?, Boolean>> = pickerViewModel.selectedItem
            selectedItem.observe(this) { (_, userSelected) ->
                if (userSelected) {
                    // The bundle is empty; receivers learn only that the selection changed and
                    // must read it from the view model.
                    setFragmentResult(requestKey, bundleOf())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return onCreateViewDataBinding(
            FragmentPickerBinding::inflate,
            container
        ) {
            val binding = this
            // The binding takes an untyped list, so the item type is dropped here.
            @Suppress("UNCHECKED_CAST")
            binding.setFilteredItems(pickerViewModel.filteredItems as LiveData<List<*>>)
            binding.setSelectedItem(pickerViewModel.selectedItem.map { it.first })
            binding.setScrollToPosition(pickerViewModel.initialScrollPosition)
            binding.searchHint = getString(this@PickerFragment.searchHint)
            binding.setListLabel(this@PickerFragment.listLabel)
            binding.filter = pickerViewModel.filter
            binding.loadingHasIssues = pickerViewModel.loadingHasIssues
            binding.emptyState = pickerViewModel.isEmpty()
            // Read-only pickers get non-clickable rows, since the adapter receives the same flag.
            binding.canSelectAndSubmit = submit != null

            binding.list.let { list ->
                val adapter = PickerAdapter(binding.canSelectAndSubmit).also { adapter ->
                    pickerViewModel.filteredItems.observe(viewLifecycleOwner) { items ->
                        adapter.items = items
                    }
                }
                list.adapter = adapter

                list.addItemDecoration(DividerBetweenUnselectedItemsDecoration())

                // dividers depend on which item is selected
                pickerViewModel.selectedItem.observe(viewLifecycleOwner) {
                    // Needed because the decoration reads isSelected, which changes without any
                    // item update.
                    list.invalidateItemDecorations()
                }

                emptyStateView?.let { view ->
                    binding.emptyStateContainer.addView(view)
                }
            }

            // submits the selected item, if any
            binding.setOnSubmitClicked {
                // Nothing is submitted while no item is selected.
                pickerViewModel.selectedItem.value?.first?.let { selected ->
                    submit?.invoke(selected)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run for every new view so the list scrolls to the selection again after view
        // recreation.
        pickerViewModel.onViewCreated()
    }

    /**
     * Optional view to be shown when the list is empty case.
     */
    open val emptyStateView: View?
        get() = null
}
