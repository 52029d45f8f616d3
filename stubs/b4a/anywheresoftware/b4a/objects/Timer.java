// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.Timer): only declared by the modules.
package anywheresoftware.b4a.objects;

/**
 * No members here, unlike the B4A Timer, which has Initialize, Interval and Enabled.
 */
public class Timer {
}
