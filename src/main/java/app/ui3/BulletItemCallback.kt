/*
 * Draws a bullet row in Compose: an icon or a fallback dot, then one or two lines of clickable
 * text. It also declares the callbacks a subclass supplies for dragging a child View.
 * ClickableBullet picks the text lines and their styles, and hands the icon to BulletIcon, which
 * draws a dot when there is no icon or while the remote image loads. mainAxisSize reads one half
 * of a measured item's packed size, chosen by orientation.
 */
package app.ui3

import android.view.View
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import bullet.BulletItem
import images.RemoteImage
import lazylayout.MeasuredItem
import theme.LocalBulletColors
import theme.LocalBulletTypography
import uicore.IconItem
import uicore.LiteralText
import uicore.LocalImageLoader
import uicore.TextResource

public abstract class BulletItemCallback {
    public companion object {
        @JvmStatic
        @Composable
        public fun BulletIcon(iconItem: IconItem?) {
            // The tint is read once, so the dot, the tinted remote image and the loading dot all
            // share one colour.
            val current = LocalBulletColors.current.iconTint;
            val iconSize = 20.dp;
            val modifier = Modifier.size(iconSize).padding(vertical = 1.dp);
            // The modifier already has 1dp of vertical padding, so the extra 6dp on each side
            // leaves an area 8dp wide and 6dp high. drawCircle's default radius is half the
            // smaller side, which gives a 6dp dot centred there.
            if (iconItem == null) {
                // Without an icon a small dot is drawn in the middle of the icon area.
                Canvas(modifier.padding((iconSize - 8.dp) / 2)) {
                    drawCircle(color = current)
                }
            } else {
                val imageResId = 2131231159;
                val placeholder = painterResource(imageResId);
                val imageLoader = LocalImageLoader.current;
                // While the image loads, the same dot as in the null case is shown; on failure an
                // empty box with the same modifier keeps the 20dp slot, so the text stays aligned.
                RemoteImage(
                    url = iconItem.imageUrl,
                    imageLoader = imageLoader,
                    contentDescription = null,
                    modifier = modifier,
                    colorFilter = ColorFilter.tint(current),
                    previewPainter = placeholder,
                    loadingContent = {
                        Canvas(modifier.padding((iconSize - 8.dp) / 2)) {
                            drawCircle(color = current)
                        }
                    },
                    errorContent = {
                        Box(modifier = modifier)
                    }
                );
            }
        }

        @JvmStatic
        @Composable
        public fun ClickableBullet(bullet: BulletItem, onClickableTextClick: (Int) -> Unit) {
            val title = bullet.title;
            val content = bullet.content;
            // The fallback runs title, then content, then an empty literal, so a bullet with
            // neither still renders one empty line.
            val primaryText = title ?: content ?: LiteralText("");
            // A second line is only shown when the bullet has both a title and a content.
            val secondaryText: TextResource? = remember(title, content) {
                if (content != null && title != null) content else null
            };
            // The emphasized style is used only for the first line of a two-line bullet; a single
            // line uses the body style.
            val textStyle = if (secondaryText != null) {
                LocalBulletTypography.current.emphasized
            } else {
                LocalBulletTypography.current.body
            };
            Row {
                BulletIcon(bullet.icon);
                Spacer(Modifier.size(16.dp));
                Column {
                    val colors = LocalBulletColors.current;
                    ClickableResourceText(primaryText, onClickableTextClick, textStyle.copy(color = colors.textPrimary));
                    if (secondaryText != null) {
                        ClickableResourceText(
                            requireNotNull(content),
                            onClickableTextClick,
                            LocalBulletTypography.current.detail.copy(color = LocalBulletColors.current.textSecondary)
                        );
                    }
                }
            }
        }

        // Picks the low half of the packed size for vertical orientation, the high half otherwise.
        @JvmStatic
        public fun mainAxisSize(item: MeasuredItem, orientation: Orientation): Int {
            // With a size built by packInts(30, 50), vertical yields 50 and horizontal yields 30;
            // toInt keeps only the low 32 bits of the shifted value.
            return (if (orientation == Orientation.Vertical) item.size and 4294967295L else item.size shr 32).toInt();
        }
    }

    public open fun getViewHorizontalDragRange(child: View): Int {
        return 0;
    }

    public open fun getViewVerticalDragRange(): Int {
        return 0;
    }

    /**
     * Clamping, capture, release and the state and position notifications are abstract; among the
     * instance members only the two drag ranges and onViewCaptured have defaults.
     */
    public abstract fun clampViewPositionHorizontal(child: View, left: Int): Int;

    public abstract fun clampViewPositionVertical(child: View, top: Int): Int;

    public abstract fun onViewDragStateChanged(state: Int);

    public abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int);

    public abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float);

    public abstract fun tryCaptureView(child: View, pointerId: Int): Boolean;

    /**
     * The empty default makes overriding optional.
     */
    public open fun onViewCaptured(capturedChild: View, activePointerId: Int) {
    }
}
