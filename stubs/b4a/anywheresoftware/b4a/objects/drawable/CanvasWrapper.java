// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.drawable.CanvasWrapper): its bitmap wrapper.
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class CanvasWrapper {
	/**
	 * No members here, unlike the B4A Bitmap, which has Initialize, Width and Height.
	 */
	public static class BitmapWrapper extends AbsObjectWrapper<android.graphics.Bitmap> {
	}
}
