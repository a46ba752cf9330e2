/*
 * Robolectric shadow of Geocoder: it reports itself present, ignores its constructor arguments,
 * and answers every reverse lookup with one address (the static street, number 1, Madrid) or with
 * an empty list while street is null.
 */
package com.belbetec.belbetec.ui.modules.park;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's geocoder for the tests: every position is in the one street that a test names.
 */
@Implements(Geocoder.class)
public class StreetGeocoder {

  /**
   * Static, so a value set by one test holds until another test sets it.
   */
  static String street;

  @Implementation
  protected static boolean isPresent() {
    return true;
  }

  @Implementation
  protected void __constructor__(android.content.Context context, Locale locale) {
  }

  @Implementation
  protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
    List<Address> found = new ArrayList<>();
    if (street != null) {
      Address address = new Address(Locale.getDefault());
      address.setThoroughfare(street);
      address.setSubThoroughfare("1");
      address.setLocality("Madrid");
      found.add(address);
    }
    return found;
  }
}
