/* Stand-in for the Alipay SDK PayTask (a billing service): no payment can be made here, so payV2 answers
   unpaid (resultStatus "6001", the user did not pay). */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Only a test's own call may set this: the resultStatus of the next answer (then it resets). Null means unpaid. */
    public static String testResultStatus;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = testResultStatus;
            testResultStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status != null ? status : "6001");
        result.put("result", "");
        result.put("memo", status != null ? "" : "payment not made: Alipay is not available here");
        return result;
    }
}
