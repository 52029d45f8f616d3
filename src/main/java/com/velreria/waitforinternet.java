/*
 * Watches Android connectivity broadcasts and reports Wi-Fi and mobile state to a B4A event sub,
 * with an optional ping over the system ping command. Initialize must run first: it stores the BA
 * and its context, builds the event prefix and registers a receiver that reacts to each
 * CONNECTIVITY_ACTION broadcast. The receiver reads both networks from ConnectivityManager, may
 * ping PingHost over Wi-Fi and raises the _onreceived sub with nine values. ping and ForcePing
 * share PingResult with the receiver, and failure text goes to the static pingError shared by
 * every instance.
 */
package com.velreria;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import anywheresoftware.b4a.BA;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Provides easy access to WaitForInternet
 *
 */
@BA.Author("Jane Sample - jane@vendor.example")
@BA.ShortName("WaitForInternet")
@BA.Version(1.02f)
public class waitforinternet {

  /**
   * Null until Initialize runs, so isConnectedToInternet and ForcePing's callers need Initialize
   * first.
   */
  @BA.Hide public Context context;
  @BA.Hide private BA objba;
  @BA.Hide private String eventName;
  /**
   * Kept so a later Initialize can unregister the receiver before registering a new one.
   */
  @BA.Hide private BroadcastReceiver mBroadcastReceiver;
  
  // VARIABLES
  public String PingResult = ""; 
  /**
   * While this is empty no ping is started, and the ping exit code stays -1.
   */
  public String PingHost = "";
  /**
   * Only gates the ping inside the receiver; ForcePing pings whenever PingHost is set.
   */
  public boolean PingHostOnReceive = true;
  
  /**
   * Both ping paths run only when this is empty; otherwise they set PingResult to the demo notice
   * and report Ping as false.
   */
  private String msgDEMO = "** DONATIONWARE **";
  
  // libray is in DEBUG mode ?
  public boolean JavaDebug = false;	

