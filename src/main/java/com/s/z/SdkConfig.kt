/*
 * Holds a map of string keys to string lists, read by Gson from the MANIFEST field, and bases
 * equality, hashing and text form on that map. toString runs two encoded inputs through the
 * companion's decrypt and places the map between the two decoded results. decrypt walks a
 * CipherState over the input and asks reflectively loaded methods to turn each char into a long
 * and to move the state along. It then keeps the low 16 bits of each masked long as a char. The
 * companion counters are shared by every instance and are reduced modulo 128 whenever they change,
 * so they stay in 0..127.
 */
package com.s.z

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import com.s.cipher.CipherState
import com.s.runtime.Reflector
import java.lang.reflect.Method
import kotlin.math.sign

class SdkConfig(
    @SerializedName("MANIFEST")
    private val manifest: Map<String, List<String>>
) : ConfigEntry() {
    companion object {
        /**
         * scratchA and scratchB are written only inside decrypt, each from the other plus a
         * constant modulo 128, and nothing in this class reads them for a result.
         */
        private var scratchA: Int = 0

        private var scratchB = 1

        /**
         * turnCounter and turnCursor are stepped into each other by equals, hashCode and toString,
         * always modulo 128.
         */
        private var turnCounter = 0

        private var turnCursor = 1

        /**
         * Read by each step of decrypt and never reassigned in this class.
         */
        private var keyMask = 7168478333569004637L

        // Decodes the input char by char; each step is resolved reflectively and cached by key.
        private fun decrypt(
            input: String?,
            master: Int,
            output: Array<Any?>
        ) {
            // A null input skips this counter step and then fails at the !! below with a
            // NullPointerException, so callers must pass a string.
            if (input != null) {
                scratchB = scratchA.plus(83).rem(128)
            }
            val chars = input!!.toCharArray()
            // state is local and is passed only to the reflected calls, so only they can move
            // state.index forward, and each while loop ends only when they do.
            val state = CipherState()
            state.weight = master
            val result = LongArray(chars.size)
            state.index = 0
            while (state.index < chars.size) {
                val index = state.index

                val c = chars[index]

                // The lookup happens once per cache key, and later chars and later calls reuse the
                // Method stored in the shared Reflector.cache.
                val cache = Reflector.cache
                val value = try {
                    var method = cache[-397356405]
                    if (method == null) {
                        // The class is chosen by three arguments computed from platform calls, and
                        // the method takes the char code plus the state twice and returns a Long.
                        method = (Reflector.loadClass(
                            (KeyEvent.getDeadChar(0, 0) + 26077).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 9889,
                            17 - TextUtils.indexOf("", "", 0, 0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache[-397356405] = method
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (t: Throwable) {
                    // Reflection wraps a failure of the invoked method, so the cause is rethrown
                    // to surface the method's own exception, or the throwable itself when there is
                    // no cause.
                    throw t.cause ?: t
                }
                // The stored long keeps the input's position, so result has the same length and
                // order as the chars.
                result[index] = value xor (keyMask xor (0xFA6404C2863EFBF6u).toLong())
                try {
                    // This cache key is also used in the second loop, so whichever loop loads the
                    // method first serves the other.
                    var method = cache[-1233805910]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = (Reflector.loadClass(
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            10078 - ViewConfiguration.getGlobalActionKeyTimeout().sign,
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 23
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[-1233805910] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            val c = CharArray(chars.size)
            state.index = 0
            scratchA = scratchB.plus(113).rem(128)
            while (state.index < chars.size) {
                val index = state.index
                // Only the low 16 bits survive toInt().toChar(), so a stored value of 0x100000041
                // becomes 0x41, which is 'A'.
                c[index] = result[index].toInt().toChar()
                try {
                    val cache = Reflector.cache
                    var method = cache[-1233805910]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = (Reflector.loadClass(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 10077,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 24
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[-1233805910] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // The text is handed back through the one-slot output array, which callers cast back
            // to String.
            output[0] = String(c)
        }

    }

    override fun equals(other: Any?): Boolean {
        var result = true
        if (this === other) return true

        if (other !is SdkConfig) {
            turnCursor = turnCounter.plus(91).rem(128)
            return false
        }

        if (manifest != other.manifest) {
            val step = turnCursor + 31
            turnCounter = step % 128
            if (step % 2 == 0) {
                result = false
            }
        }

        return result
    }

    override fun hashCode(): Int {
        // With turnCursor at 1, turnCounter becomes 78, and then turnCursor becomes (78 + 121) %
        // 128 = 71.
        turnCounter = turnCursor.plus(77).rem(128)
        // The hash comes from the map alone, so configs with equal maps hash alike.
        val result = manifest.hashCode()
        turnCursor = turnCounter.plus(121).rem(128)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder(39)
        // The key shifts with the sign of a platform timeout, so it is one of three adjacent
        // values.
        val prefixKey = 61170 - ViewConfiguration.getGlobalActionKeyTimeout().sign
        val prefix = arrayOfNulls<Any>(1)
        decrypt(
            "",
            prefixKey,
            prefix
        )
        // intern hands back the pooled copy of the decoded text, so repeated calls share one
        // String instance.
        builder.append((prefix[0] as String).intern())
            .append(manifest)
        val suffixKey =
            16691 - (ViewConfiguration.getTouchSlop() shr 8)
        val suffix = arrayOfNulls<Any>(1)
        decrypt(
            "",
            suffixKey,
            suffix
        )
        val text = builder.append((suffix[0] as String).intern()).toString()
        val step = turnCounter + 23
        turnCursor = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

}
