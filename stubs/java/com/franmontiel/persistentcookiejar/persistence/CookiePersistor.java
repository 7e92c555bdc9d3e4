/*
 * Replacement for PersistentCookieJar (com.franmontiel.persistentcookiejar, not served by any
 * registry): where PersistentCookieJar keeps persistent cookies across restarts.
 */
package com.franmontiel.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

public interface CookiePersistor {

    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);
}
