/*
 * Runs the single JUnit test method AppLauncher.run, prints each failure's stack trace to stderr,
 * and exits 0 on success, otherwise 1.
 */
package com.meldefen.unifiedinbox;

import org.junit.runner.*;
import org.junit.runner.notification.Failure;

public final class AppMain {
  public static void main(String[] args) {
    Result result = new JUnitCore().run(Request.method(AppLauncher.class, "run"));
    for (Failure failure : result.getFailures()) {
      System.err.println(failure.getTrace());
    }
    System.exit(result.wasSuccessful() ? 0 : 1);
  }
}
