/*
 * Declares the contract for user account data: several login routes, registration, profile and
 * invoice data, privacy, notification and two-factor preferences, loyalty cards, insurer flows and
 * saved deep links. Most methods take an auth token string and throw RepositoryError when the
 * operation fails. The deep link and estimate save, get and delete methods, along with
 * hasUserLoged, declare no checked error and take no token. Each saved deep link type has its own
 * save, get and delete trio, and estimates have a save and get pair.
 */
package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.domain.entities.GdprConditions;
import com.belbetec.belbetec.domain.entities.ImbricDeeplink;
import com.belbetec.belbetec.domain.entities.InvoiceData;
import com.belbetec.belbetec.domain.entities.Language;
import com.belbetec.belbetec.domain.entities.LoyaltyCard;
import com.belbetec.belbetec.domain.entities.MutuaEstimate;
import com.belbetec.belbetec.domain.entities.PrivacyPreferences;
import com.belbetec.belbetec.domain.entities.PromotionalCodeType;
import com.belbetec.belbetec.domain.entities.Province;
import com.belbetec.belbetec.domain.entities.TwoFactorAuthPreferences;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.entities.UserPreferences;
import com.belbetec.belbetec.domain.entities.deeplink.PromotionalCodeOnRegisterDeepLink;
import com.belbetec.belbetec.domain.entities.deeplink.mutua.MutuaDeepLink;
import com.belbetec.belbetec.domain.entities.deeplink.taksee.TakseeDeepLink;
import com.belbetec.belbetec.domain.usecases.auth.SocialLoginUseCase;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.Date;
import java.util.List;

public interface UserRepository {
    User getUserInfo(String authToken) throws RepositoryError;

    User.RegisteredInApp isEmailRegistered(String emailAddress) throws RepositoryError;

    /**
     * Unlike getUserInfo, this takes no token and declares no RepositoryError, so a caller can ask
     * it before holding any token.
     */
    User hasUserLoged();

    void saveUserToKeyChain(User updatedUser) throws RepositoryError;

    /**
     * The id is a primitive long and cannot be null, while every other field is a String.
     */
    User editUser(long id, String name, String surName, String email, String postalCode, String phone, String authToken) throws RepositoryError;

    void logout(String authToken) throws RepositoryError;

    String getReferalToken(String authToken) throws RepositoryError;

    /**
     * The province is passed both as a name and as provinceId. countryId and provinceId are boxed
     * Longs, so either may be null.
     */
    InvoiceData editInvoiceData(String name, String taxId, String street, String city, String postalCode, String province, Long countryId, Long provinceId, String authToken) throws RepositoryError;

    InvoiceData getInvoiceData(String authToken, Long invoiceDataId) throws RepositoryError;

    List<Province> getProvinces(final String authToken, final Long countryId) throws RepositoryError;

    PrivacyPreferences getPrivacyPreferencesFast(final String authToken) throws RepositoryError;

    /**
     * Takes the same token and returns the same type as getPrivacyPreferencesFast, so a caller can
     * use either one.
     */
    PrivacyPreferences getPrivacyPreferencesFresh(final String authToken) throws RepositoryError;

    /**
     * The three consent flags are boxed Booleans, which admit null as well as true and false.
     */
    PrivacyPreferences editPrivacyPreferences(final Boolean consentToProcess,
                                              final Boolean consentToSendInformationByElectronicMeans,
                                              final Boolean consentToShareYourDataWithThirdParties, final String authToken
    ) throws RepositoryError;

    UserPreferences getUserPreferences(String authToken) throws RepositoryError;

    UserPreferences editUserPreferences(final Boolean isPushEnabled, final Boolean isEmailEnabled, final String language, String authToken) throws RepositoryError;

    List<LoyaltyCard> getLoyaltyCards(String authToken) throws RepositoryError;

    LoyaltyCard saveLoyaltyCard(LoyaltyCard.Type type, String number, String authToken) throws RepositoryError;

    TwoFactorAuthPreferences getTwoFactorAuthPreferences(final String authToken) throws RepositoryError;

    void enableTwoFactorAuthByEmail(String email, String authToken) throws RepositoryError;

    void disableTwoFactorAuthByEmail(String email, String authToken) throws RepositoryError;

    void fordwardValidationEmail(final String newEmailAddress) throws RepositoryError;

