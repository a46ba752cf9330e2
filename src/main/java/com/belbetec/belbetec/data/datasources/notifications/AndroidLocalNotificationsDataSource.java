/*
 * Posts local Android notifications, each of which opens a specific screen of the app when tapped.
 * Every public send method follows the same path. It builds a PendingIntent that carries the
 * item's ids as extras, makes sure a notification channel exists (Android O and later only),
 * passes both to a shared builder, and posts the result under a tag and an integer id. The tag is
 * a class's toString() and the id is the hash of the tag plus the item key, so posting the same
 * key again replaces the earlier notification. The two remove methods recompute the same tag and
 * id to cancel a notification. The only shared state is the injected Context.
 */
package com.belbetec.belbetec.data.datasources.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.entities.PostRefuelOrder;
import com.belbetec.belbetec.domain.entities.RefuelTicket;
import com.belbetec.belbetec.domain.entities.RetreatNotification;
import com.belbetec.belbetec.domain.entities.SerFine;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.entities.remoteconfig.NearParkingsOnDrivingPauseConfig;
import com.belbetec.belbetec.domain.entities.remoteconfig.NearbyBeacon;
import com.belbetec.belbetec.ui.modules.contracts.BookedParkingPassDetailActivity;
import com.belbetec.belbetec.ui.modules.contracts.BookingDetailActivity;
import com.belbetec.belbetec.ui.modules.contracts.RotationDetailActivity;
import com.belbetec.belbetec.ui.modules.contracts.SeasonTicketContractDetailActivity;
import com.belbetec.belbetec.ui.modules.contracts.VehicleInspectionBookingDetailActivity;
import com.belbetec.belbetec.ui.modules.contracts.autoopen.AutoOpenNotificacionActivity;
import com.belbetec.belbetec.ui.modules.fines.FineDetailActivity;
import com.belbetec.belbetec.ui.modules.fines.RetreatNotificationDetailActivity;
import com.belbetec.belbetec.ui.modules.park.ParkSiteActivity;
import com.belbetec.belbetec.ui.modules.park.SerTicketDetailActivity;
import com.belbetec.belbetec.ui.modules.parkings.NearbyBeaconOpenActivity;
import com.belbetec.belbetec.ui.modules.parkings.SearchParkingActivity;
import com.belbetec.belbetec.ui.modules.payments.ChargingPointBookingMovementDetailActivity;
import com.belbetec.belbetec.ui.modules.plusdriver.PlusDriverProfileActivity;
import com.belbetec.belbetec.ui.modules.refuel.PostRefuelOrderDetailActivity;
import com.belbetec.belbetec.ui.modules.refuel.PostRefuelOrderErrorActivity;
import com.belbetec.belbetec.ui.modules.refuel.RefuelTicketUsedActivity;
import com.belbetec.belbetec.ui.modules.tab.TabActivity;
import com.belbetec.belbetec.ui.modules.workshops.WorkshopBookingPayActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * The instance keeps nothing between calls except the Context. Each method fetches
 * NotificationManager again, so calls can come in any order. A send does not depend on
 * createRemoteNotificationsChannel having run first, because every builder creates its own channel
 * right before building.
 */
public class AndroidLocalNotificationsDataSource implements NotificationsDataSource {

    /**
     * Used for everything this class touches: system services, string and colour resources, the
     * explicit Intents for the target activities, and the PendingIntents wrapping them.
     */
    private Context context;
    /**
     * 15 minutes is 900,000 ms. Only the nearby-beacon notification uses it. The compat builder's
     * setTimeoutAfter takes effect from Android O, where the system removes the notification once
     * that time has passed.
     */
    public static final long NEARBY_NOTIFICATION_TIMEOUT = TimeUnit.MINUTES.toMillis(15);


    /**
     * The Context comes from dependency injection. It is stored as given and never replaced.
     */
    @Inject
    public AndroidLocalNotificationsDataSource(Context context) {
        this.context = context;
    }

    /**
     * A generic notification that opens the home tab. Its identity is built from its own text, so
     * sending the same title and description twice shows one notification, while any change in the
     * text adds a second one.
     */
    @Override
    public void sendLocalNotification(String title, String description) {

        Notification notification = buildLocalNotification(title, description);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // NotificationsDataSource is an interface, so this tag reads "interface
        // com.belbetec.belbetec.data.datasources.notifications.NotificationsDataSource". Local
        // notifications are grouped under it.
        String tag = NotificationsDataSource.class.toString();
        // Example: title "Hi" and description "Ok" give the hash of the tag followed by "HiOk".
        // Equal strings always yield the same id, which is what makes a repeat replace the earlier
        // notification.
        int id = (tag + title + description).hashCode();

        // The system keys a posted notification by the (tag, id) pair. Posting again with the same
        // pair updates it in place; a different pair adds a new entry.
        notificationManager.notify(tag, id, notification);
    }

    /**
     * Uses the remote channel and the home-tab PendingIntent, with no timeout.
     */
    private Notification buildLocalNotification(String title, String description) {
        PendingIntent pendintIntentForHome = buildPendingIntentForHome(context);

        // Channels exist only from Android O. Below it the id keeps its initial value, and the
        // compat builder does not use a channel id on those versions.
        String createRemoteNotificaciontChannel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createRemoteNotificaciontChannel = createRemoteNotificaciontChannel();
        }

