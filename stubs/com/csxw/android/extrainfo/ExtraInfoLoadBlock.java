/* Stand-in for the maker's about-page info service: rows for (projectId, appClient) from extra_info.tsv. */
package com.csxw.android.extrainfo;

import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.*;
import kotlinx.coroutines.CoroutineScope;

public final class ExtraInfoLoadBlock implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
  private final ExtraInfoPresenter presenter;
  private final Function1<Boolean, Unit> callback;
  private final String projectId;
  private final String appClient;

  public ExtraInfoLoadBlock(ExtraInfoPresenter presenter, Function1<Boolean, Unit> callback, String projectId, String appClient, Continuation<?> unused) {
    this.presenter = presenter;
    this.callback = callback;
    this.projectId = projectId;
    this.appClient = appClient;
  }

  @Override
  public Object invoke(CoroutineScope scope, Continuation<? super Unit> cont) {
    List<String[]> rows = new ArrayList<>();
    Scanner lines = new Scanner(getClass().getResourceAsStream("extra_info.tsv"), "UTF-8");
    while (lines.hasNextLine()) {
      String[] row = lines.nextLine().split("\t");
      if (row[0].equals(projectId) && row[1].equals(appClient)) {
        rows.add(new String[]{row[2], row[3]});
      }
    }
    presenter.show(rows);
    callback.invoke(!rows.isEmpty());
    return Unit.INSTANCE;
  }
}
