// Stand-in for the TakePhoto library's CompressConfig, written for this app: only the members it calls; nothing is compressed here.
package org.devio.takephoto.compress;

public class CompressConfig {

    public static class Builder {
        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig();
        }
    }
}
