// Stand-in for the card-reader SDK's balance-read callback
// (com.seglan.bitsdk.task.async.callback.ConsultaSaldoCallback).
package com.seglan.bitsdk.task.async.callback;

import com.seglan.bitsdk.BITInfoOperation;
import com.seglan.bitsdk.dao.Tarjeta;

public interface ConsultaSaldoCallback {

    void finalizeConsultaSaldo(Tarjeta tarjeta, BITInfoOperation bitInfoOperation);
}
