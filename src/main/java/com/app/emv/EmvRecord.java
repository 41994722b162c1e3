/*
 * Holds one EMV record's bytes, record number and offline-data-authentication flag, and writes
 * them out as indented text. printDetails gets each indent string by calling a static int-argument
 * method named Connect, which it finds through ReflectionHelper and keeps in the shared
 * methodCache under one key. It then prints a record line and two detail lines, and toString runs
 * it at level zero to capture that text.
 */
package com.app.emv;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * This class represents an EMV record with its number, its data and whether it
 * is involved in offline data authentication.
 */
public class EmvRecord {
    public boolean involvedInOfflineDataAuthentication;
    public int recordNumber;
    public byte[] data;

    public EmvRecord(byte[] data, int recordNumber, boolean involvedInOfflineDataAuthentication) {
        this.data = data;
        this.recordNumber = recordNumber;
        this.involvedInOfflineDataAuthentication = involvedInOfflineDataAuthentication;
    }

    /**
     * Print details about this record
     */
    public void printDetails(PrintWriter writer, int indentLevel) {
        StringBuilder indentBuilder = new StringBuilder();
        Map methodCache;
        String indent;
        // The indent helper is resolved reflectively once and cached
        try {
            Object[] args = {indentLevel};
            methodCache = com.app.reflect.ReflectionHelper.methodCache;
            // Both blocks use the same key, so once the first block has resolved the Method, the
            // second block reuses the cached entry.
            Object method = methodCache.get(-1523328855);
            if (method == null) {
                method = ((Class) com.app.reflect.ReflectionHelper.loadClass((char) (android.os.Process.myPid() >> 22),
                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 761,
                        18 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("Connect", int.class);
                methodCache.put(-1523328855, method);
            }
            // The null receiver marks a static call, and the returned String becomes the prefix of
            // the record line.
            indent = (String) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            // Reflection wraps exceptions thrown inside the invoked method in
            // InvocationTargetException, so the cause is unwrapped and rethrown unchecked; any
            // other failure is rethrown unchanged.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }

        writer.println(indentBuilder.append(indent).append("Record: ").append(this.recordNumber).toString());

        try {
            // The detail lines ask for an indent two levels deeper, so level 0 asks Connect for 0
            // and then for 2.
            Object[] args = {indentLevel + 2};
            Object method = methodCache.get(-1523328855);
            if (method == null) {
                method = ((Class) com.app.reflect.ReflectionHelper.loadClass((char) View.MeasureSpec.getSize(0),
                        KeyEvent.normalizeMetaState(0) + 761, 18 - (android.os.Process.myPid() >> 22)))
                        .getMethod("Connect", int.class);
                methodCache.put(-1523328855, method);
            }
            indent = (String) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        // A null data array fails here with NullPointerException.
        writer.println(indent + "Length: " + this.data.length);

        writer.println(indent + "Involved In Offline Data Authentication: "
                + this.involvedInOfflineDataAuthentication);
    }

    /**
     * Convenience method to get details about this record in a text format
     * 
     * @see #printDetails(PrintWriter, int)
     */
    @Override
    public String toString() {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        printDetails(printWriter, 0);
        return stringWriter.toString();
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause; the method
        // never returns, so the declared return type only lets callers write throw.
        throw (T) thrown;
    }
}
