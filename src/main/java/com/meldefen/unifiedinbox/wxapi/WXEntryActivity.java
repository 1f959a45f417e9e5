/*
 * Receives WeChat SDK callbacks for a login request. Both onCreate and onNewIntent pass the
 * current intent to the injected IWXAPI, which calls back into onReq or onResp. onResp turns an
 * auth response into an event posted on WxLoginViewModel's eventSink, either the authorization
 * code or a failure message, and then closes the activity. The API and the view model are resolved
 * lazily on first use.
 */
package com.meldefen.unifiedinbox.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import component.ContainerAware;

import container.DependencyContainer;

import inject.InjectInitializer;

import lazy.LazyMode;
import lazy.LazyValue;

import runtime.GlobalContainer;

import util.LazyFactory;
import utils.NullChecks;

import wechat.LoginCodeEvent;
import wechat.LoginFailedEvent;
import wechat.WxLoginViewModel;

public final class WXEntryActivity  extends AppCompatActivity implements ContainerAware, IWXAPIEventHandler {
    public final LazyValue wxApi = LazyFactory.create(LazyMode.SYNCHRONIZED, new InjectInitializer(this, 23));
    public final LazyValue loginViewModel = LazyFactory.create(LazyMode.SYNCHRONIZED, new InjectInitializer(this, 24));

    @Override
    public final DependencyContainer getDependencyContainer() {
        return GlobalContainer.get();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((IWXAPI) this.wxApi.getValue()).handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the newest intent when the activity is reused.
        setIntent(intent);
        ((IWXAPI) this.wxApi.getValue()).handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {
        // Incoming requests are only null-checked, and nothing else is done with them.
        NullChecks.checkParameterNotNull(baseReq, "req");
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        NullChecks.checkParameterNotNull(baseResp, "response");
        Log.e("dev-wx", "onResp -> " + baseResp.getType() + " " + baseResp.errCode);
        // Only auth responses are turned into events. Any other type skips straight to finish
        // without posting anything.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            int errCode = baseResp.errCode;
            LazyValue viewModelLazy = this.loginViewModel;
            // The codes are the SDK's: -4 means auth denied, -2 means user cancel and 0 means
            // success. Any other code, such as -1, posts a generic unknown-error failure.
            if (errCode != -4) {
                if (errCode != -2) {
                    if (errCode != 0) {
                        ((WxLoginViewModel) viewModelLazy.getValue()).eventSink.post(new LoginFailedEvent("未知错误"));
                    } else {
                        // On success the response is a SendAuth.Resp, and its code is null-checked
                        // before being wrapped in a LoginCodeEvent.
                        String code = ((SendAuth.Resp) baseResp).code;
                        WxLoginViewModel wxLoginViewModel = (WxLoginViewModel) viewModelLazy.getValue();
                        NullChecks.checkNotNull(code);
                        wxLoginViewModel.eventSink.post(new LoginCodeEvent(code));
                    }
                } else {
                    ((WxLoginViewModel) viewModelLazy.getValue()).eventSink.post(new LoginFailedEvent("操作取消"));
                }
            } else {
                ((WxLoginViewModel) viewModelLazy.getValue()).eventSink.post(new LoginFailedEvent("请求被拒绝"));
            }
        }
        // finish runs for every response, so this activity never stays open after the SDK
        // callback.
        finish();
    }
}
