/*
 * Runs startup steps in list order and skips any step whose shouldRun is false. proceed resumes
 * after current; while current is null, indexOf gives -1, so the search starts at 0. Once no step
 * remains, current is cleared and finishAction runs.
 */
package startup;

import java.util.List;

public final class StartupChain {
  public final List<StartupNode> steps;
  public final Runnable finishAction;
  public StartupNode current;

  public StartupChain(List<StartupNode> steps, Runnable finishAction) {
    this.steps = steps;
    this.finishAction = finishAction;
  }

  public void proceed() {
    for (int i = steps.indexOf(current) + 1; i < steps.size(); i++) {
      StartupNode next = steps.get(i);
      if (next.shouldRun()) {
        current = next;
        next.start(this);
        return;
      }
    }
    current = null;
    finishAction.run();
  }
}
