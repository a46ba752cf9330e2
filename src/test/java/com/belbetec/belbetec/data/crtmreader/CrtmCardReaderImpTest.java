/*
 * Robolectric tests drive CrtmCardReaderImp with an NFC adapter whose presence and on/off state
 * each test sets. Every listener callback is recorded in order as a string. The assertions compare
 * the whole list, so any extra or missing callback fails a test.
 */
package com.belbetec.belbetec.data.crtmreader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import com.belbetec.belbetec.config.ConfigImp;
import com.belbetec.belbetec.config.MowizTruckProductionConfigImp;
import com.belbetec.belbetec.data.datasources.device.info.AndroidDeviceInfoDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Reading a transport card over NFC from the screen in front: the phone's NFC is a device, and the
 * card reader SDK's stand-in reads no card, so a card held to the phone ends in "could not read".
 */
@RunWith(RobolectricTestRunner.class)
public class CrtmCardReaderImpTest {

  /**
   * Holds callbacks in order: "processing", "card " plus the card id, or the error kind's name.
   */
  private final List<String> heard = new ArrayList<>();
  private final CrtmCardReader.ReadCarListener listener = new CrtmCardReader.ReadCarListener() {
    @Override
    public void processingReadedCard() {
      heard.add("processing");
    }

    @Override
    public void cardReadedOk(CrtmCardInfo info) {
      heard.add("card " + info.getCardId());
    }

    @Override
    public void cardReadedError(CrtmReaderError error) {
      heard.add(error.getKind().name());
    }
  };

  /**
   * Sets the NFC feature flag before the activity is created, and switches the adapter only when
   * NFC is present.
   */
  private CrtmCardReader readerWithNfc(boolean nfc, boolean enabled) {
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, nfc);
    Activity screen = Robolectric.setupActivity(Activity.class);
    if (nfc) {
      shadowOf(NfcAdapter.getDefaultAdapter(screen)).setEnabled(enabled);
    }
    return new CrtmCardReaderImp(screen, new AndroidDeviceInfoDataSource(screen),
        new ConfigImp(null, new MowizTruckProductionConfigImp()));
  }

  @Test
  public void nfcTurnedOffIsToldApart() {
    // With NFC off, startRead alone reports NFC_DISABLED, with no processing step before it.
    readerWithNfc(true, false).startRead(listener);
    assertEquals(List.of("NFC_DISABLED"), heard);
  }

  @Test
  public void aCardHeldToThePhoneIsProcessedAndItsReadReported() {
    CrtmCardReader reader = readerWithNfc(true, true);
    reader.startRead(listener);
    // An intent with another action produces no callback; only the tag-discovered intent is
    // processed.
    reader.onNewIntent(new Intent("some.other.action"));
    reader.onNewIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED));
    reader.stopRead();
    // One processing callback for the tag, then the UNKNOW error kind; stopRead adds nothing.
    assertEquals(List.of("processing", "UNKNOW"), heard);
  }
}
