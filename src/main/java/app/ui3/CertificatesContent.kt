/*
 * Renders the certificate block of a profile screen from the profile's achievements list. It
 * splits the list into three lists by certificate type and lays them out in a fixed order:
 * educational, sport, then personal. Each non-empty list gets a subtitle, at most two rows drawn
 * through renderSection, and a button when the list holds more than two. Taps change no state
 * here; they are only passed out through the callbacks. Nothing is remembered, so the three
 * filters run again on every recomposition. When the achievements list is empty, a single add
 * button replaces the groups and the header's plus icon fades out.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.appFontFamily
import app.profile.Certificate
import app.profile.ProfileInformation
import org.lannera.viwin.R
import org.lannera.viwin.data.solmeNia.profile.profile.ProfileCertificateType
import org.lannera.viwin.ui.theme.components.buttons.ButtonBackgroundColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonContentColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonSize
import org.lannera.viwin.ui.theme.components.buttons.ButtonStrokeColor
import org.lannera.viwin.ui.theme.components.buttons.ButtonStyle

// Certificates section of the profile: groups the certificates by type and draws
// up to two of each group, with a "show all" button when a group has more.
@Composable
fun CertificatesContent(
    profileInformation: ProfileInformation,
    onEmptyAction: () -> Unit,
    onEdit: (Certificate) -> Unit,
    onAdd: (ProfileCertificateType) -> Unit,
    onItemClick: (Certificate) -> Unit,
    onItemDelete: (Certificate) -> Unit
) {
    // achievements is the only part of profileInformation read here. Its emptiness alone decides
    // between the grouped layout and the add button at the end, not the emptiness of the three
    // filtered lists.
    val certificates = profileInformation.achievements

    // Each filter keeps the source order, so the first two certificates of a type, as they appear
    // in achievements, are the ones drawn. A certificate whose type is none of these three lands
    // in no list and is not drawn, yet it still makes certificates non-empty.
    val educationalCertificates = certificates.filter { it.type == ProfileCertificateType.EDUCATIONAL }
    val sportCertificates = certificates.filter { it.type == ProfileCertificateType.SPORT }
    val personalCertificates = certificates.filter { it.type == ProfileCertificateType.PERSONAL }

    // animateContentSize animates the section's height when its content changes, such as when the
    // add button gives way to the groups or a group appears or disappears.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .padding(top = 20.dp)
    ) {
        // The title gets weight(1f) and takes all the width the icon leaves, which pushes the plus
        // icon to the end of the row.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            verticalAlignment = P0.b_2.Z
        ) {
            Text(
                text = stringResource(R.string.account_certificates),
                modifier = Modifier.weight(1f),
                color = appColors().title,
                fontSize = 20.sp,
                fontStyle = C1.q_2.a(),
                fontWeight = C1.u_2.Z,
                fontFamily = appFontFamily
            )
            // The plus icon shows only once at least one certificate exists. With an empty list,
            // the add button below takes its place, and both call onEmptyAction. The same 300 ms
            // tween is used for the fade in and the fade out.
            AnimatedVisibility(
                visible = certificates.isNotEmpty(),
                enter = fadeIn(tween(300)),
                exit = fadeOut(tween(300))
            ) {
                IconButton(onClick = onEmptyAction) {
                    Icon(
                        painter = painterResource(R.drawable.plus_border_icon),
                        contentDescription = null
                    )
                }
            }
        }

        // An empty achievements list skips all three groups and goes straight to the else branch.
        if (certificates.isNotEmpty()) {
            if (educationalCertificates.isNotEmpty()) {
                // This is computed from the full list, not the two drawn rows. With three
                // educational certificates, 3 > 2 makes it true; with exactly two it is false and
                // no button appears.
                val showEducationalButton = educationalCertificates.size > 2
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(R.string.account_edu_certificates),
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                            .fillMaxWidth(),
                        color = appColors().subtitle,
                        fontSize = 16.sp,
                        fontStyle = C1.q_2.a(),
                        fontWeight = C1.u_2.Z,
                        fontFamily = appFontFamily
                    )
                    // take(2) caps the rows at two. isLast compares the index with the capped size
                    // minus one, so with five certificates the capped size is 2 and only index 1
                    // is last, while a single certificate is last at index 0. take(2) is evaluated
                    // again for each row.
                    educationalCertificates.take(2).forEachIndexed { index, certificate ->
                        renderSection(
                            modifier = Modifier.fillMaxWidth(),
                            isLast = index == educationalCertificates.take(2).size - 1,
                            item = certificate,
                            onItemClick = { onItemClick(certificate) },
                            onEdit = onEdit,
                            onDelete = onItemDelete
                        )
                    }
                }
                // The button passes the group's type to onAdd rather than a certificate. It sits
                // outside the group's column, so its own 16 dp top padding spaces it below the
                // rows.
                if (showEducationalButton) {
                    AppButton(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .fillMaxWidth(),
                        onClick = { onAdd(ProfileCertificateType.EDUCATIONAL) },
                        withBorder = true,
                        enabled = true,
                        singleLine = true,
                        size = ButtonSize.SMALL,
                        style = ButtonStyle.INCLUDE_RIGHT_ICON,
                        backgroundColor = ButtonBackgroundColor.NON,
                        strokeColor = ButtonStrokeColor.GRAY,
                        contentColor = ButtonContentColor.BLUE,
                        text = stringResource(R.string.account_show_all),
                        rightIcon = painterResource(R.drawable.right_nav_icon)
                    )
                }
            }

            // The sport group repeats the educational steps: subtitle, up to two rows, and a
            // button when there are more than two.
            if (sportCertificates.isNotEmpty()) {
                // The divider goes above the sport group only when the educational group was drawn
                // above it. If sport is the first visible group, it starts without a line.
                if (educationalCertificates.isNotEmpty()) {
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .fillMaxWidth(),
                        thickness = 1.dp,
                        color = appColors().divider
                    )
                }
                // The 16 dp top padding on each group column spaces its subtitle from the divider
                // or header above it.
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(R.string.account_certif_sports),
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                            .fillMaxWidth(),
                        color = appColors().subtitle,
                        fontSize = 16.sp,
                        fontStyle = C1.q_2.a(),
                        fontWeight = C1.u_2.Z,
                        fontFamily = appFontFamily
                    )
                    // The same isLast rule applies here. With two sport certificates the capped
                    // size is 2, so index 1 is last; with one, index 0 is.
                    sportCertificates.take(2).forEachIndexed { index, certificate ->
                        renderSection(
                            modifier = Modifier.fillMaxWidth(),
                            isLast = index == sportCertificates.take(2).size - 1,
                            item = certificate,
                            onItemClick = { onItemClick(certificate) },
                            onEdit = onEdit,
                            onDelete = onItemDelete
                        )
                    }
                }
                // The size test is written inline here but uses the same threshold as the
                // educational group: more than two.
                if (sportCertificates.size > 2) {
                    AppButton(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .fillMaxWidth(),
                        onClick = { onAdd(ProfileCertificateType.SPORT) },
                        withBorder = true,
                        enabled = true,
                        singleLine = true,
                        size = ButtonSize.SMALL,
                        style = ButtonStyle.INCLUDE_RIGHT_ICON,
                        backgroundColor = ButtonBackgroundColor.NON,
                        strokeColor = ButtonStrokeColor.GRAY,
                        contentColor = ButtonContentColor.BLUE,
                        text = stringResource(R.string.account_show_all),
                        rightIcon = painterResource(R.drawable.right_nav_icon)
                    )
                }
            }

            // Personal is the last group in the order, so its divider check has to look at both
            // groups that can sit above it.
            if (personalCertificates.isNotEmpty()) {
                // The divider is drawn only when a group sits above this one, either the sport
                // or the educational group, so the first visible group never starts with a line.
                if (sportCertificates.isNotEmpty() || educationalCertificates.isNotEmpty()) {
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .fillMaxWidth(),
                        thickness = 1.dp,
                        color = appColors().divider
                    )
                }
                Column(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(R.string.account_certif_personal),
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                            .fillMaxWidth(),
                        color = appColors().subtitle,
                        fontSize = 16.sp,
                        fontStyle = C1.q_2.a(),
                        fontWeight = C1.u_2.Z,
                        fontFamily = appFontFamily
                    )
                    // Personal rows are capped at two like the other groups, and each row's click
                    // is bound to its own certificate.
                    personalCertificates.take(2).forEachIndexed { index, certificate ->
                        renderSection(
                            modifier = Modifier.fillMaxWidth(),
                            isLast = index == personalCertificates.take(2).size - 1,
                            item = certificate,
                            onItemClick = { onItemClick(certificate) },
                            onEdit = onEdit,
                            onDelete = onItemDelete
                        )
                    }
                }
                // A third personal certificate brings up this button, and a tap passes PERSONAL to
                // onAdd.
                if (personalCertificates.size > 2) {
                    AppButton(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                            .fillMaxWidth(),
                        onClick = { onAdd(ProfileCertificateType.PERSONAL) },
                        withBorder = true,
                        enabled = true,
                        singleLine = true,
                        size = ButtonSize.SMALL,
                        style = ButtonStyle.INCLUDE_RIGHT_ICON,
                        backgroundColor = ButtonBackgroundColor.NON,
                        strokeColor = ButtonStrokeColor.GRAY,
                        contentColor = ButtonContentColor.BLUE,
                        text = stringResource(R.string.account_show_all),
                        rightIcon = painterResource(R.drawable.right_nav_icon)
                    )
                }
            }
        }
        else {
            // This is reached only when achievements is empty. It has a larger 32 dp top padding,
            // a tinted background, no border and a left icon, unlike the bordered show-all
            // buttons. It calls the same onEmptyAction as the header's plus icon.
            AppButton(
                modifier = Modifier
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp)
                    .fillMaxWidth(),
                onClick = onEmptyAction,
                withBorder = false,
                enabled = true,
                singleLine = true,
                size = ButtonSize.SMALL,
                style = ButtonStyle.INCLUDE_LEFT_ICON,
                backgroundColor = ButtonBackgroundColor.BLUE10,
                strokeColor = ButtonStrokeColor.NON,
                contentColor = ButtonContentColor.BLUE,
                text = stringResource(R.string.account_add_certif),
                leftIcon = painterResource(R.drawable.plus_border_icon)
            )
        }
    }
}
