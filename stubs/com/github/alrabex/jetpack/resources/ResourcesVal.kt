// Stand-in for the "jetpack resources" library's ResourcesVal (com.github.alrabex, not served by the registry):
// a read-only property delegate that reads a resource of the given type from the view's resources, once.
package com.github.alrabex.jetpack.resources

import android.view.View
import androidx.annotation.AnyRes
import androidx.core.content.ContextCompat
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ResourcesVal<T : Any>(
    private val type: Class<T>,
    private val view: View,
    @AnyRes private val resId: Int,
) : ReadOnlyProperty<Any?, T> {

    private val value: T by lazy { read() }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    /** A color reads as its ARGB value, a dimension as whole pixels, a string as its text. */
    @Suppress("UNCHECKED_CAST")
    private fun read(): T {
        val resources = view.resources
        val result: Any = when (resources.getResourceTypeName(resId)) {
            "color" -> ContextCompat.getColor(view.context, resId)
            "dimen" -> if (type == java.lang.Float::class.java) resources.getDimension(resId) else resources.getDimensionPixelSize(resId)
            "integer" -> resources.getInteger(resId)
            "bool" -> resources.getBoolean(resId)
            "string" -> resources.getString(resId)
            else -> throw IllegalArgumentException("Unsupported resource type: " + resources.getResourceTypeName(resId))
        }
        return type.cast(result) as T
    }
}
