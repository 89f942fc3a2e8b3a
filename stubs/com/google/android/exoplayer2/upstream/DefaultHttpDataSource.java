// Stand-in for ExoPlayer 2's HTTP data source: its factory keeps the user agent and the request
// headers that each stream request would carry.
package com.google.android.exoplayer2.upstream;

import java.util.HashMap;
import java.util.Map;

public class DefaultHttpDataSource {
    public static class Factory {
        private String userAgent;
        private final Map<String, String> requestProperties = new HashMap<>();

        public Factory setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Factory setDefaultRequestProperties(Map<String, String> properties) {
            requestProperties.clear();
            requestProperties.putAll(properties);
            return this;
        }

        public String getUserAgent() {
            return userAgent;
        }

        public Map<String, String> getDefaultRequestProperties() {
            return requestProperties;
        }
    }
}
