package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.domain.entities.Fine;
import com.belbetec.belbetec.domain.entities.FineTown;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.RetreatNotification;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.List;

/**
 * Parking fines issued by a town's regulated-parking service.
 */
public interface FineRepository {

    Fine getFineDetail(String bulletinNumber, Long townId, String accessToken) throws RepositoryError;

    /**
     * Pays (cancels) the fine from the wallet.
     */
    void paySerFine(String fineType, Long authId, Money amountMoney, String bulletinNumber, Long townId,
                    Long walletId, String accessToken) throws RepositoryError;

    List<FineTown> getFineTowns(String accessToken) throws RepositoryError;

    /**
     * The tow-away notice the server sent with this id.
     */
    RetreatNotification getRetreatNotification(Long retreatNotificationId, String accessToken) throws RepositoryError;
}
