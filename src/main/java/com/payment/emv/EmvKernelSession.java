/*
 * Holds the tag data of one EMV kernel session and builds the record map handed back to the
 * kernel. Values are stored per tag object in dataByKey, and buildingMap supplies extra values.
 * recordsByTag keeps sorted record lists, and aliasMap maps AID strings to application
 * configurations. putRecord writes tags, and lookupData reads them. lookupData can pass some
 * stored values through a conversion call on host, and for one tag it derives a version value from
 * the stored AID. buildRecords prepares and checks a reflective state object, collects values from
 * terminal, merges buildingMap and the converted lookups into dataByKey, and returns that live
 * map. A shared instance is created by the static initializer, and reset clears the
 * per-transaction parts so the object can be reused.
 */
package com.payment.emv;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.payment.core.Accounts;
import com.payment.core.AidFormat;
import com.s.a.KernelConfig;
import com.s.a.SessionKeys;
import com.s.k.BitPermuter;
import com.s.runtime.ClassResolver;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Session state of the EMV kernel and the tag data collected for it.
 */
public class EmvKernelSession {
    /**
     * Shared 100-byte output buffer for the conversion call in lookupData. It is static but
     * reallocated by every constructor call, so building a second EmvKernelSession also replaces
     * the buffer the shared instance uses.
     */
    public static byte[] scratch;
    /**
     * Assigned once by initKeyMask in the static initializer. decodeLookupB XORs it with a
     * constant for the permutation step and passes it unchanged to each per-character mix call.
     */
    private static long keyMask;
    /**
     * Created last in the static initializer, after the lookup tables and key mask are set, so the
     * decode helpers have their data before any instance method can run.
     */
    public static EmvKernelSession instance;

    /**
     * Passed as the int argument of the conversion call in lookupData. Nothing in this class
     * assigns it, so it keeps whatever a caller wrote, or 0.
     */
    public int keyVersion;
    /**
     * Read by isFlagSet with autoboxed Integer tags. reset sets it to null, and this class never
     * assigns a map, so a caller must supply one before isFlagSet is used.
     */
    public HashMap<Integer, Boolean> accessFlags;
    public long connectedAt;
    public boolean busy;
    public boolean ready = false;
    /**
     * Always non-null because the constructor creates it, which lets reset write first and second
     * without a null check. buildRecords copies these two bytes into the value stored under the
     * ordering tag.
     */
    public SessionKeys sessionKeys = null;
    /**
     * Keys are AID strings and values are application configuration objects. lookupData looks up
     * the normalized hex form of the stored AID here. hasMatchingAlias scans the keys, and
     * getApplicationsByAid exposes this same map.
     */
    public Map<String, Object> aliasMap = null;
    /**
     * Set through setKernel and used as the receiver of the conversion call in lookupData. reset
     * leaves it in place, so it survives between transactions.
     */
    public Object host = null;
    /**
     * Set through setSession; reset does not clear it.
     */
    public Object session = null;
    /**
     * Read by getState and written by setState; reset does not clear it.
     */
    public Enum state = null;
    /**
     * buildRecords reads two instance fields of this object to produce the collected values, so it
     * must be set before buildRecords runs. reset sets it back to null.
     */
    public Object terminal = null;

    /**
     * Table read by decodeLookupA; buildRecords reads its entries 6 and 11 as length and offset
     * codes. initCipherKey assigns it.
     */
    private static byte[] lookupBytesA = null;
    /**
     * Table read by decodeLookupC; initLookupB assigns it.
     */
    private static byte[] lookupBytesB = null;
    private static int lookupOffsetA = 0;
    /**
     * buildRecords masks this with 3 to get the codes for decodeLookupC. After initLookupB it
     * holds 21, so the mask gives 1.
     */
    private static int lookupOffsetB = 0;
    /**
     * cursorA and cursorB are modulo-128 counters advanced by decodeLookupB on each call and each
     * character.
     */
    private static int cursorA = 0;
    private static int cursorB = 1;
    /**
     * flagA and flagB are static modulo-128 counters that most methods advance. Because they are
     * static, every instance and every thread shares them.
     */
    private static int flagA = 0;
    private static int flagB = 1;

    /**
     * Returned by isLoaded and cleared by reset.
     */
    public boolean loadedFlag = false;
    public Accounts accounts = null;
    public KernelConfig kernelConfig = null;
    /**
     * Returned by getPendingItem and cleared by reset.
     */
    public Object pendingItem = null;
    /**
     * Secondary values, consulted in three places. lookupData falls back to it for absent keys
     * that are not the derived tag, isKnownKey checks it, and buildRecords merges it into
     * dataByKey last, so its values win over collected values with the same key. reset does not
     * clear it.
     */
    public LinkedHashMap<Object, byte[]> buildingMap = null;
    public Object builtRef = null;
    public byte[] keyCache = null;
    public byte[] tempBytes = null;
    public boolean active = true;

    /**
     * Main tag store. Being a LinkedHashMap, it keeps first-insertion order, and replacing a value
     * keeps the key's original position. buildRecords returns this same object, so callers that
     * change the result change the session.
     */
    public LinkedHashMap<Object, byte[]> dataByKey = new LinkedHashMap<Object, byte[]>();
    /**
     * Record lists sorted by Integer key. getRecordsByTag returns this live map, and reset clears
     * it.
     */
    public TreeMap<Integer, List<byte[]>> recordsByTag = new TreeMap<Integer, List<byte[]>>();

    static {
        // The order matters: both lookup tables and the key mask are set before the instance is
        // constructed.
        lookupOffsetB = 0;
        cursorB = 1;
        initLookupB();
        initCipherKey();
        flagA = 0;
        flagB = 1;
        initKeyMask();
        instance = new EmvKernelSession();
        flagB = ((flagA + 85) % 128);
    }

    /**
     * Clears the per-transaction state but keeps host, session, state, aliasMap, buildingMap,
     * keyVersion, builtRef and active. Session keys are zeroed in place rather than replaced, so
     * the SessionKeys object stays the same.
     */
    public void reset() {
        flagB = (flagA + 111) % 128;
        dataByKey.clear();
        terminal = null;
        pendingItem = null;
        loadedFlag = false;
        busy = false;
        accessFlags = null;
        ready = false;
        // After this, until the bytes are set again, buildRecords will store the two-byte ordering
        // value {0, 0}.
        sessionKeys.first = 0;
        sessionKeys.second = 0;
        accounts = null;
        kernelConfig = null;
        // This clears the TreeMap in place, so any reference handed out earlier by getRecordsByTag
        // now sees an empty map.
        recordsByTag.clear();
        tempBytes = null;
        keyCache = null;
        flagB = (flagA + 17) % 128;
    }

