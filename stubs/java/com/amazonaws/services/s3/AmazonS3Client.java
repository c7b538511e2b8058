// Stand-in for the AWS SDK's AmazonS3Client: the S3 stand-in keeps objects in a local folder, named by the
// system property s3.standin.dir (default: s3-standin under the app's cache dir), one file per bucket/key.
package com.amazonaws.services.s3;

import android.content.Context;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Region;

import java.io.File;

public class AmazonS3Client {

    /**
     * Ignores both arguments, while the SDK's client signs its requests with them.
     */
    public AmazonS3Client(CognitoCachingCredentialsProvider credentialsProvider, Region region) {
    }

    /** The file that holds the object of this bucket and key. */
    public File objectFile(Context context, String bucket, String key) {
        String dir = System.getProperty("s3.standin.dir");
        File root = dir != null ? new File(dir) : new File(context.getCacheDir(), "s3-standin");
        return new File(new File(root, bucket), key);
    }
}
