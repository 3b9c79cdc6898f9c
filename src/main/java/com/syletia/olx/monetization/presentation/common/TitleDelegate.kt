/*
 * Property delegate that lets a fragment read and write its host activity's toolbarTitle when that
 * activity implements HasTitle; otherwise reads give "" and writes are dropped.
 */
package com.syletia.olx.monetization.presentation.common

import androidx.fragment.app.Fragment
import com.syletia.olx.monetization.presentation.categories.HasTitle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TitleDelegate : ReadWriteProperty<Fragment, String> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): String =
        (thisRef.activity as? HasTitle)?.toolbarTitle ?: ""

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String) {
        (thisRef.activity as? HasTitle)?.toolbarTitle = value
    }
}
