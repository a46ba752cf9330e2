/*
 * Declares a check that reports, through its callback, whether to show the go-and-park notice.
 */
package com.belbetec.belbetec.domain.usecases.goandpark;

public interface NeedToShowGoAndParkNoticeUseCase {

    void execute(Callback callback);

    interface Callback {
        void showGoAndParkNotice();

        void notShowGoAndParkNotice();
    }
}
