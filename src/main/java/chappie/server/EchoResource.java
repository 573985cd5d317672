/*
 * Answers each POST to /echo with the body it received, unchanged.
 */
package chappie.server;

import java.util.Map;

import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;

@Path("/echo")
public class EchoResource {

    @POST
    public Map<String, Object> echo(Map<String, Object> body) {
        return body;
    }
}
