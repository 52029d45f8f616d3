/*
 * Static helpers for a row of equal panels whose positions live in a _slidingdata record.
 * _changepanel resolves the target index and starts a 300 ms translate on every panel.
 * _animationend then commits the target as current and moves each panel to its final left edge.
 * _setpageindicator sets the background of each indicator view for a given page.
 */
package lantatro.studioadmin.app;

import anywheresoftware.b4a.BA;

public class slidingpanels {
public anywheresoftware.b4a.keywords.Common __c = null;
public static int _panel_left = 0;
public static int _panel_right = 0;
public static class _slidingdata{
public anywheresoftware.b4a.objects.PanelWrapper[] Panels;
public int currentPanel;
public int targetPanel;
public boolean rotate;
}

public static String  _process_globals() throws Exception{
// Negative markers, so they never collide with a panel index, which is 0 or more.
_panel_left = (int) (-1);
_panel_right = (int) (-2);
return "";
}
/**
 * Slides every panel towards targetPanel: PANEL_LEFT is the next one, PANEL_RIGHT the previous one, wrapping when
 * rotate is set. The current panel's animation raises Animation1_AnimationEnd.
 */
public static String  _changepanel(anywheresoftware.b4a.BA _ba,_slidingdata _sd) throws Exception{
int _count = 0;
int _i = 0;
flm.b4a.animationplus.AnimationPlusWrapper _anim = null;
_count = _sd.Panels.length;
if (_sd.targetPanel==_panel_left) { 
_sd.targetPanel = (int) (_sd.currentPanel+1);
 }else if(_sd.targetPanel==_panel_right) { 
_sd.targetPanel = (int) (_sd.currentPanel-1);
 };
if (_sd.rotate) { 
// Wrap: with 3 panels, LEFT from 2 gives 3 and (3 + 3) % 3 = 0; RIGHT from 0 gives -1 and (-1 + 3)
// % 3 = 2.
_sd.targetPanel = (int) ((_sd.targetPanel+_count)%_count);
 }else {
// Without rotate the index is clamped to 0..count-1, so LEFT on the last panel keeps it.
_sd.targetPanel = Math.max(0,Math.min(_count-1,_sd.targetPanel));
 };
for (_i = 0; _i <= _count-1; _i++) {
_anim = new flm.b4a.animationplus.AnimationPlusWrapper();
// The shift is (current - target) panel widths: going from 0 to 1 with 480 px panels moves each
// panel by -480 px.
_anim.InitializeTranslate(_ba,(_i==_sd.currentPanel) ? "Animation1" : "",(float) (0),(float) (0),(float) ((_sd.currentPanel-_sd.targetPanel)*_sd.Panels[_i].getWidth()),(float) (0));
_anim.setDuration((long) (300));
_anim.Start((android.view.View)(_sd.Panels[_i].getObject()));
 }
return "";
}
public static String  _animationend(anywheresoftware.b4a.BA _ba,_slidingdata _sd) throws Exception{
int _i = 0;
// Must follow _changepanel's animation; it places panel i at (i - current) widths, so the current
// panel's left becomes 0.
_sd.currentPanel = _sd.targetPanel;
for (_i = 0; _i <= _sd.Panels.length-1; _i++) {
_sd.Panels[_i].setLeft((int) ((_i-_sd.currentPanel)*_sd.Panels[_i].getWidth()));
 }
return "";
}
public static String  _setpageindicator(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _indicator,int _current,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _activebitmap,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _inactivebitmap) throws Exception{
int _i = 0;
 // one view per panel: the current one shows the active bitmap
for (_i = 0; _i <= _indicator.getObject().getChildCount()-1; _i++) {
_indicator.getObject().getChildAt(_i).setBackground(new android.graphics.drawable.BitmapDrawable(_ba.context.getResources(),((_i==_current) ? _activebitmap : _inactivebitmap).getObject()));
 }
return "";
}
}
