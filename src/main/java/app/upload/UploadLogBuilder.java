/*
 * Collects progress samples during an image or video upload and formats them into one text report
 * sent through AppLogger. recordProgress and recordProgressWithKey overwrite the shared media
 * type, stage and url on each call and add a progress entry. sendLog reads those fields to choose
 * which section to write. After sending, the progress list is cleared while the other fields keep
 * their last values, so one builder can serve the next report.
 */
package app.upload;

import com.qianfanyun.base.entity.ProgressLogEntity;
import com.qianfanyun.base.util.AppLogger;
import com.wangjing.utilslibrary.StringUtil;

import java.util.ArrayList;
import java.util.List;

import fileutil.FileSizes;
import dateutil.DateFormatUtil;

/**
 *
 * @ClassName: UploadLogBuilder
 * @Description: 上传日志收集
 */
public class UploadLogBuilder {
    /**
     * Values for mediaType; sendLog reports any value other than TYPE_IMAGE as video.
     */
    public final static int TYPE_IMAGE = 0;
    public final static int TYPE_VIDEO = 1;
    public int mediaType = TYPE_IMAGE;
    //阶段1：文件压缩
    public final static int STATE_START = 0;
    //阶段2：文件压缩完成，上传
    public final static int STATE_END = 1;
    /**
     * Last stage passed to a record method; sendLog compares it with STATE_START, which is 0, to
     * pick a compression or upload section.
     */
    public int stage = STATE_START;
    /**
     * Media path from the last record call; sendLog prints it and looks up its file size through
     * FileSizes.
     */
    public String url = "";
    public String filePath = "";
    /**
     * Progress samples gathered since the last sendLog.
     */
    public List<ProgressLogEntity> progressLogEntities = new ArrayList<>();

    /**
     * 记录进度日志
     *
     * @param mediaType 媒体类型
     * @param url       图片地址、视频地址
     * @param stage     上传的阶段 1、开始 2、 结束
     * @param progress  进度
     */
    public void recordProgress(int mediaType, String url, int stage, float progress) {
        // Overwritten on every call, so the report shows only the latest media type, stage and
        // url.
        this.stage = stage;
        this.mediaType = mediaType;
        this.url = url;
        ProgressLogEntity entity = new ProgressLogEntity(progress);
        // Skips an entry equal to one already held, as judged by ProgressLogEntity.equals; the
        // check scans the whole list.
        if (!progressLogEntities.contains(entity)) {
            progressLogEntities.add(entity);
        }
    }

    /**
     * 记录进度日志
     *
     * @param mediaType 媒体类型
     * @param url       图片地址、视频地址
     * @param stage     上传的阶段 1、开始 2、 结束
     * @param progress  进度
     * @param key       key
     */
    public void recordProgressWithKey(int mediaType, String url, int stage, float progress,String key) {
        this.stage = stage;
        this.mediaType = mediaType;
        this.url = url;
        // Same as recordProgress except the entry also carries a key, which only the image section
        // of sendLog prints.
        ProgressLogEntity entity = new ProgressLogEntity(progress,key);
        if (!progressLogEntities.contains(entity)) {
            progressLogEntities.add(entity);
        }
    }

    /**
     * 发送日志
     *
     * @param errorMsg 错误信息
     */
    public void sendLog(String errorMsg) {
        StringBuilder stringBuilder = new StringBuilder();
        // Image reports add details only when stage is not 0; at stage 0 the report holds just the
        // header line.
        if (mediaType == TYPE_IMAGE) {
            stringBuilder.append("=================================图片处理==========================\n");
            if (stage!=0){
                stringBuilder.append("图片压缩后地址" + url + "\n");
                stringBuilder.append("图片压缩后大小" + FileSizes.getFileSize(url) + "\n");
                stringBuilder.append("图片开始上传" + "\n");
                for (ProgressLogEntity entity : progressLogEntities) {
                    stringBuilder.append("时间：" + entity.time + "进度:" + entity.progress+"  key=>"+entity.key + "\n");
                }
                // An empty errorMsg ends the section with a finished line; otherwise the last line
                // gives the failure reason.
                if (StringUtil.isEmpty(errorMsg)) {
                    stringBuilder.append("时间：" + DateFormatUtil.getCurrentTime() +  "图片上传结束" + "\n");
                } else {
                    stringBuilder.append("时间：" + DateFormatUtil.getCurrentTime()+ "图片上传失败原因："+errorMsg +"\n");
                }
            }

        } else {
            stringBuilder.append("=================================视频处理==========================\n");
            //压缩阶段
            if (stage == STATE_START) {
                stringBuilder.append("视频地址" + url + "\n");
                stringBuilder.append("视频大小" + FileSizes.getFileSize(url) + "\n");
                stringBuilder.append("视频开始压缩" + "\n");
                for (ProgressLogEntity entity : progressLogEntities) {
                    stringBuilder.append("时间：" + entity.time + "进度:" + entity.progress + "\n");
                }
                if (StringUtil.isEmpty(errorMsg)) {
                    stringBuilder.append("时间：" + DateFormatUtil.getCurrentTime() +  "视频压缩结束" + "\n");
                } else {
                    stringBuilder.append("时间：" + DateFormatUtil.getCurrentTime()+"视频压缩失败原因："+errorMsg +"\n");
                }
            } else {
                stringBuilder.append("视频压缩后地址" + url + "\n");
                stringBuilder.append("视频压缩后大小" + FileSizes.getFileSize(url) + "\n");
                stringBuilder.append("视频开始上传" + "\n");
                for (ProgressLogEntity entity : progressLogEntities) {
                    stringBuilder.append("时间：" + entity.time + "进度:" + entity.progress + "\n");
                }
                if (StringUtil.isEmpty(errorMsg)) {
                    stringBuilder.append("时间：" + DateFormatUtil.getCurrentTime() +  "视频上传结束" + "\n");
                } else {
                    stringBuilder.append("时间：" + DateFormatUtil.getCurrentTime()+"视频上传失败原因："+errorMsg +"\n");
                }
            }
        }
        //发送日志
        AppLogger.getInstance().sendLog(stringBuilder.toString());
        //清空之前的旧数据
        progressLogEntities.clear();
    }
}
