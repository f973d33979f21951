package com.qianfanyun.base.entity;

import java.util.Objects;

import dateutil.DateFormatUtil;

/**
 * One progress mark of an upload log: when it was taken, the progress and the file's key. Marks with the same
 * progress and key are equal, so a log keeps one of them.
 */
public class ProgressLogEntity {
    /**
     * Taken when the mark is made. It is not part of equals or hashCode, so marks made at
     * different times can be equal.
     */
    public final String time = DateFormatUtil.getCurrentTime();
    public final float progress;
    public final String key;

    public ProgressLogEntity(float progress) {
        this(progress, null);
    }

    public ProgressLogEntity(float progress, String key) {
        this.progress = progress;
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        // progress is compared exactly, so 0.5f and 0.50001f are different marks. A null key
        // equals only a null key.
        return o instanceof ProgressLogEntity && ((ProgressLogEntity) o).progress == progress
                && Objects.equals(((ProgressLogEntity) o).key, key);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, so equal marks land in the same bucket.
        return Objects.hash(progress, key);
    }
}
