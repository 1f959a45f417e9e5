/*
 * Application start-up. It sets up the ad cache, registers singleton factories in the global
 * container, and then starts MailManager.
 */
package com.meldefen.unifiedinbox;

import android.app.Application;
import com.csxw.android.ad.repository.localcache.AdLocalCache;
import com.tencent.mm.opensdk.openapi.*;
import appimpl.AppInfoSource;
import config.AppConfig;
import container.DependencyContainer;
import mailcore.MailManager;
import prefs.PreferenceStore;
import repository.DataService;
import runtime.GlobalContainer;
import wechat.WxLoginViewModel;

public final class MailApp extends Application {
  @Override
  public void onCreate() {
    super.onCreate();
    AdLocalCache.init(this);
    DependencyContainer container = GlobalContainer.get();
    container.single(AppConfig.class, AppConfig::new);
    container.single(AppInfoSource.class, AppInfoSource::new);
    // These factories capture this Application as their Context.
    container.single(PreferenceStore.class, () -> new PreferenceStore(this));
    // The DataService factory and the IWXAPI factory below rely on PreferenceStore and AppConfig
    // being registered in this same container.
    container.single(DataService.class, () -> new DataService(container.get(PreferenceStore.class)));
    container.single(WxLoginViewModel.class, WxLoginViewModel::new);
    container.single(IWXAPI.class, () -> WXAPIFactory.createWXAPI(this, container.get(AppConfig.class).wxAppId, true));
    MailManager.init(this);
  }
}
