/*
 * Maps errors from the repository and pay-method layers to DomainError objects.
 * createFromRepositoryError tests the error's runtime type in a fixed order and returns on the
 * first match, passing the original error along with any data it carries. Simple errors go to a
 * lookup that matches the kind's enum name first against the promo-code kinds and then against the
 * simple kinds. createFromPayMethodDataSourceError uses only the simple-kind lookup. The class
 * holds no state and all its methods are static.
 */
package com.belbetec.belbetec.domain.error;

import com.belbetec.belbetec.data.datasources.paymethod.PayMethodDataSourceError;
import com.belbetec.belbetec.repository.errors.MutuaEstimateDuplicateRepositoryError;
import com.belbetec.belbetec.repository.errors.PendingDebtRepositoryError;
import com.belbetec.belbetec.repository.errors.PendingDepositRepositoryError;
import com.belbetec.belbetec.repository.errors.PromoCodeMinAmountRepositoryError;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.repository.errors.SimpleRepositoryError;
import com.belbetec.belbetec.repository.errors.UpdateRequiredRepositoryError;
import com.belbetec.belbetec.repository.errors.WorkshopBookingNeedsDesambiguateCriteriasRepositoryError;
import com.belbetec.belbetec.repository.errors.WorkshopBookingNeedsDesambiguateVersionRepositoryError;
import com.belbetec.belbetec.repository.errors.WorkshopBookingWrongProductForVehicleRepositoryError;

/**
 * Turns lower-layer errors into domain errors. Kinds share their names across the layers, so a
 * simple error keeps its kind; the errors that carry data keep their data. Anything without a
 * domain counterpart becomes SimpleDomainError UNKNOWN.
 */
public class DomainErrorFactory {

    /**
     * Private so this static-only class cannot be instantiated.
     */
    private DomainErrorFactory() {
    }

    /**
     * Never returns null: each path ends in a new error. A null argument fails every instanceof
     * test and so also ends as UNKNOWN.
     */
    public static DomainError createFromRepositoryError(RepositoryError repositoryError) {
        // Tested first, so a simple error is mapped by its kind name and the later type tests are
        // never reached for it.
        if (repositoryError instanceof SimpleRepositoryError) {
            return createFromSimpleRepositoryError((SimpleRepositoryError) repositoryError);
        }
        if (repositoryError instanceof PendingDebtRepositoryError) {
            PendingDebtRepositoryError error = (PendingDebtRepositoryError) repositoryError;
            // The debt amount, auto-recharge threshold and recharge amount are passed in that
            // order after the original error.
            return new PendingDebtDomainError(error, error.getDebtAmountMoney(), error.getAutoRechargeThreshold(),
                    error.getRechargeAmountMoney());
        }
        if (repositoryError instanceof PendingDepositRepositoryError) {
            PendingDepositRepositoryError error = (PendingDepositRepositoryError) repositoryError;
            return new PendingDepositDomainError(error, error.getDepositReference());
        }
        if (repositoryError instanceof UpdateRequiredRepositoryError) {
            UpdateRequiredRepositoryError error = (UpdateRequiredRepositoryError) repositoryError;
            return new UpdateRequiredDomainError(error, error.getUrlToUpdate());
        }
        if (repositoryError instanceof PromoCodeMinAmountRepositoryError) {
            // The repository does not know the code the user typed; the caller that does can
            // build the error itself.
            PromoCodeMinAmountRepositoryError error = (PromoCodeMinAmountRepositoryError) repositoryError;
            // Because the promo code is null here, getPromoCode on the result returns null.
            return new BookingPromoCodeMinAmountDomainError(error, null, error.getCodeMinAmount());
        }
        if (repositoryError instanceof WorkshopBookingWrongProductForVehicleRepositoryError) {
            WorkshopBookingWrongProductForVehicleRepositoryError error =
                    (WorkshopBookingWrongProductForVehicleRepositoryError) repositoryError;
            return new WorkshopBookingWrongProductForVehicleDomainError(error, error.getWorkshopProduct());
        }
        if (repositoryError instanceof WorkshopBookingNeedsDesambiguateCriteriasRepositoryError) {
            WorkshopBookingNeedsDesambiguateCriteriasRepositoryError error =
                    (WorkshopBookingNeedsDesambiguateCriteriasRepositoryError) repositoryError;
            return new WorkshopBookingNeedsDesambiguateCriteriasDomainError(error, error.getWorkshopCriteriaList());
        }
        if (repositoryError instanceof WorkshopBookingNeedsDesambiguateVersionRepositoryError) {
            WorkshopBookingNeedsDesambiguateVersionRepositoryError error =
                    (WorkshopBookingNeedsDesambiguateVersionRepositoryError) repositoryError;
            return new WorkshopBookingNeedsDesambiguateVersionDomainError(error, error.getVehicleVersionList());
        }
        if (repositoryError instanceof MutuaEstimateDuplicateRepositoryError) {
            // Only a fixed kind is set for this type; no data is read from the error.
            return new SimpleDomainError(repositoryError, SimpleDomainError.Kind.MUTUA_ESTIMATE_DUPLICATE);
        }
        // Any repository error type without a branch above ends here as UNKNOWN, so a new type
        // needs its own branch to keep its data.
        return new SimpleDomainError(repositoryError, SimpleDomainError.Kind.UNKNOWN);
    }

