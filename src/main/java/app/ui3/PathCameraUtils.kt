/*
 * Parses path data strings into PathNode arrays, each holding a command letter and its float
 * arguments. PathNode.toPath then draws those arrays into an android Path. Other helpers compare
 * node arrays by shape and copy them. The file also holds a composable row showing an info icon
 * beside text, and a helper that picks a camera id for a tab position.
 */
package app.ui3
import org.lannera.viwin.R

import android.graphics.Path
import android.hardware.camera2.CameraCharacteristics
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

// The layout reads its shape, modifiers and text style from the given style.
@Composable
public fun TextWithIcon(text: String, modifier: Modifier, style: TextWithIconStyle) {
	Row(
		modifier = modifier.background(MaterialTheme.colorScheme.primaryContainer, style.shape),
		verticalAlignment = Alignment.CenterVertically,
	) {
		// A null contentDescription marks the icon as decorative for accessibility.
		Icon(
			painter = painterResource(R.drawable.ic_info_page),
			contentDescription = null,
			modifier = style.iconModifier,
			tint = MaterialTheme.colorScheme.onPrimaryContainer,
		)
		AppText(
			text,
			style.textModifier,
			MaterialTheme.colorScheme.onPrimaryContainer,
			style.textStyle,
		)
	}
}

public fun Array<PathNode>?.haveSameNodeTypes(pathNodes: Array<out PathNode>?): Boolean {
	// Returns false if either array is null, even when both are.
	if (this == null || pathNodes == null) return false
	if (size != pathNodes.size) return false
	// Values are not compared. Only the command letter and argument count at each position must
	// match.
	return indices.all { i ->
		this[i].type == pathNodes[i].type && this[i].params.size == pathNodes[i].params.size
	}
}

public fun FloatArray.copyFloats(endOfCopy: Int): FloatArray {
	if (endOfCopy < 0) throw IllegalArgumentException()
	if (size < 0) throw ArrayIndexOutOfBoundsException()
	// The result always has length endOfCopy, and any part beyond the source is zero-filled. For
	// example, copying [1,2,3] with endOfCopy 5 gives [1,2,3,0,0].
	val copyLength = minOf(endOfCopy, size)
	return FloatArray(endOfCopy).apply {
		this@copyFloats.copyInto(this, 0, 0, copyLength)
	}
}


public fun String.parsePathNodes(): Array<PathNode> {
	val pathNodes = mutableListOf<PathNode>()
	var currentStart = 0
	// Starting at 1 keeps the leading command letter from being taken as a split point.
	var currentEnd = 1

	while (currentEnd < length) {
		// Advance to the next command letter; 'e' and 'E' belong to exponents.
		while (currentEnd < length && !((get(currentEnd) in 'A'..'Z' || get(currentEnd) in 'a'..'z') && get(currentEnd) != 'e' && get(currentEnd) != 'E')) {
			currentEnd++
		}

		val pathNodeString = substring(currentStart, currentEnd).trim()
		if (pathNodeString.isNotEmpty()) {
			// A close command takes no arguments.
			val floatArray = if (pathNodeString[0] == 'z' || pathNodeString[0] == 'Z') {
				FloatArray(0)
			} else {
				try {
					// The string length is an upper bound on the number count. The array is
					// trimmed to count at the end.
					val results = FloatArray(pathNodeString.length)
					var count = 0
					// Position 0 is the command letter.
					var startPosition = 1

					while (startPosition < pathNodeString.length) {
						var endPosition = startPosition
						var isPrevExp = false
						var foundDot = false
						var endWithNegOrDot = false
						while (endPosition < pathNodeString.length) {
							var isEndOfNumber = false
							when (pathNodeString[endPosition]) {
								' ', ',' -> {
									isPrevExp = false
									isEndOfNumber = true
								}
								'-' -> {
									// A minus sign starts a new number unless it opens the token
									// or follows an exponent. "1-2" gives 1 and -2, while "1e-2"
									// stays one number.
									if (endPosition != startPosition && !isPrevExp) {
										endWithNegOrDot = true
										isEndOfNumber = true
									}
									isPrevExp = false
								}
								'.' -> {
									// A second dot starts a new number, so "0.5.5" gives 0.5 and
									// .5.
									if (!foundDot) {
										foundDot = true
									} else {
										endWithNegOrDot = true
										isEndOfNumber = true
									}
									isPrevExp = false
								}
								'e', 'E' -> isPrevExp = true
								else -> isPrevExp = false
							}
							if (isEndOfNumber) break
							endPosition++
						}

						// Repeated separators give empty tokens, and these are skipped.
						if (startPosition < endPosition) {
							results[count++] = pathNodeString.substring(startPosition, endPosition).toFloat()
						}

						// A minus sign or dot that ended a number belongs to the next one, so it
						// is kept. A space or comma is stepped over.
						startPosition = if (endWithNegOrDot) endPosition else endPosition + 1
					}
					results.copyFloats(count)
				} catch (e: NumberFormatException) {
					throw RuntimeException("error in parsing \"$pathNodeString\"", e)
				}
			}
			pathNodes.add(PathNode(pathNodeString[0], floatArray))
		}
		currentStart = currentEnd
		currentEnd++
	}

	// This catches a lone command letter at the very end. For "M1 1Z", the loop leaves
	// currentStart at 4 and currentEnd at 5, so Z is added with no arguments.
	if (currentEnd - currentStart == 1 && currentStart < length) {
		pathNodes.add(PathNode(get(currentStart), FloatArray(0)))
	}
	return pathNodes.toTypedArray()
}

public fun createPathFromData(pathData: String): Path {
	val path = Path()
	val nodes = pathData.parsePathNodes()
	try {
		// Only toPath errors are wrapped with the whole path data. Parse errors already carry
		// their segment text.
		PathNode.toPath(nodes, path)
	} catch (e: RuntimeException) {
		throw RuntimeException("Error in parsing $pathData", e)
	}
	return path
}

@Throws(CameraAccessFailureException::class)
public fun CameraManagerWrapper.selectCameraId(
	selectedTabPosition: Int?,
	list: List<String>,
): String? {
	if (selectedTabPosition == null) return null
	// A camera id is chosen only when both ids "0" and "1" exist. Otherwise the result is null.
	if (list.contains("0") && list.contains("1")) {
		if (selectedTabPosition == 1) {
			// Here 1 is LENS_FACING_BACK and 0 is LENS_FACING_FRONT. The !! throws if the
			// characteristic is absent.
			if (getCameraCharacteristics("0").get(CameraCharacteristics.LENS_FACING)!! == 1) {
				return "1"
			}
		} else if (selectedTabPosition == 0 &&
			getCameraCharacteristics("1").get(CameraCharacteristics.LENS_FACING)!! == 0
		) {
			return "0"
		}
	}
	return null
}

public fun Array<PathNode>.deepCopyNodes(): Array<PathNode> {
	// Each element goes through PathNode's copy constructor, so the result holds new node objects.
	return Array(size) { i ->
		PathNode(this[i])
	}
}
