/*
 * Describes one vehicle of the user with its plate, brand, model and alias, its classification
 * through four nested enums, and a flag for plate-reading gates; every value is set once in the
 * constructor and only read afterwards.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A vehicle of the user.
 */
public class Vehicle implements Serializable {

    /**
     * UNKNOWN is a constant of its own in UseType, BodyType and FuelType, separate from a null
     * field; the constructor accepts either.
     */
    public enum UseType {
        UNKNOWN,
        USE_TYPE_PRIVATE,
        USE_TYPE_RENTING
    }

    public enum BodyType {
        UNKNOWN,
        BODY_TYPE_CAR,
        BODY_TYPE_MOTORBIKE,
        BODY_TYPE_VAN,
        BODY_TYPE_TRUCK
    }

    public enum FuelType {
        UNKNOWN,
        FUEL_TYPE_GASOLINE,
        FUEL_TYPE_DIESEL,
        FUEL_TYPE_HYBRID,
        FUEL_TYPE_ELECTRIC,
        FUEL_TYPE_GAS
    }

    /**
     * Environmental label of the vehicle (Spanish DGT classification).
     */
    public enum EnviromentalLabel {
        /**
         * This enum has no UNKNOWN constant, unlike the three above, so NO_LABEL and null are the
         * only values outside B, C, ECO and ZERO.
         */
        NO_LABEL,
        B,
        C,
        ECO,
        ZERO
    }

    private Long idd;
    private String numberPlate;
    private String brand;
    private String model;
    private String alias;
    private UseType useType;
    private BodyType bodyType;
    private FuelType fuelType;
    private EnviromentalLabel enviromentalLabel;
    /**
     * Read only through hasAutoOpenPermission rather than a get-style getter.
     */
    private boolean autoOpenPermission;

    /**
     * Stores every argument as given, with no null check or default, so a null passed for an enum
     * comes back as null from its getter rather than UNKNOWN.
     */
    public Vehicle(Long idd, String numberPlate, String brand, String model, String alias,
                   UseType useType, BodyType bodyType, FuelType fuelType,
                   EnviromentalLabel enviromentalLabel, boolean autoOpenPermission) {
        this.idd = idd;
        this.numberPlate = numberPlate;
        this.brand = brand;
        this.model = model;
        this.alias = alias;
        this.useType = useType;
        this.bodyType = bodyType;
        this.fuelType = fuelType;
        this.enviromentalLabel = enviromentalLabel;
        this.autoOpenPermission = autoOpenPermission;
    }

    public Long getIdd() {
        return idd;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getAlias() {
        return alias;
    }

    public UseType getUseType() {
        return useType;
    }

    public BodyType getBodyType() {
        return bodyType;
    }

    public FuelType getFuelType() {
        return fuelType;
    }

    public EnviromentalLabel getEnviromentalLabel() {
        return enviromentalLabel;
    }

    /**
     * Gates with number plate reading open for this vehicle without any action in the app.
     */
    public boolean hasAutoOpenPermission() {
        return autoOpenPermission;
    }
}
