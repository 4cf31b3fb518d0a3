package app.contact.remote

import app.contact.network.ContactService
import kotlinx.coroutines.CoroutineDispatcher

/** Reads the user's contact details through [service] on [dispatcher]. */
class ContactRemoteDataSource(
  private val service: ContactService,
  private val dispatcher: CoroutineDispatcher
)
