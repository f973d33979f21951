// Stand-in for the Pangolin (ByteDance) novel SDK's reading history, which no registry serves: it keeps the books the
// novel page was opened on (newest first, each once) and answers the history from them.
package novelrecord;

import java.util.ArrayList;
import java.util.List;

public class NovelRecordRepository {
    private static final NovelRecordRepository INSTANCE = new NovelRecordRepository();

    private final List<ReadRecord> mRecords = new ArrayList<>();

    public static NovelRecordRepository getInstance() {
        return INSTANCE;
    }

    public synchronized void addRecord(String title) {
        for (int i = 0; i < mRecords.size(); i++) {
            if (mRecords.get(i).title.equals(title)) {
                mRecords.remove(i);
                break;
            }
        }
        ReadRecord record = new ReadRecord();
        record.title = title;
        mRecords.add(0, record);
    }

    public synchronized void loadRecords(DataCallback<List<ReadRecord>> callback) {
        callback.onResult(new ArrayList<>(mRecords));
    }
}
