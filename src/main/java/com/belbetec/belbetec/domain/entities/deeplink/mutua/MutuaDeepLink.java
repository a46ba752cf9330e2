package com.belbetec.belbetec.domain.entities.deeplink.mutua;

import com.belbetec.belbetec.domain.entities.deeplink.DeepLink;

/**
 * A link from the insurer's site with the policy data used to log in with the partner.
 */
public class MutuaDeepLink extends DeepLink {

    private String policyType;
    private Long orderId;
    private String accountId;

    public MutuaDeepLink(String policyType, Long orderId, String accountId) {
        this.policyType = policyType;
        this.orderId = orderId;
        this.accountId = accountId;
    }

    public String getPolicyType() {
        return policyType;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getAccountId() {
        return accountId;
    }
}
