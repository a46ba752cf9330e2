package com.belbetec.belbetec.domain.entities.deeplink;

/**
 * An invitation link carrying a promotional code to apply when the user registers.
 */
public class PromotionalCodeOnRegisterDeepLink extends DeepLink {

    private String promotionalCode;

    public PromotionalCodeOnRegisterDeepLink(String promotionalCode) {
        this.promotionalCode = promotionalCode;
    }

    public String getPromotionalCode() {
        return promotionalCode;
    }
}
