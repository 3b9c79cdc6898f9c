// Stand-in for the OneTrust consent SDK's start callback (see OTPublishersHeadlessSDK).
package com.onetrust.otpublishers.headless.Public;

public interface OTCallback {
    void onSuccess(OTResponse otSuccessResponse);

    void onFailure(OTResponse otErrorResponse);
}
