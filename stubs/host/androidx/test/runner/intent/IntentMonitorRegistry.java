// Stand-in for androidx.test:monitor: accepts the intent monitor (nothing reads it).
package androidx.test.runner.intent;

public final class IntentMonitorRegistry {
  public static void registerInstance(IntentMonitor m) {}
}
