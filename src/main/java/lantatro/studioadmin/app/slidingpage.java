/*
 * An Android activity with an action-bar header whose body depends on the topic title held by the
 * studioadmin module: a login form, a list of dates read from a local SQLite table, the Table1
 * screen, a browser page, or an exit. The lifecycle methods create one process-wide BA on the
 * first creation, poll until the layout has a width, then build a per-activity BA and raise the
 * globals, activity_create and activity_resume events, which reach the static underscore subs
 * further down. A successful login starts a chain of HTTP downloads handled by _jobdone:
 * login.txt, then collection.txt, balances.txt and calendar.txt, each started when the previous
 * one completes, with collection.txt replacing the rows of the studioadmin table. The subs share
 * state through static fields such as _filename, _userurl, _sqlfilename and _where, and reach
 * views through mostCurrent, so they work only while an instance is current.
 */
package lantatro.studioadmin.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class slidingpage extends Activity implements B4AActivity{
	/**
	 * Set by onCreate and onResume and cleared by onPause; the static subs dereference it without
	 * a check, so they need an instance that is being created or is resumed.
	 */
	public static slidingpage mostCurrent;
	/**
	 * Reset to false in every onCreate and set true once WaitForLayout sees a measured layout, so
	 * a WaitForLayout runnable that runs later returns without repeating the setup.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first afterFirstLayout finishes; it decides whether onCreate builds
	 * processBA and is passed to activity_create as its FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process in the first onCreate and kept across activity recreation; events,
	 * hooks and sub-existence checks all go through it.
	 */
	public static BA processBA;
	/**
	 * Stays null until afterFirstLayout runs; onResume uses that null to skip posting a resume
	 * event while the first layout is still pending.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Holds an instance that was paused without finishing, so that a new instance created later
     * can finish it in onCreate instead of leaving two alive.
     */
    public static WeakReference<Activity> previousOne;
    	/**
    	 * Creates the list on the first call; the collected items become Android menu entries only
    	 * when onCreateOptionsMenu runs.
    	 */
    	public void addMenuItem(B4AMenuItem item) {
			if (menuItems == null)
				menuItems = new ArrayList<B4AMenuItem>();
			menuItems.add(item);
		}
		@Override
		 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		    super.onCreateOptionsMenu(menu);
            try {
                // The home button is enabled only when an activity_actionbarhomeclick sub exists,
                // and it is reached by reflection so the class still loads on API levels without
                // ActionBar; any failure is printed and ignored.
                if (processBA.subExists("activity_actionbarhomeclick")) {
                    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A hook that returns true has built the menu itself, so the default item loop is
            // skipped.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
			// Returning false when no items were added tells Android to show no menu.
			if (menuItems == null)
				return false;
			for (final B4AMenuItem bmi : menuItems) {
				android.view.MenuItem mi = menu.add(bmi.title);
				if (bmi.drawable != null)
					mi.setIcon(bmi.drawable);
                // setShowAsAction is available from Honeycomb on, so it is called by reflection
                // and only for items flagged addToBar.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
					try {
                        if (bmi.addToBar) {
				            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
                }
                // The event name is lowercased with BA.cul so that it matches the lowercase sub
                // names; a click raises <name>_click with the item title as sender.
                mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			}
            
			return true;
		}	 
         @Override
         public boolean onOptionsItemSelected(android.view.MenuItem item) {
            // The action-bar home button arrives as android.R.id.home and is mapped to the
            // activity_actionbarhomeclick event; every other item goes to the default handling.
            if (item.getItemId() == android.R.id.home) {
                processBA.raiseEvent(null, "activity_actionbarhomeclick");
                return true;
            }
            else
                return super.onOptionsItemSelected(item); 
        }
        @Override
        public boolean onPrepareOptionsMenu(android.view.Menu menu) {
            super.onPrepareOptionsMenu(menu);
		    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		    return true;
		    
        }
		 /**
		  * Each menu entry gets its own listener that carries its event name, so one class serves
		  * all items.
		  */
		 private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
			private final String eventName;
			public B4AMenuItemsClickListener(String eventName) {
				this.eventName = eventName;
			}
			public boolean onMenuItemClick(android.view.MenuItem item) {
				processBA.raiseEvent(item.getTitle(), eventName + "_click");
				return true;
			}
		}
        public static Class<?> getObject() {
		return slidingpage.class;
	}
    /**
     * Cached answer to whether activity_keypress exists; null until the first key event, so the
     * lookup runs at most once per instance.
     */
    private Boolean onKeySubExist = null;
    /**
     * The same cache for activity_keyup.
     */
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is handled on a posted runnable and reported as
			// consumed at once; the runnable then calls finish() itself if the sub returns false.
			// With _activity_keypress below, BACK first runs _startmain, then the false result
			// makes runDirectly call finish().
			if (keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back on older API levels, are handled synchronously; a false
				// result passes the key on to the default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result counts as consumed; only an explicit false lets BACK finish
			// the activity or lets other keys fall through.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key presses, only an explicit false from activity_keyup passes the key to
			// the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent makes later getIntent calls return it instead of the one the
		// activity was started with.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means the pause came before afterFirstLayout ran, so there is nothing
        // to notify yet.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (slidingpage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause is raised while mostCurrent still points here, so _activity_pause can
        // still read mostCurrent._sd; UserClosed is the isFinishing flag.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the weak reference so that a later onCreate does not try to finish this destroyed
		// activity.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here so it runs after onResume
        	// returns; ResumeMessage drops it if another instance has become current meanwhile.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Compares against the instance captured when the message was posted, so a pause or a
			// newer instance before the post runs suppresses the resume event.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (slidingpage) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result is handed to processBA, and the hook receives only the request and result
		// codes, not the returned intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raising globals runs _globals, which replaces the per-instance view wrappers on mostCurrent.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        Object[] param;
        // Only the first permission is reported; an empty array is reported as the name "" with
        // false.
        if (permissions.length > 0)
			param = new Object[] {permissions[0], grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        else
        	param = new Object[] {"", false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, param);
    }
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first creation in a process builds processBA, loads the sub table for this class and
		// records the display density for layout scaling.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "lantatro.studioadmin.app", "lantatro.studioadmin.app.slidingpage");
			processBA.loadHtSubs(this.getClass());
			float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
			BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (slidingpage).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// requestFeature must come before setContentView; since includeTitle is a false constant
		// the title bar is always removed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

		
		mostCurrent = this;
        // Clears the shared reference to the previous activity BA so nothing reaches it before
        // afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted here after 5 ms only when startFromActivity returns true;
        // otherwise this method does not post it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then fixes its layout params to the
	 * measured height and width before running the activity setup.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Runnables left over from earlier posts exit if the setup already ran or no instance
			// is current.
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
        // A newer instance may have become current while the layout was pending, so a stale one
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "lantatro.studioadmin.app", "lantatro.studioadmin.app.slidingpage");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised once per process and CREATE hands over the BA objects,
        // the activity wrapper and the density before the wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "lantatro.studioadmin.app.slidingpage", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then instance globals must run before activity_create, because
        // _activity_create uses _ab, _hsv, _pnlab and _objwfi, which those routines assign.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (slidingpage) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after activity_create, so that event sees true only once per process.
		isFirst = false;
		// If another instance became current during activity_create, this one skips the resume
		// step.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (slidingpage) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so that items added during activity_create appear; the call
        // goes through reflection and failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Calls initializeProcessGlobals on the main class of the package by reflection; any failure
	 * is rethrown unchecked and stops the activity.
	 */
	public static void initializeProcessGlobals() {
		 try {
			    java.lang.Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
			    throw new RuntimeException(e);
			}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public lantatro.studioadmin.app.slidingpanels._slidingdata _sd = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnleft = null;
public anywheresoftware.b4a.objects.LabelWrapper _btnright = null;
public anywheresoftware.b4a.objects.PanelWrapper _indicator = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _activebitmap = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _inactivebitmap = null;
/**
 * Created in _process_globals.
 */
public static anywheresoftware.b4a.objects.Timer _tmranimation = null;
/**
 * Panel index saved by _activity_pause when the user did not close the activity; 0 otherwise.
 */
public static int _currentpanelbeforepaused = 0;
/**
 * Name of the file being downloaded; _jobdone switches on it to choose the next step, so it must
 * be set before each download starts.
 */
public static String _filename = "";
public static String _baseurl = "";
/**
 * Base URL plus the user's folder, set in _jobdone once login.txt arrives; the later downloads are
 * built from it.
 */
public static String _userurl = "";
/**
 * Row height base for the login form, computed in _kg.
 */
public static int _h = 0;
/**
 * Empty until a login succeeds and _getfirstinstalltime names the database file in the default
 * external folder.
 */
public static String _sqlfilename = "";
/**
 * "inside date" makes _filllistview show amount and description rows with a Back entry; any other
 * value shows dates with an Exit entry.
 */
public static String _where = "";
public static com.velreria.waitforinternet _objwfi = null;
public lantatro.studioadmin.app.clsactionbar _ab = null;
public lantatro.studioadmin.app.clsactionbar _ab2 = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hsv = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlab = null;
public anywheresoftware.b4a.objects.WebViewWrapper _webview1 = null;
public anywheresoftware.b4a.keywords.StringBuilderWrapper _html = null;
public anywheresoftware.b4a.sql.SQL _sql = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitle1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _okbtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cancelbtn = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
/**
 * _startx, _starty, _lastx and _lastmove hold the touch state shared between the down, move and up
 * events of _panels_touch.
 */
public static float _lastx = 0f;
public static float _starty = 0f;
public static float _startx = 0f;
public static long _lastmove = 0L;
public static String _fileurl = "";
public lantatro.studioadmin.app.main _main = null;
public lantatro.studioadmin.app.table1 _table1 = null;
public lantatro.studioadmin.app.studioadmin _studioadmin = null;
public lantatro.studioadmin.app.slidingpanels _slidingpanels = null;

/**
 * Resets the process-level fields and creates the timer and the connectivity object that
 * _activity_create initializes.
 */
public static String  _process_globals() throws Exception{
_tmranimation = new anywheresoftware.b4a.objects.Timer();
_currentpanelbeforepaused = 0;
_filename = "";
_baseurl = "http://portal.example/studioadmin/android/";
_h = 0;
_sqlfilename = "";
_where = "";
_objwfi = new com.velreria.waitforinternet();
return "";
}
/**
 * Gives mostCurrent fresh, uninitialized wrappers and resets the touch state; each wrapper needs
 * Initialize before it can be shown.
 */
public static String  _globals() throws Exception{
mostCurrent._sd = new lantatro.studioadmin.app.slidingpanels._slidingdata();
mostCurrent._btnleft = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnright = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._indicator = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._activebitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._inactivebitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_startx = 0f;
_starty = 0f;
_lastx = 0f;
_lastmove = 0L;
mostCurrent._ab = new lantatro.studioadmin.app.clsactionbar();
mostCurrent._ab2 = new lantatro.studioadmin.app.clsactionbar();
mostCurrent._hsv = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._pnlab = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._webview1 = new anywheresoftware.b4a.objects.WebViewWrapper();
mostCurrent._html = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
mostCurrent._sql = new anywheresoftware.b4a.sql.SQL();
mostCurrent._lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltitle1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._okbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cancelbtn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edittext = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
_fileurl = "";
return "";
}
/**
 * Builds a header panel 10% of the screen height holding two action bars, one on the panel and one
 * on a hidden horizontal scroll view, then chooses the body from the topic title.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd1 = null;
mostCurrent._pnlab = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlab.Initialize(mostCurrent.activityBA,"pnlAB");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlab.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),mostCurrent._activity.getWidth(),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
// The bar takes the panel height, which AddView has just set to 10% of the screen height, and
// receives this class so that its button events reach the subs below.
mostCurrent._ab._initialize(mostCurrent.activityBA,mostCurrent._pnlab,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True,mostCurrent._pnlab.getHeight(),slidingpage.getObject());
mostCurrent._ab._samewidthforall(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._hsv.Initialize(mostCurrent.activityBA,mostCurrent._pnlab.getWidth(),"");
mostCurrent._hsv.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlab.AddView((android.view.View)(mostCurrent._hsv.getObject()),(int) (0),(int) (0),mostCurrent._pnlab.getWidth(),mostCurrent._pnlab.getHeight());
mostCurrent._ab2._initialize(mostCurrent.activityBA,mostCurrent._hsv.getPanel(),anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False,mostCurrent._pnlab.getHeight(),slidingpage.getObject());
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// The gradient becomes the pressed-state drawable of the second bar.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (200),(int) (200),(int) (255)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (30),(int) (30),(int) (200))});
mostCurrent._ab2._replacepresseddrawable((android.graphics.drawable.Drawable)(_gd.getObject()));
_gd1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (100),(int) (0)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (128),(int) (0))});
// The first button shows the topic title; the second, labelled Close, raises Home_Click, which
// reaches _home_click.
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tab_selected.png").getObject()),mostCurrent._studioadmin._topictitle,(byte)(5),(short) (1),"","");
mostCurrent._ab._seticonaswideastext(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._ab._addbutton((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tab_normal.png").getObject()),"Close",(byte)(5),(short) (2),"Home_Click","Star_LongClick");
mostCurrent._ab._setbackground((android.graphics.drawable.Drawable)(_gd1.getObject()));
mostCurrent._ab._setdividerwidth((byte)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
mostCurrent._ab2._setdividerwidth((byte)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// The event prefix objWFI routes its callbacks to _objwfi_oninitialized and _objwfi_onreceived.
_objwfi.Initialize(processBA,"objWFI");
_objwfi.JavaDebug = anywheresoftware.b4a.keywords.Common.True;
_objwfi.PingHostOnReceive = anywheresoftware.b4a.keywords.Common.True;
anywheresoftware.b4a.keywords.Common.LogColor("[isConnectedToInternet]"+BA.ObjectToString(_objwfi.isConnectedToInternet()),anywheresoftware.b4a.keywords.Common.Colors.Blue);
// The first four titles show only the header; Login builds the form, Logout exits, Collection,
// Expenses and Income list dates of type C, D or both, OutStanding and Calendar open Table1, two
// titles open a browser page and finish, and any other title shows a toast.
if ((mostCurrent._studioadmin._topictitle.equals("Dr.X.Y")) || (mostCurrent._studioadmin._topictitle.equals("kg-hospital")) || (mostCurrent._studioadmin._topictitle.equals("Acroynms")) || (mostCurrent._studioadmin._topictitle.equals("Appointment"))) { 
 }else if(mostCurrent._studioadmin._topictitle.equals("Login")) { 
_kg();
 }else if(mostCurrent._studioadmin._topictitle.equals("Logout")) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 }else if(mostCurrent._studioadmin._topictitle.equals("Collection")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("collection",anywheresoftware.b4a.keywords.Common.False);
// Clearing _where makes the list show dates followed by an Exit entry.
_where = "";
_filllistview("SELECT distinct Date  FROM studioadmin where type = 'C' order by Date desc ");
 }else if(mostCurrent._studioadmin._topictitle.equals("Expenses")) { 
_filllistview("SELECT distinct Date  FROM studioadmin where type = 'D' order by Date desc ");
 }else if(mostCurrent._studioadmin._topictitle.equals("OutStanding")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("Table1"));
 }else if(mostCurrent._studioadmin._topictitle.equals("Calendar")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("Table1"));
 }else if(mostCurrent._studioadmin._topictitle.equals("Income")) { 
_filllistview("SELECT distinct Date  FROM studioadmin where type = 'C' or type='D' order by Date desc ");
 }else if(mostCurrent._studioadmin._topictitle.equals("StudioAdmin")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://www.creative-studio.example")));
mostCurrent._activity.Finish();
 }else if(mostCurrent._studioadmin._topictitle.equals("HiTechCreatives")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(anywheresoftware.b4a.phone.Phone.PhoneIntents.OpenBrowser("http://www.creative-studio.example")));
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Under Development",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Remembers the current panel only when the system paused the activity; a user close resets it to
 * 0.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_userclosed)) { 
_currentpanelbeforepaused = mostCurrent._sd.currentPanel;}
else {
_currentpanelbeforepaused = (int) (0);
 };
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Always returns false, so after _startmain the back key also reaches finish() in
 * HandleKeyDelayed.runDirectly.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_startmain();
 };
return false;
}
public static String  _btnclose_click() throws Exception{
mostCurrent._activity.Finish();
if (mostCurrent._main._loggedin) { 
_startmain();
 };
return "";
}
public static String  _cancelbtn_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Cancel Clicked",anywheresoftware.b4a.keywords.Common.True);
// Flags the close in the studioadmin module before finishing.
mostCurrent._studioadmin._usrclosed = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
return "";
}
public static String  _closeactivity() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Checks connectivity first, then a non-blank user name, then a non-blank password, and only then
 * starts the login.txt download that _jobdone handles.
 */
public static String  _okbtn_click() throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
if (_objwfi.isConnectedToInternet()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Internet Connection Not Available","Connect",mostCurrent.activityBA);
 }else if((mostCurrent._edittext.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Please Enter the User Name",anywheresoftware.b4a.keywords.Common.True);
 }else if((mostCurrent._edittext1.getText().trim()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Please Enter the Password...",anywheresoftware.b4a.keywords.Common.True);
 }else {
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"j",slidingpage.getObject());
// Set before the download because _jobdone picks its branch from _filename; for user "User" and
// password "Pass" the URL ends in user_pass/login.txt.
_filename = "login.txt";
// the login file lives in a folder named after the user name and password
_fileurl = _baseurl+mostCurrent._edittext.getText().toLowerCase()+"_"+mostCurrent._edittext1.getText().toLowerCase()+"/"+_filename;
_j._download(_fileurl);
 };
return "";
}
/**
 * Both arrow labels stay disabled until _animation1_animationend re-enables them, so no second
 * change starts while a panel is moving.
 */
public static String  _changepanel(int _targetpanel) throws Exception{
mostCurrent._btnleft.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnright.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sd.targetPanel = _targetpanel;
mostCurrent._slidingpanels._changepanel(mostCurrent.activityBA,mostCurrent._sd);
return "";
}
/**
 * In rotate mode both arrows are enabled again; otherwise left is disabled on the last panel and
 * right on the first. With 3 panels and currentPanel 2, left is disabled and right enabled.
 */
public static String  _animation1_animationend() throws Exception{
mostCurrent._slidingpanels._animationend(mostCurrent.activityBA,mostCurrent._sd);
if (mostCurrent._sd.rotate) { 
mostCurrent._btnleft.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnright.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
if (mostCurrent._sd.currentPanel==mostCurrent._sd.Panels.length-1) { 
mostCurrent._btnleft.setEnabled(anywheresoftware.b4a.keywords.Common.False);}
else {
mostCurrent._btnleft.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
if (mostCurrent._sd.currentPanel==0) { 
mostCurrent._btnright.setEnabled(anywheresoftware.b4a.keywords.Common.False);}
else {
mostCurrent._btnright.setEnabled(anywheresoftware.b4a.keywords.Common.True);};
 };
mostCurrent._slidingpanels._setpageindicator(mostCurrent.activityBA,mostCurrent._indicator,mostCurrent._sd.currentPanel,mostCurrent._activebitmap,mostCurrent._inactivebitmap);
return "";
}
public static String  _left_click() throws Exception{
_changepanel(mostCurrent._slidingpanels._panel_left);
return "";
}
public static String  _right_click() throws Exception{
_changepanel(mostCurrent._slidingpanels._panel_right);
return "";
}
public static String  _menu_click() throws Exception{
// The sender text is expected to be "Panel #" followed by a number; "Panel #2" yields 2, and any
// other text makes parseDouble throw.
String _n = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
mostCurrent._btnleft.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnright.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_changepanel((int)(Double.parseDouble(_n.substring("Panel #".length()))));
return "";
}
public static String  _refresh_click(lantatro.studioadmin.app.clsactionbar _v,anywheresoftware.b4a.objects.ConcreteViewWrapper _label) throws Exception{
// Refresh, Share, Star and logged-in Home store the codes 3, 2, 1 and 0 with a screen name in the
// studioadmin module before _startmain reopens StudioAdmin.
mostCurrent._studioadmin._whichbtn = (int) (3);
mostCurrent._studioadmin._lastscreen = "Refresh";
_startmain();
return "";
}
public static String  _share_click(lantatro.studioadmin.app.clsactionbar _v,anywheresoftware.b4a.objects.ConcreteViewWrapper _label) throws Exception{
mostCurrent._studioadmin._whichbtn = (int) (2);
mostCurrent._studioadmin._lastscreen = "Share";
_startmain();
return "";
}
public static String  _home_click(lantatro.studioadmin.app.clsactionbar _v,anywheresoftware.b4a.objects.ConcreteViewWrapper _label) throws Exception{
// Without a login, Home only marks the close and finishes this activity.
if (mostCurrent._main._loggedin==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._studioadmin._whichbtn = (int) (0);
mostCurrent._studioadmin._lastscreen = "Home";
_startmain();
 }else {
mostCurrent._studioadmin._usrclosed = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _star_click(lantatro.studioadmin.app.clsactionbar _v,anywheresoftware.b4a.objects.ConcreteViewWrapper _label) throws Exception{
mostCurrent._studioadmin._whichbtn = (int) (1);
mostCurrent._studioadmin._lastscreen = "Star";
_startmain();
return "";
}
public static String  _panels_touch(int _action,float _x,float _y) throws Exception{
// The filter below returns early for a move that comes within 20 ms of the previous one or shifts
// x by less than 1 dip.
if (_action==mostCurrent._activity.ACTION_MOVE) { 
// ignore moves that come too fast or are too small
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_lastmove<20 || anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.Round(_x)-_lastx)<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))) { 
if (true) return "";
 };
 };
// Maps ACTION_DOWN, ACTION_UP and ACTION_MOVE to cases 0, 1 and 2; other actions do nothing.
switch (BA.switchObjectToInt(_action,mostCurrent._activity.ACTION_DOWN,mostCurrent._activity.ACTION_UP,mostCurrent._activity.ACTION_MOVE)) {
case 0:
// Records where the gesture starts; _lastx keeps the rounded x so later moves can be compared with
// it.
_startx = _x;
_lastx = (float) (anywheresoftware.b4a.keywords.Common.Round(_x));
_starty = _y;
 break;
case 1:
// A vertical travel beyond 20% of the screen height requests the current panel again.
if (anywheresoftware.b4a.keywords.Common.Abs(_y-_starty)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA)) { 
_changepanel(mostCurrent._sd.currentPanel);
 };
// Goes to _panel_right when the panel has moved more than 30% of the width or the last sample lay
// over 20 px left of the release point, and only while the right arrow is enabled. Width 1000,
// left 0, start 100, release at 450 gives 350 > 300.
if ((mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getLeft()+anywheresoftware.b4a.keywords.Common.Round(_x)-_startx>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA) || ((_lastx-anywheresoftware.b4a.keywords.Common.Round(_x))>20)) && mostCurrent._btnright.getEnabled()) { 
_changepanel(mostCurrent._slidingpanels._panel_right);
 }else if((_startx-(mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getLeft()+anywheresoftware.b4a.keywords.Common.Round(_x))>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA) || (anywheresoftware.b4a.keywords.Common.Round(_x)-_lastx>20)) && mostCurrent._btnleft.getEnabled()) { 
_changepanel(mostCurrent._slidingpanels._panel_left);
 }else {
_changepanel(mostCurrent._sd.currentPanel);
 };
 break;
case 2:
// Each move shifts the current panel by the rounded distance from the start x and places the
// neighbours one screen width to each side.
_lastmove = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
if (_lastx!=anywheresoftware.b4a.keywords.Common.Round(_x)) { 
_lastx = (float) (anywheresoftware.b4a.keywords.Common.Round(_x));
mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].setLeft((int) (mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getLeft()+anywheresoftware.b4a.keywords.Common.Round(_x)-anywheresoftware.b4a.keywords.Common.Round(_startx)));
if (mostCurrent._sd.rotate) { 
// In rotate mode the neighbours wrap: with 4 panels and current 0, the previous index is (0+4-1)%4
// = 3 and the next is 1.
mostCurrent._sd.Panels[(mostCurrent._sd.currentPanel+mostCurrent._sd.Panels.length-1)%mostCurrent._sd.Panels.length].setLeft(mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._sd.Panels[(mostCurrent._sd.currentPanel+1)%mostCurrent._sd.Panels.length].setLeft(mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));
 }else {
// Without rotation the first and last panels have only one neighbour to move.
if (mostCurrent._sd.currentPanel>0) { 
mostCurrent._sd.Panels[mostCurrent._sd.currentPanel-1].setLeft(mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getLeft()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));};
if (mostCurrent._sd.currentPanel<mostCurrent._sd.Panels.length-1) { 
mostCurrent._sd.Panels[mostCurrent._sd.currentPanel+1].setLeft(mostCurrent._sd.Panels[mostCurrent._sd.currentPanel].getLeft()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA));};
 };
 };
 break;
}
;
return "";
}
/**
 * Opens the database on first use from the default external folder under _sqlfilename, runs the
 * query and shows one list row per result row below the header.
 */
