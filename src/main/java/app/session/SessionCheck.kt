package app.session

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

/** What SessionWatcher hands its collector once every permission of session is granted. */
@OptIn(ExperimentalPermissionsApi::class)
class SessionCheck(val session: MultiplePermissionsState)
