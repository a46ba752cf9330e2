/*
 * Tests the keychain's cache with a clock that the test advances by hand through a one-element
 * array. Reads take a criteria: TtlCriteria refuses a value once its age reaches the TTL, and
 * NotNullCriteria takes any stored value. A refusal surfaces as KeyChainDataSourceError.
 */
package com.belbetec.belbetec.data.datasources.keychain;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.TtlCriteria;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.ParkSiteInfo;
import com.belbetec.belbetec.domain.entities.PrivacyPreferences;
import com.belbetec.belbetec.domain.entities.RotationStay;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KeyChainDataSourceImpTest {

  /**
   * An array so the lambda can read a value the test changes; it starts at 1,000,000 ms.
   */
  private final long[] now = {1_000_000L};
  private final KeyChainDataSourceImp keyChain =
      new KeyChainDataSourceImp(RuntimeEnvironment.getApplication(), () -> now[0]);

  @Test
  public void aValueIsGivenWhileYoungerThanItsTtlAndRefusedAfter() throws Exception {
    long day = TimeUnit.DAYS.toMillis(1);
    keyChain.savePrivacyPreferences(new PrivacyPreferences(true, false, true));

    // The value is now 86,399,999 ms old, one below the day, so it is still given.
    now[0] += day - 1;
    assertTrue(keyChain.getPrivacyPreferences(new TtlCriteria(day)).getSendAdvertisingNotifications());
    // The value is now exactly 86,400,000 ms old, equal to the TTL, so it is refused.
    now[0] += 1;
    try {
      keyChain.getPrivacyPreferences(new TtlCriteria(day));
      fail("a value as old as its TTL was given");
    } catch (KeyChainDataSourceError expected) {
      // the repository falls back to the API
    }
    // A value too old for its TTL is still returned when the criteria ignores age.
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
    // A flag never set reads false instead of throwing, unlike a missing object.
    assertFalse(keyChain.isLocationRationaleShowed(new NotNullCriteria()));
    keyChain.setLocationRationaleShowed();
    assertTrue(keyChain.isLocationRationaleShowed(new NotNullCriteria()));
  }

  @Test
  public void oneContractOrStaySavedOrDeletedNeverMakesTheCachedListLookFresh() throws Exception {
    long day = TimeUnit.DAYS.toMillis(1);
    now[0] = System.currentTimeMillis();
    ParkSiteInfo car = new ParkSiteInfo("car", null, null, null, null);
    // Saving single items does not mark either list as fetched, so TTL reads of both lists are
    // refused.
    keyChain.saveContract(car);
    keyChain.saveRotationStay(new RotationStay(1L, null, null));
    assertRefused(() -> keyChain.getMyContracts(new TtlCriteria(day)));
    assertRefused(() -> keyChain.getCurrentParkings(new TtlCriteria(day)));

    // The whole list is saved, aged a full day, then one item is deleted; the list must still read
    // as stale.
    keyChain.saveMyContracts(Collections.<Contract>singletonList(car));
    now[0] += day;
    keyChain.deleteContractFromCache(car);
    assertRefused(() -> keyChain.getMyContracts(new TtlCriteria(day)));
  }

  private interface Read {
    Object run() throws KeyChainDataSourceError;
  }

  /**
   * Passes only when the read throws KeyChainDataSourceError.
   */
  private static void assertRefused(Read read) {
    try {
      read.run();
      fail("a list that was not fetched whole, or is a day old, was given as fresh");
    } catch (KeyChainDataSourceError expected) {
      // the repository goes to the API
    }
  }
}
