// Stand-in for com.pizidea.imagepicker.b (image picker library, not served by any registry here; `b` is
// the name the callers use): the loader that shows a picked image in a view.
package com.pizidea.imagepicker;

import android.widget.ImageView;

public interface b {
    /**
     * Shows the image file at path in imageView, decoded to about size pixels on its longer side.
     */
    void a(ImageView imageView, String path, int size);
}
