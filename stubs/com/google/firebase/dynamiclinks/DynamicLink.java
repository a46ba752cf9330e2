// Stand-in for Firebase Dynamic Links' DynamicLink (com.google.firebase.dynamiclinks.DynamicLink).
// buildDynamicLink makes the long-link form <domain>/?link=<deep link>&<parameters>; the short
// link cannot be made without the service, so buildShortDynamicLink gives a failed task.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DynamicLink {

    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static class Builder {

        private Uri link;
        private Uri longLink;
        private String domainUriPrefix;
        private final Map<String, String> parameters = new LinkedHashMap<>();

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters googleAnalyticsParameters) {
            parameters.putAll(googleAnalyticsParameters.parameters);
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            parameters.putAll(androidParameters.parameters);
            return this;
        }

        public Builder setIosParameters(IosParameters iosParameters) {
            parameters.putAll(iosParameters.parameters);
            return this;
        }

        public DynamicLink buildDynamicLink() {
            String prefix = domainUriPrefix.startsWith("http") ? domainUriPrefix : "https://" + domainUriPrefix;
            Uri.Builder builder = Uri.parse(prefix).buildUpon().appendPath("");
            if (link != null) {
                builder.appendQueryParameter("link", link.toString());
            }
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                if (parameter.getValue() != null) {
                    builder.appendQueryParameter(parameter.getKey(), parameter.getValue());
                }
            }
            return new DynamicLink(builder.build());
        }

        /**
         * Always gives a failed task whatever the link, and ignores suffix; the real builder asks
         * the Dynamic Links service for a short link.
         */
        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            return Tasks.forException(new IllegalStateException("No link shortening service for " + longLink));
        }
    }

    public static class GoogleAnalyticsParameters {

        private final Map<String, String> parameters = new LinkedHashMap<>();

        private GoogleAnalyticsParameters() {
        }

        public static class Builder {

            private final GoogleAnalyticsParameters result = new GoogleAnalyticsParameters();

            public Builder(String source, String medium, String campaign) {
                result.parameters.put("utm_source", source);
                result.parameters.put("utm_medium", medium);
                result.parameters.put("utm_campaign", campaign);
            }

            public GoogleAnalyticsParameters build() {
                return result;
            }
        }
    }

    public static class AndroidParameters {

        private final Map<String, String> parameters = new LinkedHashMap<>();

        private AndroidParameters() {
        }

        public static class Builder {

            /**
             * Adds no parameters, so the long link gets no apn; the real no-argument builder puts
             * the calling app's package name there as apn.
             */
            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }

    public static class IosParameters {

        private final Map<String, String> parameters = new LinkedHashMap<>();

        private IosParameters() {
        }

        public static class Builder {

            private final IosParameters result = new IosParameters();

            public Builder(String bundleId) {
                result.parameters.put("ibi", bundleId);
            }

            public Builder setAppStoreId(String appStoreId) {
                result.parameters.put("isi", appStoreId);
                return this;
            }

            public IosParameters build() {
                return result;
            }
        }
    }
}
