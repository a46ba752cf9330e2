package com.belbetec.belbetec.data.datasources.remoteconfig.entities;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * JSON of the "home_products_tags" parameter: tag text by product key.
 */
public class HomeProductTagsConfigDs {

    @SerializedName("tags_by_product")
    public Map<String, String> tagsByProduct;
}
