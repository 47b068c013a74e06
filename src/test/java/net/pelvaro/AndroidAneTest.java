/*
 * Drives the extension through ExampleHost.run under Robolectric and checks the text report it
 * returns: two notifications posted under consecutive ids, then one cancelled and the rest
 * cleared; the pop dialog shown; and a wrong argument type or an unknown command posting nothing,
 * with every call logging a closing finally line.
 */
package net.pelvaro;

import static net.pelvaro.ExampleHost.run;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidAneTest
{
    /**
     * The tests append a title, a text, a number and a tap URI to this prefix.
     */
    private static final String ADD = "AndroidAneNotification,addNotification,";

    @Test
    public void notificationsArePostedUnderConsecutiveIdsThenCancelledAndCleared() throws Exception
    {
        // The id counter is static and counts on across tests.
        int first = Integer.parseInt(run(ADD + "Hello,First one,1.5,myapp://one").replaceAll("(?s).*notification (\\d+):.*", "$1"));
        String report = run(ADD + "Bye,Second one,2,myapp://two");
        String shown = ", icon notify_ico, auto-cancel, tap android.intent.action.VIEW myapp://";
        // The number 1.5 is expected to show as when 1500, and 2 as 2000; both taps open a VIEW
        // intent on the URI given.
        assertTrue(report.contains("notification " + first + ": Hello / First one, when 1500" + shown + "one"));
        assertTrue(report.contains("notification " + (first + 1) + ": Bye / Second one, when 2000" + shown + "two"));
        // Cancelling the first id must remove it while leaving the second one posted.
        report = run("AndroidAneNotification,cancelNotification," + first);
        assertFalse(report.contains("notification " + first + ":"));
        assertTrue(report.contains("notification " + (first + 1) + ":"));
        assertFalse(run("AndroidAneNotification,clearNotifications").contains("notification"));
    }

    @Test
    public void showPopDialogShowsTheDialog() throws Exception
    {
        assertEquals("\ndialog: AnePopDialog / 111111111111111111111 [ok]", run("AndroidAneShowPopDialog"));
    }

    @Test
    public void mistakesPostNothingAndEveryCallEndsWithFinally() throws Exception
    {
        // The 5 reaches the host as a double where the title string belongs, so
        // FRETypeMismatchException is expected; neither call posts anything, and both end with a
        // finally event.
        assertEquals("debug: flash调用==：addNotification\ndebug: error2==：com.adobe.fre.FRETypeMismatchException\ndebug: call--finally\n"
                + "debug: flash调用==：unknown\ndebug: flash调用2==：unknown\ndebug: call--finally",
                run(ADD + "5,text,1,myapp://one;AndroidAneNotification,unknown"));
    }
}
