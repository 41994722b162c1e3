/*
 * Holds a list of transaction types, defaulting to a single purchase type, and a list of supported
 * session combinations, with Gson annotations naming their JSON keys. A private decoder in the
 * companion rebuilds text fragments: it remaps the cipher table and key through reflectively
 * loaded methods cached by integer id, reverses a pair substitution over the table, then XORs
 * every character with a fixed mask. toString joins three decoded fragments with the two lists.
 * equals, hashCode and toString step counters kept in the companion, so every instance shares
 * them, and which branch runs depends on what earlier calls left there.
 */
package com.sdk.model

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import com.mastercard.terminalsdk.objects.TransactionType
import com.sdk.cipher.CipherState
import com.sdk.runtime.DynamicLoader
import com.s.z.SessionConfig
import java.lang.reflect.Method

/**
 * Both lists are private and are the only data used for equality, hashing and text;
 * transactionType falls back to a one-element purchase list only when a caller leaves it out.
 */
class TransactionConfiguration(
    @SerializedName("transactionType")
    private val transactionType: List<TransactionType> = listOf(TransactionType.TRANSACTION_TYPE_PURCHASE),
    @SerializedName("supportedCombinations")
    private val supportedCombinations: List<SessionConfig>,
) {

    /**
     * State shared by all instances: decode updates decodeIndex and decodeRound, and the overrides
     * step opCounter and opSeed, each kept in 0..127 by the % 128 steps.
     */
    private companion object {
        private var decodeIndex: Int = 0
        private var decodeRound: Int = 1
        private var opCounter: Int = 0
        private var opSeed: Int = 1
        /**
         * Starts empty; decode treats it as a row-major table, reading the entry at row r and
         * column c as table[r * width + c].
         */
        private var cipherTable: CharArray = charArrayOf()
        private var cipherKey: Char = '\u5d1d'

        /**
         * Decodes an obfuscated string into result[0] using a keyed pair substitution
         * over the cipher table, followed by an XOR mask.
         */
        private fun decode(encoded: String?, length: Int, shift: Byte, result: Array<Any?>) {
            // With a null input, source stays null and the !! dereferences below throw once length
            // is at least 1.
            val source: CharArray?
            if (encoded != null) {
                source = encoded.toCharArray()
                decodeIndex = (decodeRound + 97) % 128
            } else {
                source = null
            }
            val state = CipherState()
            var table = cipherTable
            if (table != null) {
                // Builds a fresh remapped array, so cipherTable itself is not modified; with an
                // empty table this loop runs zero times.
                val mapped = CharArray(table.size)
                decodeIndex = (decodeRound + 89) % 128
                for (index in table.indices) {
                    val original = table[index]
                    val decodedChar: Char
                    try {
                        val cache = DynamicLoader.methodCache
                        // The method is looked up once under this integer id in the shared cache
                        // and then reused by every later call, including the key remap below.
                        var method = cache[1548781820]
                        if (method == null) {
                            method = (DynamicLoader.loadClass(
                                (android.os.Process.getGidForName("") + 1).toChar(),
                                27062 - TextUtils.indexOf("", "", 0),
                                16 - TextUtils.getOffsetAfter("", 0)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[1548781820] = method
                        }
                        decodedChar = (method as Method).invoke(null, original.code) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap failures, so the underlying cause is rethrown when
                        // there is one and the caller sees the original exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = decodedChar
                }
                table = mapped
            }
            // The key goes through the same cached method, and its result serves as the table
            // width, the column count used by every index computed below.
            val key = cipherKey
            val width: Char
            try {
                val cache = DynamicLoader.methodCache
                var method = cache[1548781820]
                if (method == null) {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    method = (DynamicLoader.loadClass(
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                        27062 - TextUtils.getOffsetBefore("", 0),
                        16 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    cache[1548781820] = method
                }
                width = (method as Method).invoke(null, key.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val output = CharArray(length)
            val pairEnd: Int
            // For an odd length the last character is only shifted back; with length 5 and shift
            // 17, pairEnd is 4, output[4] = source[4] - 17, and positions 0..3 are handled as two
            // pairs.
            if (length % 2 != 0) {
                pairEnd = length - 1
                output[pairEnd] = (source!![pairEnd].code - shift).toChar()
                decodeRound = (decodeIndex + 43) % 128
            } else {
                pairEnd = length
            }
            // At least two characters are needed for one pair, so lengths 0 and 1 skip the loop
            // and go straight to the XOR step.
            if (pairEnd > 1) {
                // state.position is the pair cursor; it moves by 2 at the end of each pass, and
                // every write goes to output[position] and output[position + 1].
                state.position = 0
                while (true) {
                    var pos = state.position
                    if (pos >= pairEnd) {
                        break
                    }
                    val first = source!![pos]
                    state.firstChar = first
                    val second = source[pos + 1]
                    state.secondChar = second
                    // A pair of identical characters needs no table lookup; both are just shifted
                    // back by shift.
                    if (first == second) {
                        output[pos] = (first.code - shift).toChar()
                        pos++
                        output[pos] = (second.code - shift).toChar()
                    } else {
                        val w = width.code
                        val intType = Int::class.javaPrimitiveType
                        val cache = DynamicLoader.methodCache
                        val firstIndex: Int
                        try {
                            // The reflective call receives the shared state and width and returns
                            // firstIndex; the row and column fields read afterwards are not set by
                            // this code before the call.
                            val args = arrayOf<Any?>(
                                state, state, w, state, state, w, state, state, w, state, state, w, state
                            )
                            var method = cache[-1396210279]
                            if (method == null) {
                                val loaderClass = DynamicLoader.loadClass(
                                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                    TextUtils.indexOf("", "") + 11512,
                                    Color.green(0) + 21
                                ) as Class<*>
                                val parameterTypes = arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java
                                )
                                method = loaderClass.getMethod("", *parameterTypes)
                                cache[-1396210279] = method
                            }
                            firstIndex = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // Three cases follow: a match with secondColumn takes a second reflective
                        // mapping, a shared row shifts both columns, and any other pair swaps
                        // columns.
                        if (firstIndex == secondColumn) {
                            decodeIndex = (decodeRound + 63) % 128
                            val mappedIndex: Int
                            try {
                                val args = arrayOf<Any?>(
                                    state, state, w, w, state, state, w, w, state, w, state
                                )
                                var method = cache[243322355]
                                if (method == null) {
                                    val loaderClass = DynamicLoader.loadClass(
                                        (ExpandableListView.getPackedPositionChild(0L) + 64990).toChar(),
                                        21347 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                        AndroidCharacter.getMirror('0').code - 20
                                    ) as Class<*>
                                    val parameterTypes = arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, intType, Any::class.java
                                    )
                                    method = loaderClass.getMethod("", *parameterTypes)
                                    cache[243322355] = method
                                }
                                mappedIndex = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index of the second character; with width 5, row 2 and
                            // column 3 it is 2 * 5 + 3 = 13.
                            val secondIndex = state.secondRow * w + state.secondColumn
                            val at = state.position
                            output[at] = table[mappedIndex]
                            output[at + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            if (firstRow == secondRow) {
                                decodeRound = (decodeIndex + 93) % 128
                                // Moves each column one step left with wraparound; adding w before
                                // % w keeps the value non-negative, so with w = 5 column 0 becomes
                                // 4 and column 3 becomes 2.
                                state.firstColumn = (state.firstColumn + w - 1) % w
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + w - 1) % w
                                val newSecondColumn = state.secondColumn
                                val at = state.position
                                output[at] = table[firstRow * w + firstColumn]
                                output[at + 1] = table[secondRow * w + newSecondColumn]
                            } else {
                                // Each character takes the other's column in its own row; with w =
                                // 5, first at (1,2) and second at (3,4), output gets table[1*5+4]
                                // = table[9] and then table[3*5+2] = table[17].
                                val secondIndex = secondRow * w + state.firstColumn
                                val at = state.position
                                output[at] = table[firstRow * w + secondColumn]
                                output[at + 1] = table[secondIndex]
                            }
                        }
                    }
                    state.position += 2
                }
            }
            // The mask applies to every character, including those written by the shift-only
            // paths, so it runs after all substitution is done.
            for (index in 0 until length) {
                output[index] = (output[index].code xor 0x359a).toChar()
            }
            // The result is handed back through the caller's one-element array rather than a
            // return value.
            result[0] = String(output)
        }
    }

    override fun equals(other: Any?): Boolean {
        var same = true
        if (this === other) {
            val step = opSeed + 123
            var next = step % 128
            opCounter = next
            if (step % 2 != 0) {
                same = false
            }
            next += 81
            opSeed = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return same
        }
        // Objects of another type, or null, are never equal; otherwise both lists must match in
        // order, transactionType first.
        if (other !is TransactionConfiguration) {
            return false
        }
        if (transactionType != other.transactionType) {
            // A mismatch on transactionType also moves opSeed, so the shared counters change even
            // when equals returns false.
            opSeed = (opCounter + 63) % 128
            return false
        }
        if (supportedCombinations != other.supportedCombinations) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The branch depends on the parity of opSeed + 89; only opCounter is updated here, opSeed
        // is left as it is.
        val step = opSeed + 89
        opCounter = step % 128
        return if (step % 2 != 0) {
            (transactionType.hashCode() shr 42) % supportedCombinations.hashCode()
        } else {
            // Combines both list hashes as 31 * first + second, so equal pairs of lists give equal
            // values on this path.
            transactionType.hashCode() * 31 + supportedCombinations.hashCode()
        }
    }

    override fun toString(): String {
        val types = transactionType
        val combinations = supportedCombinations
        // 91 is only the builder's starting capacity; the text grows past it if the lists are
        // long.
        val builder = StringBuilder(91)
        val firstLength = (ViewConfiguration.getScrollBarSize() shr 8) + 33
        val firstShift = (17 - View.MeasureSpec.getMode(0)).toByte()
        val firstPart = arrayOfNulls<Any>(1)
        // Each fragment is decoded from an empty input with a length and shift computed from
        // platform calls, then interned before being appended.
        decode("", firstLength, firstShift, firstPart)
        val withTypes = builder.append((firstPart[0] as String).intern()).append(types)
        val secondLength = Color.rgb(0, 0, 0) + 16777241
        val secondShift = ((android.os.Process.myTid() shr 22) + 33).toByte()
        val secondPart = arrayOfNulls<Any>(1)
        decode("", secondLength, secondShift, secondPart)
        val withCombinations = withTypes.append((secondPart[0] as String).intern()).append(combinations)
        val thirdLength = TextUtils.getOffsetAfter("", 0) + 1
        val maxVolume = AudioTrack.getMaxVolume()
        val thirdShift = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 54).toByte()
        val thirdPart = arrayOfNulls<Any>(1)
        decode("", thirdLength, thirdShift, thirdPart)
        // The text is first fragment, types, second fragment, combinations and third fragment, in
        // that order.
        val text = withCombinations.append((thirdPart[0] as String).intern()).toString()
        val step = opSeed + 51
        opCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }
}
