/*
 * Resets the contracts' alarms whenever this receiver gets a broadcast, whatever its action,
 * because onReceive does not check it. The use case is injected first, then goAsync keeps the
 * broadcast open while the reset runs.
 */
package com.belbetec.belbetec.services.broadcastreceivers.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.BelbeTecApplication;
import com.belbetec.belbetec.di.services.BootReceiverModule;
import com.belbetec.belbetec.domain.usecases.ser.ResetContractsAlarmsUseCase;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class BootReceiver extends BroadcastReceiver {

    @Inject ResetContractsAlarmsUseCase resetContractsAlarmsUseCase;

    private void inject(Context context) {
        BelbeTecApplication application = (BelbeTecApplication) context.getApplicationContext();
        List<Object> modules = new LinkedList<>();
        modules.add(new BootReceiverModule());
        application.plus(modules).inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
        // goAsync lets onReceive return while the reset runs. The broadcast stays pending until
        // finish is called, which happens only from the use case's success callback.
        final BroadcastReceiver.PendingResult pendingWork = goAsync();

        resetContractsAlarmsUseCase.execute(new ResetContractsAlarmsUseCase.Callback() {
            @Override
            public void resetContactsAlarmsOk() {
                pendingWork.finish();
            }
        });
    }
}
