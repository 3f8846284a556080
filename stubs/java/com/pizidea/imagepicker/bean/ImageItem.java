// Stand-in for com.pizidea.imagepicker.bean.ImageItem (image picker library, not served by any registry
// here): one picked image, its file path and its type (the callers load type 0 from a local file and
// type 1 through Glide).
package com.pizidea.imagepicker.bean;

public class ImageItem {
    public String path;
    public int type;
}
