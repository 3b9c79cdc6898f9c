/*
 * Shows one level of a tree of WidgetEntryNode values as a paged, searchable list inside a dialog,
 * and goes one level deeper by opening another instance of the same dialog for each chosen node
 * that has children. Rows come from SelectTreeWidgetRepository through a Pager of
 * DesignSystemPagingSource into DesignSystemPagingAdapter. Clicks come back through
 * mViewHolderClickListener, which asks the repository for children on the IO dispatcher. Every
 * level gets the same repository, widgetListener and trackingParameters map, so all open dialogs
 * write into one tracking map and one listener that keeps the stack of dialogs. onViewCreated runs
 * its setup tasks in a fixed order inside a single coroutine.
 */
package com.norravia.cyrolia.impl.view.ui.widgets.selecttree

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norravia.cyrolia.impl.R
import com.norravia.cyrolia.impl.databinding.FragmentTreeNavigationStepLayoutBinding
import com.norravia.cyrolia.impl.tracker.Tracking
import com.norravia.cyrolia.impl.view.ui.widgets.selecttree.breadcrumb.SelectTreeBreadcrumbView
import com.norravia.cyrolia.impl.view.ui.widgets.selecttree.decorator.DesignSystemDividerItemDecoration
import com.norravia.cyrolia.impl.view.ui.widgets.selecttree.listener.WidgetListener
import com.norravia.cyrolia.impl.view.ui.widgets.selecttree.paging.DesignSystemListViewHolder
import com.norravia.cyrolia.impl.view.ui.widgets.selecttree.paging.DesignSystemPagingAdapter
import com.norravia.cyrolia.impl.view.ui.widgets.selecttree.paging.DesignSystemPagingSource
import com.norravia.cyrolia.impl.view.utils.ViewUtils
import com.norravia.cyrolia.infrastructure.repository.infrastructureExceptionHandler
import com.norravia.cyrolia.view.ui.widgets.models.WidgetEntryNode
import com.norravia.cyrolia.view.ui.widgets.selecttree.rerpository.SelectTreeWidgetRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * [SelectNavigationFragment] is an implementation of [DialogFragment]
 * that shows one level of the select tree. Selecting a node either opens a new
 * [SelectNavigationFragment] with its children or, for a leaf, reports the
 * selection to the [widgetListener] and dismisses all dialogs.
 * Every argument has a default so that the fragment manager can recreate the dialog with no
 * arguments (after rotation or process death); such a dialog closes itself in onCreate.
 */
open class SelectNavigationFragment
/**
 * trackingParameters is passed to child dialogs, the adapter and the breadcrumb as the same map,
 * so a key written at one level shows up in events sent from every other level.
 */
