/*
 * Builds ActionCommands that show choice interfaces on the activity context and report the user's
 * choice through a Callback. Creating a command shows nothing; each execute builds a fresh view
 * and dialog. The two list pickers put every value of their MutuaEstimate type, in values() order,
 * into a selector inside a bottom sheet, mark the earlier choice and close the sheet before
 * reporting. The date picker allows only today onwards, and the call-back command shows a dialog
 * fragment.
 */
package com.belbetec.belbetec.ui.modules.mutua.actioncommands;

import android.app.DatePickerDialog;
import android.content.Context;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.MutuaEstimate;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.presentation.modules.mutua.viewmodels.CurrentInsuranceCompanyCellViewModel;
import com.belbetec.belbetec.presentation.modules.mutua.viewmodels.YearsInTheSameCompanyCellViewModel;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;
import com.belbetec.belbetec.ui.modules.mutua.ClickToCallMutuaEstimateDialogFragment;
import com.belbetec.belbetec.ui.modules.mutua.customviews.CurrentInsuranceCompanyView;
import com.belbetec.belbetec.ui.modules.mutua.customviews.YearsInTheSameCompanyView;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * The pickers of the estimate's extra questions, each in a bottom sheet that closes on a choice,
 * the insurance start date picker, and the call-back request sheet.
 */
public class MutuaEstimateActionCommandFactory {

    /**
     * Gets the picked value once per choice. In the list pickers it runs after the sheet has been
     * dismissed.
     */
    public interface Callback<T> {
        void selected(T value);
    }

    /**
     * Used to build views and dialogs, and cast to BaseActivity in the call-back command.
     */
    private final Context context;

    @Inject
    public MutuaEstimateActionCommandFactory(@ActivityContext Context context) {
        this.context = context;
    }

    public ActionCommand createSelectYearsInTheSameCompanyActionCommand(MutuaEstimate.YearsInTheSameCompany selected,
                                                                        Callback<MutuaEstimate.YearsInTheSameCompany> callback) {
        // The lambda captures selected as it was when the command was created. Running the same
        // command again reopens with that original value marked, not the last choice.
        return () -> {
            List<YearsInTheSameCompanyCellViewModel> options = new ArrayList<>();
            for (MutuaEstimate.YearsInTheSameCompany option : MutuaEstimate.YearsInTheSameCompany.values()) {
                options.add(new YearsInTheSameCompanyCellViewModel(option, context));
            }
            YearsInTheSameCompanyView selector = new YearsInTheSameCompanyView(context);
            selector.fillData(options);
            selector.setSelected(selected);
            BottomSheetDialog sheet = new BottomSheetDialog(context);
            // Dismissing first closes the sheet even if the callback throws or opens another
            // screen.
            selector.setOnChangeSelectedListener(value -> {
                sheet.dismiss();
                callback.selected(value);
            });
            sheet.setContentView(selector);
            sheet.show();
        };
    }

    public ActionCommand createSelectCurrentInsuranceCompanyActionCommand(MutuaEstimate.CurrentCompany selected,
                                                                          Callback<MutuaEstimate.CurrentCompany> callback) {
        return () -> {
            List<CurrentInsuranceCompanyCellViewModel> options = new ArrayList<>();
            for (MutuaEstimate.CurrentCompany option : MutuaEstimate.CurrentCompany.values()) {
                options.add(new CurrentInsuranceCompanyCellViewModel(option, context));
            }
            CurrentInsuranceCompanyView selector = new CurrentInsuranceCompanyView(context);
            selector.fillData(options);
            selector.setSelected(selected);
            BottomSheetDialog sheet = new BottomSheetDialog(context);
            selector.setOnChangeSelectedListener(value -> {
                sheet.dismiss();
                callback.selected(value);
            });
            sheet.setContentView(selector);
            sheet.show();
        };
    }

    /**
     * From today on; starts at the date chosen before, or today.
     */
    public ActionCommand createSelectInsuranceStartDateActionCommand(ZonedDateTime selected, Callback<ZonedDateTime> callback) {
        return () -> {
            // Today's time is read before the calendar is moved to an earlier choice, so the
            // minimum date stays the current moment.
            Calendar calendar = Calendar.getInstance();
            long today = calendar.getTimeInMillis();
            // With no earlier choice, the picker opens at today.
            if (selected != null) {
                calendar.setTime(selected.getDate());
            }
            DatePickerDialog dialog = new DatePickerDialog(context, (picker, year, month, day) -> {
                Calendar chosen = Calendar.getInstance();
                // clear drops the time of day, so the result is midnight of the chosen day in the
                // default time zone. The month is zero-based in both the picker and Calendar: 5
                // March arrives as month 2 and gives 5 March 00:00:00.000.
                chosen.clear();
                chosen.set(year, month, day);
                callback.selected(new ZonedDateTime(chosen.getTime(), chosen.getTimeZone()));
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // setMinDate takes milliseconds. Using the current moment still leaves today itself
            // selectable.
            dialog.getDatePicker().setMinDate(today);
            dialog.show();
        };
    }

    /**
     * The host must be a BaseActivity.
     */
    public ActionCommand createClickToCallMutuaEstimateActionCommand(String mutuaEstimateId) {
        // The cast throws ClassCastException when the context is not a BaseActivity. The class
        // name is used as the fragment tag.
        return () -> ClickToCallMutuaEstimateDialogFragment.newInstance(mutuaEstimateId)
                .show(((BaseActivity) context).getSupportFragmentManager(), ClickToCallMutuaEstimateDialogFragment.class.getName());
    }
}
