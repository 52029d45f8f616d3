// Stand-in for androidx.test:monitor: holds the registered activity monitor.
package androidx.test.runner.lifecycle;

public final class ActivityLifecycleMonitorRegistry {
  private static volatile ActivityLifecycleMonitor monitor;

  public static void registerInstance(ActivityLifecycleMonitor m) {
    monitor = m;
  }

  /**
   * Gives null if none is registered, where androidx throws IllegalStateException.
   */
  public static ActivityLifecycleMonitor getInstance() {
    return monitor;
  }
}
