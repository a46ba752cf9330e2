/*
 * Reads a transport card over NFC through the Seglan BIT SDK and reports the outcome to a
 * listener. startRead stores the listener, checks that NFC is present and switched on, and enables
 * foreground dispatch so tags reach the host activity. The activity must then forward its new
 * intents to onNewIntent, which hands tag intents to the SDK's balance-query read. The SDK
 * callback turns the result into either an error kind or a CrtmCardInfo built from the card and
 * its most recently validated titulo. stopRead turns foreground dispatch off again.
 */
package com.belbetec.belbetec.data.crtmreader;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.nfc.NfcAdapter;

import com.belbetec.belbetec.config.Config;
import com.belbetec.belbetec.data.datasources.device.info.DeviceInfoDataSource;
import com.belbetec.belbetec.di.ActivityContext;
import com.seglan.bitsdk.BITInfoOperation;
import com.seglan.bitsdk.SeglanBITSDK;
import com.seglan.bitsdk.dao.Tarjeta;
import com.seglan.bitsdk.dao.Titulo;
import com.seglan.bitsdk.task.async.callback.ConsultaSaldoCallback;

import java.util.Date;

import javax.inject.Inject;

import static com.belbetec.belbetec.data.crtmreader.CrtmReaderError.Kind.DEVICE_WITH_NO_NFC_CAPABILITY;
import static com.belbetec.belbetec.data.crtmreader.CrtmReaderError.Kind.NFC_DISABLED;
import static com.belbetec.belbetec.data.crtmreader.CrtmReaderError.Kind.READ_NOT_COMPLETED;
import static com.belbetec.belbetec.data.crtmreader.CrtmReaderError.Kind.UNKNOW;

public class CrtmCardReaderImp implements CrtmCardReader {

    /**
     * Passed unchanged as the identifier argument of each balance-query read.
     */
    private static final String SEGLAN_READ_IDENTIFIER = "CD0000000000";
    /**
     * SDK error code that maps to READ_NOT_COMPLETED; any other failure code maps to UNKNOW.
     */
    private static final String SEGLAN_ERROR_CODE_CARD_READ_NOT_COMPLETED = "AF";

    private Activity activity;
    private DeviceInfoDataSource deviceInfoDataSource;
    private NfcAdapter nfcAdapter;
    private SeglanBITSDK seglanBitSdk;
    /**
     * Set by the public startRead and used by onNewIntent and the SDK callback, so startRead must
     * run before a tag intent arrives.
     */
    private ReadCarListener listener;
    private Config config;

    @Inject
    public CrtmCardReaderImp(@ActivityContext Context context,
                             DeviceInfoDataSource deviceInfoDataSource,
                             Config config) {
        // The cast throws ClassCastException if the injected Context is not an Activity;
        // foreground dispatch needs an Activity.
        this.activity = (Activity) context;
        this.deviceInfoDataSource = deviceInfoDataSource;
        // Null on devices without NFC hardware, which is why stopRead checks it.
        nfcAdapter = NfcAdapter.getDefaultAdapter(context);
        seglanBitSdk = SeglanBITSDK.getInstance();
        this.config = config;
        // Run in the constructor so the SDK is initialized with the configured URL before any read
        // can start.
        initSeglanSdk();
    }

    private void initSeglanSdk() {
        SeglanBITSDK.getInstance().init(config.getSeglanCrtmUrl());
    }

    @Override
    public void startRead(ReadCarListener listener) {
        this.listener = listener;

        if (!deviceInfoDataSource.hasNfcCapability()) {
            listener.cardReadedError(new CrtmReaderError(DEVICE_WITH_NO_NFC_CAPABILITY));
            return;
        }

        // The adapter can exist while NFC is switched off in settings, and no tags would be
        // delivered then.
        if (!nfcAdapter.isEnabled()) {
            listener.cardReadedError(new CrtmReaderError(NFC_DISABLED));
            return;
        }

        startRead();
    }

