/*
 * Caches the logged-in User loaded from UserRepository. The cache fills lazily on the first
 * getIdentity call and stays until deleteIdentity or refreshIdentity clears it. While the
 * repository finds no user, every getIdentity call queries it again. The synchronized methods
 * share the object's lock.
 */
package com.belbetec.belbetec.domain.model;

import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.repository.UserRepository;

import javax.inject.Inject;

public class Identity {

    private UserRepository userRepository = null;

    private User loggedUser = null;

    @Inject public Identity(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public synchronized void deleteIdentity() {
        loggedUser = null;
    }

    /**
     * Triggers the lazy load, so it may query the repository.
     */
    public Boolean hasIdentity() {
        return getIdentity()!=null?true:false;
    }

    public synchronized User getIdentity() {
        if (loggedUser == null) {
            loggedUser = userRepository.hasUserLoged();
        }
        return loggedUser;
    }

    public synchronized void refreshIdentity() {
        loggedUser = null;
    }

    public boolean needsToShowEysamobileMigrationWarning() {
        // Reads only the cached field and never loads, so it returns false until getIdentity has
        // cached a user.
        User loggedUser = this.loggedUser;
        if(loggedUser != null) {
            return !loggedUser.isEysaMobileMigrationApproved();
        } else {
            return false;
        }
    }
}
