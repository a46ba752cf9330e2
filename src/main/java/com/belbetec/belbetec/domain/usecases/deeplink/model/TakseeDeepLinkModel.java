package com.belbetec.belbetec.domain.usecases.deeplink.model;

import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.entities.deeplink.taksee.TakseeDeepLink;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.repository.UserRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Logs in the driver a partner deep link describes. Without a signed-in user the driver is
 * registered first and becomes the signed-in user; then the partner session is opened and the link
 * is kept.
 */
public class TakseeDeepLinkModel {

    private static final String BIRTHDAY_DATE_FORMAT = "yyyy-MM-dd";

    private final Identity identity;
    private final UserRepository userRepository;

    @Inject
    public TakseeDeepLinkModel(Identity identity, UserRepository userRepository) {
        this.identity = identity;
        this.userRepository = userRepository;
    }

    public void loginWithTakseeUser(TakseeDeepLink takseeDeepLink) throws DomainError {
        long birthday = parseBirthday(takseeDeepLink.getBirthday());
        try {
            if (!identity.hasIdentity()) {
                registerDriver(takseeDeepLink, birthday);
            }
            // Positional order of UserRepositoryImp.createTakseeSession: (token, activation code,
            // e-mail, name, surname, prefix, phone, plate, permission, birthday, model, colour).
            userRepository.createTakseeSession(takseeDeepLink.getToken(), takseeDeepLink.getActivationCode(),
                    takseeDeepLink.getEmail(), takseeDeepLink.getName(), takseeDeepLink.getSurname(),
                    takseeDeepLink.getPrefix(), takseeDeepLink.getPhone(), takseeDeepLink.getPlate(),
                    takseeDeepLink.getPermission(), birthday, takseeDeepLink.getModel(), takseeDeepLink.getColor());
            userRepository.saveTakseeDeepLink(takseeDeepLink);
        } catch (RepositoryError error) {
            throw DomainErrorFactory.createFromRepositoryError(error);
        }
    }

    /**
     * The repository does not store the registered user, so it is stored here and the identity
     * reads it again.
     */
    private void registerDriver(TakseeDeepLink takseeDeepLink, long birthday) throws RepositoryError {
        // Positional order of UserRepositoryImp.takseeRegister: (e-mail, password, name, surname,
        // prefix, phone, plate, permission, model, birthday, colour). The partner token stands in
        // for the password.
        User user = userRepository.takseeRegister(takseeDeepLink.getEmail(), takseeDeepLink.getToken(),
                takseeDeepLink.getName(), takseeDeepLink.getSurname(), takseeDeepLink.getPrefix(),
                takseeDeepLink.getPhone(), takseeDeepLink.getPlate(), takseeDeepLink.getPermission(),
                takseeDeepLink.getModel(), birthday, takseeDeepLink.getColor());
        userRepository.saveUserToKeyChain(user);
        identity.refreshIdentity();
    }

    /**
     * The link gives the birthday as epoch milliseconds or as a yyyy-MM-dd date (UTC). Anything
     * else counts as unknown, 0.
     */
    private long parseBirthday(String birthday) {
        if (birthday == null || birthday.isEmpty()) {
            return 0L;
        }
        try {
            return Long.parseLong(birthday);
        } catch (NumberFormatException notANumber) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(BIRTHDAY_DATE_FORMAT, Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return format.parse(birthday).getTime();
            } catch (ParseException notADate) {
                return 0L;
            }
        }
    }
}
