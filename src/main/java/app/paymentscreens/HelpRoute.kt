package app.paymentscreens

import common.AppTopBar
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTheme
import se.st1.st1mobility.R

/**
 * The terms of use of the profile (terms_and_conditions_route), despite the name the navigation
 * code imports: a top bar with back, and the link that opens the terms in a browser, as the
 * new-terms screen opens them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HelpRoute(modifier: Modifier = Modifier, onBackNavigation: () -> Unit) {
    val context = LocalContext.current
    val termsUrl = stringResource(R.string.terms_of_use_url)
    Scaffold(
        modifier = modifier,
        topBar = { AppTopBar(stringResource(R.string.terms_of_use), onBackNavigation) },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .padding(AppTheme.dimensions.paddingRegular)
        ) {
            Text(
                text = stringResource(R.string.terms_of_use),
                style = AppTheme.typography.body16Link,
                color = AppTheme.colors.accent,
                modifier = Modifier
                    .testTag("terms_of_use_link")
                    .clickable { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl))) },
            )
        }
    }
}
