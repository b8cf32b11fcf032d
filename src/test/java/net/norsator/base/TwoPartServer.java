package net.norsator.base;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpServer;

/**
 * Serves each classpath resource over HTTP on this machine in two parts with a pause between, so
 * that a reader's stream at first has only the first part available.
 */
public class TwoPartServer {
    final HttpServer server;

    public TwoPartServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] data;
            try {
                data = FUtilResource.getFileContent(exchange.getRequestURI().getPath().substring(1));
            } catch (Exception e) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(200, 0);
            OutputStream out = exchange.getResponseBody();
            out.write(data, 0, data.length / 2);
            out.flush();
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
            }
            out.write(data, data.length / 2, data.length - data.length / 2);
            out.close();
        });
        server.start();
    }

    /** The URL of the served classpath root, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
