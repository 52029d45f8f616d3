// Stand-in for the B4A runtime (anywheresoftware.b4a.B4AMenuItem): an options menu item.
package anywheresoftware.b4a;

public class B4AMenuItem {
	public String title;
	public String eventName;
	public android.graphics.drawable.Drawable drawable;
	public boolean addToBar;
}
