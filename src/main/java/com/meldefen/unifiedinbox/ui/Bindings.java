package com.meldefen.unifiedinbox.ui;

import android.view.View;
import java.lang.reflect.*;

final class Bindings {
  // Calls the static bind(View) of the binding class the screen names as its type argument.
  @SuppressWarnings("unchecked")
  static <B> B bind(Class<?> screen, View root) {
    Type binding = ((ParameterizedType) screen.getGenericSuperclass()).getActualTypeArguments()[0];
    try {
      return (B) ((Class<?>) binding).getMethod("bind", View.class).invoke(null, root);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
