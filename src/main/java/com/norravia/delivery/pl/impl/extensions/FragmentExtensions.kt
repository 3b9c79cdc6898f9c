/*
 * Helpers to attach an arguments Bundle to a fragment and read a value back from it by key.
 */
package com.norravia.delivery.pl.impl.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment

internal inline fun <reified T> Fragment.getExtra(extra: String): T {
    return arguments?.get(extra) as T
}

internal fun <T: Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T {
    this.arguments = Bundle().apply(argsBuilder)
    return this
}