public static String  _filllistview(String _query) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
anywheresoftware.b4a.objects.ListViewWrapper _lv = null;
int _n = 0;
String _strlsttitle = "";
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._sql.IsInitialized())) { 
mostCurrent._sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_sqlfilename,anywheresoftware.b4a.keywords.Common.False);
 };
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor1.setObject(mostCurrent._sql.ExecQuery(_query));
_lv = new anywheresoftware.b4a.objects.ListViewWrapper();
// A fresh wrapper is never initialized, so each call creates and adds a new list view covering x 0
// to 101% and y from 10%, 90% high.
if (_lv.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_lv.Initialize(mostCurrent.activityBA,"ListView1");
_lv.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lv.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._activity.AddView((android.view.View)(_lv.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (101),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
 };
{
final int step11 = 1;
final int limit11 = (int) (_cursor1.getRowCount()-1);
_n = (int) (0) ;
for (;_n <= limit11 ;_n = _n + step11 ) {
_cursor1.setPosition(_n);
// In "inside date" mode a row reads Amount - Desc, such as "500 - Rent"; otherwise it is the date,
// and the row value equals its text.
if (_where.equals("inside date")) { 
_strlsttitle = _cursor1.GetString("Amount")+" - "+_cursor1.GetString("Desc");
 }else {
_strlsttitle = _cursor1.GetString("Date");
 };
_lv.AddSingleLine2(_strlsttitle,(Object)(_strlsttitle));
 }
};
// The extra final row carries *BACK* or *EXIT*, which _listview1_itemclick passes to _exit_click.
if (_where.equals("inside date")) { 
_lv.AddSingleLine2("Back",(Object)("*BACK*"));
 }else {
_lv.AddSingleLine2("Exit",(Object)("*EXIT*"));
 };
// An empty result still shows the Back or Exit row, plus a toast.
if (_cursor1.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("No Records Found",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * A data row builds the Table1 query for the clicked date and opens Table1; the Back and Exit rows
 * go to _exit_click instead.
 */
public static String  _listview1_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.DoEvents();
if (!(_value.equals((Object)("*EXIT*"))) && !(_value.equals((Object)("*BACK*")))) { 
if(mostCurrent._studioadmin._topictitle.equals("Collection")) { 
mostCurrent._table1._sqlqry = "select Desc,Amount from studioadmin where date='"+BA.ObjectToString(_value)+"' and type = 'C'";
 }else if(mostCurrent._studioadmin._topictitle.equals("Expenses")) { 
mostCurrent._table1._sqlqry = "select Desc,Amount from studioadmin where date='"+BA.ObjectToString(_value)+"' and type = 'D'";
 }else if(mostCurrent._studioadmin._topictitle.equals("Income")) { 
// the temporary table may not exist yet
try {
// The failure is stored as the last exception and logged, and the table is created afterwards
// either way.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._sql.IsInitialized())) { 
mostCurrent._sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_sqlfilename,anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._sql.ExecNonQuery("drop table tmptable");
anywheresoftware.b4a.keywords.Common.DoEvents();
 } 
       catch (Exception e27) {
			processBA.setLastException(e27);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
mostCurrent._sql.ExecNonQuery("create table tmptable(Income integer ,Expense integer)");
// The first insert puts the C total in Income and the second, listing Expense first, puts the D
// total in Expense. C totals 1000 and D totals 300 give the rows (1000,0) and (0,300), so the
// query returns 700.
mostCurrent._sql.ExecNonQuery2("insert into tmptable(Income,Expense ) select sum(Amount),0 from studioadmin where date=? and type = 'C'",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{BA.ObjectToString(_value)}));
mostCurrent._sql.ExecNonQuery2("insert into tmptable(Expense,Income) select sum(Amount),0 from studioadmin where date=? and type = 'D'",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{BA.ObjectToString(_value)}));
mostCurrent._table1._sqlqry = "select sum(Income)-sum(Expense) as [Income Rs.]  from tmptable";
 };
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("Table1"));
 }else {
_exit_click(BA.ObjectToString(_value));
 };
return "";
}
/**
 * *EXIT* finishes the activity, and *BACK* clears _where and lists every distinct date.
 */
public static String  _exit_click(String _tag) throws Exception{
if (((_tag).equals(("*EXIT*")))) { 
mostCurrent._activity.Finish();
 };
if (((_tag).equals(("*BACK*")))) { 
_where = "";
_filllistview("SELECT distinct Date  FROM studioadmin order by Date desc");
 };
return "";
}
/**
 * Only the Login title builds the form; the other listed titles do nothing and Logout exits.
 */
public static String  _kg() throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
if ((mostCurrent._studioadmin._topictitle.equals("Dr.X.Y")) || (mostCurrent._studioadmin._topictitle.equals("kg-hospital")) || (mostCurrent._studioadmin._topictitle.equals("Acroynms"))) { 
 }else if(mostCurrent._studioadmin._topictitle.equals("Logout")) { 
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.ExitApplication();
 }else if(mostCurrent._studioadmin._topictitle.equals("Login")) { 
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TR_BL"),new int[]{anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.Colors.White});
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
// Rows are half of _h high: a portrait width of 720 gives _h 216 and rows 108 px high. In
// landscape _h is 0, so the header image and the form rows get no height.
_h = (int) (mostCurrent._activity.getWidth()*.3);
// no header image in landscape
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_h = (int) (0);
 };
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"");
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(_iv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_h);
_iv.BringToFront();
mostCurrent._lbltitle.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle.setTextSize((float) (16));
mostCurrent._lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbltitle.setText("User Name :");
mostCurrent._lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltitle.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (_h/2.0));
mostCurrent._edittext.Initialize(mostCurrent.activityBA,"edittext");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._edittext.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (_h/2.0));
mostCurrent._lbltitle1.Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltitle1.setTextSize((float) (16));
mostCurrent._lbltitle1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._lbltitle1.setText("Password :");
mostCurrent._lbltitle1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lbltitle1.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),(int) (_h/2.0));
mostCurrent._edittext1.Initialize(mostCurrent.activityBA,"edittext1");
mostCurrent._edittext1.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._edittext1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (_h/2.0));
mostCurrent._okbtn.Initialize(mostCurrent.activityBA,"okbtn");
mostCurrent._okbtn.setText("OK");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._okbtn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (_h/2.0));
mostCurrent._cancelbtn.Initialize(mostCurrent.activityBA,"cancelbtn");
mostCurrent._cancelbtn.setText("Cancel");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._cancelbtn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (_h/2.0));
// The form is still shown when offline; the dialog only warns.
if (_objwfi.isConnectedToInternet()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Internet Connection Not Available","Connect",mostCurrent.activityBA);
 };
 };
