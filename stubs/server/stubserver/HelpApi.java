// Stand-in for the app's server (not part of the app): the withdrawal help ("withdrawalHelps", each a
// title and its text as HTML), listed by HelpListFragment and opened in WebViewFragment as a web page
// of the order base, web/withdrawal/help?id=<id>.
package stubserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

class HelpApi {

    static void install(final StubServer s) {
        final Store db = s.store();

        // HelpListFragment (token only) -> [Help {id, title}]
        s.on("GET", StubServer.ORDER, "api/withdrawalHelp/list", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                r.requireUser();
                ArrayNode list = StubServer.JSON.createArrayNode();
                List<JsonNode> helps = new ArrayList<>();
                for (JsonNode help : db.list("withdrawalHelps")) {
                    helps.add(help);
                }
                for (JsonNode help : AreaHelp.ascending(helps, "id")) {
                    ObjectNode item = list.addObject();
                    item.set("id", help.get("id"));
                    item.set("title", help.get("title"));
                }
                return list;
            }
        });

        // WebViewFragment (a WebView, no headers): ?id -> the help's page
        s.on("GET", StubServer.ORDER, "web/withdrawal/help", new Handler() {
            @Override
            public Object handle(Request r) throws ApiError {
                ObjectNode help = null;
                try {
                    help = db.find("withdrawalHelps", "id", Long.parseLong(String.valueOf(r.param("id"))));
                } catch (NumberFormatException e) {
                    // no such page
                }
                if (help == null) {
                    return new Page(404, page("提现帮助", "<p>页面不存在</p>"));
                }
                return new Page(200, page(help.path("title").asText(), help.path("html").asText()));
            }
        });
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>"
                + escape(title) + "</title></head><body><h3>" + escape(title) + "</h3>" + body + "</body></html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
