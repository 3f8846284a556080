// Stand-in for the app's server (not part of the app): one endpoint. What it returns is serialised
// with Jackson as the envelope's "data"; an ApiError gives a non-zero errcode instead.
package stubserver;

public interface Handler {
    Object handle(Request r) throws ApiError;
}
