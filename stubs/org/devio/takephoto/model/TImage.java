package org.devio.takephoto.model;

/** Stand-in for the TakePhoto library's TImage, written for this app: only the members it calls. */
public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
