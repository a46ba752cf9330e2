package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.Date;

/**
 * A door opening done offline, kept until it can be sent to the server.
 */
public class NewAccess implements Serializable {

    private Long doorIdd;
    private String contractLocalIdd;
    private Date date;

    public NewAccess(Long doorIdd, String contractLocalIdd, Date date) {
        this.doorIdd = doorIdd;
        this.contractLocalIdd = contractLocalIdd;
        this.date = date;
    }

    public Long getDoorIdd() {
        return doorIdd;
    }

    public String getContractLocalIdd() {
        return contractLocalIdd;
    }

    public Date getDate() {
        return date;
    }
}
