// Stand-in for the AWS SDK's TransferObserver: one transfer of the S3 stand-in. The copy is already done when the
// observer is handed out; the listener set on it gets IN_PROGRESS, the bytes, then COMPLETED or FAILED, posted
// to the main looper as the SDK's service does.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.os.Handler;
import android.os.Looper;

public class TransferObserver {

    private final int id;
    private final TransferType type;
    private final String absoluteFilePath;
    private final long bytes;
    private TransferState state;

    TransferObserver(int id, TransferType type, String absoluteFilePath, long bytes, TransferState state) {
        this.id = id;
        this.type = type;
        this.absoluteFilePath = absoluteFilePath;
        this.bytes = bytes;
        this.state = state;
    }

    public int getId() {
        return id;
    }

    public String getAbsoluteFilePath() {
        return absoluteFilePath;
    }

    public TransferState getState() {
        return state;
    }

    TransferType getType() {
        return type;
    }

    void cancel() {
        if (state == TransferState.IN_PROGRESS) state = TransferState.CANCELED;
    }

    /**
     * onError is never called here: a failed copy shows only as FAILED. The SDK also reports the
     * exception through onError.
     */
    public void setTransferListener(final TransferListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (state == TransferState.CANCELED) {
                listener.onStateChanged(id, state);
                return;
            }
            listener.onStateChanged(id, TransferState.IN_PROGRESS);
            if (state == TransferState.IN_PROGRESS) {
                listener.onProgressChanged(id, bytes, bytes);
                state = TransferState.COMPLETED;
            }
            listener.onStateChanged(id, state);
        });
    }
}
