/*
 * Plays the AIR runtime's part in tests: run loads the initializer class named in extension.xml,
 * gives its context a Robolectric activity and feeds it a semicolon-separated list of calls. It
 * returns the status events, each active notification and the latest dialog if it is showing, as
 * one text report. The run test prints that report for the calls in the calls system property.
 */
package net.pelvaro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Does the runtime's part: starts the initializer that extension.xml names, makes the calls given and tells what shows. */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost
{
    static String run(String calls) throws Exception
    {
        // The regex keeps only the text between the initializer tags, which must be a class with a
        // public no-argument constructor.
        String initializer = Files.readString(Paths.get("extension.xml")).replaceAll("(?s).*<initializer>(.*)</initializer>.*", "$1");
        FREExtension extension = (FREExtension) Class.forName(initializer).getDeclaredConstructor().newInstance();
        extension.initialize();
        FREContext context = extension.createContext("");
        context.setActivity(Robolectric.setupActivity(Activity.class));
        for (String call : calls.split(";")) {
            // Limit -1 keeps trailing empty fields, so "a,b," passes an empty string; parts[0] is
            // the function name and the rest become arguments.
            String[] parts = call.split(",", -1);
            FREObject[] args = new FREObject[parts.length - 1];
            for (int i = 1; i < parts.length; i++)
                args[i - 1] = parts[i].matches("-?[0-9]+(\\.[0-9]+)?") ? FREObject.newObject(Double.parseDouble(parts[i])) : FREObject.newObject(parts[i]);
            // An empty call, such as the only one from an empty calls property, is skipped; an
            // unknown function name makes get return null and the call throws.
            if (!call.isEmpty()) context.getFunctions().get(parts[0]).call(context, args);
        }
        // With no status events the report starts empty, so the lines appended below begin with a
        // newline, as in "\ndialog: ...".
        String report = String.join("\n", context.statusEvents);
        for (var posted : shadowOf(context.getActivity().getSystemService(NotificationManager.class)).getActiveNotifications()) {
            var n = posted.getNotification();
            var tap = shadowOf(n.contentIntent).getSavedIntent();
            report += "\nnotification " + posted.getId() + ": " + n.extras.getString(Notification.EXTRA_TITLE) + " / " + n.extras.getString(Notification.EXTRA_TEXT)
                    + ", when " + n.when + ", icon " + context.getActivity().getResources().getResourceEntryName(n.icon)
                    + ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0 ? ", auto-cancel" : "") + ", tap " + tap.getAction() + " " + tap.getData();
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing())
            report += "\ndialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage() + " [" + dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText() + "]";
        return report;
    }

    @Test
    public void run() throws Exception
    {
        // Without -Dcalls the property defaults to empty, so only the report of a fresh context is
        // printed.
        System.out.println(run(System.getProperty("calls", "")));
    }
}
