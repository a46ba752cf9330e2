/*
 * Builds a shareable registration link that carries a promotional code. It makes an in-app URL,
 * plus a web fallback URL with UTM parameters, and wraps the in-app URL in a Firebase dynamic link
 * with analytics, Android and iOS parameters. It then appends the web URL as the ofl fallback and
 * asks Firebase to shorten the result. Shortening blocks the calling thread on a latch until the
 * task's listener runs, and a listener added without an executor runs on the main thread, so the
 * public method must not be called from the main thread.
 */
package com.belbetec.belbetec.data.datasources.device.deeplink;

import android.content.Context;
import android.net.Uri;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.config.Config;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

public class DeepLinkUrlCreator {
    private static final String IOS_APP_STORE_ID = "YOUR_APP_STORE_ID";
    private static final String REGISTER_PROMO_PARK_URL = "https://promo-site.example/register";
    private static final String REGISTER_PROMO_PARK_URL_PARAM_PROMO_CODE = "promo-code";
    private static final String REGISTER_PROMO_PARK_URL_WEB = "https://promo-site.example/registro";
    private static final String REGISTER_PROMO_PARK_URL_WEB_PARAM_PROMO_CODE = "promotional_code";
    private static final String REGISTER_PROMO_PARK_URL_WEB_UTM_SOURCE = "utm_source";
    private static final String REGISTER_PROMO_PARK_URL_WEB_UTM_MEDIUM = "utm_medium";
    private static final String REGISTER_PROMO_PARK_URL_WEB_UTM_CAMPAIGN = "utm_campaign";
    private static final String PARAM_OFL = "ofl";

    private final String firebaseDynamicLinkDomain;
    private Config config;

    @Inject
    public DeepLinkUrlCreator(Context context, Config config) {
        // The domain prefix is read once at construction from a string resource and reused for
        // every link.
        firebaseDynamicLinkDomain = context.getResources().getString(R.string.firebase_dynamic_link_domain);
        this.config = config;
    }

    public String getPromotionalCodeOnRegisterDeepLinkUrl(String promotionalCode, String utmSource, String utmMedium, String utmCampaign) {
        // Both URLs embed the same promo code: the in-app one gets only the code, and the web one
        // also gets the three UTM values.
        return createDeepLink(createPromotionalCodeOnRegisterUrl(promotionalCode), createPromotionalCodeOnRegisterUrlWeb(promotionalCode, utmSource, utmMedium, utmCampaign), utmSource, utmMedium, utmCampaign);
    }

    private String createPromotionalCodeOnRegisterUrl(String promotionalCode) {
        Uri uri = Uri.parse(REGISTER_PROMO_PARK_URL);

        Uri.Builder uriBuilder = uri.buildUpon();
        // appendQueryParameter encodes the value; for example, the code "A B" yields
        // ...register?promo-code=A%20B.
        uriBuilder.appendQueryParameter(REGISTER_PROMO_PARK_URL_PARAM_PROMO_CODE, promotionalCode);

        return uriBuilder.build().toString();
    }

    private String createPromotionalCodeOnRegisterUrlWeb(String promotionalCode, String utmSource, String utmMedium, String utmCampaign) {
        Uri uri = Uri.parse(REGISTER_PROMO_PARK_URL_WEB);

        Uri.Builder uriBuilder = uri.buildUpon();
        // The UTM values go both into this fallback URL and into the dynamic link's analytics
        // parameters in createDeepLink.
        uriBuilder.appendQueryParameter(REGISTER_PROMO_PARK_URL_WEB_PARAM_PROMO_CODE, promotionalCode);
        uriBuilder.appendQueryParameter(REGISTER_PROMO_PARK_URL_WEB_UTM_SOURCE, utmSource);
        uriBuilder.appendQueryParameter(REGISTER_PROMO_PARK_URL_WEB_UTM_MEDIUM, utmMedium);
        uriBuilder.appendQueryParameter(REGISTER_PROMO_PARK_URL_WEB_UTM_CAMPAIGN, utmCampaign);

        return uriBuilder.build().toString();
    }

    private String createDeepLink(final String androidUrl, String webUrl, String utmSource, String utmMedium, String utmCampaign) {
        FirebaseDynamicLinks firebaseDynamicLinks = FirebaseDynamicLinks.getInstance();

        DynamicLink.GoogleAnalyticsParameters utmParameters = new DynamicLink.GoogleAnalyticsParameters
                .Builder(utmSource, utmMedium, utmCampaign)
                .build();

        // buildDynamicLink returns synchronously with a long link; setLink carries the in-app URL
        // that the opened app receives.
        DynamicLink dynamicLink = firebaseDynamicLinks.createDynamicLink()
                .setLink(Uri.parse(androidUrl))
                .setGoogleAnalyticsParameters(utmParameters)
                .setDomainUriPrefix(firebaseDynamicLinkDomain)
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                .setIosParameters(new DynamicLink.IosParameters.Builder(config.getIosPackageName())
                        .setAppStoreId(IOS_APP_STORE_ID)
                        .build())
                .buildDynamicLink();

        final Uri dynamicLinkUri = dynamicLink.getUri();

        // The fallback web URL goes into the long link before it is shortened
        Uri.Builder uriBuilder = Uri.parse(dynamicLinkUri.toString()).buildUpon();

        // ofl is the dynamic link's fallback for platforms without the app, here the web
        // registration URL with its UTM values.
        uriBuilder.appendQueryParameter(PARAM_OFL, webUrl);

        return createShortLink(uriBuilder.build().toString());
    }

    private String createShortLink(final String longLink) {
        // A one-count latch turns the asynchronous shortening task into a blocking call; the
        // one-element array lets the anonymous listener write its result back.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        final String[] shortLinkResult = {null};

        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLongLink(Uri.parse(longLink))
                .buildShortDynamicLink(ShortDynamicLink.Suffix.SHORT)
                .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            Uri shortLink = task.getResult().getShortLink();
                            shortLinkResult[0] = shortLink.toString();
                        } else {
                            // On failure the unshortened long link is returned instead, so callers
                            // still get a usable URL.
                            shortLinkResult[0] = longLink;
                        }
                        countDownLatch.countDown();
                    }
                });

        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag and returns null, so callers must handle a null link.
            Thread.currentThread().interrupt();
            return null;
        }

        return shortLinkResult[0];
    }
}
