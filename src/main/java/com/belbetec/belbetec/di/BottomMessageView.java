package com.belbetec.belbetec.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Marks the MessageView that shows its message as a sheet from the bottom of the screen.
 */
@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface BottomMessageView {
}
