/*
 * Shows a non-cancellable progress dialog while an uploaded advert photo is removed from the
 * server, then reports the outcome to a listener. The photo arrives as a parcelable argument set
 * by newInstance. onCreate reads it, builds a removal request and starts the removal at once,
 * independent of the dialog being shown. A coroutine runs the call on the IO dispatcher, dismisses
 * the dialog, and passes the photo's local path to the listener's success or error method.
 */
package pl.velvolin.fragments.postad.dialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.common.legacy.fragments.FragmentListenerHelper
import com.syletia.olx.posting.PostingDataProvider
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.norravia.cee.R
import pl.velvolin.data.NewAdvertPhoto
import pl.velvolin.data.net.requests.RemoveUploadedPhotoRequest

@StabilityInferred(parameters = 0)
class DeletePhotoDialogFragmentStyled : DialogFragment() {
    
    companion object {
        /**
         * Bundle key that newInstance writes the photo under and onCreate reads it back from.
         */
        private const val PHOTO_KEY = "photo_key"

        fun newInstance(photo: NewAdvertPhoto): DeletePhotoDialogFragmentStyled {
            return DeletePhotoDialogFragmentStyled().apply {
                arguments = bundleOf(PHOTO_KEY to photo)
            }
        }
    }

    /**
     * Assigned in onCreate from the arguments; without arguments it stays uninitialised and
     * building the request throws.
     */
    private lateinit var photo: NewAdvertPhoto

    /**
     * Block 'back' button
     */
    private val backButtonBlockKeyListener =
        DialogInterface.OnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }

    /**
     * Lazy because requireContext only succeeds once the fragment is attached.
     */
    private val entryPoint: DeletePhotoDialogFragmentStyledEntryPoint by lazy {
        EntryPoints.get(
            requireContext().applicationContext,
            DeletePhotoDialogFragmentStyledEntryPoint::class.java
        )
    }

    internal val postingDataProvider: PostingDataProvider by lazy { entryPoint.getPostingDataProvider() }
    private val dispatchers: AppCoroutineDispatchers by lazy { entryPoint.getAppCoroutineDispatchers() }

    /**
     * Resolved again on every access, so after recreation it reaches the current host; when it is
     * null the outcome is dropped through the safe calls.
     */
    private val photoDialogListener get() =
        FragmentListenerHelper.getListener(this, PhotoDialogFragmentListener::class.java)

    interface PhotoDialogFragmentListener {
        fun onPhotoDeletedSuccessfully(photoPath: String)
        fun onPhotoDeletingError(photoPath: String)
    }

    private fun passFailToActivity() {
        photoDialogListener?.onPhotoDeletingError(photo.localPath)
    }

    private fun passSuccessToActivity() {
        photoDialogListener?.onPhotoDeletedSuccessfully(photo.localPath)
    }

    private fun removePhotoAsync(removeRequest: RemoveUploadedPhotoRequest) {
        lifecycleScope.launch {
            val response = withContext(dispatchers.io) {
                // runCatching turns a thrown exception into a failed Result, so network errors
                // reach the failure branch instead of escaping the coroutine.
                runCatching { postingDataProvider.removeImage(
                    removeRequest.slot,
                    removeRequest.riakKey,
                    removeRequest.adId,
                    removeRequest.apolloId,
                ) }
            }

            // Dismissed before the listener is told, whatever the outcome; allowing state loss
            // avoids an exception if state was saved while the request ran.
            dismissAllowingStateLoss()
            when {
                response.isSuccess -> {
                    val res = response.getOrNull()
                    // A call that returns normally still counts as an error when the result is
                    // null or not marked succeeded.
                    if (res != null && res.isSucceeded) {
                        passSuccessToActivity()
                    } else {
                        passFailToActivity()
                    }
                }

                response.isFailure -> {
                    passFailToActivity()
                }
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate is not called again for a retained fragment after a configuration change, so
        // the removal is started only once.
        retainInstance = true

        arguments?.let {
            photo = requireNotNull(it.getParcelable<NewAdvertPhoto>(PHOTO_KEY))
        }

        // Argument order matches slot, riakKey, adId, apolloId as read in removePhotoAsync.
        val removeDto = RemoveUploadedPhotoRequest(
            photo.serverSlot.toString(), photo.riakId, photo.adId, photo.apolloId,
        )
        removePhotoAsync(removeDto)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogView: View = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null)

        val alertDialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()

        val message = dialogView.findViewById<TextView>(R.id.message)
        message.setText(R.string.photo_removing_photo)

        alertDialog.setTitle("")
        // Together with the key listener, the dialog can only be closed by the code's own dismiss
        // call.
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setOnKeyListener(backButtonBlockKeyListener)
        return alertDialog
    }

    override fun onDestroyView() {
        if (retainInstance) {
            // For a retained dialog, clearing the dismiss message keeps the dialog's dismiss
            // callback from firing when the view is torn down.
            dialog?.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    /**
     * Lets this fragment, which is not injected itself, fetch singleton-scoped dependencies from
     * Hilt.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DeletePhotoDialogFragmentStyledEntryPoint {
        fun getPostingDataProvider(): PostingDataProvider
        fun getAppCoroutineDispatchers(): AppCoroutineDispatchers
    }
}
