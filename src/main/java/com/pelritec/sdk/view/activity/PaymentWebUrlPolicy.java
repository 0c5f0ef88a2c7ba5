/*
 * Sorts a URL into one of three targets by its scheme. http and https load as web pages, and
 * weixin and alipays count as wallet links. Everything else is blocked, including null, blank,
 * unparseable or host-less input.
 */
package com.pelritec.sdk.view.activity;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;

final class PaymentWebUrlPolicy {
    enum Target {
        WEB,
        WALLET,
        BLOCKED
    }

    static Target resolveTarget(String url) {
        if (url == null || url.trim().isEmpty()) {
            return Target.BLOCKED;
        }
        // Only the part before the first ? or # is parsed, so query and fragment text cannot cause
        // a URISyntaxException.
        String urlPart = url.split("[?#]", 2)[0];
        try {
            URI uri = new URI(urlPart);
            // Opaque forms such as tel:123 have no host and are blocked.
            if (uri.getScheme() == null || uri.getHost() == null || uri.getHost().isEmpty()) {
                return Target.BLOCKED;
            }
            String scheme = uri.getScheme().toLowerCase(Locale.ROOT);
            switch (scheme) {
                case "http":
                case "https":
                    return Target.WEB;
                case "weixin":
                case "alipays":
                    return Target.WALLET;
                default:
                    return Target.BLOCKED;
            }
        } catch (URISyntaxException ignored) {
            return Target.BLOCKED;
        }
    }
}