        return buildDefaultNotification(createRemoteNotificaciontChannel, title, description, pendintIntentForHome);
    }

    /**
     * The Context parameter shadows the field, but callers pass the field itself, so both are the
     * same object.
     */
    private PendingIntent buildPendingIntentForHome(Context context) {
        Intent resultIntent = new Intent(context, TabActivity.class);

        // Inicializa el tab
        resultIntent.putExtra("PARAM_INIT_TAB", TabActivity.Tab.HOME.toString());

        // CLEAR_TOP with SINGLE_TOP: if TabActivity is already in the task, the activities above
        // it are finished and the existing instance gets the intent through onNewIntent instead of
        // being recreated. Without SINGLE_TOP it would be destroyed and started again.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // PendingIntents for the same activity are matched without comparing extras. With request
        // code 0, every call for that activity returns one shared PendingIntent, and
        // FLAG_UPDATE_CURRENT overwrites its extras with the latest ones. Here the extras never
        // vary. Builders whose extras name an item use the extras' hash as request code instead,
        // as the ticket one does, so each notification keeps its own item. From API 31, one of
        // FLAG_IMMUTABLE or FLAG_MUTABLE must be given.
        return PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Keyed by ticket id alone, not by the text. A later notification for the same ticket replaces
     * the shown one even when its title or description differs.
     */
    @Override
    public void sendLocalNotificationForTicket(String ticketId, String title, String description) {
        Notification notification = buildTicketNotification(ticketId, title, description);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String tag = SerTicket.class.toString();
        int id = (tag + ticketId).hashCode();

        notificationManager.notify(tag, id, notification);
    }

    /**
     * Unlike the others, this builder uses the tickets channel, so users can mute ticket
     * notifications separately from the remote channel.
     */
    private Notification buildTicketNotification(String ticketId, String title, String description) {
        PendingIntent pendintIntentForTicket = buildPendingIntentForTicket(context, ticketId);

        String createParkSiteExpiryNotificaciontChannel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createParkSiteExpiryNotificaciontChannel = createTicketNotificaciontChannel();
        }

        return buildDefaultNotification(createParkSiteExpiryNotificaciontChannel, title, description, pendintIntentForTicket);
    }


    /**
     * Reads the channel's id, name and description from string resources and returns the id, so
     * the caller can hand it to the notification builder.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private String createTicketNotificaciontChannel() {
        String id = context.getString(R.string.notification_channel_id_tickets);

        String name = context.getString(R.string.notification_channel_ticket_title);
        String description = context.getString(R.string.notification_channel_ticket_description);

        createNotificationChannelWithDefaulConfig(id, name, description);

        return id;
    }

    /**
     * The ticket id travels as the string extra "param_ticket_id". Unlike the home intent, this
     * intent sets no launch flags.
     */
    private PendingIntent buildPendingIntentForTicket(Context context, String ticketId) {
        Intent resultIntent = new Intent(context, SerTicketDetailActivity.class);
        resultIntent.putExtra("param_ticket_id", ticketId);

        return PendingIntent.getActivity(context,
                resultIntent.getExtras().hashCode(),
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The common case: no timeout, so the notification stays until the user taps or dismisses it.
     */
    private Notification buildDefaultNotification(
            String channelId, String title, String description, PendingIntent intent) {
        return buildDefaultNotificationWithTimeout(
                channelId, title, description, intent, null);
    }

    /**
     * All notifications are finally built here, so every one shares the same icon, accent colour,
     * sound default and tap behaviour. The channel id only matters from Android O.
     */
    private Notification buildDefaultNotificationWithTimeout(
            String channelId, String title, String description, PendingIntent intent, Long timeout) {

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId);
        // DEFAULT_SOUND only decides the sound before Android O; from O the channel's settings
        // decide it. Auto-cancel removes the notification when its content intent is tapped. The
        // colour resource tints the small icon.
        mBuilder.setSmallIcon(R.drawable.notification_icon)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setColor(ContextCompat.getColor(context, R.color.blue))
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(description);

        // Se configura el intent para cuando se clica sobre la notificacion
        mBuilder.setContentIntent(intent);

        // Only the nearby-beacon path passes a non-null value. A null Long skips the call, so the
        // notification has no expiry.
        if (timeout != null) {
            mBuilder.setTimeoutAfter(timeout);
        }

        return mBuilder.build();
    }


    /**
     * Public entry point to create the remote channel ahead of any local notification, for example
     * at startup. Below Android O it does nothing, since channels do not exist there.
     */
    @Override
    public void createRemoteNotificationsChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createRemoteNotificaciontChannel();
        }
    }

    /**
     * Most senders in this class post on this channel: the generic, fine, retreat, auto-open,
     * booking, refuel, charging, inspection, contract, rotation, workshop and profile
     * notifications. All of them share one set of user sound and vibration settings.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private String createRemoteNotificaciontChannel() {
        String id = context.getString(R.string.notification_channel_id_remote);

        String name = context.getString(R.string.notification_channel_remote_title);
        String description = context.getString(R.string.notification_channel_remote_description);

        createNotificationChannelWithDefaulConfig(id, name, description);

        return id;
    }

    /**
     * Called before every post, so it runs many times with the same id. The platform accepts
     * recreating an existing channel, but then only updates things such as name and description.
     * Importance, lights and vibration stay as first created or as the user changed them, so edits
     * here do not reach channels that already exist on a device.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannelWithDefaulConfig(String id, CharSequence name, String description) {
        // IMPORTANCE_HIGH lets the notification make a sound and appear as a heads-up banner,
        // unless the user lowers it.
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel mChannel = new NotificationChannel(id, name, importance);
        mChannel.setDescription(description);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.RED);
        mChannel.enableVibration(true);
        // The pattern alternates off and on durations in ms, starting with a delay. It waits 100,
        // vibrates 200, waits 300, vibrates 400, and so on, for nine steps totalling 2,800 ms.
        mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(mChannel);
    }

    /**
     * The id uses bulletinNumber only. townId goes into the intent but not into the key, so two
     * fines with the same bulletin number share one notification slot even in different towns.
     */
    @Override
    public void sendLocalNotificationForFine(String bulletinNumber, String townId, String title, String description) {
        Notification notification = buildFineNotification(bulletinNumber, townId, title, description);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String tag = SerFine.class.toString();
        int id = (tag + bulletinNumber).hashCode();

        notificationManager.notify(tag, id, notification);
    }

    /**
     * Same path as the other remote-channel builders: the fine PendingIntent, the remote channel
     * on O and later, and the default builder without a timeout.
     */
    private Notification buildFineNotification(String bulletinNumber, String townId, String title, String description) {
        PendingIntent pendingIntent = buildPendingIntentForFine(context, bulletinNumber, townId);

        String createRemoteNotificaciontChannel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createRemoteNotificaciontChannel = createRemoteNotificaciontChannel();
        }

        return buildDefaultNotification(createRemoteNotificaciontChannel, title, description, pendingIntent);
    }

    /**
     * Carries both "bulletin_number" and "town_id_v2" as string extras for FineDetailActivity.
     */
    private PendingIntent buildPendingIntentForFine(
            Context context, String bulletinNumber, String townId) {

        Intent resultIntent = new Intent(context, FineDetailActivity.class);

        resultIntent.putExtra("bulletin_number", bulletinNumber);
        resultIntent.putExtra("town_id_v2", townId);

        return PendingIntent.getActivity(context, resultIntent.getExtras().hashCode(), resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Keyed by the retreat id under the RetreatNotification class tag. A repeat for the same id
     * replaces the shown notification.
     */
    @Override
    public void sendLocalNotificationForRetreat(String id, String title, String description) {
        Notification notification = buildRetreatNotification(id, title, description);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String tag = RetreatNotification.class.toString();
        int idNotification_ = (tag + id).hashCode();

        notificationManager.notify(tag, idNotification_, notification);
    }

    private Notification buildRetreatNotification(String id, String title, String description) {
        PendingIntent pendingIntent = buildPendingIntentForRetreat(id);

        String createRemoteNotificaciontChannel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createRemoteNotificaciontChannel = createRemoteNotificaciontChannel();
        }

        return buildDefaultNotification(createRemoteNotificaciontChannel, title, description, pendingIntent);
    }

    /**
     * Opens RetreatNotificationDetailActivity with the id under the generic key "id", the same key
     * name the refuel builders use for their own activities.
     */
    private PendingIntent buildPendingIntentForRetreat(String id) {

        Intent resultIntent = new Intent(context, RetreatNotificationDetailActivity.class);

        resultIntent.putExtra("id", id);

        return PendingIntent.getActivity(context, resultIntent.getExtras().hashCode(),
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Any of the five ids may go unused by a given auto-open. They are only forwarded as extras
     * and take no part in the key.
     */
    @Override
    public void sendLocalNotificationForAutoOpen(
            String startStay,
            String id_rotation,
            String id_booking,
            String id_contract,
            String id_booked_parking_pass,
            String title,
            String description) {

        Notification notification = buildAutoOpenNotification(
                startStay,
                id_rotation,
                id_booking,
                id_contract,
                id_booked_parking_pass,
                title,
                description);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String tag = AutoOpenNotificacionActivity.class.toString();
        // The id is the tag's hash alone, so at most one auto-open notification exists at a time,
        // and each new one replaces the previous one whatever its ids are.
        int idNotification_ = (tag).hashCode();
        notificationManager.notify(tag, idNotification_, notification);
    }

    private Notification buildAutoOpenNotification(
            String startStay,
            String id_rotation,
            String id_booking,
            String id_contract,
            String id_booked_parking_pass,
            String title,
            String description) {
        PendingIntent pendingIntent = buildPendingIntentForAutoOpen(
                startStay,
                id_rotation,
                id_booking,
                id_contract,
                id_booked_parking_pass);

        String createRemoteNotificaciontChannel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createRemoteNotificaciontChannel = createRemoteNotificaciontChannel();
        }

        return buildDefaultNotification(createRemoteNotificaciontChannel, title, description, pendingIntent);
    }

    /**
     * Request code 0 means every auto-open shares one PendingIntent, and FLAG_UPDATE_CURRENT
     * rewrites its five extras on each call. Because only one auto-open notification is ever
     * shown, the visible notification and its intent both carry the latest ids.
     */
    private PendingIntent buildPendingIntentForAutoOpen(
            String startStay,
            String id_rotation,
            String id_booking,
            String id_contract,
            String id_booked_parking_pass) {

        Intent resultIntent = new Intent(context, AutoOpenNotificacionActivity.class);

        resultIntent.putExtra("start_stay", startStay);
        resultIntent.putExtra("id_rotation", id_rotation);
        resultIntent.putExtra("id_booking", id_booking);
        resultIntent.putExtra("id_contract", id_contract);
        resultIntent.putExtra("id_booked_parking_pass", id_booked_parking_pass);

        return PendingIntent.getActivity(context, 0,
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The tag here is the Booking class, while the booking-finished and booking-ending senders use
     * BookingDetailActivity. An about-to-start notification therefore does not replace a finished
     * or ending one for the same booking.
     */
    @Override
    public void sendLocalNotificationForBookingAboutToStart(
            String bookingId,
            String title,
            String description) {
        Notification notification = buildBookingAboutToStartNotification(
                bookingId,
                title,
                description);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String tag = Booking.class.toString();
        int id = (tag + bookingId).hashCode();
        notificationManager.notify(tag, id, notification);
    }

    private Notification buildBookingAboutToStartNotification(
            String bookingId,
            String title,
            String description) {

        PendingIntent pendingIntent = buildPendingIntentForBookingAboutToStart(bookingId);

        String createRemoteNotificaciontChannel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createRemoteNotificaciontChannel = createRemoteNotificaciontChannel();
        }

        return buildDefaultNotification(
                createRemoteNotificaciontChannel,
                title,
                description,
                pendingIntent);
    }

    /**
     * Opens BookingDetailActivity with "id_booking", the same extra key the booking-finished and
     * booking-ending builders use.
     */
    private PendingIntent buildPendingIntentForBookingAboutToStart(String bookingId) {
        Intent resultIntent = new Intent(context, BookingDetailActivity.class);
        resultIntent.putExtra("id_booking", bookingId);

        return PendingIntent.getActivity(context, resultIntent.getExtras().hashCode(),
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Keyed by the refuel ticket id under the RefuelTicket class tag.
     */
    @Override
    public void sendLocalNotificationForRefuelTicketUsed(String id, String title, String description) {
        Notification notification = buildRefuelTicketUsedNotification(id, title, description);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String tag = RefuelTicket.class.toString();
        int idNotification_ = (tag + id).hashCode();

        notificationManager.notify(tag, idNotification_, notification);
    }

    private Notification buildRefuelTicketUsedNotification(String id, String title, String description) {
        PendingIntent pendingIntent = buildPendingIntentForRefuelTicketUsed(id);

        String createRemoteNotificaciontChannel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createRemoteNotificaciontChannel = createRemoteNotificaciontChannel();
        }

        return buildDefaultNotification(createRemoteNotificaciontChannel, title, description, pendingIntent);
    }

    /**
     * The id is passed as the string extra "id" to RefuelTicketUsedActivity.
     */
    private PendingIntent buildPendingIntentForRefuelTicketUsed(String id) {
        Intent resultIntent = new Intent(context, RefuelTicketUsedActivity.class);
        resultIntent.putExtra("id", id);

        return PendingIntent.getActivity(context, resultIntent.getExtras().hashCode(),
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Keyed by order id under the PostRefuelOrder class tag.
     */
    @Override
    public void sendLocalNotificationForPostRefuelOrder(
            String id, String title, String description) {

        Notification notification = buildPostRefuelOrderNotification(
                id,
                title,
                description);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String tag = PostRefuelOrder.class.toString();
        int idNotification = (tag + id).hashCode();
        notificationManager.notify(tag, idNotification, notification);
    }

    private Notification buildPostRefuelOrderNotification(
            String id, String title, String description) {
        PendingIntent pendingIntent = buildPendingIntentForPostRefuelOrder(id);

        String createRemoteNotificaciontChannel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createRemoteNotificaciontChannel = createRemoteNotificaciontChannel();
        }

        return buildDefaultNotification(createRemoteNotificaciontChannel, title, description, pendingIntent);
    }

    /**
     * Opens PostRefuelOrderDetailActivity with the order id as extra "id".
     */
    private PendingIntent buildPendingIntentForPostRefuelOrder(String id) {
        Intent resultIntent = new Intent(context, PostRefuelOrderDetailActivity.class);
        resultIntent.putExtra("id", id);

        return PendingIntent.getActivity(context, resultIntent.getExtras().hashCode(),
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The slot is keyed by station and error code together. A repeat of the same error at the same
     * station replaces the shown one, while a new code or station adds another.
     */
    @Override
    public void sendLocalNotificationForPostRefuelOrderError(
            String idPetrolStation, String codeError, String title, String description) {

        Notification notification = buildPostRefuelOrderErrorNotification(
                idPetrolStation,
                codeError,
                title,
                description);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String tag = PostRefuelOrderErrorActivity.class.toString();
        // Example: station "7" and code "E1" hash the tag followed by "7E1". Note that "7E" plus
        // "1" concatenates to the same text, so it maps to the same id.
        int idNotification = (tag + idPetrolStation + codeError).hashCode();
        notificationManager.notify(tag, idNotification, notification);
    }

    /**
     * Keyed by the beacon serial. A second detection of the same beacon refreshes its notification
     * and restarts the 15-minute timeout instead of stacking a new one.
     */
    @Override
    public void sendLocalNotificationForNearbyBeacon(NearbyBeacon nearbyBeacon, ParkingContract parkingContract) {
        Notification notification = buildNearbyBeaconNotification(nearbyBeacon, parkingContract);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String tag = NearbyBeacon.class.toString();

        // Must stay identical to the computation in removeNotificationForNearbyBeacon, or
        // cancelling would miss the posted notification.
        int idNotification_ = (tag + nearbyBeacon.getBeaconSerial()).hashCode();

        notificationManager.notify(tag, idNotification_, notification);
    }

    /**
     * Cancels the notification posted for this serial. If none is shown, because it was dismissed,
     * timed out or never posted, the call has no effect.
     */
    @Override
    public void removeNotificationForNearbyBeacon(String beaconSerial) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String tag = NearbyBeacon.class.toString();
        int idNotification = (tag + beaconSerial).hashCode();
        notificationManager.cancel(tag, idNotification);
    }

    /**
     * Unlike the other builders, this one makes its own title and description from resources, and
     * it is the only one with a timeout. It posts on the near-parkings channel it shares with the
     * near-parkings notification.
     */
    private Notification buildNearbyBeaconNotification(NearbyBeacon nearbyBeacon, ParkingContract parkingContract) {
        PendingIntent pendingIntent = buildPendingIntentForNearbyBeacon(nearbyBeacon, parkingContract);

        String createRemoteNotificaciontChannel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createRemoteNotificaciontChannel = createNearParkingsNotificaciontChannel();
        }

        String title;
        String description;
        // Only ENTRANCE gets the entrance strings. Any other door type, including a null one,
        // falls through to the exit strings.
        if (nearbyBeacon.getDoorType() == Door.Type.ENTRANCE) {
            // The parking name is substituted into the format placeholder of the title resource,
            // and the description is fixed text.
            title = context.getString(R.string.nearby_beacon_notification_entrance_title, nearbyBeacon.getParkingName());
            description = context.getString(R.string.nearby_beacon_notification_entrance_description);
        } else {
            title = context.getString(R.string.nearby_beacon_notification_exit_title, nearbyBeacon.getParkingName());
            description = context.getString(R.string.nearby_beacon_notification_exit_description);
        }


        return buildDefaultNotificationWithTimeout(
                createRemoteNotificaciontChannel,
                title,
                description,
                pendingIntent,
                NEARBY_NOTIFICATION_TIMEOUT);
    }

    /**
     * The PendingIntent launches a whole stack: the home tab at the bottom and the beacon screen
     * on top. Pressing back on the beacon screen then lands on the home tab instead of leaving the
     * app.
     */
    private PendingIntent buildPendingIntentForNearbyBeacon(NearbyBeacon nearbyBeacon, ParkingContract parkingContract) {

        Intent intentForNearbyBeacon = getIntentForNearbyBeacon(nearbyBeacon, parkingContract);
        Intent intentForTabActivityMaptab = getIntentForTabActivityHomeTab();

        // Se utiliza una pila de tareas para poder cerrar la información con el back
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(intentForTabActivityMaptab)
                .addNextIntentWithParentStack(intentForNearbyBeacon);

        int id = intentForNearbyBeacon.getExtras().hashCode();

        // TaskStackBuilder turns the stacked intents into one PendingIntent that starts all of
        // them in order.
        return taskStackBuilder.getPendingIntent(id, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * setFlags replaces any flags already set, leaving exactly SINGLE_TOP and NEW_TASK.
     */
    private Intent getIntentForNearbyBeacon(NearbyBeacon nearbyBeacon, ParkingContract parkingContract) {
        Intent intent = new Intent(context, NearbyBeaconOpenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // putExtra only accepts these objects because NearbyBeacon and ParkingContract fit one of
        // its Parcelable or Serializable overloads. Any field they do not write does not reach the
        // activity.
        intent.putExtra("PARAM_NEARBY_BEACON", nearbyBeacon);
        intent.putExtra("PARAM_PARKING_CONTRACT", parkingContract);
        return intent;
    }

    /**
     * Builds the same intent as the home PendingIntent: home tab, CLEAR_TOP and SINGLE_TOP. Both
     * stacked notifications use it as their base.
     */
    private Intent getIntentForTabActivityHomeTab() {
        Intent intentForTabActivity = new Intent(context, TabActivity.class);
        intentForTabActivity.putExtra("PARAM_INIT_TAB", TabActivity.Tab.HOME.toString());
        intentForTabActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentForTabActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intentForTabActivity;
    }


    /**
     * No item key: the id is the tag's hash alone, so there is one near-parkings notification at
     * most and each call replaces it.
     */
    @Override
    public void sendLocalNotificationForNearParkings() {
        Notification notification = buildNearParkingsNotification();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String tag = NearParkingsOnDrivingPauseConfig.class.toString();

        int idNotification_ = (tag).hashCode();

        notificationManager.notify(tag, idNotification_, notification);
    }

    /**
     * Fixed title and description from resources, on the near-parkings channel, with no timeout,
     * unlike the beacon notification on the same channel.
     */
    private Notification buildNearParkingsNotification() {
        PendingIntent pendingIntent = buildPendingIntentForNearParkingsOnDrivingPause();

        String createRemoteNotificaciontChannel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createRemoteNotificaciontChannel = createNearParkingsNotificaciontChannel();
        }

        String title = context.getString(R.string.near_parkings_notification_entrance_title);

        String description = context.getString(R.string.near_parkings_notification_entrance_description);

        return buildDefaultNotification(createRemoteNotificaciontChannel, title, description, pendingIntent);
    }

    /**
     * Shared by the beacon and near-parkings notifications. Muting it silences both.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private String createNearParkingsNotificaciontChannel() {
        String id = context.getString(R.string.notification_channel_id_near_parkings);

        String name = context.getString(R.string.notification_channel_near_parkings_title);
        String description = context.getString(R.string.notification_channel_near_parkings_description);

        createNotificationChannelWithDefaulConfig(id, name, description);

        return id;
    }

    /**
     * Same two-level stack as the beacon case, with search on top of the home tab, so back returns
     * to the home tab.
     */
    private PendingIntent buildPendingIntentForNearParkingsOnDrivingPause() {

        Intent intentForSearchParkings = getIntentForSearchParkings();
        Intent intentForTabActivityMaptab = getIntentForTabActivityHomeTab();

        // Se utiliza una pila de tareas para poder cerrar la información con el back
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context)
                .addNextIntentWithParentStack(intentForTabActivityMaptab)
                .addNextIntentWithParentStack(intentForSearchParkings);

        int id = intentForSearchParkings.hashCode();

        return taskStackBuilder.getPendingIntent(id, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Opens search with a single boolean extra set to true. Nothing else is passed.
     */
    private Intent getIntentForSearchParkings() {
        Intent intent = new Intent(context, SearchParkingActivity.class);
        intent.putExtra("param_search_show_only_aena_parkings", true);
        return intent;
    }


    /**
     * Same path as the other remote-channel builders, with the station and error code carried into
     * the intent.
     */
    private Notification buildPostRefuelOrderErrorNotification(
            String idPetrolStation, String codeError, String title, String description) {
        PendingIntent pendingIntent = buildPendingIntentForPostRefuelOrderError(idPetrolStation, codeError);

        String createRemoteNotificaciontChannel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createRemoteNotificaciontChannel = createRemoteNotificaciontChannel();
        }

        return buildDefaultNotification(createRemoteNotificaciontChannel, title, description, pendingIntent);
    }

    /**
     * Both values travel as string extras, "id_petrol_station" and "code_error".
     */
    private PendingIntent buildPendingIntentForPostRefuelOrderError(String idPetrolStation, String codeError) {
        Intent resultIntent = new Intent(context, PostRefuelOrderErrorActivity.class);
        resultIntent.putExtra("id_petrol_station", idPetrolStation);
        resultIntent.putExtra("code_error", codeError);

        return PendingIntent.getActivity(context, resultIntent.getExtras().hashCode(),
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The tag is the detail activity class. The slot is keyed by wallet movement id.
     */
    @Override
    public void sendLocalNotificationForChargingBookingFinished(
            String walletMovementId,
            String title,
            String description) {
        Notification notification = buildChargingBookingFinishedNotification(
                walletMovementId,
                title,
                description);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String tag = ChargingPointBookingMovementDetailActivity.class.toString();
        int id = (tag + walletMovementId).hashCode();
        notificationManager.notify(tag, id, notification);
    }

    private Notification buildChargingBookingFinishedNotification(
            String walletMovementId,
            String title,
            String description) {

        PendingIntent pendingIntent = buildPendingIntentForChargingBookingFinishedNotification(walletMovementId);

        String createRemoteNotificaciontChannel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createRemoteNotificaciontChannel = createRemoteNotificaciontChannel();
        }

        return buildDefaultNotification(
                createRemoteNotificaciontChannel,
                title,
                description,
                pendingIntent);
    }

    /**
     * The movement id is sent as a long extra. Long.parseLong throws NumberFormatException for
     * null or non-numeric text, so that exception leaves the sender before anything is posted.
     * Example: "123" becomes 123L.
     */
    private PendingIntent buildPendingIntentForChargingBookingFinishedNotification(String walletMovementId) {
        Intent resultIntent = new Intent(context, ChargingPointBookingMovementDetailActivity.class);
        resultIntent.putExtra("PARAM_WALLET_MOVEMENT_ID",
                Long.parseLong(walletMovementId));
        // The type extra is the string form of the payment constant, so the detail screen receives
        // text, not the enum value.
        resultIntent.putExtra("PARAM_WALLET_MOVEMENT_TYPE",
                WalletMovement.Type.payment.toString());

        return PendingIntent.getActivity(context, resultIntent.getExtras().hashCode(),
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Keyed by booking id under the VehicleInspectionBookingDetailActivity tag, so it never
     * replaces a regular booking notification.
     */
    @Override
    public void sendLocalNotificationForVehicleInspectionBookingAboutToStart(String bookingId, String title, String description) {

        Notification notification =
                buildVehicleInspectionBookingAboutToStartNotification(
                        bookingId,
                        title,
                        description);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String tag = VehicleInspectionBookingDetailActivity.class.toString();
        int id = (tag + bookingId).hashCode();
        notificationManager.notify(tag, id, notification);
    }

    private Notification buildVehicleInspectionBookingAboutToStartNotification(String bookingId, String title, String description) {
        PendingIntent pendingIntent = buildPendingIntentForVehicleInspectionBookingAboutToStartNotification(bookingId);

        String createRemoteNotificaciontChannel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createRemoteNotificaciontChannel = createRemoteNotificaciontChannel();
        }

        return buildDefaultNotification(
                createRemoteNotificaciontChannel,
                title,
                description,
                pendingIntent);
    }

    /**
     * The booking id goes into "id_vehicle_inspection_booking", not "id_booking".
     */
    private PendingIntent buildPendingIntentForVehicleInspectionBookingAboutToStartNotification(String bookingId) {
        Intent resultIntent = new Intent(context, VehicleInspectionBookingDetailActivity.class);
        resultIntent.putExtra("id_vehicle_inspection_booking", bookingId);
        return PendingIntent.getActivity(context, resultIntent.getExtras().hashCode(),
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Uses the same tag and id formula as the active-contract sender further down. For one
     * contract id, the active and non-active notifications replace each other.
     */
    @Override
    public void sendLocalNotificationForNonActiveSeasonTicketContractOutOfHourStay(String contractId, String title, String description) {
        Notification notification =
                buildNonActiveSeasonTicketContractOutOfHourStayNotification(
                        contractId,
                        title,
                        description);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String tag = SeasonTicketContractDetailActivity.class.toString();
        int id = (tag + contractId).hashCode();
        notificationManager.notify(tag, id, notification);
    }

    private Notification buildNonActiveSeasonTicketContractOutOfHourStayNotification(String contractId, String title, String description) {
        PendingIntent pendingIntent = buildPendingIntentForForNonActiveSeasonTicketContractOutOfHourStayNotification(contractId);

        String createRemoteNotificaciontChannel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createRemoteNotificaciontChannel = createRemoteNotificaciontChannel();
        }

        return buildDefaultNotification(
                createRemoteNotificaciontChannel,
                title,
                description,
                pendingIntent);
    }

    /**
     * Builds exactly the same intent as the active-contract version:
     * SeasonTicketContractDetailActivity with "id_season_ticket_contract".
     */
    private PendingIntent buildPendingIntentForForNonActiveSeasonTicketContractOutOfHourStayNotification(String contractId) {
        Intent resultIntent = new Intent(context, SeasonTicketContractDetailActivity.class);
        resultIntent.putExtra("id_season_ticket_contract", contractId);
        return PendingIntent.getActivity(context, resultIntent.getExtras().hashCode(),
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }


    /**
     * Keyed by booked parking pass id under the BookedParkingPassDetailActivity tag.
     */
    @Override
    public void sendLocalNotificationForBookedParkingPassOutOfHourStay(String bookedParkingPassId, String title, String description) {
        Notification notification =
                buildBookedParkingPassOutOfHourStayNotification(
                        bookedParkingPassId,
                        title,
                        description);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String tag = BookedParkingPassDetailActivity.class.toString();
        int id = (tag + bookedParkingPassId).hashCode();
        notificationManager.notify(tag, id, notification);
    }


    private Notification buildBookedParkingPassOutOfHourStayNotification(String bookedParkingPassId, String title, String description) {
        PendingIntent pendingIntent = buildPendingIntentForForBookedParkingPassOutOfHourStayNotification(bookedParkingPassId);

        String createRemoteNotificaciontChannel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createRemoteNotificaciontChannel = createRemoteNotificaciontChannel();
        }

        return buildDefaultNotification(
                createRemoteNotificaciontChannel,
                title,
                description,
                pendingIntent);
    }


    /**
     * Passes the pass id as "id_booked_parking_pass", the key name the auto-open intent also uses.
     */
    private PendingIntent buildPendingIntentForForBookedParkingPassOutOfHourStayNotification(String bookedParkingPassId) {
        Intent resultIntent = new Intent(context, BookedParkingPassDetailActivity.class);
        resultIntent.putExtra("id_booked_parking_pass", bookedParkingPassId);
        return PendingIntent.getActivity(context, resultIntent.getExtras().hashCode(),
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }


    /**
     * Shares its slot with the non-active-contract sender, because the tag and the contract-id key
     * are the same.
     */
    @Override
    public void sendLocalNotificationForActiveSeasonTicketContractOutOfHourStay(String contractId, String title, String description) {
        Notification notification =
                buildActiveSeasonTicketContractOutOfHourStayNotification(
                        contractId,
                        title,
                        description);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String tag = SeasonTicketContractDetailActivity.class.toString();
        int id = (tag + contractId).hashCode();
        notificationManager.notify(tag, id, notification);
    }

    private Notification buildActiveSeasonTicketContractOutOfHourStayNotification(String contractId, String title, String description) {
        PendingIntent pendingIntent = buildPendingIntentForForActiveSeasonTicketContractOutOfHourStayNotification(contractId);

        String createRemoteNotificaciontChannel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createRemoteNotificaciontChannel = createRemoteNotificaciontChannel();
        }

        return buildDefaultNotification(
                createRemoteNotificaciontChannel,
                title,
                description,
                pendingIntent);
    }

    private PendingIntent buildPendingIntentForForActiveSeasonTicketContractOutOfHourStayNotification(String contractId) {
        Intent resultIntent = new Intent(context, SeasonTicketContractDetailActivity.class);
        resultIntent.putExtra("id_season_ticket_contract", contractId);
        return PendingIntent.getActivity(context, resultIntent.getExtras().hashCode(),
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Keyed by rotation id under the RotationDetailActivity tag.
     */
    @Override
    public void sendLocalNotificationForRotationOpenTooLong(String rotationId, String title, String description) {
        Notification notification = buildRotationOpenTooLongNotification(
                rotationId,
                title,
                description);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String tag = RotationDetailActivity.class.toString();
        int id = (tag + rotationId).hashCode();
        notificationManager.notify(tag, id, notification);
    }

    private Notification buildRotationOpenTooLongNotification(String rotationId, String title, String description) {
        PendingIntent pendingIntent = buildPendingIntentForbuildRotationOpenTooLongNotificationNotification(rotationId);

        String createRemoteNotificaciontChannel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createRemoteNotificaciontChannel = createRemoteNotificaciontChannel();
        }

        return buildDefaultNotification(
                createRemoteNotificaciontChannel,
                title,
                description,
                pendingIntent);
    }

    /**
     * Opens RotationDetailActivity with "id_rotation", the same key the auto-open intent uses.
     */
    private PendingIntent buildPendingIntentForbuildRotationOpenTooLongNotificationNotification(String rotationId) {
        Intent resultIntent = new Intent(context, RotationDetailActivity.class);
        resultIntent.putExtra("id_rotation", rotationId);
        return PendingIntent.getActivity(context, resultIntent.getExtras().hashCode(),
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The tag and id come from the two helper methods, so this sender and
     * removeNotificationForWorkshopBookingAwaitingPayment compute the same pair.
     */
    @Override
    public void sendLocalNotificationForWorkshopBookingAwaitingPayment(
            String workshopBookingId,
            String title,
            String description) {
        Notification notification =
                buildWorkshopBookingAwaitingPaymentNotification(
                        workshopBookingId,
                        title,
                        description);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String notificationTag = getTagForForWorkshopBookingAwaitingPaymentNotification();
        int notificationId = getIdForForWorkshopBookingAwaitingPaymentNotification(
                notificationTag,
                workshopBookingId);

        notificationManager.notify(notificationTag, notificationId, notification);
    }


    /**
     * Cancels the slot whose key is this Long's decimal text. It matches a posted notification
     * only when that notification's workshopBookingId string is the same text: 42L matches "42"
     * but not "042". A null argument throws NullPointerException at toString.
     */
    @Override
    public void removeNotificationForWorkshopBookingAwaitingPayment(Long vehicleInspectionId) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String notificationTag = getTagForForWorkshopBookingAwaitingPaymentNotification();
        int id = getIdForForWorkshopBookingAwaitingPaymentNotification(
                notificationTag,
                vehicleInspectionId.toString());
        notificationManager.cancel(notificationTag, id);
    }

    /**
     * One source for the tag, used by both the send and the remove path.
     */
    private String getTagForForWorkshopBookingAwaitingPaymentNotification() {
        return WorkshopBookingPayActivity.class.toString();
    }

    /**
     * Example: id "42" hashes the tag followed by "42". The remove path relies on getting this
     * exact same string.
     */
    private int getIdForForWorkshopBookingAwaitingPaymentNotification(String tag, String workshopBookingId) {
        return (tag + workshopBookingId).hashCode();
    }


    private Notification buildWorkshopBookingAwaitingPaymentNotification(String workshopBookingId, String title, String description) {
        PendingIntent pendingIntent = buildPendingIntentForWorkshopBookingAwaitingPaymentNotification(workshopBookingId);

        String createRemoteNotificaciontChannel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createRemoteNotificaciontChannel = createRemoteNotificaciontChannel();
        }

        return buildDefaultNotification(
                createRemoteNotificaciontChannel,
                title,
                description,
                pendingIntent);
    }


    /**
     * The workshop booking id is passed as the string extra "id_workshop_booking".
     */
    private PendingIntent buildPendingIntentForWorkshopBookingAwaitingPaymentNotification(String workshopBookingId) {
        Intent resultIntent = new Intent(context, WorkshopBookingPayActivity.class);
        resultIntent.putExtra("id_workshop_booking", workshopBookingId);
        return PendingIntent.getActivity(context, resultIntent.getExtras().hashCode(),
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }


    /**
     * Uses the same BookingDetailActivity tag and booking-id key as the booking-ending sender, so
     * for one booking the later of the two replaces the earlier.
     */
    @Override
    public void sendLocalNotificationForBookingFinished(String bookingId, String title, String description) {
        Notification notification =
                buildBookingFinishedNotification(
                        bookingId,
                        title,
                        description);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String tag = BookingDetailActivity.class.toString();
        int id = (tag + bookingId).hashCode();
        notificationManager.notify(tag, id, notification);
    }

    private Notification buildBookingFinishedNotification(String bookingId, String title, String description) {
        PendingIntent pendingIntent = buildPendingIntentForBookingFinishedNotification(bookingId);

        String createRemoteNotificaciontChannel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createRemoteNotificaciontChannel = createRemoteNotificaciontChannel();
        }

        return buildDefaultNotification(
                createRemoteNotificaciontChannel,
                title,
                description,
                pendingIntent);
    }


    /**
     * Builds the same intent as the booking-ending builder, with "id_booking" for
     * BookingDetailActivity.
     */
    private PendingIntent buildPendingIntentForBookingFinishedNotification(String bookingId) {
        Intent resultIntent = new Intent(context, BookingDetailActivity.class);
        resultIntent.putExtra("id_booking", bookingId);
        return PendingIntent.getActivity(context, resultIntent.getExtras().hashCode(),
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Shares its slot with the booking-finished notification for the same booking id.
     */
    @Override
    public void sendLocalNotificationForBookingEnding(String bookingId, String title, String description) {
        Notification notification =
                buildBookingEndingNotification(
                        bookingId,
                        title,
                        description);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String tag = BookingDetailActivity.class.toString();
        int id = (tag + bookingId).hashCode();
        notificationManager.notify(tag, id, notification);
    }

    private Notification buildBookingEndingNotification(String bookingId, String title, String description) {
        PendingIntent pendingIntent = buildPendingIntentForBookingEnding(bookingId);

        String createRemoteNotificaciontChannel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createRemoteNotificaciontChannel = createRemoteNotificaciontChannel();
        }

        return buildDefaultNotification(
                createRemoteNotificaciontChannel,
                title,
                description,
                pendingIntent);
    }


    private PendingIntent buildPendingIntentForBookingEnding(String bookingId) {
        Intent resultIntent = new Intent(context, BookingDetailActivity.class);
        resultIntent.putExtra("id_booking", bookingId);
        return PendingIntent.getActivity(context, resultIntent.getExtras().hashCode(),
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * No item key: one profile-update notification at most, replaced on every call.
     */
    @Override
    public void sendLocalNotificationForPlusDriverUpdate(
            String title,
            String description) {
        Notification notification =
                buildPlusDriverUpdateNotification(
                        title,
                        description);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String notificationTag = PlusDriverProfileActivity.class.toString();
        int notificationId = notificationTag.hashCode();

        notificationManager.notify(notificationTag, notificationId, notification);
    }

    private Notification buildPlusDriverUpdateNotification(String title, String description) {
        PendingIntent pendingIntent = buildPendingIntentForPlusDriverUpdateNotification();

        String createRemoteNotificaciontChannel = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createRemoteNotificaciontChannel = createRemoteNotificaciontChannel();
        }

        return buildDefaultNotification(
                createRemoteNotificaciontChannel,
                title,
                description,
                pendingIntent);
    }

    /**
     * The intent has no extras and request code 0, so every call returns one shared PendingIntent
     * without losing any data.
     */
    private PendingIntent buildPendingIntentForPlusDriverUpdateNotification() {
        Intent resultIntent = new Intent(context, PlusDriverProfileActivity.class);
        return PendingIntent.getActivity(context, 0,
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }


    /**
     * Single slot keyed by the tag alone. Each call replaces the earlier park-site notification.
     */
    @Override
    public void sendLocalNotificationForParkSiteSavedLongTime(String title, String description) {
        Notification notification = buildParkSiteSavedLongTimeNotification(title, description);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String tag = ParkSiteActivity.class.toString();
        int id = tag.hashCode();
        notificationManager.notify(tag, id, notification);
    }

    /**
     * The only notification on the park-site-saved channel, so its sound and vibration can be set
     * apart from the others.
     */
    private Notification buildParkSiteSavedLongTimeNotification(String title, String description) {
        PendingIntent pendingIntent = buildPendingIntentForParkSiteSavedLongTimeNotification();

        String createChannelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannelId = createParkSiteSavedNotificaciontChannel();
        }

        return buildDefaultNotification(createChannelId, title, description, pendingIntent);
    }


    /**
     * Follows the same pattern as the other channel creators: resource id, name and description,
     * default config, and the id returned.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private String createParkSiteSavedNotificaciontChannel() {
        String id = context.getString(R.string.notification_channel_id_park_site_saved);

        String name = context.getString(R.string.notification_channel_park_site_saved_title);
        String description = context.getString(R.string.notification_channel_park_site_saved_description);

        createNotificationChannelWithDefaulConfig(id, name, description);

        return id;
    }


    /**
     * Opens ParkSiteActivity with no extras and request code 0. Like the profile intent, it shares
     * one PendingIntent across calls.
     */
    private PendingIntent buildPendingIntentForParkSiteSavedLongTimeNotification() {
        Intent resultIntent = new Intent(context, ParkSiteActivity.class);


        return PendingIntent.getActivity(context, 0,
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
