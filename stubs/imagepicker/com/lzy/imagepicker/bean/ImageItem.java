// Replacement for ImagePicker (com.lzy.imagepicker) for this app: a picked image file.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String path;
}
