/*
 * Renders a Material 3 top app bar whose only content is a back icon. Tapping it calls onBackClick
 * and nothing else, so the caller decides what going back means.
 */
package app.onboarding

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import se.st1.st1mobility.R

/** The sign-up screen's top bar: no title, one button that goes back. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowTopBar(onBackClick: () -> Unit) {
    TopAppBar(
        title = { Text("") },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(painterResource(R.drawable.ic_wv_back), contentDescription = null)
            }
        }
    )
}
