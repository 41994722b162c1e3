/*
 * Holds a named list of TerminalItem values, read by Gson from the name and data fields, and
 * exposes one shared instance that is built when the companion loads. Companion initialization
 * runs in declaration order. initCipher fills the cipher settings first, uuid is then built
 * reflectively, and the shared instance then takes a name produced by decrypt and an empty list.
 * decrypt maps its alphabet through a reflected method and derives a key from keyOffset. It then
 * rebuilds text from bytes, chars or code points, reading each source back to front. The static
 * counters are stepped modulo 128 by the accessors and overrides and are shared by all instances.
 */
package com.s.z

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import com.s.cipher.CipherCursor
import com.s.runtime.Reflector
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlin.math.sign

class Terminal(
	@SerializedName("name")
	private var name: String,
	@SerializedName("data")
	private var data: List<TerminalItem>
) {
	companion object {
		/**
		 * offset is only read in decrypt and phase is only written there, both modulo 128.
		 */
		private var offset = 0

		private var phase = 1

		/**
		 * These cipher settings are read by decrypt and are set only by initCipher, which must run
		 * before the first decrypt call.
		 */
		private var alphabet: CharArray? = null
		private var keyOffset = 0
		private var useChars = false
		private var useBytes = false

		private var cursor = 1

		private var turnCounter = 0

		/**
		 * This block precedes the instance initializer, so the settings already exist when that
		 * initializer calls decrypt.
		 */
		init {
			initCipher()
		}

		/**
		 * Built once through a constructor whose only parameter is Kotlin's
		 * DefaultConstructorMarker, which is passed as null. The constructor is cached in
		 * Reflector.cache under a fixed key.
		 */
		@JvmField
		val uuid: Any = try {
			val cache = Reflector.cache
			var constructor = cache[-621647701]
			if (constructor == null) {
				val uptimeMillis = SystemClock.uptimeMillis()
				val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
				constructor = (Reflector.loadClass(
					((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 51459).toChar(),
					uptimeMillis.sign + 14800,
					31 - zoomControlsTimeout.sign
				) as Class<*>).getDeclaredConstructor(DefaultConstructorMarker::class.java)
				cache[-621647701] = constructor
			}
			(constructor as Constructor<*>).newInstance(*arrayOf<Any?>(null))
		} catch (t: Throwable) {
			// Unwraps the constructor's failure so callers see its own exception, or the throwable
			// itself when there is no cause.
			throw t.cause ?: t
		}

		private val instance: Terminal

		init {
			// The seed is 128 minus the sign of a platform timeout, and the decoded text becomes
			// the shared instance's name.
			val seed = 128 - ViewConfiguration.getZoomControlsTimeout().sign
			val output = arrayOfNulls<Any>(1)
			decrypt(null, seed, null, "", output)
			instance = Terminal((output[0] as String).intern(), ArrayList())
			turnCounter = cursor.plus(59).rem(128)
		}

		private fun initCipher() {
			alphabet = charArrayOf()
			keyOffset = -1935574930
			useChars = true
			useBytes = true
		}

		@JvmStatic
		fun getInstance(): Terminal {
			cursor = turnCounter.plus(109).rem(128)
			val step = cursor
			val terminal = instance
			turnCounter = step.plus(81).rem(128)
			return terminal
		}

		// Decodes from the encoded bytes, the text or the code points, depending on the cipher flags.
		private fun decrypt(
			codes: IntArray?,
			seed: Int,
			text: String?,
			encoded: String?,
			output: Array<Any?>
		) {
			val bytes = encoded?.toByteArray(charset(""))
			val textChars: CharArray? = if (text != null) {
				val step = offset + 87
				phase = step % 128
				if (step % 2 == 0) {
					val chars = text.toCharArray()
					// This branch deliberately fails with an ArithmeticException.
					@Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
					val trap = 39 / 0
					chars
				} else {
					text.toCharArray()
				}
			} else {
				null
			}
			// cursorState holds the length and position for the byte and char loops. Only the
			// reflected step method that receives it can advance position, so those loops end only
			// when it does.
			val cursorState = CipherCursor()
			var table = alphabet
			// When an alphabet is set, each of its chars is passed through a reflected method and
			// the mapped array replaces table for every lookup below.
			if (table != null) {
				val length = table.size
				val mapped = CharArray(length)
				for (i in 0 until length) {
					phase = (offset + 103) % 128
					val c = table[i]
					val charValue = try {
						val cache = Reflector.cache
						var method = cache[1540116979]
						if (method == null) {
							method = (Reflector.loadClass(
								(12609 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(),
								29349 - TextUtils.indexOf("", '0'),
								17 - android.os.Process.getGidForName("")
							) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
							cache[1540116979] = method
						}
						(method as Method).invoke(null, c.code) as Char
					} catch (t: Throwable) {
						throw t.cause ?: t
					}
					mapped[i] = charValue
				}
				table = mapped
			}
			val key = keyOffset
			// The key for every path is keyOffset transformed by a reflected method, and it is
			// subtracted from each looked-up char code.
			val intValue = try {
				val cache = Reflector.cache
				var method = cache[800748639]
				if (method == null) {
					val elapsedRealtime = SystemClock.elapsedRealtime()
					method = (Reflector.loadClass(
						(TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
						24856 - Color.argb(0, 0, 0, 0),
						32 - elapsedRealtime.sign
					) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
					cache[800748639] = method
				}
				(method as Method).invoke(null, key) as Int
			} catch (t: Throwable) {
				throw t.cause ?: t
			}
			// useBytes is tested first, so with the flags initCipher sets the byte path runs and
			// returns, and the char and code paths are not reached.
			if (useBytes) {
				cursorState.length = bytes!!.size
				val decoded = CharArray(cursorState.length)
				cursorState.position = 0
				while (true) {
					val position = cursorState.position
					var end = cursorState.length
					if (position >= end) {
						output[0] = String(decoded)
						return
					}
					end--
					decoded[position] = (table!![bytes[end - position] + seed].code - intValue).toChar()
					try {
						val cache = Reflector.cache
						// The byte and char loops share this cache key, so the step method is
						// loaded once for either path.
						var method = cache[682206314]
						if (method == null) {
							method = (Reflector.loadClass(
								(29572 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
								Color.red(0) + 18700,
								56 - ExpandableListView.getPackedPositionType(0L)
							) as Class<*>).getMethod("", Any::class.java, Any::class.java)
							cache[682206314] = method
						}
						(method as Method).invoke(null, cursorState, cursorState)
					} catch (t: Throwable) {
						throw t.cause ?: t
					}
				}
			}
			var position = 0
			// The char path mirrors the byte path, but it subtracts seed from each char code
			// instead of adding it.
			if (useChars) {
				cursorState.length = textChars!!.size
				val decoded = CharArray(cursorState.length)
				cursorState.position = 0
				while (true) {
					val current = cursorState.position
					var end = cursorState.length
					if (current >= end) {
						output[0] = String(decoded)
						return
					}
					end--
					decoded[current] = (table!![textChars[end - current].code - seed].code - intValue).toChar()
					try {
						val cache = Reflector.cache
						var method = cache[682206314]
						if (method == null) {
							val length = PointF.length(0.0f, 0.0f)
							method = (Reflector.loadClass(
								((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 29572).toChar(),
								18700 - (ViewConfiguration.getLongPressTimeout() shr 16),
								56 - Color.blue(0)
							) as Class<*>).getMethod("", Any::class.java, Any::class.java)
							cache[682206314] = method
						}
						(method as Method).invoke(null, cursorState, cursorState)
					} catch (t: Throwable) {
						throw t.cause ?: t
					}
				}
			}
			// This path advances position itself and writes it into cursorState each turn, so it
			// needs no reflected step. codes must be non-null here.
			cursorState.length = codes!!.size
			val decoded = CharArray(cursorState.length)
			while (true) {
				cursorState.position = position
				position = cursorState.position
				var end = cursorState.length
				if (position >= end) {
					break
				}
				// With codes of length 2, position 0 reads codes[1] and position 1 reads codes[0],
				// and each value minus seed indexes the table.
				end--
				decoded[position] = (table!![codes[end - position] - seed].code - intValue).toChar()
				position++
			}
			output[0] = String(decoded)
		}
	}

	/**
	 * The counter updates leave the returned name untouched.
	 */
	fun getName(): String {
		cursor = turnCounter.plus(97).rem(128)
		val step = cursor
		val result = name
		turnCounter = step.plus(65).rem(128)
		return result
	}

	override fun equals(other: Any?): Boolean {
		var result = true
		if (this === other) {
			turnCounter = cursor.plus(47).rem(128)
			return true
		}
		if (other !is Terminal) {
			val step = cursor + 63
			var next = step % 128
			turnCounter = next
			if (step % 2 == 0) {
				result = false
			}
			next += 29
			cursor = next % 128
			if (next % 2 == 0) {
				throw NullPointerException()
			}
			return result
		}
		// Instances compare field by field, first the name and then the list, which relies on
		// TerminalItem's own equals.
		if (name != other.name) {
			cursor = turnCounter.plus(117).rem(128)
			return false
		}
		if (data != other.data) {
			turnCounter = cursor.plus(19).rem(128)
			return false
		}
		return true
	}

	override fun hashCode(): Int {
		turnCounter = cursor.plus(35).rem(128)
		// Uses the usual 31-based combination: a name hash of 2 and a data hash of 5 give 2 * 31 +
		// 5 = 67.
		val result = name.hashCode() * 31 + data.hashCode()
		turnCounter = cursor.plus(31).rem(128)
		return result
	}

	override fun toString(): String {
		// 59 is only the starting capacity, and the builder grows if the text is longer.
		val builder = StringBuilder(59)
		val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
		// Each of the three seeds is 127 adjusted by a platform-derived value. The decoded pieces
		// go before the name, between the name and the data, and after the data.
		val seed = 127 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
		val output = arrayOfNulls<Any>(1)
		decrypt(null, seed, null,
			"",
			output)
		builder.append((output[0] as String).intern()).append(name)
		val seed1 = 127 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
		val output1 = arrayOfNulls<Any>(1)
		decrypt(null, seed1, null, "", output1)
		builder.append((output1[0] as String).intern()).append(data)
		val seed2 = 127 - (ViewConfiguration.getEdgeSlop() shr 16)
		val output2 = arrayOfNulls<Any>(1)
		decrypt(null, seed2, null, "", output2)
		val text = builder.append((output2[0] as String).intern()).toString()
		cursor = turnCounter.plus(125).rem(128)
		return text
	}
}
