// Stand-in for androidx.test:monitor: no intent stubber is ever loaded.
package androidx.test.runner.intent;

public final class IntentStubberRegistry {
  public static boolean isLoaded() {
    return false;
  }
}
