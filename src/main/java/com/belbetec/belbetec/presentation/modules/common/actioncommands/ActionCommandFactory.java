/*
 * Turns presenter requests into ActionCommand objects that navigate away from the current screen.
 * Each create method only captures its arguments; the Intent is built, the dialog created or the
 * fragment added when execute is called, always from the Activity injected here. Most commands
 * start an Activity with extras. Some wait for a result through startActivityForResult. Some show
 * a fragment on the Activity's support fragment manager and route its answer back to a callback. A
 * few delegate to dedicated command classes. Targets outside this module's imports are named by
 * class-name strings.
 */
package com.belbetec.belbetec.presentation.modules.common.actioncommands;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.belbetec.belbetec.config.Config;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.Address;
import com.belbetec.belbetec.domain.entities.CreditCard;
import com.belbetec.belbetec.domain.entities.Media;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.entities.SerZone;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.NewVehicleInspectionBookingViewModel;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.modules.account.AutoRechargeActivity;
import com.belbetec.belbetec.ui.modules.account.EditInvoiceDataActivity;
import com.belbetec.belbetec.ui.modules.account.SelectProvinceActivity;
import com.belbetec.belbetec.ui.modules.account.UserDataViewModel;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.LoggedZoneActionCommand;
import com.belbetec.belbetec.ui.modules.base.BaseActivity;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;
import com.belbetec.belbetec.ui.modules.base.actioncommands.DirectionsActionCommand;
import com.belbetec.belbetec.ui.modules.common.MediaGalleryActivity;
import com.belbetec.belbetec.ui.modules.contracts.SelectVehicleCarModeDialogFragment;
import com.belbetec.belbetec.ui.modules.contracts.SelectVehicleDialogFragment;
import com.belbetec.belbetec.ui.modules.coupons.ManuallyCouponRedeemActivity;
import com.belbetec.belbetec.ui.modules.goandpark.GoAndParkMoreInfoActivity;
import com.belbetec.belbetec.ui.modules.invoices.actioncommands.PdfViewerActionCommand;
import com.belbetec.belbetec.ui.modules.itv.VehicleInspectionStationListActivity;
import com.belbetec.belbetec.ui.modules.itv.actioncommand.VehicleInspectionProductNavigator;
import com.belbetec.belbetec.ui.modules.park.SerTicketCompleteActivity;
import com.belbetec.belbetec.ui.modules.parkings.SearchViatParkingsActivity;
import com.belbetec.belbetec.ui.modules.parkings.customviews.StartAndEndDateSelectorFragment;
import com.belbetec.belbetec.ui.modules.payments.AddCreditCardActivity;
import com.belbetec.belbetec.ui.modules.payments.CreditCardsActivity;
import com.belbetec.belbetec.ui.modules.payments.SelectRechargeTierActivity;
import com.belbetec.belbetec.ui.modules.payments.WalletMovementsDetailActivity;
import com.belbetec.belbetec.ui.modules.payments.actioncommands.SelectWalletListWithCallbackActionCommand;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletWithCreditCardAboutToExpireOrExpiredDialogFragment;
import com.belbetec.belbetec.ui.modules.tab.TabActivity;
import com.belbetec.belbetec.ui.modules.vehicles.MyVehiclesActivity;
import com.belbetec.belbetec.ui.modules.vehicles.SelectVehicleModelEditActivity;
import com.belbetec.belbetec.ui.modules.viat.MobeDetailActivity;
import com.belbetec.belbetec.ui.modules.viat.MobeMovementsActivity;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Builds the commands that presenters use to leave their screen: each create method returns a
 * command that opens its target (an Activity, a dialog, the browser, ...) from the current
 * Activity when executed. Screens not in the tree yet are opened by class name.
 */
public class ActionCommandFactory {

