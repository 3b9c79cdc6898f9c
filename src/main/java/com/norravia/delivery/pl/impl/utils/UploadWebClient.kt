/*
 * Serves a WebView's file-input requests with the system document picker. onShowFileChooser stores
 * the page's callback and launches either a single- or a multi-document picker, filtered by
 * mimeTypes. The picker result is then handed to that stored callback. Both pickers are registered
 * in the constructor through ActivityOrFragment, so, as AndroidX requires, the client must be
 * created before its host reaches STARTED.
 */
package com.norravia.delivery.pl.impl.utils

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

internal class UploadWebClient(
    parent: ActivityOrFragment,
    private val mimeTypes: Array<String> = KYC_MIME_TYPES,
) : WebChromeClient() {

    /**
     * Only the latest request's callback is kept, and a new chooser request replaces it.
     */
    private var myFilePathCallback: ValueCallback<Array<out Uri>>? = null
    private val getMultipleFiles =
        parent.registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) {
            myFilePathCallback?.onReceiveValue(it.toTypedArray<Uri>())
        }
    private val getSingleFile =
        parent.registerForActivityResult(ActivityResultContracts.OpenDocument()) {
            // A cancelled picker returns null, which becomes an empty array so the page still gets
            // an answer.
            val result: Array<Uri> = it
                ?.let { uri -> arrayOf(uri) }
                ?: arrayOf()
            myFilePathCallback?.onReceiveValue(result)
        }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<out Uri>>,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        myFilePathCallback = filePathCallback
        if (fileChooserParams?.mode == FileChooserParams.MODE_OPEN_MULTIPLE) {
            getMultipleFiles.launch(mimeTypes)
        } else {
            getSingleFile.launch(mimeTypes)
        }
        // Returning true tells the WebView the app handles the chooser and will invoke
        // filePathCallback.
        return true
    }

    class ActivityOrFragment(
        val activity: ComponentActivity? = null,
        val fragment: Fragment? = null,
    ) {

        fun <I, O> registerForActivityResult(
            contract: ActivityResultContract<I, O>,
            callback: ActivityResultCallback<O>,
        ): ActivityResultLauncher<I> {
            // The activity takes precedence when both hosts are set.
            activity?.registerForActivityResult(contract, callback)?.let {
                return it
            }

            return fragment?.registerForActivityResult(contract, callback)
                ?: throw IllegalStateException("Either activity or fragment must be set")
        }
    }

    companion object {
        /**
         * The default filter accepts any image and PDF documents.
         */
        val KYC_MIME_TYPES = arrayOf("image/*", "application/pdf")
    }
}