    /**
     * Only simple kinds are looked up here, so this method never returns a
     * BookingPromoCodeDomainError, even for a kind whose name matches a promo-code kind.
     */
    public static DomainError createFromPayMethodDataSourceError(PayMethodDataSourceError payMethodDataSourceError) {
        // The kinds are matched by name because each layer has its own enum type; a null kind
        // becomes a null name, which maps to UNKNOWN.
        String kindName = payMethodDataSourceError.getKind() != null ? payMethodDataSourceError.getKind().name() : null;
        return new SimpleDomainError(payMethodDataSourceError, simpleKindNamed(kindName));
    }

    private static DomainError createFromSimpleRepositoryError(SimpleRepositoryError error) {
        String kindName = error.getKind() != null ? error.getKind().name() : null;
        // Promo-code kinds are tried first, so a name found in both enums yields the promo error.
        // E.g. a kind named BOOKING_PROMO_CODE_TIMED_OUT gives that promo kind, while a name found
        // in neither enum falls through to UNKNOWN.
        BookingPromoCodeDomainError.Kind promoCodeKind = promoCodeKindNamed(kindName);
        if (promoCodeKind != null) {
            // No promo code is known at this layer, so it is left null.
            return new BookingPromoCodeDomainError(error, promoCodeKind, null);
        }
        return new SimpleDomainError(error, simpleKindNamed(kindName));
    }

    /**
     * Returns null for a null name or a name that matches no constant, which tells the caller to
     * fall back to the simple kinds.
     */
    private static BookingPromoCodeDomainError.Kind promoCodeKindNamed(String kindName) {
        if (kindName == null) {
            return null;
        }
        // A linear scan rather than Enum.valueOf, which would throw IllegalArgumentException on an
        // unknown name.
        for (BookingPromoCodeDomainError.Kind kind : BookingPromoCodeDomainError.Kind.values()) {
            if (kind.name().equals(kindName)) {
                return kind;
            }
        }
        return null;
    }

    /**
     * Matches names the same way as promoCodeKindNamed, but returns UNKNOWN instead of null, so
     * callers always get a usable kind.
     */
    private static SimpleDomainError.Kind simpleKindNamed(String kindName) {
        if (kindName == null) {
            return SimpleDomainError.Kind.UNKNOWN;
        }
        for (SimpleDomainError.Kind kind : SimpleDomainError.Kind.values()) {
            if (kind.name().equals(kindName)) {
                return kind;
            }
        }
        return SimpleDomainError.Kind.UNKNOWN;
    }
}
