// Stand-in for the AWS SDK's TransferType.
package com.amazonaws.mobileconnectors.s3.transferutility;

/**
 * No ANY value, unlike the SDK's TransferType.
 */
public enum TransferType {
    UPLOAD,
    DOWNLOAD
}
