/*
 * Shows a fixed alert dialog with a title, message and ok button on the extension's host activity,
 * ignoring all arguments and returning null.
 */
package net.pelvaro.common;

import android.app.AlertDialog;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class AndroidAneShowPopDialog implements FREFunction
{	
    private final static String TAG = "AndroidAneExtension";

    @Override
    public FREObject call(FREContext ctx, FREObject[] args)
    {
        Log.d(TAG, "FREObject call -> AndroidAneShowPopDialog");
        
        AlertDialog.Builder alert = new AlertDialog.Builder(ctx.getActivity());
        
        alert.setTitle("AnePopDialog");
        alert.setMessage("111111111111111111111");
        
        // With a null listener, pressing the button only dismisses the dialog.
        alert.setNeutralButton("ok", null);
        
        alert.show();
        
        
        return null;
        
    }

}
