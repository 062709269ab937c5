// Stand-in for the online host of the badges patch (badges.zip): a small HTTP file server on this
// machine (127.0.0.1, a free port) that serves one given zip file at /badges.zip. Starting it
// points PatchInstaller at it through the system property "badges.patch.url".
package patchserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Serves one zip file over HTTP until stopped.
 */
public class PatchFileServer {
    public static final String URL_PROPERTY = "badges.patch.url";

    private HttpServer server;

    /**
     * Starts serving the zip and returns its URL, e.g. "http://127.0.0.1:41234/badges.zip"; the
     * file is read on each request.
     */
    public String start(File zip) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/badges.zip", exchange -> {
            byte[] body = Files.readAllBytes(zip.toPath());
            exchange.getResponseHeaders().set("Content-Type", "application/zip");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/badges.zip";
        System.setProperty(URL_PROPERTY, url);
        return url;
    }

    /**
     * Stops serving and removes the setting, so PatchInstaller goes back to its given URL.
     */
    public void stop() {
        server.stop(0);
        System.clearProperty(URL_PROPERTY);
    }
}
