// Stand-in for the AWS SDK's TransferUtility (it needs Amazon's servers): uploads copy the file into the S3
// stand-in's folder under bucket/key, downloads copy it back out; a download of a key that isn't there fails.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

public class TransferUtility {

    private static final Map<Integer, TransferObserver> TRANSFERS = new HashMap<>();
    private static int nextId = 1;

    private final Context context;
    private final AmazonS3Client s3Client;

    private TransferUtility(Context context, AmazonS3Client s3Client) {
        this.context = context;
        this.s3Client = s3Client;
    }

    public static Builder builder() {
        return new Builder();
    }

    public TransferObserver upload(String bucket, String key, File file) {
        File object = s3Client.objectFile(context, bucket, key);
        return transfer(TransferType.UPLOAD, file, object, object);
    }

    public TransferObserver download(String bucket, String key, File file) {
        File object = s3Client.objectFile(context, bucket, key);
        return transfer(TransferType.DOWNLOAD, object, file, file);
    }

    public TransferObserver getTransferById(int id) {
        synchronized (TRANSFERS) {
            return TRANSFERS.get(id);
        }
    }

    /**
     * Canceling only marks an observer whose listener hasn't run yet; the file is already copied,
     * and true comes back whatever happened. The SDK stops a running transfer.
     */
    public boolean cancelAllWithType(TransferType type) {
        synchronized (TRANSFERS) {
            for (TransferObserver o : TRANSFERS.values()) {
                if (o.getType() == type) o.cancel();
            }
        }
        return true;
    }

    /**
     * The copy runs on the calling thread and is finished before the observer exists, while the
     * SDK transfers in the background.
     */
    private TransferObserver transfer(TransferType type, File from, File to, File local) {
        TransferState state = TransferState.IN_PROGRESS;
        long bytes = 0;
        try {
            if (!from.isFile()) throw new IOException("The specified key does not exist: " + from);
            File dir = to.getAbsoluteFile().getParentFile();
            if (dir != null) dir.mkdirs();
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            bytes = to.length();
        } catch (IOException e) {
            state = TransferState.FAILED;
        }
        synchronized (TRANSFERS) {
            TransferObserver observer = new TransferObserver(nextId++, type, local.getAbsolutePath(), bytes, state);
            TRANSFERS.put(observer.getId(), observer);
            return observer;
        }
    }

    public static class Builder {
        private Context context;
        private AmazonS3Client s3Client;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder s3Client(AmazonS3Client s3Client) {
            this.s3Client = s3Client;
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility(context, s3Client);
        }
    }
}
