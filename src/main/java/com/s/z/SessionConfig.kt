package com.s.z

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import com.s.e.DynamicLoader
import com.s.k.CipherState
import com.s.k.StreamState
import java.lang.reflect.Method

data class SessionConfig(
    @SerializedName("aid")
    private val aid: String,
    @SerializedName("minlen")
    private val minLen: Int = 7,
    @SerializedName("product")
    private val product: String = run {
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val out = arrayOfNulls<Any>(1)
        decryptText(intArrayOf(), 26 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1), out)
        (out[0] as String).intern()
    },
    @SerializedName("asi")
    private val asiEnabled: Boolean = true,
    @SerializedName("kernelID")
    private val kernelId: String = run {
        val out = arrayOfNulls<Any>(1)
        decryptText(intArrayOf(545764586, -1978682661), (ViewConfiguration.getTapTimeout() shr 16) + 2, out)
        (out[0] as String).intern()
    },
    @SerializedName("data")
    private var dataItems: MutableList<String> = mutableListOf()
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionConfig) return false
        return aid == other.aid && minLen == other.minLen && product == other.product &&
                asiEnabled == other.asiEnabled && kernelId == other.kernelId && dataItems == other.dataItems
    }

    override fun hashCode(): Int {
        var res = aid.hashCode()
        res = 31 * res + minLen.hashCode()
        res = 31 * res + product.hashCode()
        res = 31 * res + asiEnabled.hashCode()
        res = 31 * res + kernelId.hashCode()
        res = 31 * res + dataItems.hashCode()
        return res
    }

    override fun toString(): String {
        val builder = StringBuilder(179)
        val out1 = arrayOfNulls<Any>(1)
        decodeString("", 1 - Gravity.getAbsoluteGravity(0, 0), out1)
        builder.append((out1[0] as String).intern()).append(aid)
        val out2 = arrayOfNulls<Any>(1)
        decodeString("", 1 - ExpandableListView.getPackedPositionType(0L), out2)
        builder.append((out2[0] as String).intern()).append(minLen)
        val out3 = arrayOfNulls<Any>(1)
        decryptText(intArrayOf(), 11 - TextUtils.getTrimmedLength(""), out3)
        builder.append((out3[0] as String).intern()).append(product)
        val out4 = arrayOfNulls<Any>(1)
        decodeString("", TextUtils.indexOf("", "", 0) + 1, out4)
        builder.append((out4[0] as String).intern()).append(asiEnabled)
        val out5 = arrayOfNulls<Any>(1)
        decodeString("", TextUtils.indexOf("", "", 0, 0) + 1, out5)
        builder.append((out5[0] as String).intern()).append(kernelId)
        val out6 = arrayOfNulls<Any>(1)
        decryptText(intArrayOf(), KeyEvent.getDeadChar(0, 0) + 8, out6)
        builder.append((out6[0] as String).intern()).append(dataItems)
        val out7 = arrayOfNulls<Any>(1)
        decryptText(intArrayOf(-1495628119, -2026434974), 49 - AndroidCharacter.getMirror('0').code, out7)
        return builder.append((out7[0] as String).intern()).toString()
    }

    companion object {
        private val sdkCodes: IntArray = intArrayOf()
        private const val keySeed: Long = -6594472276485974099L

        private fun decryptText(data: IntArray, length: Int, out: Array<Any?>) {
            val engine = CipherState()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)

            // The key table is decoded twice: the first pass fixes the size of the working copy
            val sizingKeys = IntArray(sdkCodes.size)
            for (i in sdkCodes.indices) {
                val value: Int
                try {
                    val args = arrayOf<Any?>(sdkCodes[i])
                    val cache = DynamicLoader.cache
                    var method = cache[-324295067]
                    if (method == null) {
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        method = (DynamicLoader.findClass(
                            (1 - elapsed.compareTo(0L)).toChar(),
                            17534 - ((Process.getThreadPriority(0) + 20) shr 6),
                            21 - KeyEvent.getDeadChar(0, 0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        cache[-324295067] = method
                    }
                    value = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                sizingKeys[i] = value
            }
            val keyLength = sizingKeys.size
            val keyCopy = IntArray(keyLength)

            val workingKeys = IntArray(sdkCodes.size)
            for (i in sdkCodes.indices) {
                val value: Int
                try {
                    val args = arrayOf<Any?>(sdkCodes[i])
                    val cache = DynamicLoader.cache
                    var method = cache[-324295067]
                    if (method == null) {
                        method = (DynamicLoader.findClass(
                            KeyEvent.normalizeMetaState(0).toChar(),
                            Drawable.resolveOpacity(0, 0) + 17534,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 21
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        cache[-324295067] = method
                    }
                    value = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                workingKeys[i] = value
            }
            System.arraycopy(workingKeys, 0, keyCopy, 0, keyLength)

            // Process data two ints (one 64-bit block) at a time; the tracker is advanced by the helper
            engine.tracker = 0
            while (engine.tracker < data.size) {
                val index = engine.tracker
                block[0] = (data[index] shr 16).toChar()
                block[1] = data[index].toChar()
                block[2] = (data[index + 1] shr 16).toChar()
                block[3] = data[index + 1].toChar()
                engine.left = (block[0].code shl 16) + block[1].code
                engine.right = (block[2].code shl 16) + block[3].code
                CipherState.reverseKeys(keyCopy)
                for (round in 0 until 16) {
                    engine.left = engine.left xor keyCopy[round]
                    val mixed = CipherState.mix(engine.left)
                    val next: Int
                    try {
                        val args = arrayOf<Any?>(engine, mixed, engine, engine)
                        val cache = DynamicLoader.cache
                        var method = cache[1713297253]
                        if (method == null) {
                            method = (DynamicLoader.findClass(
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 35826,
                                Color.blue(0) + 19
                            ) as Class<*>).getMethod(
                                "",
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache[1713297253] = method
                        }
                        next = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    engine.left = engine.right
                    engine.right = next
                }
                val left = engine.left
                val right = engine.right
                val newRight = left xor keyCopy[16]
                engine.right = newRight
                val newLeft = right xor keyCopy[17]
                engine.left = newLeft
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                CipherState.reverseKeys(keyCopy)
                val position = engine.tracker
                output[position * 2] = block[0]
                output[position * 2 + 1] = block[1]
                output[position * 2 + 2] = block[2]
                output[position * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(engine, engine)
                    val cache = DynamicLoader.cache
                    var method = cache[-1043083096]
                    if (method == null) {
                        val id = (611 - KeyEvent.getDeadChar(0, 0)).toChar()
                        val offset = 24316 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        method = (DynamicLoader.findClass(id, offset, packedPosition.compareTo(0L) + 23) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        cache[-1043083096] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            out[0] = String(output, 0, length)
        }

        private fun decodeString(data: String?, length: Int, out: Array<Any?>) {
            val chars = data?.toCharArray()
            val state = StreamState()
            val buffer = StreamState.initChars(keySeed xor 0x376f1232f5b66766L, chars, length)
            // The first four chars are the seed block and are not part of the result
            state.position = 4
            while (state.position < buffer.size) {
                val pos = state.position
                state.offset = pos - 4
                val mixed = (buffer[pos].code xor buffer[pos % 4].code).toLong()
                val index = state.offset.toLong()
                val seed = keySeed
                val cache = DynamicLoader.cache
                val charValue: Char
                try {
                    val args = arrayOf<Any?>(mixed, index, seed)
                    var method = cache[-2003923205]
                    if (method == null) {
                        val cls = DynamicLoader.findClass(
                            (43723 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                            9044 - View.getDefaultSize(0, 0),
                            TextUtils.getOffsetBefore("", 0) + 28
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = cls.getMethod("", longType, longType, longType)
                        cache[-2003923205] = method
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                buffer[pos] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = cache[888097882]
                    if (method == null) {
                        method = (DynamicLoader.findClass(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            View.getDefaultSize(0, 0) + 18479,
                            43 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[888097882] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(buffer, 4, buffer.size - 4)
        }
    }
}
