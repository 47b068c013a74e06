/*
 * Entry class the runtime creates from extension.xml; createContext hands back an anonymous
 * context whose function map sends the names AndroidAneNotification and AndroidAneShowPopDialog to
 * those handler classes, while initialize and both dispose methods do nothing.
 */
package net.pelvaro;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;

import java.util.Map;

import net.pelvaro.common.AndroidAneNotification;
import net.pelvaro.common.AndroidAneShowPopDialog;

/** The initializer that extension.xml names. */
public class AndroidAneExtension implements FREExtension
{
    @Override
    public void initialize() {}

    /**
     * The type argument is ignored, and every call builds a new context.
     */
    @Override
    public FREContext createContext(String type)
    {
        return new FREContext()
        {
            @Override
            public Map<String, FREFunction> getFunctions()
            {
                // Map.of gives an immutable map, and each getFunctions call creates fresh handler
                // instances; ExampleHost calls it once per call it makes.
                return Map.of("AndroidAneNotification", new AndroidAneNotification(), "AndroidAneShowPopDialog", new AndroidAneShowPopDialog());
            }

            @Override
            public void dispose() {}
        };
    }

    @Override
    public void dispose() {}
}
