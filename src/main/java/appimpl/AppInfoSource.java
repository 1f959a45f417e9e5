/*
 * Supplies a fixed version suffix; MailApp registers it as a singleton in the global container.
 */
package appimpl;

public final class AppInfoSource {
  public String getVersionSuffix() {
    return "official";
  }
}
