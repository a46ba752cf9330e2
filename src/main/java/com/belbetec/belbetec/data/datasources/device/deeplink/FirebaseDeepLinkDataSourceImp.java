/*
 * Reads the Firebase dynamic link from the current activity's intent and maps its URL to a
 * DeepLink, and hands promo-link creation to DeepLinkUrlCreator. The lookup is asynchronous, so
 * proccessDeepLink waits on a latch while listeners on a shared single-thread executor record the
 * result. The caller's thread blocks until Firebase reports either success or failure.
 */
package com.belbetec.belbetec.data.datasources.device.deeplink;

import android.app.Activity;
import android.content.Context;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.deeplink.DeepLink;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import javax.inject.Inject;

public class FirebaseDeepLinkDataSourceImp implements DeepLinkDataSource {
    private Activity activity;
    private DeepLinkMapper deepLinkMapper;
    private DeepLinkUrlCreator deepLinkUrlCreator;
    /**
     * Static and single-threaded, so listener callbacks from every instance run on one thread
     * other than the caller's. The waiting thread can then block without stalling the listener,
     * even on the main thread.
     */
    private static final Executor LISTENER_EXECUTOR = Executors.newSingleThreadExecutor();

    @Inject
    public FirebaseDeepLinkDataSourceImp(@ActivityContext Context context, DeepLinkMapper deepLinkMapper, DeepLinkUrlCreator deepLinkUrlCreator) {
        // The injected activity context must be an Activity; otherwise this cast throws
        // ClassCastException.
        this.activity = (Activity) context;
        this.deepLinkMapper = deepLinkMapper;
        this.deepLinkUrlCreator = deepLinkUrlCreator;
    }

    @Override
    public DeepLink proccessDeepLink() {
        // Serializes calls, so one dynamic link lookup runs at a time.
        synchronized (this) {
            final CountDownLatch latch = new CountDownLatch(1);
            final DeepLink[] deepLinkResult = {null};

            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(activity.getIntent())
                    .addOnSuccessListener(LISTENER_EXECUTOR, new OnSuccessListener<PendingDynamicLinkData>() {
                        @Override
                        public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                            // Null link data means the intent carried no dynamic link; the result
                            // then stays null, as it does on failure.
                            if (pendingDynamicLinkData != null) {
                                deepLinkResult[0] = deepLinkMapper.convertUrlToDeepLink(pendingDynamicLinkData.getLink().toString());
                            }
                            latch.countDown();
                        }
                    })
                    .addOnFailureListener(LISTENER_EXECUTOR, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // The failure is swallowed; counting down only releases the waiting
                            // caller with a null result.
                            latch.countDown();
                        }
                    });

            try {
                latch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }

            return deepLinkResult[0];
        }
    }

    @Override
    public String getPromotionalCodeOnRegisterDeepLinkUrl(String promotionalCode, String utmSource, String utmMedium, String utmCampaign) {
        return deepLinkUrlCreator.getPromotionalCodeOnRegisterDeepLinkUrl(promotionalCode, utmSource, utmMedium, utmCampaign);
    }
}
