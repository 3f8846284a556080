/*
 * Declares the app's own JPush service class, which adds no behavior to JCommonService.
 */
package com.tn.omg.merchant.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