return "";
}
public static String  _objwfi_oninitialized() throws Exception{
anywheresoftware.b4a.keywords.Common.LogColor("[objWFI_onInitialized]",anywheresoftware.b4a.keywords.Common.Colors.Blue);
return "";
}
/**
 * Only logs the connectivity flags; nothing in this class reacts to them.
 */
public static String  _objwfi_onreceived(String _action,boolean _wifiavailable,boolean _wificonnected,boolean _wifiroaming,boolean _mobileavailable,boolean _mobileconnected,boolean _mobileroaming,String _networkmessage,boolean _ping) throws Exception{
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_wifiavailable));
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_wificonnected));
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_wifiroaming));
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_mobileavailable));
anywheresoftware.b4a.keywords.Common.LogColor(BA.ObjectToString(_mobileconnected),anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_mobileroaming));
anywheresoftware.b4a.keywords.Common.Log(_networkmessage);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(_ping));
return "";
}
/**
 * Every successful download is first written to the internal cache under _filename. The steps then
 * run login.txt, collection.txt, balances.txt and calendar.txt, and each matched case except
 * calendar returns after starting the next job.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _j) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _nm = null;
String _data = "";
String[] _s = null;
String _ln = "";
anywheresoftware.b4a.samples.httputils2.httpjob _nextjob = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
int _i = 0;
if (_j._success==anywheresoftware.b4a.keywords.Common.True) { 
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_filename,anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
switch (BA.switchObjectToInt(_filename.toLowerCase(),"collection.txt","balances.txt","calendar.txt","login.txt")) {
// collection.txt empties the studioadmin table and inserts one row per non-blank line, then
// requests balances.txt.
case 0:
_j._release();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Please wait syncing Online Database",anywheresoftware.b4a.keywords.Common.True);
_nm = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_nm.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_filename).getObject()));
_data = _nm.ReadLine();
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._sql.IsInitialized())) { 
mostCurrent._sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_sqlfilename,anywheresoftware.b4a.keywords.Common.False);
 };
// replace the local records with the downloaded ones
mostCurrent._sql.ExecNonQuery("delete from studioadmin");
anywheresoftware.b4a.keywords.Common.DoEvents();
while (anywheresoftware.b4a.keywords.Common.Not(_data== null)) {
_data = _data.trim();
anywheresoftware.b4a.keywords.Common.Log(_data);
if (_data.length()>0) { 
_s = new String[(int) (0)];
java.util.Arrays.fill(_s,"");
// each line is date`amount`desc`type
_s = anywheresoftware.b4a.keywords.Common.Regex.Split("`",_data);
// The log shows the values inline, while the insert itself binds them as parameters. A line
// a`500`Rent`C gives four fields; a line with fewer than four makes the index throw.
anywheresoftware.b4a.keywords.Common.Log("INSERT INTO studioadmin  (date,amount,desc,type) values ('"+_s[(int) (0)]+"','"+_s[(int) (1)]+"','"+_s[(int) (2)]+"','"+_s[(int) (3)]+"')");
mostCurrent._sql.ExecNonQuery2("INSERT INTO studioadmin  (date,amount,desc,type) values (?,?,?,?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_s[(int) (0)],_s[(int) (1)],_s[(int) (2)],_s[(int) (3)]}));
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
_data = _nm.ReadLine();
 }
;
_nm.Close();
_nextjob = new anywheresoftware.b4a.samples.httputils2.httpjob();
_nextjob._initialize(processBA,"j",slidingpage.getObject());
_filename = "balances.txt";
_fileurl = _userurl+_filename;
_nextjob._download(_fileurl);
return "";
// balances.txt stays only in the cache; this step just requests calendar.txt.
case 1:
_nextjob = new anywheresoftware.b4a.samples.httputils2.httpjob();
_nextjob._initialize(processBA,"j",slidingpage.getObject());
_filename = "calendar.txt";
_fileurl = _userurl+_filename;
_nextjob._download(_fileurl);
return "";
// calendar.txt ends the chain by breaking out of the switch to the code that marks the user logged
// in and finishes.
case 2:
_j._release();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Sync Complete",anywheresoftware.b4a.keywords.Common.True);
 break;
case 3:
// The user folder is fixed here so that every later download in the chain uses the same URL
// prefix.
_userurl = _baseurl+mostCurrent._edittext.getText().toLowerCase()+"_"+mostCurrent._edittext1.getText().toLowerCase()+"/";
_nm = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_nm.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternalCache(),_filename).getObject()));
_ln = _nm.ReadLine();
_nm.Close();
_s = new String[(int) (2)];
java.util.Arrays.fill(_s,"");
// the login file holds user:password
_s = anywheresoftware.b4a.keywords.Common.Regex.Split(":",_ln);
// The first line of login.txt is compared case-insensitively with the entered name and, trimmed,
// with the entered password; a line without ':' yields one field, so _s[1] throws.
if ((_s[(int) (0)].toLowerCase()).equals(mostCurrent._edittext.getText().toLowerCase()) && (_s[(int) (1)].trim().toLowerCase()).equals(mostCurrent._edittext1.getText().trim().toLowerCase())) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Welcome to StudioAdmin",anywheresoftware.b4a.keywords.Common.True);
_j._release();
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.phone.Phone.HideKeyboard(mostCurrent._activity);
anywheresoftware.b4a.keywords.Common.DoEvents();
// The database file name comes from the package install data, so it stays the same while the
// package is not updated.
_sqlfilename = _getfirstinstalltime("lantatro.studioadmin.app");
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.AddAll(anywheresoftware.b4a.keywords.Common.File.ListFiles(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal()));
// remove every file except the current database
{
final int step41 = 1;
final int limit41 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit41 ;_i = _i + step41 ) {
// Deletes every entry of the default external folder except the current database name.
if (anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToString(_lst.Get(_i)).equals(_sqlfilename))) { 
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),BA.ObjectToString(_lst.Get(_i)));
 };
 }
};
// A missing database is first copied from the bundled studioadmin asset, so the queries find the
// table.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_sqlfilename))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"studioadmin",anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_sqlfilename);
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._sql.IsInitialized())) { 
mostCurrent._sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirDefaultExternal(),_sqlfilename,anywheresoftware.b4a.keywords.Common.False);
 };
_nextjob = new anywheresoftware.b4a.samples.httputils2.httpjob();
_nextjob._initialize(processBA,"j",slidingpage.getObject());
_filename = "collection.txt";
_fileurl = _userurl+_filename;
_nextjob._download(_fileurl);
return "";
 };
// A mismatch shows the failure dialog and ends the chain without marking a login.
anywheresoftware.b4a.keywords.Common.Msgbox("Invalid Username or Password. Try Again ","Login Failed",mostCurrent.activityBA);
_j._release();
return "";
default:
 break;
}
;
// Reached after calendar.txt or when _filename matches no case; both mark the login and close this
// activity.
mostCurrent._main._loggedin = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._activity.Finish();
 }else {
// Failures are logged, and a Not Found error gets a message naming the step; every branch releases
// the job, and no further download starts.
anywheresoftware.b4a.keywords.Common.Log("Error: "+_j._errormessage);
switch (BA.switchObjectToInt(_filename.toLowerCase(),"login.txt","collection.txt","balances.txt","calendar.txt")) {
case 0:
if ((_j._errormessage).equals("Not Found")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Invalid Username or Password. Try Again ","Login Failed",mostCurrent.activityBA);
 };
_j._release();
 break;
case 1:
if ((_j._errormessage).equals("Not Found")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("No Records Found for Expenses",anywheresoftware.b4a.keywords.Common.True);
 };
_j._release();
 break;
case 2:
if ((_j._errormessage).equals("Not Found")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("No Records Found for Balances",anywheresoftware.b4a.keywords.Common.True);
 };
_j._release();
 break;
case 3:
if ((_j._errormessage).equals("Not Found")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("No Records Found for calendar",anywheresoftware.b4a.keywords.Common.True);
 };
_j._release();
 break;
default:
 break;
}
;
 };
return "";
}
/**
 * Any URL containing "Close" reopens StudioAdmin and returns true, so the web view does not load
 * it.
 */
