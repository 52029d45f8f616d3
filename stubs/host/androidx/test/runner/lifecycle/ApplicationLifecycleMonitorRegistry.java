// Stand-in for androidx.test:monitor: accepts the application monitor (nothing reads it).
package androidx.test.runner.lifecycle;

public final class ApplicationLifecycleMonitorRegistry {
  public static void registerInstance(ApplicationLifecycleMonitor m) {}
}
