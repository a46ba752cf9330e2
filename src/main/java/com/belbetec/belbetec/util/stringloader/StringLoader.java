package com.belbetec.belbetec.util.stringloader;

/**
 * Reads string resources for code that has no Context.
 */
public interface StringLoader {

    String getStringFromResource(int stringResource);

    String getStringFromResource(int stringResource, Object... formatArgs);
}
