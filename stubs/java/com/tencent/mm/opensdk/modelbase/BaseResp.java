// Stand-in for the WeChat OpenSDK (see BaseReq): WeChat's answer to the app, e.g. to a payment.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
}
