// Stand-in for the app's server (not part of the app): an answer that is a web page rather than the
// JSON envelope, for the pages the app opens in a WebView (the withdrawal help page). A handler
// returns it and StubServer sends it as it is, with its HTTP status.
package stubserver;

class Page {

    final int status;
    final String html;

    Page(int status, String html) {
        this.status = status;
        this.html = html;
    }
}
