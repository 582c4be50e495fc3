/*
 * Declares a bodiless subclass of FNWXHandlerActivity; all its behavior is inherited.
 */
package com.ixbetec.union.qihoo.wxapi;

import com.lanvelor.fnsdk.share.wechat.FNWXHandlerActivity;

public class WXEntryActivity extends FNWXHandlerActivity {
}
