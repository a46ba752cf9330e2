package com.belbetec.belbetec.ui.components.showmessageview;

/**
 * A message for the user with buttons. Set the texts and buttons, then call show(); every button
 * closes the message and then runs its callback. A message shown without buttons gets an OK
 * button. After show() the next message starts empty.
 */
public interface MessageView {

    void setTitle(int titleResource);

    void setMessage(int messageResource, Object... formatArgs);

    void setMessage(String message);

    void addButton(int textResource);

    void addButton(int textResource, ButtonClickedCallback callback);

    void addButton(String text);

    void addButton(String text, ButtonClickedCallback callback);

    /**
     * Runs when the user closes the message without a button (back key or a tap outside).
     */
    void addOnCancelCallback(ButtonClickedCallback callback);

    void show();

    void dissmiss();

    interface ButtonClickedCallback {
        void onButtonClicked();
    }
}
