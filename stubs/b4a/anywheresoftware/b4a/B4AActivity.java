// Stand-in for the B4A runtime (anywheresoftware.b4a.B4AActivity): marks the activity modules.
package anywheresoftware.b4a;

public interface B4AActivity {
}
