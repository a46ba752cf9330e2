/*
 * Wraps one booking service so a form screen can read its name, description and form text, and get
 * one field view model for each form field of the service.
 */
package com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels;

import com.belbetec.belbetec.domain.entities.BookingService;
import com.belbetec.belbetec.domain.entities.DynamicFormField;

import java.util.ArrayList;

/**
 * The form a booking service asks to fill: the service, what the form is for and its fields in
 * order.
 */
public class BookingServiceDynamicFormViewModel {

    private final BookingService bookingService;

    public BookingServiceDynamicFormViewModel(BookingService bookingService) {
        this.bookingService = bookingService;
    }

    public String getBookingServiceName() {
        return bookingService.getName();
    }

    public String getBookingServiceDescription() {
        return bookingService.getDescription();
    }

    public String getBookingServiceFormInfo() {
        return bookingService.getFormInfo();
    }

    /**
     * Builds a new list on each call, wrapping the service's fields in their order; a service
     * whose field list is null yields an empty list, so callers can iterate without a null check.
     */
    public ArrayList<DynamicFormFieldViewModel> getDynamicFormFieldViewModelList() {
        ArrayList<DynamicFormFieldViewModel> fields = new ArrayList<>();
        if (bookingService.getDynamicFormFieldList() != null) {
            for (DynamicFormField field : bookingService.getDynamicFormFieldList()) {
                fields.add(new DynamicFormFieldViewModel(field));
            }
        }
        return fields;
    }
}
