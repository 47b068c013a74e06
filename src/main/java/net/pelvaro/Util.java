package net.pelvaro;

import com.adobe.fre.FREContext;

public class Util
{
    /** The context of the latest notification call. */
    public static FREContext cTContext;
}
