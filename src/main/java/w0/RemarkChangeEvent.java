package w0;

/** The remark (note name) one gave a user changed; empty: removed. */
public class RemarkChangeEvent {
    private final String remark;

    /**
     * The remark is kept as given, including an empty one.
     */
    public RemarkChangeEvent(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
}
