/*
 * Stand-in for the online catalogue's hosts (the API of EndlessScrollListener, ApiClient and
 * DownloadView, the related-video API of ApiConfig and the media host of Constants). A small HTTP
 * server on this machine that serves the JSON the app reads, filtered, ordered and paged for real,
 * and the thumbnails and video files, all from stubs/catalogue (catalogue.json and media/).
 */
package standin;

import com.ApiClient;
import com.ApiConfig;
import com.Constants;
import com.EndlessScrollListener;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import solneza.vrplayer.VideoStatus.DownloadView;

/**
 * One handler serves both API paths. answer builds the data array, which is sent wrapped as
 * {"data": …}; an unknown request gives 404 and a JSON error gives 500. Category rows get image
 * URLs under this server's /ftp/video/ path. Video rows are kept by category id, by any shared tag
 * word ignoring case, or all of them. latest_video then sorts by date text and popular_video by
 * views, both descending, and page n (default 1) takes rows (n-1)*10 to n*10-1. pointAppAtThis
 * replaces only the scheme and host of the app's static URL fields with this server's bound port.
 */
public class CatalogueServer {
    static final int PAGE_SIZE = 10;
    static final String[] VIDEO_KEYS = {"video_name", "video_thumbnail", "video_link", "video_tag", "category_id", "video_size"};

    private final HttpServer server;
    private final File media;
    private final JSONArray categories;
    private final List<JSONObject> videos = new ArrayList<>();

    /** Serves root/catalogue.json and the files under root/media on a free port of 127.0.0.1. */
    public CatalogueServer(File root) throws IOException, JSONException {
        media = new File(root, "media");
        JSONObject catalogue = new JSONObject(new String(Files.readAllBytes(new File(root, "catalogue.json").toPath()), "UTF-8"));
        categories = catalogue.getJSONArray("categories");
        JSONArray list = catalogue.getJSONArray("videos");
        for (int i = 0; i < list.length(); i++) videos.add(list.getJSONObject(i));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        HttpHandler api = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    JSONArray data = answer(parseQuery(exchange.getRequestURI().getRawQuery()));
                    send(exchange, data == null ? 404 : 200, "application/json",
                            data == null ? new byte[0] : new JSONObject().put("data", data).toString().getBytes("UTF-8"));
                } catch (JSONException e) {
                    send(exchange, 500, "text/plain", e.toString().getBytes("UTF-8"));
                }
            }
        };
        server.createContext("/music/api.php", api);
        server.createContext("/ftp/musicapi/music.php", api);
        server.createContext("/ftp/video/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(media, exchange.getRequestURI().getPath().substring("/ftp/video/".length()));
                String name = file.getName();
                if (!file.isFile()) send(exchange, 404, "text/plain", new byte[0]);
                else send(exchange, 200, name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".png") ? "image/png" : "application/octet-stream",
                        Files.readAllBytes(file.toPath()));
            }
        });
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Points the app's catalogue addresses at this server; what follows each host stays. */
    public void pointAppAtThis() {
        String host = "^https?://[^/]+";
        EndlessScrollListener.requestUrl = EndlessScrollListener.requestUrl.replaceFirst(host, baseUrl());
        ApiClient.categoryUrl = ApiClient.categoryUrl.replaceFirst(host, baseUrl());
        DownloadView.categoryVideosUrl = DownloadView.categoryVideosUrl.replaceFirst(host, baseUrl());
        ApiConfig.relatedVideoUrl = ApiConfig.relatedVideoUrl.replaceFirst(host, baseUrl());
        Constants.serverBaseUrl = Constants.serverBaseUrl.replaceFirst(host, baseUrl());
    }

    public void stop() {
        server.stop(0);
    }

    /** The "data" array for one API request, or null for a request it does not know. */
    JSONArray answer(Map<String, String> query) throws JSONException {
        String request = String.valueOf(query.get("request"));
        if (request.equals("category")) {
            JSONArray data = new JSONArray();
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                data.put(new JSONObject().put("category_id", category.getString("category_id"))
                        .put("category_name", category.getString("category_name"))
                        .put("category_image", baseUrl() + "/ftp/video/" + category.getString("category_image")));
            }
            return data;
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject video : videos) {
            boolean keep;
            switch (request) {
                case "category_video": keep = video.getString("category_id").equals(query.get("category_id")); break;
                case "latest_video": case "popular_video": keep = true; break;
                case "search_video": case "related_video": keep = sharesTag(video.getString("video_tag"), query.get("tag")); break;
                default: return null;
            }
            if (keep) found.add(video);
        }
        final boolean byViews = request.equals("popular_video");
        if (request.equals("latest_video") || request.equals("popular_video")) {
            Collections.sort(found, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return byViews ? Long.compare(b.optLong("views"), a.optLong("views")) : b.optString("date").compareTo(a.optString("date"));
                }
            });
        }
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        JSONArray data = new JSONArray();
        for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            JSONObject video = found.get(i);
            JSONObject row = new JSONObject();
            for (String key : VIDEO_KEYS) row.put(key, video.getString(key));
            row.put("category_name", categoryName(video.getString("category_id")));
            data.put(row);
        }
        return data;
    }

    /** True when a word of the asked tag, compared without case, is one of the video's tags. */
    static boolean sharesTag(String videoTags, String asked) {
        List<String> tags = Arrays.asList(videoTags.toLowerCase().split("[,\\s]+"));
        for (String word : String.valueOf(asked).toLowerCase().split("[,\\s]+")) {
            if (!word.isEmpty() && tags.contains(word)) return true;
        }
        return false;
    }

    private String categoryName(String id) throws JSONException {
        for (int i = 0; i < categories.length(); i++) {
            if (categories.getJSONObject(i).getString("category_id").equals(id)) return categories.getJSONObject(i).getString("category_name");
        }
        return "";
    }

    static Map<String, String> parseQuery(String query) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (query == null) return values;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
