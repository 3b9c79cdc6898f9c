/*
 * Decodes fixed JSON literals into the fulfillment response models through the shared
 * sectionFlowJson configuration, one public function per response. Each function decodes its
 * string again on every call, so callers get a fresh object graph each time. A string that no
 * longer fits ServerResponse or its type argument throws a kotlinx.serialization exception at that
 * call, not when the file loads. The literals therefore have to be kept in step with the model
 * classes whenever those change.
 */
package com.norravia.delivery.sectionflow.api

import com.norravia.delivery.sectionflow.ServerResponse
import com.norravia.delivery.sectionflow.api.models.response.FulfillmentDataItem
import com.norravia.delivery.sectionflow.api.models.response.prefill.DeliveryData
import com.norravia.delivery.sectionflow.api.models.response.prefill.InputFieldsData
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Routes all three decodes through the one sectionFlowJson instance, so any decoding option set
 * there applies to every string in this file alike.
 */
private fun getJson(): Json {
    return sectionFlowJson
}

/**
 * Body for the delivery-product-selection section: under the "data" key sit a product id and
 * metadata holding a pickup window split into value and unit (48 with HOURS), a delivery method
 * and a package-content-check flag.
 */
private val deliveryProductSelectionString = """{
  "data": {
    "deliveryProductId": "RUCH",
    "metadata": {
      "pickupWindow": {
        "value": 48,
        "unit": "HOURS"
      },
      "deliveryMethod": "POINT_TO_POINT",
      "allowPackageContentCheck": false
    }
  }
}"""

/**
 * Typed as ServerResponse<DeliveryData>, the same return type FulfillmentApi.getDeliveryData
 * declares.
 */
fun deliveryProductSelection() =
    getJson().decodeFromString<ServerResponse<DeliveryData>>(deliveryProductSelectionString)


/**
 * The "data" array holds six section objects, each with a "state" and a "type" string. The first
 * carries the selectable product options with cost details and parcel dimensions and weight. The
 * personal-details entry marks every contact and address field as required.
 */
private val nextString = """{
  "data": [
    {
      "state": "required",
      "options": [
        {
          "deliveryProductId": "RUCH",
          "deliveryProductOverview": {
            "title": "Ruch",
            "logos": {
              "mainSvg": "https://static.cdn.example/static/delivery-provider/logos/ruch/RUCH_P2P_main.svg",
              "mainPdf": "https://static.cdn.example/static/delivery-provider/logos/ruch/RUCH_P2P_main.pdf"
            },
            "pins": {
              "mainSvg": "https://static.cdn.example/static/delivery-provider/pins/ruch/RUCH_P2P_main.svg",
              "mainPng": "https://static.cdn.example/static/delivery-provider/pins/ruch/RUCH_P2P_main.png",
              "mainPdf": "https://static.cdn.example/static/delivery-provider/pins/ruch/RUCH_P2P_main.pdf"
            },
            "externalApps": {
              "android": "https://google.store/magic_d2d",
              "ios": "https://apple.store/magic_d2d"
            }
          },
          "cost": {
            "type": "FROM",
            "price": {
              "amount": 799,
              "currency": "PLN"
            },
            "originalPrice": {
              "amount": 1099,
              "currency": "PLN"
            },
            "disclaimer": {
              "type": "CAMPAIGN",
              "url": "http://some-site.domain/campaign"
            },
            "note": {
              "type": "OMNIBUS",
              "period": {
                "value": 30,
                "unit": "DAYS"
              },
              "price": {
                "amount": 599,
                "currency": "PLN"
              }
            }
          }
        }
      ],
      "fulfillmentParty": "SENDER",
      "parcel": {
        "dimensions": {
          "x": 100,
          "y": 200,
          "z": 300
        },
        "weight": 4000
      },
      "type": "delivery-product-selection"
    },
    {
      "state": "required",
      "centerOn": {
        "latitude": 52,
        "longitude": 21
      },
      "parcel": {
        "label": "S",
        "maxValue": "8 x 30 x 60 cm"
      },
      "countryCode": "PL",
      "mode": "GEOLOCATION",
      "type": "drop-off-point"
    },
    {
      "state": "required",
      "centerOn": {
        "latitude": 52,
        "longitude": 21
      },
      "countryCode": "PL",
      "mode": "GEOLOCATION",
      "type": "pick-up-point"
    },
    {
      "state": "required",
      "firstName": "required",
      "lastName": "required",
      "companyName": "required",
      "email": "required",
      "phoneNumber": "required",
      "address": {
        "apartmentNumber": "required",
        "streetNumber": "required",
        "streetName": "required",
        "cityName": "required",
        "countyName": "required",
        "postalCode": "required",
        "addressLine": "required"
      },
      "cityPicker": false,
      "dialingCode": "+48",
      "userTradingType": "business",
      "type": "personal-details"
    },
    {
      "state": "required",
      "supportedMethods": [
        "SHIPPING_LABEL",
        "EXTERNAL_APP"
      ],
      "type": "posting-method"
    },
    {
      "state": "required",
      "type": "posting-window"
    }
  ]
}"""

/**
 * Decodes the array in the order written, so the resulting list starts with
 * delivery-product-selection and ends with posting-window; the type argument matches
 * FulfillmentApi.getFulfillmentNext.
 */
fun next() =
    getJson().decodeFromString<ServerResponse<List<FulfillmentDataItem>>>(nextString)


/**
 * Filled-in contact details under "data". Its keys cover every field the personal-details entry in
 * nextString marks as required except companyName, which has no value here.
 */
private val personalDetailsString = """{
  "data": {
    "firstName": "Alex",
    "lastName": "Sample",
    "phoneNumber": "+48500100200",
    "email": "alex@sample.example",
    "address": {
      "cityName": "Poznań",
      "postalCode": "60-600",
      "streetName": "Półwiejska",
      "streetNumber": "1234",
      "apartmentNumber": "6/IXb",
      "countyName": "Bucharest",
      "addressLine": "25 Lipscani Street"
    }
  }
}"""

/**
 * Typed as ServerResponse<InputFieldsData>, the return type of
 * FulfillmentApi.getPersonalDetailsData.
 */
fun personalDetails() =
    getJson().decodeFromString<ServerResponse<InputFieldsData>>(personalDetailsString)
