package com.belbetec.belbetec.ui.modules.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceImp;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.entities.remoteconfig.NearbyBeacon;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.services.sendsavedaccess.SendSavedAccessesService;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.List;

/**
 * Without network, the rotation's exit of a parking that opens over Bluetooth still opens from its
 * beacon's notice; the access is kept on the phone and sent in the background once it is online.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedAccessesTest {

  private ContractsWorld world;
  private Activity tabs;
  private long rotation;
  private final ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
      .getSystemService(Context.CONNECTIVITY_SERVICE);

  @Before
  public void setUp() throws Exception {
    world = new ContractsWorld();
    world.backend.contracts.setAppOpening(world.parkingId, true, false);
    rotation = world.backend.contracts.addRotation(world.account, world.parkingId, world.carId, world.walletId);
    tabs = world.signIn();
    Host.click(tabs, R.id.txtTabContracts);
  }

  @After
  public void tearDown() {
    world.backend.stop();
  }

  /** The phone goes offline or online, and the system tells the apps listening. */
  private void online(boolean online) {
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI,
        0, true, online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
      callback.onCapabilitiesChanged(connectivity.getActiveNetwork(),
          connectivity.getNetworkCapabilities(connectivity.getActiveNetwork()));
    }
    Host.settle();
  }

  /**
   * Offline by the exit, whose beacon the phone detects: the notice that the beacon observer posts
   * is tapped and the door opened from its screen.
   */
  private void openExitOffline() throws Exception {
    online(false);
    long exit = 0;
    for (JsonElement door : world.backend.parkings.doorsJson(world.parkingId)) {
      if (door.getAsJsonObject().get("type").getAsString().equals("EXIT")) {
        exit = door.getAsJsonObject().get("idd").getAsLong();
      }
    }
    NearbyBeacon beacon = new NearbyBeacon("B-1", world.parkingId, "Plaza Mayor", exit, Door.Type.EXIT);
    ParkingContract stored = (ParkingContract) new KeyChainDataSourceImp(RuntimeEnvironment.getApplication(),
        System::currentTimeMillis).getMyContracts(new NotNullCriteria()).get(0);
    Activity screen = ContractsWorld.tapNotification(n -> n.sendLocalNotificationForNearbyBeacon(beacon, stored));
    Host.click(screen, R.id.nearby_beacon_open_btnOpen);
    assertTrue(Host.await(() -> Host.dialog().contains(screen.getString(R.string.nearby_beacon_open_door_opened))));
    Host.clickDialogButton(screen.getString(R.string.ok));
  }

  private WorkInfo.State sendState() throws Exception {
    List<WorkInfo> runs = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        .getWorkInfosForUniqueWork(SendSavedAccessesService.UNIQUE_TAG).get();
    return runs.get(runs.size() - 1).getState();
  }

  /**
   * The first run meets a server error and fails, keeping the access; the next exit opened offline
   * is sent with it once online, and the rotation ends. One test, as WorkManager is one for the
   * whole run.
   */
  @Test
  public void accessesOpenedOfflineAreSentOnceOnlineAndKeptWhenTheServerFails() throws Exception {
    world.backend.contracts.setAccessesServiceDown(true);
    openExitOffline();
    assertNotNull(world.backend.contracts.stayId(rotation));
    assertEquals(WorkInfo.State.ENQUEUED, sendState());
    online(true);
    assertTrue(Host.await(() -> sendStateQuietly() == WorkInfo.State.FAILED));
    assertEquals(0, world.backend.contracts.receivedAccesses().size());

    world.backend.contracts.setAccessesServiceDown(false);
    openExitOffline();
    online(true);

    assertTrue(Host.await(() -> sendStateQuietly() == WorkInfo.State.SUCCEEDED));
    assertEquals(2, world.backend.contracts.receivedAccesses().size());
    assertNull(world.backend.contracts.contractJson(rotation));
  }

  private WorkInfo.State sendStateQuietly() {
    try {
      return sendState();
    } catch (Exception e) {
      return null;
    }
  }
}
