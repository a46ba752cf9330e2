package com.belbetec.belbetec.data.datasources.device.deeplink;

import com.belbetec.belbetec.domain.entities.deeplink.DeepLink;

/**
 * Deep links that opened the app, and the links the app hands out.
 */
public interface DeepLinkDataSource {

    /**
     * The deep link the current screen was opened with, or null. Blocks, so call it off the main
     * thread.
     */
    DeepLink proccessDeepLink();

    /**
     * A shareable link that opens registration with the promotional code filled in.
     */
    String getPromotionalCodeOnRegisterDeepLinkUrl(String promotionalCode, String utmSource, String utmMedium, String utmCampaign);
}
