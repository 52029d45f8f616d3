// Stand-in for the B4A library AHViewPager (de.amberhome.viewpager): the pages of a pager.
package de.amberhome.viewpager;

import android.view.View;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class AHPageContainer {
	final ArrayList<View> pages = new ArrayList<View>();

	public void Initialize(BA ba) {
		pages.clear();
	}

	/**
	 * The title is dropped; the real container keeps it as the page's title.
	 */
	public void AddPage(View page, String title) {
		pages.add(page);
	}

	public int getCount() {
		return pages.size();
	}
}
