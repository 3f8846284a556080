// Stand-in for the app's server (not part of the app): the merchants' data, kept in memory as Jackson
// trees and loaded at start from stubs/server/seed.json. Field names are those the app's model
// classes read. Two notations of the seed are turned into served values at load:
//   "@today 10:30", "@-2d 18:05:30", "@2018-06-01 12:00", "@09:00" (a time of day, on 1970-01-01)
//       -> epoch milliseconds in the local time zone (what Jackson reads into java.util.Date);
//   "/files/name" -> an absolute URL of this server, which serves stubs/server/files/name.
// Handlers run one at a time (StubServer locks the store), so they may read and change it freely.
package stubserver;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.security.CodeSource;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Store {

    private static final Pattern TIME_SPEC = Pattern.compile(
            "@(today|[+-]\\d+d|\\d{4}-\\d{2}-\\d{2})?\\s*(\\d{1,2}:\\d{2}(?::\\d{2})?)?");

    private final ObjectNode root;
    private final File dir;

    private Store(ObjectNode root, File dir) {
        this.root = root;
        this.dir = dir;
    }

    /** Loads seed.json from stubs/server under the working directory, or else near the compiled classes. */
    static Store load(String serverUrl) throws IOException {
        File seed = new File("stubs/server/seed.json");
        CodeSource code = Store.class.getProtectionDomain().getCodeSource();
        if (!seed.isFile() && code != null && code.getLocation() != null) {
            try {
                File classes = new File(code.getLocation().toURI());
                // target/test-classes -> project root
                seed = new File(classes.getParentFile().getParentFile(), "stubs/server/seed.json");
            } catch (URISyntaxException | IllegalArgumentException e) {
                throw new IOException(e);
            }
        }
        if (!seed.isFile()) {
            throw new IOException("seed not found: " + seed.getAbsolutePath());
        }
        JsonNode tree;
        try (InputStream in = new FileInputStream(seed)) {
            tree = StubServer.JSON.reader().with(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS).readTree(in);
        }
        resolve(tree, serverUrl);
        return new Store((ObjectNode) tree, seed.getAbsoluteFile().getParentFile());
    }

    void replaceWith(Store other) {
        root.removeAll();
        root.setAll(other.root);
    }

    private static void resolve(JsonNode node, String serverUrl) {
        if (node.isObject()) {
            Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                JsonNode value = resolved(field.getValue(), serverUrl);
                if (value != field.getValue()) {
                    field.setValue(value);
                } else {
                    resolve(value, serverUrl);
                }
            }
        } else if (node.isArray()) {
            ArrayNode array = (ArrayNode) node;
            for (int i = 0; i < array.size(); i++) {
                JsonNode value = resolved(array.get(i), serverUrl);
                if (value != array.get(i)) {
                    array.set(i, value);
                } else {
                    resolve(value, serverUrl);
                }
            }
        }
    }

    private static JsonNode resolved(JsonNode value, String serverUrl) {
        if (!value.isTextual()) {
            return value;
        }
        String text = value.asText();
        if (text.startsWith("/files/")) {
            return TextNode.valueOf(serverUrl + text.substring(1));
        }
        if (text.startsWith("@")) {
            return StubServer.JSON.getNodeFactory().numberNode(time(text));
        }
        return value;
    }

    /** Epoch milliseconds of a seed time ("@today 10:30", "@-1d", "@2018-06-01 12:00", "@09:00"). */
    public static long time(String spec) {
        Matcher m = TIME_SPEC.matcher(spec.trim());
        if (!m.matches() || (m.group(1) == null && m.group(2) == null)) {
            throw new IllegalArgumentException("bad seed time: " + spec);
        }
        Calendar c = Calendar.getInstance();
        String day = m.group(1);
        if (day == null) {
            c.setTimeInMillis(0);
            c.set(1970, Calendar.JANUARY, 1);
        } else if (day.equals("today")) {
            // today
        } else if (day.endsWith("d")) {
            c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(day.substring(0, day.length() - 1).replace("+", "")));
        } else {
            try {
                c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day));
            } catch (ParseException e) {
                throw new IllegalArgumentException("bad seed time: " + spec);
            }
        }
        int hour = 0, minute = 0, second = 0;
        if (m.group(2) != null) {
            String[] hms = m.group(2).split(":");
            hour = Integer.parseInt(hms[0]);
            minute = Integer.parseInt(hms[1]);
            second = hms.length > 2 ? Integer.parseInt(hms[2]) : 0;
        }
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, second);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** The folder of seed.json. */
    File dir() {
        return dir;
    }

    /** A top-level list of the seed ("accounts", "merchants", "bills", ...), made empty if absent. */
    public ArrayNode list(String name) {
        JsonNode node = root.get(name);
        return node != null ? (ArrayNode) node : root.putArray(name);
    }

    /** A top-level object of the seed used as a map (e.g. "smsCodes" by account), made empty if absent. */
    public ObjectNode map(String name) {
        JsonNode node = root.get(name);
        return node != null ? (ObjectNode) node : root.putObject(name);
    }

    /** The first element of a list whose field has this number, or null. */
    public ObjectNode find(String list, String field, long value) {
        for (JsonNode item : list(list)) {
            JsonNode v = item.get(field);
            if (v != null && v.canConvertToLong() && v.asLong() == value) {
                return (ObjectNode) item;
            }
        }
        return null;
    }

    /** The first element of a list whose field has this text, or null. */
    public ObjectNode find(String list, String field, String value) {
        for (JsonNode item : list(list)) {
            JsonNode v = item.get(field);
            if (v != null && v.isTextual() && v.asText().equals(value)) {
                return (ObjectNode) item;
            }
        }
        return null;
    }
}
