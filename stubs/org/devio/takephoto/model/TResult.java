// Stand-in for the TakePhoto library's TResult, written for this app: only the members it calls; no capture happens here, so nothing creates one.
package org.devio.takephoto.model;

public class TResult {
    private TImage image;

    public TImage getImage() {
        return image;
    }
}
