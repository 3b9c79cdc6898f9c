/*
 * Replaces a fragment's arguments with a fresh Bundle filled by the lambda, returning that
 * fragment for chaining.
 */
@file:JvmName("ServicePointDetailDialogKt")

package com.norravia.delivery.pointpicker.ui.detail

import android.os.Bundle
import androidx.fragment.app.Fragment

fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T {
    return this.apply {
        arguments = Bundle().apply(argsBuilder)
    }
}
