/*
 * Home activity that lists topics in a ListView; a choice records the topic in static _topictitle
 * and starts slidingpage. The list is rebuilt on every resume from main's _loggedin, so returning
 * after a login shows the data topics. The lifecycle follows main's pattern with two additions. A
 * re-created instance finishes the previous paused one held in previousOne. onResume posts a
 * ResumeMessage so that activity_resume runs after onResume returns, while the first resume is
 * raised directly at the end of afterFirstLayout.
 */
package lantatro.studioadmin.app;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class studioadmin extends Activity implements B4AActivity{
	public static studioadmin mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to the last instance paused without finishing; cleared when any instance is
     * destroyed.
     */
    public static WeakReference<Activity> previousOne;
        public static Class<?> getObject() {
		return studioadmin.class;
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (studioadmin) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that may come back is kept, for a later onCreate to finish.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is null until afterFirstLayout, which raises the first resume itself.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Skips the resume if the activity was paused, or if another instance became current
			// after the post.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (studioadmin) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "lantatro.studioadmin.app", "lantatro.studioadmin.app.studioadmin");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			// On later creates, the instance remembered at pause is finished if it is a different
			// one.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (studioadmin).");
				p.finish();
			}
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
		activityBA = new BA(this, layout, processBA, "lantatro.studioadmin.app", "lantatro.studioadmin.app.studioadmin");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // The process globals of every module run here too, so starting this activity first still
        // initializes main's _loggedin.
        main.initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (studioadmin) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (studioadmin) Resume **");
        // onResume ran before activityBA existed, so the first activity_resume is raised here.
        processBA.raiseEvent(null, "activity_resume");
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The topic last chosen, read by the screens started from here.
 */
public static String _topictitle = "";
public static boolean _isheart = false;
public static boolean _forceload = false;
public static int _whichbtn = 0;
public static String _reloadactivity = "";
public static boolean _usrclosed = false;
public static String _lastscreen = "";
public anywheresoftware.b4a.objects.ListViewWrapper _lvtopics = null;
public lantatro.studioadmin.app.main _main = null;

public static String  _process_globals() throws Exception{
_topictitle = "";
_isheart = anywheresoftware.b4a.keywords.Common.False;
_forceload = anywheresoftware.b4a.keywords.Common.False;
_whichbtn = 0;
_reloadactivity = "";
_usrclosed = anywheresoftware.b4a.keywords.Common.False;
_lastscreen = "";
return "";
}
public static String  _globals() throws Exception{
mostCurrent._lvtopics = new anywheresoftware.b4a.objects.ListViewWrapper();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._lvtopics.Initialize(mostCurrent.activityBA,"lvTopics");
mostCurrent._lvtopics.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// Black text on the white list background.
mostCurrent._lvtopics.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lvtopics.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
return "";
}
public static String  _activity_resume() throws Exception{
 // the topics that read the synced database are listed once logged in
mostCurrent._lvtopics.Clear();
// Login is always first and the last three always end the list: 4 items when logged out, 9 when
// logged in.
mostCurrent._lvtopics.AddSingleLine2("Login",(Object)("Login"));
// _main is only used to reach the static _loggedin, which Java resolves by type whatever the field
// holds.
if (mostCurrent._main._loggedin) { 
for (String _t : new String[]{"Collection","Expenses","Income","OutStanding","Calendar"}) {
mostCurrent._lvtopics.AddSingleLine2(_t,(Object)(_t));
}
 };
for (String _t : new String[]{"StudioAdmin","HiTechCreatives","Logout"}) {
mostCurrent._lvtopics.AddSingleLine2(_t,(Object)(_t));
}
return "";
}
public static String  _lvtopics_itemclick(int _position,Object _value) throws Exception{
// The value is the item's tag, which equals its text.
_topictitle = BA.ObjectToString(_value);
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(slidingpage.getObject()));
return "";
}
}
