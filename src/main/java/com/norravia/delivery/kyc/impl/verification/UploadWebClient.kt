/*
 * Connects a WebView page's file inputs to the system document picker. The constructor registers
 * two launchers through ParentActivity, one for a single document and one for multiple documents,
 * so it has to be created while the activity can still register them. onShowFileChooser keeps the
 * WebView's callback and launches the picker for the requested mode, filtered by mimeTypes. The
 * picker's result is then passed back to that stored callback.
 */
package com.norravia.delivery.kyc.impl.verification

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

class UploadWebClient(
    parent: ParentActivity,
    private val mimeTypes: Array<String> = KYC_MIME_TYPES
) : WebChromeClient() {
    companion object {
        val KYC_MIME_TYPES = arrayOf("image/*", "application/pdf")
    }

    private var myFilePathCallback: ValueCallback<Array<Uri>>? = null

    class ParentActivity(val activity: ComponentActivity? = null) {
        fun <I : Any, O> registerForActivityResult(
            contract: ActivityResultContract<I, O>,
            callback: ActivityResultCallback<O>
        ): ActivityResultLauncher<I> {
            // Fails with IllegalStateException when ParentActivity was built without an activity.
            return activity?.registerForActivityResult(contract, callback) ?: error("Activity is null")
        }
    }

    private val getMultipleFiles = parent.registerForActivityResult(
        ActivityResultContracts.OpenMultipleDocuments()
    ) { result ->
        myFilePathCallback?.onReceiveValue(result.toTypedArray())
    }

    private val getSingleFile = parent.registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { result ->
        myFilePathCallback?.onReceiveValue(result?.let { arrayOf(it) } ?: arrayOf())
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // Replaces any earlier callback, so only the latest chooser request receives picked files.
        myFilePathCallback = filePathCallback
        fileChooserParams?.let {
            when (it.mode) {
                FileChooserParams.MODE_OPEN_MULTIPLE -> getMultipleFiles.launch(mimeTypes)
                else -> getSingleFile.launch(mimeTypes)
            }
        }
        return true
    }
}
