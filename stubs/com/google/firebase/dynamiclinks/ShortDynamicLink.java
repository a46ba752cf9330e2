// Stand-in for Firebase Dynamic Links' ShortDynamicLink
// (com.google.firebase.dynamiclinks.ShortDynamicLink).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {

    Uri getShortLink();

    /**
     * Path length of the short link.
     */
    @interface Suffix {
        int SHORT = 2;
    }
}
