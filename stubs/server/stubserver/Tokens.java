// Stand-in for the app's server (not part of the app): the login token and the check of x-tn-token.
// Login gives a JWT (jjwt 0.9.1, HS256, key = the UTF-8 bytes of the account's jwtKey, as the app's
// JwtUtil uses it) whose subject is "<userId>.<millis>.<uuid>". For each call the app
// (RequestHeaders.buildToken, JwtUtil) reads that subject back and signs a new JWT with the same key:
// subject "<userId>.<millis>.<uuid>", claim "origin" = the login token's subject, issued-at = its
// estimate of the server's time. The server checks the signature with the jwtKey of the account named
// by the user id that the subject starts with.
package stubserver;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwsHeader;
import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.SigningKeyResolverAdapter;

import java.nio.charset.Charset;
import java.util.Date;
import java.util.UUID;

class Tokens {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Store store;

    Tokens(Store store) {
        this.store = store;
    }

    /** A new login token of the account, signed with its jwtKey. */
    String issue(ObjectNode account, long now) {
        return Jwts.builder()
                .setSubject(account.path("id").asLong() + "." + now + "." + UUID.randomUUID())
                .setIssuedAt(new Date(now))
                .signWith(SignatureAlgorithm.HS256, account.path("jwtKey").asText().getBytes(UTF_8))
                .compact();
    }

    /** The account whose token this is: TOKEN_NULL when it is empty, TOKEN_INVALID when it is refused. */
    ObjectNode verify(String token) throws ApiError {
        if (token == null || token.trim().isEmpty()) {
            throw new ApiError(ApiError.TOKEN_NULL, "用户未登录");
        }
        final ObjectNode[] account = new ObjectNode[1];
        try {
            Jwts.parser().setSigningKeyResolver(new SigningKeyResolverAdapter() {
                @Override
                public byte[] resolveSigningKeyBytes(JwsHeader header, Claims claims) {
                    account[0] = accountOf(claims.getSubject());
                    if (account[0] == null) {
                        throw new JwtException("no account for " + claims.getSubject());
                    }
                    return account[0].path("jwtKey").asText().getBytes(UTF_8);
                }
            }).parseClaimsJws(token.trim());
        } catch (JwtException | IllegalArgumentException e) {
            throw new ApiError(ApiError.TOKEN_INVALID, "Invalid token（token过期）");
        }
        return account[0];
    }

    /** The account named by a subject "<userId>.…", or null. */
    private ObjectNode accountOf(String subject) {
        if (subject == null || subject.indexOf('.') <= 0) {
            return null;
        }
        try {
            return store.find("accounts", "id", Long.parseLong(subject.substring(0, subject.indexOf('.'))));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
