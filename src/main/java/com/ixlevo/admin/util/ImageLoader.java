/*
 * Loads drawable resources and network images into ImageViews through Glide, bound to the
 * application context. The shorter overloads fill in the shared default drawables and then
 * delegate to the four-argument versions.
 */
package com.ixlevo.admin.util;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ixlevo.admin.R;

import app.log.AppLogger;
import com.common.app.AppContext;

public class ImageLoader {
	
	/**
	 * One shared default drawable, used both as the placeholder and as the error image.
	 */
	private static int placeholderRes = R.mipmap.ico_default;
	private static int errorRes = R.mipmap.ico_default;
	
	/**
	 * 加载本地图片
	 */
	public static void loadResource(int drawableId, ImageView target) {
		// The default drawable is passed in as the error argument.
		loadResource(drawableId, target, placeholderRes);
	}
	
	/**
	 * errorRes is passed as the placeholder argument, and the given error as the error argument.
	 */
	public static void loadResource(int drawableId, ImageView target, int error) {
		loadResource(drawableId, target, errorRes, error);
	}
	
	public static void loadResource(int drawableId, ImageView target, int placeholderRes, int error) {
		Glide.with(AppContext.getApplication())
				.load(drawableId)
				.placeholder(placeholderRes)
				.error(error)
				.diskCacheStrategy(DiskCacheStrategy.ALL)//把原始图像和转化后的永久化磁盘缓存
				.into(target);
	}
	
	/**
	 * 加载网络图片
	 */
	public static void loadUrl(String imageUrl, ImageView target) {
		loadUrl(imageUrl, target, placeholderRes);
	}
	
	/**
	 * As with loadResource, errorRes becomes the placeholder and the given error becomes the error
	 * drawable.
	 */
	public static void loadUrl(String imageUrl, ImageView target, int error) {
		loadUrl(imageUrl, target, errorRes, error);
	}
	
	public static void loadUrl(String imageUrl, ImageView target, int placeholderRes, int error) {
		// A null or empty URL makes no network request; the default drawable is loaded as a local
		// resource instead.
		if (StringUtils.isNotEmpty(imageUrl)) {
			AppLogger.log("LOAD_IMG:%s", imageUrl);
			// Because the application context is used, the request is not tied to an activity's
			// lifecycle.
			Glide.with(AppContext.getApplication())
					.load(imageUrl)
					.placeholder(placeholderRes)
					.error(error)
					.diskCacheStrategy(DiskCacheStrategy.ALL)//把原始图像和转化后的永久化磁盘缓存
					.into(target);
		} else {
			//加载本地，默认图片
			loadResource(ImageLoader.placeholderRes, target);
		}
	}
	
}
