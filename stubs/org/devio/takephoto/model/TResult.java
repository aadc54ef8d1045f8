package org.devio.takephoto.model;

/** Stand-in for the TakePhoto library's TResult, written for this app: only the members it calls. */
public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
