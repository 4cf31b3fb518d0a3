package app.contact

import app.contact.remote.ContactRemoteDataSource
import kotlinx.coroutines.CoroutineDispatcher

/** The user's contact details, loaded from [remote] on [dispatcher]. */
class ContactRepository(
  private val remote: ContactRemoteDataSource,
  private val dispatcher: CoroutineDispatcher
)
