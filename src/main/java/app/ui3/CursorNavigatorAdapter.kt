/*
 * Adapts two abstract offset lookups to the CursorNavigator interface. Subclasses supply
 * findPrevious and findNext, and the plain getters pass their results straight through. The OrNone
 * variants run the same lookup twice, the second time from the first result, and return -1 if
 * either step finds nothing.
 */
package app.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.indicator.DrawStopIndicatorLambda
import app.map.ComposeContent
import app.profile.ProfilePersonalInformationViewEntity
import app.profile2.ProfileStringCallbackRunnable
import app.profile2.ProgressSuspendLambda
import app.payment.ColorProvider
import app.ui.state3.ProfileHomeState
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle
import z1.CursorNavigator
import i0.f

internal abstract class AccountItems(
) : CursorNavigator {

    /**
     * Both lookups must return -1 when no position exists in that direction, because the OrNone
     * methods below test only for that value.
     */
    internal abstract fun findPrevious(offset:Int):Int
    internal abstract fun findNext(offset:Int):Int

    override fun getPrevious(offset:Int):Int{
        return findPrevious(offset)
    }

    override fun getNext(offset:Int):Int{
        return findNext(offset)
    }

    /**
     * Returns the next position only if yet another one follows it, so the last reachable position
     * is reported as -1. For example, findNext(5)=8 with findNext(8)=-1 gives -1, while
     * findNext(8)=12 gives 8.
     */
    override fun getNextOrNone(offset:Int):Int{
        val container = findNext(offset)
        if(container == -1){
            return -1
        }

        // The value of this second lookup is not kept; it only decides whether container has a
        // successor.
        if(findNext(container) == -1){
            return -1
        }
        return container
    }

    /**
     * Mirrors getNextOrNone: with findPrevious(5)=2 and findPrevious(2)=-1 it returns -1, so the
     * first reachable position is never returned.
     */
    override fun getPreviousOrNone(offset:Int):Int{
        val container = findPrevious(offset)
        if(container == -1){
            return -1
        }

        if(findPrevious(container) == -1){
            return -1
        }

        return container
    }

}
