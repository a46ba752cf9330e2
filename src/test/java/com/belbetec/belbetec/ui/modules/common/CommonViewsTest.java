/*
 * Robolectric tests that put shared views and fragments on a running activity and check what they
 * show and what they report back. Each test either starts a screen through Host with intent
 * extras, or lays a view or fragment into the vertical container that host() installs. It then
 * drives taps through Host, lets queued work run with Host.settle, and reads the outcome from view
 * state, the text Host.describe returns, the latest dialog, or the listeners it registered.
 * Fragments are added into the container by its id, so host() must run before any fragment
 * transaction.
 */
package com.belbetec.belbetec.ui.modules.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Media;
import com.belbetec.belbetec.domain.entities.ParkSiteInfo;
import com.belbetec.belbetec.domain.entities.remoteconfig.homev2.BannerSliderHomeItem;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.host.Tap;
import com.belbetec.belbetec.ui.components.customviews.DoorViewModelCell;
import com.belbetec.belbetec.ui.modules.contracts.DesambiguateDoorFragment;
import com.belbetec.belbetec.ui.modules.refuel.PostRefuelOrderErrorActivity;
import com.github.dhaval2404.imagepicker.ImagePicker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The views that several screens share: gallery, home banner, where is my car, doors. */
@RunWith(RobolectricTestRunner.class)
public class CommonViewsTest {

  /**
   * Application context from Robolectric, used to build intents and to read string resources, so
   * expected texts come from the same resources the views use.
   */
  private final Context app = RuntimeEnvironment.getApplication();

  /** A screen of the app to lay views out in, as the screens that host these views would. */
  private LinearLayout host() throws Exception {
    // The started activity's own layout is replaced by setContentView below, so only its window
    // and theme stay in use.
    Activity activity = Host.start(new Intent(app, PostRefuelOrderErrorActivity.class));
    LinearLayout content = new LinearLayout(activity);
    content.setOrientation(LinearLayout.VERTICAL);
    // The container takes the id viewContent because the fragment transactions in the tests add
    // into R.id.viewContent; without it they would find no container.
    content.setId(R.id.viewContent);
    activity.setContentView(content);
    return content;
  }

  @Test
  public void theGalleryOpensOnTheTappedPhotoOfTheList() throws Exception {
    // Wrapped in an ArrayList because a plain List doesn't match the Serializable overload of
    // putExtra. The tests check the pager's count and position, not loaded images.
    ArrayList<Media> photos = new ArrayList<>(Arrays.asList(new Media("m1", "http://127.0.0.1:9/1.jpg"),
        new Media("m2", "http://127.0.0.1:9/2.jpg"), new Media("m3", "http://127.0.0.1:9/3.jpg")));
    // Position 1 is the second of the three photos, which is why the pager's current item is
    // expected to be 1 and its page count 3.
    Activity gallery = Host.start(new Intent(app, MediaGalleryActivity.class)
        .putExtra(MediaGalleryActivity.PARAM_MEDIA_LIST, photos)
        .putExtra(MediaGalleryActivity.PARAM_POSITION, 1)
        .putExtra(MediaGalleryActivity.PARAM_TITLE, "Charging point"));
    ViewPager pager = gallery.findViewById(R.id.view_pager);
    assertTrue(Host.describe(gallery).contains("Charging point"));
    assertEquals(3, pager.getAdapter().getCount());
    assertEquals(1, pager.getCurrentItem());
    // At least one page of the pager has been created with its image view inflated.
    assertTrue(pager.findViewById(R.id.fragment_media_gallery_item_image) != null);
  }

  @Test
  public void aHomeBannerPageShowsItsTextsInItsColoursAndTellsItsTap() throws Exception {
    FragmentActivity activity = (FragmentActivity) host().getContext();
    // Only the first colour, "#112233", is checked, against the root view's background below. The
    // two texts are checked through the described screen.
    BannerSliderHomeItemFragment page = BannerSliderHomeItemFragment.newInstance(new BannerSliderHomeItem(null,
        "#112233", "Book your inspection", "#FFFFFF", "Book now", "#000000", "#FFCC00", null));
    List<String> taps = new ArrayList<>();
    // The listener records each tap into the list, so the equality check below proves exactly one
    // call.
    page.setClickListener(() -> taps.add("banner"));
    // commitNow runs the transaction at once, so the fragment's views exist before the assertions;
    // a plain commit would leave it pending.
    activity.getSupportFragmentManager().beginTransaction().add(R.id.viewContent, page).commitNow();

    assertTrue(Host.describe(activity).contains("Book your inspection"));
    assertTrue(Host.describe(activity).contains("Book now"));
    // The background must be a ColorDrawable. Color.parseColor turns "#112233" into the int
    // 0xFF112233, with full alpha, which is what getColor must return.
    assertEquals(Color.parseColor("#112233"),
        ((ColorDrawable) activity.findViewById(R.id.fragment_banner_slider_home_item_rootView).getBackground()).getColor());
    Host.click(activity, R.id.fragment_banner_slider_home_item_rootView);
    assertEquals(List.of("banner"), taps);
  }