    /**
     * Returns the Boolean stored for tag in accessFlags, with the lookup bracketed by the
     * reflective trace call. A tag that is present returns before the "end" trace call, so only
     * the absent-tag path emits both start and end.
     */
    public boolean isFlagSet(int tag) {
        try {
            flagA = ((flagB + 119) % 128);
            Throwable failure;
            failed: {
                Map methodCache;
                try {
                    // The trace call gets two strings: the fixed component name first, then the
                    // phase "start" or "end".
                    Object[] traceArgs = new Object[2];
                    traceArgs[1] = "start";
                    traceArgs[0] = "softposkernel";
                    methodCache = ClassResolver.methodCache;
                    // The Method is cached in ClassResolver.methodCache under a fixed key that
                    // many methods here share, so whichever trace call runs first resolves it and
                    // later calls skip the lookup.
                    Object traceMethod = methodCache.get(272189944);
                    if (traceMethod == null) {
                        // The three resolve arguments are computed from platform calls at
                        // resolution time; they identify the class that declares the trace method.
                        char classKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 36236);
                        int classIndex = 738 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        traceMethod = ((Class) ClassResolver.resolve(classKey, classIndex,
                                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 23))
                                .getMethod("Dashboard", String.class, String.class);
                        methodCache.put(272189944, traceMethod);
                    }
                    ((Method) traceMethod).invoke(null, traceArgs);
                } catch (Throwable thrown) {
                    // Any failure, including the InvocationTargetException that Method.invoke uses
                    // to wrap the target's own exception, is kept and handled after the labelled
                    // block.
                    failure = thrown;
                    break failed;
                }
                // The int tag is autoboxed, so keys stored as Integer values match by numeric
                // value.
                if (accessFlags.containsKey(tag)) {
                    return accessFlags.get(tag).booleanValue();
                }
                try {
                    Object[] traceArgs = new Object[2];
                    traceArgs[1] = "end";
                    traceArgs[0] = "softposkernel";
                    Object traceMethod = methodCache.get(272189944);
                    if (traceMethod == null) {
                        traceMethod = ((Class) ClassResolver.resolve((char) (ImageFormat.getBitsPerPixel(0) + 36237),
                                738 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), Color.blue(0) + 23))
                                .getMethod("Dashboard", String.class, String.class);
                        methodCache.put(272189944, traceMethod);
                    }
                    ((Method) traceMethod).invoke(null, traceArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                int counter = flagA + 63;
                flagB = counter % 128;
                if (counter % 2 == 0) {
                    throw null;
                }
                return false;
            }
            // Method.invoke wraps exceptions thrown by the invoked method, so the cause is
            // rethrown when present. Otherwise the failure came from the reflection itself and is
            // rethrown as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave this method unchanged without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Creates the three collections that every other method assumes are non-null, and reallocates
     * the shared static scratch buffer.
     */
    public EmvKernelSession(){
        this.sessionKeys = new SessionKeys();
        this.buildingMap = new LinkedHashMap<Object, byte[]>();
        this.aliasMap = new HashMap<String, Object>();
        scratch = new byte[100];
    }

    /**
     * Called by the static initializer before the instance is created; decodeLookupB depends on
     * this value.
     */
    static void initKeyMask() {
        keyMask = -2990259276160420589L;
    }

    /**
     * Builds a string one byte at a time. The first byte is keyCode * 3 + 65, and each later byte
     * is the previous one minus the next table byte plus 18. Each byte becomes a char with a zero
     * high byte through the String(byte[], int) constructor. The result length is 9 - lookupLength
     * * 7, which must be at least 1 because the first byte is written before the length is tested.
     * That means lookupLength 0 gives 9 characters and lookupLength 1 gives 2.
     */
    private static void decodeLookupA(short keyCode, byte lookupLength, byte strLength, Object[] args) {
        int key = keyCode * 3 + 65;
        int length = 9 - lookupLength * 7;
        byte[] bytes = lookupBytesA;
        // The offset is incremented before each table read, so the first byte read is at strLength
        // + 5. A result of n characters reads indexes strLength + 5 through strLength + n + 3.
        int offset = strLength + 4;
        byte[] chars = new byte[length];
        int index;
        // When there is no table the starting key is recomputed from length and offset instead.
        if (bytes == null) {
            key = length + -offset + 18;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            chars[index] = (byte) key;
            offset++;
            if (next == length) {
                // The result goes out through args[0], since the helper returns nothing.
                args[0] = new String(chars, 0);
                return;
            }
            key = key + -bytes[offset] + 18;
            index = next;
        }
    }

    /**
     * Decodes a string in three steps. The input's chars are permuted with BitPermuter using
     * keyMask XOR a constant and targetBit. Every char from index 4 on is then replaced by the
     * result of a reflective mix call. The chars after the first four are returned through
     * args[0]. The first four chars are never rewritten; each later position is XORed with the one
     * at position % 4 before mixing.
     */
    private static void decodeLookupB(String strInput, int targetBit, Object[] args) {
        try {
            int counter = cursorA + 113;
            cursorB = counter % 128;
            Object chars;
            if (counter % 2 == 0) {
                int trap = 60 / 0;
                if (strInput == null) {
                    chars = strInput;
                } else {
                    chars = strInput.toCharArray();
                    cursorA = (cursorB + 99) % 128;
                }
            } else if (strInput == null) {
                chars = strInput;
            } else {
                chars = strInput.toCharArray();
                cursorA = (cursorB + 99) % 128;
            }
            // A null input gives a null array here, which is then passed to the permutation.
            char[] input = (char[]) chars;
            BitPermuter permuter = new BitPermuter();
            char[] decrypted = BitPermuter.permute(keyMask ^ 0x376f1232f5b66766L, input, targetBit);
            permuter.index = 4;
            // The loop never increments permuter.index itself, so it ends only because the
            // reflective advance call changes that index. Each pass writes exactly one char.
            while (true) {
                int position = permuter.index;
                if (position >= decrypted.length) {
                    break;
                }
                cursorB = (cursorA + 1) % 128;
                // The mix call gets the position relative to the end of the four-char header; for
                // example, position 6 gives shift 2.
                int shift = permuter.offset = position - 4;
                long mixed = decrypted[position] ^ decrypted[position % 4];
                long shiftValue = shift;
                long mask = keyMask;
                Throwable failure;
                failed: {
                    Map methodCache;
                    char decoded;
                    try {
                        Object[] mixArgs = new Object[3];
                        mixArgs[2] = mask;
                        mixArgs[1] = shiftValue;
                        mixArgs[0] = mixed;
                        methodCache = ClassResolver.methodCache;
                        // The mix method and the advance method are cached under their own keys,
                        // so the class resolution in this loop runs only on the first character of
                        // the first call.
                        Object mixMethod = methodCache.get(-2003923205);
                        if (mixMethod == null) {
                            char classKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 43723);
                            int classIndex = ExpandableListView.getPackedPositionGroup(0L) + 9044;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class mixClass = (Class) ClassResolver.resolve(classKey, classIndex,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 29);
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            mixMethod = mixClass.getMethod("", parameterTypes);
                            methodCache.put(-2003923205, mixMethod);
                        }
                        // The mix method returns a boxed Character, so a null result would fail at
                        // unboxing.
                        decoded = (Character) ((Method) mixMethod).invoke(null, mixArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    decrypted[position] = decoded;
                    try {
                        Object[] advanceArgs = new Object[2];
                        advanceArgs[1] = permuter;
                        // The same BitPermuter is passed as both arguments of the advance call.
                        advanceArgs[0] = permuter;
                        Object advanceMethod = methodCache.get(888097882);
                        if (advanceMethod == null) {
                            advanceMethod = ((Class) ClassResolver.resolve((char) TextUtils.getOffsetAfter("", 0),
                                    -16758737 - Color.rgb(0, 0, 0), View.resolveSize(0, 0) + 43))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(888097882, advanceMethod);
                        }
                        ((Method) advanceMethod).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The permuted array must hold at least four chars; otherwise the String constructor
            // gets a negative count and throws.
            args[0] = new String(decrypted, 4, decrypted.length - 4);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a string of lengthCode * 5 + 2 bytes. The first byte is keyCode + 65, and each later
     * byte is the previous one minus the next table byte plus 21. Reading starts one past 9 -
     * offsetCode * 6. For example, with lengthCode and offsetCode both 1, it produces 7 characters
     * and reads table indexes 4 through 9.
     */
    private static void decodeLookupC(byte keyCode, byte lengthCode, short offsetCode, Object[] args) {
        int offset = 9 - offsetCode * 6;
        int key = keyCode + 65;
        byte[] bytes = lookupBytesB;
        int span = lengthCode * 5;
        byte[] data = new byte[span + 2];
        int last = span + 1;
        int index;
        if (bytes == null) {
            index = 0;
            key = offset + -last + 21;
        } else {
            index = 0;
        }
        while (true) {
            // The offset moves before each write, so every read uses the index one past the
            // previous one.
            offset++;
            data[index] = (byte) key;
            // The loop stops after writing index span + 1, the last slot of the array.
            if (index == last) {
                args[0] = new String(data, 0);
                return;
            }
            index++;
            key = key + -bytes[offset] + 21;
        }
    }

    /**
     * Runs in the static initializer, before the shared instance exists, so decodeLookupA sees
     * this table on any later call.
     */
    static void initCipherKey() {

        EmvKernelSession.lookupBytesA = new byte[0];
        EmvKernelSession.lookupOffsetA = 178;

    }

    /**
     * Sets the table for decodeLookupC and the offset whose low two bits buildRecords uses as
     * decode codes; this offset's low two bits are 1.
     */
    static void initLookupB() {

        EmvKernelSession.lookupBytesB = new byte[0];
        EmvKernelSession.lookupOffsetB = 21;

    }

    /**
     * Returns loadedFlag, which reset clears. Nothing in this class sets it to true.
     */
    public boolean isLoaded() {
        int counter = flagA + 93;
        int next = counter % 128;
        flagB = next;
        boolean loaded;
        if (counter % 2 == 0) {
            loaded = loadedFlag;
            int trap = 54 / 0;
        } else {
            loaded = loadedFlag;
        }
        next += 41;
        flagA = next % 128;
        return loaded;
    }

    /**
     * Returns the bytes for tag k through one of three paths. If k is in dataByKey, the stored
     * value is returned, except that the built, unnamed and can tags pass through a conversion
     * when their length is a multiple of 16. If k is absent and is not the derived tag, the
     * buildingMap value is returned, which may be null. If k is the derived tag, a value is built
     * from the AID and application configuration, stored with putRecord and returned. Early
     * returns skip the "end" trace call.
     */
    public byte[] lookupData(Object k) {
        try {
            Throwable failure;
            failed: {
                Map methodCache;
                try {
                    Object[] traceArgs = new Object[2];
                    traceArgs[1] = "start";
                    traceArgs[0] = "softposkernel";
                    methodCache = ClassResolver.methodCache;
                    Object traceMethod = methodCache.get(272189944);
                    if (traceMethod == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        traceMethod = ((Class) ClassResolver.resolve((char) ((scrollFriction > 0.0F ? 1
                                : scrollFriction == 0.0F ? 0 : -1) + 36235),
                                (ViewConfiguration.getTouchSlop() >> 8) + 738, Color.blue(0) + 23))
                                .getMethod("Dashboard", String.class, String.class);
                        methodCache.put(272189944, traceMethod);
                    }
                    ((Method) traceMethod).invoke(null, traceArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                // Only dataByKey is checked here. A key that exists only in buildingMap takes the
                // absent path, which still returns its buildingMap value unless it is the derived
                // tag.
                boolean stored = dataByKey.containsKey(k);
                Class byteArrayType = byte[].class;
                if (stored) {
                    char builtKey = (char) (65091 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // Read from a static field on every call; only Method objects are cached, not
                    // these tag values.
                    Object builtTag = ((Class) ClassResolver.resolve(builtKey,
                            339 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                            TextUtils.getCapsMode("", 0, 0) + 21)).getField("built").get(null);
                    keepStored: {
                        convertStored: {
                            try {
                                // equals is resolved on a class and invoked with k as the
                                // receiver. Method.invoke therefore needs k to be a non-null
                                // instance of that class, and any other key makes the call throw,
                                // which ends in the rethrow path.
                                Object[] equalsArgs = {builtTag};
                                Object equalsMethod = methodCache.get(-369098448);
                                if (equalsMethod == null) {
                                    char equalsKey = (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 45871);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    equalsMethod = ((Class) ClassResolver.resolve(equalsKey,
                                            (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 583,
                                            21 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                            .getMethod("equals", Object.class);
                                    methodCache.put(-369098448, equalsMethod);
                                }
                                if ((Boolean) ((Method) equalsMethod).invoke(k, equalsArgs)) {
                                    // A match on any of the three tags jumps to the length check;
                                    // only when none matches does control skip to returning the
                                    // stored value.
                                    break convertStored;
                                }
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Object unnamedTag = ((Class) ClassResolver.resolve((char) ((packedPositionForChild < 0L ? -1
                                    : packedPositionForChild == 0L ? 0 : 1) + 65092),
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 338,
                                    20 - TextUtils.indexOf("", '0', 0))).getField("").get(null);
                            try {
                                Object[] equalsArgs = {unnamedTag};
                                Object equalsMethod = methodCache.get(-369098448);
                                if (equalsMethod == null) {
                                    long elapsedNanos = SystemClock.elapsedRealtimeNanos();
                                    equalsMethod = ((Class) ClassResolver.resolve((char) ((elapsedNanos < 0L ? -1
                                            : elapsedNanos == 0L ? 0 : 1) + 45870),
                                            ExpandableListView.getPackedPositionType(0L) + 583,
                                            21 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                            .getMethod("equals", Object.class);
                                    methodCache.put(-369098448, equalsMethod);
                                }
                                if ((Boolean) ((Method) equalsMethod).invoke(k, equalsArgs)) {
                                    break convertStored;
                                }
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            char canKey = (char) (ImageFormat.getBitsPerPixel(0) + 65092);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Object canTag = ((Class) ClassResolver.resolve(canKey,
                                    339 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 22)).getField("can").get(null);
                            try {
                                Object[] equalsArgs = {canTag};
                                Object equalsMethod = methodCache.get(-369098448);
                                if (equalsMethod == null) {
                                    char equalsKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 45871);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    equalsMethod = ((Class) ClassResolver.resolve(equalsKey,
                                            584
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 21))
                                            .getMethod("equals", Object.class);
                                    methodCache.put(-369098448, equalsMethod);
                                }
                                if (!(Boolean) ((Method) equalsMethod).invoke(k, equalsArgs)) {
                                    break keepStored;
                                }
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                        }
                        // Only lengths that are multiples of 16 are converted, so a 32-byte value
                        // goes through the conversion while a 20-byte value is returned as stored.
                        // A zero-length array also passes this test.
                        if (dataByKey.get(k).length % 16 == 0) {
                            int length;
                            try {
                                Object[] convertArgs = new Object[3];
                                convertArgs[2] = keyVersion;
                                convertArgs[1] = scratch;
                                // The conversion gets the stored value, the shared output buffer
                                // and keyVersion, and returns how many bytes it wrote into the
                                // buffer.
                                convertArgs[0] = dataByKey.get(k);
                                Object convertMethod = methodCache.get(166475216);
                                if (convertMethod == null) {
                                    convertMethod = ((Class) ClassResolver.resolve((char) Color.argb(0, 0, 0, 0),
                                            34 - TextUtils.lastIndexOf("", '0'), 23 - TextUtils.getOffsetBefore("", 0)))
                                            .getMethod("Connect", byteArrayType, byteArrayType, int.class);
                                    methodCache.put(166475216, convertMethod);
                                }
                                // The call uses host as its receiver, so setKernel must have
                                // supplied a suitable object. A result of zero or less means the
                                // stored value is returned unchanged.
                                length = (Integer) ((Method) convertMethod).invoke(host, convertArgs);
                                if (length <= 0) {
                                    break keepStored;
                                }
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            // The written length cannot exceed the 100-byte scratch buffer, or the
                            // copy throws.
                            byte[] converted = new byte[length];
                            System.arraycopy(scratch, 0, converted, 0, length);
                            // Zeroing the shared buffer after copying means the next conversion
                            // does not start with old bytes in it, and the converted bytes do not
                            // stay in the static array.
                            Arrays.fill(scratch, (byte) 0);
                            return converted;
                        }
                    }
                    // This return covers three cases: the key is not one of the three tags, its
                    // length is not a multiple of 16, or the conversion returned zero or less.
                    return this.dataByKey.get(k);
                }
                char derivedKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 65091);
                float pointLength = PointF.length(0.0F, 0.0F);
                // This tag is the only absent key for which a value is derived instead of read
                // from buildingMap.
                Object derivedTag = ((Class) ClassResolver.resolve(derivedKey,
                        338 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                        (KeyEvent.getMaxKeyCode() >> 16) + 21)).getField("").get(null);
                derive: {
                    try {
                        Object[] equalsArgs = {derivedTag};
                        Object equalsMethod = methodCache.get(-369098448);
                        if (equalsMethod == null) {
                            equalsMethod = ((Class) ClassResolver.resolve((char) (TextUtils.indexOf("", '0', 0, 0) + 45872),
                                    -16776633 - Color.rgb(0, 0, 0),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 21))
                                    .getMethod("equals", Object.class);
                            methodCache.put(-369098448, equalsMethod);
                        }
                        if ((Boolean) ((Method) equalsMethod).invoke(k, equalsArgs)) {
                            break derive;
                        }
                        Object[] traceArgs = new Object[2];
                        traceArgs[1] = "end";
                        traceArgs[0] = "softposkernel";
                        Object traceMethod = methodCache.get(272189944);
                        if (traceMethod == null) {
                            traceMethod = ((Class) ClassResolver.resolve((char) (36236 - Color.blue(0)),
                                    738 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                    TextUtils.indexOf("", '0') + 24)).getMethod("Dashboard", String.class, String.class);
                            methodCache.put(272189944, traceMethod);
                        }
                        ((Method) traceMethod).invoke(null, traceArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // This can be null when buildingMap has no entry for k.
                    return buildingMap.get(k);
                }
                // From here on, k is the derived tag, and the AID is read by calling lookupData
                // recursively on another tag. That recursive call can itself fall back to
                // buildingMap.
                int counter = flagA + 47;
                flagB = counter % 128;
                Throwable argumentFailure;
                invalidAid: {
                    missingAid: {
                        byte[] aid;
                        if (counter % 2 == 0) {
                            aid = lookupData(((Class) ClassResolver.resolve((char) (65091
                                    - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 338,
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 21)).getField("").get(null));
                            int trap = 75 / 0;
                            if (aid == null) {
                                break missingAid;
                            }
                        } else {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            aid = lookupData(((Class) ClassResolver.resolve((char) (65092
                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                    TextUtils.getCapsMode("", 0, 0) + 338,
                                    21 - (ViewConfiguration.getScrollBarSize() >> 8))).getField("").get(null));
                            if (aid == null) {
                                break missingAid;
                            }
                        }
                        // Accepted AID lengths are 5 to 16 bytes inclusive, following the EMV
                        // split into a 5-byte RID and a PIX of up to 11 bytes. For example, a
                        // 7-byte AID gives a 2-byte PIX.
                        if (aid.length >= 5) {
                            if (aid.length <= 16) {
                                byte[] rid = new byte[5];
                                System.arraycopy(aid, 0, rid, 0, 5);
                                int pixLength = aid.length - 5;
                                byte[] pix = new byte[pixLength];
                                System.arraycopy(aid, 5, pix, 0, pixLength);
                                // The RID and PIX are each turned into a string by the same
                                // reflective byte[]-to-String method and concatenated before the
                                // lookup.
                                Map<String, Object> applications = this.aliasMap;
                                StringBuilder builder = new StringBuilder();
                                String ridStr;
                                try {
                                    Object[] hexArgs = {rid};
                                    Object hexMethod = methodCache.get(21462305);
                                    if (hexMethod == null) {
                                        char hexKey = (char) TextUtils.getOffsetBefore("", 0);
                                        int hexIndex = 761 - Gravity.getAbsoluteGravity(0, 0);
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        hexMethod = ((Class) ClassResolver.resolve(hexKey, hexIndex,
                                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 17))
                                                .getMethod("Connect", byteArrayType);
                                        methodCache.put(21462305, hexMethod);
                                    }
                                    ridStr = (String) ((Method) hexMethod).invoke(null, hexArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                                builder.append(ridStr);
                                String pixStr;
                                try {
                                    Object[] hexArgs = {pix};
                                    Object hexMethod = methodCache.get(21462305);
                                    if (hexMethod == null) {
                                        hexMethod = ((Class) ClassResolver.resolve((char) (AndroidCharacter.getMirror('0') - 48),
                                                761 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                                17 - MotionEvent.axisFromString(""))).getMethod("Connect", byteArrayType);
                                        methodCache.put(21462305, hexMethod);
                                    }
                                    pixStr = (String) ((Method) hexMethod).invoke(null, hexArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                                // The joined string is normalized with AidFormat.normalize, so
                                // only aliasMap keys stored in that same normalized form can
                                // match. With no match, appConfig is null and the following
                                // instance call throws.
                                Object appConfig = applications.get(AidFormat.normalize(builder.append(pixStr).toString()));
                                String aplVer;
                                try {
                                    Object versionMethod = methodCache.get(-1202290490);
                                    if (versionMethod == null) {
                                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        versionMethod = ((Class) ClassResolver.resolve((char) (32668
                                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                                View.MeasureSpec.getMode(0) + 198,
                                                15 - TextUtils.indexOf("", '0', 0, 0)))
                                                .getMethod("getAppVersionNum", null);
                                        methodCache.put(-1202290490, versionMethod);
                                    }
                                    aplVer = (String) ((Method) versionMethod).invoke(appConfig, null);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                                // The version string must have at least four characters, or
                                // substring throws StringIndexOutOfBoundsException.
                                String versionPrefix = aplVer.substring(0, 4);
                                byte[] ver;
                                try {
                                    Object[] bytesArgs = {versionPrefix};
                                    Object bytesMethod = methodCache.get(149018254);
                                    if (bytesMethod == null) {
                                        bytesMethod = ((Class) ClassResolver.resolve((char) (ViewConfiguration.getFadingEdgeLength()
                                                >> 16), (ViewConfiguration.getWindowTouchSlop() >> 8) + 761,
                                                18 - TextUtils.getTrimmedLength(""))).getMethod("", String.class);
                                        methodCache.put(149018254, bytesMethod);
                                    }
                                    // The first four characters are turned into bytes by another
                                    // reflective static method.
                                    ver = (byte[]) ((Method) bytesMethod).invoke(null, bytesArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                                // Storing the result under the derived tag means the next
                                // lookupData call for that tag takes the stored-value path instead
                                // of deriving again.
                                this.putRecord(derivedTag, ver);
                                String aplVerAgain;
                                try {
                                    // The version is read and converted a second time, and that
                                    // second result is what gets returned, not the array stored in
                                    // dataByKey.
                                    Object versionMethod = methodCache.get(-1202290490);
                                    if (versionMethod == null) {
                                        versionMethod = ((Class) ClassResolver.resolve((char) (32667 - (KeyEvent.getMaxKeyCode() >> 16)),
                                                ExpandableListView.getPackedPositionType(0L) + 198, 16 - Color.red(0)))
                                                .getMethod("getAppVersionNum", null);
                                        methodCache.put(-1202290490, versionMethod);
                                    }
                                    aplVerAgain = (String) ((Method) versionMethod).invoke(appConfig, null);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                                String prefixAgain = aplVerAgain.substring(0, 4);
                                try {
                                    Object[] bytesArgs = {prefixAgain};
                                    Object bytesMethod = methodCache.get(149018254);
                                    if (bytesMethod == null) {
                                        bytesMethod = ((Class) ClassResolver.resolve((char) Gravity.getAbsoluteGravity(0, 0),
                                                761 - (android.os.Process.myPid() >> 22),
                                                18 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                                .getMethod("", String.class);
                                        methodCache.put(149018254, bytesMethod);
                                    }
                                    return (byte[]) ((Method) bytesMethod).invoke(null, bytesArgs);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                            }
                            // Reached when the AID is longer than 16 bytes; the message carries
                            // the actual length.
                            String message = "AID length > 16. Length=" + aid.length;
                            flagA = (flagB + 7) % 128;
                            try {
                                Object[] constructorArgs = {message};
                                Class[] parameterTypes = {String.class};
                                // The exception is created reflectively and then caught right
                                // away. Control continues outside the labelled block, where it is
                                // thrown.
                                throw IllegalArgumentException.class.getDeclaredConstructor(parameterTypes)
                                        .newInstance(constructorArgs);
                            } catch (Throwable thrown) {
                                argumentFailure = thrown;
                                break invalidAid;
                            }
                        }
                        // Reached when the AID is shorter than 5 bytes.
                        String message = "AID length < 5. Length=" + aid.length;
                        int next = flagA + 27;
                        flagB = next % 128;
                        int parity = next % 2;
                        try {
                            if (parity == 0) {
                                (new Object[1])[1] = message;
                                throw null;
                            }
                            Object[] constructorArgs = {message};
                            Class[] parameterTypes = {String.class};
                            throw IllegalArgumentException.class.getDeclaredConstructor(parameterTypes)
                                    .newInstance(constructorArgs);
                        } catch (Throwable thrown) {
                            argumentFailure = thrown;
                            break invalidAid;
                        }
                    }
                    try {
                        // Reached when the recursive lookup for the AID tag returned null.
                        Object[] constructorArgs = {"Argument 'aid' cannot be null"};
                        Class[] parameterTypes = {String.class};
                        throw IllegalArgumentException.class.getDeclaredConstructor(parameterTypes)
                                .newInstance(constructorArgs);
                    } catch (Throwable thrown) {
                        argumentFailure = thrown;
                    }
                }
                // These argument exceptions are built without a cause, so the
                // IllegalArgumentException itself is what callers receive.
                Throwable cause = argumentFailure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw argumentFailure;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Stores the session object, which no other method in this class reads, and advances the
     * shared counters.
     */
    public void setSession(Object v) {
        int current = flagB;
        session = v;
        int next = current + 63;
        flagA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Stores data under id in dataByKey, replacing any earlier value while keeping that key's
     * position in the insertion order. The write sits between the "start" and "end" trace calls,
     * and lookupData uses this method to cache the value it derives.
     */
    public void putRecord(Object id, byte[] data) {
        try {
            flagA = ((flagB + 111) % 128);
            Throwable failure;
            failed: {
                Map methodCache;
                try {
                    Object[] traceArgs = new Object[2];
                    traceArgs[1] = "start";
                    traceArgs[0] = "softposkernel";
                    methodCache = ClassResolver.methodCache;
                    Object traceMethod = methodCache.get(272189944);
                    if (traceMethod == null) {
                        char classKey = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 36236);
                        int classIndex = 738 - ExpandableListView.getPackedPositionGroup(0L);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        traceMethod = ((Class) ClassResolver.resolve(classKey, classIndex,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 22))
                                .getMethod("Dashboard", String.class, String.class);
                        methodCache.put(272189944, traceMethod);
                    }
                    ((Method) traceMethod).invoke(null, traceArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                // LinkedHashMap accepts a null id and null data, so neither is rejected here.
                dataByKey.put(id, data);
                try {
                    Object[] traceArgs = new Object[2];
                    traceArgs[1] = "end";
                    traceArgs[0] = "softposkernel";
                    Object traceMethod = methodCache.get(272189944);
                    if (traceMethod == null) {
                        traceMethod = ((Class) ClassResolver.resolve((char) ((ViewConfiguration.getPressedStateDuration() >> 16)
                                + 36236), 738 - KeyEvent.normalizeMetaState(0),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23))
                                .getMethod("Dashboard", String.class, String.class);
                        methodCache.put(272189944, traceMethod);
                    }
                    ((Method) traceMethod).invoke(null, traceArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                int counter = flagB + 111;
                flagA = counter % 128;
                if (counter % 2 != 0) {
                    int trap = 25 / 0;
                }
                return;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Stores the object that lookupData uses as the receiver of its conversion call; reset keeps
     * it.
     */
    public void setKernel(Object v) {
        int counter = flagA + 93;
        flagB = counter % 128;
        int parity = counter % 2;
        host = v;
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Scans aliasMap keys in HashMap order, which is unspecified. A key is a candidate when it
     * equals strAid ignoring case, or when strAid contains it (a case-sensitive test). For a
     * candidate whose configuration is an instance of the resolved application class, an exact
     * match returns true. A contained-only match returns whether a reflective int method on the
     * configuration gives 1, and returns false otherwise without trying further keys. For example,
     * key ABCD against strAid ABCD01 is decided by that int alone.
     */
    public boolean hasMatchingAlias(String strAid) {
        try {
            Throwable failure;
            failed: {
                try {
                    Object[] traceArgs = new Object[2];
                    traceArgs[1] = "start";
                    traceArgs[0] = "softposkernel";
                    Map methodCache = ClassResolver.methodCache;
                    Object traceMethod = methodCache.get(272189944);
                    if (traceMethod == null) {
                        char classKey = (char) (36236 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        traceMethod = ((Class) ClassResolver.resolve(classKey,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 737,
                                23 - TextUtils.getOffsetBefore("", 0)))
                                .getMethod("Dashboard", String.class, String.class);
                        methodCache.put(272189944, traceMethod);
                    }
                    ((Method) traceMethod).invoke(null, traceArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                Iterator<String> iterator = aliasMap.keySet().iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        String appAidStr = iterator.next();
                        // A null strAid fails this test and then throws at contains, but only when
                        // the map has at least one key.
                        if (!appAidStr.equalsIgnoreCase(strAid)) {
                            int counter = flagB + 41;
                            flagA = counter % 128;
                            if (counter % 2 != 0) {
                                strAid.contains(appAidStr);
                                throw null;
                            }
                            if (!strAid.contains(appAidStr)) {
                                continue;
                            }
                        }
                        Object appConfig = aliasMap.get(appAidStr);
                        char classKey = (char) (32667 - TextUtils.getTrimmedLength(""));
                        float minVolume = AudioTrack.getMinVolume();
                        // Candidates whose configuration is not of the resolved class are skipped,
                        // and the scan goes on to the next key.
                        if (((Class) ClassResolver.resolve(classKey, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 198,
                                Gravity.getAbsoluteGravity(0, 0) + 16)).isInstance(appConfig)) {
                            int counter = flagA + 27;
                            flagB = counter % 128;
                            if (counter % 2 == 0) {
                                aliasMap.get(appAidStr);
                                appAidStr.equalsIgnoreCase(strAid);
                                throw null;
                            }
                            Object application = aliasMap.get(appAidStr);
                            // At this point the key matched either exactly or by containment; only
                            // the containment case reaches the int check.
                            if (!appAidStr.equalsIgnoreCase(strAid)) {
                                try {
                                    Map methodCache = ClassResolver.methodCache;
                                    Object indexMethod = methodCache.get(-806600978);
                                    if (indexMethod == null) {
                                        indexMethod = ((Class) ClassResolver.resolve((char) (32667 - View.resolveSize(0, 0)),
                                                -16777018 - Color.rgb(0, 0, 0),
                                                15 - android.os.Process.getGidForName(""))).getMethod("", null);
                                        methodCache.put(-806600978, indexMethod);
                                    }
                                    // When several keys are contained in strAid, the first one in
                                    // iteration order decides the result.
                                    if (((Integer) ((Method) indexMethod).invoke(application, null)).intValue() == 1) {
                                        return true;
                                    }
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break;
                                }
                                int next = (flagB = (flagA + 75) % 128) + 3;
                                flagA = next % 128;
                                if (next % 2 != 0) {
                                    throw null;
                                }
                                return false;
                            }
                            return true;
                        }
                        continue;
                    }
                    // Reached only after every key has been tried without a decisive match, and
                    // only this path emits the "end" trace call.
                    try {
                        Object[] traceArgs = new Object[2];
                        traceArgs[1] = "end";
                        traceArgs[0] = "softposkernel";
                        Map methodCache = ClassResolver.methodCache;
                        Object traceMethod = methodCache.get(272189944);
                        if (traceMethod == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            traceMethod = ((Class) ClassResolver.resolve((char) ((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) + 36235), View.MeasureSpec.getSize(0) + 738,
                                    23 - (ViewConfiguration.getScrollBarSize() >> 8)))
                                    .getMethod("Dashboard", String.class, String.class);
                            methodCache.put(272189944, traceMethod);
                        }
                        ((Method) traceMethod).invoke(null, traceArgs);
                        return false;
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break;
                    }
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the value last passed to setState.
     */
    public Enum getState() {
        int counter = flagA + 95;
        int next = counter % 128;
        flagB = next;
        if (counter % 2 == 0) {
            throw null;
        }
        Enum current = state;
        next += 115;
        flagA = next % 128;
        return current;
    }

    /**
     * Builds and returns the session's record map in three phases. First it prepares a reflective
     * state object, reusing a stored one or creating and storing a new one, and checks that two of
     * its ints agree. Next it writes the ordering bytes and values read from terminal into
     * dataByKey. Finally it merges buildingMap and the converted values of three tags. terminal
     * must be set, and the returned object is the live dataByKey.
     */
    public HashMap<Object, byte[]> buildRecords() {
        try {
            Throwable failure;
            failed: {
                Map methodCache;
                try {
                    Object[] traceArgs = new Object[2];
                    traceArgs[1] = "start";
                    traceArgs[0] = "softposkernel";
                    methodCache = ClassResolver.methodCache;
                    Object traceMethod = methodCache.get(272189944);
                    if (traceMethod == null) {
                        traceMethod = ((Class) ClassResolver.resolve((char) (TextUtils.getCapsMode("", 0, 0) + 36236),
                                738 - TextUtils.getTrimmedLength(""), 22 - TextUtils.indexOf("", '0')))
                                .getMethod("Dashboard", String.class, String.class);
                        methodCache.put(272189944, traceMethod);
                    }
                    ((Method) traceMethod).invoke(null, traceArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                char orderingKey = (char) (65091 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                int orderingIndex = TextUtils.lastIndexOf("", '0', 0) + 339;
                float complexToFloat = TypedValue.complexToFloat(0);
                Object orderingTag = ((Class) ClassResolver.resolve(orderingKey, orderingIndex,
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 21)).getField("ordering")
                        .get(null);
                // This snapshot is taken before any of the state work, so it reflects the session
                // keys at call time.
                byte[] ordering = {sessionKeys.first, sessionKeys.second};
                stateFailed: {
                    Object[] state;
                    stateReady: {
                        Throwable integrityFailure;
                        integrityFailed: {
                            byte[] lookupTable;
                            refresh: {
                                try {
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    Class limitsClass = (Class) ClassResolver.resolve((char) ((currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1) - 1),
                                            1065 - ExpandableListView.getPackedPositionType(0L),
                                            22 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                    // The two code bytes come from fixed entries 6 and 11 of
                                    // lookupBytesA, and different calls below pass them in
                                    // different orders and signs, which gives different field
                                    // names.
                                    lookupTable = lookupBytesA;
                                    byte lengthCode = (byte) lookupTable[6];
                                    byte offsetCode = (byte) lookupTable[11];
                                    Object[] fieldNameHolder = new Object[1];
                                    decodeLookupA(lengthCode, offsetCode, (byte) -offsetCode, fieldNameHolder);
                                    // This reads a static long from the resolved class; the
                                    // field's name is decoded first.
                                    long limit = limitsClass.getField((String) fieldNameHolder[0]).getLong(null);
                                    // A stored value of -1 sends control straight to creating a
                                    // new state.
                                    if (limit == -1L) {
                                        break refresh;
                                    }
                                    int classSeed = 1 - TextUtils.indexOf("", "", 0);
                                    Object[] classNameHolder = new Object[1];
                                    decodeLookupB("",
                                            classSeed, classNameHolder);
                                    Class<?> clockClass = Class.forName((String) classNameHolder[0]);
                                    int methodSeed = 1 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    Object[] methodNameHolder = new Object[1];
                                    decodeLookupB("",
                                            methodSeed, methodNameHolder);
                                    // The stored state is reused only while the no-arg method's
                                    // result is at most the stored value plus 2020. For example, a
                                    // stored 1000 is reused when the call returns 3020 and
                                    // replaced when it returns 3021.
                                    if (limit + 2020L
                                            < (Long) clockClass.getDeclaredMethod((String) methodNameHolder[0], null).invoke(null, null)) {
                                        break refresh;
                                    }
                                } catch (Exception checkError) {
                                    try {
                                        throw (Throwable) RuntimeException.class.getDeclaredConstructor(null)
                                                .newInstance(null);
                                    } catch (Throwable thrown) {
                                        integrityFailure = thrown;
                                        break integrityFailed;
                                    }
                                }
                                // Reuse path: the stored state is read from a static field and
                                // passed through the state method. The third argument is 1 or 0
                                // depending on the counter's parity.
                                int branch = flagB + 113;
                                flagA = branch % 128;
                                Object stateResult;
                                if (branch % 2 != 0) {
                                    Class holderClass = (Class) ClassResolver.resolve((char) KeyEvent.normalizeMetaState(0),
                                            1064 - TextUtils.indexOf("", '0'), (android.os.Process.myPid() >> 22) + 22);
                                    byte lengthCode = (byte) lookupTable[11];
                                    byte offsetCode = (byte) lookupTable[6];
                                    Object[] fieldNameHolder = new Object[1];
                                    decodeLookupA(lengthCode, offsetCode, (byte) offsetCode, fieldNameHolder);
                                    Object storedState = holderClass.getField((String) fieldNameHolder[0]).get(null);
                                    try {
                                        Object[] stateArgs = new Object[3];
                                        stateArgs[2] = 1;
                                        stateArgs[1] = 1626480616;
                                        stateArgs[0] = storedState;
                                        Object stateMethod = methodCache.get(835329081);
                                        if (stateMethod == null) {
                                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            Class stateClass = (Class) ClassResolver.resolve((char) (34904 - (zoomControlsTimeout < 0L
                                                    ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), Color.red(0) + 2183,
                                                    21 - Color.green(0));
                                            Class[] parameterTypes = new Class[3];
                                            parameterTypes[0] = Object[].class;
                                            // The chained assignment sets both int parameter types
                                            // at once.
                                            parameterTypes[2] = parameterTypes[1] = int.class;
                                            stateMethod = stateClass.getMethod("Dashboard", parameterTypes);
                                            methodCache.put(835329081, stateMethod);
                                        }
                                        stateResult = ((Method) stateMethod).invoke(null, stateArgs);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break failed;
                                    }
                                } else {
                                    Class holderClass = (Class) ClassResolver.resolve((char) TextUtils.getTrimmedLength(""),
                                            1065 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                            21 - TextUtils.lastIndexOf("", '0', 0));
                                    byte lengthCode = (byte) lookupTable[11];
                                    byte offsetCode = (byte) lookupTable[6];
                                    Object[] fieldNameHolder = new Object[1];
                                    decodeLookupA(lengthCode, offsetCode, (byte) offsetCode, fieldNameHolder);
                                    Object storedState = holderClass.getField((String) fieldNameHolder[0]).get(null);
                                    try {
                                        Object[] stateArgs = new Object[3];
                                        stateArgs[2] = 0;
                                        stateArgs[1] = 1626480616;
                                        stateArgs[0] = storedState;
                                        Object stateMethod = methodCache.get(835329081);
                                        if (stateMethod == null) {
                                            Class stateClass = (Class) ClassResolver.resolve((char) (TextUtils.indexOf("", "") + 34903),
                                                    2183 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                                    (ViewConfiguration.getScrollBarSize() >> 8) + 21);
                                            Class[] parameterTypes = new Class[3];
                                            parameterTypes[0] = Object[].class;
                                            parameterTypes[2] = parameterTypes[1] = int.class;
                                            stateMethod = stateClass.getMethod("Dashboard", parameterTypes);
                                            methodCache.put(835329081, stateMethod);
                                        }
                                        stateResult = ((Method) stateMethod).invoke(null, stateArgs);
                                    } catch (Throwable thrown) {
                                        failure = thrown;
                                        break failed;
                                    }
                                }
                                try {
                                    // A result that is not an Object[] makes this cast fail, and
                                    // the failure is kept for the rethrow path.
                                    state = (Object[]) stateResult;
                                    break stateReady;
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                            }
                            // Creation path: a counter value is computed by a reflective static
                            // method that receives this session, and is then passed to the create
                            // method.
                            int counterClassSeed = 1 - (ViewConfiguration.getTapTimeout() >> 16);
                            Object[] counterClassHolder = new Object[1];
                            decodeLookupB("",
                                    counterClassSeed, counterClassHolder);
                            Class<?> counterClass = Class.forName((String) counterClassHolder[0]);
                            int counterMethodSeed = -TextUtils.lastIndexOf("", '0');
                            Object[] counterMethodHolder = new Object[1];
                            decodeLookupB("",
                                    counterMethodSeed, counterMethodHolder);
                            Integer counter = (Integer) counterClass.getMethod((String) counterMethodHolder[0], Object.class).invoke(null, this);
                            // Unboxing here throws NullPointerException at once if the reflective
                            // call returned null.
                            counter.intValue();
                            Object[] createArgs;
                            Object createMethod;
                            haveMethod: {
                                Class createClass;
                                int selector;
                                try {
                                    Object[] constructorArgs = {700714312};
                                    Object constructor = methodCache.get(-2088709843);
                                    if (constructor == null) {
                                        char constructorKey = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 56405);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        constructor = ((Class) ClassResolver.resolve(constructorKey,
                                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1048,
                                                16 - View.resolveSizeAndState(0, 0, 0)))
                                                .getDeclaredConstructor(int.class);
                                        methodCache.put(-2088709843, constructor);
                                    }
                                    // A seed object built from a fixed int is the third argument
                                    // of the create method.
                                    Object seedObject = ((Constructor) constructor).newInstance(constructorArgs);
                                    createArgs = new Object[4];
                                    createArgs[3] = 1626480616;
                                    createArgs[2] = seedObject;
                                    createArgs[1] = 0;
                                    createArgs[0] = counter;
                                    createMethod = methodCache.get(2139032240);
                                    // Once the create method is cached, its name is not decoded
                                    // again on later calls.
                                    if (createMethod != null) {
                                        break haveMethod;
                                    }
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    createClass = (Class) ClassResolver.resolve((char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                            KeyEvent.normalizeMetaState(0) + 15983,
                                            21 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                    selector = lookupOffsetB;
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break failed;
                                }
                                try {
                                    // With lookupOffsetB at 21, the mask gives 1, so decodeLookupC
                                    // produces a 7-character method name.
                                    byte lengthCode = (byte) (selector & 3);
                                    byte offsetCode = (byte) lengthCode;
                                    Object[] methodNameHolder = new Object[1];
                                    decodeLookupC(lengthCode, offsetCode, (byte) offsetCode, methodNameHolder);
                                    String methodName = (String) methodNameHolder[0];
                                    Class[] parameterTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    parameterTypes[0] = intType;
                                    parameterTypes[1] = intType;
                                    parameterTypes[2] = (Class) ClassResolver.resolve((char) (30325 - MotionEvent.axisFromString("")),
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2076,
                                            21 - TextUtils.indexOf("", '0'));
                                    parameterTypes[3] = intType;
                                    createMethod = createClass.getMethod(methodName, parameterTypes);
                                    methodCache.put(2139032240, createMethod);
                                } catch (Throwable thrown) {
                                    failure = thrown;
                                    break stateFailed;
                                }
                            }
                            try {
                                state = (Object[]) ((Method) createMethod).invoke(null, createArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break stateFailed;
                            }
                            char holderKey = (char) (android.os.Process.myPid() >> 22);
                            int holderIndex = MotionEvent.axisFromString("") + 1066;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class holderClass = (Class) ClassResolver.resolve(holderKey, holderIndex,
                                    (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 21);
                            byte stateLengthCode = (byte) lookupTable[11];
                            byte stateOffsetCode = (byte) lookupTable[6];
                            Object[] stateFieldHolder = new Object[1];
                            decodeLookupA(stateLengthCode, stateOffsetCode, (byte) stateOffsetCode, stateFieldHolder);
                            // Both the new state and, below, the fresh timestamp are written back
                            // to static fields. Together they let the next call take the reuse
                            // path within the time window.
                            holderClass.getField((String) stateFieldHolder[0]).set(null, state);
                            Long timestamp;
                            try {
                                int clockClassSeed = View.MeasureSpec.getMode(0) + 1;
                                Object[] clockClassHolder = new Object[1];
                                decodeLookupB("",
                                        clockClassSeed, clockClassHolder);
                                Class<?> clockClass = Class.forName((String) clockClassHolder[0]);
                                int clockMethodSeed = -MotionEvent.axisFromString("");
                                Object[] clockMethodHolder = new Object[1];
                                decodeLookupB("",
                                        clockMethodSeed, clockMethodHolder);
                                // This is the same decoded class and method pair that supplies the
                                // value compared with the stored long in the check above.
                                timestamp = (Long) clockClass.getDeclaredMethod((String) clockMethodHolder[0], null).invoke(null, null);
                                timestamp.longValue();
                            } catch (Exception clockError) {
                                try {
                                    throw (Throwable) RuntimeException.class.getDeclaredConstructor(null)
                                            .newInstance(null);
                                } catch (Throwable thrown) {
                                    integrityFailure = thrown;
                                    break integrityFailed;
                                }
                            }
                            char timeKey = (char) View.MeasureSpec.getMode(0);
                            int timeIndex = AndroidCharacter.getMirror('0') + 1017;
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class limitsClass = (Class) ClassResolver.resolve(timeKey, timeIndex,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 21);
                            byte timeLengthCode = (byte) lookupTable[6];
                            byte timeOffsetCode = (byte) lookupTable[11];
                            Object[] timeFieldHolder = new Object[1];
                            decodeLookupA(timeLengthCode, timeOffsetCode, (byte) -timeOffsetCode, timeFieldHolder);
                            // The value is written under the same decoded field name that the
                            // check above reads.
                            limitsClass.getField((String) timeFieldHolder[0]).set(null, timestamp);
                            break stateReady;
                        }
                        Throwable cause = integrityFailure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw integrityFailure;
                    }
                    // The state array must hold at least three elements: int arrays at 0 and 1
                    // that are compared, and an int array at 2 that gives the slot for the next
                    // state call.
                    int expected = ((int[]) state[1])[0];
                    int actual = ((int[]) state[0])[0];
                    Object[] verified;
                    // When the two ints agree, the state goes through two chained state-method
                    // calls. The parity branch decides whether the second slot is read from
                    // intermediate[3][1] or intermediate[2][0].
                    if (actual == expected) {
                        int branch = flagA + 61;
                        flagB = branch % 128;
                        Object result;
                        if (branch % 2 == 0) {
                            int slot = ((int[]) state[2])[0];
                            Object[] intermediate;
                            try {
                                Object[] callArgs = new Object[3];
                                callArgs[2] = 0;
                                callArgs[1] = slot;
                                callArgs[0] = state;
                                Object stateMethod = methodCache.get(835329081);
                                if (stateMethod == null) {
                                    Class stateClass = (Class) ClassResolver.resolve((char) (android.os.Process.getGidForName("")
                                            + 34904), TextUtils.indexOf("", "") + 2183,
                                            (ViewConfiguration.getScrollBarSize() >> 8) + 21);
                                    Class[] parameterTypes = new Class[3];
                                    parameterTypes[0] = Object[].class;
                                    parameterTypes[2] = parameterTypes[1] = int.class;
                                    stateMethod = stateClass.getMethod("Dashboard", parameterTypes);
                                    methodCache.put(835329081, stateMethod);
                                }
                                intermediate = (Object[]) ((Method) stateMethod).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break stateFailed;
                            }
                            int nextSlot = ((int[]) intermediate[3])[1];
                            try {
                                Object[] callArgs = new Object[3];
                                callArgs[2] = 0;
                                callArgs[1] = nextSlot;
                                callArgs[0] = intermediate;
                                Object stateMethod = methodCache.get(835329081);
                                if (stateMethod == null) {
                                    Class stateClass = (Class) ClassResolver.resolve((char) (View.MeasureSpec.makeMeasureSpec(0, 0)
                                            + 34903), Drawable.resolveOpacity(0, 0) + 2183,
                                            69 - AndroidCharacter.getMirror('0'));
                                    Class[] parameterTypes = new Class[3];
                                    parameterTypes[0] = Object[].class;
                                    parameterTypes[2] = parameterTypes[1] = int.class;
                                    stateMethod = stateClass.getMethod("Dashboard", parameterTypes);
                                    methodCache.put(835329081, stateMethod);
                                }
                                result = ((Method) stateMethod).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break stateFailed;
                            }
                        } else {
                            int slot = ((int[]) state[2])[0];
                            Object[] intermediate;
                            try {
                                Object[] callArgs = new Object[3];
                                callArgs[2] = 0;
                                callArgs[1] = slot;
                                callArgs[0] = state;
                                Object stateMethod = methodCache.get(835329081);
                                if (stateMethod == null) {
                                    Class stateClass = (Class) ClassResolver.resolve((char) (34902
                                            - android.os.Process.getGidForName("")), TextUtils.indexOf("", "") + 2183,
                                            21 - Color.argb(0, 0, 0, 0));
                                    Class[] parameterTypes = new Class[3];
                                    parameterTypes[0] = Object[].class;
                                    parameterTypes[2] = parameterTypes[1] = int.class;
                                    stateMethod = stateClass.getMethod("Dashboard", parameterTypes);
                                    methodCache.put(835329081, stateMethod);
                                }
                                intermediate = (Object[]) ((Method) stateMethod).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break stateFailed;
                            }
                            int nextSlot = ((int[]) intermediate[2])[0];
                            try {
                                Object[] callArgs = new Object[3];
                                callArgs[2] = 0;
                                callArgs[1] = nextSlot;
                                callArgs[0] = intermediate;
                                Object stateMethod = methodCache.get(835329081);
                                if (stateMethod == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char stateKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)
                                            + 34902);
                                    int stateIndex = Color.green(0) + 2183;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class stateClass = (Class) ClassResolver.resolve(stateKey, stateIndex,
                                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 20);
                                    Class[] parameterTypes = new Class[3];
                                    parameterTypes[0] = Object[].class;
                                    parameterTypes[2] = parameterTypes[1] = int.class;
                                    stateMethod = stateClass.getMethod("Dashboard", parameterTypes);
                                    methodCache.put(835329081, stateMethod);
                                }
                                result = ((Method) stateMethod).invoke(null, callArgs);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break stateFailed;
                            }
                        }
                        try {
                            verified = (Object[]) result;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break stateFailed;
                        }
                    } else {
                        try {
                            Object[] reportArgs = new Object[2];
                            reportArgs[1] = (long) 1951504625;
                            // The int XOR is sign-extended before it is combined with the shifted
                            // constant, so a negative difference also flips the upper 32 bits. For
                            // example, expected 5 and actual 3 give 6 in the low bits.
                            reportArgs[0] = (long) 1951504627 << 32 ^ (expected ^ actual);
                            Object reportMethod = methodCache.get(-1700494812);
                            if (reportMethod == null) {
                                Class reportClass = (Class) ClassResolver.resolve((char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                        ExpandableListView.getPackedPositionChild(0L) + 23781,
                                        24 - Drawable.resolveOpacity(0, 0));
                                byte lengthCode = (byte) 0;
                                byte offsetCode = (byte) lengthCode;
                                Object[] methodNameHolder = new Object[1];
                                // With both codes 0, decodeLookupC yields a 2-character method
                                // name.
                                decodeLookupC(lengthCode, offsetCode, (byte) offsetCode, methodNameHolder);
                                String methodName = (String) methodNameHolder[0];
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = long.class;
                                reportMethod = reportClass.getMethod(methodName, parameterTypes);
                                methodCache.put(-1700494812, reportMethod);
                            }
                            ((Method) reportMethod).invoke(null, reportArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break stateFailed;
                        }
                        // After the report, the mismatch path runs the same two chained state
                        // calls as the matching path, reading the second slot from
                        // intermediate[2][0].
                        int slot = ((int[]) state[2])[0];
                        Object[] intermediate;
                        try {
                            Object[] callArgs = new Object[3];
                            callArgs[2] = 0;
                            callArgs[1] = slot;
                            callArgs[0] = state;
                            Object stateMethod = methodCache.get(835329081);
                            if (stateMethod == null) {
                                char stateKey = (char) (ExpandableListView.getPackedPositionType(0L) + 34903);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class stateClass = (Class) ClassResolver.resolve(stateKey,
                                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2182,
                                        21 - ExpandableListView.getPackedPositionGroup(0L));
                                Class[] parameterTypes = new Class[3];
                                parameterTypes[0] = Object[].class;
                                parameterTypes[2] = parameterTypes[1] = int.class;
                                stateMethod = stateClass.getMethod("Dashboard", parameterTypes);
                                methodCache.put(835329081, stateMethod);
                            }
                            intermediate = (Object[]) ((Method) stateMethod).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break stateFailed;
                        }
                        Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show();
                        int nextSlot = ((int[]) intermediate[2])[0];
                        try {
                            Object[] callArgs = new Object[3];
                            callArgs[2] = 0;
                            callArgs[1] = nextSlot;
                            callArgs[0] = intermediate;
                            Object stateMethod = methodCache.get(835329081);
                            if (stateMethod == null) {
                                Class stateClass = (Class) ClassResolver.resolve((char) (View.MeasureSpec.getMode(0) + 34903),
                                        2182 - TextUtils.indexOf("", '0', 0, 0),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 21);
                                Class[] parameterTypes = new Class[3];
                                parameterTypes[0] = Object[].class;
                                parameterTypes[2] = parameterTypes[1] = int.class;
                                stateMethod = stateClass.getMethod("Dashboard", parameterTypes);
                                methodCache.put(835329081, stateMethod);
                            }
                            verified = (Object[]) ((Method) stateMethod).invoke(null, callArgs);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break stateFailed;
                        }
                    }
                    // The ordering bytes are stored only after the state work succeeds, so an
                    // earlier failure leaves dataByKey without them.
                    dataByKey.put(orderingTag, ordering);
                    Object terminalRef = terminal;
                    try {
                        Object[] traceArgs = new Object[2];
                        traceArgs[1] = "start";
                        traceArgs[0] = "softposkernel";
                        Object traceMethod = methodCache.get(272189944);
                        if (traceMethod == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            traceMethod = ((Class) ClassResolver.resolve((char) (36237
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 738,
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 23))
                                    .getMethod("Dashboard", String.class, String.class);
                            methodCache.put(272189944, traceMethod);
                        }
                        ((Method) traceMethod).invoke(null, traceArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    AbstractMap collected = new LinkedHashMap<>();
                    Object firstTag = ((Class) ClassResolver.resolve((char) (TextUtils.getTrimmedLength("") + 65091),
                            337 - TextUtils.indexOf("", '0', 0), View.resolveSizeAndState(0, 0, 0) + 21)).getField("")
                            .get(null);
                    // This reads an instance field of terminal, so a null terminal throws
                    // NullPointerException here.
                    Object connection = ((Class) ClassResolver.resolve((char) (42685 - AndroidCharacter.getMirror('0')),
                            542 - android.os.Process.getGidForName(""),
                            18 - (ViewConfiguration.getScrollDefaultDelay() >> 16))).getField("Connect").get(terminalRef);
                    Object firstValue;
                    try {
                        Object valueMethod = methodCache.get(1860179034);
                        if (valueMethod == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            valueMethod = ((Class) ClassResolver.resolve((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    TextUtils.indexOf("", "") + 315,
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 23)).getMethod("Dashboard", null);
                            methodCache.put(1860179034, valueMethod);
                        }
                        firstValue = ((Method) valueMethod).invoke(connection, null);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // collected is a LinkedHashMap, so its two entries keep this order when
                    // merged.
                    collected.put(firstTag, firstValue);
                    char modernKey = (char) (65091 - TextUtils.getTrimmedLength(""));
                    int modernIndex = 337 - ImageFormat.getBitsPerPixel(0);
                    float minVolume = AudioTrack.getMinVolume();
                    Object modernTag = ((Class) ClassResolver.resolve(modernKey, modernIndex,
                            21 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))).getField("modern").get(null);
                    // A second field of terminal supplies the object whose Build method produces
                    // the value stored under the modern tag.
                    Object descriptor = ((Class) ClassResolver.resolve((char) (TextUtils.indexOf("", "") + 42637),
                            543 - (ViewConfiguration.getFadingEdgeLength() >> 16), 18 - View.getDefaultSize(0, 0)))
                            .getField("Dashboard").get(terminalRef);
                    Object secondValue;
                    try {
                        Object buildMethod = methodCache.get(1316669232);
                        if (buildMethod == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            char buildKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                            int buildIndex = TextUtils.lastIndexOf("", '0', 0) + 360;
                            float complexToFloatValue = TypedValue.complexToFloat(0);
                            buildMethod = ((Class) ClassResolver.resolve(buildKey, buildIndex,
                                    (complexToFloatValue > 0.0F ? 1 : complexToFloatValue == 0.0F ? 0 : -1) + 20))
                                    .getMethod("Build", null);
                            methodCache.put(1316669232, buildMethod);
                        }
                        secondValue = ((Method) buildMethod).invoke(descriptor, null);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    collected.put(modernTag, secondValue);
                    // The marker is 12 characters long once the escapes are resolved, so the
                    // computed index must fall between 0 and 12 for substring to succeed.
                    String marker = "1\\2\\4\\20\\".concat("end");
                    // the substring offset of the trace marker is derived from the verified state
                    int seed = ((int[]) verified[2])[0];
                    int squared = seed * seed;
                    int scaledFirst = -(129334997 * seed);
                    // (a & b) + (a | b) always equals a + b, so sumFirst is squared plus
                    // scaledFirst, with int overflow wrapping.
                    int sumFirst = (squared & scaledFirst) + (squared | scaledFirst);
                    int scaledSecond = -(seed * 1612888033);
                    // (a ^ b) + ((a & b) << 1) is another form of a + b, so sumSecond is sumFirst
                    // plus scaledSecond.
                    int sumSecond = (sumFirst ^ scaledSecond) + ((scaledSecond & sumFirst) << 1);
                    // The same identity adds the constant 0xb4b45259 to sumSecond.
                    int biased = (sumSecond ^ 0xb4b45259) + ((0xb4b45259 & sumSecond) << 1);
                    int upper = biased >> 20;
                    int adjusted = biased - ~(((upper ^ 0xffffe001) + ((upper & ~0x1ffe) << 1)) / 4096 + 1) - 1;
                    int topBits = ((biased >> 28) - 31) / 16;
                    int negated = -(adjusted ^ (topBits ^ 1) + ((topBits & 1) << 1));
                    // ((a | b) << 1) - (a ^ b) equals a + b, so withNine is negated plus 9.
                    int withNine = ((negated | 9) << 1) - (negated ^ 9);
                    int topByte = withNine >> 24;
                    int topByteShifted = ((topByte ^ 0xfffffe01) + ((topByte & ~0x1fe) << 1)) / 256;
                    // The same identity adds 1 to topByteShifted.
                    int incremented = ((topByteShifted | 1) << 1) - (topByteShifted ^ 1);
                    // A divisor of zero throws ArithmeticException, and an index outside 0 to 12
                    // throws StringIndexOutOfBoundsException; either would stop the build before
                    // any merge.
                    String phase = marker.substring(77922 / ((-((incremented & 1) + (incremented | 1)) & withNine) * 962));
                    try {
                        Object[] traceArgs = new Object[2];
                        traceArgs[1] = phase;
                        traceArgs[0] = "softposkernel";
                        Object traceMethod = methodCache.get(272189944);
                        if (traceMethod == null) {
                            traceMethod = ((Class) ClassResolver.resolve((char) (36236 - View.getDefaultSize(0, 0)),
                                    738 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    KeyEvent.normalizeMetaState(0) + 23))
                                    .getMethod("Dashboard", String.class, String.class);
                            methodCache.put(272189944, traceMethod);
                        }
                        ((Method) traceMethod).invoke(null, traceArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // The order decides duplicates: buildingMap values overwrite collected values,
                    // and both overwrite earlier entries while keeping each key's first position.
                    dataByKey.putAll(collected);
                    dataByKey.putAll(buildingMap);
                    Object builtTag = ((Class) ClassResolver.resolve((char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 65091),
                            338 - (android.os.Process.myTid() >> 22), 20 - MotionEvent.axisFromString("")))
                            .getField("built").get(null);
                    // Each of the three tags is re-stored with lookupData's result only if some
                    // map knows it. For these tags, that result can be the converted bytes instead
                    // of the raw stored value.
                    if (isKnownKey(builtTag)) {
                        dataByKey.put(builtTag, lookupData(builtTag));
                    }
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Object unnamedTag = ((Class) ClassResolver.resolve((char) ((elapsedRealtime < 0L ? -1
                            : elapsedRealtime == 0L ? 0 : 1) + 65090), 338 - TextUtils.getOffsetBefore("", 0),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 21)).getField("").get(null);
                    if (isKnownKey(unnamedTag)) {
                        dataByKey.put(unnamedTag, lookupData(unnamedTag));
                    }
                    Object canTag = ((Class) ClassResolver.resolve((char) (65090 - TextUtils.indexOf("", '0', 0)),
                            338 - (ViewConfiguration.getWindowTouchSlop() >> 8), TextUtils.indexOf("", "", 0) + 21))
                            .getField("can").get(null);
                    if (isKnownKey(canTag)) {
                        dataByKey.put(canTag, lookupData(canTag));
                    }
                    try {
                        Object[] traceArgs = new Object[2];
                        traceArgs[1] = "end";
                        traceArgs[0] = "softposkernel";
                        Object traceMethod = methodCache.get(272189944);
                        if (traceMethod == null) {
                            float complexToFloatValue = TypedValue.complexToFloat(0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            traceMethod = ((Class) ClassResolver.resolve((char) (36236
                                    - (complexToFloatValue > 0.0F ? 1 : complexToFloatValue == 0.0F ? 0 : -1)),
                                    739 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    Color.blue(0) + 23)).getMethod("Dashboard", String.class, String.class);
                            methodCache.put(272189944, traceMethod);
                        }
                        ((Method) traceMethod).invoke(null, traceArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // The live map is returned, so its contents stay tied to later putRecord and
                    // reset calls on this session.
                    return dataByKey;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the live sorted map rather than a copy; reset clears it in place.
     */
    public TreeMap<Integer, List<byte[]>> getRecordsByTag() {
        int counter = flagB = (flagA + 59) % 128;
        TreeMap<Integer, List<byte[]>> records = this.recordsByTag;
        int next = counter + 73;
        flagA = next % 128;
        if (next % 2 != 0) {
            int trap = 98 / 0;
        }
        return records;
    }

    /**
     * Stores the value that getState returns; reset leaves it unchanged.
     */
    public void setState(Enum state) {
        int counter = flagA + 79;
        flagB = counter % 128;
        int parity = counter % 2;
        this.state = state;
        if (parity == 0) {
            int trap = 81 / 0;
        }
    }

    /**
     * Returns true when k is a key of dataByKey or buildingMap, compared with the keys' equals and
     * hashCode. A true result returns before the "end" trace call, so only misses emit both trace
     * phases.
     */
    public boolean isKnownKey(Object k) {
        try {
            flagA = ((flagB + 3) % 128);
            Throwable failure;
            failed: {
                Map methodCache;
                try {
                    Object[] traceArgs = new Object[2];
                    traceArgs[1] = "start";
                    traceArgs[0] = "softposkernel";
                    methodCache = ClassResolver.methodCache;
                    Object traceMethod = methodCache.get(272189944);
                    if (traceMethod == null) {
                        char classKey = (char) (36236 - TextUtils.getOffsetBefore("", 0));
                        int classIndex = View.combineMeasuredStates(0, 0) + 738;
                        float maxVolume = AudioTrack.getMaxVolume();
                        traceMethod = ((Class) ClassResolver.resolve(classKey, classIndex,
                                24 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                .getMethod("Dashboard", String.class, String.class);
                        methodCache.put(272189944, traceMethod);
                    }
                    ((Method) traceMethod).invoke(null, traceArgs);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }
                if (dataByKey.containsKey(k) || buildingMap.containsKey(k)) {
                    int counter = flagB + 27;
                    flagA = counter % 128;
                    if (counter % 2 != 0) {
                        int trap = 81 / 0;
                    }
                    return true;
                }
                try {
                    Object[] traceArgs = new Object[2];
                    traceArgs[1] = "end";
                    traceArgs[0] = "softposkernel";
                    Object traceMethod = methodCache.get(272189944);
                    if (traceMethod == null) {
                        traceMethod = ((Class) ClassResolver.resolve((char) ((ViewConfiguration.getPressedStateDuration() >> 16)
                                + 36236), 738 - View.resolveSize(0, 0), android.os.Process.getGidForName("") + 24))
                                .getMethod("Dashboard", String.class, String.class);
                        methodCache.put(272189944, traceMethod);
                    }
                    ((Method) traceMethod).invoke(null, traceArgs);
                    return false;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the live aliasMap, so entries added through it are the ones lookupData and
     * hasMatchingAlias search.
     */
    public Map<String, Object> getApplicationsByAid() {
        int current = flagA;
        Map<String, Object> applications = this.aliasMap;
        flagB = (current + 33) % 128;
        return applications;
    }

    /**
     * Returns pendingItem, which reset clears.
     */
    public Object getPendingItem() {
        int current = flagA;
        int counter = current + 3;
        flagB = counter % 128;
        Object item;
        if (counter % 2 == 0) {
            item = this.pendingItem;
            int trap = 38 / 0;
        } else {
            item = this.pendingItem;
        }
        current += 125;
        flagB = current % 128;
        return item;
    }

    /**
     * Returns the live buildingMap. Its values are the fallback that lookupData reads and the last
     * layer that buildRecords merges.
     */
    public LinkedHashMap<Object, byte[]> getFallbackData() {
        int counter = flagB + 79;
        int next = counter % 128;
        flagA = next;
        LinkedHashMap<Object, byte[]> fallback;
        if (counter % 2 != 0) {
            fallback = this.buildingMap;
            int trap = 60 / 0;
        } else {
            fallback = this.buildingMap;
        }
        next += 31;
        flagB = next % 128;
        return fallback;
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown unchanged without a
     * throws clause. The RuntimeException return type lets callers write throw rethrow(x) so the
     * compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
