/*
 * Hosts a full-screen Android activity whose lifecycle callbacks, touch delivery, display counting
 * and environment checks are native methods, while the Java side holds static tables, counters and
 * keys plus the routines that turn those tables into strings for reflective lookups. Class
 * initialization fills the tables, counters and keys, then loads a native library and runs
 * Loader.load and $securepin_$COI in that order, so later calls find that state already set.
 * Instances are set up by a pair of native bootstrap calls, one producing a state array and one
 * applying it to the new object. attachBaseContext chains reflective calls through
 * ClassTable.resolve and the shared ClassTable.cache map, reusing a stored result while its stamp
 * is fresh and recomputing and storing it otherwise. It then compares two integers from that
 * result to decide between returning and throwing.
 */
package com.selrifen.securepin;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.hardware.display.DisplayManager;
import android.media.AudioTrack;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowInsetsController;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.guard.runtime.ClassTable;
import com.s.k.TableEntry;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import securepin_.Loader;

/**
 * Subclasses the platform Activity directly. The methods with Java bodies are the constructor,
 * onStart, attachBaseContext, createInsetsListener and the static decode, init and rethrow
 * helpers; every other callback and entry point is declared native.
 */
public class TuiActivity extends Activity {
    /**
     * Static and volatile, so a reference written on one thread is seen by other threads without
     * locking; the Java bodies here leave it at its initial null.
     */
    private static volatile TuiActivity activeInstance = null;

    /**
     * Byte table walked by decodeA from an index derived from its shift argument, and read at
     * single positions by attachBaseContext to seed that decoder; assigned with size by initBytesA
     * during class initialization.
     */
    private static byte[] bytesA;
    private static int size;
    /**
     * Byte table walked by decodeBytesD and read at single positions by attachBaseContext to seed
     * that decoder; assigned together with intReceiver by initBytesD.
     */
    private static byte[] bytesD;
    private static int intReceiver;
    /**
     * Byte table walked by decodeBytesG; assigned by initBytesG.
     */
    private static byte[] bytesG;
    /**
     * decodeChars subtracts 3 from this value to build the arguments it passes to decodeBytesG.
     */
    private static int bytesGSeed;

    private List<TouchEvent> eventQueue;
    private DisplayManager displayManager;
    private DisplayManager.DisplayListener displayListener;
    private NfcAdapter adapter;
    private PendingIntent pendingIntent;

    private TuiView tuiview;
    /**
     * Held weakly so that keeping a Context in this static field does not by itself stop that
     * Context, often an Activity, from being garbage collected; any reader must handle get()
     * returning null.
     */
    private static WeakReference<Context> mContext;
    private static Object lock;
    private TouchEvent lastEvent;

    private Bitmap bitmap;
    /**
     * Static, so one display size is shared by every instance of the class.
     */
    private static Point displaySize;

    private static int[] mAnimations;
    private static String LOG_TAG;
    private static int TEE_SUCCESS;
    private static int DISPLAY_COUNT;
    /**
     * The three XOR keys are set by initXor and mixed into each output character of decodeChars;
     * each is first XORed with the same long constant there, and only the low 16 bits of the
     * combined value reach the character.
     */
    private static char xorKeyChar;
    private static int xorKeyInt;
    private static long xorKeyLong;

    /**
     * counter1 and counter2 are advanced by decodeChars, each new value being a sum reduced mod
     * 128 so both stay in 0 to 127; the parity of the unreduced sum picks the path taken.
     */
    private static int counter1;

    private static int counter2;

    /**
     * branchCounter and branchCounterNext follow the same mod 128 scheme for the static block,
     * onStart, createInsetsListener and attachBaseContext; for example 0 + 39 gives 39 and 100 +
     * 39 gives 11.
     */
    private static int branchCounter;

    private static int branchCounterNext;

    static {
        // Tables, counters and XOR keys are all assigned before the library load and the two
        // native initialization calls, so they already hold their values once native code can run.
        bytesGSeed = 0;
        // initBytesG also sets bytesGSeed to 3, which replaces the 0 written on the line above.
        initBytesG();
        counter1 = 0;
        counter2 = 1;
        initBytesD();
        initBytesA();
        branchCounter = 0;
        branchCounterNext = 1;
        initXor();
        // A failure to load the library throws UnsatisfiedLinkError out of this block, which fails
        // class initialization, so later use of the class fails with NoClassDefFoundError.
        System.loadLibrary("");
        // Runs only after System.loadLibrary has returned and before $securepin_$COI.
        Loader.load(-1537818165);
        // A native method needs its library linked before it can be called, which is why this call
        // comes after the load.
        $securepin_$COI();
        // If branchCounter is still 0 here, this leaves branchCounterNext at 39.
        branchCounterNext = (branchCounter + 39) % 128;
    }

    public native void hideVirtualButtons();

    native void queueEvent(int type, int x, int y, long time);

    private native void hideVirtualButtonsWhenVisible();

    /**
     * Bootstrap pair used by the constructor: the B method returns a state array, and the E method
     * receives the new instance together with that array.
     */
    private static native Object[] $securepin_$B2000a022();

    private static native void $securepin_$E2000a022(Object instance, Object state);

    /**
     * Builds the listener handed to a WindowInsetsController; being static, the lambda captures
     * only the given activity and forwards each callback to that activity's native
     * lmb$hideVirtualButtonsWhenVisible$0.
     */
    private static WindowInsetsController.OnControllableInsetsChangedListener createInsetsListener(TuiActivity activity) {
        branchCounter = (branchCounterNext + 71) % 128;
        // The listener holds a strong reference to activity for as long as whoever registered it
        // keeps the listener.
        WindowInsetsController.OnControllableInsetsChangedListener result = (controller, types) -> activity.lmb$hideVirtualButtonsWhenVisible$0(controller,
                types);
        // The two counter updates bracket creation, each adding 71 mod 128: starting from a
        // branchCounterNext of 39, branchCounter becomes 110 and then branchCounterNext becomes
        // 53.
        branchCounterNext = (branchCounter + 71) % 128;
        return result;
    }

    private static native void $securepin_$COI();

    /**
     * Construction is handed to the native bootstrap pair; the E call must follow the B call
     * because it consumes the array that B returns.
     */
    public TuiActivity() {
        Object[] boot = $securepin_$B2000a022();
        $securepin_$E2000a022(this, boot);
    }

    static native Bitmap access$000(TuiActivity activity);

    static native TuiView access$100(TuiActivity activity);

    static native void access$200(TuiActivity activity, boolean value);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onStop();

    @Override
    public native void onResume();

