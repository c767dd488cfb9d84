// Stand-in for the host of the configuration, whose address the app hides (any address no route claims).
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/** The configuration (data/config.json), as a JSON text inside {"data":{"file":{"data":...}}}. */
class ConfigRoutes {
    static String config(Map<String, String> params) throws IOException {
        String text = new String(Files.readAllBytes(StubServer.DATA.resolve("config.json")), StandardCharsets.UTF_8);
        return "{\"data\":{\"file\":{\"data\":" + StubServer.quote(text) + "}}}";
    }
}
