// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.HorizontalScrollViewWrapper): scrolls an inner panel of the given width.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
	private final PanelWrapper panel = new PanelWrapper();

	public void Initialize(BA ba, int width, String eventName) {
		Initialize(ba, eventName);
		panel.Initialize(ba, "");
		getObject().addView(panel.getObject(), new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected View newView(Context context) {
		return new HorizontalScrollView(context);
	}

	public PanelWrapper getPanel() {
		return panel;
	}
}
