package com.belbetec.belbetec.data.datasources.keychain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.TtlCriteria;
import com.belbetec.belbetec.domain.entities.PrivacyPreferences;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyChainDataSourceImpTest {

  private final long[] now = {1_000_000L};
  private final KeyChainDataSourceImp keyChain =
      new KeyChainDataSourceImp(RuntimeEnvironment.getApplication(), () -> now[0]);

  @Test
  public void aValueIsGivenWhileYoungerThanItsTtlAndRefusedAfter() throws Exception {
    long day = TimeUnit.DAYS.toMillis(1);
    keyChain.savePrivacyPreferences(new PrivacyPreferences(true, false, true));

    now[0] += day - 1;
    assertTrue(keyChain.getPrivacyPreferences(new TtlCriteria(day)).getSendAdvertisingNotifications());
    now[0] += 1;
    try {
      keyChain.getPrivacyPreferences(new TtlCriteria(day));
      fail("a value as old as its TTL was given");
    } catch (KeyChainDataSourceError expected) {
      // the repository falls back to the API
    }
    assertNotNull(keyChain.getPrivacyPreferences(new NotNullCriteria()));
  }

  @Test
  public void nothingStoredIsAnErrorButAFlagNeverSetIsFalse() throws Exception {
    try {
      keyChain.getPrivacyPreferences(new NotNullCriteria());
      fail("an empty keychain gave a value");
    } catch (KeyChainDataSourceError expected) {
      // nothing stored
    }
    assertFalse(keyChain.isLocationRationaleShowed(new NotNullCriteria()));
    keyChain.setLocationRationaleShowed();
    assertTrue(keyChain.isLocationRationaleShowed(new NotNullCriteria()));
  }
}
