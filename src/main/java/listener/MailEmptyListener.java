/*
 * No-argument callback, run by DialogButtonAction and implemented by IndexedAction.
 */
package listener;

public interface MailEmptyListener {
  void invoke();
}
