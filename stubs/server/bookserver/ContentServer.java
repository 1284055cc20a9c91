// Stand-in for the book's content server (the 203.0.113.10 URLs in GetDetail), which can't be had here:
// a small JDK HTTP server on 127.0.0.1 that lists and serves the book data under stubs/books.
package bookserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import engg.hub.switchgear.protection.GetDetail;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ContentServer {
    static final File BOOKS = new File("stubs/books");

    /** Starts the server on a free port and points GetDetail's URLs at it. */
    public static HttpServer start() throws IOException {
        // Port 0 takes a free port at each start, and GetDetail's static URLs, fixed on another
        // host, are rewritten to it, so code that read them before start keeps the old host.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            try {
                answer(exchange, base);
            } catch (Exception e) {
                exchange.sendResponseHeaders(500, -1);
            }
            exchange.close();
        });
        server.start();
        GetDetail.AD_LIST = GetDetail.AD_LIST.replace("http://203.0.113.10", base);
        GetDetail.AD_MAIN = GetDetail.AD_MAIN.replace("http://203.0.113.10", base);
        GetDetail.CATEGORY = GetDetail.CATEGORY.replace("http://203.0.113.10", base);
        GetDetail.DESCRIPTION = GetDetail.DESCRIPTION.replace("http://203.0.113.10", base);
        return server;
    }

    /** C_category.php lists a db's chapters, C_desc.php a chapter's sections, /page/ serves a section. */
    static void answer(HttpExchange exchange, String base) throws Exception {
        URI uri = exchange.getRequestURI();
        Map<String, String> query = new HashMap<String, String>();
        for (String pair : String.valueOf(uri.getQuery()).split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        File db = folder(BOOKS, query.get("db"));
        File chapter = db == null ? null : folder(db, query.get("tname"));
        File served = new File(BOOKS, uri.getPath().replaceFirst("^/page/", ""));
        String body = null;
        if (uri.getPath().endsWith("/C_category.php") && db != null) {
            JSONArray chapters = new JSONArray();
            for (File file : sorted(db)) {
                chapters.put(file.getName());
            }
            body = chapters.toString();
        } else if (uri.getPath().endsWith("/C_desc.php") && chapter != null) {
            JSONArray sections = new JSONArray();
            for (File page : sorted(chapter)) {
                String html = read(page);
                String path = "/page/" + db.getName() + "/" + chapter.getName() + "/" + page.getName();
                sections.put(new JSONObject()
                        .put("title", html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>")))
                        .put("url", base + new URI(null, null, path, null).toASCIIString()));
            }
            body = sections.toString();
        } else if (uri.getPath().startsWith("/page/") && served.isFile()) {
            body = read(served);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The named folder in parent, or null where the name is empty or names no folder. */
    static File folder(File parent, String name) {
        return name != null && !name.isEmpty() && new File(parent, name).isDirectory() ? new File(parent, name) : null;
    }

    static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    static File[] sorted(File folder) {
        File[] files = folder.listFiles();
        Arrays.sort(files);
        return files;
    }
}
