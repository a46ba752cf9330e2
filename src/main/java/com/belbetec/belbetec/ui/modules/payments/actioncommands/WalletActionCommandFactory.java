/*
 * Builds ActionCommands that open wallet, payment and contract screens from the injected Activity.
 * Each command is a lambda that captures its arguments and only builds and starts an Intent when
 * executed. Boxed ids are therefore unboxed, and a null id fails, at execute rather than at
 * creation. Wallet screens get the wallet id as a long extra and contract screens get theirs as a
 * String. Movement details go through getMovementDetailScreen, which maps the movement's entity
 * type to a screen class or to null, in which case no command is built.
 */
package com.belbetec.belbetec.ui.modules.payments.actioncommands;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;
import com.belbetec.belbetec.ui.modules.contracts.BookedParkingPassDetailActivity;
import com.belbetec.belbetec.ui.modules.contracts.BookingDetailActivity;
import com.belbetec.belbetec.ui.modules.contracts.RotationDetailActivity;
import com.belbetec.belbetec.ui.modules.contracts.SeasonTicketContractDetailActivity;
import com.belbetec.belbetec.ui.modules.payments.AddCreditCardActivity;
import com.belbetec.belbetec.ui.modules.payments.BaseMovementDetailActivity;
import com.belbetec.belbetec.ui.modules.payments.BookedParkingPassMovementDetailActivity;
import com.belbetec.belbetec.ui.modules.payments.BookingMovementDetailActivity;
import com.belbetec.belbetec.ui.modules.payments.ChargingPointBookingMovementDetailActivity;
import com.belbetec.belbetec.ui.modules.payments.DepositEysaMovementDetailActivity;
import com.belbetec.belbetec.ui.modules.payments.FineMovementDetailActivity;
import com.belbetec.belbetec.ui.modules.payments.MyWalletActivity;
import com.belbetec.belbetec.ui.modules.payments.PagateliaTollMovementDetailActivity;
import com.belbetec.belbetec.ui.modules.payments.PostRefuelOrderMovementDetailActivity;
import com.belbetec.belbetec.ui.modules.payments.RechargeMovementDetailActivity;
import com.belbetec.belbetec.ui.modules.payments.RechargeWalletActivity;
import com.belbetec.belbetec.ui.modules.payments.RechargeWalletCompleteActivity;
import com.belbetec.belbetec.ui.modules.payments.RedeemCouponMovementDetailActivity;
import com.belbetec.belbetec.ui.modules.payments.RefueltTicketMovementDetailActivity;
import com.belbetec.belbetec.ui.modules.payments.RotationMovementDetailActivity;
import com.belbetec.belbetec.ui.modules.payments.SeasonTicketContractMovementDetailActivity;
import com.belbetec.belbetec.ui.modules.payments.SelectWalletForPaymentDialogFragment;
import com.belbetec.belbetec.ui.modules.payments.SerTicketMovementDetailActivity;
import com.belbetec.belbetec.ui.modules.payments.UnparkMovementDetailActivity;
import com.belbetec.belbetec.ui.modules.payments.UrbaparkWalletDetailActivity;
import com.belbetec.belbetec.ui.modules.payments.WalletDetailBeneficiaryActivity;

import javax.inject.Inject;

/**
 * Builds the commands that move between the wallet screens: a wallet's detail, a movement's
 * detail (the screen matching its entity type) and the contract a movement paid for.
 */
public class WalletActionCommandFactory {

    /**
     * Used by every command, both as the Intent's context and as the one that starts the screen.
     */
    private final Activity activity;

    @Inject
    public WalletActionCommandFactory(@ActivityContext Context context) {
        // The injected context must be an Activity: every command starts a screen from it.
        this.activity = (Activity) context;
    }

