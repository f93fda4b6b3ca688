// Stand-in for the WeChat OpenSDK: the served wechat-sdk-android classes fail the JVM's bytecode
// verifier (class version 51 without stack map frames), so they can't load under Robolectric.
// A request WeChat sends to the app; the app ignores them.
package com.tencent.mm.opensdk.modelbase;

public class BaseReq {
}
