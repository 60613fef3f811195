// Stand-in for the remote ad config server: serves stubs/config.json at the host, port and path of
// the app's config_url setting (src/main/res/values/strings.xml). Tests and the start command run it
// in-process, from the project's folder.
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ConfigServer {
    public static HttpServer start() throws IOException {
        String strings = new String(Files.readAllBytes(Paths.get("src/main/res/values/strings.xml")), "UTF-8");
        Matcher setting = Pattern.compile("name=\"config_url\">(.*?)<").matcher(strings);
        setting.find();
        URL url = new URL(setting.group(1));
        byte[] body = Files.readAllBytes(Paths.get("stubs/config.json"));
        HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext(url.getPath(), exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}
