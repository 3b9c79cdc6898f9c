/*
 * Base fragment that inflates one shared layout with a progress indicator, an error view with a
 * refresh button, and a data area. Subclasses supply the loaded-data view and, if they want one,
 * an empty-state view. onCreate restores the loading and error flags, and onSaveInstanceState
 * writes them back under the same keys. onCreateView must run before any show or hide helper,
 * because those helpers use views assigned there. Subclasses handle retry in onErrorRefreshPressed
 * and toggle the visibility helpers to show the current state.
 */
package com.norravia.common.legacy.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.norravia.common.legacy.R

@Suppress("detekt.all")
abstract class LoadDataFragment : Fragment() {
    /**
     * Public so subclasses and callers can set it; it is saved and restored together with
     * hasLoadingError.
     */
    var isLoading = false
    var initialDataLoaded = false
    var hasLoadingError = false
    private var emptyDataContainer: View? = null
    private var loadedDataContainer: View? = null
    private lateinit var loaderProgressView: View
    lateinit var errorView: View
    lateinit var refreshTitle: TextView
    lateinit var refreshButton: Button

    /**
     * Forwards refresh clicks to the subclass's onErrorRefreshPressed.
     */
    private var refreshListener = View.OnClickListener {
        onErrorRefreshPressed()
    }

    companion object {
        private const val BUNDLE_IS_LOADING = "isLoading"
        private const val BUNDLE_HAS_LOADING_ERROR = "hasLoadingError"
    }

    /**
     * Missing keys read as false, and nothing changes on a first start, when the Bundle is null.
     */
    open fun restoreData(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            isLoading = it.getBoolean(BUNDLE_IS_LOADING)
            hasLoadingError = it.getBoolean(BUNDLE_HAS_LOADING_ERROR)
        }
    }

    @LayoutRes
    private fun getLayoutResource(): Int {
        return R.layout.fragment_list_with_refresh
    }

    /**
     * The default returns null, so no empty-state view is added and the empty show and hide
     * helpers do nothing.
     */
    open fun createEmptyDataContainer(
        inflater: LayoutInflater,
        parent: ViewGroup,
        savedInstanceState: Bundle?,
    ): View? {
        return null
    }

    abstract fun createDataContainer(
        inflater: LayoutInflater,
        parent: ViewGroup,
        savedInstanceState: Bundle?,
    ): View?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreData(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the returned view is attached by the fragment manager.
        val view = inflater.inflate(getLayoutResource(), container, false)
        val dataContainer: ViewGroup =
            view.findViewById(R.id.data_container)

        // initialize views
        loaderProgressView = view.findViewById(R.id.loadIndicator)
        errorView = view.findViewById(R.id.contentError)
        refreshButton = view.findViewById(R.id.refreshBtn)
        refreshTitle = view.findViewById(R.id.errorTitle)

        // set refresh listener
        refreshButton.setOnClickListener(refreshListener)

        // inflate empty data container and add it as first child of dataContainer
        emptyDataContainer = createEmptyDataContainer(inflater, dataContainer, savedInstanceState)
        emptyDataContainer?.let {
            dataContainer.addView(it, 0)
        }

        // inflate data container and add it as first child of dataContainer
        loadedDataContainer = createDataContainer(inflater, dataContainer, savedInstanceState)
        // This view is also inserted at index 0 after the empty view, so it ends up before the
        // empty view in the child order.
        loadedDataContainer?.let {
            dataContainer.addView(it, 0)
        }

        return view
    }

    abstract fun onErrorRefreshPressed()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(BUNDLE_IS_LOADING, isLoading)
        outState.putBoolean(BUNDLE_HAS_LOADING_ERROR, hasLoadingError)
    }

    /**
     * This must not be called before onCreateView, because the lateinit loaderProgressView would
     * throw.
     */
    open fun showProgressLoader() {
        loaderProgressView.visibility = View.VISIBLE
    }

    open fun hideProgressLoader() {
        loaderProgressView.visibility = View.GONE
    }

    fun hideEmptyDataContainer() {
        emptyDataContainer?.visibility = View.GONE
    }

    fun showEmptyDataContainer() {
        emptyDataContainer?.visibility = View.VISIBLE
    }

    fun hideDataContainer() {
        loadedDataContainer?.visibility = View.GONE
    }

    fun showDataContainer() {
        loadedDataContainer?.visibility = View.VISIBLE
    }

    open fun showError() {
        errorView.visibility = View.VISIBLE
    }

    fun hideError() {
        errorView.visibility = View.GONE
    }
}
