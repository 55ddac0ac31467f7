/* Stand-in for OkGo 3.x (not served by Maven Central): cache modes. The app only turns caching off. */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** No cache: every request goes to the network. */
    NO_CACHE
}
