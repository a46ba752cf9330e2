package com.belbetec.belbetec.presentation.modules.park.viewmodels;

import com.belbetec.belbetec.domain.entities.Address;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

import java.util.Locale;

/**
 * Texts shared by the SER ticket view models: "18:45 12/05" end times, "1 h 30 min" durations and
 * one-line addresses.
 */
public final class SerTicketFormat {

    private SerTicketFormat() {
    }

    /**
     * Time and day separated by one space, which the screens use to draw the day smaller.
     */
    static String timeAndDay(DateFormatColaborator dateFormatColaborator, ZonedDateTime date) {
        return dateFormatColaborator.formatTime(date) + " " + dateFormatColaborator.format(date, "dd/MM");
    }

    static String duration(int totalMinutes) {
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        if (hours == 0) {
            return String.format(Locale.getDefault(), "%d min", minutes);
        }
        if (minutes == 0) {
            return String.format(Locale.getDefault(), "%d h", hours);
        }
        return String.format(Locale.getDefault(), "%d h %d min", hours, minutes);
    }

    /**
     * "Street Number, Locality", leaving out missing parts; empty without an address.
     */
    public static String address(Address address) {
        if (address == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        append(text, address.getStreet(), "");
        append(text, address.getNumber(), " ");
        append(text, address.getLocality(), ", ");
        return text.toString();
    }

    private static void append(StringBuilder text, String part, String separator) {
        if (part == null || part.trim().isEmpty()) {
            return;
        }
        if (text.length() > 0) {
            text.append(separator);
        }
        text.append(part.trim());
    }
}
