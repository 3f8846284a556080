// Stand-in for cn.jpush.android.service.JCommonService (JPush SDK, not served by any registry here):
// the service an app declares so the SDK can run its connection in the app's process. No push
// connection exists here, so the service offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