  public void Initialize(BA ba, String name)
  {
	// a second Initialize replaces the receiver of the first
	if (mBroadcastReceiver != null)
	  context.getApplicationContext().unregisterReceiver(mBroadcastReceiver);
	objba = ba;
	context = ba.context;
	// Both event names are this prefix plus a lowercase suffix, for example "net" gives
	// "net_oninitialized" and "net_onreceived".
	eventName = name.toLowerCase(BA.cul);
	
	if (JavaDebug)
	  Log.d ("B4A", "JAVA [Initialize] eventname = " + name);
	
	// Raised before the receiver is registered, so this sub runs before any _onreceived.
	if (objba.subExists(eventName + "_oninitialized")) {
	  objba.raiseEvent2(null, true, eventName + "_oninitialized", false, null);
	}
		
	IntentFilter intents = new IntentFilter();
	// ACTION: use CONNECTIVITY_ACTION to detect changes in the network status (Android monitors the status of all networks).
	intents.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
	mBroadcastReceiver = new BroadcastReceiver() {
	  @Override
	  public void onReceive(Context context, Intent intent) {
		String networkMessage = "";
		Boolean WifiAvailable = false;
		Boolean MobileAvailable = false;
		Boolean WifiConnected = false;
		Boolean MobileConnected = false;
		Boolean WifiRoaming = false;
		Boolean MobileRoaming = false;
		Boolean Ping = false;
	
	    // Provides an Intent extra whose value indicates the network in question.
	    NetworkInfo networkInfo =
	      (NetworkInfo) intent.getExtras().get(ConnectivityManager.EXTRA_NETWORK_INFO);
	    
	    // A network that is still connecting or disconnecting falls through to the no-connectivity
	    // check, and networkMessage stays empty if neither case applies.
	    if (networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED)
	    {
		    Log.i("B4A", "Network " + networkInfo.getTypeName() + " connected");
		    networkMessage = "Network " + networkInfo.getTypeName() + " connected";
	    }
	    else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false))
	    {
	       Log.d("B4A", "There's no network connectivity");
	       networkMessage = "There's no network connectivity";
	    }
	    
	    // Queried fresh on each broadcast, so the flags describe both networks even when the
	    // intent's extra names only one of them.
	    ConnectivityManager connec =  (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    android.net.NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	    android.net.NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

	    // A ping is only tried when Wi-Fi is available; on mobile alone Ping stays false.
	    if( wifi.isAvailable() == true ){
	    	WifiAvailable = true;
	    	if (JavaDebug)
	    	  Log.d ("B4A", "WifiAvailable:" + WifiAvailable);
	    	if ( wifi.getDetailedState() == NetworkInfo.DetailedState.CONNECTED ){
	    		WifiConnected = true;
	    		if (JavaDebug)
	    		  Log.d ("B4A", "WifiConnected:" + WifiConnected);
	    	}			
	    	if( wifi.isRoaming() == true ){
	    		WifiRoaming = true;
	    		if (JavaDebug)
	    		  Log.d ("B4A", "WifiRoaming:" + WifiRoaming);
	    	}
	
	        // PING
		    if (msgDEMO.equals("")) {
		      // Stays -1 when no ping runs or it throws, which leaves Ping false.
		      int exitCode = -1;
		      try {
		    	if (PingHost != "") {
		    	  if (PingHostOnReceive) {
		    	    if (JavaDebug)
		    	      Log.d ("B4A", "Ping Host:" + PingHost);
		    	    exitCode = ping(PingHost);
		    	  }
		    	}
		      } catch (IOException e) {
		        System.out.println(e.getMessage());
		        if (JavaDebug)
		          Log.d ("B4A", "Ping Error:" + e.getMessage());
		      } catch (InterruptedException e) {
		        System.out.println(e.getMessage());
		        if (JavaDebug)
		          Log.d ("B4A", "Ping Error:" + e.getMessage());
		      }
		      
		      if (JavaDebug)
		    	Log.d ("B4A", "Ping:" + exitCode); 
		      
		      //0 = reached destination
		      if (exitCode == 0)
		        Ping = true;
		    }
		    else {
		      // Demo Version
		      if (JavaDebug)
		        Log.d ("B4A", "Ping not available in Demo Version." + msgDEMO);
		      pingError = "";
		      PingResult = "Ping not available in Demo Version." + msgDEMO;
		      Ping = false;
		    }
		    
	    }
	    
	    // getNetworkInfo returns null for a type the device does not support, so a device without
	    // mobile data lands in the catch with all mobile flags false.
	    try {
	    	if( mobile.isAvailable() ){
	    		MobileAvailable = true;
	    		if (JavaDebug)
	    		  Log.d ("B4A", "MobileAvailable:" + MobileAvailable);
	    		if ( mobile.getDetailedState() == NetworkInfo.DetailedState.CONNECTED ) {
	    			MobileConnected = true;
	    			if (JavaDebug)
	    			  Log.d ("B4A", "MobileConnected:" + MobileConnected);
				}			
				if( mobile.isRoaming() == true ){
					MobileRoaming = true;
					if (JavaDebug)
					  Log.d ("B4A", "MobileRoaming:" + MobileRoaming);
				}
		    }
	    } catch (NullPointerException e) {
	      System.out.println(e.getMessage());
	      if (JavaDebug)
	        Log.d ("B4A", "mobile.isAvailable Error:" + e.getMessage());
	    }

	    String action = intent.getAction();
	    
	    if (JavaDebug)
	    	Log.d ("B4A", "BroadcastReceiver::onReceive::" + action);
	    
		if (objba.subExists(eventName + "_onreceived")) {
		  // The handler sub must take these nine values in this order: action, the three Wi-Fi
		  // flags, the three mobile flags, the message, then Ping.
		  objba.raiseEventFromDifferentThread(this, null, 0, eventName + "_onreceived", false,
				new Object[] { action, WifiAvailable, WifiConnected, WifiRoaming, MobileAvailable, MobileConnected, MobileRoaming, networkMessage, Ping });
		}
	    
	  }
	};
	
