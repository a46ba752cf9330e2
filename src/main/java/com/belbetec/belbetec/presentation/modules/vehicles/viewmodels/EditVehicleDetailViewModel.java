/*
 * Holds the editable fields of an existing vehicle (model id, body type, use type and alias) and
 * checks them before saving. The constructor sets every field except the use type, which stays
 * null until setUseType is called. isValid clears and refills the error list, so getErrorMessages
 * reflects only the most recent check.
 */
package com.belbetec.belbetec.presentation.modules.vehicles.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.validators.Validator;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.ValidableViewModel;

import java.util.ArrayList;
import java.util.List;

public class EditVehicleDetailViewModel implements ValidableViewModel {

  public static final int ALIAS_MAX_LENGTH = 30;

  private Long modelId;
  private Vehicle.UseType useType;
  private Vehicle.BodyType bodyType;
  private String alias;

  private Validator validator;
  private List<String> errorMessages = new ArrayList<>();
  private Context context;

  public EditVehicleDetailViewModel(Long modelId,
                                    Vehicle.BodyType bodyType,
                                    String alias,
                                    Validator validator,
                                    Context context) {
    this.modelId = modelId;
    this.bodyType = bodyType;
    this.alias = alias;
    this.validator = validator;
    this.context = context;
  }

  public Long getModelId() {
    return modelId;
  }

  public void setModelId(Long modelId) {
    this.modelId = modelId;
  }

  public Vehicle.UseType getUseType() {
    return useType;
  }

  public void setUseType(Vehicle.UseType useType) {
    this.useType = useType;
  }

  public Vehicle.BodyType getBodyType() {
    return bodyType;
  }

  public void setBodyType(Vehicle.BodyType bodyType) {
    this.bodyType = bodyType;
  }

  public String getAlias() {
    return alias;
  }

  public void setAlias(String alias) {
    this.alias = alias;
  }

  @Override public Boolean isValid() {
    errorMessages.clear();

    // The alias length is the only rule checked here. When the validator reports more than
    // ALIAS_MAX_LENGTH (30) characters, one message is added and false is returned.
    if (!validator.hasStringMaxLength(alias, ALIAS_MAX_LENGTH)) {
      // The formatted message names the field with the generic name string and takes its limit
      // from NewVehicleViewModel.ALIAS_MAX_LENGTH, which is also 30.
      errorMessages.add(context.getString(R.string.validate_max_length,
          context.getString(R.string.name), NewVehicleViewModel.ALIAS_MAX_LENGTH));

      return false;
    }

    return true;
  }

  @Override public List<String> getErrorMessages() {
    return errorMessages;
  }
}
