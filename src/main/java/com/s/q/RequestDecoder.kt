/*
 * Converts an RpcRequest into an RpcRequestData by reading seven of its fields through reflection.
 * The class name and field names are never written literally: each is produced at run time by one
 * of two private decoders and then cut to a requested length. One decoder works on char pairs and
 * the other on pairs of ints. Both route their inner steps through methods looked up once and kept
 * in the shared ReflectionCache.methods map under fixed integer ids. When the request holds no
 * sender or version object, synthetic default-argument constructors build empty ones instead.
 */
package com.s.q

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.sdk.cipher.BlockCursor
import com.sdk.cipher.PairCursor
import com.sdk.reflect.ReflectionCache
import com.stripe.proto.model.common.DeviceInfo
import com.stripe.proto.model.common.VersionInfoPb
import com.stripe.proto.net.rpc.base.RpcRequest
import java.lang.reflect.Method
import kotlin.jvm.internal.DefaultConstructorMarker
import okio.ByteString

object RequestDecoder {

    /**
     * Round constants for decodeString. key0 and key2 are folded with a 64-bit constant and cut to
     * 16 bits before use; key1 and key3 go to the reflective round step as they are.
     */
    private val key0 = '\u457e'
    private val key1 = '\u5b3d'
    private val key2 = '\ud23a'
    private val key3 = '\ue8c3'

    /**
     * Source of the round keys for decodeIntKey. When it is non-null, each entry is passed through
     * the reflective method with id -324295067 before use.
     */
    private val intKeys: IntArray? = intArrayOf()