  @Test
  public void whereIsMyCarKeepsTheNoteAndThePhotoOfAParkingContract() throws Exception {
    LinearLayout host = host();
    Activity activity = (Activity) host.getContext();
    WhereIsMyCarForParkingView view = new WhereIsMyCarForParkingView(activity);
    host.addView(view);
    // Before any note has been saved, the add-info button is visible.
    view.fillInfo("booking-7");
    Host.settle();
    assertEquals(android.view.View.VISIBLE, view.findViewById(R.id.customview_where_is_my_car_for_parking_btnAddParkInfo).getVisibility());

    // Tapping the whole view opens a dialog; the note is typed into the latest dialog shown.
    Host.click(view);
    Host.settle();
    ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.where_is_my_car_detail_for_parking_txtParkInfo))
        .setText("Level -2, spot 14");
    Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.where_is_my_car_detail_for_parking_btnAddImage));
    Host.settle();
    // The add-image button must start an activity for a result with ImagePicker's request code.
    // The test then feeds back RESULT_OK with a content URI, standing in for the picker's answer.
    org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(ImagePicker.REQUEST_CODE, picker.requestCode);
    shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/7")));
    Host.settle();
    // After saving, the note shows on screen, the add button is gone and the view-photo button
    // appears.
    Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.where_is_my_car_detail_for_parking_btnSave));
    Host.settle();

    assertTrue(Host.describe(activity).contains("Level -2, spot 14"));
    assertEquals(android.view.View.GONE, view.findViewById(R.id.customview_where_is_my_car_for_parking_btnAddParkInfo).getVisibility());
    assertEquals(android.view.View.VISIBLE, view.findViewById(R.id.customview_where_is_my_car_for_parking_btnViewPhoto).getVisibility());
  }

  @Test
  public void whereIsMyCarOfAVehicleContractWithoutAKnownAddressStillLeadsToItOnTheMap() throws Exception {
    LinearLayout host = host();
    Activity activity = (Activity) host.getContext();
    WhereIsMyCarForVehicleContractView view = new WhereIsMyCarForVehicleContractView(activity);
    host.addView(view);
    // The site has a location but a null address, which is why the address label is expected to be
    // GONE.
    view.fillInfo(new ParkSiteInfo("site-1", null, new Location(40.41, -3.70), null, null), true);
    Host.settle();
    assertEquals(android.view.View.GONE, view.findViewById(R.id.customview_where_is_my_car_lblAddress).getVisibility());

    // Even without an address the tap opens a dialog. Here the test expects the text for having no
    // map app, since nothing in the test environment is set up to handle one.
    Host.click(view);
    Host.settle();
    assertTrue(Host.dialog().contains(app.getString(R.string.any_map_app_installed)));
  }

  @Test
  public void doorsAreListedUnderTheirTypeInTheirColourAndTheTappedOneIsTold() throws Exception {
    FragmentActivity activity = (FragmentActivity) host().getContext();
    // Two entrances: one with a colour string without '#', one with a string that isn't a colour
    // and a null in the field after it.
    DesambiguateDoorFragment doors = DesambiguateDoorFragment.newInstance(Arrays.asList(
        new Door(11L, "North gate", Door.Type.ENTRANCE, "FF0000", 3, new ArrayList<>()),
        new Door(12L, "South gate", Door.Type.ENTRANCE, "not a colour", null, new ArrayList<>())));
    List<Long> picked = new ArrayList<>();
    doors.setListener(new DesambiguateDoorFragment.Listener() {
      @Override
      public void doorSelected(long doorId) {
        picked.add(doorId);
      }

      @Override
      public void clickedClose() {
      }
    });
    activity.getSupportFragmentManager().beginTransaction().add(R.id.viewContent, doors).commitNow();
    Host.settle();

    String shown = Host.describe(activity);
    assertTrue(shown, shown.contains(app.getString(R.string.label_entrance)));
    assertTrue(shown, shown.contains("North gate") && shown.contains("South gate"));
    RecyclerView list = activity.findViewById(R.id.fragment_desambiguate_door_recyclerView);
    // Children 1 and 2 are the doors; child 0 is taken to be the entrance header whose label is
    // checked above.
    DoorViewModelCell north = (DoorViewModelCell) list.getChildAt(1);
    DoorViewModelCell south = (DoorViewModelCell) list.getChildAt(2);
    // "FF0000" must read as Color.RED (0xFFFF0000). The unparsable colour leaves the swatch at
    // colour int 0.
    assertEquals(Color.RED, swatch(north));
    assertEquals(0, swatch(south));
    // Tapping the row with that text must report door 12 through doorSelected, and nothing else.
    Tap.text(list, "South gate");
    assertEquals(List.of(12L), picked);
  }

  /**
   * Reads the swatch's colour as the default colour of the GradientDrawable's ColorStateList, so
   * the view's background must be a GradientDrawable with a solid colour.
   */
  private static int swatch(DoorViewModelCell cell) {
    GradientDrawable drawable = (GradientDrawable) cell.findViewById(R.id.cell_door_view_model_imgColor).getBackground();
    return drawable.getColor().getDefaultColor();
  }
}
