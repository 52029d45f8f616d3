// Stand-in for the B4A library AHViewPager (de.amberhome.viewpager): shows one page at a time; GotoPage raises <event>_PageChanged.
package de.amberhome.viewpager;

import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AHViewPager extends AbsObjectWrapper<FrameLayout> {
	private BA ba;
	private String eventName;
	private AHPageContainer container;
	private int current;

	public void Initialize(BA ba, AHPageContainer container, String eventName) {
		this.ba = ba;
		this.container = container;
		this.eventName = eventName.toLowerCase(BA.cul);
		setObject(new FrameLayout(ba.context));
		if (container.getCount() > 0)
			show(0);
	}

	public int getCurrentPage() {
		return current;
	}

	/** A page out of range, or the current one, changes nothing. */
	public void GotoPage(int page, boolean smooth) {
		if (page < 0 || page >= container.getCount() || page == current)
			return;
		show(page);
		ba.raiseEvent(getObject(), eventName + "_pagechanged", page);
	}

	private void show(int page) {
		current = page;
		getObject().removeAllViews();
		getObject().addView(container.pages.get(page));
	}
}
