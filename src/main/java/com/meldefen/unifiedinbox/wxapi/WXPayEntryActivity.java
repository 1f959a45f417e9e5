/*
 * Receives WeChat SDK callbacks for payment. Intents from onCreate and onNewIntent go to the
 * injected IWXAPI, and onResp maps a pay result to an event posted on the eventSink of the lazily
 * resolved view model before closing. Success posts a LoginCodeEvent carrying an empty string,
 * while cancel and failure post a LoginFailedEvent with a message.
 */
package com.meldefen.unifiedinbox.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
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

public final class WXPayEntryActivity extends AppCompatActivity implements ContainerAware, IWXAPIEventHandler {
    public final LazyValue wxApi = LazyFactory.create(LazyMode.SYNCHRONIZED, new InjectInitializer(this, 25));
    public final LazyValue payViewModel = LazyFactory.create(LazyMode.SYNCHRONIZED, new InjectInitializer(this, 26));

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
        // Keeps getIntent in step with the intent just handled when the activity is reused.
        setIntent(intent);
        ((IWXAPI) this.wxApi.getValue()).handleIntent(intent, this);
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public final void onReq(BaseReq baseReq) {
        // Requests are only null-checked, and nothing else is done with them.
        NullChecks.checkParameterNotNull(baseReq, "req");
    }

    @Override
    public final void onResp(BaseResp baseResp) {
        NullChecks.checkParameterNotNull(baseResp, "response");
        Log.e("dev-wx", "onResp -> " + baseResp.getType() + " " + baseResp.errCode);
        // Only pay responses produce an event. Other types just finish.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            int errCode = baseResp.errCode;
            LazyValue viewModelLazy = this.payViewModel;
            // -2 is the SDK's user-cancel code and 0 is success. Any other value, such as -1, is
            // reported as a payment failure.
            if (errCode != -2) {
                if (errCode != 0) {
                    ((WxLoginViewModel) viewModelLazy.getValue()).eventSink.post(new LoginFailedEvent("支付失败"));
                } else {
                    ((WxLoginViewModel) viewModelLazy.getValue()).eventSink.post(new LoginCodeEvent(""));
                }
            } else {
                ((WxLoginViewModel) viewModelLazy.getValue()).eventSink.post(new LoginFailedEvent("取消支付"));
            }
        }
        // Called for every response, so the activity closes right after the callback.
        finish();
    }
}
