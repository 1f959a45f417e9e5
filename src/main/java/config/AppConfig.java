/*
 * Holds fixed identifiers for the project, the client platform and the WeChat app as immutable
 * fields.
 */
package config;

public final class AppConfig {
  public final String projectId = "unifiedinbox";
  public final String appClient = "android";
  public final String wxAppId = "wx0000000000000000";
}
