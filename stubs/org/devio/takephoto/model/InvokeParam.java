// Stand-in for the TakePhoto library's InvokeParam, written for this app: a call held back until permission is granted; none is held back here, so nothing creates one.
package org.devio.takephoto.model;

import java.lang.reflect.Method;

public class InvokeParam {
    private Method method;

    public Method getMethod() {
        return method;
    }
}
