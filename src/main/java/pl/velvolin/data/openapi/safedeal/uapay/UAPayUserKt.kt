/*
 * Converts UAPayUserResponse and its nested card, city and post office types into the model
 * classes. Missing numbers and flags default to 0 and false, missing ids and labels default to
 * empty strings, and nested lists are mapped element by element.
 */
@file:JvmName("UAPayUserKt")

package pl.velvolin.data.openapi.safedeal.uapay

import pl.velvolin.data.openapi.safedeal.City
import pl.velvolin.data.openapi.safedeal.PostOffice
import pl.velvolin.features.safedeal.data.api.Card

/**
 * User strings pass through unchanged, null included. A null card list stays null rather than
 * becoming empty.
 */
fun UAPayUserResponse.mapToModel(): UAPayUser {
    return UAPayUser(
        weight = weight ?: 0,
        phone = phone,
        email = email,
        firstName = firstName,
        lastName = lastName,
        patronymic = patronymic,
        cardIdentity = cardIdentity,
        userId = userId,
        cards = cards?.map { it.mapToModel() },
        isFixedContact = fixedContact ?: false,
        isSafedealBlocked = isSafedealBlocked ?: false,
        city = city?.mapToModel(),
        postOffice = postOffice?.mapToModel()
    )
}

/**
 * id is passed through as-is, while a null panMasked becomes an empty string.
 */
fun UAPayUserResponse.Card.mapToModel(): Card {
    return Card(
        id = id,
        panMasked = panMasked ?: ""
    )
}

/**
 * postOfficesList keeps null as null. Otherwise each entry is mapped with the PostOffice converter
 * below.
 */
fun UAPayUserResponse.City.mapToModel(): City {
    return City(
        id = id ?: "",
        label = label ?: "",
        postOfficesList = postOfficesList?.map { it.mapToModel() }
    )
}

fun UAPayUserResponse.PostOffice.mapToModel(): PostOffice {
    return PostOffice(
        id = id ?: "",
        label = label ?: ""
    )
}
