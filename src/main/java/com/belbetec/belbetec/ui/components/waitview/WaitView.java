package com.belbetec.belbetec.ui.components.waitview;

import android.view.ViewGroup;

/**
 * A "please wait" indicator shown inside a container of the screen.
 */
public interface WaitView {

    void show(ViewGroup container);

    void hide(ViewGroup container);
}
