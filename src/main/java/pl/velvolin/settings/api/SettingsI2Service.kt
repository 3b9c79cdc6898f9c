/*
 * Declares Retrofit endpoints for account settings: changing the phone number, deleting the
 * account, and reading and saving the personal profile. Every URL carries the json=1 query flag.
 * Each method is a plain blocking function that returns the parsed response type directly, so
 * callers must run it off the main thread.
 */
package pl.velvolin.settings.api

import pl.velvolin.settings.responses.DeleteUserCredentialsResponse
import pl.velvolin.settings.responses.I2SettingsStatusResponse
import pl.velvolin.settings.responses.PersonalProfileDefinitionResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface SettingsI2Service {
    @FormUrlEncoded
    @POST("myaccount/settings_changephone/?json=1")
    fun changePhone(@Field("changephone[phone]") phone: String): I2SettingsStatusResponse

    /**
     * This overload and the one below share a path and a name, and Kotlin picks between them by
     * argument count: one field here, two below.
     */
    @FormUrlEncoded
    @POST("myaccount/settings_delete/?json=1")
    fun deleteUser(@Field("test") test: String): I2SettingsStatusResponse

    @GET("myaccount/settings_delete/?json=1")
    fun getDeleteUserCredentials(): DeleteUserCredentialsResponse

    @FormUrlEncoded
    @POST("myaccount/settings_delete/?json=1")
    fun deleteUser(@Field("password") password: String, @Field("removehash") removehash: String): I2SettingsStatusResponse

    /**
     * Every value, including the two flag fields, is sent as a form string. The path has an ajax
     * prefix, unlike the GET below.
     */
    @FormUrlEncoded
    @POST("ajax/myaccount/settings_personal/?json=1")
    fun savePersonalProfile(@Field("default[city_id]") cityId : String,
                            @Field("default[district_id]") districtId: String,
                            @Field("default[person]") personName: String,
                            @Field("default[phone]") phone: String,
                            @Field("default[autocomplete_disabled]") autoCompleteDisabled: String,
                            @Field("default[hide_user_ads]") hideUserAds: String) : I2SettingsStatusResponse

    @GET("myaccount/settings_personal/?json=1")
    fun getPersonalProfile() : PersonalProfileDefinitionResponse
}
