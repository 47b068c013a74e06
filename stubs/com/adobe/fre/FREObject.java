// Stand-in for the AIR runtime's Java API.
package com.adobe.fre;

public class FREObject {
    private final Object value;

    private FREObject(Object value) { this.value = value; }

    public static FREObject newObject(String value) { return new FREObject(value); }

    public static FREObject newObject(double value) { return new FREObject(value); }

    public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        if (value instanceof String string) return string;
        throw new FRETypeMismatchException();
    }

    /**
     * Declares only FRETypeMismatchException; in AIR, getAsDouble also declares
     * FREInvalidObjectException and FREWrongThreadException.
     */
    public double getAsDouble() throws FRETypeMismatchException {
        if (value instanceof Double number) return number;
        throw new FRETypeMismatchException();
    }

    public int getAsInt() throws FRETypeMismatchException { return (int) getAsDouble(); }
}
