// Stand-in for AMap's web service (restapi.amap.com), which the AMap search SDK calls: the SDK's key check
// (iasdkauth, whose encrypted body is not read) and the place search around a point (place/around) or by
// keyword (place/text), answered in the public web-service form from the places in stubs/server/places.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class AMapArea implements StubServer.Area {

    private static final String HOST = "restapi.amap.com";
    private final JsonArray places;

    AMapArea() throws IOException {
        places = new JsonParser().parse(new String(Files.readAllBytes(Path.of("stubs/server/places.json")),
                StandardCharsets.UTF_8)).getAsJsonArray();
    }

    @Override
    public void register(StubServer s) {
        // The key check answers status 1 with infocode 10000 whatever key or body is sent, unlike
        // AMap's service, which rejects an invalid key.
        s.on(HOST, "/v3/iasdkauth", c -> new StubServer.Raw(answer()));
        s.on(HOST, "/v3/place/around", c -> new StubServer.Raw(search(c, true)));
        s.on(HOST, "/v3/place/text", c -> new StubServer.Raw(search(c, false)));
    }

    /** The places whose name or address holds the keywords (within the radius of the location, nearest first), one page of them. */
    private JsonObject search(Call c, boolean around) {
        String keywords = c.param("keywords") == null ? "" : c.param("keywords").trim();
        String city = c.param("city") == null ? "" : c.param("city").trim();
        double[] from = point(c.param("location"));
        int radius = number(c.param("radius"), 3000);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : places) {
            JsonObject place = e.getAsJsonObject().deepCopy();
            // Keywords match only as a plain substring of the name or address, unlike AMap's
            // service, which runs its own relevance search.
            if (!keywords.isEmpty() && !place.get("name").getAsString().contains(keywords)
                    && !place.get("address").getAsString().contains(keywords)) {
                continue;
            }
            if (!around && !city.isEmpty() && !city.equals(place.get("cityname").getAsString())
                    && !city.equals(place.get("citycode").getAsString()) && !city.equals(place.get("adcode").getAsString())) {
                continue;
            }
            if (around && from != null) {
                long distance = Math.round(distance(from, point(place.get("location").getAsString())));
                if (distance > radius) {
                    continue;
                }
                place.addProperty("distance", String.valueOf(distance));
            } else {
                place.addProperty("distance", "");
            }
            found.add(place);
        }
        if (around && from != null) {
            // When a location is given, results come nearest first whatever sortrule asks; AMap's
            // service can also sort by weight.
            found.sort(Comparator.comparingLong(p -> Long.parseLong(p.get("distance").getAsString())));
        }
        int offset = Math.max(1, number(c.param("offset"), 20));
        int page = Math.max(1, number(c.param("page"), 1));
        JsonArray pois = new JsonArray();
        for (int i = (page - 1) * offset; i < Math.min(found.size(), page * offset); i++) {
            pois.add(found.get(i));
        }
        JsonObject out = answer();
        out.addProperty("count", String.valueOf(found.size()));
        JsonObject suggestion = new JsonObject();
        suggestion.add("keywords", new JsonArray());
        suggestion.add("cities", new JsonArray());
        out.add("suggestion", suggestion);
        out.add("pois", pois);
        return out;
    }

    private static JsonObject answer() {
        JsonObject out = new JsonObject();
        out.addProperty("status", "1");
        out.addProperty("info", "OK");
        out.addProperty("infocode", "10000");
        return out;
    }

    /** "lng,lat" as {lng, lat}, or null. */
    private static double[] point(String location) {
        if (location == null || !location.contains(",")) {
            return null;
        }
        String[] parts = location.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    private static int number(String value, int otherwise) {
        return value == null || value.trim().isEmpty() ? otherwise : Integer.parseInt(value.trim());
    }

    /** Great-circle distance in metres. */
    private static double distance(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[1]);
        double lat2 = Math.toRadians(b[1]);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(b[0] - a[0]) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
