/*
 * Builds a start wizard: a holder panel with a swipeable pager over a given number of blank child
 * panels, an optional page indicator, and a footer with Skip and Next buttons. _initialize must
 * run first to create the panels, pager and indicator; _show or _addtoparent then places them
 * inside a parent panel. Page changes relabel Next, move the indicator focus, or in heart mode
 * sync studioadmin._whichbtn and call Fixtab there. Skip, or Next on the last page, end in _hide,
 * which sets studioadmin._forceload and, outside heart mode, starts the studioadmin activity.
 */
package lantatro.studioadmin.app;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsstartwizard extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// Stored first so the called sub can read who raised the event.
		BA.senderHolder.set(sender);
		// Only the indicator's click is dispatched by name here, with args[0] taken as the page
		// index; any other name returns SubNotFound.
		if (BA.fastSubCompare(sub, "INDICATORCLICKED"))
			return _indicatorclicked(((Number)args[0]).intValue());
		return BA.SubDelegator.SubNotFound;
	}

	/**
	 * Static, so the sub lookup table is built by the first instance and shared by every later
	 * one.
	 */
	private static HashMap<String,Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created once per instance; the sub table is loaded only if no instance
        // has built it yet.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "lantatro.studioadmin.app.clsstartwizard");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, resetting every field to a fresh default before
        // _initialize fills them.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clsstartwizard.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlholder = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlfooter = null;
public de.amberhome.viewpager.AHViewPager _pager = null;
public de.amberhome.viewpager.AHPageContainer _container = null;
public anywheresoftware.b4a.objects.PanelWrapper[] _pnls = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnnext = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnskip = null;
public lantatro.studioadmin.app.clspageindicator _pi = null;
public boolean _showpi = false;
public String _animtype = "";
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public lantatro.studioadmin.app.main _main = null;
public lantatro.studioadmin.app.slidingpage _slidingpage = null;
public lantatro.studioadmin.app.table1 _table1 = null;
public lantatro.studioadmin.app.studioadmin _studioadmin = null;
public lantatro.studioadmin.app.slidingpanels _slidingpanels = null;
/**
 * Centers the holder in the parent: with a parent 1080 wide and _parentwidth 1000, the left edge
 * is (1080-1000)/2 = 40.
 */
