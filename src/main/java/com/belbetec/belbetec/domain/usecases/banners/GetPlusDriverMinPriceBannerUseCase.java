package com.belbetec.belbetec.domain.usecases.banners;

import com.belbetec.belbetec.domain.entities.Money;

/**
 * The "from" price the Plus Driver banner advertises.
 */
public interface GetPlusDriverMinPriceBannerUseCase {

    void execute(Callback callback);

    interface Callback {
        void getMinPriceOk(Money minPrice);

        void noMinPriceAvailable();
    }
}
