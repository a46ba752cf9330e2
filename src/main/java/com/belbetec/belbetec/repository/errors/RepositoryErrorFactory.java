/*
 * Maps each data-source error to the repository error of the matching kind with a chain of
 * instanceof checks. The original error is kept as the cause, and any payload is copied over: a
 * promo code's minimum amount, the vehicle versions or workshop criteria to choose from, the wrong
 * workshop product, or a payment client secret. kindFor translates the kind of a simple error.
 */
package com.belbetec.belbetec.repository.errors;

import com.belbetec.belbetec.data.datasources.api.error.ApiDataSourceError;
import com.belbetec.belbetec.data.datasources.api.error.PromoCodeMinAmountApiDataSourceError;
import com.belbetec.belbetec.data.datasources.api.error.SimpleApiDataSourceError;
import com.belbetec.belbetec.data.datasources.api.error.WorkshopBookingNeedsDesambiguateCriteriasApiDataSourceError;
import com.belbetec.belbetec.data.datasources.api.error.WorkshopBookingNeedsDesambiguateVersionApiDataSourceError;
import com.belbetec.belbetec.data.datasources.api.error.WorkshopBookingWrongProductForVehicleApiDataSourceError;
import com.belbetec.belbetec.data.datasources.api.error.api.StripeErrorRechargeRequiresUserActionApiError;

/**
 * Turns API errors into repository errors. Simple kinds keep their names; errors that carry data
 * keep their data. Anything else becomes SimpleRepositoryError UNKNOWN.
 */
public class RepositoryErrorFactory {

    private RepositoryErrorFactory() {
    }

    /**
     * The first matching check wins, so a subclass must be tested before any error type it
     * extends. Every path builds a new error, so the result is never null.
     */
    public static RepositoryError create(ApiDataSourceError apiDataSourceError) {
        if (apiDataSourceError instanceof SimpleApiDataSourceError) {
            SimpleApiDataSourceError error = (SimpleApiDataSourceError) apiDataSourceError;
            return new SimpleRepositoryError(error, kindFor(error.getKind()));
        }
        if (apiDataSourceError instanceof PromoCodeMinAmountApiDataSourceError) {
            PromoCodeMinAmountApiDataSourceError error = (PromoCodeMinAmountApiDataSourceError) apiDataSourceError;
            return new PromoCodeMinAmountRepositoryError(error, error.getCodeMinAmount());
        }
        if (apiDataSourceError instanceof WorkshopBookingNeedsDesambiguateVersionApiDataSourceError) {
            WorkshopBookingNeedsDesambiguateVersionApiDataSourceError error =
                    (WorkshopBookingNeedsDesambiguateVersionApiDataSourceError) apiDataSourceError;
            return new WorkshopBookingNeedsDesambiguateVersionRepositoryError(error, error.getVehicleVersionList());
        }
        if (apiDataSourceError instanceof WorkshopBookingNeedsDesambiguateCriteriasApiDataSourceError) {
            WorkshopBookingNeedsDesambiguateCriteriasApiDataSourceError error =
                    (WorkshopBookingNeedsDesambiguateCriteriasApiDataSourceError) apiDataSourceError;
            return new WorkshopBookingNeedsDesambiguateCriteriasRepositoryError(error, error.getWorkshopCriteriaList());
        }
        if (apiDataSourceError instanceof WorkshopBookingWrongProductForVehicleApiDataSourceError) {
            WorkshopBookingWrongProductForVehicleApiDataSourceError error =
                    (WorkshopBookingWrongProductForVehicleApiDataSourceError) apiDataSourceError;
            return new WorkshopBookingWrongProductForVehicleRepositoryError(error, error.getWorkshopProduct());
        }
        if (apiDataSourceError instanceof StripeErrorRechargeRequiresUserActionApiError) {
            StripeErrorRechargeRequiresUserActionApiError error =
                    (StripeErrorRechargeRequiresUserActionApiError) apiDataSourceError;
            return new StripeErrorRechargeRequiresUserActionRepositoryError(error, error.getPaymentClientSecret());
        }
        // Any error type not tested above falls back to UNKNOWN, keeping the original as its
        // cause.
        return new SimpleRepositoryError(apiDataSourceError, SimpleRepositoryError.Kind.UNKNOWN);
    }

    private static SimpleRepositoryError.Kind kindFor(SimpleApiDataSourceError.Kind apiKind) {
        // A simple error with no kind becomes UNKNOWN instead of failing on name() below.
        if (apiKind == null) {
            return SimpleRepositoryError.Kind.UNKNOWN;
        }
        // The only API kind without a repository kind of the same name.
        if (apiKind == SimpleApiDataSourceError.Kind.EDIT_BOOKING_DATES_AVAILABILITY_NOT_FOUND) {
            return SimpleRepositoryError.Kind.CANT_FOUND_EDIT_BOOKING_DATES;
        }
        // Relies on every other API kind having a repository kind of exactly the same name.
        // Otherwise Enum.valueOf throws IllegalArgumentException, so a new API kind needs either a
        // matching repository kind or its own case above.
        return SimpleRepositoryError.Kind.valueOf(apiKind.name());
    }
}
