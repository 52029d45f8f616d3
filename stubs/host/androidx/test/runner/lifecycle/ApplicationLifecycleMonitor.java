// Stand-in for androidx.test:monitor: application lifecycle monitor type.
package androidx.test.runner.lifecycle;

/**
 * No methods here; androidx's declares adding and removing lifecycle callbacks.
 */
public interface ApplicationLifecycleMonitor {}
