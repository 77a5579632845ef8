/*
 * Declares the single injection point that supplies an RssNewsActivity with its dependencies.
 */
package com.renlario.drasatra.rss;

public interface NewsComponent {
    void inject(RssNewsActivity activity);
}