public String  _addtoparent(anywheresoftware.b4a.objects.PanelWrapper _parent,int _parentwidth,int _parentheight) throws Exception{
if (_studioadmin._isheart==__c.False) { 
_parent.AddView((android.view.View)(_pnlholder.getObject()),(int) ((_parent.getWidth()-_parentwidth)/(double)2),(int) ((_parent.getHeight()-_parentheight)/(double)2),_parentwidth,_parentheight);
if (_showpi==__c.False) { 
// The pager stops 50dip short of the bottom so the footer added next fits below it.
_pnlholder.AddView((android.view.View)(_pager.getObject()),(int) (0),(int) (0),_parentwidth,(int) (_parentheight-__c.DipToCurrent((int) (50))));
// Runs after the holder was added with its size, so _createfooter can read the holder's height to
// put the footer at the bottom.
_createfooter(_pnlfooter);
 }else {
_pnlholder.AddView((android.view.View)(_pager.getObject()),(int) (0),(int) (0),_parentwidth,(int) (_parentheight-__c.DipToCurrent((int) (50))));
// The indicator takes the 50dip band from _parentheight-100dip to _parentheight-50dip, just above
// the footer.
_pi._addtoparent(_pnlholder,(int) (0),(int) (_parentheight-__c.DipToCurrent((int) (100))),_parentwidth,__c.DipToCurrent((int) (50)));
_createfooter(_pnlfooter);
 };
 }else {
 // heart mode: the pager fills the whole screen and no footer is shown
_parent.AddView((android.view.View)(_pnlholder.getObject()),(int) ((_parent.getWidth()-_parentwidth)/(double)2),(int) ((_parent.getHeight()-_parentheight)/(double)2),_parentwidth,_parentheight);
if (_showpi==__c.False) { 
// The pager is sized from the screen percentages, not from _parentwidth and _parentheight.
_pnlholder.AddView((android.view.View)(_pager.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
 }else {
_pnlholder.AddView((android.view.View)(_pager.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// Here the indicator covers the whole holder from its top-left corner.
_pi._addtoparent(_pnlholder,(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
 };
 };
return "";
}
public String  _btnnext_click() throws Exception{
// On the last page the wizard finishes through _hide.
if (_pager.getCurrentPage()==_container.getCount()-1) { 
_hide();
 }else 
{ if (_pager.getCurrentPage()==_container.getCount()-2) { 
_btnnext.setText(BA.ObjectToCharSequence("Start"));
 }else {
_btnnext.setText(BA.ObjectToCharSequence("Next"));
 }}
;
// Runs in every branch, including after _hide on the last page.
_pager.GotoPage(_pager.getCurrentPage()+1,__c.True);
return "";
}
public String  _btnskip_click() throws Exception{
_hide();
return "";
}
public String  _class_globals() throws Exception{
_pnlholder = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlfooter = new anywheresoftware.b4a.objects.PanelWrapper();
_pager = new de.amberhome.viewpager.AHViewPager();
_container = new de.amberhome.viewpager.AHPageContainer();
// A zero-length placeholder, so the loop below does nothing; _initialize builds the real array.
_pnls = new anywheresoftware.b4a.objects.PanelWrapper[(int) (0)];
{
int d0 = _pnls.length;
for (int i0 = 0;i0 < d0;i0++) {
_pnls[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
_btnnext = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnskip = new anywheresoftware.b4a.objects.ButtonWrapper();
_pi = new lantatro.studioadmin.app.clspageindicator();
_showpi = false;
_animtype = "";
return "";
}
public String  _createfooter(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
// The empty event name means the footer panel raises no events of its own.
_pnl.Initialize(ba,"");
// Sits in the bottom 50dip of the holder, whose size must already be set.
_pnlholder.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (_pnlholder.getHeight()-__c.DipToCurrent((int) (50))),_pnlholder.getWidth(),__c.DipToCurrent((int) (50)));
// The event names route clicks to _btnnext_click and _btnskip_click.
_btnnext.Initialize(ba,"btnNext");
_btnskip.Initialize(ba,"btnSkip");
_btnnext.setText(BA.ObjectToCharSequence("Next"));
_btnskip.setText(BA.ObjectToCharSequence("Skip"));
_btnnext.setColor(__c.Colors.RGB((int) (0),(int) (128),(int) (0)));
_btnskip.setColor(__c.Colors.RGB((int) (185),(int) (100),(int) (80)));
// Gives Next a different color when pressed; the normal, disabled and focused states keep the base
// green.
_setcolorlist((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnnext.getObject()))),(Object)(__c.Colors.RGB((int) (0),(int) (128),(int) (0))),(Object)(__c.Colors.RGB((int) (70),(int) (180),(int) (220))),(Object)(__c.Colors.RGB((int) (0),(int) (128),(int) (0))),(Object)(__c.Colors.RGB((int) (0),(int) (128),(int) (0))));
_setcolorlist((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btnskip.getObject()))),(Object)(__c.Colors.RGB((int) (185),(int) (100),(int) (80))),(Object)(__c.Colors.RGB((int) (185),(int) (80),(int) (50))),(Object)(__c.Colors.RGB((int) (185),(int) (100),(int) (80))),(Object)(__c.Colors.RGB((int) (185),(int) (100),(int) (80))));
_btnnext.setTextColor(__c.Colors.White);
_btnskip.setTextColor(__c.Colors.White);
 // Skip on the left half, Next on the right half of the footer
_pnl.AddView((android.view.View)(_btnskip.getObject()),__c.DipToCurrent((int) (4)),__c.DipToCurrent((int) (4)),(int) ((_pnl.getWidth()-__c.DipToCurrent((int) (16)))/(double)2),(int) (_pnl.getHeight()-__c.DipToCurrent((int) (8))));
_pnl.AddView((android.view.View)(_btnnext.getObject()),(int) ((_pnl.getWidth()+__c.DipToCurrent((int) (8)))/(double)2),__c.DipToCurrent((int) (4)),(int) ((_pnl.getWidth()-__c.DipToCurrent((int) (16)))/(double)2),(int) (_pnl.getHeight()-__c.DipToCurrent((int) (8))));
return "";
}
public String  _hide() throws Exception{
__c.ToastMessageShow("Please Wait...",__c.False);
// Set before the branch, so it changes even in heart mode, where no activity is started.
_studioadmin._forceload = __c.True;
if (_studioadmin._isheart==__c.False) { 
__c.StartActivity(ba,_studioadmin.getObject());
// Calls anotheractivity on main after asking to start studioadmin.
__c.CallSubNew(ba,_main.getObject(),"anotheractivity");
 };
return "";
}
public String  _indicatorclicked(int _idx) throws Exception{
_pager.GotoPage(_idx,__c.True);
return "";
}
/**
 * _noofchilds sets the page count; with 0 the array is empty and no pages are added.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _noofchilds,boolean _showpageindicator,String _at) throws Exception{
innerInitialize(_ba);
_pnlholder.Initialize(ba,"");
_pnls = new anywheresoftware.b4a.objects.PanelWrapper[_noofchilds];
{
int d0 = _pnls.length;
for (int i0 = 0;i0 < d0;i0++) {
_pnls[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
_container.Initialize(ba);
{
final int step2 = 1;
final int limit2 = (int) (_noofchilds-1);
for (int i = (int) (0) ; (step2 > 0 && i <= limit2) || (step2 < 0 && i >= limit2); i = ((int)(0 + i + step2)) ) {
_pnls[i].Initialize(ba,"");
// Each page panel is tagged with its own index, 0 to _noofchilds-1.
_pnls[i].setTag((Object)(i));
_container.AddPage((android.view.View)(_pnls[i].getObject()),"");
 }
};
// The "pager" event prefix routes page changes to _pager_pagechanged.
_pager.Initialize(ba,_container,"pager");
_showpi = _showpageindicator;
if (_showpi==__c.True) { 
_pi._initialize(ba,clsstartwizard.this,_noofchilds);
_pi._setindicatorsize(__c.DipToCurrent((int) (15)),__c.DipToCurrent((int) (25)));
// _animtype is set only when the indicator is shown; otherwise it stays "" from _class_globals.
_animtype = _at;
 };
return "";
}
public String  _pager_pagechanged(int _page) throws Exception{
if (_studioadmin._isheart==__c.False) { 
// Reads the pager's current page instead of _page to decide between Start and Next.
if (_pager.getCurrentPage()==_container.getCount()-1) { 
_btnnext.setText(BA.ObjectToCharSequence("Start"));
 }else {
_btnnext.setText(BA.ObjectToCharSequence("Next"));
 };
// "Scale" and "Alpha" each use _setfocus2 with that name; any other value, "" included, falls back
// to _setfocus.
if ((_animtype).equals("Scale")) { 
_pi._setfocus2(_page,"Scale");
 }else if((_animtype).equals("Alpha")) { 
_pi._setfocus2(_page,"Alpha");
 }else {
_pi._setfocus(_page);
 };
 }else {
// Acts only when the page differs from _whichbtn, so a change already recorded there does not call
// Fixtab again.
if (_studioadmin._whichbtn!=_page) { 
__c.Log("Page changed :"+BA.NumberToString(_studioadmin._whichbtn)+":"+BA.NumberToString(_page));
_studioadmin._whichbtn = _page;
__c.CallSubNew(ba,_studioadmin.getObject(),"Fixtab");
 };
 };
return "";
}
/**
 * The colors are passed as Object so a caller can leave a state out: a state is added only when
 * its value is an Integer.
 */
public String  _setcolorlist(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,Object _normalcolor,Object _pressedcolor,Object _disabledcolor,Object _focusedcolor) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdnormal = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdpressed = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cdfocused = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cddisabled = null;
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
if (_disabledcolor instanceof Integer) {
_cddisabled = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The second argument evaluates to 0, the same in all four drawables.
_cddisabled.Initialize((int) (BA.ObjectToNumber(_disabledcolor)),__c.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
// Added ahead of the other states because StateListDrawable uses the first state that matches, so
// a disabled view shows this color even while pressed or focused.
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_cddisabled.getObject()));
 };
if (_pressedcolor instanceof Integer) {
_cdpressed = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdpressed.Initialize((int) (BA.ObjectToNumber(_pressedcolor)),__c.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_sld.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_cdpressed.getObject()));
 };
if (_focusedcolor instanceof Integer) {
_cdfocused = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdfocused.Initialize((int) (BA.ObjectToNumber(_focusedcolor)),__c.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
_sld.AddState(android.R.attr.state_focused,(android.graphics.drawable.Drawable)(_cdfocused.getObject()));
 };
if (_normalcolor instanceof Integer) {
_cdnormal = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cdnormal.Initialize((int) (BA.ObjectToNumber(_normalcolor)),__c.Colors.ARGB((int) (0),(int) (0),(int) (0),(int) (0)));
// Added last as the catch-all, used when no earlier state matches.
_sld.AddCatchAllState(_cdnormal.getObject());
 };
_view.setBackground((android.graphics.drawable.Drawable)(_sld.getObject()));
return "";
}
public String  _show(anywheresoftware.b4a.objects.PanelWrapper _parent) throws Exception{
// Passes the full screen width and height as the wizard size, so the holder is centered with zero
// offset when the parent is screen-sized.
_addtoparent(_parent,__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
return "";
}
}
