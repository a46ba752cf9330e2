/*
 * Resolves string resource ids through the injected Context, so callers get the text in the app's
 * current locale.
 */
package com.belbetec.belbetec.util.stringloader;

import android.content.Context;

import javax.inject.Inject;

/**
 * StringLoader backed by the application's resources.
 */
public class AndroidStringLoader implements StringLoader {

    private final Context context;

    @Inject
    public AndroidStringLoader(Context context) {
        this.context = context;
    }

    @Override
    public String getStringFromResource(int stringResource) {
        return context.getString(stringResource);
    }

    @Override
    public String getStringFromResource(int stringResource, Object... formatArgs) {
        // formatArgs fill the resource's format placeholders, following String.format rules.
        return context.getString(stringResource, formatArgs);
    }
}
