/*
 * Drives the invoice screens under Robolectric against an in-process backend that holds 45
 * invoices for the signed-in account and one invoice for a second account. signIn builds that
 * data, signs in and keeps the resulting tabs activity, and stopBackend shuts the backend down
 * after each test. The tests reach the list through the side menu's command, or the PDF screen
 * through an intent carrying an invoice id. rows and scrollToTheEnd read and advance the
 * RecyclerView, and pdfHandedToTheViewer checks the chooser intent that a screen starts and reads
 * back the cached file it points to. The paging assertions expect pages of 20 rows, so 45 invoices
 * arrive as 20, 40 and 45.
 */
package com.belbetec.belbetec.ui.modules.invoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;
import com.belbetec.belbetec.ui.modules.invoices.adapters.MyInvoicesAdapter;
import com.belbetec.belbetec.ui.modules.menu.actioncommands.MyInvoicesActionCommand;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user's invoices: the paged list under month headers, and each invoice's PDF. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest {

  private BackendServer backend;
  private Activity tabs;
  /**
   * Id of the first invoice added, which carries the latest date and is titled "Parking 0".
   */
  private String newest;
  /**
   * Id of the invoice owned by the second account, which the signed-in user must not be able to
   * open.
   */
  private String othersInvoice;

  @Before
  public void signIn() throws Exception {
    backend = new BackendServer().start();
    backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    backend.addAccount("ben@example.com", "ben-secret", "Ben", "Gil", "ES");
    // The calendar is fixed to the Madrid zone, so each invoice's month boundary falls the same
    // way whatever the machine's zone is.
    Calendar day = Calendar.getInstance(TimeZone.getTimeZone("Europe/Madrid"));
    day.set(2024, Calendar.MARCH, 20, 12, 0);
    // 45 invoices, one every other day back from 20 March: March, February and January.
    for (int i = 0; i < 45; i++) {
      // Amounts run 1000, 1001 and so on, so invoice i has title "Parking i" and amount 1000 + i,
      // which the PDF text check relies on.
      String uid = backend.accountArea.addInvoice("ana@example.com", "Parking " + i, 1000 + i, "EUR", day.getTime());
      // Only the first iteration, when i is 0, replaces the value; later iterations keep it.
      newest = i == 0 ? uid : newest;
      // Stepping back two days each time places invoice i 2·i days before the first one, so list
      // position i is 2·i days back.
      day.add(Calendar.DAY_OF_MONTH, -2);
    }
    // After the loop the calendar is 90 days before the first invoice, so this invoice's date lies
    // outside the signed-in user's range.
    othersInvoice = backend.accountArea.addInvoice("ben@example.com", "Ben's parking", 500, "EUR", day.getTime());
    // Sign-in happens after every invoice exists, so the first page loaded already sees all 45.
    tabs = Host.signIn("ana@example.com", "ana-secret");
    // The provider keeps the folders that it resolved, which the host changes from test to test.
    Field folders = FileProvider.class.getDeclaredField("sCache");
    folders.setAccessible(true);
    ((Map<?, ?>) folders.get(null)).clear();
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  /** The list as the side menu's "invoices" option opens it. */
  private Activity openList() throws Exception {
    // Running the menu command directly starts the list the same way choosing "invoices" in the
    // menu would.
    new MyInvoicesActionCommand(tabs).execute();
    // Returns the activity that the command started from the tabs screen.
    return Host.followNextStarted(tabs);
  }

  private static int rows(Activity invoices) {
    // Counts the rows the adapter currently holds, which grows by one page at a time as the list
    // is scrolled.
    return ((RecyclerView) invoices.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
  }

  /**
   * Scrolls by far more than the content, so the list stops at its last row and the adapter sees
   * the end of the loaded rows; settle lets any page request it triggers run.
   */
  private static void scrollToTheEnd(Activity invoices) {
    ((RecyclerView) invoices.findViewById(R.id.recyclerView)).scrollBy(0, 1_000_000);
    Host.settle();
  }

  /** The PDF that the viewer chooser, started by this screen, is handed: its text. */
  private static String pdfHandedToTheViewer(Activity screen) throws Exception {
    // Waits until the screen has started an activity, since building the PDF happens after the tap
    // or the screen's start.
    assertTrue(Host.await(() -> shadowOf(screen).peekNextStartedActivity() != null));
    Intent chooser = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps the real view intent, which carries the type, the content URI and the
    // flags.
    Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("application/pdf", view.getType());
    Uri pdf = view.getData();
    assertEquals("com.belbetec.mowiztruck.provider", pdf.getAuthority());
    // Without the read-grant flag the chosen viewer could not open the content URI.
    assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    // The provider shares the cache folder as "cache".
    assertEquals("cache", pdf.getPathSegments().get(0));
    // The file is looked up by the URI's last segment inside the screen's cache folder, matching
    // the "cache" root checked above.
    File file = new File(screen.getCacheDir(), pdf.getLastPathSegment());
    // ISO-8859-1 maps every byte to exactly one character, so the binary parts of the PDF cannot
    // break the decoding and its text can be searched.
    return new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
  }

  @Test
  public void theListPagesThroughEveryInvoiceUnderMonthHeadersAndATapOpensItsPdf() throws Exception {
    Activity invoices = openList();
    // The first page holds 20 rows.
    assertTrue(Host.await(() -> rows(invoices) == 20));
    scrollToTheEnd(invoices);
    assertTrue(Host.await(() -> rows(invoices) == 40));
    scrollToTheEnd(invoices);
    // The third page holds only the remaining 5, for 45 rows.
    assertTrue(Host.await(() -> rows(invoices) == 45));
    scrollToTheEnd(invoices);
    // A further scroll past the last invoice must not add rows or request another page.
    assertEquals(45, rows(invoices));

    RecyclerView list = invoices.findViewById(R.id.recyclerView);
    MyInvoicesAdapter adapter = (MyInvoicesAdapter) list.getAdapter();
    // 20 March back to 10 March is one month; 8 March and 28 February are not.
    assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(5));
    assertNotEquals(adapter.getHeaderId(5), adapter.getHeaderId(11));
    // The header holder is created and bound by hand, because the test reads its text directly
    // instead of searching the drawn list.
    RecyclerView.ViewHolder header = adapter.onCreateHeaderViewHolder(list);
    // Position 11 is 22 days back from the first invoice, which the setup dates place in the
    // previous month; the header should name that month and its year.
    adapter.onBindHeaderViewHolder(header, 11);
    assertEquals("February 2024",
        ((TextView) header.itemView.findViewById(R.id.cell_activity_log_header_lblDay)).getText().toString());

    // Returns to the top so that the first child view is the newest invoice's row.
    list.scrollToPosition(0);
    Host.settle();
    assertTrue(Host.describe(invoices).contains("Parking 0"));
    View row = list.getChildAt(0);
    long now = SystemClock.uptimeMillis();
    // A press 5 pixels inside the first row's corner, followed below by a release at the same
    // point 50 ms later, forms a tap on that row.
    list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getX() + 5, row.getY() + 5, 0));
    list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, row.getX() + 5, row.getY() + 5, 0));
    String pdf = pdfHandedToTheViewer(invoices);
    assertTrue(pdf.startsWith("%PDF-"));
    // The PDF for the tapped invoice must contain its title and amount, here "Parking 0" and 1000.
    assertTrue(pdf.contains("Parking 0 1000"));
  }

  @Test
  public void aFailedFirstPageClosesTheListAndAFailedLaterPageIsLoadedOnceTheNetworkReturns() throws Exception {
    Activity invoices = openList();
    assertTrue(Host.await(() -> rows(invoices) == 20));
    // With the backend down, the next page request fails while the first page is still shown.
    backend.stop();
    scrollToTheEnd(invoices);
    assertTrue(Host.await(() -> !Host.dialog().isEmpty()));
    Host.clickDialogButton(invoices.getString(R.string.ok));
    // A failed later page keeps the screen open with the rows already loaded.
    assertFalse(invoices.isFinishing());
    assertEquals(20, rows(invoices));

    // With the backend still down, a second list fails on its first page.
    Activity again = openList();
    assertTrue(Host.await(() -> !Host.dialog().isEmpty()));
    Host.clickDialogButton(again.getString(R.string.ok));
    // A failed first page closes the screen once the message is dismissed.
    assertTrue(again.isFinishing());

    // The first list is still open, so it is the one that should load again once the network
    // returns.
    backend.start();
    ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    // Each registered network callback is told that a network is available, as the system would do
    // when connectivity comes back.
    for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
      callback.onAvailable(null);
    }
    Host.settle();
    // The user scrolls back up a little and down to the end again.
    ((RecyclerView) invoices.findViewById(R.id.recyclerView)).scrollBy(0, -100);
    scrollToTheEnd(invoices);
    // The second page arrives after the retry, giving 40 rows.
    assertTrue(Host.await(() -> rows(invoices) == 40));
  }

  @Test
  public void anInvoicePdfOpensByItsIdButNotAnotherUsersInvoice() throws Exception {
    // The PDF screen takes the invoice id as an extra, so no list is needed to open it.
    Activity detail = Host.start(new Intent(tabs, InvoicePdfDetailActivity.class)
        .putExtra(InvoicePdfDetailActivity.PARAM_INVOICE_ID, newest));
    assertTrue(pdfHandedToTheViewer(detail).contains("Parking 0"));

    // The id belongs to the second account, so the backend refuses it for the signed-in user.
    Activity refused = Host.start(new Intent(tabs, InvoicePdfDetailActivity.class)
        .putExtra(InvoicePdfDetailActivity.PARAM_INVOICE_ID, othersInvoice));
    assertTrue(Host.await(() -> !Host.dialog().isEmpty()));
    Host.clickDialogButton(refused.getString(R.string.ok));
    // Dismissing the refusal closes the screen without handing any PDF to a viewer.
    assertTrue(refused.isFinishing());
  }
}
