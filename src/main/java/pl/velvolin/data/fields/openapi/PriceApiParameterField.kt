/*
 * A marker interface with no members that tags price parameter fields.
 */
package pl.velvolin.data.fields.openapi

interface PriceApiParameterField
