/*
 * Maps drawable resource ids to painters along two paths. The Composer-taking forms all do the
 * same thing under different names: they get a Context from StringResources and rasterise the
 * drawable through fromContext. The composable forms are likewise equal to one another and pass
 * only the id to Compose's painterResource.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.compose.ui.res.painterResource as composePainterResource

/**
 * Drawable resources as painters. The forms that take the composer draw the drawable at its own
 * size (the second argument is unused flags); the others are composable.
 */
object IconResources {
    /**
     * ContextCompat resolves the drawable with the context's theme, and an id with no drawable
     * fails with IllegalArgumentException naming the id. toBitmap without sizes uses the
     * drawable's intrinsic size, and each call makes a new bitmap because nothing is cached.
     */
    fun fromContext(context: Context, id: Int): Painter {
        val drawable = requireNotNull(ContextCompat.getDrawable(context, id)) { "No drawable $id" }
        return BitmapPainter(drawable.toBitmap().asImageBitmap())
    }

    @JvmStatic
    fun painter(id: Int, flags: Int, composer: Composer): Painter = fromContext(StringResources.context(composer), id)

    @JvmStatic
    fun loadPainter(id: Int, flags: Int, composer: Composer): Painter = fromContext(StringResources.context(composer), id)

    @JvmStatic
    fun loadIcon(id: Int, flags: Int, composer: Composer): Painter = fromContext(StringResources.context(composer), id)

    @JvmStatic
    fun getPainter(id: Int, flags: Int, composer: Composer): Painter = fromContext(StringResources.context(composer), id)

    @JvmStatic
    fun c(id: Int, flags: Int, composer: Composer): Painter = fromContext(StringResources.context(composer), id)

    @JvmStatic
    fun painterResource(id: Int, flags: Int, composer: Composer): Painter = fromContext(StringResources.context(composer), id)

    @Composable
    fun painter(resId: Int, alpha: Int = 0): Painter = composePainterResource(resId)

    @Composable
    fun loadPainter(resId: Int): Painter = composePainterResource(resId)

    @Composable
    fun painterResource(resId: Int): Painter = composePainterResource(resId)

    @Composable
    fun load(resId: Int, flags: Int): Painter = composePainterResource(resId)

    @Composable
    fun resolve(resId: Int, flags: Int): Painter = composePainterResource(resId)
}
