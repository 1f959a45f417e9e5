package info;

public final class AppVersion {
  public static final AppVersion INSTANCE = new AppVersion();
}