    private void startRead() {
        // SINGLE_TOP makes the tag intent reach the running activity's onNewIntent instead of
        // starting a new instance.
        Intent intent = new Intent(activity, activity.getClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                activity,
                0,
                intent,
                PendingIntent.FLAG_MUTABLE
        );
        // With null filters and tech lists, every tag is dispatched as ACTION_TAG_DISCOVERED,
        // which is the action onNewIntent checks for.
        nfcAdapter.enableForegroundDispatch(activity, pendingIntent, null, null);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Other intents forwarded by the activity are ignored.
        if (NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            listener.processingReadedCard();
            getDataForReadedCard(intent);
        }
    }

    private void getDataForReadedCard(Intent intent) {
        seglanBitSdk.initLecturaConsultaSaldo(intent, SEGLAN_READ_IDENTIFIER, new ConsultaSaldoCallback() {
            @Override
            public void finalizeConsultaSaldo(Tarjeta tarjeta, BITInfoOperation bitInfoOperation) {

                CrtmReaderError opError = checkReadForError(bitInfoOperation);

                // An operation error takes priority; a successful operation that returns no card
                // still counts as an error and is reported as UNKNOW.
                boolean tarjetaDataError = opError != null || tarjeta == null;

                if (tarjetaDataError) {
                    if (opError == null) {
                        opError = new CrtmReaderError(UNKNOW);
                    }
                    listener.cardReadedError(opError);
                } else {
                    CrtmCardInfo crtmCardInfo = getInfoFromReadedCard(tarjeta);

                    if (crtmCardInfo == null) {
                        listener.cardReadedError(new CrtmReaderError(UNKNOW));
                    } else {
                        listener.cardReadedOk(crtmCardInfo);
                    }
                }
            }
        });
    }

    private CrtmCardInfo getInfoFromReadedCard(Tarjeta tarjeta) {
        if (tarjeta != null) {
            String tarjetaId = tarjeta.getNumChip();
            String tarjetaGroup = tarjeta.getColectivoGrupo();
            Titulo lastUsedTitulo = getLastUsedTitulo(tarjeta);
            String tituloName = null;
            String tituloProfile = null;
            Date tituloLastDateUsed = null;

            if (lastUsedTitulo != null) {
                tituloLastDateUsed = lastUsedTitulo.getFechaUltimaValidacion();
                tituloName = lastUsedTitulo.getNombreTitulo();
                tituloProfile = lastUsedTitulo.getPerfilTitulo();
            }

            return new CrtmCardInfo(
                    tarjetaId,
                    tituloName,
                    tituloLastDateUsed,
                    tituloProfile,
                    tarjetaGroup
            );
        } else {
            return null;
        }
    }

    /**
     * Keeps the titulo with the latest last-validation date; because before is strict, the first
     * of two equal dates wins. Example: titulos dated day 5, day 12 and day 9 select the day-12
     * one. An empty list returns null, which leaves the card info's titulo fields null.
     */
    private Titulo getLastUsedTitulo(Tarjeta tarjeta) {
        Titulo lastUsedTitulo = null;
        Date lastDateUsed = null;

        for (Titulo titulo : tarjeta.getTitulos()) {
            Date currentDate = titulo.getFechaUltimaValidacion();
            if (lastDateUsed == null || lastDateUsed.before(currentDate)) {
                lastUsedTitulo = titulo;
                lastDateUsed = currentDate;
            }
        }

        return lastUsedTitulo;
    }

    /**
     * Returns null on success. A failed operation with code AF gives READ_NOT_COMPLETED, any other
     * failure code gives UNKNOW, and a missing operation also gives UNKNOW.
     */
    private CrtmReaderError checkReadForError(BITInfoOperation bitInfoOperation) {
        if (bitInfoOperation == null) {
            return new CrtmReaderError(UNKNOW);
        }

        if (!bitInfoOperation.isSuccess()) {
            String errorCode = bitInfoOperation.getCode();
            switch (errorCode) {
                case SEGLAN_ERROR_CODE_CARD_READ_NOT_COMPLETED:
                    return new CrtmReaderError(READ_NOT_COMPLETED);
                default:
                    return new CrtmReaderError(UNKNOW);
            }
        }

        return null;
    }

    @Override
    public void stopRead() {
        // Guards against a null adapter on devices without NFC.
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(activity);
        }
    }
}
