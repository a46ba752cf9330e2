/*
 * Collects the fields a user enters when registering a new vehicle, keeps that data across Java
 * serialization, and validates it in a fixed order. Brand and model are kept both as ids and as
 * display names. clearBrandAndModel resets both together, and getBrandAndModel formats the names
 * through the collaborator. isValid stops at the first failing rule, so it leaves one message in
 * the error list, or none on success.
 */
package com.belbetec.belbetec.presentation.modules.vehicles.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.validators.Validator;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.ValidableViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewVehicleViewModel implements Serializable, ValidableViewModel {

  public static final int ALIAS_MAX_LENGTH = 30;
  public static final int NUMBER_PLATE_MAX_LENGTH = 10;

  private static final long serialVersionUID = 4125167539304631202L;

  private String numberPlate;
  private Long vehicleModelId;
  private Long vehicleBrandId;
  private Vehicle.UseType useType;
  private Long walletId;
  private Vehicle.BodyType bodyType;
  private String alias;
  private Long vehicleKms;
  private boolean enableNumberPlateAutoOpen;
  private String brand;
  private String model;

  /**
   * The validator, context and collaborator are transient, so only the entered data and the last
   * error list are written during serialization. Default deserialization leaves these three fields
   * null.
   */
  private transient Validator validator;
  private List<String> errorMessages = new ArrayList<>();
  private transient Context context;
  private transient VehicleViewCollaborator vehicleViewCollaborator;

  public NewVehicleViewModel(Validator validator,
                             Context context,
                             VehicleViewCollaborator vehicleViewCollaborator) {
    this.validator = validator;
    this.context = context;
    this.vehicleViewCollaborator = vehicleViewCollaborator;
  }

  public String getNumberPlate() {
    return numberPlate;
  }

  public void setNumberPlate(String numberPlate) {
    this.numberPlate = numberPlate;
  }

  public Long getVehicleModelId() {
    return vehicleModelId;
  }

  public void setVehicleModelId(Long vehicleModelId) {
    this.vehicleModelId = vehicleModelId;
  }

  public Long getVehicleBrandId() {
    return vehicleBrandId;
  }

  public void setVehicleBrandId(Long vehicleBrandId) {
    this.vehicleBrandId = vehicleBrandId;
  }

  public Long getWalletId() {
    return walletId;
  }

  public void setWalletId(Long walletId) {
    this.walletId = walletId;
  }

  public boolean getEnableNumberPlateAutoOpen() {
    return enableNumberPlateAutoOpen;
  }

  public void setEnableNumberPlateAutoOpen(boolean enableNumberPlateAutoOpen) {
    this.enableNumberPlateAutoOpen = enableNumberPlateAutoOpen;
  }

  public Long getVehicleKms() {
    return vehicleKms;
  }

  public void setVehicleKms(Long vehicleKms) {
    this.vehicleKms = vehicleKms;
  }

  public void setUseType(Vehicle.UseType useType) {
    this.useType = useType;
  }

  public Vehicle.UseType getUseType() {
    return useType;
  }

  public void setBodyType(Vehicle.BodyType bodyType) {
    this.bodyType = bodyType;
  }

  public Vehicle.BodyType getBodyType() {
    return bodyType;
  }

  public void setAlias(String alias) {
    this.alias = alias;
  }

  public String getAlias() {
    return alias;
  }

  public String getBrand() {
    return brand;
  }

  public void setBrand(String brand) {
    this.brand = brand;
  }

  public String getModel() {
    return model;
  }

  public void setModel(String model) {
    this.model = model;
  }

  /**
   * Formatting of the two display names is delegated to the collaborator. After clearBrandAndModel
   * both names are empty strings, not null.
   */
  public String getBrandAndModel() {
    return vehicleViewCollaborator.formatBrandAndModel(brand, model);
  }

  /**
   * Setting the ids to null makes the brand and model rule in isValid fail until a new pair is
   * chosen. The names become empty strings for display.
   */
  public void clearBrandAndModel() {
    vehicleModelId = null;
    vehicleBrandId = null;
    brand = "";
    model = "";
  }

  @Override public Boolean isValid() {
    errorMessages.clear();

    // The flag is true when the validator reports the plate as empty, so an empty plate is the
    // first rule that rejects the form.
    boolean hasNumberPlate = validator.isStringEmpty(numberPlate);
    if (hasNumberPlate) {
      errorMessages.add(context.getString(R.string.number_plate_mandatory));
      return false;
    }

    // A plate longer than NUMBER_PLATE_MAX_LENGTH (10) characters fails here. For example, an
    // 11-character plate gives the max-length message naming the number plate field.
    if (!validator.hasStringMaxLength(numberPlate, NUMBER_PLATE_MAX_LENGTH)) {
      errorMessages.add(context.getString(R.string.validate_max_length,
          context.getString(R.string.number_plate), NUMBER_PLATE_MAX_LENGTH));

      return false;
    }

    // UNKNOWN is treated like a missing value, both for body type here and for use type below.
    if (getBodyType() == null || getBodyType() == Vehicle.BodyType.UNKNOWN) {
      errorMessages.add(context.getString(R.string.warning_add_vehicle_no_body_type));
      return false;
    }

    // Both ids must be set, so a brand chosen without a model still fails.
    if (getVehicleBrandId() == null || getVehicleModelId() == null) {
      errorMessages.add(context.getString(R.string.brand_and_model_mandatory));
      return false;
    }

    if (getUseType() == null || getUseType() == Vehicle.UseType.UNKNOWN) {
      errorMessages.add(context.getString(R.string.use_type_mandatory));
      return false;
    }

    // Alias is checked last, so when several rules fail only the earliest rule's message is
    // reported.
    if (!validator.hasStringMaxLength(alias, ALIAS_MAX_LENGTH)) {
      errorMessages.add(context.getString(R.string.validate_max_length,
          context.getString(R.string.name), ALIAS_MAX_LENGTH));
      return false;
    }

    return true;
  }

  @Override public List<String> getErrorMessages() {
    return errorMessages;
  }
}
