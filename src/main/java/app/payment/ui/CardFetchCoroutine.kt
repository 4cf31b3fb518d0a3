/*
 * Suspending body that collects a shared flow with a CardEventCollector, built from the captured
 * store, save callback, scope, snackbar controller and context.
 */
package app.payment.ui

import android.content.Context
import app.delegates.EventForwarder
import app.delegates.SnackbarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * Coroutine body that collects [dataSource] with a [CardEventCollector]
 * built from the captured values.
 */
internal class CardFetchCoroutine(
    private val dataSource: SharedFlow<Any?>,
    private val cardStore: EventForwarder,
    private val onSave: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val repository: SnackbarController,
    private val context: Context
) {

    suspend fun invoke(scope: CoroutineScope) {
        val collector = CardEventCollector(cardStore, onSave, coroutineScope, repository, context)
        // Collecting a SharedFlow never completes normally, so this call suspends until the
        // coroutine is cancelled.
        dataSource.collect(collector)
    }
}
