/*
 * Describes a parking as a data object: its identity and position, how its gates open, feature
 * flags, timetables, the per-minute rotation rate, entrances, images, and the lists of services
 * and vehicle types. Values come in through the constructor and are read back through getters.
 * There are no setters, so a changed parking means a new object. Two getters do more than return a
 * field: getTimeZone falls back to the device zone, and hasMultipleEntrances derives its answer
 * from the entrance list.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.List;
import java.util.TimeZone;

/**
 * A parking with its access method, timetables, entrances and images.
 */
public class Parking implements Serializable {

    /**
     * How the gates of the parking are opened.
     */
    public enum OpeningType {
        AUTOMATIC,
        CUSTOM,
        NO_GATE,
        GATE_NO_AUTOMATIC,
        CAMERA,
        CAMERA_BLUETOOTH,
        VIA_T_ENTRANCE_AND_EXIT,
        VIA_T_ONLY_EXIT
    }

    private Long idd;
    private String name;
    private String description;
    private String entranceAddress;
    private Location location;
    /**
     * May be null; read it through getTimeZone, which never returns null.
     */
    private TimeZone timeZone;
    private String contactPhone;
    private OpeningType openingType;
    /**
     * Free text beside openingType; nothing here ties it to CUSTOM, so it can be null for any
     * opening type.
     */
    private String customOpenTypeDescription;
    /**
     * These flags are primitives, so a value that was never given reads as false rather than null.
     */
    private boolean antipassbackActive;
    private boolean bluetoothAperture;
    private boolean goAndPark;
    private boolean goAndParkFast;
    private boolean airportParking;
    private boolean truckParking;
    private boolean sharedParking;
    /**
     * Textual hours; timeTableDetail is a separate TimeTable value, and nothing here derives one
     * from the other or keeps them in step.
     */
    private String timeTable;
    private TimeTable timeTableDetail;
    private TimeTable checkingTimetable;
    /**
     * A rate in the Money's minor units: amount 5 with two decimals is 0.05 per minute, so
     * multiplied out over 90 minutes it gives 450, that is 4.50.
     */
    private Money rotationRatePriceByMinute;
    private String tripBeginningText;
    private String tripEndingText;
    private List<ParkingEntrance> parkingEntrances;
    private List<Media> mediaList;
    /** Codes of the other services offered (COVERED, CHARGING_POINT, DISABLED_ACCESS, SECURITY, WASHING...). */
    private List<String> services;
    private List<Vehicle.BodyType> allowedVehicles;
    private String allowedVehiclesDimensions;
    private List<BookingService> bookingServiceList;

    /**
     * Lists are stored as passed in, not copied, so the getters hand out those same list objects.
     */
    public Parking(Long idd, String name, String description, String entranceAddress,
                   Location location, TimeZone timeZone, String contactPhone,
                   OpeningType openingType, String customOpenTypeDescription,
                   boolean antipassbackActive, boolean bluetoothAperture, boolean goAndPark,
                   boolean goAndParkFast, boolean airportParking, boolean truckParking,
                   boolean sharedParking, String timeTable, TimeTable timeTableDetail,
                   TimeTable checkingTimetable, Money rotationRatePriceByMinute,
                   String tripBeginningText, String tripEndingText,
                   List<ParkingEntrance> parkingEntrances, List<Media> mediaList) {
        this.idd = idd;
        this.name = name;
        this.description = description;
        this.entranceAddress = entranceAddress;
        this.location = location;
        this.timeZone = timeZone;
        this.contactPhone = contactPhone;
        this.openingType = openingType;
        this.customOpenTypeDescription = customOpenTypeDescription;
        this.antipassbackActive = antipassbackActive;
        this.bluetoothAperture = bluetoothAperture;
        this.goAndPark = goAndPark;
        this.goAndParkFast = goAndParkFast;
        this.airportParking = airportParking;
        this.truckParking = truckParking;
        this.sharedParking = sharedParking;
        this.timeTable = timeTable;
        this.timeTableDetail = timeTableDetail;
        this.checkingTimetable = checkingTimetable;
        this.rotationRatePriceByMinute = rotationRatePriceByMinute;
        this.tripBeginningText = tripBeginningText;
        this.tripEndingText = tripEndingText;
        this.parkingEntrances = parkingEntrances;
        this.mediaList = mediaList;
    }

    public Long getIdd() {
        return idd;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getEntranceAddress() {
        return entranceAddress;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * The zone the parking's dates are shown in; the device zone when unknown.
     */
    public TimeZone getTimeZone() {
        // The fallback is looked up on every call and never stored, so the field stays null, and a
        // later change of the default zone changes what this returns.
        return timeZone != null ? timeZone : TimeZone.getDefault();
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public OpeningType getOpeningType() {
        return openingType;
    }

    public String getCustomOpenTypeDescription() {
        return customOpenTypeDescription;
    }

    public boolean isAntipassbackActive() {
        return antipassbackActive;
    }

    public boolean hasBluetoothAperture() {
        return bluetoothAperture;
    }

    public boolean hasGoAndPark() {
        return goAndPark;
    }

    public boolean hasGoAndParkFast() {
        return goAndParkFast;
    }

    public boolean isAirportParking() {
        return airportParking;
    }

    public boolean isTruckParking() {
        return truckParking;
    }

    public boolean isSharedParking() {
        return sharedParking;
    }

    /**
     * Opening hours as text.
     */
    public String getTimeTable() {
        return timeTable;
    }

    public TimeTable getTimeTableDetail() {
        return timeTableDetail;
    }

    /**
     * Hours in which bookings can check in; null when check-in is always possible.
     */
    public TimeTable getCheckingTimetable() {
        return checkingTimetable;
    }

    public Money getRotationRatePriceByMinute() {
        return rotationRatePriceByMinute;
    }

    public String getTripBeginningText() {
        return tripBeginningText;
    }

    public String getTripEndingText() {
        return tripEndingText;
    }

    /**
     * May be null; hasMultipleEntrances is the null-safe way to ask whether there is more than one
     * entrance.
     */
    public List<ParkingEntrance> getParkingEntrances() {
        return parkingEntrances;
    }

    public boolean hasMultipleEntrances() {
        // A null list and a single entrance both give false; two or more give true, e.g. size 2
        // returns true and size 1 returns false.
        return parkingEntrances != null && parkingEntrances.size() > 1;
    }

    public List<Media> getMediaList() {
        return mediaList;
    }

    public List<String> getServices() {
        return services;
    }

    public List<Vehicle.BodyType> getAllowedVehicles() {
        return allowedVehicles;
    }

    /**
     * The largest vehicle let in, as text.
     */
    public String getAllowedVehiclesDimensions() {
        return allowedVehiclesDimensions;
    }

    /**
     * The services a booking of the parking may add.
     */
    public List<BookingService> getBookingServiceList() {
        return bookingServiceList;
    }
}
