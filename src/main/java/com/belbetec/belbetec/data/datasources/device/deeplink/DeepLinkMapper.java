/*
 * The only entry point is convertUrlToDeepLink. It parses the string with Uri, takes the link name
 * from the last path segment, or from the host when there is no path, and builds the matching
 * DeepLink from query parameters. For mutua and taksee links, a missing parameter is passed on as
 * null rather than rejecting the link.
 */
package com.belbetec.belbetec.data.datasources.device.deeplink;

import android.net.Uri;

import com.belbetec.belbetec.domain.entities.deeplink.DeepLink;
import com.belbetec.belbetec.domain.entities.deeplink.PromotionalCodeOnRegisterDeepLink;
import com.belbetec.belbetec.domain.entities.deeplink.mutua.MutuaDeepLink;
import com.belbetec.belbetec.domain.entities.deeplink.taksee.TakseeDeepLink;

import java.util.List;

import javax.inject.Inject;

/**
 * Turns a deep link URL into its DeepLink. The last path segment names the link:
 * ".../register?promo-code=X" (the link DeepLinkUrlCreator builds), ".../mutua?policy_type=&order_id=&account_id="
 * and ".../taksee?token=&activation_code=&email=&name=&surname=&prefix=&phone=&plate=&permission=&birthday=&model=&color=".
 * Any other URL gives null.
 */
public class DeepLinkMapper {

    /**
     * These are compared with equals, so case must match exactly: a path ending in Register gives
     * null.
     */
    private static final String PATH_REGISTER = "register";
    private static final String PATH_MUTUA = "mutua";
    private static final String PATH_TAKSEE = "taksee";

    private static final String PARAM_PROMO_CODE = "promo-code";

    @Inject
    public DeepLinkMapper() {
    }

    public DeepLink convertUrlToDeepLink(String url) {
        if (url == null) {
            return null;
        }
        // Uri.parse does not validate, so a malformed string reaches the checks below instead of
        // throwing.
        Uri uri = Uri.parse(url);
        // Opaque URIs such as mailto:x have no path or query to read, so they give null.
        if (!uri.isHierarchical()) {
            return null;
        }
        List<String> segments = uri.getPathSegments();
        String linkName = segments.isEmpty() ? uri.getHost() : segments.get(segments.size() - 1);
        if (PATH_REGISTER.equals(linkName)) {
            String promotionalCode = uri.getQueryParameter(PARAM_PROMO_CODE);
            // A promo-code that is present but empty is treated like a missing one.
            return promotionalCode == null || promotionalCode.isEmpty() ? null : new PromotionalCodeOnRegisterDeepLink(promotionalCode);
        }
        if (PATH_MUTUA.equals(linkName)) {
            // A missing or non-numeric order_id becomes a null order id through parseLong instead
            // of failing the whole link.
            return new MutuaDeepLink(uri.getQueryParameter("policy_type"), parseLong(uri.getQueryParameter("order_id")),
                    uri.getQueryParameter("account_id"));
        }
        if (PATH_TAKSEE.equals(linkName)) {
            return new TakseeDeepLink(uri.getQueryParameter("token"), uri.getQueryParameter("activation_code"),
                    uri.getQueryParameter("email"), uri.getQueryParameter("name"), uri.getQueryParameter("surname"),
                    uri.getQueryParameter("prefix"), uri.getQueryParameter("phone"), uri.getQueryParameter("plate"),
                    uri.getQueryParameter("permission"), uri.getQueryParameter("birthday"), uri.getQueryParameter("model"),
                    uri.getQueryParameter("color"));
        }
        return null;
    }

    private Long parseLong(String value) {
        try {
            return value == null ? null : Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
