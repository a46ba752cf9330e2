/*
 * Exercises the billing data of one wallet against a backend holding one account, that wallet, and
 * provinces in two countries. The billing screen and the province picker are opened through
 * ActionCommandFactory as the app's own buttons open them. The picker is started by hand from the
 * intent the billing screen asked for a result with, and its result is fed back with
 * receiveResult, since Robolectric does not link the two activities by itself. tapRow sends real
 * touch events, so the list's own click handling picks the row.
 */
package com.belbetec.belbetec.ui.modules.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.backend.BackendServer;
import com.belbetec.backend.PaymentsEndpoints;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The billing data of a wallet, with its checks and the province picker. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceDataTest {

  /**
   * The backend's id for Spain; provinces are stored under it, and the picker is asked for it.
   */
  private static final long SPAIN = PaymentsEndpoints.countryId("ES");

  private BackendServer backend;
  private Activity tabs;
  /**
   * The id returned by addWallet, which the billing screen loads and saves against.
   */
  private long wallet;

  @Before
  public void signIn() throws Exception {
    backend = new BackendServer().start();
    BackendServer.Account ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    backend.accountArea.addProvince(SPAIN, "Madrid");
    backend.accountArea.addProvince(SPAIN, "Barcelona");
    // A province under another country, used to show that the picker lists only the requested
    // country.
    backend.accountArea.addProvince(PaymentsEndpoints.countryId("PT"), "Lisboa");
    wallet = backend.payments.addWallet(ana, "Ana's wallet", 0, "EUR");
    tabs = Host.signIn("ana@example.com", "ana-secret");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** Taps the row of the list at this position, as a finger would. */
  private static void tapRow(RecyclerView list, int position) {
    // getChildAt counts only the rows attached on screen, so the position is among visible rows,
    // enough for the short lists here.
    View row = list.getChildAt(position);
    float x = row.getX() + row.getWidth() / 2f;
    float y = row.getY() + row.getHeight() / 2f;
    // A down event and an up event 50 ms apart at the row's centre make a tap.
    long now = SystemClock.uptimeMillis();
    list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    Host.settle();
  }

  /** The province picker as the billing screen's province row opens it; its list once loaded. */
  private static RecyclerView openPicker(Activity picker, int rows) {
    RecyclerView list = picker.findViewById(R.id.recyclerView);
    // Provinces load and filter after the picker starts, so the list is awaited until it shows
    // exactly this many rows.
    assertTrue(Host.await(() -> list.getChildCount() == rows));
    return list;
  }

  @Test
  public void billingDataAreCheckedAndSavedWithTheProvincePicked() throws Exception {
    // What the wallet screen's billing data button runs.
    new ActionCommandFactory(tabs, null, null, null).createInvoiceDataActionCommand(wallet).execute();
    Activity billing = Host.followNextStarted(tabs);
    // The failure message carries the dialog text, so a wallet that failed to load shows its
    // error.
    assertTrue("The payments area's GET /wallets lists the wallet: " + Host.dialog(),
        Host.await(() -> "Spain".equals(text(billing, R.id.txtCountry))));
    // For Spain the tax-id label reads NIF, and the same name fills the tax-id messages below.
    assertEquals("NIF", ((TextView) billing.findViewById(R.id.lblDniCif)).getHint().toString());

    // Saving an empty form lists every missing field in one dialog; an empty tax id yields both
    // its empty and its format message.
    Host.click(billing, R.id.btnSaveInvoiceData);
    String shown = Host.dialog();
    for (int message : new int[] {R.string.validate_name_empty, R.string.validate_address_empty,
        R.string.validate_postal_code_empty, R.string.validate_locality_empty, R.string.validate_province_empty}) {
      assertTrue(shown, shown.contains(billing.getString(message)));
    }
    assertTrue(shown, shown.contains(billing.getString(R.string.validate_tax_id_empty, "NIF")));
    assertTrue(shown, shown.contains(billing.getString(R.string.validate_tax_id_format_error, "NIF")));
    Host.clickDialogButton(billing.getString(R.string.ok));

    Host.type(billing, R.id.txtName, "Ruiz Transportes");
    Host.type(billing, R.id.txtDniCif, "B12345678");
    Host.type(billing, R.id.txtAddress, "Calle Mayor 1");
    Host.type(billing, R.id.txtPostalCode, "08001");
    Host.type(billing, R.id.txtLocality, "Barcelona");
    Host.click(billing, R.id.lnlProvince);
    ShadowActivity.IntentForResult request = shadowOf(billing).getNextStartedActivityForResult();
    Activity picker = Host.start(request.intent);
    // "barc" matches only Barcelona among Spain's two provinces, so exactly one row is expected.
    Host.type(picker, R.id.txtSearch, "barc");
    tapRow(openPicker(picker, 1), 0);
    assertTrue(picker.isFinishing());
    // Hands the picker's result code and intent back to the billing screen, which then shows the
    // chosen name.
    shadowOf(billing).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    assertEquals("Barcelona", text(billing, R.id.txtProvinceName));

    Host.click(billing, R.id.btnSaveInvoiceData);
    assertTrue(Host.await(() -> Host.dialog().contains(billing.getString(R.string.invoice_data_saved_ok))));
    // The backend keeps the saved JSON body, where the tax id sits under the "cif" key.
    assertTrue(backend.accountArea.invoiceData(wallet).contains("\"cif\":\"B12345678\""));
    assertTrue(backend.accountArea.invoiceData(wallet).contains("Barcelona"));

    // Reopening must load the saved values from the backend, since a new activity starts with
    // empty fields.
    new ActionCommandFactory(tabs, null, null, null).createInvoiceDataActionCommand(wallet).execute();
    Activity again = Host.followNextStarted(tabs);
    assertTrue(Host.await(() -> "Ruiz Transportes".equals(text(again, R.id.txtName))));
    assertEquals("Barcelona", text(again, R.id.txtProvinceName));
  }

  @Test
  public void theProvincePickerListsTheCountrysProvincesAndClosesWithoutAPick() throws Exception {
    new ActionCommandFactory(tabs, null, null, null).createSelectProvinceActionCommand(1, SPAIN).execute();
    Intent request = shadowOf(tabs).getNextStartedActivityForResult().intent;
    Activity picker = Host.start(request);
    RecyclerView list = openPicker(picker, 2);
    assertTrue(Host.describe(picker).contains("Madrid"));
    assertFalse(Host.describe(picker).contains("Lisboa"));
    // No province contains "xyz", so the list empties.
    Host.type(picker, R.id.txtSearch, "xyz");
    assertTrue(Host.await(() -> list.getChildCount() == 0));
    Host.click(picker, R.id.btnClose);
    assertTrue(picker.isFinishing());
    // Closing without a pick returns RESULT_CANCELED.
    assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
  }
}
