// Stand-in for the AWS SDK's Regions: the region the app names.
package com.amazonaws.regions;

public enum Regions {
    /**
     * Only one region, while the SDK's enum lists them all.
     */
    AP_SOUTHEAST_1
}
