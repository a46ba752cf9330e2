/*
 * Picks the country codes that place searches are limited to, from the logged user's country.
 * Spain and Andorra count as one region: a user in either gets both codes, Spain first. Any other
 * country gives just its own code, and no user or no country gives an empty list.
 */
package com.belbetec.belbetec.domain.model;

import com.belbetec.belbetec.domain.entities.Country;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GooglePlacesCountriesModel {

   private Identity identity;

   @Inject public GooglePlacesCountriesModel(Identity identity) {
      this.identity = identity;
   }

   public List<String> getGooglePlacesContries() {
      List<String> result = new ArrayList<>();
      // hasIdentity runs first and short-circuits, so with no user the country getters are never
      // reached.
      if (identity.hasIdentity() && identity.getIdentity().getCountry() != null) {
         if (identity.getIdentity().getCountry().isCountry(Country.Countries.SPAIN) ||
             identity.getIdentity().getCountry().isCountry(Country.Countries.ANDORRA)) {
            result.add(Country.Countries.SPAIN.getCode());
            result.add(Country.Countries.ANDORRA.getCode());
         } else {
            result.add(identity.getIdentity().getCountry().getCode());
         }
      }
      return result;
   }
}
