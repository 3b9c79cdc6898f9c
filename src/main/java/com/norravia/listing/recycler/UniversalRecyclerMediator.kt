/*
 * Assigns each registered item class a sequential integer view type in registration order. It
 * keeps both directions of the mapping, so getItemType turns an item's runtime class into an index
 * and getViewHolder turns that index back into the class's factory. populateViewHolder looks the
 * factory up by class directly. Lookups use the exact runtime class, so subclasses of a registered
 * type are not matched.
 */
package com.norravia.listing.recycler

import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup

abstract class UniversalRecyclerMediator<T : Parcelable> : RecyclerViewMediator<T, BaseRecyclerViewHolder> {

	private val factoriesIndexed = HashMap<Class<*>, Int>()
	private val factoriesIndexedReversed = SparseArray<Class<*>>()

	var factories: HashMap<Class<*>, ViewHolderFactory<*, *>> = HashMap()
	private var currentIndex = 0

	fun <T, U : BaseRecyclerViewHolder> addHandledRowType(
		type: Class<T>, factory: ViewHolderFactory<U, in T>
	) {
		// Registering a class again replaces its factory and gives it a new index, while the old
		// index still resolves to the same class.
		factories[type] = factory
		factoriesIndexed[type] = currentIndex
		factoriesIndexedReversed.put(currentIndex, type)
		currentIndex++
	}

	override fun getItemType(item: T?, position: Int): Int {
		// Null items cannot be typed and fail here.
		check(item != null) { "Used unindexed type of data " }
		val type: Class<*> = item.javaClass

		return factoriesIndexed[type] ?: throw IllegalStateException("Used unindexed type of data $type")
	}

	override fun getViewHolder(viewGroup: ViewGroup, type: Int): BaseRecyclerViewHolder {
		val clazz = factoriesIndexedReversed[type]

		return factories[clazz]?.getViewHolder(viewGroup) ?: throw IllegalStateException("Binding to not registered type of data")
	}

	override fun populateViewHolder(viewHolder: BaseRecyclerViewHolder, item: T?, position: Int) {
		// Null items are skipped and the holder is left unbound.
		if (item != null) {
			val binder = factories[item.javaClass] ?: throw IllegalStateException("Binding to not registered type of data")

			// Factories are stored with wildcard types, so the call needs this cast.
			@Suppress("UNCHECKED_CAST")
			(binder as ViewHolderFactory<BaseRecyclerViewHolder, Any>).populateViewHolder(viewHolder, position, item)
		}
	}
}
