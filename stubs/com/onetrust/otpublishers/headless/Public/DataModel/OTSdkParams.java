// Stand-in for the OneTrust consent SDK's optional start parameters (see OTPublishersHeadlessSDK).
package com.onetrust.otpublishers.headless.Public.DataModel;

public class OTSdkParams {
}