constructor(
    val currentItem: WidgetEntryNode = WidgetEntryNode(),
    val selectedItem: WidgetEntryNode = WidgetEntryNode(),
    val title: String = "",
    val itemsToBeDisplay:
        List<@JvmSuppressWildcards WidgetEntryNode> = emptyList(),
    val isEditing: Boolean = false,
    val repository: SelectTreeWidgetRepository = object : SelectTreeWidgetRepository {},
    val currentBreadcrumbLevels:
        Map<String, String> = mutableMapOf(),
    val widgetListener: WidgetListener = object : WidgetListener {},
    val isBreadcrumbVisible: Boolean = true,
    val trackingParameters: MutableMap<String, Any> = mutableMapOf()
) : DialogFragment() {

    // Set in onCreateView and cleared in onDestroyView, so the binding getter throws a
    // NullPointerException if it is read outside the view's lifetime.
    private var _binding: FragmentTreeNavigationStepLayoutBinding? = null

    // Assigned in initListOfElements, so collectDataAndSubmit must run after that task or it
    // throws UninitializedPropertyAccessException.
    private lateinit var mPage: Flow<PagingData<WidgetEntryNode>>
    private var searchItems: List<WidgetEntryNode> = emptyList()
    // Assigned by createAdapter during initListOfElements; the empty-screen check, search
    // filtering and reload all read it.
    internal lateinit var mDesignSystemListAdapter: DesignSystemPagingAdapter

    private val binding get() = _binding!!

    // Coroutines launched with this handler pass their exceptions, through
    // infrastructureExceptionHandler, to handler below.
    private val retry: CoroutineExceptionHandler = infrastructureExceptionHandler { handler(it) }

    private fun handler(exception: Exception) {
        val exceptionMessage = exception.message
        val message = StringBuilder()
            .append("SelectNavigationFragment is having some problem in background. ")
            .append(exceptionMessage)
            .toString()
        // A null exception message is appended as the text "null", so the log line still ends with
        // "problem in background. null".
        Log.e("SelectNavigationFragment", message, exception)
    }

    /**
     * This will define the tracking event of a click when we actually select any element on the Dialog
     */
    private fun addSelectedItemToTrackingParameters(selectedItem: WidgetEntryNode) {
        // This overwrites the "part" key in the shared map, so any later event from any level
        // sends the last selected key.
        trackingParameters["part"] = selectedItem.key
        Tracking.trackEventOrEditEvent(
            isEditing,
            "posting_module_carpartscategory_valid",
            "editing_module_carpartscategory_valid",
            trackingParameters
        )
    }

    /**
     * Reloads the full list from the empty screen and checks again
     * whether the empty screen is needed.
     */
    private fun bringBackToBrowsingFromTheListAndRestartSearchView() {
        // The list is reloaded first so that the itemCount check that follows sees the refreshed
        // adapter.
        mDesignSystemListAdapter.reLoadSearchItems()
        checkWeatherEmptyScreenIsNeededOrNotAndShowIt()
        Tracking.trackEventOrEditEvent(
            isEditing,
            "posting_module_carpartscategory_change",
            "editing_module_carpartscategory_change",
            trackingParameters
        )
    }

    /**
     * Shows the empty screen when the adapter has no items, the list otherwise.
     */
    internal fun checkWeatherEmptyScreenIsNeededOrNotAndShowIt() {
        // With zero items the list is GONE and the pick-from-list button appears; otherwise the
        // button is INVISIBLE, which still keeps its layout space.
        if (mDesignSystemListAdapter.itemCount != 0) {
            with(binding) {
                listElements.visibility = View.VISIBLE
                pickFormListButton.visibility = View.INVISIBLE
            }
        } else {
            with(binding) {
                listElements.visibility = View.GONE
                pickFormListButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * We need to communicate with the [WidgetListener] that
     * we have chosen a node of the tree.
     * In the end we need to dismiss the UI and then the all process will be finished.
     */
    private fun communicateTheSelectedItemWithTrackEventAndDismiss(selectedItem: WidgetEntryNode) {
        // The leaf is added to the breadcrumb before its text is read, so the text sent to the
        // listener ends with the chosen leaf's label.
        binding.breadcrumb
            .addOneLevelAndShowTheRepresentation(
                updatedLevel = selectedItem.key to selectedItem.label
            )

        // The selection is stored and tracked before the dialogs close, so the listener already
        // holds the item when the dismissal happens.
        setSelectItemAndTrackEvent(selectedItem)
        val formedText = binding.breadcrumb.getLevelsRepresentation()
        widgetListener.setSelectBreadcrumbText(formedText)
        widgetListener.dismissAllDialogs()
    }

    /**
     * Builds the dialog for the next level of the tree.
     */
    @Suppress("LongParameterList")
    private fun createNavigationFragment(
        title: String,
        selectedItem: WidgetEntryNode,
        widgetEditing: Boolean = false,
        listOfNodes: List<@JvmSuppressWildcards WidgetEntryNode>,
        selectedLevels: Map<String, String>
    ): DialogFragment {
        // The child keeps this dialog's currentItem, which createAdapter passes on as currentNode.
        // The clicked node becomes the child's selectedItem, which drives its paging source and
        // its breadcrumb. isBreadcrumbVisible is not passed, so the child always uses its default
        // of true.
        return SelectNavigationFragment(
            currentItem = currentItem,
            selectedItem = selectedItem,
            title = title,
            itemsToBeDisplay = listOfNodes,
            isEditing = widgetEditing,
            repository = repository,
            currentBreadcrumbLevels = selectedLevels,
            widgetListener = widgetListener,
            trackingParameters = trackingParameters,
        )
    }

    private fun dismissAndTrackEvent() {
        Tracking.trackEventOrEditEvent(
            isEditing,
            "posting_module_carpartscategory_back",
            "editing_module_carpartscategory_back",
            trackingParameters
        )
        // Closes every stacked dialog through the listener, not just this one.
        widgetListener.dismissAllDialogs()
    }

    private fun getSelectNavigationFragmentClassName(): String? {
        return SelectNavigationFragment::class.simpleName
    }

    // Returning true tells the SearchView that the listener took care of closing, so its default
    // clear-and-collapse behaviour is skipped; the collapse and the title are handled here
    // instead.
    private fun makeSearchExperienceCollapseAndTrackEvent(): Boolean {
        binding.searchView.onActionViewCollapsed()
        binding.toolbarTitle.visibility = View.VISIBLE

        return true
    }

    // This is wired to focus changes in both directions, so the search event fires when the field
    // gains focus and again when it loses it.
    private fun makeSearchExperienceVisibleAndTrackEvent() {
        Tracking.trackEventOrEditEvent(
            isEditing,
            "posting_module_carpartscategory_search",
            "editing_module_carpartscategory_search",
            trackingParameters
        )
        binding.toolbarTitle.visibility = View.GONE
    }

    /**
     * Validate if once the user click the node item in the list we must create another
     * instance of [SelectNavigationFragment] or not.
     */
    internal suspend fun onSelectedAnItemBasedOn(
        selectedItem: WidgetEntryNode
    ) {
        // The repository lookup runs on the IO dispatcher; the code after it resumes on the
        // caller's dispatcher, which for lifecycleScope is the main thread, so the UI can be
        // touched safely.
        val listOfChildren = withContext(Dispatchers.IO) {
            repository.findChildrenOfAnItemById(selectedItem.key)
        }

        // A node with no children is treated as a leaf and ends the selection; any other node
        // opens a new level.
        if (listOfChildren.isEmpty()) {
            communicateTheSelectedItemWithTrackEventAndDismiss(selectedItem)
        } else {
            Tracking.trackEventOrEditEvent(
                isEditing,
                "posting_module_carpartscategory_change",
                "editing_module_carpartscategory_change",
                trackingParameters
            )

            // The levels are read from this dialog's breadcrumb, which already contains this
            // level's selectedItem when the breadcrumb is visible, so the child extends the path.
            val dialogNewNavigationFragment =
                createNavigationFragment(
                    title = title,
                    selectedItem = selectedItem,
                    widgetEditing = isEditing,
                    listOfNodes = listOfChildren,
                    binding.breadcrumb.getLevels()
                )

            // This goes through the overridden show below, which pushes the child onto the
            // listener's stack. requireFragmentManager throws if this dialog is no longer attached
            // when the IO lookup returns.
            dialogNewNavigationFragment.show(
                requireFragmentManager(),
                getSelectNavigationFragmentClassName()
            )
        }
    }

    /**
     * Tracks the selected node and passes it to the [widgetListener].
     */
    private fun setSelectItemAndTrackEvent(selectedItem: WidgetEntryNode) {
        addSelectedItemToTrackingParameters(selectedItem)
        widgetListener.setSelectItem(selectedItem)
    }

    /**
     * Shows the levels chosen so far in the breadcrumb and dismisses
     * this dialog when a previous selection is changed.
     */
    private fun setUpBreadcrumbListeners() {
        // Seeds the breadcrumb with the inherited levels plus this level's selectedItem as a
        // key-to-label pair.
        binding.breadcrumb
            .addOneLevelAndShowTheRepresentation(
                updatedLevelsRepresentation = currentBreadcrumbLevels,
                updatedLevel = (selectedItem.key to selectedItem.label)
            )
        binding.breadcrumb.setOnChangePreviousSelectionListener(
            object : SelectTreeBreadcrumbView.ChangePreviousSelectionListener {
                // Dismisses only this dialog, so the user is back on the previous level and can
                // choose again.
                override fun onClick() = dismiss()
            }
        )
    }

    // Open so that a subclass can supply a different adapter; it is called once from
    // initListOfElements, with currentItem.
    open fun createAdapter(
        selectedItem: WidgetEntryNode
    ): DesignSystemPagingAdapter {
        return DesignSystemPagingAdapter(
            displayedItemsPerPage = itemsToBeDisplay,
            withEditing = isEditing,
            currentNode = selectedItem,
            searchItems = searchItems,
            viewHolderClickListener = mViewHolderClickListener,
            trackingParameters = trackingParameters
        )
    }

    /**
     * A recreated dialog has lost its widget's listener, repository and items, which no saved
     * state carries, so it closes instead of showing an empty level.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is non-null only when the framework recreates the fragment, which is
        // the case the comment above describes.
        if (savedInstanceState != null) dismiss()
    }

    override fun getTheme(): Int = ViewUtils.acquireDialogThemeBasedOnConfiguration(requireContext())

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature has to be requested on the new dialog's window before any content is
        // set, or the request throws.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTreeNavigationStepLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be released while the fragment itself
        // lives on.
        _binding = null
    }

    /**
     * Runs the init tasks of the view one after another.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: the list task creates mPage and the adapter that the search and
        // collect tasks use, and collectDataAndSubmit comes last because collecting a cachedIn
        // flow does not complete.
        val listOfInitTaskForTheView: MutableList<suspend () -> Unit> = arrayListOf(
            initEmptyAction,
            initToolbarTitle,
            initCloseButton,
            initBreadcrumb,
            initListOfElements,
            initSearchExperience,
            collectDataAndSubmit
        )

        // All tasks share one coroutine, so an exception in one task skips every task after it.
        // The loop only ends when lifecycleScope is cancelled, because the last task suspends for
        // as long as the flow stays open.
        lifecycleScope.launch(retry) {
            for (eachTask in listOfInitTaskForTheView) {
                eachTask()
            }
        }
    }

    private val initEmptyAction: suspend () -> Unit = {
        binding.pickFormListButton.setOnClickListener {
            bringBackToBrowsingFromTheListAndRestartSearchView()
        }
    }

    private val initToolbarTitle: suspend () -> Unit = {
        binding.toolbarTitle.text = this.title
    }

    private val initBreadcrumb: suspend () -> Unit = {
        binding.breadcrumb.setEditing(isEditing)
        if (isBreadcrumbVisible) {
            binding.breadcrumb.visibility = View.VISIBLE
            setUpBreadcrumbListeners()
        } else {
            binding.breadcrumb.visibility = View.GONE
        }
        binding.breadcrumb.addTrackingParameters(trackingParameters)
    }

    private val initCloseButton: suspend () -> Unit = {
        binding.closeDialogButton.setOnClickListener { dismissAndTrackEvent() }
    }

    private val initListOfElements: suspend () -> Unit = {
        mPage = Pager(
            PagingConfig(
                pageSize = 15
            )
        ) {
            // The Pager calls this factory again after each invalidation, so every refresh gets a
            // new source. cachedIn keeps loaded pages while lifecycleScope is active.
            DesignSystemPagingSource(
                id = selectedItem,
                repository = repository
            )
        }.flow.cachedIn(lifecycleScope)

        mDesignSystemListAdapter = createAdapter(currentItem)

        mDesignSystemListAdapter.registerAdapterDataObserver(
            object : RecyclerView.AdapterDataObserver() {
                // This runs only on full data-set change notifications; range insert and remove
                // notifications go to other callbacks, which are not overridden here.
                override fun onChanged() {
                    super.onChanged()
                    checkWeatherEmptyScreenIsNeededOrNotAndShowIt()
                }
            }
        )

        with(binding.listElements) {
            adapter = mDesignSystemListAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DesignSystemDividerItemDecoration(context, LinearLayoutManager.VERTICAL, R.drawable.item_divider)
            )
        }
    }

    private val collectDataAndSubmit: suspend () -> Unit = {
        mPage.collect {
            // submitData suspends until the next PagingData is emitted, which replaces the
            // previous one.
            mDesignSystemListAdapter.submitData(it)
        }
    }

    private val initSearchExperience: suspend () -> Unit = {
        binding.searchView.run {

            setOnCloseListener {
                makeSearchExperienceCollapseAndTrackEvent()
            }
            setOnQueryTextFocusChangeListener { _, _ ->
                makeSearchExperienceVisibleAndTrackEvent()
            }

            // The object implements both the framework and the AppCompat listener interfaces, so
            // it fits whichever SearchView type the binding holds.
            setOnQueryTextListener(object :
                SearchView.OnQueryTextListener, androidx.appcompat.widget.SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    doFilter(query = newText)
                    // Returning false leaves the SearchView's default handling (such as
                    // suggestions on change, or its submit action) in place.
                    return false
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    doFilter(query = query)
                    return false
                }

                private fun doFilter(query: String?) {
                    // The query, which may be null, is passed to the adapter's Filter, and that
                    // Filter applies it asynchronously.
                    mDesignSystemListAdapter.filter.filter(query)
                }
            })
        }
    }

    private val mViewHolderClickListener = object : DesignSystemListViewHolder.DesignSystemListViewHolderClickListener {
        override fun click(selectedItem: WidgetEntryNode) {
            // Each click starts its own coroutine under the retry handler, so a failed child
            // lookup is passed to handler.
            lifecycleScope.launch(retry) {
                onSelectedAnItemBasedOn(selectedItem)
            }
        }

        override fun selectItem(item: WidgetEntryNode) {}
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The dialog is registered with the listener before it is shown, so dismissAllDialogs can
        // also reach this dialog.
        widgetListener.addDialogToStack(this)
        super.show(manager, tag)
    }
}
