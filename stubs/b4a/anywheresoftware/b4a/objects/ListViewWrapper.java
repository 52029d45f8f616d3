// Stand-in for the B4A runtime (anywheresoftware.b4a.objects.ListViewWrapper): single-line items, each with a value.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
	private final ArrayList<CharSequence> items = new ArrayList<CharSequence>();
	private final ArrayList<Object> values = new ArrayList<Object>();
	private final SingleLineLayout singleLine = new SingleLineLayout();
	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return values.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			TextView style = singleLine.Label.getObject(), t = new TextView(parent.getContext());
			t.setText(items.get(position));
			t.setTextColor(style.getTextColors());
			t.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTextSize());
			t.setGravity(style.getGravity());
			// Each row copies only the Label's text colour, size and gravity and is at least 50dip
			// tall; this stub's SingleLineLayout has no ItemHeight or Background, which B4A's has.
			t.setMinHeight(Common.DipToCurrent(50));
			return t;
		}
	};

	public static class SingleLineLayout {
		public final LabelWrapper Label = new LabelWrapper();
	}

	/** A click on an item raises eventName_ItemClick(position, value). */
	@Override
	public void Initialize(final BA ba, String eventName) {
		super.Initialize(ba, eventName);
		singleLine.Label.Initialize(ba, "");
		singleLine.Label.setGravity(android.view.Gravity.CENTER_VERTICAL);
		getObject().setAdapter(adapter);
		final String e = eventName.toLowerCase(BA.cul) + "_itemclick";
		// Only ItemClick is wired here; B4A's ListView also raises ItemLongClick with the position
		// and value.
		getObject().setOnItemClickListener((parent, view, position, id) -> ba.raiseEvent(getObject(), e, position, values.get(position)));
	}

	@Override
	protected View newView(Context context) {
		return new ListView(context);
	}

	public SingleLineLayout getSingleLineLayout() {
		return singleLine;
	}

	public void AddSingleLine2(CharSequence text, Object value) {
		items.add(text);
		values.add(value);
		adapter.notifyDataSetChanged();
	}

	public void Clear() {
		items.clear();
		values.clear();
		adapter.notifyDataSetChanged();
	}
}