    /**
     * The three wallet screen commands differ only in target class and extra key;
     * createWalletScreenCommand does the rest.
     */
    public ActionCommand createMyWalletActionCommand(Long walletId) {
        return createWalletScreenCommand(MyWalletActivity.class, MyWalletActivity.PARAM_WALLET_ID, walletId);
    }

    public ActionCommand createUrbaparkWalletDetailActionCommand(Long walletId) {
        return createWalletScreenCommand(UrbaparkWalletDetailActivity.class, UrbaparkWalletDetailActivity.PARAM_WALLET_ID, walletId);
    }

    public ActionCommand createWalletDetailBeneficiaryActionCommand(Long walletId) {
        return createWalletScreenCommand(WalletDetailBeneficiaryActivity.class, WalletDetailBeneficiaryActivity.PARAM_WALLET_ID, walletId);
    }

    /**
     * Opens the add card screen so that its result comes back to the calling Activity's
     * onActivityResult with requestCode.
     */
    public ActionCommand createAddCreditCardForResultActionCommand(Long walletId, boolean pendingPayment, int requestCode) {
        // Nothing runs until execute; walletId, pendingPayment and requestCode are captured now.
        return () -> {
            Intent intent = new Intent(activity, AddCreditCardActivity.class);
            // Unboxed when the command runs; a null walletId throws NullPointerException at that
            // point.
            intent.putExtra(AddCreditCardActivity.PARAM_WALLET_ID, walletId.longValue());
            intent.putExtra(AddCreditCardActivity.PARAM_PENDING_PAYMENT, pendingPayment);
            activity.startActivityForResult(intent, requestCode);
        };
    }

    public ActionCommand createRechargeWalletActionCommand(Long walletId, Money amount) {
        return () -> {
            Intent intent = new Intent(activity, RechargeWalletActivity.class);
            intent.putExtra(RechargeWalletActivity.PARAM_WALLET_ID, walletId.longValue());
            // The amount travels as an Intent extra, which the compiler only accepts if Money is
            // Serializable or Parcelable.
            intent.putExtra(RechargeWalletActivity.PARAM_RECHARGE_AMOUNT, amount);
            activity.startActivity(intent);
        };
    }

    /** The recharge-done screen, which goes back to the wallet's screen when closed. */
    public ActionCommand createRechargeWalletCompleteActionCommand(Money amount) {
        return () -> {
            Intent intent = new Intent(activity, RechargeWalletCompleteActivity.class);
            intent.putExtra(RechargeWalletCompleteActivity.PARAM_RECHARGE_AMOUNT, amount);
            // The class object itself is passed, as a Serializable extra, naming the screen the
            // recharge-done screen returns to.
            intent.putExtra(RechargeWalletCompleteActivity.PARAM_ACTIVITY_TO_RETURN, MyWalletActivity.class);
            activity.startActivity(intent);
        };
    }

    /** The sheet that picks another wallet to pay the amount with. */
    public ActionCommand createSelectWalletForPaymentActionCommand(Long selectedWalletId, Money amountToPay,
                                                                   SelectWalletForPaymentDialogFragment.Listener listener) {
        return () -> {
            SelectWalletForPaymentDialogFragment sheet = SelectWalletForPaymentDialogFragment.newInstance(selectedWalletId, amountToPay);
            sheet.setListener(listener);
            // The cast needs a FragmentActivity for its fragment manager; the sheet is shown with
            // no tag.
            sheet.show(((FragmentActivity) activity).getSupportFragmentManager(), null);
        };
    }

    /**
     * Opens the detail screen for the movement's entity type; null when no screen shows it.
     */
    public ActionCommand createWalletMovementDetailActionCommand(WalletMovement walletMovement) {
        Class<?> target = getMovementDetailScreen(walletMovement.getEntityType());
        // Returns null instead of a command when the entity type has no screen or the id or type
        // is missing, so callers must check the result before executing it.
        if (target == null || walletMovement.getIdd() == null || walletMovement.getType() == null) {
            return null;
        }
        return () -> {
            Intent intent = new Intent(activity, target);
            intent.putExtra(BaseMovementDetailActivity.PARAM_WALLET_MOVEMENT_ID, walletMovement.getIdd().longValue());
            // BaseMovementDetailActivity reads this back with WalletMovement.Type.valueOf, so the
            // string must be the constant's name, which an enum's default toString gives.
            intent.putExtra(BaseMovementDetailActivity.PARAM_WALLET_MOVEMENT_TYPE, walletMovement.getType().toString());
            activity.startActivity(intent);
        };
    }

