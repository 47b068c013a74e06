// Stand-in for the AIR runtime's Java API.
package com.adobe.fre;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
    public final List<String> statusEvents = new ArrayList<>();
    private Activity activity;

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    public Activity getActivity() { return activity; }

    public void setActivity(Activity activity) { this.activity = activity; }

    public int getResourceId(String id) {
        String[] typeAndName = id.split("\\.", 2);
        return activity.getResources().getIdentifier(typeAndName[1], typeAndName[0], activity.getPackageName());
    }

    /**
     * Only adds "code: level" to statusEvents, where the AIR runtime dispatches a StatusEvent to
     * ActionScript.
     */
    public void dispatchStatusEventAsync(String code, String level) { statusEvents.add(code + ": " + level); }
}
