/*
 * Serializable named group of image items, with a count that nothing here ties to the list size.
 */
package com.tn.omg.merchant.model.imagepicker;

import java.io.Serializable;
import java.util.List;

/**
 * 本地图片信息
 */
public class ImageBucket implements Serializable {

	private static final long serialVersionUID = 4014349571340151822L;
	
	public int count = 0;  
	public String bucketName;  
	public List<ImageItem> imageList;  

}
