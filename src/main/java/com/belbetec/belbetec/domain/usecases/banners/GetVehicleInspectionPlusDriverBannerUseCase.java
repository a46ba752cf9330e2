package com.belbetec.belbetec.domain.usecases.banners;

/**
 * Whether the Plus Driver banner is on for the screens after a vehicle inspection purchase.
 */
public interface GetVehicleInspectionPlusDriverBannerUseCase {

    void execute(Callback callback);

    interface Callback {
        void showBanner(boolean show);
    }
}
