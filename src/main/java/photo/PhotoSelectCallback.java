/*
 * Receives the files picked and edited in one PhotoEditSession run.
 */
package photo;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

public interface PhotoSelectCallback {
    void onResult(List<FileEntity> files);
}
