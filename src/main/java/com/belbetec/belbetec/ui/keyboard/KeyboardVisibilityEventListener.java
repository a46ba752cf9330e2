package com.belbetec.belbetec.ui.keyboard;

/**
 * Told when the soft keyboard opens or closes.
 */
public interface KeyboardVisibilityEventListener {

    void onVisibilityChanged(boolean isOpen);
}