    /** The contract detail screens read their id as a String extra. */
    public ActionCommand createBookingDetailActionCommand(Long bookingId) {
        return createContractScreenCommand(BookingDetailActivity.class, BookingDetailActivity.PARAM_BOOKING_ID, bookingId);
    }

    public ActionCommand createBookedParkingPassDetailActionCommand(Long bookedParkingPassId) {
        return createContractScreenCommand(BookedParkingPassDetailActivity.class,
                BookedParkingPassDetailActivity.PARAM_BOOKED_PARKING_PASS_ID, bookedParkingPassId);
    }

    public ActionCommand createRotationDetailActionCommand(Long rotationId) {
        return createContractScreenCommand(RotationDetailActivity.class, RotationDetailActivity.PARAM_ROTATION_ID, rotationId);
    }

    public ActionCommand createSeasonTicketContractDetailActionCommand(Long seasonTicketContractId) {
        return createContractScreenCommand(SeasonTicketContractDetailActivity.class,
                SeasonTicketContractDetailActivity.PARAM_SEASON_TICKET_ID, seasonTicketContractId);
    }

    /**
     * Shared by the three wallet screens; the id goes as a long, unboxed when the command runs.
     */
    private ActionCommand createWalletScreenCommand(Class<?> target, String param, Long walletId) {
        return () -> {
            Intent intent = new Intent(activity, target);
            intent.putExtra(param, walletId.longValue());
            activity.startActivity(intent);
        };
    }

    private ActionCommand createContractScreenCommand(Class<?> target, String param, Long id) {
        return () -> {
            Intent intent = new Intent(activity, target);
            // Example: id 42 is sent as "42"; String.valueOf turns a null id into the text "null"
            // rather than throwing.
            intent.putExtra(param, String.valueOf(id));
            activity.startActivity(intent);
        };
    }

    private static Class<?> getMovementDetailScreen(WalletMovement.EntityType entityType) {
        // Checked first because a switch on a null enum throws NullPointerException.
        if (entityType == null) {
            return null;
        }
        switch (entityType) {
            // All four deposit kinds share the recharge detail screen.
            case deposit:
            case depositauto:
            case depositautoforcefully:
            case depositwalletdebt:
                return RechargeMovementDetailActivity.class;
            case depositeysa:
                return DepositEysaMovementDetailActivity.class;
            case coupon:
                return RedeemCouponMovementDetailActivity.class;
            case serticket:
                return SerTicketMovementDetailActivity.class;
            case unpark:
                return UnparkMovementDetailActivity.class;
            case fine:
                return FineMovementDetailActivity.class;
            case booking:
                return BookingMovementDetailActivity.class;
            case bookedparkingpass:
                return BookedParkingPassMovementDetailActivity.class;
            case rotation:
                return RotationMovementDetailActivity.class;
            case seasonticketcontract:
                return SeasonTicketContractMovementDetailActivity.class;
            case chargingpointbooking:
                return ChargingPointBookingMovementDetailActivity.class;
            case pagateliatoll:
                return PagateliaTollMovementDetailActivity.class;
            case refuelticket:
                return RefueltTicketMovementDetailActivity.class;
            case postrefuelorder:
                return PostRefuelOrderMovementDetailActivity.class;
            // Entity types not listed have no detail screen, which makes
            // createWalletMovementDetailActionCommand return null for them.
            default:
                return null;
        }
    }
}
