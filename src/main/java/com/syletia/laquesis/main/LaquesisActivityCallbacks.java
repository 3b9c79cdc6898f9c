/*
 * Watches activity creation for a QA deep link. When an activity's launch intent carries a
 * laquesisqahash query parameter, the value is Base64-decoded to a UTF-8 string and passed to
 * DefinitionsDeepLinkUseCase on a new thread. If the use case reports QA enabled, the registered
 * LaquesisActivityCallbackListener is told to start QA mode; errors are only logged. The other
 * lifecycle callbacks do nothing.
 */
package com.syletia.laquesis.main;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.syletia.laquesis.common.Callback;
import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.domain.useCases.surveys.DefinitionsDeepLinkUseCase;

import java.io.UnsupportedEncodingException;

public class LaquesisActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    DefinitionsDeepLinkUseCase deepLinkUseCase;

    /**
     * Set through setListener. onSuccess calls it without a null check, so it must be set before a
     * QA-enabled result can arrive.
     */
    LaquesisActivityCallbackListener listener;

    public LaquesisActivityCallbacks(DefinitionsDeepLinkUseCase deepLinkUseCase) {
        this.deepLinkUseCase = deepLinkUseCase;
    }



    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null && intent.getData() != null) {
                // Only the query of the intent's data URI is read, so a hash passed as an intent
                // extra is not seen.
                String qaHash = intent.getData().getQueryParameter("laquesisqahash");
                if (qaHash != null) {
                    try {
                        // Flag 0 is Base64.DEFAULT. Malformed Base64 makes decode throw
                        // IllegalArgumentException, which is caught below.
                        launchDeepLink(new String(Base64.decode(qaHash, 0), "UTF-8"));
                    } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                        // A malformed hash is dropped here, and no use case runs.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface LaquesisActivityCallbackListener {
        void startQAMode();
    }

    public void setListener(LaquesisActivityCallbackListener listener) {
        this.listener = listener;
    }

    private void launchDeepLink(String deepLink) {
        // Each deep link gets its own thread, so the use case does not run on the main thread that
        // delivers onActivityCreated.
        new Thread(() -> handleDeepLink(deepLink)).start();
    }

    private void handleDeepLink(String deepLink) {
        deepLinkUseCase.execute(new DefinitionsDeepLinkUseCase.RequestValues(deepLink), new Callback<DefinitionsDeepLinkUseCase.ResponseValue>() {
            @Override
            public void onError(Exception error) {
                Logger.e("Laquesis", error.getLocalizedMessage());
            }

            @Override
            public void onSuccess(DefinitionsDeepLinkUseCase.ResponseValue result) {
                if (result.isQAEnabled()) {
                    listener.startQAMode();
                }
            }
        });
    }
}
