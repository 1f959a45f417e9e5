package com.google.android.exoplayer2.source;

import com.meldefen.unifiedinbox.core.MessageBean;
import java.util.List;
import kotlin.jvm.functions.*;
import mailcore.MailManager;

public final class e implements Runnable {
  private final Function0<?> done;
  private final String keyword;
  private final Function1<? super List<MessageBean>, ?> onResult;
  private final Function1<? super Throwable, ?> onError;

  public e(Function0<?> done, String keyword, Function1<? super List<MessageBean>, ?> onResult, Function1<? super Throwable, ?> onError, int which) {
    this.done = done;
    this.keyword = keyword;
    this.onResult = onResult;
    this.onError = onError;
  }

  @Override
  public void run() {
    MailManager.runThenPost(() -> MailManager.search(keyword), messages -> {
      done.invoke();
      onResult.invoke(messages);
    }, error -> {
      done.invoke();
      onError.invoke(error);
    });
  }
}
