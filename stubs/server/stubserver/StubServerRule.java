// Stand-in for the app's outside hosts: starts the stand-in server for a test.
package stubserver;

import org.junit.rules.ExternalResource;

/** Runs the stand-in server on a free loopback port around each test and sets app.server to it. */
public class StubServerRule extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Exception {
        server = new StubServer(0);
        server.start();
        System.setProperty("app.server", server.address());
    }

    @Override
    protected void after() {
        System.clearProperty("app.server");
        server.stop();
    }
}
