/*
 * Kinds of buyer name, contact and address field that a FieldInfo can hold.
 */
package com.norravia.delivery.pl.impl.ui.buyerinformationwidget

enum class FieldType {
    NAME,
    FIRST_NAME,
    LAST_NAME,
    EMAIL,
    PHONE_NUMBER,
    STREET,
    HOUSE_NUMBER,
    APARTMENT_NUMBER,
    POSTAL_CODE,
    CITY
}
