// Stand-in for androidx.test:monitor: records each activity's stage and notifies callbacks.
package androidx.test.internal.runner.lifecycle;

import android.app.Activity;
import androidx.test.runner.lifecycle.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActivityLifecycleMonitorImpl implements ActivityLifecycleMonitor {
  private final Map<Activity, Stage> stages = new WeakHashMap<>();
  private final List<ActivityLifecycleCallback> callbacks = new CopyOnWriteArrayList<>();

  public void signalLifecycleChange(Stage stage, Activity activity) {
    stages.put(activity, stage);
    for (ActivityLifecycleCallback c : callbacks) c.onActivityLifecycleChanged(activity, stage);
  }

  public void addLifecycleCallback(ActivityLifecycleCallback c) {
    callbacks.add(c);
  }

  public void removeLifecycleCallback(ActivityLifecycleCallback c) {
    callbacks.remove(c);
  }

  /**
   * An unknown activity gives null here; androidx.test throws for it and, like
   * getActivitiesInStage, demands the main thread.
   */
  public Stage getLifecycleStageOf(Activity activity) {
    return stages.get(activity);
  }

  public Collection<Activity> getActivitiesInStage(Stage stage) {
    List<Activity> found = new ArrayList<>();
    stages.forEach((a, s) -> { if (s == stage) found.add(a); });
    return found;
  }
}
