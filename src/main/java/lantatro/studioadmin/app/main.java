/*
 * Launcher activity that, once its content layout has a size, creates its activity-level BA, runs
 * the process globals once and then the globals, and raises activity_create. There the start
 * wizard is built with one page per string, and a centred label is placed on each page before the
 * wizard is shown. onCreate only sets up the layout and schedules WaitForLayout, which polls every
 * 5 ms until the layout has a width. mostCurrent, afterFirstLayout and isFirst are static and
 * shared between these steps and across instances.
 */
package lantatro.studioadmin.app;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance currently in front: set on create and resume, cleared on pause, and read by the
	 * static subs and by WaitForLayout.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has run in this process; it is passed to that sub as
	 * FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public static final boolean includeTitle = false;
        public static Class<?> getObject() {
		return main.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before the first layout finished has no activityBA to report on.
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null) //will be null during activity create (which waits for AfterLayout).
			processBA.setActivityPaused(false);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The process-wide BA is built only for the first instance; later instances reuse it.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "lantatro.studioadmin.app", "lantatro.studioadmin.app.main");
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
            // A width of 0 means the layout is not measured yet, so the check runs again in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Pins the layout params to the measured pixel size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll waited.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "lantatro.studioadmin.app", "lantatro.studioadmin.app.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish or replace this instance, so the paused state is only cleared
		// for the one still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
	}
	public static void initializeProcessGlobals() {
        // Runs each listed module's _process_globals once per process, whichever activity gets
        // here first; the flag is set before the calls, so a failure does not re-run them.
        if (main.processGlobalsRun == false) {
		    main.processGlobalsRun = true;
		    try {
		        main._process_globals();
		        slidingpage._process_globals();
		        studioadmin._process_globals();
		        table1._process_globals();
		        slidingpanels._process_globals();
            } catch (Exception e) {
			    throw new RuntimeException(e);
		    }
        }
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Static login state, read by studioadmin when it lists topics; starts false.
 */
public static boolean _loggedin = false;
public lantatro.studioadmin.app.clsstartwizard _wizard = null;

public static String  _process_globals() throws Exception{
_loggedin = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _globals() throws Exception{
// Each activity instance gets a new wizard object, which _activity_create initializes.
mostCurrent._wizard = new lantatro.studioadmin.app.clsstartwizard();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
String[] _pages = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
int _i = 0;
_pages = new String[]{"Welcome to StudioAdmin","Collections, expenses and income of your studio","Log in to sync them"};
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The wizard is sized to the page count, 3 here, before the loop fills its _pnls.
mostCurrent._wizard._initialize(mostCurrent.activityBA,_pages.length,anywheresoftware.b4a.keywords.Common.True,"Alpha");
{
final int step5 = 1;
final int limit5 = (int) (_pages.length-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5)) ) {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setText(BA.ObjectToCharSequence(_pages[_i]));
_lbl.setTextSize((float) (22));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
// Each label spans the full screen width and 60% of its height, from the page's top-left corner.
mostCurrent._wizard._pnls[_i].AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (60),mostCurrent.activityBA));
 }
};
mostCurrent._wizard._show(mostCurrent._activity);
return "";
}
public static String  _anotheractivity() throws Exception{
// Finishes this activity; nothing here starts another.
mostCurrent._activity.Finish();
return "";
}
}
