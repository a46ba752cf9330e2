/*
 * Fixes the feature set for one build variant: invoices, parkings and the truck parking search
 * filter are on, and every other flag is off. Map settings are built anew on each call. Their
 * equals compare values, so repeated results are equal.
 */
package com.belbetec.belbetec.domain.model;

import com.belbetec.belbetec.domain.entities.Location;

import javax.inject.Inject;

public class MowizTruckCustomFeaturesImp implements CustomFeatures {

  @Inject
  public MowizTruckCustomFeaturesImp() {
  }

  @Override
  public Boolean isScanTicketForRotationAvailable() {
    return false;
  }

  @Override
  public Boolean isCitationsAvailable() {
    return false;
  }

  @Override
  public Boolean isInvoiceAvailable() {
    return true;
  }

  @Override
  public Boolean isInviteAvailable() {
    return false;
  }

  @Override
  public Boolean isPlusDriverAvailable() {
    return false;
  }

  @Override
  public Boolean isWorkshopsAvailable() {
    return false;
  }

  @Override
  public Boolean isVehicleInspectionBookingAvailable() {
    return false;
  }

  @Override
  public HomeMapConfig getHomeMapConfig() {
    // Initial and minimum zoom are both 5.5, and a starting location is always supplied, so
    // hasInitialLocation returns true.
    return new HomeMapConfig(5.5F, 5.5F, new Location(40.41988055d, -3.69944266d));
  }

  @Override
  public ParkingsMapConfig getParkingsMapConfig() {
    // Uses the three-argument constructor, so the aero-parking zoom is also 10.5 and the
    // aero-parking radius is 25000.0f.
    return new ParkingsMapConfig(10.5f, 9, 25000);
  }

  @Override
    public boolean isAirportPlacesSearchAvailable() {
        return false;
    }

    @Override
    public boolean isMutuaEstimateAvailable() {
        return false;
    }

    @Override
  public boolean isParkimeterAvailable() {
    return false;
  }

  @Override
  public boolean isParkingsAvailable() {
    return true;
  }

  @Override
  public boolean isPetrolStationAvailable() {
    return false;
  }

  @Override
  public boolean isSearchParkingFilterForMowizTruckAvailable() {
    return true;
  }

  @Override
  public boolean isSpanishLoyaltyCardsAvailable() {
    return false;
  }

  @Override
  public boolean isTrainPlacesSearchAvailable() {
    return false;
  }

  @Override
  public boolean isViatAvailable() {
    return false;
  }

  @Override
  public boolean isWhereIsMyCarAvailable() {
    return false;
  }

}
