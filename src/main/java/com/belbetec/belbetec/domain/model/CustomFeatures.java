/*
 * Declares the per-build set of feature switches and map settings that each implementation fixes.
 * The first seven flags return a boxed Boolean and the rest a primitive boolean. A caller that
 * unboxes one of the boxed flags throws NullPointerException if an implementation returns null.
 */
package com.belbetec.belbetec.domain.model;

public interface CustomFeatures {

    Boolean isScanTicketForRotationAvailable();

    Boolean isCitationsAvailable();

    Boolean isInvoiceAvailable();

    Boolean isInviteAvailable();

    Boolean isPlusDriverAvailable();

    Boolean isWorkshopsAvailable();

    Boolean isVehicleInspectionBookingAvailable();

    HomeMapConfig getHomeMapConfig();

    ParkingsMapConfig getParkingsMapConfig();

    boolean isAirportPlacesSearchAvailable();

    boolean isMutuaEstimateAvailable();

    boolean isParkimeterAvailable();

    boolean isParkingsAvailable();

    boolean isPetrolStationAvailable();

    boolean isSearchParkingFilterForMowizTruckAvailable();

    boolean isSpanishLoyaltyCardsAvailable();

    boolean isTrainPlacesSearchAvailable();

    boolean isViatAvailable();

    boolean isWhereIsMyCarAvailable();
}
