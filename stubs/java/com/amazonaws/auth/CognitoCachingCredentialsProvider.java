// Stand-in for the AWS SDK's CognitoCachingCredentialsProvider (it needs AndroidKeyStore and Amazon's servers):
// the S3 stand-in needs no credentials, so it only takes what the app hands it.
package com.amazonaws.auth;

import android.content.Context;
import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider {

    /**
     * Ignores every argument, while the SDK's provider fetches Cognito credentials.
     */
    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
    }
}
