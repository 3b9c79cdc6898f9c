/*
 * Image load listener that hides the progress indicator and shows the photo view once loading
 * ends. On error the photo view is still shown, so the request's error image becomes visible. Each
 * outcome updates the binding it was given for that case.
 */
package com.syletia.chat.impl.attachments.gallery

import android.view.View
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.syletia.chat.impl.databinding.FragmentFullscreenPhotoPageBinding

class FullscreenPhotoImageListener(
    private val errorBinding: FragmentFullscreenPhotoPageBinding,
    private val successBinding: FragmentFullscreenPhotoPageBinding
) : ImageRequest.Listener {

    override fun onError(request: ImageRequest, result: ErrorResult) {
        errorBinding.apply {
            progress.visibility = View.GONE
            photo.visibility = View.VISIBLE
        }
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        successBinding.apply {
            progress.visibility = View.GONE
            photo.visibility = View.VISIBLE
        }
    }
}
