package com.belbetec.belbetec.presentation.modules.base;

/**
 * A presenter drives the view it is attached to.
 */
public interface Presenter<V> {

    void attachView(V view);
}
