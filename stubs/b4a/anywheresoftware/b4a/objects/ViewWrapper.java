// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.ViewWrapper): a view, its events and its place in a BALayout.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	/** Makes the view; Click and LongClick go to the subs eventName_Click and eventName_LongClick. */
	@SuppressWarnings("unchecked")
	public void Initialize(final BA ba, String eventName) {
		final T v = (T) newView(ba.context);
		setObject(v);
		final String e = eventName.toLowerCase(BA.cul);
		if (ba.subExists(e + "_click"))
			v.setOnClickListener(x -> ba.raiseEvent(v, e + "_click"));
		if (ba.subExists(e + "_longclick"))
			v.setOnLongClickListener(x -> {
				ba.raiseEvent(v, e + "_longclick");
				return true;
			});
	}

	protected View newView(Context context) {
		return new View(context);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable d) {
		getObject().setBackground(d);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void RemoveView() {
		((ViewGroup) getObject().getParent()).removeView(getObject());
	}

	public void SendToBack() {
		ViewGroup parent = (ViewGroup) getObject().getParent();
		parent.removeView(getObject());
		parent.addView(getObject(), 0);
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	private BALayout.LayoutParams place() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p instanceof BALayout.LayoutParams ? (BALayout.LayoutParams) p : null;
	}

	public int getLeft() {
		return place() == null ? getObject().getLeft() : place().left;
	}

	/**
	 * Only Left has a setter in this stub, while B4A's views also let Top, Width and Height be
	 * set.
	 */
	public void setLeft(int left) {
		place().left = left;
		getObject().requestLayout();
	}

	public int getTop() {
		return place() == null ? getObject().getTop() : place().top;
	}

	public int getWidth() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p != null && p.width >= 0 ? p.width : getObject().getWidth();
	}

	public int getHeight() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p != null && p.height >= 0 ? p.height : getObject().getHeight();
	}
}
