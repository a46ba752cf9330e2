package com.belbetec.belbetec.presentation.modules.base;

/**
 * A view that shows a wait indicator while a task runs.
 */
public interface WaitForTask {

    void showWaitView();

    void hideWaitView();
}
