/*
 * Drives the CV row: it fetches whether the user has a saved CV, shows either that CV or an attach
 * form, and forwards user actions to its owner. Construction starts the fetch on the owner's
 * lifecycleScope, and a successful result shows the CV once the owner is started. bindViews wires
 * the switch and text views to AttachCvListener callbacks. showAttachForm and showCvData swap
 * containers and then call onCvStateChanged. hasCvInfo and attachShown are shared by the fetch and
 * the form methods to decide whether the form still needs showing.
 */
package pl.velvolin.app.cvupload.controller

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.core.feature.cv.usecase.CvInfoUseCase2
import app.ui.base.controller.BaseController
import app.ui.common.view.KeyboardHelper
import dagger.hilt.EntryPoints
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.tablica.R
import pl.velvolin.app.cvupload.data.CvInfo
import shared.kit.core.coroutines.Dispatchers2
import shared.kit.core.result.DataResult
import shared.kit.core.tracker.Tracker

/**
 * A single owner object supplies the coroutine scope, the ViewModel store and every listener
 * callback.
 */
class AttachCvButtonController<T>(context: Context, private val lifecycleOwner: T) :
    BaseController(context) where T : LifecycleOwner, T : ViewModelStoreOwner, T : AttachCvButtonController.AttachCvListener {

    /**
     * Init blocks and property initialisers run in source order, so this runs before the fields
     * declared below are initialised. It only launches a coroutine, and hasCvInfo is written once
     * the IO call returns.
     */
    init {
        with(lifecycleOwner) {
            downloadCvInfo()
        }
    }

    override val layoutId: Int = R.layout.cv_row

    /**
     * hasCvInfo is written by downloadCvInfo and attachShown by showAttachForm;
     * showAttachFormIfNeeded reads both.
     */
    private var hasCvInfo: Boolean = false
    private var attachShown: Boolean = false
    /**
     * Nullable because bindViews fills it only when rootView exists; only its parent is used, for
     * animation and keyboard calls.
     */
    private var attachCvFrame: View? = null

    /**
     * Public and lateinit, so reading it before bindViews has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var attachSwitch: Switch
    private lateinit var cvNameTextView: TextView
    private lateinit var cvContainer: View
    private lateinit var noCvContainer: View
    private lateinit var attachCvTextView: View

    /**
     * When rootView is null, nothing is bound and no listeners are set.
     */
    override fun bindViews() {
        rootView?.let {
            attachCvFrame = it.findViewById(R.id.attach_cv_frame)
            attachSwitch = it.findViewById(R.id.attach_switch)
            cvNameTextView = it.findViewById(R.id.cv_name)
            cvContainer = it.findViewById(R.id.cvContainer)
            noCvContainer = it.findViewById(R.id.noCvContainer)
            attachCvTextView = it.findViewById(R.id.attach_cv_tv)

            setupListeners()
        }
    }

    override fun showFrame() {
        super.showFrame()
        // The parent is cast to a nullable View, so a missing frame or parent passes null.
        KeyboardHelper.hide(attachCvFrame?.parent as View?)
    }

    override fun hideFrame() {
        super.hideFrame()
        KeyboardHelper.show(attachCvFrame?.parent as View?)
    }

    fun animateFrameIn() {
        // translationY is in pixels, so the parent slides from 200px below its resting place back
        // to 0 over 500 ms.
        val animator = ObjectAnimator.ofFloat(attachCvFrame?.parent, "translationY", 200f, 0f)
        animator.duration = 500
        animator.start()
    }

    private fun setupListeners() {
        // Programmatic isChecked changes in showCvInfo also fire this listener, so they too reach
        // onAttachToggled and, when checked, the analytics event.
        attachSwitch.setOnCheckedChangeListener { _, isChecked ->
            lifecycleOwner.onAttachToggled(isChecked)
            if (isChecked)
                analytics.event("cv_upload_attach")
        }
        cvNameTextView.setOnClickListener {
            lifecycleOwner.onAttachRequested()
        }
        attachCvTextView.setOnClickListener {
            lifecycleOwner.onAttachRequested()
        }
    }

    private fun downloadCvInfo() {
        val dependencies = EntryPoints.get(context.applicationContext, CvInfoProvider::class.java)
        val dispatchers = dependencies.getDispatchers()
        val useCase = dependencies.getFetchCvInfoUseCase()

        lifecycleOwner.lifecycleScope.launch {
            // The use case runs on the IO dispatcher, and the result is handled back on
            // lifecycleScope's dispatcher.
            val result = withContext(dispatchers.io) { useCase() }
            // Any result other than Success, errors included, leaves hasCvInfo false.
            when (result) {
                is DataResult.Success -> {
                    hasCvInfo = true
                    // The saved CV is shown once the owner is started
                    lifecycleOwner.lifecycleScope.launchWhenStarted {
                        showCvData(result.data)
                    }
                }
                else -> {
                    hasCvInfo = false
                }
            }
        }
    }

    /**
     * Each read looks up the entry point again; nothing is cached.
     */
    private val analytics: Tracker
        get() = EntryPoints.get(context.applicationContext, CvInfoProvider::class.java).getEventTracker()

    fun showAttachForm() {
        hideFrame()
        animateFrameIn()
        KeyboardHelper.show(noCvContainer)
        KeyboardHelper.hide(cvContainer)
        // Setting the flag stops showAttachFormIfNeeded from opening the form a second time.
        attachShown = true

        // The owner is notified only after the containers have been switched.
        lifecycleOwner.onCvStateChanged()
    }

    fun showAttachFormIfNeeded() {
        // Before the fetch finishes, hasCvInfo is still false, so an early call shows the form
        // even if a CV arrives later. A second call, or any call after a successful fetch, does
        // nothing.
        if (!hasCvInfo && !attachShown) {
            showAttachForm()
        }
    }

    fun showCvInfo(info: CvInfo?) {
        // For null, only the switch is unchecked and the containers stay as they are. For a CV,
        // checking the switch fires the change listener with true.
        if (info != null) {
            showCvData(info)
            attachSwitch.isChecked = true
            cvNameTextView.text = info.name
        } else {
            attachSwitch.isChecked = false
        }
    }

    fun showCvData(data: CvInfo) {
        hideFrame()
        KeyboardHelper.show(cvContainer)
        KeyboardHelper.hide(noCvContainer)
        cvNameTextView.text = data.name

        // The owner hears of the change after the CV container and name are in place.
        lifecycleOwner.onCvStateChanged()
    }

    /**
     * Implemented by the owner; it receives requests to attach, switch toggles and every container
     * switch.
     */
    interface AttachCvListener {
        fun onAttachRequested()
        fun onCvStateChanged()
        fun onAttachToggled(attached: Boolean)
    }

    /**
     * Supplies the fetch use case, tracker and dispatchers used by downloadCvInfo and analytics.
     */
    interface CvInfoProvider {
        fun getFetchCvInfoUseCase(): CvInfoUseCase2
        fun getEventTracker(): Tracker
        fun getDispatchers(): Dispatchers2
    }
}