    /**
     * Adds 121 to branchCounter, stores the sum mod 128 in branchCounterNext and keeps the parity
     * of the sum; for example a branchCounter of 10 gives 131, storing 3 with odd parity.
     */
    @Override
    public void onStart() {
        int branch = branchCounter + 121;
        branchCounterNext = branch % 128;
        int parity = branch % 2;
        // The framework requires every onStart override to call super.onStart(), and it is called
        // here before the parity is acted on.
        super.onStart();
        if (parity == 0) {
            throw null;
        }
    }

    @Override
    public native void onWindowFocusChanged(boolean hasFocus);

    @Override
    public native void onPause();

    @Override
    public native void onNewIntent(Intent intent);

    /**
     * Target of the listener built by createInsetsListener, receiving the controller and the
     * bitmask of controllable inset types.
     */
    private native void lmb$hideVirtualButtonsWhenVisible$0(WindowInsetsController controller, int types);

    // Resolves its checks reflectively and ends by throwing whatever the resolved calls produce
    @Override
    public void attachBaseContext(Context context) {
        // Every throwable raised in this body, checked or not, reaches the outer catch and leaves
        // through rethrow, so the method needs no throws clause.
        try {
            // The base context is attached first, so it is in place before the reflective helpers
            // below receive this activity as an argument.
            super.attachBaseContext(context);
            Throwable error;
            // Three labelled exits share this structure: leaving failed hands a throwable in error
            // to the code after it, leaving invokeFailed hands one in invokeError, and leaving
            // checkFailed throws a new message-less RuntimeException. The one plain return comes
            // after the second comparison. Exceptions raised outside the inner try blocks, such as
            // from Class.forName or getField on the recompute paths, go straight to the outer
            // catch.
            failed: {
                checkFailed: {
                    byte shift;
                    byte length;
                    byte[] table;
                    long stamp;
                    Exception checkError;
                    try {
                        // Reads the stored stamp, a static long field of a resolved class whose
                        // field name decodeA builds from bytesA; any reflective failure here
                        // leaves through checkFailed.
                        Class holder = (Class) ClassTable.resolve((char) Drawable.resolveOpacity(0, 0),
                                1011 - KeyEvent.keyCodeFromString(""), 20 - Drawable.resolveOpacity(0, 0));
                        // shift and length keep these values for the later decodeA calls that name
                        // the stamp field and the second state field; table refers to bytesA for
                        // the rest of the method.
                        shift = (byte) 7;
                        length = (byte) shift;
                        table = bytesA;
                        byte seed = (byte) table[5];
                        Object[] fieldName = new Object[1];
                        decodeA(shift, length, seed, fieldName);
                        stamp = holder.getField((String) fieldName[0]).getLong(null);
                    } catch (Exception caught) {
                        checkError = caught;
                        break checkFailed;
                    }
                    Throwable invokeError;
                    invokeFailed: {
                        Object[] state;
                        firstReady: {
                            // A stamp of -1 means nothing has been stored yet and sends control
                            // straight to the recompute path below.
                            if (stamp != -1L) {
                                branchCounterNext = (branchCounter + 7) % 128;
                                long deadline = stamp + 1868L;
                                long now;
                                try {
                                    char mask = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                    int shiftValue = -16777216 - Color.rgb(0, 0, 0);
                                    Object[] className = new Object[1];
                                    decodeChars(mask, shiftValue, "\0\0\0\0",
                                            "",
                                            "", className);
                                    // The clock is a no-argument static method looked up by name
                                    // on a class loaded by name, both names produced by
                                    // decodeChars; a failure here also leaves through checkFailed.
                                    Class<?> clockClass = Class.forName((String) className[0]);
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    char methodMask = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 24638);
                                    int methodShift = 1237588374 - (KeyEvent.getMaxKeyCode() >> 16);
                                    Object[] methodName = new Object[1];
                                    decodeChars(methodMask, methodShift, "\0\0\0\0",
                                            "",
                                            "", methodName);
                                    now = (Long) clockClass.getDeclaredMethod((String) methodName[0], null).invoke(null, null);
                                } catch (Exception caught) {
                                    checkError = caught;
                                    break checkFailed;
                                }
                                // The stored state counts as fresh while now is at most stamp +
                                // 1868: with a stamp of 1000, a now of 2000 reuses it and a now of
                                // 3000 recomputes.
                                if (deadline >= now) {
                                    char mask = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    int index = Color.rgb(0, 0, 0) + 16778227;
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    // Fresh path: the previously stored state object is read from
                                    // a static field and passed through the cached method to
                                    // produce this call's state, skipping the token, store and
                                    // stamp steps below.
                                    Class holder = (Class) ClassTable.resolve(mask, index,
                                            21 - (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1));
                                    byte seed = (byte) table[8];
                                    Object[] fieldName = new Object[1];
                                    decodeA((byte) 3, seed, (byte) (seed - 3), fieldName);
                                    Object cachedState = holder.getField((String) fieldName[0]).get(null);
                                    try {
                                        Object[] args = new Object[3];
                                        args[2] = 0;
                                        args[1] = 1616127635;
                                        args[0] = cachedState;
                                        // ClassTable.cache maps integer keys to resolved Method or
                                        // Constructor objects. Each site looks up its key first
                                        // and resolves and stores on a miss, so getMethod runs
                                        // once per key and not on every call. Several sites share
                                        // key 1603371414 with the same parameter types, so
                                        // whichever runs first fills the entry for the rest.
                                        Map cache = ClassTable.cache;
                                        Object method = cache.get(1603371414);
                                        if (method == null) {
                                            Class target = (Class) ClassTable.resolve((char) TextUtils.indexOf("", ""),
                                                    2164 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                                    TextUtils.indexOf("", "") + 19);
                                            Class[] types = new Class[3];
                                            types[0] = Object[].class;
                                            types[2] = types[1] = int.class;
                                            method = target.getMethod("", types);
                                            cache.put(1603371414, method);
                                        }
                                        // Method.invoke wraps any exception thrown by the target
                                        // in InvocationTargetException; the wrapper is caught here
                                        // and unwrapped at the end of the method.
                                        state = (Object[]) ((Method) method).invoke(null, args);
                                        // Jumps past the recompute and store steps directly to the
                                        // comparison of the state's first two slots.
                                        break firstReady;
                                    } catch (Throwable caught) {
                                        invokeError = caught;
                                        break invokeFailed;
                                    }
                                }
                            }
                            // Recompute path, reached when the stamp is -1 or the freshness window
                            // has passed.
                            long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                            char mask = (char) ((groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1)
                                    + 64913);
                            int shiftValue = android.os.Process.getGidForName("") + 1;
                            Object[] className = new Object[1];
                            decodeChars(mask, shiftValue, "\0\0\0\0",
                                    "",
                                    "", className);
                            Class<?> helperClass = Class.forName((String) className[0]);
                            char methodMask = (char) ((android.os.Process.myTid() >> 22) + 22715);
                            float maxVolume = AudioTrack.getMaxVolume();
                            int methodShift = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
                            Object[] methodName = new Object[1];
                            decodeChars(methodMask, methodShift, "\0\0\0\0",
                                    "",
                                    "", methodName);
                            // A static helper found by name is called with this activity and must
                            // return an Integer; a null return throws NullPointerException at the
                            // unboxing call below, which reaches the outer catch.
                            Integer token = (Integer) helperClass.getMethod((String) methodName[0], Object.class).invoke(null, this);
                            token.intValue();
                            try {
                                // The token, 0 and a fixed int are passed to a method taking three
                                // ints, and its Object[] result becomes state.
                                Object[] args = new Object[3];
                                args[2] = 1616127635;
                                args[1] = 0;
                                args[0] = token;
                                Map cache = ClassTable.cache;
                                Object method = cache.get(-133070016);
                                if (method == null) {
                                    char targetMask = (char) Gravity.getAbsoluteGravity(0, 0);
                                    float volume = AudioTrack.getMaxVolume();
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class target = (Class) ClassTable.resolve(targetMask,
                                            (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1) + 1010,
                                            (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 20);
                                    byte seed = (byte) table[8];
                                    Object[] methodLookup = new Object[1];
                                    decodeA((byte) 3, seed, (byte) (seed - 3), methodLookup);
                                    String lookupName = (String) methodLookup[0];
                                    Class[] types = new Class[3];
                                    Class<Integer> intType = int.class;
                                    types[0] = intType;
                                    types[1] = intType;
                                    types[2] = intType;
                                    method = target.getMethod(lookupName, types);
                                    cache.put(-133070016, method);
                                }
                                state = (Object[]) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                invokeError = caught;
                                break invokeFailed;
                            }
                            long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            // The new state is written to a static field named by decodeA with the
                            // same arguments as the read on the fresh path, so a call within the
                            // next window reads it back.
                            Class stateHolder = (Class) ClassTable.resolve((char) (-1
                                    - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1)),
                                    1012 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                    View.resolveSize(0, 0) + 20);
                            byte stateSeed = (byte) table[8];
                            Object[] stateField = new Object[1];
                            decodeA((byte) 3, stateSeed, (byte) (stateSeed - 3), stateField);
                            stateHolder.getField((String) stateField[0]).set(null, state);
                            Long updated;
                            try {
                                char clockMask = (char) ExpandableListView.getPackedPositionType(0L);
                                int clockShift = Color.rgb(0, 0, 0) + 16777216;
                                Object[] clockName = new Object[1];
                                decodeChars(clockMask, clockShift, "\0\0\0\0",
                                        "",
                                        "", clockName);
                                Class<?> clockClass = Class.forName((String) clockName[0]);
                                char timeMask = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 24638);
                                int timeShift = TextUtils.indexOf("", "") + 1237588374;
                                Object[] timeName = new Object[1];
                                decodeChars(timeMask, timeShift, "\0\0\0\0",
                                        "",
                                        "", timeName);
                                // The time is read again here because the freshness test that also
                                // reads it is skipped when the stamp is -1.
                                updated = (Long) clockClass.getDeclaredMethod((String) timeName[0], null).invoke(null, null);
                                updated.longValue();
                            } catch (Exception caught) {
                                // A failure while reading the clock is replaced by a new
                                // message-less RuntimeException, and the original exception is
                                // dropped.
                                try {
                                    throw (Throwable) RuntimeException.class.getDeclaredConstructor(null)
                                            .newInstance(null);
                                } catch (Throwable inner) {
                                    error = inner;
                                    break failed;
                                }
                            }
                            Class stampHolder = (Class) ClassTable.resolve((char) (KeyEvent.getMaxKeyCode() >> 16),
                                    1011 - (android.os.Process.myTid() >> 22),
                                    20 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                            byte stampSeed = (byte) table[5];
                            Object[] stampField = new Object[1];
                            decodeA(shift, length, stampSeed, stampField);
                            // Writes the new time to the field named by the same decodeA arguments
                            // as the stamp read at the top, which opens a new freshness window.
                            stampHolder.getField((String) stampField[0]).set(null, updated);
                        }
                        // state is an Object[] whose slots 0 and 1 each hold an int[] whose first
                        // element is compared; slot 9 holds an int[] used as a release index, and
                        // slots 2 to 8 hold strings used on a mismatch.
                        int expected = ((int[]) state[1])[0];
                        int actual = ((int[]) state[0])[0];
                        // Equal values go on to the second check; unequal values go to the
                        // mismatch handling after this block, every path of which ends in a throw.
                        if (actual == expected) {
                            // The state is passed back with its own slot 9 index, and the array
                            // that comes back is passed once more with the index from its own slot
                            // 9; the result of that second call is not kept.
                            int releaseIndex = ((int[]) state[9])[0];
                            Map cache;
                            Object[] released;
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = releaseIndex;
                                args[0] = state;
                                cache = ClassTable.cache;
                                Object method = cache.get(1603371414);
                                if (method == null) {
                                    Class target = (Class) ClassTable.resolve((char) TextUtils.getOffsetBefore("", 0),
                                            TextUtils.indexOf("", '0') + 2165, 18 - MotionEvent.axisFromString(""));
                                    Class[] types = new Class[3];
                                    types[0] = Object[].class;
                                    types[2] = types[1] = int.class;
                                    method = target.getMethod("", types);
                                    cache.put(1603371414, method);
                                }
                                released = (Object[]) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                invokeError = caught;
                                break invokeFailed;
                            }
                            int nextIndex = ((int[]) released[9])[0];
                            try {
                                Object[] args = new Object[3];
                                args[2] = 0;
                                args[1] = nextIndex;
                                args[0] = released;
                                Object method = cache.get(1603371414);
                                if (method == null) {
                                    long elapsed = SystemClock.elapsedRealtime();
                                    Class target = (Class) ClassTable.resolve((char) (1
                                            - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1)),
                                            (ViewConfiguration.getTapTimeout() >> 16) + 2164,
                                            19 - (ViewConfiguration.getLongPressTimeout() >> 16));
                                    Class[] types = new Class[3];
                                    types[0] = Object[].class;
                                    types[2] = types[1] = int.class;
                                    method = target.getMethod("", types);
                                    cache.put(1603371414, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                invokeError = caught;
                                break invokeFailed;
                            }
                            // The second check repeats the pattern of the first with its own stamp
                            // field, cache keys and slot 2 as the release index in place of slot
                            // 9.
                            secondCheck: {
                                long secondStamp;
                                Exception secondError;
                                try {
                                    Class holder = (Class) ClassTable.resolve((char) (-1 - TextUtils.lastIndexOf("", '0')),
                                            Color.alpha(0) + 1065, 22 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                    byte secondShift = (byte) table[5];
                                    byte secondLength = (byte) secondShift;
                                    Object[] fieldName = new Object[1];
                                    decodeA(secondShift, secondLength, (byte) (secondLength + 3), fieldName);
                                    // This stamp field's name comes from decodeA with table[5] as
                                    // both first arguments and table[5] + 3 as the third.
                                    secondStamp = holder.getField((String) fieldName[0]).getLong(null);
                                } catch (Exception caught) {
                                    secondError = caught;
                                    break secondCheck;
                                }
                                Object[] secondState;
                                secondReady: {
                                    // As in the first check, -1 means no second state has been
                                    // stored.
                                    if (secondStamp != -1L) {
                                        branchCounterNext = (branchCounter + 43) % 128;
                                        // The window added here is close to 2^62; a stamp larger
                                        // than Long.MAX_VALUE minus that window makes the sum wrap
                                        // to a negative deadline, which any non-negative now
                                        // exceeds.
                                        long secondDeadline = secondStamp + 4611686018427387918L;
                                        long now;
                                        try {
                                            char mask = (char) TextUtils.indexOf("", "", 0, 0);
                                            int metaState = KeyEvent.normalizeMetaState(0);
                                            Object[] className = new Object[1];
                                            decodeChars(mask, metaState, "\0\0\0\0",
                                                    "",
                                                    "", className);
                                            Class<?> clockClass = Class.forName((String) className[0]);
                                            char methodMask = (char) (24638 - ExpandableListView.getPackedPositionGroup(0L));
                                            long uptime = SystemClock.uptimeMillis();
                                            int methodShift = 1237588375 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1);
                                            Object[] methodName = new Object[1];
                                            decodeChars(methodMask, methodShift, "\0\0\0\0",
                                                    "",
                                                    "", methodName);
                                            now = (Long) clockClass.getDeclaredMethod((String) methodName[0], null)
                                                    .invoke(null, null);
                                        } catch (Exception caught) {
                                            secondError = caught;
                                            break secondCheck;
                                        }
                                        // Fresh path for the second state: the counter parity
                                        // changes only the third argument passed with the stored
                                        // state, 1 on even and 0 on odd, and both branches share
                                        // cache key 835329081.
                                        if (secondDeadline >= now) {
                                            int branch = branchCounter + 25;
                                            branchCounterNext = branch % 128;
                                            if (branch % 2 == 0) {
                                                char mask = (char) KeyEvent.keyCodeFromString("");
                                                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                                                Class holder = (Class) ClassTable.resolve(mask,
                                                        1065 - (groupPosition < 0L ? -1
                                                        : groupPosition == 0L ? 0 : 1),
                                                        KeyEvent.normalizeMetaState(0) + 22);
                                                byte seed = (byte) table[5];
                                                Object[] fieldName = new Object[1];
                                                decodeA(shift, length, seed, fieldName);
                                                Object cachedState = holder.getField((String) fieldName[0]).get(null);
                                                try {
                                                    Object[] args = new Object[3];
                                                    args[2] = 1;
                                                    args[1] = -1499859044;
                                                    args[0] = cachedState;
                                                    Object method = cache.get(835329081);
                                                    if (method == null) {
                                                        Class target = (Class) ClassTable.resolve((char) (TextUtils.indexOf("",
                                                                '0', 0, 0) + 34904),
                                                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 2183,
                                                                Color.blue(0) + 21);
                                                        Class[] types = new Class[3];
                                                        types[0] = Object[].class;
                                                        types[2] = types[1] = int.class;
                                                        method = target.getMethod("", types);
                                                        cache.put(835329081, method);
                                                    }
                                                    secondState = (Object[]) ((Method) method).invoke(null, args);
                                                    break secondReady;
                                                } catch (Throwable caught) {
                                                    invokeError = caught;
                                                    break invokeFailed;
                                                }
                                            }
                                            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                            Class holder = (Class) ClassTable.resolve((char) (1 - (actionTimeout < 0L
                                                    ? -1 : actionTimeout == 0L ? 0 : 1)),
                                                    1065 - (ViewConfiguration.getTouchSlop() >> 8),
                                                    22 - TextUtils.getOffsetBefore("", 0));
                                            byte seed = (byte) table[5];
                                            Object[] fieldName = new Object[1];
                                            decodeA(shift, length, seed, fieldName);
                                            Object cachedState = holder.getField((String) fieldName[0]).get(null);
                                            try {
                                                Object[] args = new Object[3];
                                                args[2] = 0;
                                                args[1] = -1499859044;
                                                args[0] = cachedState;
                                                Object method = cache.get(835329081);
                                                if (method == null) {
                                                    long uptime = SystemClock.uptimeMillis();
                                                    float complexValue = TypedValue.complexToFloat(0);
                                                    Class target = (Class) ClassTable.resolve((char) ((uptime < 0L ? -1
                                                            : uptime == 0L ? 0 : 1) + 34902),
                                                            (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1)
                                                            + 2183, 21 - Color.blue(0));
                                                    Class[] types = new Class[3];
                                                    types[0] = Object[].class;
                                                    types[2] = types[1] = int.class;
                                                    method = target.getMethod("", types);
                                                    cache.put(835329081, method);
                                                }
                                                secondState = (Object[]) ((Method) method).invoke(null, args);
                                                break secondReady;
                                            } catch (Throwable caught) {
                                                invokeError = caught;
                                                break invokeFailed;
                                            }
                                        }
                                    }
                                    // Recompute path for the second state, reached when its stamp
                                    // is -1 or its window has passed.
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char mask = (char) (64913
                                            - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                                    int blue = Color.blue(0);
                                    Object[] className = new Object[1];
                                    decodeChars(mask, blue, "\0\0\0\0",
                                            "",
                                            "", className);
                                    Class<?> helperClass = Class.forName((String) className[0]);
                                    char methodMask = (char) (View.getDefaultSize(0, 0) + 22715);
                                    int metaState = KeyEvent.normalizeMetaState(0);
                                    Object[] methodName = new Object[1];
                                    decodeChars(methodMask, metaState, "\0\0\0\0",
                                            "",
                                            "", methodName);
                                    Integer token = (Integer) helperClass.getMethod((String) methodName[0], Object.class)
                                            .invoke(null, this);
                                    token.intValue();
                                    try {
                                        // A key object is built through a cached one-int
                                        // constructor of a resolved class and becomes the third of
                                        // four arguments, between the token and a fixed int.
                                        Object[] ctorArgs = {1491938772};
                                        Object constructor = cache.get(-2088709843);
                                        if (constructor == null) {
                                            char ctorMask = (char) (56405 - Color.alpha(0));
                                            long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                            long uptime = SystemClock.uptimeMillis();
                                            constructor = ((Class) ClassTable.resolve(ctorMask,
                                                    1050 - (actionTimeout < 0L ? -1
                                                    : actionTimeout == 0L ? 0 : 1),
                                                    (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 15))
                                                    .getDeclaredConstructor(int.class);
                                            cache.put(-2088709843, constructor);
                                        }
                                        Object key = ((Constructor) constructor).newInstance(ctorArgs);
                                        Object[] args = new Object[4];
                                        args[3] = -1499859044;
                                        args[2] = key;
                                        args[1] = 0;
                                        args[0] = token;
                                        // The target method's parameter types are int, int, the
                                        // resolved class of the key and int, and its name is
                                        // decoded from bytesD; its result becomes secondState.
                                        Object method = cache.get(-58648981);
                                        if (method == null) {
                                            Class target = (Class) ClassTable.resolve((char) (View.MeasureSpec.getSize(0)
                                                    + 58259), 25229 - (byte) KeyEvent.getModifierMetaStateMask(),
                                                    -16777184 - Color.rgb(0, 0, 0));
                                            byte lookupShift = (byte) -bytesD[10];
                                            byte lookupSeed = (byte) lookupShift;
                                            Object[] methodLookup = new Object[1];
                                            decodeBytesD(lookupShift, lookupSeed, (byte) (lookupSeed + 2), methodLookup);
                                            String lookupName = (String) methodLookup[0];
                                            Class[] types = new Class[4];
                                            Class<Integer> intType = int.class;
                                            types[0] = intType;
                                            types[1] = intType;
                                            char keyMask = (char) (30326 - Color.red(0));
                                            int keyIndex = 2076 - TextUtils.getTrimmedLength("");
                                            long threadTime = SystemClock.currentThreadTimeMillis();
                                            types[2] = (Class) ClassTable.resolve(keyMask, keyIndex,
                                                    (threadTime < -1L ? -1
                                                    : threadTime == -1L ? 0 : 1) + 21);
                                            types[3] = intType;
                                            method = target.getMethod(lookupName, types);
                                            cache.put(-58648981, method);
                                        }
                                        secondState = (Object[]) ((Method) method).invoke(null, args);
                                    } catch (Throwable caught) {
                                        invokeError = caught;
                                        break invokeFailed;
                                    }
                                    Class stateHolder = (Class) ClassTable.resolve((char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                            1065 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 22);
                                    byte stateSeed = (byte) table[5];
                                    Object[] stateField = new Object[1];
                                    decodeA(shift, length, stateSeed, stateField);
                                    // Stored under the field name decodeA gives for shift, length
                                    // and table[5], the same arguments the fresh path reads that
                                    // field with, so the next call can reuse it.
                                    stateHolder.getField((String) stateField[0]).set(null, secondState);
                                    Long updated;
                                    try {
                                        char clockMask = (char) ExpandableListView.getPackedPositionType(0L);
                                        float volume = AudioTrack.getMaxVolume();
                                        int clockShift = (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1) - 1;
                                        Object[] clockName = new Object[1];
                                        decodeChars(clockMask, clockShift, "\0\0\0\0",
                                                "",
                                                "", clockName);
                                        Class<?> clockClass = Class.forName((String) clockName[0]);
                                        char timeMask = (char) (KeyEvent.normalizeMetaState(0) + 24638);
                                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        int timeShift = (actionTimeout < 0L ? -1
                                                : actionTimeout == 0L ? 0 : 1) + 1237588373;
                                        Object[] timeName = new Object[1];
                                        decodeChars(timeMask, timeShift, "\0\0\0\0",
                                                "",
                                                "", timeName);
                                        // As in the first check, the time read here becomes the
                                        // new second stamp, and a failure turns into a
                                        // message-less RuntimeException.
                                        updated = (Long) clockClass.getDeclaredMethod((String) timeName[0], null).invoke(null, null);
                                        updated.longValue();
                                    } catch (Exception caught) {
                                        try {
                                            throw (Throwable) RuntimeException.class.getDeclaredConstructor(null)
                                                    .newInstance(null);
                                        } catch (Throwable inner) {
                                            error = inner;
                                            break failed;
                                        }
                                    }
                                    char stampMask = (char) (android.os.Process.myTid() >> 22);
                                    int stampIndex = 1065 - TextUtils.indexOf("", "", 0, 0);
                                    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class stampHolder = (Class) ClassTable.resolve(stampMask, stampIndex,
                                            21
                                            - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1));
                                    byte stampShift = (byte) table[5];
                                    byte stampLength = (byte) stampShift;
                                    Object[] stampField = new Object[1];
                                    decodeA(stampShift, stampLength, (byte) (stampLength + 3), stampField);
                                    // Named by the same decodeA arguments as the second stamp
                                    // read, so the write resets that check's window.
                                    stampHolder.getField((String) stampField[0]).set(null, updated);
                                }
                                // Same comparison as the first check, on slots 0 and 1 of
                                // secondState.
                                int secondExpected = ((int[]) secondState[1])[0];
                                int secondActual = ((int[]) secondState[0])[0];
                                if (secondActual == secondExpected) {
                                    // On a match the release step runs twice, first with
                                    // secondState's slot 2 index and then with the returned
                                    // array's own slot 2 index.
                                    int secondRelease = ((int[]) secondState[2])[0];
                                    Object[] secondReleased;
                                    try {
                                        Object[] args = new Object[3];
                                        args[2] = 0;
                                        args[1] = secondRelease;
                                        args[0] = secondState;
                                        Object method = cache.get(835329081);
                                        if (method == null) {
                                            Class target = (Class) ClassTable.resolve((char) (TextUtils.indexOf("", "", 0)
                                                    + 34903), TextUtils.lastIndexOf("", '0', 0) + 2184,
                                                    21 - TextUtils.indexOf("", "", 0));
                                            Class[] types = new Class[3];
                                            types[0] = Object[].class;
                                            types[2] = types[1] = int.class;
                                            method = target.getMethod("", types);
                                            cache.put(835329081, method);
                                        }
                                        secondReleased = (Object[]) ((Method) method).invoke(null, args);
                                    } catch (Throwable caught) {
                                        invokeError = caught;
                                        break invokeFailed;
                                    }
                                    int secondNext = ((int[]) secondReleased[2])[0];
                                    try {
                                        Object[] args = new Object[3];
                                        args[2] = 0;
                                        args[1] = secondNext;
                                        args[0] = secondReleased;
                                        Object method = cache.get(835329081);
                                        if (method == null) {
                                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            Class target = (Class) ClassTable.resolve((char) (34904 - (zoomTimeout < 0L
                                                    ? -1 : zoomTimeout == 0L ? 0 : 1)),
                                                    2183 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                                    TextUtils.lastIndexOf("", '0') + 22);
                                            Class[] types = new Class[3];
                                            types[0] = Object[].class;
                                            types[2] = types[1] = int.class;
                                            method = target.getMethod("", types);
                                            cache.put(835329081, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable caught) {
                                        invokeError = caught;
                                        break invokeFailed;
                                    }
                                } else {
                                    // On a mismatch the difference is reported first, and the same
                                    // two release calls then run as on a match.
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (long) -280777868;
                                        // The first long carries a fixed value in its upper 32
                                        // bits and expected XOR actual in its lower bits: with 5
                                        // and 3 the low part is 6. A negative XOR result is
                                        // sign-extended to 64 bits before the XOR, so it flips the
                                        // upper bits too.
                                        args[0] = (long) -280777866 << 32 ^ (secondExpected ^ secondActual);
                                        Object method = cache.get(-1700494812);
                                        if (method == null) {
                                            Class target = (Class) ClassTable.resolve((char) (-1
                                                    - android.os.Process.getGidForName("")),
                                                    ImageFormat.getBitsPerPixel(0) + 23781,
                                                    23 - TextUtils.lastIndexOf("", '0', 0, 0));
                                            byte lookupShift = (byte) bytesD[5];
                                            byte lookupSeed = (byte) lookupShift;
                                            Object[] methodLookup = new Object[1];
                                            decodeBytesD(lookupShift, lookupSeed, (byte) lookupSeed, methodLookup);
                                            String lookupName = (String) methodLookup[0];
                                            Class[] types = new Class[2];
                                            types[1] = types[0] = long.class;
                                            method = target.getMethod(lookupName, types);
                                            cache.put(-1700494812, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable caught) {
                                        invokeError = caught;
                                        break invokeFailed;
                                    }
                                    int secondRelease = ((int[]) secondState[2])[0];
                                    Object[] secondReleased;
                                    try {
                                        Object[] args = new Object[3];
                                        args[2] = 0;
                                        args[1] = secondRelease;
                                        args[0] = secondState;
                                        Object method = cache.get(835329081);
                                        if (method == null) {
                                            char targetMask = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 34903);
                                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            Class target = (Class) ClassTable.resolve(targetMask,
                                                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)
                                                    + 2183, 21 - View.combineMeasuredStates(0, 0));
                                            Class[] types = new Class[3];
                                            types[0] = Object[].class;
                                            types[2] = types[1] = int.class;
                                            method = target.getMethod("", types);
                                            cache.put(835329081, method);
                                        }
                                        secondReleased = (Object[]) ((Method) method).invoke(null, args);
                                    } catch (Throwable caught) {
                                        invokeError = caught;
                                        break invokeFailed;
                                    }
                                    Toast.makeText(null, secondActual / ((secondActual - 1) * secondActual % 2), 0).show();
                                    int secondNext = ((int[]) secondReleased[2])[0];
                                    try {
                                        Object[] args = new Object[3];
                                        args[2] = 0;
                                        args[1] = secondNext;
                                        args[0] = secondReleased;
                                        Object method = cache.get(835329081);
                                        if (method == null) {
                                            char targetMask = (char) (34903 - Color.green(0));
                                            float volume = AudioTrack.getMaxVolume();
                                            Class target = (Class) ClassTable.resolve(targetMask,
                                                    (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1) + 2182,
                                                    21 - TextUtils.getTrimmedLength(""));
                                            Class[] types = new Class[3];
                                            types[0] = Object[].class;
                                            types[2] = types[1] = int.class;
                                            method = target.getMethod("", types);
                                            cache.put(835329081, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable caught) {
                                        invokeError = caught;
                                        break invokeFailed;
                                    }
                                }
                                // This return is the normal way out of the method and is reached
                                // after either outcome of the second comparison.
                                try {
                                    return;
                                } catch (Throwable caught) {
                                    invokeError = caught;
                                    break invokeFailed;
                                }
                            }
                            // Reached when the second check's reflective reads fail, which becomes
                            // a new message-less RuntimeException.
                            try {
                                throw (Throwable) RuntimeException.class.getDeclaredConstructor(null).newInstance(null);
                            } catch (Throwable caught) {
                                error = caught;
                                break failed;
                            }
                        }
                        // First-check mismatch: slots 2 to 8 of state are cast to String here, so
                        // a non-String in any of them throws ClassCastException to the outer
                        // catch.
                        List list = new ArrayList<>();
                        list.add((String) state[2]);
                        list.add((String) state[3]);
                        list.add((String) state[4]);
                        list.add((String) state[5]);
                        list.add((String) state[6]);
                        list.add((String) state[7]);
                        list.add((String) state[8]);
                        Map cache;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (long) -1960627267;
                            // Packs the first check's values the same way as the second check,
                            // fixed upper bits with expected XOR actual below, and passes the
                            // result with a second long to a method whose name decodeBytesD
                            // builds.
                            args[0] = (long) -1960627268 << 32 ^ (expected ^ actual);
                            cache = ClassTable.cache;
                            Object method = cache.get(-1452520686);
                            if (method == null) {
                                Class target = (Class) ClassTable.resolve((char) TextUtils.getTrimmedLength(""),
                                        View.getDefaultSize(0, 0) + 20757,
                                        (byte) KeyEvent.getModifierMetaStateMask() + 31);
                                byte lookupShift = (byte) 3;
                                byte lookupSeed = (byte) lookupShift;
                                Object[] methodLookup = new Object[1];
                                decodeBytesD(lookupShift, lookupSeed, (byte) (lookupSeed + 4), methodLookup);
                                String lookupName = (String) methodLookup[0];
                                Class[] types = new Class[2];
                                types[1] = types[0] = long.class;
                                method = target.getMethod(lookupName, types);
                                cache.put(-1452520686, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            invokeError = caught;
                            break invokeFailed;
                        }
                        // The state is released once with its slot 9 index before the throw.
                        int releaseIndex = ((int[]) state[9])[0];
                        try {
                            Object[] args = new Object[3];
                            args[2] = 0;
                            args[1] = releaseIndex;
                            args[0] = state;
                            Object method = cache.get(1603371414);
                            if (method == null) {
                                Class target = (Class) ClassTable.resolve((char) (MotionEvent.axisFromString("") + 1),
                                        ExpandableListView.getPackedPositionChild(0L) + 2165,
                                        (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 19);
                                Class[] types = new Class[3];
                                types[0] = Object[].class;
                                types[2] = types[1] = int.class;
                                method = target.getMethod("", types);
                                cache.put(1603371414, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            invokeError = caught;
                            break invokeFailed;
                        }
                        // The RuntimeException thrown below carries the decimal text of actual as
                        // its message, for example "42" for 42.
                        String message = String.valueOf(actual);
                        try {
                            Object[] ctorArgs = {message};
                            Class[] types = {String.class};
                            throw (Throwable) RuntimeException.class.getDeclaredConstructor(types).newInstance(ctorArgs);
                        } catch (Throwable caught) {
                            error = caught;
                            break failed;
                        }
                    }
                    // Exceptions from Method.invoke arrive wrapped, so the wrapped cause is thrown
                    // when there is one; otherwise the caught throwable itself is thrown.
                    Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                // Reached from checkFailed: the original exception is dropped and a new
                // message-less RuntimeException takes its place.
                try {
                    throw (Throwable) RuntimeException.class.getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable caught) {
                    error = caught;
                }
            }
            // The RuntimeExceptions built above are created without a cause, so in those cases
            // error itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow never returns; the throw in front of it satisfies Java's rule that this path
            // must end.
            throw rethrow(undeclared);
        }
    }

    @Override
    public native void onDestroy();

    public static native void enable(Context context);

    public static native TouchEvent getTouch(boolean blocking, int timeout);

    private native TouchEvent getTouchEvent(boolean blocking, int timeout);

    public static native int setViewRotation(boolean rotate);

    public static native void setAnimations(int openEnter, int openExit, int closeEnter, int closeExit);

    public static native int showTUI();

    public static native int refreshUI();

    public static native void hideTUI();

    public static native Point getAndroidResolution();

    public static native Bitmap getBitmap();

    private native int getPhysicalDisplaysCount();

    private native boolean onStartDisplayDetectionCheck(int displayCount);

    private native void signalDisplayCheck(boolean passed);

    private static native Activity getActivityFromContext(Context context);

    public static native boolean securityCheck(Context context);

    private static native boolean securityCheckDeveloperMode(Context context);

    private static native boolean securityCheckAccessibilityEnabled(Context context);

    private static native boolean securityCheckAccessibility(Context context);

    public static native boolean securityCheckFlagSecure(Activity activity);

    private static native void f67575542a88ae2e5127290745d8c810();

    /**
     * Data holder with five public int fields, filled by a native bootstrap pair like the
     * enclosing class; both equals overloads are native.
     */
    static class TouchEvent {
        public int x;
        public int y;
        public int millis;
        public int seconds;
        public int type;

        private static native Object[] $securepin_$B6a37b482(int ax, int ay, int ans, long asize);

        private static native void $securepin_$E6a37b482(Object instance, Object state);

        /**
         * The constructor arguments go to the B method, and the state array it returns is applied
         * to the new instance by the E method, in that order.
         */
        public TouchEvent(int ax, int ay, int ans, long asize) {
            Object[] boot = $securepin_$B6a37b482(ax, ay, ans, asize);
            $securepin_$E6a37b482(this, boot);
        }

        @Override
        public native boolean equals(Object other);

        /**
         * Chosen when the argument's static type is TouchEvent; collections and other callers
         * holding an Object reach equals(Object) instead.
         */
        public native boolean equals(TouchEvent other);

        static {
            // Runs when TouchEvent itself is initialized, which the JVM does separately from the
            // enclosing class.
            Loader.load(-422515872);
        }
    }

    // Builds a string from the bytesA table
    private static void decodeA(short shift, int length, int seed, Object[] out) {
        // The first output byte is 68 - seed, and bytesA is read from index 18 - 2*shift onward;
        // with shift 2 reading starts at index 14.
        int start = 68 - seed;
        int accumulator = 18 - shift * 2;
        byte[] table = bytesA;
        // The output has length + 2 bytes, and last is the index of the final one.
        byte[] result = new byte[length + 2];
        int last = length + 1;
        int pos = -1;
        filled: {
            int delta;
            int cursor;
            if (table == null) {
                delta = start;
                cursor = accumulator;
            } else {
                // The first byte is written before any table read; each later byte is the previous
                // one minus the table entry plus 18, taken as a byte, so values wrap mod 256: a
                // previous 100 with an entry of 10 gives 108.
                pos++;
                result[pos] = (byte) start;
                if (pos == last) {
                    break filled;
                }
                // delta is read from the starting index, and cursor then advances one entry per
                // output byte, so length + 1 entries are read in total.
                delta = table[accumulator];
                cursor = accumulator;
                accumulator = start;
            }
            while (true) {
                cursor++;
                accumulator = accumulator + -delta + 18;
                pos++;
                result[pos] = (byte) accumulator;
                if (pos == last) {
                    break;
                }
                delta = table[cursor];
            }
        }
        // String(byte[], int) with a high byte of 0 turns each byte into the char with code byte &
        // 0xFF, so no charset is involved.
        out[0] = new String(result, 0);
    }

    // Decodes dataText with a key and a substitution table, advancing the table through reflective helpers
    private static void decodeChars(char keyMask, int tableShift, String tableText, String dataText, String keyText, Object[] out) {
        // Any throwable, including one raised by a reflective helper, ends up in the outer catch
        // and leaves through rethrow unchanged.
        try {
            // Advances counter2 from counter1 plus 97 mod 128 and tests the parity of the
            // unreduced sum.
            int branch = counter1 + 97;
            counter2 = branch % 128;
            if (branch % 2 == 0) {
                throw null;
            }
            // A null keyText, dataText or tableText leaves the matching array null, and the
            // .length reads below then throw NullPointerException.
            char[] keyChars = keyText != null ? keyText.toCharArray() : null;
            char[] dataChars;
            if (dataText != null) {
                int dataBranch = counter2 + 63;
                counter1 = dataBranch % 128;
                if (dataBranch % 2 != 0) {
                    dataText.toCharArray();
                    throw null;
                }
                dataChars = dataText.toCharArray();
            } else {
                dataChars = null;
            }
            char[] tableChars;
            if (tableText != null) {
                counter2 = (counter1 + 77) % 128;
                tableChars = tableText.toCharArray();
            } else {
                tableChars = null;
            }
            // state.position drives the loop, and state.value is read back after the helpers have
            // run on the same object; a new TableEntry is made per call, so calls never share one.
            TableEntry state = new TableEntry();
            int keyLength = keyChars.length;
            // Working copies of the key and table; the per-step writes into them stay local to
            // this call.
            char[] key = new char[keyLength];
            int tableLength = tableChars.length;
            char[] table = new char[tableLength];
            System.arraycopy(keyChars, 0, key, 0, keyLength);
            System.arraycopy(tableChars, 0, table, 0, tableLength);
            // key needs at least one char and table at least three for these adjustments;
            // tableShift is added to table[2] as a char, so the sum wraps mod 65536.
            key[0] ^= keyMask;
            table[2] += (char) tableShift;
            int dataLength = dataChars.length;
            char[] decoded = new char[dataLength];
            state.position = 0;
            // One output character per pass: two helpers return indices computed from state, a
            // third takes state with a key product and a table char, a fourth returns the mixed
            // char, and both arrays are updated before the output char is written.
            while (state.position < dataLength) {
                Throwable error;
                stepFailed: {
                    Map cache;
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] args = {state};
                        cache = ClassTable.cache;
                        Object method = cache.get(-895446047);
                        if (method == null) {
                            method = ((Class) ClassTable.resolve((char) (View.MeasureSpec.getMode(0) + 64999),
                                    24339 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    18 - Gravity.getAbsoluteGravity(0, 0))).getMethod("", Object.class);
                            cache.put(-895446047, method);
                        }
                        // Both indices are unboxed from the helpers' Integer results, so a null
                        // result throws NullPointerException, and an index out of range throws
                        // when it is used on table or key.
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] keyArgs = {state};
                        Object keyMethod = cache.get(659950520);
                        if (keyMethod == null) {
                            Class target = (Class) ClassTable.resolve((char) (-1 - TextUtils.indexOf("", '0', 0)),
                                    TextUtils.getCapsMode("", 0, 0) + 1874, 17 - (android.os.Process.myTid() >> 22));
                            byte lookupSeed = (byte) (bytesGSeed - 3);
                            byte lookupOffset = (byte) lookupSeed;
                            Object[] methodLookup = new Object[1];
                            decodeBytesG(lookupSeed, lookupOffset, (byte) lookupOffset, methodLookup);
                            keyMethod = target.getMethod((String) methodLookup[0], Object.class);
                            cache.put(659950520, keyMethod);
                        }
                        keyIndex = (Integer) ((Method) keyMethod).invoke(null, keyArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break stepFailed;
                    }
                    // key[position % 4] cycles through the first four key chars, so key needs four
                    // chars once position reaches 3; the product fits in an int because 65535 *
                    // 32718 is 2144174130.
                    int keyMix = key[state.position % 4] * 32718;
                    char tableChar = table[tableIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = keyMix;
                        args[0] = state;
                        Object method = cache.get(415412000);
                        if (method == null) {
                            char targetMask = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                            int targetIndex = (ViewConfiguration.getTouchSlop() >> 8) + 27954;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class target = (Class) ClassTable.resolve(targetMask, targetIndex,
                                    23 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                            Class[] types = new Class[3];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            method = target.getMethod("", types);
                            cache.put(415412000, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break stepFailed;
                    }
                    int nextMix = key[keyIndex] * 32718;
                    char nextChar = table[tableIndex];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) nextChar;
                        args[0] = nextMix;
                        Object method = cache.get(1723007904);
                        if (method == null) {
                            Class target = (Class) ClassTable.resolve((char) (ExpandableListView.getPackedPositionType(0L)
                                    + 48733), (ViewConfiguration.getLongPressTimeout() >> 16) + 4198,
                                    65 - Drawable.resolveOpacity(0, 0));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = target.getMethod("", types);
                            cache.put(1723007904, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break stepFailed;
                    }
                    // The mixed char replaces table[keyIndex] and state.value replaces
                    // key[keyIndex], so later passes see a changed table and key.
                    table[keyIndex] = mixed;
                    char current = key[keyIndex] = state.value;
                    int position = state.position;
                    // The output char is state.value XOR the input char XOR the three keys, each
                    // key first XORed with the same long constant; the whole expression is a long,
                    // and the casts keep only its low 16 bits.
                    decoded[position] = (char) (int) (current ^ dataChars[position] ^ (xorKeyLong ^ 0xd0d4aac47be6d894L)
                            ^ (int) (xorKeyInt ^ 0xd0d4aac47be6d894L) ^ (char) (int) (xorKeyChar ^ 0xd0d4aac47be6d894L));
                    // position is written back to state so the helpers see the advanced index on
                    // the next pass.
                    state.position = position + 1;
                    continue;
                }
                // Helper failures arrive wrapped by Method.invoke, and the cause is thrown when
                // there is one.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(decoded);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Called from the static block before the library load; decodeChars reads all three keys, so
     * it relies on this having run.
     */
    static void initXor() {
        xorKeyInt = 2078726292;
        xorKeyLong = -3398904057888843628L;
        xorKeyChar = '\u15de';
    }

    // Builds a string from the bytesD table
    private static void decodeBytesD(int shift, byte seed, int length, Object[] out) {
        // The first output byte is seed + 65, and reading starts at bytesD index 16 - 4*shift;
        // with shift 2 that is index 8.
        int value = seed + 65;
        int cursor = 16 - shift * 4;
        byte[] table = bytesD;
        // length + 2 bytes are produced and length + 1 table entries read; each next byte is the
        // previous one plus the entry plus 18, so 70 followed by an entry of -5 gives 83.
        byte[] result = new byte[length + 2];
        int last = length + 1;
        int pos = -1;
        if (table == null) {
            value = value + cursor++ + 18;
        }
        while (true) {
            pos++;
            // The cast keeps the low 8 bits, so values wrap mod 256 before String(byte[], 0) turns
            // each into a char in 0 to 255.
            result[pos] = (byte) value;
            if (pos == last) {
                out[0] = new String(result, 0);
                return;
            }
            byte delta = table[cursor];
            cursor++;
            value = value + delta + 18;
        }
    }

    // Builds a string from the bytesG table
    private static void decodeBytesG(short seed, short offset, short lengthSeed, Object[] out) {
        // Unlike the other decoders, the output length is exactly 1 - 4*lengthSeed, so a
        // lengthSeed of -1 gives 5 bytes; a lengthSeed of 1 or more gives a negative size and
        // NegativeArraySizeException.
        int length = 1 - lengthSeed * 4;
        byte[] table = bytesG;
        // The first byte is 105 - 3*seed and table reads start at index 2*offset + 4; each later
        // byte is the previous one minus the entry, so 100 followed by an entry of 4 gives 96.
        int value = 105 - seed * 3;
        int cursor = offset * 2 + 4;
        byte[] result = new byte[length];
        int pos;
        if (table == null) {
            value = length + -cursor;
            cursor++;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            result[pos] = (byte) value;
            // Stops once length bytes are written, having read length - 1 table entries; with a
            // length of 1 no entry is read.
            if (next == length) {
                out[0] = new String(result, 0);
                return;
            }
            value += -table[cursor];
            cursor++;
            pos = next;
        }
    }

    /**
     * Sets bytesA and size to 158; the static block calls it last of the three table setters.
     */
    static void initBytesA() {
        bytesA = new byte[]{};
        size = 158;
    }

    /**
     * Sets bytesD and intReceiver; the static block calls it between initBytesG and initBytesA.
     */
    static void initBytesD() {
        bytesD = new byte[]{};
        intReceiver = 18;
    }

    /**
     * Sets bytesG and bytesGSeed; the static block calls it first of the three table setters.
     */
    static void initBytesG() {
        bytesG = new byte[]{};
        bytesGSeed = 3;
    }

    /**
     * Throws any Throwable without wrapping it and without a throws clause: T is erased, so the
     * cast is unchecked and the original object propagates. The RuntimeException return type lets
     * callers write throw rethrow(t), although the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