    /**
     * Started with setClassName, so this string must match the screen's fully qualified class name
     * exactly. If no such Activity is declared, startActivity throws ActivityNotFoundException
     * when the command executes.
     */
    private static final String AUTO_OPEN_NOTIFICATION_ACTIVITY =
            "com.belbetec.belbetec.ui.modules.contracts.autoopen.AutoOpenNotificacionActivity";
    private static final String PAY_BY_APP_TICKET_COMPLETE_ACTIVITY =
            "com.belbetec.belbetec.ui.modules.purchasebooking.PayByAppTicketCompleteActivity";
    /**
     * Extra key under which createPayByAppTicketCompleteActionCommand passes the rotation; the
     * opened screen has to read the same key.
     */
    private static final String PARAM_ROTATION = "PARAM_ROTATION";
    /**
     * Public so the caller's onActivityResult can tell the model picked in
     * SelectVehicleModelEditActivity from other results.
     */
    public static final int SELECT_VEHICLE_MODEL_REQUEST_CODE = 200;
    /**
     * The dialogs are shown under their class names as fragment tags, so a shown instance can be
     * found again by that tag in the fragment manager.
     */
    private static final String SELECT_VEHICLE_DIALOG_TAG = SelectVehicleDialogFragment.class.getName();
    private static final String CARD_EXPIRATION_DIALOG_TAG =
            WalletWithCreditCardAboutToExpireOrExpiredDialogFragment.class.getName();

    /**
     * Captured by every returned command, so a command executed later still acts on the Activity
     * that owned this factory.
     */
    private final Activity activity;
    private final MessageView messageView;
    private final StringLoader stringLoader;
    private final Config config;

    @Inject
    public ActionCommandFactory(@ActivityContext Context context, MessageView messageView,
                                StringLoader stringLoader, Config config) {
        // The activity context must be an Activity: every command starts screens from it.
        this.activity = (Activity) context;
        this.messageView = messageView;
        this.stringLoader = stringLoader;
        this.config = config;
    }

    // Auth / shell.

    public ActionCommand createLoggedZoneActionCommand() {
        // Delegates to LoggedZoneActionCommand with this Activity.
        return new LoggedZoneActionCommand(activity);
    }

    public ActionCommand createTabActivityActionCommand(TabActivity.Tab tab) {
        return () -> {
            Intent intent = new Intent(activity, TabActivity.class);
            // The tab travels as its toString value, so whatever reads PARAM_INIT_TAB must turn
            // that same text back into a tab.
            intent.putExtra(TabActivity.PARAM_INIT_TAB, tab.toString());
            // An existing TabActivity is brought forward and gets the tab through onNewIntent.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent);
        };
    }

    // Browser, store, system.

    public ActionCommand createLaunchUrlInBrowserCommand(String url) {
        return () -> {
            // A null or empty URL makes the command a no-op rather than an Intent with an empty
            // Uri.
            if (url == null || url.isEmpty()) {
                return;
            }
            try {
                // ACTION_VIEW with the parsed Uri lets the system pick any installed app that
                // handles that scheme.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // No browser installed: nothing to open.
            }
        };
    }

    public ActionCommand createLaunchUrlInBrowserCommand(int urlResId) {
        // The resource string is loaded now, when the command is created, not when it executes.
        return createLaunchUrlInBrowserCommand(stringLoader.getStringFromResource(urlResId));
    }

    public ActionCommand createLaunchAppUpdateInStoreCommand() {
        return () -> {
            String packageName = activity.getPackageName();
            try {
                // The market: scheme targets an installed store app, which shows this app's page
                // by package name.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                // No store app: the store web page is opened instead.
                createLaunchUrlInBrowserCommand(
                        "https://play.google.com/store/apps/details?id=" + packageName).execute();
            }
        };
    }