public static boolean  _webview1_overrideurl(String _url) throws Exception{
if ((_url.indexOf("Close")>-1)) { 
_startmain();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
return false;
}
/**
 * Reads lastUpdateTime by reflection through getPackageInfo(name, 0) and returns its last 8
 * characters, so "1234567890123" gives "67890123".
 */
public static String  _getfirstinstalltime(String _packagename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _sdate = "";
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_sdate = "";
// builds the database file name from the package's last update time
try {
_r.Target = (Object)(_r.GetContext(processBA));
_r.Target = _r.RunMethod("getPackageManager");
_r.Target = _r.RunMethod3("getPackageInfo",_packagename,"java.lang.String",BA.NumberToString(0),"java.lang.int");
_sdate = BA.ObjectToString(_r.GetField("lastUpdateTime"));
if (true) return _sdate.substring((int) (_sdate.length()-8));
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
// On any failure, including a string shorter than 8 characters, the name becomes version name plus
// version code plus ".txt".
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
if (true) return _pm.GetVersionName(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName")))+BA.NumberToString(_pm.GetVersionCode(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))))+".txt";
 };
return "";
}
public static String  _startmain() throws Exception{
// Stores the string form of True in _reloadactivity, finishes this activity and opens StudioAdmin;
// the sub returns that same string.
mostCurrent._studioadmin._reloadactivity = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.Finish();
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)("StudioAdmin"));
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
return "";
}
}
