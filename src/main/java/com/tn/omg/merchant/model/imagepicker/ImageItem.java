/*
 * Serializable record of one image's id, thumbnail and full paths, and a selection flag that
 * starts false.
 */
package com.tn.omg.merchant.model.imagepicker;

import java.io.Serializable;

/**
 * 图片
 */
public class ImageItem implements Serializable {

	private static final long serialVersionUID = -407627033707193198L;

	public String imageId;  
	public String thumbnailPath;  
	public String imagePath;  
	public boolean isSelected = false;  


}
