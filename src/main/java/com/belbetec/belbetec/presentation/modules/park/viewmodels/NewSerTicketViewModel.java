package com.belbetec.belbetec.presentation.modules.park.viewmodels;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.SerRate;
import com.belbetec.belbetec.domain.entities.SerStep;
import com.belbetec.belbetec.domain.entities.SerStepsResult;
import com.belbetec.belbetec.domain.entities.SerZone;

import java.io.Serializable;
import java.util.Date;

/**
 * What the user has chosen so far for a new street-parking (SER) ticket, carried from screen to
 * screen: zone, rate and location first, then the vehicle, then the steps offered and the step
 * picked. The request time is when the user started the purchase.
 */
public class NewSerTicketViewModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private final SerZone serZone;
    private final SerRate serRate;
    private final Location location;
    private final Date requestTime;
    private Long vehicleId;
    private SerStepsResult serStepsResult;
    private SerStep serStep;

    public NewSerTicketViewModel(SerZone serZone, SerRate serRate, Location location, Date requestTime) {
        this.serZone = serZone;
        this.serRate = serRate;
        this.location = location;
        this.requestTime = requestTime;
    }

    public SerZone getSerZone() {
        return serZone;
    }

    public SerRate getSerRate() {
        return serRate;
    }

    public Long getRateId() {
        return serRate == null ? null : serRate.getIdd();
    }

    public Location getLocation() {
        return location;
    }

    public Date getRequestTime() {
        return requestTime;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public SerStepsResult getSerStepsResult() {
        return serStepsResult;
    }

    public void setSerStepsResult(SerStepsResult serStepsResult) {
        this.serStepsResult = serStepsResult;
    }

    public SerStep getSerStep() {
        return serStep;
    }

    public void setSerStep(SerStep serStep) {
        this.serStep = serStep;
    }
}
