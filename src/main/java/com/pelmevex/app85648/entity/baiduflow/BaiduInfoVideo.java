/*
 * Video details for an item; duration, size in bytes and play count are all strings.
 */
package com.pelmevex.app85648.entity.baiduflow;

public class BaiduInfoVideo {
  public String duration;               // duration: 播放时长
  public String video_size;             // video_size: 视频大小，单位byte
  public String play_counts;
}
