// Stand-in for the AWS SDK's TransferService, the service the manifest declares for transfers: the stand-in's
// transfers run without it, so it only has to exist as a service.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TransferService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
