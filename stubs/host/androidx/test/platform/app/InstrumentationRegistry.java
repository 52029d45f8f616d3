// Stand-in for androidx.test:monitor: holds the Instrumentation Robolectric registers.
package androidx.test.platform.app;

import android.app.Instrumentation;
import android.os.Bundle;

public final class InstrumentationRegistry {
  private static volatile Instrumentation instrumentation;

  /**
   * The args bundle is dropped here; androidx.test keeps it for getArguments.
   */
  public static void registerInstance(Instrumentation i, Bundle args) {
    instrumentation = i;
  }

  public static Instrumentation getInstrumentation() {
    return instrumentation;
  }
}
