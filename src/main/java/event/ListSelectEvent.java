/*
 * Holds one choice as a mutable bag of fields, filled through setters and read by receivers.
 * Several setters are other names that write the same field: setContent and setKey write text,
 * setPosition writes value, setUrl writes filePath, and setList writes photoList. When two such
 * setters are called, the last one wins. Fields not set stay null, or 0 for the numbers.
 */
package event;

import com.pelmevex.app85648.entity.my.BasicInfoEntity;
import com.qianfanyun.base.entity.my.AudioInfoEntity;
import com.qianfanyun.base.entity.my.PhotoInfoEntity;

import java.util.List;

/**
 * A choice made on a picker or another screen, for the profile editor; type says which field. text is the chosen text (or
 * key), value its option value (or 1-based position), filePath a file or url.
 */
public class ListSelectEvent {
    /**
     * Defaults to 0 when never set.
     */
    private int type;
    private String text;
    private int value;
    private String filePath;
    private PhotoInfoEntity photoInfo;
    private List<PhotoInfoEntity> photoList;
    private AudioInfoEntity audio;
    private BasicInfoEntity basicInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Writes text, the same field as setText and setKey.
     */
    public void setContent(String content) {
        text = content;
    }

    /**
     * Also writes text; calling it after setContent replaces the content.
     */
    public void setKey(String key) {
        text = key;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Writes value, so a position and an option value share one field.
     */
    public void setPosition(int position) {
        value = position;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Writes filePath, the same field setFilePath writes.
     */
    public void setUrl(String url) {
        filePath = url;
    }

    public PhotoInfoEntity getPhotoInfo() {
        return photoInfo;
    }

    public void setPhotoInfo(PhotoInfoEntity photoInfo) {
        this.photoInfo = photoInfo;
    }

    public List<PhotoInfoEntity> getPhotoList() {
        return photoList;
    }

    /**
     * Writes photoList; getPhotoList reads it back.
     */
    public void setList(List<PhotoInfoEntity> list) {
        photoList = list;
    }

    public AudioInfoEntity getAudio() {
        return audio;
    }

    public void setAudio(AudioInfoEntity audio) {
        this.audio = audio;
    }

    public BasicInfoEntity getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(BasicInfoEntity basicInfo) {
        this.basicInfo = basicInfo;
    }
}