    /**
     * Takes a user id instead of an auth token, and passes the new password together with its
     * confirmation as separate arguments.
     */
    void changePassword(Long userId, final String currentPassword, final String newPassword, final String newPasswordConfirmation) throws RepositoryError;

    void requestEmailChange(final String authToken, final String newEmail) throws RepositoryError;

    void loginMutua(String authToken, String mutuaCode, Long cardId, String mutuaToken) throws RepositoryError;

    /**
     * Asks the insurer to phone the user about an insurance estimate.
     */
    void requestMutuaEstimateCall(String authToken, String mutuaEstimateId, String name, String phone) throws RepositoryError;

    GdprConditions getGdprConditions(final String authToken) throws RepositoryError;

    void acceptGdprConditions(final Integer termsOfServiceId, final String authToken) throws RepositoryError;

    /**
     * Besides the provider's access token, this carries an optional promotional code with its type
     * and a guest token.
     */
    User socialLogin(String accessToken, String platformKey, SocialLoginUseCase.TypeSocialLogin typeSocialLogin, String name, String surname, String model, PromotionalCodeType promotionalCodeType, String promotionalCode, String guestToken) throws RepositoryError;

    User loginEcuador(String username, String password, String os, String mobileToken) throws RepositoryError;

    void migrationApproval(String authToken) throws RepositoryError;

    /**
     * Takes an existing auth token next to the credentials, unlike loginEcuador, which takes none.
     */
    User login(String username, String password, String os, String mobileToken, String authToken) throws RepositoryError;

    void migrateUserFromEysamobile(String email, String password, String authToken) throws RepositoryError;

    void recoverEysamobilePassword(final String email, final String authToken) throws RepositoryError;

    /**
     * Returns the registered User, while createTakseeSession below takes the same fields plus a
     * mobile token and returns nothing.
     */
    User takseeRegister(String plate, String dni, String name, String surname, String email, String birthDate, String condition1, String condition2, String device, long diffHoursUTC, String authToken) throws RepositoryError;

    void createTakseeSession(String plate, String dni, String name, String surname, String email, String birthDate, String condition1, String condition2, String device, long diffHoursUTC, String authToken, String mobileToken) throws RepositoryError;

    /**
     * Returns nothing, so a caller wanting a session must log in afterwards.
     */
    void register(String email, String password1, String name, String surname, String phone, String language, PromotionalCodeType promotionalCodeType, String promotionalCode) throws RepositoryError;

    void recoverPassword(final String email) throws RepositoryError;

    List<Language> getLanguages(String authToken) throws RepositoryError;

    /**
     * Storing a deep link declares no RepositoryError, unlike the token-based calls above.
     */
    void saveTakseeDeepLink(TakseeDeepLink takseeDeepLink);

    TakseeDeepLink getSavedTakseeDeepLink();

    void saveMutuaDeepLink(MutuaDeepLink mutuaDeepLink);

    MutuaDeepLink getSavedMutuaDeepLink();

    void deleteSavedMutuaDeepLink();

    /**
     * The estimate's answers saved on this device, or null.
     */
    MutuaEstimate getSavedMutuaEstimate(String mutuaEstimateId);

    /**
     * Pairs with getSavedMutuaEstimate above, which looks an estimate up by its id.
     */
    void saveMutuaEstimate(MutuaEstimate mutuaEstimate);

    void deleteSavedTakseeDeepLink();

    void savePromotionalCodeOnRegisterDeepLink(final PromotionalCodeOnRegisterDeepLink promotionalCodeOnRegisterDeepLink);

    PromotionalCodeOnRegisterDeepLink getSavedPromotionalCodeOnRegisterDeepLink();

    void deleteSavedPromotionalCodeOnRegisterDeepLink();

    /**
     * Both the previous and the new push identifier are passed.
     */
    void updatePushIdentifier(String oldPushId, String newPushId) throws RepositoryError;

    ImbricDeeplink getImbricDeeplink(Long userId, String imbricToken) throws RepositoryError;

    /**
     * Returns a Date for the user, whereas saveRateRequestAttended below takes only the user id,
     * so the stored moment is set by the implementation.
     */
    Date getRateRequestAttended(Long userId) throws RepositoryError;

    void saveRateRequestAttended(Long userId) throws RepositoryError;
}
