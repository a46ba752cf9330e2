/*
 * Puts a remote API data source and a local keychain store behind the UserRepository interface, so
 * callers get domain entities or a RepositoryError rather than data-source errors. Every method
 * that calls the API catches ApiDataSourceError and converts it through RepositoryErrorFactory.
 * Most keychain failures are swallowed and become null results or silent no-ops. Users from login
 * and edit calls are checked with UserValidator before they are stored, and edits and refreshes
 * copy the stored access token onto the new user so the saved session survives. Privacy
 * preferences are read from the keychain under a one-day TtlCriteria, and the API is used when
 * that read fails.
 */
package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.data.datasources.api.ApiDataSource;
import com.belbetec.belbetec.data.datasources.api.error.ApiDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.TtlCriteria;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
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
import com.belbetec.belbetec.repository.errors.RepositoryErrorFactory;
import com.belbetec.belbetec.repository.errors.SimpleRepositoryError;
import com.belbetec.belbetec.repository.validablemodels.EntityArrayValidator;
import com.belbetec.belbetec.repository.validablemodels.ProvinceValidator;
import com.belbetec.belbetec.repository.validablemodels.UserValidator;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class UserRepositoryImp implements UserRepository {

    /**
     * Age limit handed to TtlCriteria in getPrivacyPreferencesFast: one day, which is 24 × 60 × 60
     * × 1000 = 86,400,000 milliseconds.
     */
    private static final Long MAX_TIME_ELAPSED_PRIVACY_PREFERENCES = TimeUnit.DAYS.toMillis(1);

    /**
     * These dependencies are package-private and set once by the constructor. localTimeDataSource
     * is private and is used only to timestamp rate requests.
     */
    KeyChainDataSource keyChainDataSource;
    ApiDataSource apiDataSource;
    UserValidator userValidator;
    ProvinceValidator provinceValidator;
    EntityArrayValidator entityArrayValidator;
    private LocalTimeDataSource localTimeDataSource;

    /**
     * The injection adapter's get() passes the six collaborators in this exact order, so this
     * parameter list and that call must change together.
     */
    @Inject
    public UserRepositoryImp(KeyChainDataSource keyChainDataSource,
                             ApiDataSource apiDataSource,
                             UserValidator userValidator,
                             ProvinceValidator provinceValidator,
                             EntityArrayValidator entityArrayValidator,
                             LocalTimeDataSource localTimeDataSource) {

        this.keyChainDataSource = keyChainDataSource;
        this.apiDataSource = apiDataSource;
        this.userValidator = userValidator;
        this.provinceValidator = provinceValidator;
        this.entityArrayValidator = entityArrayValidator;
        this.localTimeDataSource = localTimeDataSource;
    }

    /**
     * Sends the credentials to the API and rejects a user that fails UserValidator with an
     * UNKNOWN-kind error. An accepted user is saved to the keychain before it is returned. Unlike
     * socialLogin, a failed keychain save here is thrown to the caller, so a successful API login
     * can still end in an error.
     */
    @Override
    public User login(String username, String password, String apiKey, String language, String pushId) throws RepositoryError {
        try {
            User user = apiDataSource.login(username, password, apiKey, language, pushId);
            if (!userValidator.isValid(user)) {
                throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
            }
            saveUserToKeyChain(user);
            return user;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * Follows the same validate-then-save sequence as login, but identifies the user by phone,
     * prefix and email instead of a username.
     */
    @Override
    public User loginEcuador(String phone, String prefix, String email, String password) throws RepositoryError {
        try {
            User user = apiDataSource.loginEcuador(phone, prefix, email, password);
            if (!userValidator.isValid(user)) {
                throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
            }
            saveUserToKeyChain(user);
            return user;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * Validates the registered user but does not write it to the keychain, unlike the login
     * methods, so this call stores no session locally.
     */
    @Override
    public User takseeRegister(String email, String password, String name, String surname, String prefix, String phone, String plate,
                               String permission, String model, long birthday, String color) throws RepositoryError {
        try {
            User user = apiDataSource.takseeRegister(email, password, name, surname, prefix, phone, plate,
                    permission, model, birthday, color);
            if (!userValidator.isValid(user)) {
                throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
            }
            return user;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * Passes every field straight to the API; nothing is returned or kept locally.
     */
    @Override
    public void createTakseeSession(String token, String activationCode, String password, String name, String surname, String prefix, String phone, String plate,
                                    String permission, long birthday, String model, String color) throws RepositoryError {
        try {
            apiDataSource.createTakseeSession(token, activationCode, password, name, surname, prefix, phone, plate, permission, birthday, model, color);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * Any keychain error becomes a generic UNKNOWN error and the original cause is dropped.
     * socialLogin and replaceUserOnKeyChain catch this error so they can continue.
     */
    @Override
    public void saveUserToKeyChain(User user) throws RepositoryError {
        try {
            keyChainDataSource.saveUser(user);
        } catch (KeyChainDataSourceError error) {
            throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
        }
    }

    /**
     * Calls clearAll on the keychain; only logout uses this to drop local state.
     */
    private void removeUserFromDevice() {
        keyChainDataSource.clearAll();
    }

    /**
     * The finally block clears local data whether the API call succeeds or throws. A failed server
     * logout therefore still signs the user out on this device, while the converted error is
     * rethrown.
     */
    @Override
    public void logout(String accessToken) throws RepositoryError {
        try {
            apiDataSource.logout(accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        } finally {
            removeUserFromDevice();
        }
    }

    /**
     * Returns the stored user, or null on any keychain error, so callers must handle null as
     * meaning no user is logged in.
     */
    @Override
    public User hasUserLoged() {
        try {
            return keyChainDataSource.getUser(new NotNullCriteria());
        } catch (KeyChainDataSourceError error) {
            return null;
        }
    }


    @Override
    public User socialLogin(String email, String socialAccessToken, SocialLoginUseCase.TypeSocialLogin typeSocialLogin, String apiKey, String name, String surname, PromotionalCodeType promotionalCodeType, String promotionalCode, String language) throws RepositoryError {
        try {
            // The social token, name and optional promotional code reach the API in one call, and
            // validation happens before any local write. An invalid user still fails this method.
            User user = apiDataSource.loginSocial(email, socialAccessToken, typeSocialLogin, apiKey, name, surname, promotionalCodeType, promotionalCode, language);
            if (!userValidator.isValid(user)) {
                throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
            }
            // Si no completamos el guardado del usuario no lo marcamos como un error.
            try {
                saveUserToKeyChain(user);
            } catch (RepositoryError repositoryError) {
                //ignored
            }
            return user;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * Only creates the account remotely: no user is returned and the keychain is left untouched.
     */
    @Override
    public void register(String email, String password, String apiKey, String name, String surname, String phone,
                         PromotionalCodeType promotionalCodeType, String promotionalCode) throws RepositoryError {
        try {
            apiDataSource.register(email, password, apiKey, name, surname, phone,
                    promotionalCodeType, promotionalCode);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * Pass-through to the API; converted errors are the only result a caller sees.
     */
    @Override
    public void recoverPassword(String username) throws RepositoryError {
        try {
            apiDataSource.recoverPassword(username);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public void changePassword(Long userId, String oldPassword, String newPassword, String accessToken) throws RepositoryError {
        try {
            // The data source takes its arguments in a different order from this method (old
            // password, new password, user id, token), so a change to either signature must keep
            // this mapping.
            apiDataSource.changePassword(oldPassword, newPassword, userId, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public User editUser(long idUser, String name, String surname, String telephone, String postalCode, String language, String accessToken) throws RepositoryError {
        try {
            // The API result is not saved as it comes back. replaceUserOnKeyChain copies over the
            // stored access token and social-login flag, validates the user and stores it. Its
            // validation error reaches the caller directly, outside this catch.
            User user = apiDataSource.editUser(idUser, name, surname, telephone, postalCode, language, accessToken);
            User newuser = replaceUserOnKeyChain(user);
            return newuser;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * Preferences are returned from the API without being cached, unlike privacy preferences.
     */
    @Override
    public UserPreferences editUserPreferences(Boolean marketingAllowed, Boolean pushAllowed, String accessToken, String apiKey)
            throws RepositoryError {
        try {
            return apiDataSource.editUserPreferences(marketingAllowed, pushAllowed, accessToken, apiKey);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public UserPreferences getUserPreferences(String accessToken) throws RepositoryError {
        try {
            return apiDataSource.getUserPreferences(accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * Returns the date stored for this request id, or null when the keychain read fails, so a
     * missing entry and a storage error look the same.
     */
    @Override
    public Date getRateRequestAttended(Long requestId) throws RepositoryError {
        try {
            return keyChainDataSource.getRateRequestAttended(requestId, new NotNullCriteria());
        } catch (KeyChainDataSourceError e) {
            return null;
        }
    }

    @Override
    public void saveRateRequestAttended(Long requestId) throws RepositoryError {
        try {
            // Stamps the entry with the time reported by LocalTimeDataSource. A failed keychain
            // write is ignored, so a later getRateRequestAttended may still return null.
            keyChainDataSource.saveRateRequestAttended(new Date(localTimeDataSource.getCurrenTimeInMilis().longValue()), requestId);
        } catch (KeyChainDataSourceError e) {
            //do nothing
        }
    }

    @Override
    public List<Language> getLanguages(String accessToken) throws RepositoryError {
        try {
            return apiDataSource.getLanguages(accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public void requestEmailChange(String accessToken, String email) throws RepositoryError {
        try {
            apiDataSource.requestEmailChange(accessToken, email);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * The data source method is setPushId; the API key and push identifier are passed through in
     * the same order.
     */
    @Override
    public void updatePushIdentifier(String apiKey, String pushIdentifier) throws RepositoryError {
        try {
            apiDataSource.setPushId(apiKey, pushIdentifier);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }


    /**
     * Invoice data is fetched fresh on every call and never stored in the keychain.
     */
    @Override
    public InvoiceData getInvoiceData(final String accessToken, final Long accountId) throws RepositoryError {
        try {
            return apiDataSource.getInvoiceData(accessToken, accountId);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public List<Province> getProvinces(String accessToken, Long countryId) throws RepositoryError {
        try {
            List<Province> provinces = apiDataSource.getProvinces(accessToken, countryId);
            // The whole list is rejected with an UNKNOWN error when EntityArrayValidator, applying
            // ProvinceValidator, reports it invalid; no partial list is ever returned.
            if (entityArrayValidator.isValidListOfEntities(provinces, provinceValidator)) {
                return provinces;
            } else {
                throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
            }
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * Sends each invoice field separately, including the province id and account id. The updated
     * InvoiceData that comes back is returned without caching.
     */
    @Override
    public InvoiceData editInvoiceData(String accessToken, final String typeOfTax, final String nif, final String address, final String city, final String cp, final Long province, final Long accountId, final String recipientMailNotification) throws RepositoryError {
        try {
            return apiDataSource.editInvoiceData(accessToken, typeOfTax, nif, address, city, cp, province, accountId, recipientMailNotification);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * Copies accessToken and isLoginSocial from the currently stored user onto the new one by
     * reflection. Without this, saving the API response would replace the stored session token and
     * flag. getDeclaredField looks only at the runtime class, not its superclasses. If either
     * field is missing or cannot be set, the stack trace is printed and the user goes on
     * unchanged. When there is no stored user, nothing is copied.
     */
    private User replaceUserOnKeyChain(User user) throws RepositoryError {
        User oldUser = hasUserLoged();

        //Usamos la reflexión para cambiar el valor de un atributo privado por el actual.
        try {
            Field accesTokenField = user.getClass().getDeclaredField("accessToken");
            accesTokenField.setAccessible(true);

            Field isSocialLogin = user.getClass().getDeclaredField("isLoginSocial");
            isSocialLogin.setAccessible(true);

            try {
                if (oldUser != null) {
                    accesTokenField.set(user, oldUser.getAccessToken());
                    isSocialLogin.set(user, oldUser.isLoginSocial());
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // Validation runs after the copy, so the validator sees the carried-over token and flag
        // rather than only what the API returned.
        if (!userValidator.isValid(user)) {
            throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
        }
        // Si no completamos el guardado del usuario no lo marcamos como un error.
        try {
            saveUserToKeyChain(user);
        } catch (RepositoryError repositoryError) {
            //ignored
        }
        return user;
    }

    /**
     * Once the API accepts the approval, the stored user's migration flag is updated too, so the
     * local copy matches without another fetch.
     */
    @Override
    public void migrationApproval(String accessToken) throws RepositoryError {
        try {
            apiDataSource.migrationApproval(accessToken);
            updateMigrationApprovalFlag();
            return;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * Pass-through to the API; nothing on the stored user changes here.
     */
    @Override
    public void migrateUserFromEysamobile(String password, String username, String accessToken) throws RepositoryError {
        try {
            apiDataSource.migrateUserFromEysamobile(password, username, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * Reads, changes and writes back the stored user. If the keychain read or save fails, the
     * local flag stays as it was and no error reaches migrationApproval.
     */
    private void updateMigrationApprovalFlag() {
        try {
            User user = keyChainDataSource.getUser(new NotNullCriteria());
            user.eysaMobileMigrationApproved = true;
            keyChainDataSource.saveUser(user);
        } catch (KeyChainDataSourceError error) {
            return;
        }
    }

    @Override
    public User getUserInfo(String accessToken) throws RepositoryError {
        try {
            // The same object that is saved is returned. Whenever a stored user is found, the
            // returned user carries the stored access token rather than the one in the response.
            User user = apiDataSource.getUserInfo(accessToken);
            saveNewUserInfoPreservingAccessToken(user);
            return user;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * With no readable stored user, the keychain error ends the method before the assignment.
     * Nothing is saved, and the fresh user keeps whatever token the API sent.
     */
    private void saveNewUserInfoPreservingAccessToken(User user) {
        try {
            User oldUser = keyChainDataSource.getUser(new NotNullCriteria());
            user.accessToken = oldUser.accessToken;
            keyChainDataSource.saveUser(user);
        } catch (KeyChainDataSourceError error) {
            return;
        }
    }

    /**
     * Pass-through to the API; the email and access token are sent unchanged and nothing is
     * stored.
     */
    @Override
    public void recoverEysamobilePassword(String email, String accessToken) throws RepositoryError {
        try {
            apiDataSource.recoverEysamobilePassword(email, accessToken);
            return;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * Returns nothing and saves nothing locally; success only means the API call did not fail.
     */
    @Override
    public void loginMutua(String apiKey, String policyType, Long orderId, String accountId) throws RepositoryError {
        try {
            apiDataSource.loginMutua(apiKey, policyType, orderId, accountId);
            return;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public void requestMutuaEstimateCall(String authToken, String mutuaEstimateId, String name, String phone) throws RepositoryError {
        try {
            // The data source expects the auth token last, after the estimate id, name and phone.
            apiDataSource.requestMutuaEstimateCall(mutuaEstimateId, name, phone, authToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * The deep-link and estimate storage methods from here on all swallow keychain errors. Saves
     * and deletes become no-ops and reads return null, so callers cannot tell a missing entry from
     * a failed read.
     */
    @Override
    public void saveMutuaDeepLink(MutuaDeepLink mutuaDeepLink) {
        try {
            keyChainDataSource.saveMutuaDeepLink(mutuaDeepLink);
        } catch (KeyChainDataSourceError e) {
            //do nothing
        }
    }

    @Override
    public void deleteSavedMutuaDeepLink() {
        try {
            keyChainDataSource.deleteMutuaDeepLink();
        } catch (KeyChainDataSourceError e) {
            //do nothing
        }
    }

    @Override
    public MutuaEstimate getSavedMutuaEstimate(String mutuaEstimateId) {
        try {
            return keyChainDataSource.getMutuaEstimate(mutuaEstimateId, new NotNullCriteria());
        } catch (KeyChainDataSourceError e) {
            return null;
        }
    }

    @Override
    public void saveMutuaEstimate(MutuaEstimate mutuaEstimate) {
        try {
            // Keyed by the estimate's getIdd() value, which must be passed to
            // getSavedMutuaEstimate to find it again. A null estimate throws a
            // NullPointerException here before the keychain is reached.
            keyChainDataSource.saveMutuaEstimate(mutuaEstimate.getIdd(), mutuaEstimate);
        } catch (KeyChainDataSourceError e) {
            //do nothing
        }
    }

    @Override
    public MutuaDeepLink getSavedMutuaDeepLink() {
        try {
            return keyChainDataSource.getMutuaDeepLink(new NotNullCriteria());
        } catch (KeyChainDataSourceError e) {
            return null;
        }
    }

    /**
     * Reads under NotNullCriteria, like the Mutua deep link, and returns null on any keychain
     * error.
     */
    @Override
    public TakseeDeepLink getSavedTakseeDeepLink() {
        try {
            return keyChainDataSource.getSavedTakseeDeepLink(new NotNullCriteria());
        } catch (KeyChainDataSourceError e) {
            return null;
        }
    }

    @Override
    public void saveTakseeDeepLink(TakseeDeepLink takseeDeepLink) {
        try {
            keyChainDataSource.saveTakseeDeepLink(takseeDeepLink);
        } catch (KeyChainDataSourceError e) {
            //do nothing
        }
    }

    @Override
    public void deleteSavedTakseeDeepLink() {
        try {
            keyChainDataSource.deleteSavedTakseeDeepLink();
        } catch (KeyChainDataSourceError e) {
            //do nothing
        }
    }

    /**
     * The saved link is read back by getSavedPromotionalCodeOnRegisterDeepLink and removed by
     * deleteSavedPromotionalCodeOnRegisterDeepLink.
     */
    @Override
    public void savePromotionalCodeOnRegisterDeepLink(PromotionalCodeOnRegisterDeepLink promotionalCodeOnRegisterDeepLink) {
        try {
            keyChainDataSource.savePromotionalCodeOnRegisterDeepLink(promotionalCodeOnRegisterDeepLink);
        } catch (KeyChainDataSourceError e) {
            //do nothing
        }
    }

    @Override
    public void deleteSavedPromotionalCodeOnRegisterDeepLink() {
        try {
            keyChainDataSource.deletePromotionalCodeOnRegisterDeepLink();
        } catch (KeyChainDataSourceError e) {
            //do nothing
        }
    }


    @Override
    public GdprConditions getGdprConditions(String apiKey) throws RepositoryError {
        try {
            return apiDataSource.getGdprConditions(apiKey);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * Sends the accepted revision number; nothing about the acceptance is stored locally.
     */
    @Override
    public void acceptGdprConditions(Integer revision, String accessToken) throws RepositoryError {
        try {
            apiDataSource.acceptGdprConditions(revision, accessToken);
            return;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public String getReferalToken(String accessToken) throws RepositoryError {
        try {
            return apiDataSource.getReferalToken(accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public void fordwardValidationEmail(String accessToken) throws RepositoryError {
        try {
            apiDataSource.fordwardValidationEmail(accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * Returns the API's RegisteredInApp answer unchanged, with failures converted like every other
     * API call.
     */
    @Override
    public User.RegisteredInApp isEmailRegistered(String email) throws RepositoryError {
        try {
            return apiDataSource.isEmailRegistered(email);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public List<LoyaltyCard> getLoyaltyCards(String accessToken) throws RepositoryError {
        try {
            return apiDataSource.getLoyaltyCards(accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * Saves the card on the server only; the card that comes back is not put in the keychain.
     */
    @Override
    public LoyaltyCard saveLoyaltyCard(LoyaltyCard.Type type, String idNumber, String accessToken) throws RepositoryError {
        try {
            return apiDataSource.saveLoyaltyCard(type, idNumber, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public ImbricDeeplink getImbricDeeplink(final Long customerSessionId, final String apiKey) throws RepositoryError {
        try {
            return apiDataSource.getImbricDeeplink(customerSessionId, apiKey);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * Two-factor preferences are always read from the API and never cached.
     */
    @Override
    public TwoFactorAuthPreferences getTwoFactorAuthPreferences(String accessToken) throws RepositoryError {
        try {
            return apiDataSource.getTwoFactorAuthPreferences(accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public PromotionalCodeOnRegisterDeepLink getSavedPromotionalCodeOnRegisterDeepLink() {
        try {
            return keyChainDataSource.getPromotionalCodeOnRegisterDeepLink(new NotNullCriteria());
        } catch (KeyChainDataSourceError e) {
            return null;
        }
    }

    /**
     * Always goes to the API. A null response is treated as an UNKNOWN error, and a non-null one
     * is written to the keychain copy that getPrivacyPreferencesFast reads. The apiKey argument is
     * passed on as the token for that API call.
     */
    @Override
    public PrivacyPreferences getPrivacyPreferencesFresh(String apiKey) throws RepositoryError {
        PrivacyPreferences privacyPreferences = getPrivacyPreferencesFromApi(apiKey);
        if (privacyPreferences == null) {
            throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
        } else {
            savePrivacyPreferencesToKeyChain(privacyPreferences);

            return privacyPreferences;
        }
    }

    /**
     * Cache writes are best-effort: a keychain error is ignored and the caller still receives the
     * preferences.
     */
    private void savePrivacyPreferencesToKeyChain(PrivacyPreferences privacyPreferences) {
        try {
            keyChainDataSource.savePrivacyPreferences(privacyPreferences);
        } catch (KeyChainDataSourceError e) {
            //do nothing
        }
    }

    private PrivacyPreferences getPrivacyPreferencesFromApi(String accessToken) throws RepositoryError {
        try {
            return apiDataSource.getPrivacyPreferences(accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * Returns the keychain copy when the read succeeds under the one-day TtlCriteria. Any keychain
     * error falls through to getPrivacyPreferencesFresh, which can throw a RepositoryError or the
     * UNKNOWN error for a null response.
     */
    @Override
    public PrivacyPreferences getPrivacyPreferencesFast(String apiKey) throws RepositoryError {
        try {
            return keyChainDataSource.getPrivacyPreferences(new TtlCriteria(MAX_TIME_ELAPSED_PRIVACY_PREFERENCES));
        } catch (KeyChainDataSourceError e) {
            return getPrivacyPreferencesFresh(apiKey);
        }
    }

    @Override
    public PrivacyPreferences editPrivacyPreferences(Boolean marketingAllowed, Boolean carProfiling, Boolean sharingToThirdParties, String accessToken)
            throws RepositoryError {
        try {
            PrivacyPreferences privacyPreferences = apiDataSource.editPrivacyPreferences(marketingAllowed, carProfiling, sharingToThirdParties, accessToken);
            // The preferences returned after the edit replace the keychain copy that
            // getPrivacyPreferencesFast reads.
            savePrivacyPreferencesToKeyChain(privacyPreferences);

            return privacyPreferences;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * Enabling and disabling both send a recaptcha token with the API key and store nothing
     * locally; errors are converted as elsewhere.
     */
    @Override
    public void enableTwoFactorAuthByEmail(final String recaptchaToken, final String apiKey) throws RepositoryError {
        try {
            apiDataSource.enableTwoFactorAuthByEmail(recaptchaToken, apiKey);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public void disableTwoFactorAuthByEmail(final String recaptchaToken, final String apiKey) throws RepositoryError {
        try {
            apiDataSource.disableTwoFactorAuthByEmail(recaptchaToken, apiKey);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }
}
