package app.callbacks

import app.ui3.upgradeToHttps
import app.cover.CoverInformationViewEntity
import app.cover.ItemListState
import cover.CoversResponse

import android.content.Context
import android.graphics.Paint
import android.text.Layout

import kotlin.math.abs

object ViewHelpers {
    fun mapResponse(response: CoversResponse): ItemListState {
        // Any nonzero main value marks the main cover.
        return ItemListState(items = response.covers.map { cover ->
            CoverInformationViewEntity(
                coverId = cover.fileId.toString(),
                isMainCover = cover.main != 0,
                url = upgradeToHttps(cover.url)
            )
        })
    }

    /**
     * 计算 Layout 第 i 行在 LTR 且行左边界为负时，由省略号引起的偏移量（Offset）。
     *
     * @param layout 要检测的 Layout。
     * @param i 行号（从 0 开始）。
     * @param paint 用于测量省略号宽度的画笔。
     * @return 偏移量（如果没有被省略或者不适用则返回 0）。
     */
    fun getStartEllipsisOffset(layout: Layout, i: Int, paint: Paint): Float {
        // 获取当前行的左边界 X 坐标
        val lineStartXCoordinate = layout.getLineLeft(i)

        // 判断这一行是否需要补偿，即：
        // - 省略号存在
        // - 当前行是 LTR（从左往右）
        // - 行左边界 X 坐标为负数
        if (
            layout.getEllipsisCount(i) > 0 &&
            layout.getParagraphDirection(i) == Layout.DIR_LEFT_TO_RIGHT &&
            lineStartXCoordinate < 0.0f
        ) {
            // 找到这行第一个字符的位置
            val lineStartIndex: Int = layout.getLineStart(i)

            // 找到省略号开始的位置，再转成 X 坐标，与行左边界相减
            val ellipsisLineStartXCoordinate: Float = layout.getPrimaryHorizontal(lineStartIndex + layout.getEllipsisStart(i))
            // Example: lineLeft -20 and ellipsis at x 80 give 100. Adding an ellipsis width of 10
            // gives xOffset 110. With width 200, the result is (200-110)+20 = 110, or 45+20 = 65
            // when centred.
            val widthOfLeftEllipsisStartsFromLayoutEdge: Float =
                ellipsisLineStartXCoordinate - lineStartXCoordinate

            // 省略号本身的宽度
            val ellipsisStringWidth: Float = paint.measureText("\u2026")

            // 再加上省略号宽度
            val xOffset: Float = widthOfLeftEllipsisStartsFromLayoutEdge + ellipsisStringWidth

            // 居中对齐时只取剩余宽度的一半，其余对齐方式取全部剩余宽度
            return when (layout.getParagraphAlignment(i)) {
                // abs(lineStartXCoordinate) cancels the negative left edge.
                Layout.Alignment.ALIGN_CENTER -> (layout.getWidth() - xOffset) / 2f + abs(lineStartXCoordinate)
                else -> (layout.getWidth() - xOffset) + abs(lineStartXCoordinate)
            }
        }
        // 否则偏移量为 0
        return 0.0f
    }

    /**
     * Get end offset of the Layout when the line is ellipsized, RTL and its right edge
     * lies beyond the layout width.
     *
     * Returns 0 when this doesn't apply.
     */
    fun getEndEllipsisOffset(layout: Layout, i: Int, paint: Paint): Float {
        // This mirrors the start case for RTL lines whose right edge lies past the layout width.
        return if (layout.getEllipsisCount(i) > 0 &&
            layout.getParagraphDirection(i) == Layout.DIR_RIGHT_TO_LEFT &&
            layout.getWidth() < layout.getLineRight(i)
        ) {
            val lineStartIndex = layout.getLineStart(i)
            val ellipsisLineStartXCoordinate =
                layout.getPrimaryHorizontal(lineStartIndex + layout.getEllipsisStart(i))
            // This is the distance from the line's right edge back to the ellipsis start.
            val widthOfLeftEllipsisStartsFromLayoutEdge =
                layout.getLineRight(i) - ellipsisLineStartXCoordinate
            val ellipsisStringWidth = paint.measureText("\u2026")
            val xOffset = widthOfLeftEllipsisStartsFromLayoutEdge + ellipsisStringWidth

            // Example: width 200, lineRight 220, ellipsis at x 120 and ellipsis width 10 give
            // xOffset 110. The result is -20-90 = -110, or -20-45 = -65 when centred.
            return when (layout.getParagraphAlignment(i)) {
                // Center alignment only takes half of the remaining width.
                Layout.Alignment.ALIGN_CENTER -> layout.getWidth() - layout.getLineRight(i) - (layout.getWidth() - xOffset) / 2f

                else -> layout.getWidth() - layout.getLineRight(i) - (layout.getWidth() - xOffset)
            }
        } else {
            0.0f
        }
    }

    /**
     * w4.B_2.g is called with the context before the client is built.
     */
    fun createClient(context: Context): O4.c_2 {
        w4.B_2.g(context)
        return O4.c_2(
            context,
            p4.m_2()
        )
    }
}
