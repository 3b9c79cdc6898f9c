/*
 * Lets the user pick several allowed values of a ValueApiParameterField passed in the intent, and
 * returns the updated field as the activity result. launch puts the field and the useAll flag into
 * the intent. onCreate builds the list, which can start with an "all" row, and seeds the adapter's
 * selection from saved state or from the field's current values. ValueAdapter keeps the selection
 * in a map keyed by value, and an empty map means "all". submitValue writes the keys and the
 * joined labels back into the field, then finishes.
 */
package pl.velvolin.filtering

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import c.z.d.i_2
import com.norravia.common.parameter.ValueApiParameterField
import com.norravia.common.parameter.ValueModel
import com.norravia.common.ui.CollapsingToolbarActivity
import com.norravia.ui.common.ResizeScrollingViewBehavior
import pl.tablica.R

class MultiParamChooserActivity : CollapsingToolbarActivity() {

    /**
     * This is null when the extra is missing or has another type, and onCreate reacts to that by
     * finishing.
     */
    private val field: ValueApiParameterField? by lazy {
        intent.getSerializableExtra("field") as? ValueApiParameterField
    }

    /**
     * Defaults to true when the extra is absent, so the "all" row is shown unless the caller turns
     * it off.
     */
    private val useAll: Boolean by lazy {
        intent.getBooleanExtra("useAll", true)
    }

    private var adapter: ValueAdapter? = null

    companion object {
        fun launch(fragment: Fragment, field: ValueApiParameterField, requestCode: Int, useAll: Boolean = true) {
            val intent = Intent(fragment.context, MultiParamChooserActivity::class.java)
                .putExtra("field", field).putExtra("useAll", useAll)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_multi_param_chooser)

        // finish() only schedules the close, and the rest of onCreate still runs, which is why
        // every later use of field goes through a safe call.
        if (field == null) {
            finish()
        }

        title = field?.getLabel()

        adapter = ValueAdapter().apply {
            val allowedValues = field?.getAllowedValues() ?: emptyList()
            // Saved state takes priority over the field's stored values, so choices made before a
            // configuration change survive it.
            val selected = savedInstanceState?.getStringArrayList("selected_values")
                ?: field?.getValues() ?: emptyList()
            val filteredItems = ArrayList(allowedValues)
            if (useAll) {
                // The entry with an empty value stands for "all"
                filteredItems.add(
                    0, ValueModel(getString(R.string.all), "")
                )
            }
            items = filteredItems

            // The map is built only from allowedValues, so selected values not in the allowed list
            // are dropped, and the "all" row is never a key. For example, allowed a, b, c with
            // selected [b, x] gives {b}.
            selectedItems = HashMap(allowedValues.filter { selected.contains(it.value) }.associateBy({ it.value ?: "" }) { it })
        }

        val rv: RecyclerView? = findViewById(R.id.recyclerView)
        rv?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.addItemDecoration(i_2(this, 1))
            it.adapter = adapter
        }

        val btnSubmit: Button = findViewById(R.id.btnSubmit)
        btnSubmit.setOnClickListener { submitValue() }

        val view = contentContainer
        val params = view.layoutParams as CoordinatorLayout.LayoutParams
        params.setBehavior(ResizeScrollingViewBehavior(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the keys are saved, because onCreate rebuilds the models by matching these keys
        // against the allowed values.
        outState.putStringArrayList("selected_values", ArrayList(adapter?.selectedItems?.keys ?: emptySet()))
    }

    private fun submitValue() {
        field?.apply {
            val selectedItems = adapter?.selectedItems ?: emptyMap()
            // An empty selection, which means "all", stores an empty list of values and an empty
            // display string.
            setValues(selectedItems.keys.toList())
            // Labels are joined in the map's iteration order. For a HashMap this need not follow
            // the list order, so Red and Blue may come out as "Blue, Red".
            setDisplayValue(selectedItems.values.joinToString(", ") { it.label })
        }

        val result = Intent().putExtra("field", field)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    class ValueAdapter : RecyclerView.Adapter<ValueAdapter.ItemViewHolder>() {

        var items: List<ValueModel> = ArrayList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var selectedItems: MutableMap<String, ValueModel> = HashMap()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        private fun onItemClick(viewHolder: ItemViewHolder, adapter: ValueAdapter, view: View) {
            val position = viewHolder.adapterPosition
            val valueModel = adapter.items[position]

            val allItemsSelected = valueModel.value.isNullOrEmpty()
            // Clicking "all" clears the selection, and the range redraw unchecks every value row
            // and checks "all".
            if (allItemsSelected) {
                adapter.selectedItems.clear()
                adapter.notifyItemRangeChanged(0, adapter.items.size)
            } else {
                val selectionAdded = adapter.toggleSelection(valueModel)
                adapter.notifyItemChanged(position)

                // When the first value is added, the "all" row, checked while the selection was
                // empty, must be redrawn to uncheck. Removing the last value redraws "all" so it
                // shows checked again.
                if ((selectionAdded && adapter.selectedItems.size == 1) || adapter.selectedItems.isEmpty()) {
                    // The position of the "all" row is not stored, so the whole list is scanned
                    // for rows with an empty value. When useAll is false, nothing matches and
                    // nothing extra is redrawn.
                    for (i in 0 until adapter.items.size) {
                        val item = adapter.items[i]
                        if (item.value.isNullOrEmpty()) {
                            adapter.notifyItemChanged(i)
                        }
                    }
                }
            }
        }

        /**
         * Returns true when the model was added, and false when it was removed or when its value
         * is null, since a null value can never be toggled.
         */
        private fun toggleSelection(model: ValueModel): Boolean {
            val key = model.value
            if (key == null) return false

            return if (!selectedItems.containsKey(key)) {
                selectedItems[key] = model
                true
            } else {
                selectedItems.remove(key)
                false
            }
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val valueModel = items[position]

            // The "all" row shows as checked only while no other value is selected.
            val allSelectedChecked =
                selectedItems.isEmpty() && (valueModel.value.isNullOrEmpty())

            (holder.itemView as? CheckedTextView)?.apply {
                text = valueModel.label
                isChecked = allSelectedChecked || selectedItems.containsKey(valueModel.value)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            // Rows are plain checked text views created in code, so no layout is inflated.
            val checkedTextView: CheckedTextView = AppCompatCheckedTextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }

            val viewHolder = ItemViewHolder(checkedTextView)
            // The listener is set once per holder and reads adapterPosition when the click
            // happens, so it stays correct after the holder is recycled.
            checkedTextView.setOnClickListener { onItemClick(viewHolder, this, it) }
            return viewHolder
        }

        class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    }

}
