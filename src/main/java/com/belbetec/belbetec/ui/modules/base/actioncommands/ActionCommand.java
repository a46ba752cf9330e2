package com.belbetec.belbetec.ui.modules.base.actioncommands;

/**
 * A user-level action, usually opening a screen, built by ActionCommandFactory.
 */
public interface ActionCommand {

    void execute();
}
