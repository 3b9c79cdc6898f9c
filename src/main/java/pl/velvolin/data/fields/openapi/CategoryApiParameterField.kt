/*
 * A category parameter field that also carries its chain of parent categories. The chain is a list
 * of (id, name) pairs. Its last entry supplies parentCategoryId and parentCategoryName, and copyTo
 * and getCopy carry the chain along with the base field data.
 */
package pl.velvolin.data.fields.openapi

import com.norravia.common.parameter.ApiParameterField
import com.norravia.common.parameter.Option
import com.norravia.common.parameter.ParameterModel

class CategoryApiParameterField : ApiParameterField {

    /**
     * Starts empty, so both parent getters return null until setParentsList gives a non-empty
     * list.
     */
    private var parentsList: List<Pair<String, String>> = emptyList()
    val parentCategoryId: String?
        get() = parentsList.lastOrNull()?.first
    val parentCategoryName: String?
        get() = parentsList.lastOrNull()?.second


    fun getParentsList(): List<Pair<String, String>> {
        return parentsList
    }

    /**
     * A null value and the value "0" both count as no category chosen.
     */
    fun isCategorySet(): Boolean =  value != null && value.equals("0").not()



    fun clearParentCategories() {
        parentsList = emptyList()
    }

    /**
     * A target of any other type is left unchanged, base fields included. A matching target gets
     * this same list object, not a new list.
     */
    override fun copyTo(parameterField: ApiParameterField) {
        if (parameterField is CategoryApiParameterField) {
            super.copyTo(parameterField)
            parameterField.parentsList=parentsList
        }
    }

    /**
     * Builds a new instance from key, label, icon and visibility, then copyAllFieldTo fills in the
     * rest of the state.
     */
    override fun getCopy(): ApiParameterField {
        val firstOptionOition = CategoryApiParameterField(key, label, icon, visible)
        copyAllFieldTo(firstOptionOition)
        return firstOptionOition
    }

    constructor(key: String, parameterModel: ParameterModel, option: Option) : super(key, parameterModel, option)
    constructor(key: String, label: String) : super(key, label)
    constructor(key: String, label: String, icon: String?, isVisible: Boolean) : super(key, label, icon, isVisible)
    constructor(key: String, label: String, icon: String?) : super(key, label, icon)

    fun setParentsList(parentsList: List<Pair<String, String>>) {
        this.parentsList = parentsList
    }

    companion object {
        private const val serialVersionUID: Long = -83L
    }
}
