/*
 * A startup step: shouldRun decides whether it is entered, and the chain continues only when start
 * calls proceed.
 */
package startup;

public interface StartupNode {
  boolean shouldRun();

  void start(StartupChain chain);
}
