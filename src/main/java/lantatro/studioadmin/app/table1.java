/*
 * Activity that draws a grid of centred labels, one 30 dip row per call to _addrow, with the first
 * row styled as a header. For the OutStanding and Calendar topics it reads the matching text file
 * from the internal cache. For any other topic it opens the SQLite file named by
 * slidingpage._sqlfilename in the default external folder, runs the static query _sqlqry, and
 * shows the column names and then the values. The row counter _rows sets both the vertical
 * position of each row and the header style, and the globals reset it to 0 for each new instance.
 */
package lantatro.studioadmin.app;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class table1 extends Activity implements B4AActivity{
	public static table1 mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public static final boolean includeTitle = false;
        public static Class<?> getObject() {
		return table1.class;
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "lantatro.studioadmin.app", "lantatro.studioadmin.app.table1");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "lantatro.studioadmin.app", "lantatro.studioadmin.app.table1");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (table1) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static query, run as is when the activity is created; its columns are the ones shown.
 */
public static String _sqlqry = "";
public anywheresoftware.b4a.sql.SQL _sql = null;
public int _rows = 0;
public lantatro.studioadmin.app.slidingpage _slidingpage = null;
public lantatro.studioadmin.app.studioadmin _studioadmin = null;

public static String  _process_globals() throws Exception{
_sqlqry = "";
return "";
}
public static String  _globals() throws Exception{
mostCurrent._sql = new anywheresoftware.b4a.sql.SQL();
mostCurrent._rows = 0;
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
String _filename = "";
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
String _ln = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
String[] _cells = null;
int _r = 0;
int _c = 0;
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The topic comes from studioadmin's static _topictitle and must match exactly, case included.
if ((mostCurrent._studioadmin._topictitle.equals("OutStanding")) || (mostCurrent._studioadmin._topictitle.equals("Calendar"))) { 
 // the downloaded file: one row a line, fields split at `
if (mostCurrent._studioadmin._topictitle.equals("OutStanding")) { 
_filename = "balances.txt";}
else {
_filename = "calendar.txt";};
// A missing file leaves only the white background, with no rows.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_filename)) { 
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_tr.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_filename).getObject()));
_ln = _tr.ReadLine();
while (_ln != null) {
// Blank lines are skipped, and each line is trimmed before it is split.
if (_ln.trim().length()>0) { 
// Example: the line Name`Due gives a row of two cells, Name and Due.
_addrow(anywheresoftware.b4a.keywords.Common.Regex.Split("`",_ln.trim()));};
_ln = _tr.ReadLine();
 }
;
_tr.Close();
 };
 }else {
 // the query's column names, then its rows
mostCurrent._sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),mostCurrent._slidingpage._sqlfilename,anywheresoftware.b4a.keywords.Common.False);
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject(mostCurrent._sql.ExecQuery(_sqlqry));
// One array is reused for the header and every row; each _addrow puts the strings into labels
// before they are overwritten.
_cells = new String[_cur.getColumnCount()];
for (_c = 0; _c <= _cells.length-1; _c++) {
_cells[_c] = _cur.GetColumnName(_c);
 }
_addrow(_cells);
for (_r = 0; _r <= _cur.getRowCount()-1; _r++) {
_cur.setPosition(_r);
for (_c = 0; _c <= _cells.length-1; _c++) {
// Each value is read as a string by column index.
_cells[_c] = _cur.GetString2(_c);
 }
_addrow(_cells);
 }
 };
return "";
}
public static String  _addrow(String[] _cells) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _w = 0;
int _c = 0;
// Each column takes an equal share of the screen width: 2 cells on a 720 px screen give 360 px
// labels.
_w = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)_cells.length);
for (_c = 0; _c <= _cells.length-1; _c++) {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(_cells[_c]));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
 // the first row is the header
if (mostCurrent._rows==0) { 
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (128),(int) (0)));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
// Row r sits r x 30 dip down, so row 2 starts at 60 dip.
mostCurrent._activity.AddView((android.view.View)(_lbl.getObject()),(int) (_c*_w),(int) (mostCurrent._rows*anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))),_w,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
 }
// Counted after the cells, so all labels of a row share one top edge.
mostCurrent._rows = (int) (mostCurrent._rows+1);
return "";
}
}
