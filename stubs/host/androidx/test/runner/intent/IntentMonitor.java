// Stand-in for androidx.test:monitor: intent monitor type.
package androidx.test.runner.intent;

/**
 * No methods here; the androidx one declares adding and removing intent callbacks.
 */
public interface IntentMonitor {}
