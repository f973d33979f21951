// Stand-in for the Pangolin (ByteDance) novel SDK's reading history, which no registry serves: its reader is not here, so no book has been read.
package novelrecord;

import java.util.ArrayList;
import java.util.List;

import app.upload.DataCallback;

public class NovelRecordRepository {
    private static final NovelRecordRepository INSTANCE = new NovelRecordRepository();

    public static NovelRecordRepository getInstance() {
        return INSTANCE;
    }

    public void loadRecords(DataCallback<List<ReadRecord>> callback) {
        callback.getData(new ArrayList<>());
    }
}
