/*
 * Contract for showing and dismissing a loading indicator with a message.
 */
package com.ixlevo.admin.base;

public interface LoadingView {

  /**
   * 显示加载
   */
  void showLoading(String msg);

  /**
   * 关闭加载
   */
  void dismissLoading();
}
