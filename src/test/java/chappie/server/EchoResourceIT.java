/*
 * Runs against the packaged application, posting JSON to /echo and checking that a well-formed
 * body comes back intact and a truncated one is refused.
 */
package chappie.server;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.equalTo;

import org.junit.jupiter.api.Test;

import io.quarkus.test.junit.QuarkusIntegrationTest;

@QuarkusIntegrationTest
class EchoResourceIT {

    @Test
    void echoesTheJsonBody() {
        given().contentType("application/json").body("{\"name\":\"chappie\",\"items\":[1,2]}")
                .when().post("/echo")
                .then().statusCode(200)
                .body("name", equalTo("chappie"))
                .body("items", contains(1, 2));
    }

    @Test
    void malformedJsonIsBadRequest() {
        // The object breaks off after its first key, so reading the body fails and the request
        // ends with 400.
        given().contentType("application/json").body("{\"name\":")
                .when().post("/echo")
                .then().statusCode(400);
    }
}