    public ActionCommand createSystemAppSettingsActionCommand() {
        return () -> {
            // The "package" Uri built from this app's own package name makes the settings screen
            // open on this app's details.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        };
    }

    public ActionCommand createContactSupportActionCommand(String subject, UserDataViewModel userDataViewModel) {
        return () -> {
            // ACTION_SENDTO with a bare "mailto:" Uri limits the chooser to apps that handle mail.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            // EXTRA_EMAIL has to be a String array, even for the single support address from
            // Config.
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{config.getZendeskEmail()});
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            if (userDataViewModel != null) {
                // The body starts with two empty lines and then the user's name, which leaves room
                // above it to write the message. Without user data the body is left unset.
                intent.putExtra(Intent.EXTRA_TEXT, "\n\n" + userDataViewModel.getName());
            }
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No mail app installed.
            }
        };
    }

    public ActionCommand createDirectionsActionCommand(double latitude, double longitude) {
        // The coordinates, message view and string loader are passed on to
        // DirectionsActionCommand, which opens the directions.
        return new DirectionsActionCommand(activity, messageView, stringLoader, latitude, longitude);
    }

    public ActionCommand createPdfViewerActionCommand(String pdfPath) {
        // PdfViewerActionCommand gets the file path and opens it from this Activity.
        return new PdfViewerActionCommand(activity, pdfPath);
    }

    // Account.

    public ActionCommand createInvoiceDataActionCommand(Long walletId) {
        return () -> {
            Intent intent = new Intent(activity, EditInvoiceDataActivity.class);
            // walletId is unboxed inside the lambda, so a null id only fails when the command
            // executes: longValue throws NullPointerException. The same holds for every Long id
            // unboxed below.
            intent.putExtra(EditInvoiceDataActivity.PARAM_WALLET_ID, walletId.longValue());
            activity.startActivity(intent);
        };
    }

    public ActionCommand createAutoRechargeActionCommand(Long walletId) {
        return () -> {
            Intent intent = new Intent(activity, AutoRechargeActivity.class);
            intent.putExtra(AutoRechargeActivity.PARAM_WALLET_ID, walletId.longValue());
            activity.startActivity(intent);
        };
    }

    /**
     * The province comes back to the calling Activity's onActivityResult with requestCode.
     */
    public ActionCommand createSelectProvinceActionCommand(int requestCode, Long countryId) {
        return () -> {
            Intent intent = new Intent(activity, SelectProvinceActivity.class);
            intent.putExtra(SelectProvinceActivity.COUNTRY_ID_PARAM, countryId.longValue());
            // The province comes back to the calling Activity's onActivityResult, tagged with
            // requestCode.
            activity.startActivityForResult(intent, requestCode);
        };
    }

    public ActionCommand createScanCouponActionCommand(Long walletId) {
        return () -> {
            Intent intent = new Intent(activity, ManuallyCouponRedeemActivity.class);
            intent.putExtra(ManuallyCouponRedeemActivity.PARAM_WALLET_ID, walletId.longValue());
            activity.startActivity(intent);
        };
    }

    // Payments.

    public ActionCommand createCreditCardsActionCommand(Long walletId, boolean pendingPayment) {
        return () -> {
            Intent intent = new Intent(activity, CreditCardsActivity.class);
            intent.putExtra(CreditCardsActivity.PARAM_WALLET_ID, walletId.longValue());
            intent.putExtra(CreditCardsActivity.PARAM_PENDING_PAYMENT, pendingPayment);
            activity.startActivity(intent);
        };
    }

    public ActionCommand createAddCreditCardActionCommand(Long walletId, boolean pendingPayment) {
        return () -> {
            Intent intent = new Intent(activity, AddCreditCardActivity.class);
            intent.putExtra(AddCreditCardActivity.PARAM_WALLET_ID, walletId.longValue());
            intent.putExtra(AddCreditCardActivity.PARAM_PENDING_PAYMENT, pendingPayment);
            activity.startActivity(intent);
        };
    }

    public ActionCommand createSelectTierRechargeWalletActionCommand(Long walletId) {
        // Both recharge commands share createSelectRechargeTierIntent and differ only in the
        // bank-ticket flag; this one passes false.
        return () -> activity.startActivity(createSelectRechargeTierIntent(walletId, false));
    }

    public ActionCommand createSelectTierRechargeWalletActionForBankTicketCommand(Long walletId) {
        return () -> activity.startActivity(createSelectRechargeTierIntent(walletId, true));
    }

    private Intent createSelectRechargeTierIntent(Long walletId, boolean withBankTicket) {
        Intent intent = new Intent(activity, SelectRechargeTierActivity.class);
        intent.putExtra(SelectRechargeTierActivity.PARAM_WALLET_ID, walletId.longValue());
        intent.putExtra(SelectRechargeTierActivity.PARAM_RECHARGE_WITH_BANK_TICKET, withBankTicket);
        return intent;
    }

    public ActionCommand createWalletMovementsDetailActionCommand(Long walletId) {
        return () -> {
            Intent intent = new Intent(activity, WalletMovementsDetailActivity.class);
            intent.putExtra(WalletMovementsDetailActivity.PARAM_WALLET_ID, walletId.longValue());
            activity.startActivity(intent);
        };
    }

    public ActionCommand createSelectWalletListWithCallbackActionCommand(
            String title, String helpInfo, long selectedWalletIdd,
            SelectWalletListWithCallbackActionCommand.Callback callback) {
        // Passes the preselected wallet id on to SelectWalletListWithCallbackActionCommand, which
        // shows the list and answers through callback.
        return new SelectWalletListWithCallbackActionCommand(activity, title, helpInfo, selectedWalletIdd, callback);
    }

    public ActionCommand createSelectWalletListWithCallbackActionCommand(
            int titleResId, String helpInfo, SelectWalletListWithCallbackActionCommand.Callback callback) {
        // Overload without a preselected wallet; the title is resolved from the resource when the
        // command is created.
        return new SelectWalletListWithCallbackActionCommand(activity,
                stringLoader.getStringFromResource(titleResId), helpInfo, callback);
    }

    /**
     * Shows the expired / about to expire card notice for the wallet's card. updatePayMethod runs
     * when the user taps the update button.
     */
    public ActionCommand createWalletWithCreditCardAboutToExpireOrExpiredNoticeActionCommand(
            Wallet wallet, Runnable updatePayMethod) {
        return () -> {
            // The wallet must carry a credit card: getCreditCard is dereferenced without a check.
            CreditCard creditCard = wallet.getCreditCard();
            WalletWithCreditCardAboutToExpireOrExpiredDialogFragment dialogFragment =
                    WalletWithCreditCardAboutToExpireOrExpiredDialogFragment.newInstance(
                            creditCard.isExpiredNow(new Date()),
                            creditCard.getBrand() == null ? "" : creditCard.getBrand().toString(),
                            creditCard.getLastNumbers());
            dialogFragment.setUpdatePayMethodDelegate(updatePayMethod::run);
            // Every fragment-based command casts the Activity to BaseActivity for its support
            // fragment manager, so these commands need a BaseActivity host.
            dialogFragment.show(((BaseActivity) activity).getSupportFragmentManager(), CARD_EXPIRATION_DIALOG_TAG);
        };
    }

    // VIA-T.

    public ActionCommand createMobeDetailActionCommand(Long mobeId) {
        return () -> {
            Intent intent = new Intent(activity, MobeDetailActivity.class);
            intent.putExtra(MobeDetailActivity.PARAM_MOBE_ID, mobeId.longValue());
            activity.startActivity(intent);
        };
    }

    public ActionCommand createMobeMovementsActionCommand(Long mobeId) {
        return () -> {
            Intent intent = new Intent(activity, MobeMovementsActivity.class);
            intent.putExtra(MobeMovementsActivity.PARAM_MOBE_ID, mobeId.longValue());
            activity.startActivity(intent);
        };
    }

    public ActionCommand createSearchViatParkingsActionCommand() {
        return () -> activity.startActivity(new Intent(activity, SearchViatParkingsActivity.class));
    }

    // Vehicles.

    public ActionCommand createMyVehiclesActionCommand() {
        return () -> activity.startActivity(new Intent(activity, MyVehiclesActivity.class));
    }

    public ActionCommand createSelectVehicleModelEditActionCommand(Vehicle.BodyType bodyType, Long brandId) {
        return () -> {
            Intent intent = new Intent(activity, SelectVehicleModelEditActivity.class);
            // The body type goes in as a Serializable extra, since enums are Serializable.
            intent.putExtra(SelectVehicleModelEditActivity.PARAM_VEHICLE_BODY_TYPE, bodyType);
            intent.putExtra(SelectVehicleModelEditActivity.PARAM_VEHICLE_BRAND_ID, brandId.longValue());
            // The chosen model comes back to onActivityResult under
            // SELECT_VEHICLE_MODEL_REQUEST_CODE.
            activity.startActivityForResult(intent, SELECT_VEHICLE_MODEL_REQUEST_CODE);
        };
    }

    /**
     * Shows the vehicle picker; vehicleSelected gets the chosen vehicle id.
     */
    public ActionCommand createSelectVehicleDialogActionCommand(String title, String buttonText,
                                                                Long preselectedVehicleId,
                                                                VehicleSelectedCallback vehicleSelected) {
        return () -> {
            SelectVehicleDialogFragment dialogFragment =
                    SelectVehicleDialogFragment.newInstance(title, buttonText, preselectedVehicleId);
            // Adapts the dialog's delegate to VehicleSelectedCallback, so the caller never handles
            // the fragment itself.
            dialogFragment.setSelectVehicleDelegate(vehicleId -> vehicleSelected.vehicleSelected(vehicleId));
            dialogFragment.show(((BaseActivity) activity).getSupportFragmentManager(), SELECT_VEHICLE_DIALOG_TAG);
        };
    }

    /**
     * Starts a new inspection booking for the vehicle: its first step is choosing the station.
     */
    public ActionCommand createNewVehicleInspectionBookingActionCommand(Vehicle vehicle) {
        return () -> {
            Intent intent = new Intent(activity, VehicleInspectionStationListActivity.class);
            // The vehicle is wrapped in a new booking view model, which carries the booking state
            // through the inspection screens under the navigator's key.
            intent.putExtra(VehicleInspectionProductNavigator.PARAM_NEW_VEHICLE_INSPECTION_BOOKING,
                    new NewVehicleInspectionBookingViewModel(vehicle));
            activity.startActivity(intent);
        };
    }

    // Contracts and parkings.

    public ActionCommand createGoAndParkNoticeActionCommand() {
        return () -> activity.startActivity(new Intent(activity, GoAndParkMoreInfoActivity.class));
    }

    public ActionCommand createAutoOpenNotificationForRotationActionCommand(boolean startStay, Long rotationId) {
        return () -> {
            Intent intent = new Intent().setClassName(activity, AUTO_OPEN_NOTIFICATION_ACTIVITY);
            // Same String extras the auto-open notification puts.
            intent.putExtra("start_stay", String.valueOf(startStay));
            intent.putExtra("id_rotation", String.valueOf(rotationId));
            activity.startActivity(intent);
        };
    }

    public ActionCommand createMediaGalleryActionCommand(List<Media> mediaList, int position, String title) {
        return () -> {
            Intent intent = new Intent(activity, MediaGalleryActivity.class);
            // Copied into an ArrayList, so the call resolves to the Serializable putExtra overload
            // even when the caller passes another List type.
            intent.putExtra(MediaGalleryActivity.PARAM_MEDIA_LIST, new ArrayList<>(mediaList));
            intent.putExtra(MediaGalleryActivity.PARAM_POSITION, position);
            intent.putExtra(MediaGalleryActivity.PARAM_TITLE, title);
            activity.startActivity(intent);
        };
    }

    /**
     * Shows the start and end date pickers over the screen, starting at these dates; datesSelected
     * gets the dates the user sets, and the pickers close.
     */
    public ActionCommand createSelectBookingDatesActionCommand(Date startDate, Date endDate, DatesSelectedCallback datesSelected) {
        return () -> {
            StartAndEndDateSelectorFragment fragment = StartAndEndDateSelectorFragment.newInstance(null, startDate, endDate, false);
            // Removes the picker fragment. commitAllowingStateLoss keeps the commit from throwing
            // when the Activity has already saved its state.
            Runnable close = () -> ((BaseActivity) activity).getSupportFragmentManager().beginTransaction().remove(fragment)
                    .commitAllowingStateLoss();
            fragment.setListener(new StartAndEndDateSelectorFragment.Listener() {
                @Override
                public void clickedSetDates(Date from, Date to) {
                    // The pickers are removed before the dates are handed on, so the callback runs
                    // with the overlay already gone.
                    close.run();
                    datesSelected.datesSelected(from, to);
                }

                @Override
                public void clickedClose() {
                    close.run();
                }

                @Override
                public void detached() {
                }
            });
            ((BaseActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragment).commitAllowingStateLoss();
        };
    }

    /**
     * The vehicle picker where a tap picks; vehicleSelected gets the vehicle, and adding one opens
     * the user's vehicles.
     */
    public ActionCommand createSelectVehicleCarModeDialogActionCommand(String title, VehicleSelectedCallback vehicleSelected) {
        return () -> {
            SelectVehicleCarModeDialogFragment dialogFragment = SelectVehicleCarModeDialogFragment.newInstance(title, null);
            dialogFragment.setSelectVehicleDelegate(new SelectVehicleCarModeDialogFragment.SelectVehicleDelegate() {
                @Override
                public void vehicleSelected(long vehicleId) {
                    vehicleSelected.vehicleSelected(vehicleId);
                }

                @Override
                public void addVehicleClicked() {
                    // Adding a vehicle leaves the dialog flow and opens the user's vehicles
                    // screen.
                    createMyVehiclesActionCommand().execute();
                }

                @Override
                public void dismiss() {
                }
            });
            // The dialog class name serves as its fragment tag, as with the other dialogs.
            dialogFragment.show(((BaseActivity) activity).getSupportFragmentManager(),
                    SelectVehicleCarModeDialogFragment.class.getName());
        };
    }

    public ActionCommand createNewParkingActionCompleteActionCommand(SerTicket serTicket, SerZone serZone, Address address) {
        return () -> {
            Intent intent = new Intent(activity, SerTicketCompleteActivity.class);
            // The ticket, zone and address are passed as extras under SerTicketCompleteActivity's
            // keys.
            intent.putExtra(SerTicketCompleteActivity.PARAM_NEW_TICKET, serTicket);
            intent.putExtra(SerTicketCompleteActivity.PARAM_PARK_ZONE, serZone);
            intent.putExtra(SerTicketCompleteActivity.PARAM_PARK_ADDRESS, address);
            activity.startActivity(intent);
        };
    }

    public ActionCommand createPayByAppTicketCompleteActionCommand(Rotation rotation) {
        return () -> {
            Intent intent = new Intent().setClassName(activity, PAY_BY_APP_TICKET_COMPLETE_ACTIVITY);
            // The rotation goes under PARAM_ROTATION to a screen started by class name.
            intent.putExtra(PARAM_ROTATION, rotation);
            activity.startActivity(intent);
        };
    }

    /**
     * Receives the id of the vehicle picked in the vehicle dialog.
     */
    public interface VehicleSelectedCallback {
        void vehicleSelected(Long vehicleId);
    }

    /**
     * Receives the start and end dates picked.
     */
    public interface DatesSelectedCallback {
        void datesSelected(Date startDate, Date endDate);
    }
}
