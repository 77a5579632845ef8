/*
 * Declares the single injection point that gives a NewsPage its presenter.
 */
package com.renlario.drasatra.rss;

public interface NewsPageComponent {
    void inject(NewsPage page);
}
