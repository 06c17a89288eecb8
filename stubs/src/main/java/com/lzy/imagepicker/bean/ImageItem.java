// Stand-in for ImagePicker (jeasonlzy, not served by the registry): only the members this app calls.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
