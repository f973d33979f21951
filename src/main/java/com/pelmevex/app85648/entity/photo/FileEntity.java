package com.pelmevex.app85648.entity.photo;

import android.os.Parcel;
import android.os.Parcelable;

/** A picked file as the older screens hand it on: the common FileEntity, passed as a Parcelable (video editor's "video"). */
public class FileEntity extends com.qianfanyun.base.entity.photo.FileEntity implements Parcelable {
    public static final Creator<FileEntity> CREATOR = new Creator<FileEntity>() {
        @Override
        public FileEntity createFromParcel(Parcel in) {
            // Reads back the whole object that writeToParcel wrote; the cast holds because both
            // sides use this class.
            return (FileEntity) in.readSerializable();
        }

        @Override
        public FileEntity[] newArray(int size) {
            return new FileEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the whole object as a Serializable, which is slower than writing its fields one
        // by one.
        dest.writeSerializable(this);
    }
}
