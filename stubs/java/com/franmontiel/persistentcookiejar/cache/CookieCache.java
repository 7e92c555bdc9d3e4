/*
 * Replacement for PersistentCookieJar (com.franmontiel.persistentcookiejar, not served by any
 * registry): the in-memory cookie store that PersistentCookieJar reads and writes.
 */
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

public interface CookieCache extends Iterable<Cookie> {

    /**
     * Adds the cookies, replacing any cached cookie with the same name, domain and path.
     */
    void addAll(Collection<Cookie> cookies);
}
