// Stand-in for the Google Places SDK's TypeFilter (see api/Places.java).
package com.google.android.libraries.places.api.model;

public enum TypeFilter { ADDRESS, CITIES, ESTABLISHMENT, GEOCODE, REGIONS }
