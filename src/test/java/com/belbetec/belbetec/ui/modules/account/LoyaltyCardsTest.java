/*
 * Opens the loyalty-card screen through its action command from the tab screen, since the account
 * menu hides that row. The test checks that the save button follows edits and that saved numbers
 * come back on reopening, against a local BackendServer holding one signed-in account.
 */
package com.belbetec.belbetec.ui.modules.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.account.actioncommands.LoyaltyCardsActionCommand;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user's transport loyalty cards, read and saved (the brand hides the account row: its command opens it). */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyCardsTest {

  private BackendServer backend;
  private Activity tabs;

  @Before
  public void signIn() throws Exception {
    backend = new BackendServer().start();
    backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    tabs = Host.signIn("ana@example.com", "ana-secret");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  private Activity open() throws Exception {
    new LoyaltyCardsActionCommand(tabs).execute();
    return Host.followNextStarted(tabs);
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void changedCardNumbersAreSavedAndReadBack() throws Exception {
    Activity cards = open();
    assertEquals("", text(cards, R.id.txtRenfeCard));
    // The button is enabled only while the fields differ from what was loaded: typing enables it,
    // and clearing back to the loaded empty value disables it again.
    assertFalse(cards.findViewById(R.id.btnSave).isEnabled());
    Host.type(cards, R.id.txtRenfeCard, "6300 1234");
    assertTrue(cards.findViewById(R.id.btnSave).isEnabled());
    Host.type(cards, R.id.txtRenfeCard, "");
    assertFalse(cards.findViewById(R.id.btnSave).isEnabled());

    Host.type(cards, R.id.txtRenfeCard, "6300 1234");
    Host.type(cards, R.id.txtCrtmCard, "0099 8877");
    Host.click(cards, R.id.btnSave);
    // The screen finishes once the save succeeds.
    assertTrue(Host.await(cards::isFinishing));

    Activity again = open();
    assertEquals("6300 1234", text(again, R.id.txtRenfeCard));
    assertEquals("0099 8877", text(again, R.id.txtCrtmCard));
    // The reopened screen shows the stored numbers, with save disabled again because nothing has
    // changed.
    assertFalse(again.findViewById(R.id.btnSave).isEnabled());
    // Back closes the screen when nothing has been edited.
    again.onBackPressed();
    assertTrue(again.isFinishing());
  }
}
