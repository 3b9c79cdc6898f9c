/*
 * Maps each parameter kind to one of three view types; SELECT, CHECKBOX and CHECKBOXES share the
 * value view, while INPUT and SALARY share the range view.
 */
package pl.velvolin.data.openapi.parameters.enums

enum class ParameterType(val viewType: ParameterTypeViewType) {
    PRICE(ParameterTypeViewType.VIEW_TYPE_PRICE),
    SELECT(ParameterTypeViewType.VIEW_TYPE_VALUE),
    INPUT(ParameterTypeViewType.VIEW_TYPE_RANGE),
    CHECKBOX(ParameterTypeViewType.VIEW_TYPE_VALUE),
    CHECKBOXES(ParameterTypeViewType.VIEW_TYPE_VALUE),
    SALARY(ParameterTypeViewType.VIEW_TYPE_RANGE);

    enum class ParameterTypeViewType {
        VIEW_TYPE_RANGE, VIEW_TYPE_VALUE, VIEW_TYPE_PRICE
    }
}
