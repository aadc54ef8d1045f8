// Stand-in for the TakePhoto library's TImage, written for this app: only the members it calls; no capture happens here, so nothing creates one.
package org.devio.takephoto.model;

public class TImage {
    private String compressPath;

    public String getCompressPath() {
        return compressPath;
    }
}
