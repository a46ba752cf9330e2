/*
 * Drives SdkErrorResolverImp through a real screen: a PostRefuelOrderErrorActivity is started
 * once, and each error is handed to its private presenter through BasePresenterImp's private
 * handleDomainError by reflection. The test then reads what the screen started or showed. Because
 * the screen is kept between calls to meet, the errors in one test reach the same activity, so
 * each step must take the intent or answer the dialog it expects before the next error arrives.
 */
package com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.provider.Settings;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.ui.modules.refuel.PostRefuelOrderErrorActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Device-state errors met by a screen's presenter: the way to fix each one is offered. */
@RunWith(RobolectricTestRunner.class)
public class SdkErrorResolverImpTest {

  /**
   * Started lazily by meet and then reused, so successive errors share this activity and its queue
   * of started intents.
   */
  private Activity screen;

  /** A screen whose presenter meets the error, as BasePresenterImp handles any domain error. */
  private void meet(SimpleDomainError.Kind kind) throws Exception {
    if (screen == null) {
      // The screen is started with an error-code extra; the errors under test reach it through the
      // presenter instead.
      screen = Host.start(new Intent(RuntimeEnvironment.getApplication(), PostRefuelOrderErrorActivity.class)
          .putExtra(PostRefuelOrderErrorActivity.PARAM_CODE_ERROR, "UNKNOWN"));
    }
    // Reflection reaches the private presenter field and the private handler, so the error takes
    // the same path as one met by the presenter itself.
    Field presenter = PostRefuelOrderErrorActivity.class.getDeclaredField("presenter");
    presenter.setAccessible(true);
    Method handle = BasePresenterImp.class.getDeclaredMethod("handleDomainError", DomainError.class);
    handle.setAccessible(true);
    handle.invoke(presenter.get(screen), new SimpleDomainError(kind));
    // Lets posted work run, so the dialog or the started intent is in place before the assertions
    // read it.
    Host.settle();
  }

  private String text(int id) {
    return screen.getString(id);
  }

  @Test
  public void bluetoothOffAsksTheSystemToTurnItOnForTheScreenThatMetIt() throws Exception {
    meet(SimpleDomainError.Kind.BLUETOOTH_NOT_ACTIVE);

    // The enable request goes through startActivityForResult with the resolver's request code,
    // which lets the screen tell the answer apart from other results; no dialog is shown for this
    // error.
    ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
    assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, asked.intent.getAction());
    assertEquals(SdkErrorResolverImp.ACTIVITY_RESULT_REQUEST_ENABLE_BT, asked.requestCode);
    assertEquals("", Host.dialog());
  }

  @Test
  public void permissionAndNfcErrorsOfferTheirSettingsAndOtherErrorsAreOnlyShown() throws Exception {
    // The permission error shows a dialog with OK and Cancel; OK opens the app-details settings,
    // with this package as the scheme-specific part of the data URI.
    meet(SimpleDomainError.Kind.NO_WRITE_FILE_PERMISSION);
    assertTrue(Host.dialog().contains(text(R.string.write_external_storage_permission_needed)));
    assertTrue(Host.dialog().contains(text(R.string.cancel)));
    Host.clickDialogButton(text(R.string.ok));
    Intent settings = shadowOf(screen).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    assertEquals(screen.getPackageName(), settings.getData().getSchemeSpecificPart());

    meet(SimpleDomainError.Kind.BLUETOOTH_PERMISSION_REQUIRED);
    Host.clickDialogButton(text(R.string.cancel));
    // Cancel on the Bluetooth-permission dialog starts nothing.
    assertNull("cancel only closes", shadowOf(screen).getNextStartedActivity());

    meet(SimpleDomainError.Kind.NFC_DISABLED);
    assertTrue(Host.dialog().contains(text(R.string.enable_nfc)));
    // Cancelling the NFC dialog, as the back key would, still opens the NFC settings, unlike the
    // Cancel button of the permission dialogs.
    ShadowDialog.getLatestDialog().cancel();
    Host.settle();
    assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

    meet(SimpleDomainError.Kind.BLUETOOTH_LOCATION_SERVICE_DISABLED);
    assertTrue(Host.dialog().contains(text(R.string.ble_error_location_service_disabled_question)));
    Host.clickDialogButton(text(R.string.ok));
    // Answering the location-service question with OK leaves the screen open.
    assertFalse(screen.isFinishing());

    meet(SimpleDomainError.Kind.BLUETOOTH_NOT_SUPPORTED);
    assertTrue(Host.dialog().contains(text(R.string.error_bluetooth_not_supported)));
    // Unsupported Bluetooth offers only OK, and closing that dialog starts nothing.
    assertFalse(Host.dialog().contains(text(R.string.cancel)));
    Host.clickDialogButton(text(R.string.ok));
    assertNull(shadowOf(screen).getNextStartedActivity());
  }
}
