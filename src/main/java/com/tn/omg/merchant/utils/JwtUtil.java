package com.tn.omg.merchant.utils;

import java.nio.charset.Charset;
import java.util.Date;

import io.jsonwebtoken.JwtException;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

/**
 * HS256 tokens signed with the UTF-8 bytes of the user's jwt key.
 */
public class JwtUtil {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Checks the signature of token with key and returns its subject.
     */
    public static String parseToken(String key, String token) throws JwtException {
        return Jwts.parser()
                .setSigningKey(key.getBytes(UTF_8))
                .parseClaimsJws(token)
                .getBody()
                .getSubject();
    }

    /**
     * A token with subject claims, claim "origin" = originClaims and issued-at time millis.
     */
    public static String createToken(String claims, String key, String originClaims, long millis) {
        return Jwts.builder()
                .setSubject(claims)
                .claim("origin", originClaims)
                .setIssuedAt(new Date(millis))
                .signWith(SignatureAlgorithm.HS256, key.getBytes(UTF_8))
                .compact();
    }
}
