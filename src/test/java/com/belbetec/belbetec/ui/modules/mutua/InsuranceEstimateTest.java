/*
 * Exercises the extra questions for an insurance estimate and the call-back sheet that follows
 * them, under Robolectric against an in-process backend. signIn creates one account with one
 * estimate and signs in, and each test opens the questions screen with that estimate's id. The
 * helpers answer every question in order: tier by tapping its text, the two combos through their
 * dialogs, the start date through the date picker, and finally the vehicle checkbox before Next.
 * Next then opens a sheet addressed to the account holder, where the call request is validated and
 * recorded by the backend per estimate.
 */
package com.belbetec.belbetec.ui.modules.mutua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belbetec.backend.BackendServer;
import com.belbetec.belbetec.R;
import com.belbetec.belbetec.host.Host;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Insurance estimates, off in this brand: the extra questions open with the estimate's id, and
 * their Next offers the insurer's call back.
 */
@RunWith(RobolectricTestRunner.class)
public class InsuranceEstimateTest {

  private BackendServer backend;
  private String estimate;

  @Before
  public void signIn() throws Exception {
    backend = new BackendServer().start();
    BackendServer.Account ana = backend.addAccount("ana@example.com", "ana-secret", "Ana", "Ruiz", "ES");
    // The estimate id is what the questions screen receives and what call requests are recorded
    // against.
    estimate = backend.fines.addMutuaEstimate(ana);
    Host.signIn("ana@example.com", "ana-secret");
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  private Activity openQuestions() throws Exception {
    // The screen is opened straight from an intent with the estimate's id.
    return Host.start(new Intent(RuntimeEnvironment.getApplication(), MoreInsuranceInfoForMutuaEstimateActivity.class)
        .putExtra(MoreInsuranceInfoForMutuaEstimateActivity.PARAM_MUTUA_ESTIMATE_IDD, estimate));
  }

  /** The view under root that shows this text and reacts to a tap, or one of its parents that does. */
  private static View tappable(View root, String text) {
    // The search is depth-first in child order and returns the first TextView whose text matches
    // exactly.
    if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
      View view = root;
      // From the matching text it climbs to the nearest view with a click listener, since labels
      // inside a cell are often not clickable themselves.
      while (!view.hasOnClickListeners()) {
        view = (View) view.getParent();
      }
      return view;
    }
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View found = tappable(((ViewGroup) root).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    // Null means no view under root shows this text.
    return null;
  }

  private static void tap(View root, String text) {
    Host.click(tappable(root, text));
    Host.settle();
  }

  private static void openCombo(Activity questions, int combo) {
    // The tap goes to the combo's inner container, and settle lets its choice dialog or date
    // picker appear.
    Host.click(questions.findViewById(combo).findViewById(R.id.customview_combo_displayer_viewContainer));
    Host.settle();
  }

  /** Whether Next shows this message; its button closes it. */
  private static boolean nextShows(Activity questions, int message) {
    Host.click(questions, R.id.btnNext);
    // The OK button is pressed whether or not the message appeared, so the next step starts with
    // no dialog open.
    boolean shown = Host.await(() -> Host.dialog().contains(questions.getString(message)));
    Host.clickDialogButton(questions.getString(R.string.ok));
    return shown;
  }

  /** Answers every question, the start date a week from today; the sheet that Next opens. */
  private static Dialog answerAllAndNext(Activity questions) {
    tap(questions.findViewById(R.id.tierSelectorView), questions.getString(R.string.mutua_purchase_one_to_five_years));
    openCombo(questions, R.id.comboYearsInInsuranceCompany);
    // The combo's choices are in the most recent dialog, so the tap searches that dialog's window
    // instead of the screen.
    tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), questions.getString(R.string.mutua_years_in_company_one_to_three));
    openCombo(questions, R.id.comboCurrentInsuranceCompany);
    tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), questions.getString(R.string.mutua_current_company_other));
    openCombo(questions, R.id.comboStartInsurance);
    // The start date combo opens a date picker, and that picker is the latest dialog.
    DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
    Calendar week = Calendar.getInstance();
    // Calendar.add carries into the next month or year, so a week from any day is always a valid
    // date.
    week.add(Calendar.DAY_OF_MONTH, 7);
    date.updateDate(week.get(Calendar.YEAR), week.get(Calendar.MONTH), week.get(Calendar.DAY_OF_MONTH));
    // The date is taken only when the picker's positive button is pressed.
    Host.click(date.getButton(DialogInterface.BUTTON_POSITIVE));
    Host.settle();
    ((CheckBox) questions.findViewById(R.id.chkVehicle)).setChecked(true);
    Host.click(questions, R.id.btnNext);
    // The call-back sheet greets the holder's full name, which marks that Next got past every
    // check.
    assertTrue(Host.await(() -> Host.dialog().contains("Ana Ruiz")));
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void theExtraQuestionsNeedTheVehicleAndEveryAnswerAndAreKeptForTheEstimate() throws Exception {
    Activity questions = openQuestions();
    // Next first checks the vehicle confirmation, before any answer is looked at.
    assertTrue(nextShows(questions, R.string.mutua_estimate_confirm_vehicle));
    ((CheckBox) questions.findViewById(R.id.chkVehicle)).setChecked(true);
    // With the vehicle confirmed, the unanswered questions are reported next.
    assertTrue(nextShows(questions, R.string.mutua_estimate_answer_every_question));

    answerAllAndNext(questions);
    // A second screen for the same estimate shows the answers given before, taken from wherever
    // they were kept.
    Activity again = openQuestions();
    String shown = Host.describe(again);
    assertTrue(shown, shown.contains(again.getString(R.string.mutua_years_in_company_one_to_three))
        && shown.contains(again.getString(R.string.mutua_current_company_other)));
    assertTrue(tappable(again.findViewById(R.id.tierSelectorView), again.getString(R.string.mutua_purchase_one_to_five_years))
        .isSelected());
  }

  @Test
  public void aCallBackIsRequestedOnlyWithAValidPhoneAndTheConditionsAccepted() throws Exception {
    Activity questions = openQuestions();
    Dialog sheet = answerAllAndNext(questions);
    ((TextView) sheet.findViewById(R.id.dialog_fragment_click_to_call_mutua_estimate_txtPhone)).setText("12");
    Host.click(sheet.findViewById(R.id.dialog_fragment_click_to_call_mutua_estimate_btnRequestCall));
    Host.settle();
    String errors = Host.dialog();
    // Both problems appear in one message: the bad phone and the conditions not yet accepted.
    assertTrue(errors, errors.contains(questions.getString(R.string.validate_phone_format_error))
        && errors.contains(questions.getString(R.string.validate_accept_click_to_call_conditions)));
    Host.clickDialogButton(questions.getString(R.string.ok));
    // A rejected request must not reach the backend.
    assertTrue(backend.fines.callRequests(estimate).isEmpty());

    ((TextView) sheet.findViewById(R.id.dialog_fragment_click_to_call_mutua_estimate_txtPhone)).setText("612 345 678");
    ((CheckBox) sheet.findViewById(R.id.dialog_fragment_click_to_call_mutua_estimate_chkAcceptConditions)).setChecked(true);
    Host.click(sheet.findViewById(R.id.dialog_fragment_click_to_call_mutua_estimate_btnRequestCall));
    // A valid request closes the sheet.
    assertTrue(Host.await(() -> !sheet.isShowing()));
    // The backend keeps one request for the estimate, as the holder's full name and the phone
    // exactly as typed.
    assertEquals(List.of("Ana Ruiz, 612 345 678"), backend.fines.callRequests(estimate));
  }
}