	// Registered on the application context, so the receiver is not tied to one activity; it is
	// only unregistered by a later Initialize.
	context.getApplicationContext().registerReceiver(mBroadcastReceiver, intents);
  }
  
  public boolean isConnectedToInternet(){
	    ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
	    // A network that is still connecting also counts as true.
	    return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
	}
  
  /**
   * Runs the ping on the calling thread and blocks it until the command exits; on an exception it
   * returns false and leaves PingResult as it was.
   */
  public boolean ForcePing() {
	boolean Ping = false;
    if (msgDEMO.equals("")) {
      int exitCode = -1;
      try {
    	if (PingHost != "") {
    	  if (JavaDebug)
    	    Log.d ("B4A", "Ping Host:" + PingHost);
    	  exitCode = ping(PingHost);
    	}
      } catch (IOException e) {
        System.out.println(e.getMessage());
        if (JavaDebug)
          Log.d ("B4A", "Ping Error:" + e.getMessage());
        return false;
      } catch (InterruptedException e) {
        System.out.println(e.getMessage());
        if (JavaDebug)
          Log.d ("B4A", "Ping Error:" + e.getMessage());
        return false;
      }
      
      if (JavaDebug)
    	Log.d ("B4A", "Ping:" + exitCode); 
      
      //0 = reached destination
      Ping = (exitCode == 0);
    }
    else {
      // Demo Version
      if (JavaDebug)
        Log.d ("B4A", "Ping not available in Demo Version." + msgDEMO);
      pingError = "";
      PingResult = "Ping not available in Demo Version." + msgDEMO;
      Ping = false;
    }
    
    return Ping;
  }
  
  public String Version() {
	if (JavaDebug)
	  Log.d("B4A", "JAVA [Version]");
	
	// Returned as a string separate from the Version annotation on the class.
	return "1.0.2";	
  }
  
  public String About() {
	if (JavaDebug)
	  Log.d("B4A", "JAVA [About]");
	
	return "WaitForInternet Library - By Jane Sample (jane@vendor.example)";	
  }
  
  /**
   * Static, so the latest failure text from any instance overwrites it.
   */
  @BA.Hide public static String pingError = null;;

  // compress the PING output to a simple result
  @BA.Hide
  public String getPingStats(String pingOutput)
  {
	  String pingResult = null;

	  // The leading space keeps "100% packet loss" from matching. For "rtt min/avg/max/mdev =
	  // 73.767/265.419/970.357/295.038 ms", the start index plus 8 skips "/mdev = ". The cut ends
	  // before " ms", and split("/") gives stats[2] = "970.357", the max time.
	  if(pingOutput.contains(" 0% packet loss")) { // successful ping
		  int start = pingOutput.indexOf("/mdev = ");
		  int end = pingOutput.indexOf(" ms\n", start);

		  pingOutput = pingOutput.substring(start + 8, end);
		  String stats[] = pingOutput.split("/");
		  pingResult = stats[2]; // Length: ' 73.767/265.419/970.357/295.038 ms'
	  } else {
		  if(pingOutput.contains("100% packet loss")) { // failure, 100% packet loss
			  pingError = "100% packet loss";
		  } else if (pingOutput.contains("% packet loss")) { // failure, partial packet loss
			  pingError = "partial packet loss";
		  } else if (pingOutput.contains("unknown host")) { // failure, invalid host
			  pingError = "unknown host";
		  } else { // failure, some other error
			  pingError = "unknown error in getPingStats";
		  }
    }
    // Null on every failure branch, so ping then stores null in PingResult.
    return pingResult;
  }

  // Older variant: returns only the exit code of a single ping
  @BA.Hide
  public int pingHostOld(String hostAddress) throws IOException, InterruptedException {
    Process mIpAddrProcess = Runtime.getRuntime().exec("ping -c 1 " + hostAddress);
    mIpAddrProcess.waitFor();

    return mIpAddrProcess.exitValue();
  }  
  
  @BA.Hide
  public int ping(String hostAddress) throws IOException, InterruptedException {
    StringBuffer echo = new StringBuffer();
    
    // "-c 1" sends a single echo request. Reading the output only after waitFor relies on it being
    // small enough not to fill the pipe.
    Process p = Runtime.getRuntime().exec("ping -c 1 " + hostAddress);
    p.waitFor();
    int exitcode = p.exitValue();

    // Output is parsed only on exit 0; ping exits 1 when no reply came and 2 on other errors.
    if (exitcode == 0) {
        InputStreamReader reader = new InputStreamReader(p.getInputStream());
        BufferedReader buffer = new BufferedReader(reader);
        String line = "";
 
        // Reading result
        while ((line = buffer.readLine()) != null) {
            echo.append(line + "\n");
        }
        
        // Throws if the output has no "/mdev = " line with " ms" after it, since substring then
        // gets bad indexes.
        PingResult = getPingStats(echo.toString());
        
    } else if (exitcode == 1) {
        // Failure from the ping command itself
    	pingError = "failed, exit = 1";
    	PingResult = "";
    } else {
        // Unknown Error
    	pingError = "error, exit = 2";
    	PingResult = "";
    }
 
    // Callers treat 0 as reached and any other value as unreachable.
    return exitcode;
  }    
}
