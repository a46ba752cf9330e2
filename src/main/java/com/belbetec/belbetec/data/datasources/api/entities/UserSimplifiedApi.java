package com.belbetec.belbetec.data.datasources.api.entities;

import com.google.gson.annotations.SerializedName;

/**
 * The few user fields the API sends inside other objects (e.g. who made a wallet movement).
 */
public class UserSimplifiedApi {

    @SerializedName("name")
    public String name;

    @SerializedName("lastName")
    public String lastName;

    @SerializedName("email")
    public String email;
}
