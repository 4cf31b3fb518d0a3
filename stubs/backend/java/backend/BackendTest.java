// Backend stand-in (stubs/backend): checks the stand-in's own rules (one-time code, nearby order,
// fueling timer and amounts), not the app.
package backend;

import static backend.State.obj;
import static backend.State.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;
import org.junit.Test;

public class BackendTest {

    @Test
    public void rules() throws Exception {
        Backend b = Backend.start(0);
        try {
            State s = b.state;
            String email = "anna.berg@example.com";
            String processId = str(s.requestOtp(obj("emailToken", email)), "processId");
            try {
                s.verifyOtp(obj("processId", processId, "code", "not-it"));
                throw new AssertionError("a wrong code was accepted");
            } catch (State.Fail f) {
                assertEquals(401, f.status);
            }
            String token = str(s.verifyOtp(obj("processId", processId, "code", s.lastOtp(email))), "accessToken");
            HttpResponse<String> user = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                    URI.create(b.baseUrl() + "b2c-mobile-view/v1/user")).header("x-access-token", token).build(),
                    HttpResponse.BodyHandlers.ofString());
            assertTrue(user.body(), user.body().contains(email));

            JsonArray near = s.stations(obj("userPosition", obj("latitude", 59.36, "longitude", 18.0),
                    "maximumDistance", 10000), true).getAsJsonArray("stations");
            assertEquals(2, near.size());
            assertEquals("se-1002", str(near.get(0).getAsJsonObject(), "id"));
            assertEquals("se-1001", str(near.get(1).getAsJsonObject(), "id"));

            // 95 at 17.89 less the user's 0.20 per litre, until the pre-authorized 500 is used up
            JsonObject u = s.user(token);
            s.startMillis = s.fuelMillis = s.captureMillis = 0;
            JsonObject init = s.initialize(u, obj("siteId", "se-1001", "dispenserId", "2", "cardId", "card-1",
                    "maxAmount", 500), "http://host/");
            String fp = str(init, "fuelingProcessId");
            s.terminal(Map.of("transactionId", str(init, "transactionId"), "securityCode", "123",
                    "merchantId", s.merchantId), "http://host/");
            s.authorize(u, obj("fuelingProcessId", fp));
            assertEquals("payment-captured", str(s.fuelingStatus(u, fp), "state"));
            JsonObject note = s.deliveryNote(u, fp);
            assertEquals(28.26, note.getAsJsonObject("productDetails").get("quantity").getAsDouble(), 0);
            assertEquals(499.92, note.get("chargeAmount").getAsDouble(), 1e-9);
        } finally {
            b.stop();
        }
    }
}
