// Stand-in for the AWS SDK's TransferState: the states the S3 stand-in reports.
package com.amazonaws.mobileconnectors.s3.transferutility;

/**
 * Fewer states than the SDK's enum, which also has WAITING and PAUSED.
 */
public enum TransferState {
    IN_PROGRESS,
    COMPLETED,
    CANCELED,
    FAILED
}
