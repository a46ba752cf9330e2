/*
 * Empty Serializable base class that contract kinds like ChargingPointBooking extend.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

public abstract class Contract implements Serializable {
}
