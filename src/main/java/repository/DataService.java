/*
 * Front for account actions. The two sign-in methods call AccountServer and store the returned
 * user string in the preferences DataStore, and logout clears it. Sending a code and submitting
 * feedback go straight to the server. Each store write blocks the calling thread until the
 * DataStore update completes.
 */
package repository;

import androidx.datastore.preferences.core.*;
import accountserver.AccountServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import prefs.PreferenceStore;

public final class DataService {
  private final PreferenceStore store;

  public DataService(PreferenceStore store) {
    this.store = store;
  }

  public PreferenceStore getPreferenceStore() {
    return store;
  }

  public void sendCode(String phone) {
    AccountServer.sendCode(phone);
  }

  public String login(String phone, String code) {
    return saveUser(AccountServer.login(phone, code));
  }

  public String wxLogin(String wxCode) {
    return saveUser(AccountServer.exchangeWxCode(wxCode));
  }

  public void logout() {
    setUser(null);
  }

  public void submitFeedback(String content) {
    AccountServer.recordFeedback(content);
  }

  /**
   * A null result leaves the stored user unchanged and is still returned to the caller.
   */
  private String saveUser(String user) {
    if (user != null) {
      setUser(user);
    }
    return user;
  }

  private void setUser(String user) {
    try {
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> store.dataStore.updateData((prefs, c) -> {
        MutablePreferences edited = ((Preferences) prefs).toMutablePreferences();
        edited.set(PreferenceStore.USER, user); // null removes it
        return edited;
      }, cont));
    } catch (InterruptedException e) {
      // An interruption while blocking is rethrown as an unchecked exception, with the cause kept.
      throw new IllegalStateException(e);
    }
  }
}