    // Decodes an encoded string two chars at a time and stores its first [length] chars in out[0].
    private fun decodeString(encoded: String?, length: Int, out: Array<Any?>) {
        // Each pass reads source[index] and source[index + 1], so the input must have an even
        // number of chars or the second read goes out of bounds.
        val source = encoded!!.toCharArray()
        val cursor = PairCursor()
        val decoded = CharArray(source.size)
        cursor.index = 0
        val pair = CharArray(2)
        // The cursor index is moved only by the reflective advance call at the end of each pass,
        // so the loop ends only if that call moves it forward.
        while (cursor.index < source.size) {
            pair[0] = source[cursor.index]
            pair[1] = source[cursor.index + 1]
            // The running sum drops by 40503 each round in Int arithmetic, so it starts at 58224
            // and then becomes 17721, then -22782, and so on for 16 rounds.
            var sum = 58224
            var round = 0
            while (round < 16) {
                val second = pair[1]
                val first = pair[0]
                // Computes (first + sum) xor ((first shl 4) + k), where k is the low 16 bits of
                // key0 xor the constant. The result, together with first ushr 5 and key1, feeds
                // the step that yields the new second char.
                val firstMix = (first.code + sum) xor
                        ((first.code shl 4) + (key0.code.toLong() xor 0x117480825e51d51fL).toInt().toChar().code)
                val firstShift = first.code ushr 5
                val firstKey = key1
                val newSecond = try {
                    val methods = ReflectionCache.methods
                    // The method is looked up on the first miss and then stored under its id, so
                    // later rounds and later calls skip the class load and getMethod. The second
                    // half-round below shares the same id and so reuses whichever lookup filled it
                    // first.
                    var method = methods[1674012014]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            20890 - KeyEvent.keyCodeFromString(""),
                            TextUtils.indexOf("", '0') + 32
                        ) as Class<*>
                        method = owner.getMethod(
                            "", Int::class.java, Int::class.java, Int::class.java, Int::class.java
                        )
                        methods[1674012014] = method
                    }
                    (method as Method).invoke(null, second.code, firstMix, firstShift, firstKey.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps errors from the invoked method, so the cause is rethrown
                    // when present and callers see the original exception rather than the wrapper.
                    throw e.cause ?: e
                }
                pair[1] = newSecond
                // The second half-round uses the freshly updated second char. The order matters:
                // pair[1] is replaced before pair[0] is mixed.
                val currentFirst = pair[0]
                val secondMix = (newSecond.code + sum) xor
                        ((newSecond.code shl 4) + (key2.code.toLong() xor 0x117480825e51d51fL).toInt().toChar().code)
                val secondShift = newSecond.code ushr 5
                val secondKey = key3
                val newFirst = try {
                    val methods = ReflectionCache.methods
                    var method = methods[1674012014]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass(
                            Color.green(0).toChar(),
                            20890 - ExpandableListView.getPackedPositionType(0L),
                            TextUtils.getTrimmedLength("") + 31
                        ) as Class<*>
                        method = owner.getMethod(
                            "", Int::class.java, Int::class.java, Int::class.java, Int::class.java
                        )
                        methods[1674012014] = method
                    }
                    (method as Method).invoke(null, currentFirst.code, secondMix, secondShift, secondKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The new first char replaces pair[0] only after both mixes of this round have
                // been computed.
                pair[0] = newFirst
                sum -= 40503
                round++
            }

            // The decoded pair is written at the same offsets it was read from, so decoded matches
            // source in length and position.
            val position = cursor.index
            decoded[position] = pair[0]
            decoded[position + 1] = pair[1]
            // Advances the cursor to the next pair.
            try {
                val methods = ReflectionCache.methods
                var method = methods[519772281]
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                        28202 - Drawable.resolveOpacity(0, 0),
                        KeyEvent.normalizeMetaState(0) + 22
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    methods[519772281] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Only the first length chars are kept. The length must not exceed the input size, or the
        // String constructor throws.
        out[0] = String(decoded, 0, length)
    }

    // Decodes an encoded int array with a 16-round Feistel network and stores its first [length] chars in out[0].
    private fun decodeIntKey(encoded: IntArray, length: Int, out: Array<Any?>) {
        val block = BlockCursor()
        val chars = CharArray(4)
        val decoded = CharArray(encoded.size * 2)
        // Two separate passes over intKeys each build a transformed array. The first gives the key
        // count, and the second is copied into roundKeys.
        var keys = intKeys
        val keyMethodId = -324295067
        if (keys != null) {
            val size = keys.size
            val transformed = IntArray(size)
            for (k in 0 until size) {
                val value = keys[k]
                transformed[k] = try {
                    val methods = ReflectionCache.methods
                    var method = methods[keyMethodId]
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ReflectionCache.loadClass(
                            (-1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                            17533 - KeyEvent.getModifierMetaStateMask().toByte(),
                            KeyEvent.normalizeMetaState(0) + 21
                        ) as Class<*>).getMethod("", Int::class.java)
                        methods[keyMethodId] = method
                    }
                    (method as Method).invoke(null, value) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            keys = transformed
        }
        // The loop below reads roundKeys[0..17], so the transformed key array must hold at least
        // 18 entries.
        val keyCount = keys!!.size
        val roundKeys = IntArray(keyCount)
        var copySource = intKeys
        if (copySource != null) {
            val size = copySource.size
            val transformed = IntArray(size)
            for (k in 0 until size) {
                val value = copySource[k]
                transformed[k] = try {
                    val methods = ReflectionCache.methods
                    var method = methods[keyMethodId]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            17534 - ExpandableListView.getPackedPositionGroup(0L),
                            android.os.Process.getGidForName("") + 22
                        ) as Class<*>).getMethod("", Int::class.java)
                        methods[keyMethodId] = method
                    }
                    (method as Method).invoke(null, value) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            copySource = transformed
        }
        System.arraycopy(copySource, 0, roundKeys, 0, keyCount)

        block.index = 0
        // Each block takes the ints at index and index + 1, and its four output chars go to
        // decoded[index * 2] through decoded[index * 2 + 3].
        while (block.index < encoded.size) {
            val position = block.index
            val word = encoded[position]
            // Each 32-bit int is split into a high and a low 16-bit char. These are then rejoined
            // into the 32-bit left and right halves, so the chars array holds the block in
            // readable form.
            val firstHigh = (word shr 16).toChar()
            chars[0] = firstHigh
            val firstLow = word.toChar()
            chars[1] = firstLow
            val secondHigh = (encoded[position + 1] shr 16).toChar()
            chars[2] = secondHigh
            val secondLow = encoded[position + 1].toChar()
            chars[3] = secondLow
            block.left = (firstHigh.code shl 16) + firstLow.code
            block.right = (secondHigh.code shl 16) + secondLow.code
            // The keys are reversed before the rounds and reversed again after the block, so every
            // block starts from the same key order.
            BlockCursor.reverseKeys(roundKeys)
            for (round in 0 until 16) {
                // Each round xors the left half with the round key, mixes it, and passes it to the
                // reflective round function. The left and right halves then swap, with the
                // function result becoming the new right half.
                block.left = block.left xor roundKeys[round]
                val mixed = BlockCursor.mix(block.left)
                val result = try {
                    val methods = ReflectionCache.methods
                    var method = methods[1713297253]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            TextUtils.getTrimmedLength("").toChar(),
                            35826 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            AndroidCharacter.getMirror('0').code - 29
                        ) as Class<*>).getMethod("", Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                        methods[1713297253] = method
                    }
                    (method as Method).invoke(null, block, mixed, block, block) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The swap at the end of every round means that, after round 16, the halves are in
                // swapped order. The final step below accounts for this.
                block.left = block.right
                block.right = result
            }
            val left = block.left
            val right = block.right
            // The last swap is undone while keys 16 and 17 are applied: the new right is left xor
            // k16, and the new left is right xor k17.
            val newRight = left xor roundKeys[16]
            block.right = newRight
            val newLeft = right xor roundKeys[17]
            block.left = newLeft
            chars[0] = (newLeft ushr 16).toChar()
            chars[1] = newLeft.toChar()
            chars[2] = (newRight ushr 16).toChar()
            chars[3] = newRight.toChar()
            BlockCursor.reverseKeys(roundKeys)
            val index = block.index
            // The output chars land at twice the block index. This is why decoded is sized
            // encoded.size * 2.
            decoded[index * 2] = chars[0]
            decoded[index * 2 + 1] = chars[1]
            decoded[index * 2 + 2] = chars[2]
            decoded[index * 2 + 3] = chars[3]
            // Advances the cursor to the next block.
            try {
                val methods = ReflectionCache.methods
                var method = methods[-1043083096]
                if (method == null) {
                    val ownerId = (611 - Color.blue(0)).toChar()
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    method = (ReflectionCache.loadClass(
                        ownerId,
                        24317 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                        23 - (android.os.Process.myPid() shr 22)
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    methods[-1043083096] = method
                }
                (method as Method).invoke(null, block, block)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // As in decodeString, the result is cut to length chars, which must fit within decoded.
        out[0] = String(decoded, 0, length)
    }

    /**
     * Each field read follows the same three steps: decode a field name, look that field up on the
     * decoded request class, and read it from rpcRequest. The results are returned in the order
     * that RpcRequestData takes them.
     */
    @JvmStatic
    fun build(requestId: String?, rpcRequest: RpcRequest): RpcRequestData {
        // This 40-char decoded class name is reused for every field lookup below. Class.forName is
        // still called again for each field.
        val classNameOut = arrayOfNulls<Any>(1)
        decodeString("", TextUtils.getTrimmedLength("") + 40, classNameOut)
        val requestClassName = classNameOut[0] as String

        val destinationIdClass = Class.forName(requestClassName)
        val destinationIdName = arrayOfNulls<Any>(1)
        decodeIntKey(intArrayOf(782320860, -947571241), TextUtils.indexOf("", '0', 0, 0) + 3, destinationIdName)
        // getLong reads a primitive long field. It fails if the named field has any other type.
        val destinationId: Long = destinationIdClass.getField(destinationIdName[0] as String).getLong(rpcRequest)

        val deviceKeyBytesClass = Class.forName(requestClassName)
        val maxVolume = AudioTrack.getMaxVolume()
        // The name length is 14 minus the sign of the maximum volume, so a positive maximum gives
        // 13.
        val deviceKeyBytesLength = 14 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
        val deviceKeyBytesName = arrayOfNulls<Any>(1)
        decodeString("", deviceKeyBytesLength, deviceKeyBytesName)
        val deviceKeyBytes: String =
            deviceKeyBytesClass.getField(deviceKeyBytesName[0] as String).get(rpcRequest) as String

        val partnerDeviceIdClass = Class.forName(requestClassName)
        val partnerDeviceIdName = arrayOfNulls<Any>(1)
        decodeString("", 16 - View.combineMeasuredStates(0, 0), partnerDeviceIdName)
        val partnerDeviceId: String =
            partnerDeviceIdClass.getField(partnerDeviceIdName[0] as String).get(rpcRequest) as String

        val senderInfoClass = Class.forName(requestClassName)
        val senderInfoName = arrayOfNulls<Any>(1)
        decodeString("", 11 - (ViewConfiguration.getPressedStateDuration() shr 16), senderInfoName)
        // A null field value falls back to an empty DeviceInfo, so the returned data always holds
        // a non-null sender info.
        val senderInfoPb: DeviceInfo =
            senderInfoClass.getField(senderInfoName[0] as String).get(rpcRequest) as DeviceInfo?
                ?: createDefaultSenderInfo()

        val versionInfoClass = Class.forName(requestClassName)
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        // The length is the sign of the packed group position plus 12, so a packed value of zero
        // gives 12.
        val versionInfoLength =
            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 12
        val versionInfoName = arrayOfNulls<Any>(1)
        decodeString("", versionInfoLength, versionInfoName)
        // As with the sender info, a missing version object falls back to a default-built
        // VersionInfoPb.
        val versionInfoPb: VersionInfoPb =
            versionInfoClass.getField(versionInfoName[0] as String).get(rpcRequest) as VersionInfoPb?
                ?: createDefaultVersionInfo()

        val serialNumberClass = Class.forName(requestClassName)
        val serialNumberName = arrayOfNulls<Any>(1)
        decodeIntKey(intArrayOf(), (ViewConfiguration.getScrollDefaultDelay() shr 16) + 15, serialNumberName)
        val serialNumber: String =
            serialNumberClass.getField(serialNumberName[0] as String).get(rpcRequest) as String

        val sourceDeviceIdClass = Class.forName(requestClassName)
        val sourceDeviceIdName = arrayOfNulls<Any>(1)
        decodeIntKey(intArrayOf(), View.MeasureSpec.getMode(0) + 9, sourceDeviceIdName)
        val sourceDeviceId: Long = sourceDeviceIdClass.getField(sourceDeviceIdName[0] as String).getLong(rpcRequest)

        // requestId is passed through unchanged and may be null.
        return RpcRequestData(
            destinationId,
            deviceKeyBytes,
            partnerDeviceId,
            senderInfoPb,
            versionInfoPb,
            serialNumber,
            sourceDeviceId,
            requestId
        )
    }

    // Builds an empty DeviceInfo through its synthetic default-arguments constructor.
    private fun createDefaultSenderInfo(): DeviceInfo {
        // The constructor takes 16 real parameters, followed by an int default-mask and a
        // DefaultConstructorMarker, which makes 18 arguments in all.
        return try {
            val args = arrayOfNulls<Any>(18)
            // The mask 65535 (0xFFFF) sets bits 0 through 15, so every one of the 16 real
            // parameters takes its default. The other arguments are left null.
            args[16] = 65535
            val classNameOut = arrayOfNulls<Any>(1)
            decodeIntKey(intArrayOf(), 40 - View.MeasureSpec.getSize(0), classNameOut)
            val deviceInfoClass = Class.forName(classNameOut[0] as String)
            val firstTypeLength = (ViewConfiguration.getEdgeSlop() shr 16) + 52
            // The parameter types must match the synthetic constructor exactly, in order, or
            // getDeclaredConstructor throws.
            val parameterTypes = arrayOfNulls<Class<*>>(18)
            val firstTypeName = arrayOfNulls<Any>(1)
            decodeIntKey(intArrayOf(), firstTypeLength, firstTypeName)
            parameterTypes[0] = Class.forName(firstTypeName[0] as String)
            parameterTypes[1] = String::class.java
            val thirdTypeName = arrayOfNulls<Any>(1)
            decodeString("", (ViewConfiguration.getTouchSlop() shr 8) + 43, thirdTypeName)
            parameterTypes[2] = Class.forName(thirdTypeName[0] as String)
            val fourthTypeName = arrayOfNulls<Any>(1)
            decodeIntKey(intArrayOf(), TextUtils.getOffsetAfter("", 0) + 46, fourthTypeName)
            parameterTypes[3] = Class.forName(fourthTypeName[0] as String)
            parameterTypes[4] = String::class.java
            parameterTypes[5] = String::class.java
            parameterTypes[6] = String::class.java
            parameterTypes[7] = String::class.java
            val ninthTypeName = arrayOfNulls<Any>(1)
            decodeIntKey(intArrayOf(), Color.alpha(0) + 54, ninthTypeName)
            parameterTypes[8] = Class.forName(ninthTypeName[0] as String)
            parameterTypes[9] = String::class.java
            parameterTypes[10] = String::class.java
            parameterTypes[11] = String::class.java
            parameterTypes[12] = String::class.java
            parameterTypes[13] = String::class.java
            val fifteenthTypeName = arrayOfNulls<Any>(1)
            decodeString("", 38 - KeyEvent.normalizeMetaState(0), fifteenthTypeName)
            parameterTypes[14] = Class.forName(fifteenthTypeName[0] as String)
            parameterTypes[15] = ByteString::class.java
            // These two entries are the mask slot and the marker slot that Kotlin adds to a
            // default-argument constructor.
            parameterTypes[16] = Int::class.java
            parameterTypes[17] = DefaultConstructorMarker::class.java
            deviceInfoClass.getDeclaredConstructor(*parameterTypes).newInstance(*args) as DeviceInfo
        } catch (e: Throwable) {
            // Errors thrown inside the constructor arrive wrapped, so the cause is rethrown when
            // present.
            throw e.cause ?: e
        }
    }

    // Builds an empty VersionInfoPb through its synthetic default-arguments constructor.
    private fun createDefaultVersionInfo(): VersionInfoPb {
        return try {
            // This constructor has four real parameters plus the mask and the marker, which makes
            // six arguments.
            val args = arrayOfNulls<Any>(6)
            // The mask 15 (binary 1111) sets bits 0 through 3, so all four real parameters take
            // their defaults.
            args[4] = 15
            // Parameter 2 is a primitive int, so it needs a non-null value here even though its
            // default will be used; reflection cannot pass null for a primitive.
            args[2] = 0
            val classNameOut = arrayOfNulls<Any>(1)
            decodeString("", (android.os.Process.myPid() shr 22) + 43, classNameOut)
            val versionInfoClass = Class.forName(classNameOut[0] as String)
            val minVolume = AudioTrack.getMinVolume()
            // The type-name length is 54 minus the sign of the minimum volume, so a minimum of
            // zero gives 54.
            val firstTypeLength = 54 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val parameterTypes = arrayOfNulls<Class<*>>(6)
            val firstTypeName = arrayOfNulls<Any>(1)
            decodeString("", firstTypeLength, firstTypeName)
            parameterTypes[0] = Class.forName(firstTypeName[0] as String)
            parameterTypes[1] = String::class.java
            parameterTypes[2] = Int::class.java
            parameterTypes[3] = ByteString::class.java
            parameterTypes[4] = Int::class.java
            parameterTypes[5] = DefaultConstructorMarker::class.java
            // The ByteString slot at index 3 may stay null, because the mask marks that parameter
            // for its default.
            versionInfoClass.getDeclaredConstructor(*parameterTypes).newInstance(*args) as VersionInfoPb
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}
