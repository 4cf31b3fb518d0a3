package app.contact.network

import com.google.gson.JsonObject
import retrofit2.http.GET

/** The user's contact details from the backend. */
interface ContactService {

  @GET("b2c-mobile-view/v1/user/contact")
  suspend fun getContact(): JsonObject
}
