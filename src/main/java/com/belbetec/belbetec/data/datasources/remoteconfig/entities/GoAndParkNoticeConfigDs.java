/*
 * Gson target; an absent active stays false and an absent days_between_notices stays 0.
 */
package com.belbetec.belbetec.data.datasources.remoteconfig.entities;

import com.google.gson.annotations.SerializedName;

/**
 * JSON of the "go_and_park_notice" parameter.
 */
public class GoAndParkNoticeConfigDs {

    @SerializedName("active")
    public boolean active;

    @SerializedName("days_between_notices")
    public int daysBetweenNotices;
}
