package com.belbetec.belbetec.domain.entities.remoteconfig.homev2;

import java.io.Serializable;
import java.util.Map;

/**
 * Short tags (e.g. "new") shown on the home product buttons, by product key.
 */
public class HomeProductTagsConfig implements Serializable {

    private Map<String, String> tagsByProduct;

    public HomeProductTagsConfig() {
    }

    public HomeProductTagsConfig(Map<String, String> tagsByProduct) {
        this.tagsByProduct = tagsByProduct;
    }

    public Map<String, String> getTagsByProduct() {
        return tagsByProduct;
    }

    /**
     * The tag of a product, or null when it has none.
     */
    public String getTagForProduct(String productKey) {
        return tagsByProduct != null ? tagsByProduct.get(productKey) : null;
    }
}
