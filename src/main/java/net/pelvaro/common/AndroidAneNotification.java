/*
 * Exposes Android notification calls to the ActionScript side of an AIR native extension: the
 * first argument picks an action (addNotification, clearNotifications or cancelNotification) and
 * the remaining arguments feed that action. Each posted notification gets an id from a static
 * counter shared by all calls in the process. Debug status events are sent before and after the
 * action, on each caught exception, and from the finally block. Null is returned in every case, so
 * the caller never learns a notification's id.
 */
package net.pelvaro.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import java.util.concurrent.atomic.AtomicInteger;

import net.pelvaro.Util;

public class AndroidAneNotification implements FREFunction
{
    private final static String TAG = "AndroidAneExtension";
    /**
     * Hands out notification ids 0, 1, 2 and so on, one per addNotification, for the life of the
     * process; atomic so concurrent calls never receive the same id.
     */
    private static AtomicInteger auto_uid_creator = new AtomicInteger(0);

    @Override
    public FREObject call(FREContext ctx, FREObject[] args)
    {
        Log.d(TAG, "FREObject call -> AndroidAneCallFunction");
        // Stores the calling context in the static Util field on every call, before any argument
        // is read.
        Util.cTContext = ctx;
		
		try {
			// A missing argument raises an index exception, which reaches the catch-all Exception
			// handler.
			String flash_call_type = args[0].getAsString();
                	ctx.dispatchStatusEventAsync("debug","flash调用==："+flash_call_type);
				
        	    if (flash_call_type.equals("addNotification")) {
        	        String title = args[1].getAsString();
        	        String description = args[2].getAsString();
        	        // The caller passes seconds; for example 1.5 becomes 1500 milliseconds, with
        	        // any fraction below a millisecond cut off by the cast.
        	        long when = (long) (args[3].getAsDouble() * 1000);
        	        String linkAppScheme = args[4].getAsString();
				
        	        NotificationManager notificationManager = (NotificationManager) ctx.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
				
        	        int icon = ctx.getResourceId("drawable.notify_ico");

        	        Notification notification = new Notification(icon,title, when);

        	        notification.flags = Notification.FLAG_AUTO_CANCEL;
        	        notification.defaults = Notification.DEFAULT_SOUND;
        	        notification.defaults = Notification.DEFAULT_VIBRATE;
        	        notification.defaults = Notification.DEFAULT_ALL;

        	        Intent notificationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkAppScheme));
        	        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        	        // Request code 0 is used for every notification; with FLAG_UPDATE_CURRENT, a
        	        // matching existing PendingIntent is reused and its extras are replaced.
        	        PendingIntent contentIntent = PendingIntent.getActivity(ctx.getActivity(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        	        notification.setLatestEventInfo(ctx.getActivity(), title, description, contentIntent);

        	        int aid = auto_uid_creator.getAndIncrement();
        	        // Posting under a fresh id adds a new entry rather than replacing an earlier
        	        // one.
        	        notificationManager.notify(aid, notification);


        	    } else if (flash_call_type.equals("clearNotifications")) {
				
        		NotificationManager notificationManager = (NotificationManager) ctx.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        		notificationManager.cancelAll();


        	    } else if (flash_call_type.equals("cancelNotification")) {

        		// Valid ids follow the counter's order, so the first notification posted in this
        		// process has id 0.
        		int aid = args[1].getAsInt();
        		NotificationManager notificationManager = (NotificationManager) ctx.getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        		notificationManager.cancel(aid);

        	    }

                	// Unrecognised action names match no branch and produce only these debug
                	// events.
                	ctx.dispatchStatusEventAsync("debug","flash调用2==："+flash_call_type);
			
        } catch (IllegalStateException e) {
            	ctx.dispatchStatusEventAsync("debug","error1==："+e.toString());
    		e.printStackTrace();
        } catch (FRETypeMismatchException e) {
            	ctx.dispatchStatusEventAsync("debug","error2==："+e.toString());
		e.printStackTrace();
        } catch (FREInvalidObjectException e) {
            	ctx.dispatchStatusEventAsync("debug","error3==："+e.toString());
		e.printStackTrace();
        } catch (FREWrongThreadException e) {
            	ctx.dispatchStatusEventAsync("debug","error4==："+e.toString());
		e.printStackTrace();
        } catch( Exception e) {
            	ctx.dispatchStatusEventAsync("debug","error5==："+e.toString());
        	e.printStackTrace();
		
		} finally{
            	// Sent on both success and failure, after any error event.
            	ctx.dispatchStatusEventAsync("debug","call--finally");
        	
        }
        
        return null;
    }

}
