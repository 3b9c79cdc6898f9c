/*
 * Lets file inputs inside a WebView open the system document picker and sends the picked URIs back
 * to the page. At construction the client registers two launchers with the host activity or
 * fragment, one for a single pick and one for several, so it has to be built early in the host's
 * life. onShowFileChooser stores the page's callback, chooses a launcher from the chooser mode and
 * launches it with the MIME filter. The launcher's result then goes to the stored callback.
 */
package com.norravia.delivery.webview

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

class UploadWebClient(
    parent: ActivityOrFragment,
    private val mimeTypes: Array<String> = KYC_MIME_TYPES
) : WebChromeClient() {

    /**
     * Wraps whichever host was given. The activity wins when both are set, and an error is thrown
     * when neither is.
     */
    class ActivityOrFragment(val activity: ComponentActivity? = null, val fragment: Fragment? = null) {
        fun <I, O> registerForActivityResult(
            contract: ActivityResultContract<I, O>,
            callback: ActivityResultCallback<O>,
        ): ActivityResultLauncher<I> =
            activity?.registerForActivityResult(contract, callback) ?: fragment?.registerForActivityResult(contract, callback)
            ?: error("Either activity or fragment must be set")
    }

    /**
     * Holds the most recent page callback, and each new chooser request replaces it.
     */
    private var myFilePathCallback: ValueCallback<Array<Uri>>? = null

    private val getMultipleFiles = parent.registerForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        myFilePathCallback?.onReceiveValue(uris.toTypedArray())
    }

    private val getSingleFile = parent.registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        val results = if (uri != null) arrayOf(uri) else emptyArray()
        myFilePathCallback?.onReceiveValue(results)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        myFilePathCallback = filePathCallback

        if (fileChooserParams?.mode == FileChooserParams.MODE_OPEN_MULTIPLE) {
            getMultipleFiles.launch(mimeTypes)
        } else {
            getSingleFile.launch(mimeTypes)
        }

        // Returning true tells the WebView that the chooser is handled here, so the stored
        // callback must be called later.
        return true
    }

    companion object {
        val KYC_MIME_TYPES = arrayOf("image/*", "application/pdf")
    }
}
