/*
 * Function object that inflates the fullscreen document page binding, so callers can pass the
 * layout's inflate step around as a plain function taking an inflater, an optional parent and an
 * attach-to-parent flag.
 */
package com.syletia.chat.impl.attachments.gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syletia.chat.impl.databinding.FragmentFullscreenDocumentPageBinding

internal object FullscreenDocumentPageInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentFullscreenDocumentPageBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ): FragmentFullscreenDocumentPageBinding {
        return FragmentFullscreenDocumentPageBinding.inflate(
            layoutInflater,
            viewGroup,
            attachToParent
        )
    }
}
